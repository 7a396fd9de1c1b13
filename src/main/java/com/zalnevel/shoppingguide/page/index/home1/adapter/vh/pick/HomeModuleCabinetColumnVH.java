/*
 * Shows one home-page module as three panels inside a RecyclerView row: a left panel with a
 * countdown, a paging goods banner and a click area, and two right panels that each have an image
 * and a click area. bindData is the entry point: it stores the position and module title, casts
 * the module data, then binds the left panel and the two right panels in that order and records a
 * module-show event. The countdownTimer field outlives a single bind, so each new bind cancels the
 * previous timer before starting another. When a timer finishes, it zeroes the digits and asks
 * homeCallback to load more. A click on any panel records a track event and then opens its target
 * through JumpHandler.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.listener.BannerColorListener;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MCabinetColumnData;
import com.zalnevel.shoppingguide.util.TimeUtil;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.format.PriceFormatter;
import com.zalnevel.shoppingguide.util.intent.global.JumpHandler;
import com.zalnevel.shoppingguide.util.intent.global.bean.JumpBean;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;
import com.zalnevel.shoppingguide.util.picload.glide.GlideLoadOptions;
import com.zalnevel.shoppingguide.util.timer.CountDownTimer;
import com.zalnevel.shoppingguide.util.track.PageTrackUtil;
import com.zalnevel.shoppingguide.util.track.module.ModuleTrackUtil;

import java.util.List;

/**
 * 首页专栏 VH
 */

public class HomeModuleCabinetColumnVH extends RecyclerView.ViewHolder
{
    @Bind(R.id.linear_index_home_pick_modules_column_cabinet_base)
    LinearLayout linearColumnCabinetBase;
    @Bind(R.id.relative_index_home_pick_modules_column_cabinet1_base)
    RelativeLayout relativeColumnCabinet1Base;
    @Bind(R.id.tv_index_home_pick_modules_column_cabinet1_title)
    TextView tvColumnCabinet1Title;
    @Bind(R.id.linear_index_home_pick_modules_column_cabinet1_countdown_base)
    LinearLayout linearColumnCabinet1CountdownBase;
    @Bind(R.id.tv_index_home_pick_modules_column_cabinet1_countdown_remind)
    TextView tvColumnCabinet1CountdownRemind;
    @Bind(R.id.tv_index_home_pick_modules_column_cabinet1_countdown_h)
    TextView tvColumnCabinet1CountdownH;
    @Bind(R.id.tv_index_home_pick_modules_column_cabinet1_countdown_m)
    TextView tvColumnCabinet1CountdownM;
    @Bind(R.id.tv_index_home_pick_modules_column_cabinet1_countdown_s)
    TextView tvColumnCabinet1CountdownS;
    @Bind(R.id.index_home_pick_modules_column_cabinet1_goods_banner)
    ConvenientBanner columnCabinet1GoodsBanner;
    @Bind(R.id.v_click1)
    View click1;

    @Bind(R.id.relative_index_home_pick_modules_column_cabinet2_base)
    RelativeLayout relativeColumnCabinet2Base;
    @Bind(R.id.img_index_home_pick_modules_column_cabinet2)
    ImageView imgColumnCabinet2;
    @Bind(R.id.v_click2)
    View click2;

    @Bind(R.id.relative_index_home_pick_modules_column_cabinet3_base)
    RelativeLayout relativeColumnCabinet3Base;
    @Bind(R.id.img_index_home_pick_modules_column_cabinet3)
    ImageView imgColumnCabinet3;
    @Bind(R.id.v_click3)
    View click3;

    private Activity activity;
    private Context context;
    private HomePickData homePickData;
    private MCabinetColumnData cabinetColumnData;
    /**
     * bindCabinet1 sets this just before bindGoodsBanner reads it, so those two steps must stay in
     * that order.
     */
    private List<List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods>> goodsBannerList;
    private String moduleTitle;
    /**
     * The position passed to bindData; click tracking reports it one-based.
     */
    private int position;
    /**
     * Kept between binds so a recycled holder can cancel the timer started for its previous data.
     * setupCountdown replaces it, and bindCabinet1 cancels it when countdown data is absent.
     */
    CountDownTimer countdownTimer;
    private BannerColorListener homeCallback;

    public HomeModuleCabinetColumnVH(View itemView, Activity activity, BannerColorListener homeCallback)
    {
        super(itemView);
        // Fills the @Bind fields through the generated binder. Every bind method below reads those
        // fields, so this must run first.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The application context serves image loading and tracking, while the activity itself is
        // kept for JumpHandler.
        this.context = activity.getApplicationContext();
        this.homeCallback = homeCallback;
    }

