/*
 * Connects a MyOrderEmptyVH to its three views by id through ButterKnife, and releases them again
 * on unbind.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class MyOrderEmptyVH$$ViewBinder<T extends MyOrderEmptyVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView throws with the quoted field name if the id is missing from source;
    // castView then gives the view the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
    target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
    view = finder.findRequiredView(source, R.id.img_empty_reminder, "field 'img_empty_reminder'");
    target.img_empty_reminder = finder.castView(view, R.id.img_empty_reminder, "field 'img_empty_reminder'");
    view = finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    target.tv_empty_reminder = finder.castView(view, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the views.
    target.relative_empty_base = null;
    target.img_empty_reminder = null;
    target.tv_empty_reminder = null;
  }
}
