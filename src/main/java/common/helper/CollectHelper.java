package common.helper;

/**
 * 收藏页的收藏操作对象：IndexCollectFragment 创建它，收藏的加载与删除由 FavoritePresenterImpl 完成
 */
public class CollectHelper {

    /**
     * Holds no state; creating one has no side effects.
     */
    public CollectHelper() {
    }
}
