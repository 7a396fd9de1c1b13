/*
 * Connects PointDetailEmptyVH's two view fields to the views in its layout. bind looks up each id
 * as a required view and casts it to the field's type. unbind sets both fields back to null.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class PointDetailEmptyVH$$ViewBinder<T extends PointDetailEmptyVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from the layout, the lookup fails and uses the quoted field
        // description in its error.
        view = finder.findRequiredView(source, R.id.linear_empty_base, "field 'linear_empty_base'");
        target.linear_empty_base = finder.castView(view, R.id.linear_empty_base, "field 'linear_empty_base'");
        view = finder.findRequiredView(source, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
        target.tv_empty_reminder = finder.castView(view, R.id.tv_empty_reminder, "field 'tv_empty_reminder'");
    }

    @Override
    public void unbind(T target) {
        target.linear_empty_base = null;
        target.tv_empty_reminder = null;
    }
}
