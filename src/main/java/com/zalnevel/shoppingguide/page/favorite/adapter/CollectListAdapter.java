/*
 * Adapter for the favorites list that holds both the rows and the set of checked rows and keeps
 * the two consistent. Replacing the data, toggling manage mode and removing a row each drop stale
 * selections before notifyDataSetChanged. Checkbox clicks write straight into the selection set,
 * while bulk select covers either every row or only invalid ones. getSelected hands the presenter
 * a snapshot to delete from. Each row shows a picture, the short title, the price after the coupon
 * and an invalid tag.
 */
package com.zalnevel.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.favorite.bean.CollectBean;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;
import com.zalnevel.shoppingguide.util.format.PriceFormatter;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.price.calc.PriceCalculator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏列表：管理模式下每项可勾选，失效商品标出
 */
public class CollectListAdapter extends RecyclerView.Adapter<CollectListAdapter.CollectVH> {
    private final Activity activity;
    private final List<CollectBean> collects = new ArrayList<>();
    /**
     * CollectBean does not override equals or hashCode, so membership is by object identity. A
     * repeated add is ignored, and insertion order is kept for getSelected.
     */
    private final Set<CollectBean> selected = new LinkedHashSet<>();
    /**
     * Controls only whether each row shows its checkbox. Selection state is kept separately and is
     * reset whenever this flag changes.
     */
    private boolean manageMode;

    public CollectListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCollects(List<CollectBean> list) {
        collects.clear();
        collects.addAll(list);
        // Beans from the new list never match old selections by identity, so the old selections
        // are dropped.
        selected.clear();
        notifyDataSetChanged();
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // Entering or leaving manage mode starts with nothing selected, which matches the
        // presenter unchecking both bar checkboxes.
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * 勾选或取消：全部（onlyInvalid为false）或仅失效商品
     */
    public void select(boolean checked, boolean onlyInvalid) {
        // Example: with rows A (valid) and B (invalid), select(true, true) adds only B. A
        // following select(false, false) removes both A and B.
        for (CollectBean collect : collects) {
            if (!onlyInvalid || collect.isInvalid()) {
                if (checked) {
                    selected.add(collect);
                } else {
                    selected.remove(collect);
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<CollectBean> getSelected() {
        // Returns a copy, so the presenter can loop over it while successful deletes call remove
        // and change the live set.
        return new ArrayList<>(selected);
    }

    /**
     * Removes by identity from both the rows and the selection. For a bean not in the list, only
     * the full refresh happens.
     */
    public void remove(CollectBean collect) {
        collects.remove(collect);
        selected.remove(collect);
        notifyDataSetChanged();
    }

    /**
     * Recounted by scanning every row on each call. The presenter shows the result in the
     * invalid-only bar.
     */
    public int getInvalidCount() {
        int count = 0;
        for (CollectBean collect : collects) {
            if (collect.isInvalid()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return collects.size();
    }

    @Override
    public CollectVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectVH(LayoutInflater.from(activity).inflate(R.layout.layout_collect_goods_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CollectVH holder, int position) {
        final CollectBean collect = collects.get(position);
        MGoodsData goods = collect.getGoods();
        holder.checkbox.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // State is restored from the set because a recycled holder's checkbox still shows the
        // previous row.
        holder.checkbox.setChecked(selected.contains(collect));
        // The listener captures this row's bean and is replaced on every bind, so a recycled
        // checkbox edits only its current row. No notify is needed, since the checkbox already
        // shows its new state.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    selected.add(collect);
                } else {
                    selected.remove(collect);
                }
            }
        });
        // Appends a fixed suffix naming a 310x310 webp variant to the stored picture address
        // before loading it into the row image.
        ImageLoader.load(activity, goods.getPic() + "_310x310.jpg_.webp", holder.pic);
        holder.name.setText(goods.getDtitle());
        // Original price minus coupon amount via PriceCalculator, turned into a string by
        // concatenation and then passed through PriceFormatter.
        holder.price.setText(PriceFormatter.format("" + PriceCalculator.subtract(goods.getYuanjia(), goods.getQuanJine())));
        holder.invalid.setVisibility(collect.isInvalid() ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up the five row views once per inflated row, so binding does no view lookups.
     */
    static class CollectVH extends RecyclerView.ViewHolder {
        final CheckBox checkbox;
        final ImageView pic;
        final TextView name;
        final TextView price;
        final TextView invalid;

        CollectVH(View itemView) {
            super(itemView);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox_collect_item);
            pic = (ImageView) itemView.findViewById(R.id.img_collect_goods_pic);
            name = (TextView) itemView.findViewById(R.id.tv_collect_goods_name);
            price = (TextView) itemView.findViewById(R.id.tv_collect_goods_price);
            invalid = (TextView) itemView.findViewById(R.id.tv_collect_goods_invalid);
        }
    }
}
