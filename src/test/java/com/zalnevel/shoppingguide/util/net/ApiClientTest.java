/*
 * Runs ApiClient and ImageLoader against StubServer, which is started before each test. Requests
 * are asynchronous: the callback stores its result or its error in fields, and
 * StubServer.idleUntil waits until a condition on those fields or on the target view holds before
 * the asserts run. One test stops the server to check that the failure path is reported.
 */
package com.zalnevel.shoppingguide.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.page.index.home1.bean.MGoodsData;
import com.zalnevel.shoppingguide.stub.StubServer;
import com.zalnevel.shoppingguide.util.picload.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 数据接口客户端与图片加载，对着本机的数据服务替身
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private Application app;
    /**
     * Both stay null until the callback fires; the wait condition tests both so a test ends on
     * either outcome.
     */
    private List<MGoodsData> goods;
    private Exception failure;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StubServer.start(app);
    }

    private void getGoods(String path) {
        // The anonymous TypeToken subclass keeps the full List<MGoodsData> type at runtime, which
        // List.class alone would lose.
        ApiClient.get(app, path, new TypeToken<List<MGoodsData>>() {
        }.getType(), new ApiClient.Callback<List<MGoodsData>>() {
            @Override
            public void onSuccess(List<MGoodsData> data) {
                goods = data;
            }

            @Override
            public void onFailure(Exception e) {
                failure = e;
            }
        });
    }

    @Test
    public void getReturnsParsedEntries() throws Exception {
        getGoods("goods?categoryId=2");
        // Without this wait goods would still be null, because the response arrives after the
        // request call returns.
        StubServer.idleUntil(() -> goods != null || failure != null);
        assertEquals(2, goods.size());
        assertEquals("坚果礼盒1kg", goods.get(0).getDtitle());
        // Compared with a tolerance of 0.001 because the price is a floating-point value.
        assertEquals(59.9, goods.get(0).getYuanjia(), 0.001);
    }

    @Test
    public void failureIsHandedOnWhenTheServerIsDown() throws Exception {
        // The server is started again in finally, so a failed assert still leaves it running for
        // the other tests.
        StubServer.stop();
        try {
            getGoods("goods");
            StubServer.idleUntil(() -> goods != null || failure != null);
            assertNotNull(failure);
        } finally {
            StubServer.start(app);
        }
    }

    @Test
    public void imageLoaderPutsTheServersImageIntoTheView() throws Exception {
        ImageView view = new ImageView(app);
        // Gives the view a fixed 64 by 64 size before the image is loaded into it.
        view.setLayoutParams(new FrameLayout.LayoutParams(64, 64));
        ImageLoader.loadImage(app, "img/avatar.png", view);
        StubServer.idleUntil(() -> view.getDrawable() != null);
        Drawable drawable = view.getDrawable();
        // A positive intrinsic width shows that a real image was decoded and set on the view.
        assertTrue(drawable.getIntrinsicWidth() > 0);
    }
}
