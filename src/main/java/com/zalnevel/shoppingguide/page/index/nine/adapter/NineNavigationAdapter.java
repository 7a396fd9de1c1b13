/*
 * Binds each navigation entry to an inflated item row, loads its icon and sets its title, and
 * opens the entry's jump target on tap. The list is stored as passed, so the item count and every
 * bind read it directly.
 */
package com.zalnevel.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions.CornerMode;

import java.util.List;

/**
 * 9.9包邮顶部导航：图标+标题，点击按导航的跳转打开
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.NavigationVH> {
    /**
     * Used to inflate rows and as the context for image loading and jumps.
     */
    private final Activity activity;
    private final List<NineNavigationBean> navigations;

    public NineNavigationAdapter(Activity activity, List<NineNavigationBean> navigations) {
        this.activity = activity;
        this.navigations = navigations;
    }

    @Override
    public NavigationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new NavigationVH(LayoutInflater.from(activity).inflate(R.layout.layout_nine_navigation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NavigationVH holder, int position) {
        // The click listener captures this entry and is replaced on every bind, so a recycled row
        // never opens the entry it showed before.
        final NineNavigationBean navigation = navigations.get(position);
        ImageLoader.load(activity, navigation.getIcon(), R.drawable.icon_placeholder, 0, CornerMode.ALL, holder.icon);
        holder.title.setText(navigation.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every jump from this list carries the source tag "nine_navigation".
                JumpHandler.jump(navigation.getJump(), "nine_navigation", activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return navigations.size();
    }

    /**
     * Finds the icon and title views once per inflated row, so binding does not repeat the
     * lookups.
     */
    static class NavigationVH extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        NavigationVH(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.img_nine_navigation_icon);
            title = (TextView) itemView.findViewById(R.id.tv_nine_navigation_title);
        }
    }
}