    /**
     * Left cabinet: countdown, goods banner and click. Without countdown data the countdown row is
     * hidden, and the banner and click are left as they were; with it the row shows again.
     */
    private void bindCabinet1()
    {
        MCabinetColumnData.CabinetDdq cabinetDdq = cabinetColumnData.getCabinetDdq();
        if (cabinetDdq != null)
        {
            linearColumnCabinet1CountdownBase.setVisibility(View.VISIBLE);
            //设置倒计时
            setupCountdown(cabinetDdq, countdownTimer, linearColumnCabinet1CountdownBase, tvColumnCabinet1CountdownRemind, tvColumnCabinet1CountdownH, tvColumnCabinet1CountdownM, tvColumnCabinet1CountdownS);
            //设置商品广播图
            goodsBannerList = cabinetDdq.getDdqGoodsBanner();
            bindGoodsBanner();
            //设置点击
            bindClick(1, cabinetDdq.getJumpBean(), click1);
        }
        else
        {
            // GONE frees the row's space, unlike the INVISIBLE used for an empty remind text. An
            // earlier bind's timer stops, so it does not reload for a countdown no longer shown.
            linearColumnCabinet1CountdownBase.setVisibility(View.GONE);
            if (countdownTimer != null)
            {
                countdownTimer.cancel();
            }
        }
    }

    private void bindGoodsBanner()
    {
        // Any earlier auto-turn is stopped and looping turned off before new pages are set. A null
        // or empty list leaves the banner stopped but still holding whatever pages it had.
        columnCabinet1GoodsBanner.setClickable(false);
        columnCabinet1GoodsBanner.stopTurning();
        columnCabinet1GoodsBanner.setCanLoop(false);
        if (goodsBannerList != null && goodsBannerList.size() > 0)
        {
            // Looping is enabled only with at least two pages: a list of two loops, a list of one
            // does not.
            if (goodsBannerList.size() > 1)
            {
                columnCabinet1GoodsBanner.setCanLoop(true);
            }
            else
            {
                columnCabinet1GoodsBanner.setCanLoop(false);
            }
            columnCabinet1GoodsBanner.setPages(new CBViewHolderCreator()
            {
                @Override
                public CabinetGoodsBanner createHolder()
                {
                    return new CabinetGoodsBanner();
                }
            }, goodsBannerList);
            // Auto-advance restarts with a 5000 ms interval for the new pages.
            columnCabinet1GoodsBanner.startTurning(5000);
        }
    }

    private void bindCabinetRight1()
    {
        MCabinetColumnData.CabinetRight1 cabinetRight1 = cabinetColumnData.getCabinetRight1();
        // A missing right panel leaves the image and click listener from any earlier bind in
        // place.
        if (cabinetRight1 != null)
        {
            String cabinetImgUrl = cabinetRight1.getCabImage();
            LogUtil.log("HomeModuleCabinetColumnVH---setColumnRight1-cabinetImgUrl-->" + cabinetImgUrl);
            ImageLoader.load(context, cabinetImgUrl, imgColumnCabinet2);
            // Only the top-right corner is rounded, with radius dp2px(5.5). bindCabinetRight2 uses
            // the same radius on the bottom-right corner instead.
            ImageLoader.loadRoundCorner(context, cabinetImgUrl, 0, DensityUtil.dp2px(5.5), GlideLoadOptions.CornerMode.TOP_RIGHT, imgColumnCabinet2);
            //设置点击
            bindClick(1, cabinetRight1.getJumpBean(), click2);
        }
    }

    private void bindCabinetRight2()
    {
        MCabinetColumnData.CabinetRight2 cabinetRight2 = cabinetColumnData.getCabinetRight2();
        if (cabinetRight2 != null)
        {
            String cabinetImgUrl = cabinetRight2.getCabImage();
            LogUtil.log("HomeModuleCabinetColumnVH---setColumnRight2-cabinetImgUrl-->" + cabinetImgUrl);
            ImageLoader.loadRoundCorner(context, cabinetImgUrl, 0, DensityUtil.dp2px(5.5), GlideLoadOptions.CornerMode.BOTTOM_RIGHT, imgColumnCabinet3);
            //设置点击
            bindClick(1, cabinetRight2.getJumpBean(), click3);
        }
    }

    private void loadMoreIfNeeded()
    {
        // The isLoading check stops a finishing timer from starting a second load while one is
        // already in progress.
        if (!homeCallback.isLoading)
        {
            homeCallback.loadMore();
        }
    }

    private void jumpTo(int position, JumpBean jumpBean)
    {
        // A null jump bean makes the click do nothing, with no tracking either.
        if (jumpBean != null)
        {
            //页面统计用户行为
            PageTrackUtil.trackClick(context, (this.position + 1) + "", moduleTitle, jumpBean.getJump_type() + "", jumpBean.getJump_value());
            //跳转
            JumpHandler.jump(jumpBean, "home_cabinet3", activity);
        }
    }

