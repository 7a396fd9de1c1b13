/*
 * Lays out the list as modules first, then goods, so goods index equals position minus
 * modules.size(). setModules parses each raw JSON object into HomePickData, then parses
 * module_data into the class MODULE_DATA holds for that module type. View type equals module type
 * for 1 to 9, TYPE_EMPTY (0) for any other module, and TYPE_GOODS (-1) for goods.
 * onCreateViewHolder inflates MODULE_LAYOUT[viewType] and adds each self-turning banner it creates
 * to a list, so setPlaying can start or stop them together. Binding casts each holder by view
 * type, so the type numbers, both arrays, and the holder classes in both switches must stay in
 * step.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleActPosterVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleBannerFixVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleBrandSaleVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleCabinetActVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleCabinetColumnVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleGoodsStaggeredGridVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleGuidanceVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleNewsFlashVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleWebViewVH;
import com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick.HomeModulesEmptyVH;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;
import com.zalnevel.shoppingguide.page.index.home1.callback.BannerColorListener;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MBrandSaleData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MCabinetActBean;
import com.zalnevel.shoppingguide.page.index.home1.obj.MCabinetColumnData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MFindGoodsTitle;
import com.zalnevel.shoppingguide.page.index.home1.obj.MGuidanceData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MNewsFlashData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MPosterActBean;
import com.zalnevel.shoppingguide.page.index.home1.obj.MTopBannerData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MWebData;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页精选页适配器：先按模块类型创建并绑定首页模块（占满两列），其后是两列商品流；
 * 不认识的模块类型收起为空模块
 */
