/*
 * Wires the ten views of a MyOrderReListVH to its fields by id through ButterKnife: besides the
 * order number, copy area, picture, name, creation time and price, it covers status, settlement
 * time, points label and points value. bind fills every field and unbind nulls every field, in the
 * same order.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class MyOrderReListVH$$ViewBinder<T extends MyOrderReListVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the quoted field name if the id is not in source, so the row
    // layout must contain all ten ids.
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    // castView gives each found view the declared type of its field, failing with the same
    // description if the layout uses an incompatible view class.
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.linear_order_num_copy, "field 'linear_order_num_copy'");
    target.linear_order_num_copy = finder.castView(view, R.id.linear_order_num_copy, "field 'linear_order_num_copy'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    // The status text, which the holder recolours per order status.
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.img_order_goods_pic, "field 'img_order_goods_pic'");
    target.img_order_goods_pic = finder.castView(view, R.id.img_order_goods_pic, "field 'img_order_goods_pic'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_name, "field 'tv_order_goods_name'");
    target.tv_order_goods_name = finder.castView(view, R.id.tv_order_goods_name, "field 'tv_order_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tv_order_create_time'");
    target.tv_order_create_time = finder.castView(view, R.id.tv_order_create_time, "field 'tv_order_create_time'");
    view = finder.findRequiredView(source, R.id.tv_order_settlement_time, "field 'tv_order_settlement_time'");
    target.tv_order_settlement_time = finder.castView(view, R.id.tv_order_settlement_time, "field 'tv_order_settlement_time'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_price, "field 'tv_order_goods_price'");
    target.tv_order_goods_price = finder.castView(view, R.id.tv_order_goods_price, "field 'tv_order_goods_price'");
    view = finder.findRequiredView(source, R.id.tv_order_point_remind, "field 'tv_order_point_remind'");
    // The points label, whose text switches between predicted and earned wording.
    target.tv_order_point_remind = finder.castView(view, R.id.tv_order_point_remind, "field 'tv_order_point_remind'");
    view = finder.findRequiredView(source, R.id.tv_order_goods_point, "field 'tv_order_goods_point'");
    target.tv_order_goods_point = finder.castView(view, R.id.tv_order_goods_point, "field 'tv_order_goods_point'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the holder no longer refers to any view of the old layout, so bindItem cannot
    // run again until the holder is bound anew.
    target.tv_order_num = null;
    target.linear_order_num_copy = null;
    target.tv_order_status = null;
    target.img_order_goods_pic = null;
    target.tv_order_goods_name = null;
    target.tv_order_create_time = null;
    target.tv_order_settlement_time = null;
    target.tv_order_goods_price = null;
    target.tv_order_point_remind = null;
    target.tv_order_goods_point = null;
  }
}
