/*
 * Wires the six views of a MyOrderLocalReListVH to its fields by id through ButterKnife: the
 * order-number text and copy area, goods picture, name, creation time and price. unbind clears the
 * same six fields.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class MyOrderLocalReListVH$$ViewBinder<T extends MyOrderLocalReListVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // If any of the six ids is absent from source, findRequiredView throws with the quoted field
    // name in its message, so the layout must contain all of them; castView then turns each view
    // into the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.linear_order_num_copy, "field 'linear_order_num_copy'");
    target.linear_order_num_copy = finder.castView(view, R.id.linear_order_num_copy, "field 'linear_order_num_copy'");
    view = finder.findRequiredView(source, R.id.img_order_goods_pic, "field 'img_order_goods_pic'");
    target.img_order_goods_pic = finder.castView(view, R.id.img_order_goods_pic, "field 'img_order_goods_pic'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'tv_order_goods_name'");
    target.tv_order_goods_name = finder.castView(view, R.id.tv_order_goods_name, "field 'tv_order_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tv_order_create_time'");
    target.tv_order_create_time = finder.castView(view, R.id.tv_order_create_time, "field 'tv_order_create_time'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_price, "field 'tv_order_goods_price'");
    target.tv_order_goods_price = finder.castView(view, R.id.tv_order_goods_price, "field 'tv_order_goods_price'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field ends the holder's references to views of the unbound layout.
    target.tv_order_num = null;
    target.linear_order_num_copy = null;
    target.img_order_goods_pic = null;
    target.tv_order_goods_name = null;
    target.tv_order_create_time = null;
    target.tv_order_goods_price = null;
  }
}