    private void bindClick(int position, JumpBean jumpBean, View targetClick)
    {
        // Setting the listener replaces any listener from an earlier bind. The jump bean is
        // captured now, so changing the target needs another call.
        targetClick.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                jumpTo(position, jumpBean);
            }
        });
    }

    private void updateCountdown(long millisUntilFinished, TextView tvColumnCabinetCountdownH, TextView tvColumnCabinetCountdownM, TextView tvColumnCabinetCountdownS)
    {
        // Example: 3,725,000 ms gives hour 1, minute 125,000 / 60,000 = 2 and second 5,000 / 1000
        // = 5. Hours are not wrapped, so 90,000,000 ms shows hour 25.
        int hour = (int) (millisUntilFinished / (60 * 60 * 1000));
        int minute = (int) (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000));
        int second = (int) (millisUntilFinished % (60 * 1000) / 1000);
        // Only the hour view is null-checked; the minute and second views are assumed to be
        // present whenever it is.
        if (tvColumnCabinetCountdownH != null)
        {
            tvColumnCabinetCountdownH.setText(PriceFormatter.padZero(hour));
            tvColumnCabinetCountdownM.setText(PriceFormatter.padZero(minute));
            tvColumnCabinetCountdownS.setText(PriceFormatter.padZero(second));
        }
    }

    private void resetCountdown(TextView tvColumnCabinetCountdownH, TextView tvColumnCabinetCountdownM, TextView tvColumnCabinetCountdownS)
    {
        if (tvColumnCabinetCountdownH != null)
        {
            tvColumnCabinetCountdownH.setText(PriceFormatter.padZero(0));
            tvColumnCabinetCountdownM.setText(PriceFormatter.padZero(0));
            tvColumnCabinetCountdownS.setText(PriceFormatter.padZero(0));
        }
    }

    /**
     * 设置倒计时
     */
    private void setupCountdown(MCabinetColumnData.CabinetDdq cabinetDdq, CountDownTimer countdownTimer, LinearLayout linearColumnCabinetCountdownBase, TextView tvColumnCabinetCountdownRemind, TextView tvColumnCabinetCountdownH, TextView tvColumnCabinetCountdownM, TextView tvColumnCabinetCountdownS)
    {
        // An empty or null remind text makes the view INVISIBLE, which keeps the layout spacing. A
        // non-empty text shows it again.
        String countdownRemind = cabinetDdq.getCountRemind();
        if (TextUtils.isEmpty(countdownRemind))
        {
            tvColumnCabinetCountdownRemind.setVisibility(View.INVISIBLE);
        }
        else
        {
            tvColumnCabinetCountdownRemind.setVisibility(View.VISIBLE);
            tvColumnCabinetCountdownRemind.setText(countdownRemind);
        }
        // The end time is divided by 1000 before getCurrentTime is subtracted, and the difference
        // is multiplied back by 1000. Example: end 125,900 and current 120 give 125 - 120 = 5, so
        // timeLeft is 5000, and the 900 remainder is dropped.
        long endTime = cabinetDdq.getCountEndTime() / 1000;
        LogUtil.log("HomeModuleCabinetColumnVH---setCountdown-endTime-->" + endTime);
        long currentTime = TimeUtil.getCurrentTime();
        LogUtil.log("HomeModuleCabinetColumnVH---setCountdown-currentTime-->" + currentTime);
        long countdownTime = endTime - currentTime;
        long timeLeft = countdownTime * 1000;
        LogUtil.log("HomeModuleCabinetColumnVH---setCountdown-timeLeft-->" + timeLeft);
        // The parameter holds the field's current timer, so this stops the previous bind's timer
        // before a new one writes to the same TextViews.
        if (countdownTimer != null)
        {
            countdownTimer.cancel();
        }
        // An end time already past shows zero without starting a timer, so the data is not reloaded
        // on every bind.
        if (timeLeft <= 0)
        {
            resetCountdown(tvColumnCabinetCountdownH, tvColumnCabinetCountdownM, tvColumnCabinetCountdownS);
            return;
        }
        // onTick receives the remaining milliseconds and redraws the digits. onFinish zeroes them
        // and then requests more data through the callback.
        countdownTimer = new CountDownTimer(timeLeft, 10)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                updateCountdown(millisUntilFinished, tvColumnCabinetCountdownH, tvColumnCabinetCountdownM, tvColumnCabinetCountdownS);
            }

            @Override
            public void onFinish()
            {
                resetCountdown(tvColumnCabinetCountdownH, tvColumnCabinetCountdownM, tvColumnCabinetCountdownS);
                loadMoreIfNeeded();
            }
        };
        // The parameter shadows the field, so the new timer must be copied to the field here, or
        // later binds could not cancel it.
        this.countdownTimer = countdownTimer;
        countdownTimer.start();
    }

    public void bindData(HomePickData homePickData, int position)
    {
        this.position = position;
        this.homePickData = homePickData;
        // A failed cast or null data throws inside this try and is ignored. cabinetColumnData then
        // keeps the value from an earlier bind, or null on the first bind.
        try
        {
            moduleTitle = this.homePickData.getModuleTitle();
            cabinetColumnData = (MCabinetColumnData) this.homePickData.getModuleData();
        }
        catch (Exception e)
        {
        }
        // With no cabinet data, the three panels keep their previous content, but the module-show
        // event below is still tracked with moduleTitle.
        if (cabinetColumnData != null)
        {
            bindCabinet1();//专栏1
            bindCabinetRight1();//专栏2
            bindCabinetRight2();//专栏3
        }
        ModuleTrackUtil.trackModuleShow(context, moduleTitle);
    }

}
