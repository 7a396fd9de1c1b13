/*
 * Assigns PointStoreTopInfoVh's single TextView from the required id tv_point_store_no. It fails
 * with the quoted field name if the layout lacks that id, and clears the field on unbind.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class PointStoreTopInfoVh$$ViewBinder<T extends PointStoreTopInfoVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_point_store_no, "field 'tv_point_store_no'");
        target.tv_point_store_no = finder.castView(view, R.id.tv_point_store_no, "field 'tv_point_store_no'");
    }

    @Override
    public void unbind(T target) {
        target.tv_point_store_no = null;
    }
}
