/*
 * Point store screen. A two-step chain first reads the user record to get the current points, then
 * reads storeGoods. Only when both succeed does it build a PointStoreListAdapter holding the
 * points header and the goods list. A failure at either step stops the chain and shows the network
 * toast from Loaded.
 */
package com.zalnevel.shoppingguide.page.point;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.model.UserBean;
import com.zalnevel.shoppingguide.page.point.adapter.PointStoreListAdapter;
import com.zalnevel.shoppingguide.page.point.bean.PointStoreGoodsBean;
import com.zalnevel.shoppingguide.page.point.bean.PointStoreTopBean;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.util.List;

/**
 * 积分商城页：顶部为用户的积分，下面是可用积分抵扣的商品（数据服务storeGoods）
 */
public class PointStoreActivity extends PointListActivity {

    @Override
    protected int getTitleId() {
        return R.string.personal_point_info_store;
    }

    @Override
    protected void loadDataIfNeeded() {
        ApiClient.get(this, "users/" + userId, UserBean.class, new Loaded<UserBean>() {
            @Override
            public void onSuccess(UserBean user) {
                // Declared final so the nested callback can capture it. The points are turned into
                // text here; for example, 120 becomes "120".
                final PointStoreTopBean top = new PointStoreTopBean(String.valueOf(user.getPoints()));
                ApiClient.get(PointStoreActivity.this, "storeGoods", new TypeToken<List<PointStoreGoodsBean>>() {
                }.getType(), new Loaded<List<PointStoreGoodsBean>>() {
                    @Override
                    public void onSuccess(List<PointStoreGoodsBean> goodsList) {
                        PointStoreListAdapter adapter = new PointStoreListAdapter(PointStoreActivity.this, top, goodsList);
                        // Replaces the LinearLayoutManager set by the base class with the one this
                        // adapter provides.
                        recyclerPointList.setLayoutManager(adapter.createLayoutManager());
                        recyclerPointList.setAdapter(adapter);
                    }
                });
            }
        });
    }
}
