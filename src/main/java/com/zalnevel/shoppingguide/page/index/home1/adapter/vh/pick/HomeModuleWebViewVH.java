/*
 * Row holder that renders an HTML snippet from the module data in a web view sized to the module's
 * aspect ratio. bindData extracts the MWebData payload, and updateView scales the module height to
 * the screen width and applies it to both the container and the web view. loadHtml then configures
 * the settings, registers the JS bridge, installs the clients and loads the markup. Every bind
 * repeats this whole setup on the same web view.
 */
package com.zalnevel.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1212935.R;
import com.zalnevel.shoppingguide.page.index.home1.obj.HomePickData;
import com.zalnevel.shoppingguide.page.index.home1.obj.MWebData;
import com.zalnevel.shoppingguide.util.common.DensityUtil;
import com.zalnevel.shoppingguide.util.common.LogUtil;
import com.zalnevel.shoppingguide.util.web.UserAgentUtil;
import com.zalnevel.shoppingguide.util.jsbridge.JSBridge;
import com.zalnevel.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.zalnevel.shoppingguide.util.jsbridge.impl.BridgeImpl;

import im.delight.android.webview.AdvancedWebView;

/**
 *  模块-web-view 模块
 */
public final class HomeModuleWebViewVH extends RecyclerView.ViewHolder {
    @Bind(R.id.linear_index_home_modules_web_view_base)
    LinearLayout linear_index_home_modules_web_view_base;//整个模块布局
    @Bind(R.id.web_index_home_modules_web_view)
    AdvancedWebView web_index_home_modules_web_view;//web-view
    private Context context;
    private Activity activity;
    /**
     * Assigned in loadHtml on each load.
     */
    private WebSettings webSettings;
    private String moduleTitle;
    private HomePickData pickData;
    private MWebData webData;
    /**
     * Read once in the constructor, so every bind of this holder scales against that width.
     */
    int screenWidth;

    public HomeModuleWebViewVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        screenWidth = DensityUtil.getScreenWidth();
    }

    /**
     * 更新界面显示
     */
    private void updateView() {
        if (webData != null) {
            // 根据模块数据设置显示效果
            int moduleWidth = webData.getWidth();//模块宽度
            int moduleHeight = webData.getHeight();//模块高度
            //显示比例为自适应模块进行显示
            // Scales the module height by the ratio of screen width to module width, then rounds
            // after adding 0.5. For example, 1080 / 750 × 300 = 432, plus 0.5 is 432.5, which
            // rounds to 433 px.
            int webHeight = (int) Math.round((double) (screenWidth / (moduleWidth * 1.0f)) * moduleHeight + 0.5);
            LogUtil.log("HomeModuleWebViewVH--setWebInfo--moduleWidth-->" + moduleWidth);
            LogUtil.log("HomeModuleWebViewVH--setWebInfo--moduleHeight-->" + moduleHeight);
            // A module height of 0 overrides the computed value with WRAP_CONTENT, so the page's
            // own content decides the height.
            if (moduleHeight == 0) {
                webHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // The cast assumes the container sits in a LinearLayout; the same holds for the web
            // view a few lines below.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_index_home_modules_web_view_base.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = webHeight;
            linear_index_home_modules_web_view_base.setLayoutParams(layoutParams);
            //动态设置web-view布局属性
            LinearLayout.LayoutParams webViewParams = (LinearLayout.LayoutParams) web_index_home_modules_web_view.getLayoutParams();
            // Gives the web view the same height as its container so the two stay in step.
            webViewParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            webViewParams.height = webHeight;
            web_index_home_modules_web_view.setLayoutParams(webViewParams);
            //设置背景色
            web_index_home_modules_web_view.setBackgroundColor(Color.TRANSPARENT);
            //加载网页
            loadHtml(webData.getWebHtml());
        }
    }

    /**
     * 加载html
     *
     * @param htmlData html内容
     */
    private void loadHtml(String htmlData) {
        // Logs the full HTML on every load.
        LogUtil.log("HomeModuleWebViewVH--loadData--htmlData-->" + htmlData);
        //获取webSettings
        webSettings = web_index_home_modules_web_view.getSettings();//获取设置对象
        // The agent is built from the current string. On a recycled holder that string is already
        // the output of the last bind, so UserAgentUtil receives its own earlier result.
        String userAgent = webSettings.getUserAgentString();
        String updatedUserAgent = UserAgentUtil.getUserAgent(userAgent);
        webSettings.setUserAgentString(updatedUserAgent);
        // JavaScript must be on for the page to reach the bridge registered below.
        webSettings.setJavaScriptEnabled(true);//允许使用与JavaScript
        webSettings.setSupportZoom(false);//是否支持放大缩小
        webSettings.setBuiltInZoomControls(false);//是否启用内置缩放装置
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(false);//是否使用预览模式
        // Keeps the web view from taking focus while it sits inside the list.
        web_index_home_modules_web_view.setFocusable(false);
        //桥接
        JSBridge.register(activity, "bridge", BridgeImpl.class);
        web_index_home_modules_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the web view that the host handled the navigation, so links
                // inside the snippet never load in this view.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // onProgressChanged is overridden without calling super, so the parent client's progress
        // handling does not run.
        web_index_home_modules_web_view.setWebChromeClient(new JSBridgeWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // Loaded through AdvancedWebView's loadHtml rather than WebView's own loadData.
        web_index_home_modules_web_view.loadHtml(htmlData);
    }

    /**
     * 绑定数据
     */
    public void bindData(HomePickData homePickData, int position) {
        // 数据赋值
        this.pickData = homePickData;
        // 尝试获取传递的数据
        try {
            moduleTitle = this.pickData.getModuleTitle();
            // A null pickData or a payload of another type is swallowed, leaving webData and the
            // displayed page from the previous bind.
            webData = (MWebData) this.pickData.getModuleData();
        } catch (Exception e) {
        }
        // 更新视图
        updateView();
    }

}