public class HomeModulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 模块类型
    public static final int TYPE_BANNER = 1, TYPE_GUIDANCE = 2, TYPE_NEWS_FLASH = 3, TYPE_CABINET_COLUMN = 4,
            TYPE_CABINET_ACT = 5, TYPE_ACT_POSTER = 6, TYPE_BRAND_SALE = 7, TYPE_WEB = 8, TYPE_RECOMMEND_TITLE = 9;
    /**
     * TYPE_EMPTY is slot 0 of MODULE_LAYOUT; TYPE_GOODS is never used as an array index, because
     * goods are handled before any array lookup.
     */
    private static final int TYPE_EMPTY = 0, TYPE_GOODS = -1;
    // 下标为模块类型：该类型的数据类与布局
    private static final Class<?>[] MODULE_DATA = {null, MTopBannerData.class, MGuidanceData.class,
            MNewsFlashData.class, MCabinetColumnData.class, MCabinetActBean.class, MPosterActBean.class,
            MBrandSaleData.class, MWebData.class, MFindGoodsTitle.class};
    /**
     * Both arrays hold ten entries, so index k serves TYPE_k and index 0 serves the empty module,
     * whose data class is null. A new type needs an entry in both arrays and a case in both
     * switches.
     */
    private static final int[] MODULE_LAYOUT = {R.layout.layout_index_home_pick_modules_empty,
            R.layout.layout_index_home_pick_modules_banner_fix, R.layout.layout_index_home_pick_modules_guidance,
            R.layout.layout_index_home_pick_modules_news_flash, R.layout.layout_index_home_pick_modules_column_cabinet,
            R.layout.layout_index_home_pick_modules_act_cabinet, R.layout.layout_index_home_pick_modules_act_poster,
            R.layout.layout_index_home_pick_modules_brand_sale, R.layout.layout_index_home_pick_modules_web_view,
            R.layout.layout_index_home_pick_modules_recommend_title_new};
    /**
     * One shared Gson is used for every parse.
     */
    private static final Gson GSON = new Gson();

    private final BannerColorListener colorCallback;
    private final com.zalnevel.shoppingguide.page.index.home1.listener.BannerColorListener homeCallback;
    /**
     * Positions 0 to modules.size() - 1.
     */
    private final List<HomePickData> modules = new ArrayList<>();
    /**
     * Follows the modules.
     */
    private final List<MGoodsData> goodsList = new ArrayList<>();
    // 会自己翻页的轮播，首页隐藏时停下
    private final List<Banner> topBanners = new ArrayList<>();
    /**
     * One entry is added for each column-cabinet holder created, each one that module's goods
     * banner.
     */
    private final List<ConvenientBanner> goodsBanners = new ArrayList<>();

    public HomeModulesAdapter(BannerColorListener colorCallback,
                              com.zalnevel.shoppingguide.page.index.home1.listener.BannerColorListener homeCallback) {
        this.colorCallback = colorCallback;
        this.homeCallback = homeCallback;
    }

    /**
     * 服务端的模块列表：module_data按module_type解析为对应的模块数据
     */
    public void setModules(List<JsonObject> moduleList) {
        // The whole list is rebuilt and redrawn; goods are kept.
        modules.clear();
        for (JsonObject json : moduleList) {
            HomePickData pickData = GSON.fromJson(json, HomePickData.class);
            // A module of unknown type is still added, so positions stay aligned, and shows as the
            // empty module. Example: type 12 fails the check (12 is not below 10) and gets view
            // type 0.
            if (isKnown(pickData.getModuleType())) {
                pickData.setModuleData(GSON.fromJson(json.get("module_data"), MODULE_DATA[pickData.getModuleType()]));
            }
            modules.add(pickData);
        }
        notifyDataSetChanged();
    }

    public void setGoods(List<MGoodsData> goods) {
        goodsList.clear();
        // Replaces only the goods; the modules stay as they are.
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public void addGoods(List<MGoodsData> goods) {
        // start is the first new position. Example: 3 modules and 20 goods give start 23, and 20
        // more goods fill positions 23 to 42.
        int start = getItemCount();
        goodsList.addAll(goods);
        notifyItemRangeInserted(start, goods.size());
    }

    /**
     * True for any position below the module count, including negative positions.
     */
    public boolean isModule(int position) {
        return position < modules.size();
    }

    /**
     * 停下或继续模块里的轮播
     */
    public void setPlaying(boolean playing) {
        // Acts on every banner recorded so far, including ones scrolled off screen.
        for (Banner banner : topBanners) {
            if (playing) {
                banner.startAutoPlay();
            } else {
                banner.stopAutoPlay();
            }
        }
        for (ConvenientBanner banner : goodsBanners) {
            if (playing) {
                // Turns every 5000ms.
                banner.startTurning(5000);
            } else {
                banner.stopTurning();
            }
        }
    }

    /**
     * Accepts 1 to 9, the length of MODULE_DATA minus one; 0 and negatives are refused, because
     * slot 0 has no data class.
     */
    private static boolean isKnown(int moduleType) {
        return moduleType > 0 && moduleType < MODULE_DATA.length;
    }

    /**
     * Called with positions past the end too: any position from modules.size() up gives
     * TYPE_GOODS.
     */
    @Override
    public int getItemViewType(int position) {
        if (!isModule(position)) {
            return TYPE_GOODS;
        }
        int moduleType = modules.get(position).getModuleType();
        return isKnown(moduleType) ? moduleType : TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        return modules.size() + goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assumes the list was inflated with an Activity context, because holders receive an
        // Activity.
        Activity activity = (Activity) parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_GOODS) {
            return new HomeModuleGoodsStaggeredGridVH(inflater
                    .inflate(R.layout.layout_index_home_pick_modules_goods_staggered_item, parent, false), activity);
        }
        View view = inflater.inflate(MODULE_LAYOUT[viewType], parent, false);
        switch (viewType) {
            case TYPE_BANNER:
                // Recorded so setPlaying can start or stop this banner.
                topBanners.add((Banner) view.findViewById(R.id.index_home_pick_modules_banner_fix));
                return new HomeModuleBannerFixVH(view, activity, colorCallback);
            case TYPE_GUIDANCE:
                return new HomeModuleGuidanceVH(view, activity);
            case TYPE_NEWS_FLASH:
                return new HomeModuleNewsFlashVH(view, activity);
            case TYPE_CABINET_COLUMN:
                // Recorded so setPlaying can turn this banner every 5000ms or stop it.
                goodsBanners.add((ConvenientBanner) view.findViewById(R.id.index_home_pick_modules_column_cabinet1_goods_banner));
                return new HomeModuleCabinetColumnVH(view, activity, homeCallback);
            case TYPE_CABINET_ACT:
                return new HomeModuleCabinetActVH(view, activity);
            case TYPE_ACT_POSTER:
                return new HomeModuleActPosterVH(view, activity);
            case TYPE_BRAND_SALE:
                return new HomeModuleBrandSaleVH(view, activity);
            case TYPE_WEB:
                return new HomeModuleWebViewVH(view, activity);
            case TYPE_RECOMMEND_TITLE:
                return new HomeModuleRecommendTitleNewVH(view, activity);
            // TYPE_EMPTY, inflated from MODULE_LAYOUT slot 0.
            default:
                return new HomeModulesEmptyVH(view, activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with 3 modules, position 5 binds goodsList item 2.
        if (!isModule(position)) {
            ((HomeModuleGoodsStaggeredGridVH) holder).bindData(goodsList.get(position - modules.size()));
            return;
        }
        HomePickData pickData = modules.get(position);
        // Switches on the view type, not the raw module type, so unknown modules reach the default
        // branch and collapse.
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                ((HomeModuleBannerFixVH) holder).bind(pickData, position);
                break;
            // Looking at position + 1 is safe even at the end of the list, because getItemViewType
            // returns TYPE_GOODS for any position at or past the module count. Example: guidance
            // at 1 and news flash at 2 give pickStyle 3.
            case TYPE_GUIDANCE:
                // 下面紧跟快报时两者相连，引导区只圆上角；否则四角圆（-2）
                int pickStyle = getItemViewType(position + 1) == TYPE_NEWS_FLASH ? TYPE_NEWS_FLASH : -2;
                ((HomeModuleGuidanceVH) holder).bindData(pickData, pickStyle, position);
                break;
            // The position > 0 test is needed: getItemViewType(-1) would call modules.get(-1) and
            // throw. Example: guidance at 1 and news flash at 2 pass 2; a news flash at 0 passes
            // -1.
            case TYPE_NEWS_FLASH:
                // 紧接在引导区下面时接在其下，否则单独成块（-1）；从第一条快报开始
                boolean underGuidance = position > 0 && getItemViewType(position - 1) == TYPE_GUIDANCE;
                ((HomeModuleNewsFlashVH) holder).bindData(pickData, underGuidance ? position : -1, 0);
                break;
            case TYPE_CABINET_COLUMN:
                ((HomeModuleCabinetColumnVH) holder).bindData(pickData, position);
                break;
            case TYPE_CABINET_ACT:
                ((HomeModuleCabinetActVH) holder).bindData(pickData, position);
                break;
            case TYPE_ACT_POSTER:
                ((HomeModuleActPosterVH) holder).bind(pickData, position);
                break;
            case TYPE_BRAND_SALE:
                ((HomeModuleBrandSaleVH) holder).bindData(pickData, position);
                break;
            case TYPE_WEB:
                ((HomeModuleWebViewVH) holder).bindData(pickData, position);
                break;
            case TYPE_RECOMMEND_TITLE:
                ((HomeModuleRecommendTitleNewVH) holder).bindData(pickData);
                break;
            default:
                ((HomeModulesEmptyVH) holder).collapse();
                break;
        }
    }
}
