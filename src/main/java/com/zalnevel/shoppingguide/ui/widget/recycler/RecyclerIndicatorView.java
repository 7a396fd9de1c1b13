/*
 * Shows flash-sale rounds as a horizontal list that stays in step with a ViewPager whose pages
 * match the rounds one to one. setRounds stores the rounds and pager, takes the current page as
 * the selected round, installs a horizontal layout manager, listens for page changes and sets the
 * adapter. A page change updates the selected index, rebinds all rows and scrolls to that row. A
 * click on a round asks the pager to switch pages, which comes back through the same listener. The
 * shared selected index decides which row is white and marked selected.
 */
package com.zalnevel.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * 以RecyclerView实现的横向指示器（抢购场次）：每个场次显示时间与状态，选中的高亮；
 * 点击场次切换分页，分页切换时选中对应场次
 */
public class RecyclerIndicatorView extends RecyclerView {

    /**
     * Read by the adapter for both count and content, so it has to be set through setRounds before
     * any layout.
     */
    private List<RushBuyRoundBean> rounds;
    private ViewPager viewPager;
    /**
     * Index of the highlighted round, always taken from the pager's current page.
     */
    private int selected;

    public RecyclerIndicatorView(Context context) {
        super(context);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param rounds    场次，与分页一一对应
     * @param viewPager 场次商品分页
     */
    public void setRounds(List<RushBuyRoundBean> rounds, ViewPager viewPager) {
        this.rounds = rounds;
        this.viewPager = viewPager;
        // Taken from the pager before any listener exists, so the first bind already highlights
        // the current page.
        selected = viewPager.getCurrentItem();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selected = position;
                // Rebinds every row, because both the old and new rows change color.
                getAdapter().notifyDataSetChanged();
                // Brings the newly selected round into view; scrollToPosition does not animate.
                scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter is set last, after the rounds, pager and selected index are in place, since
        // binding reads all three.
        setAdapter(new RoundAdapter());
    }

    private class RoundAdapter extends Adapter<RoundVH> {

        @Override
        public RoundVH onCreateViewHolder(ViewGroup parent, int viewType) {
            final RoundVH holder = new RoundVH(LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_ddq_round_indicator_item, parent, false));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at creation, so a
                    // recycled holder switches to the page of the round it is showing now.
                    viewPager.setCurrentItem(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RoundVH holder, int position) {
            // The rounds list is indexed by adapter position, so its order has to match the
            // pager's page order.
            holder.tvTime.setText(rounds.get(position).getRound_show());
            holder.tvStatus.setText(rounds.get(position).getRound_status());
            //选中场次白色，其余半透明
            int color = getResources().getColor(position == selected ? R.color.color_white : R.color.color_white_70);
            holder.tvTime.setTextColor(color);
            holder.tvStatus.setTextColor(color);
            // Marks the row selected as well, so selector drawables in the item layout can react.
            holder.itemView.setSelected(position == selected);
        }

        @Override
        public int getItemCount() {
            // The number of rows equals the number of rounds, with no extra rows.
            return rounds.size();
        }
    }

    private static class RoundVH extends ViewHolder {
        TextView tvTime;
        TextView tvStatus;

        RoundVH(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_round_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_round_status);
        }
    }
}
