/*
 * Finds the four views PointDetailReListVH shows for one point record: type icon, note, point
 * amount and time. Each is looked up as a required view, cast to its field type and assigned.
 * unbind nulls all four.
 */
package com.zalnevel.shoppingguide.page.point.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;

public class PointDetailReListVH$$ViewBinder<T extends PointDetailReListVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an id is missing, so the row
        // layout must contain every one of these four ids.
        view = finder.findRequiredView(source, R.id.item_point_detail_type_img, "field 'item_point_detail_type_img'");
        target.item_point_detail_type_img = finder.castView(view, R.id.item_point_detail_type_img, "field 'item_point_detail_type_img'");
        view = finder.findRequiredView(source, R.id.tv_point_detail_type_remind, "field 'tv_point_detail_type_remind'");
        target.tv_point_detail_type_remind = finder.castView(view, R.id.tv_point_detail_type_remind, "field 'tv_point_detail_type_remind'");
        view = finder.findRequiredView(source, R.id.tv_point_detail_point_num, "field 'tv_point_detail_point_num'");
        target.tv_point_detail_point_num = finder.castView(view, R.id.tv_point_detail_point_num, "field 'tv_point_detail_point_num'");
        view = finder.findRequiredView(source, R.id.tv_point_detail_time, "field 'tv_point_detail_time'");
        target.tv_point_detail_time = finder.castView(view, R.id.tv_point_detail_time, "field 'tv_point_detail_time'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all four fields after the row is released lets the holder drop its references
        // to the views.
        target.item_point_detail_type_img = null;
        target.tv_point_detail_type_remind = null;
        target.tv_point_detail_point_num = null;
        target.tv_point_detail_time = null;
    }
}
