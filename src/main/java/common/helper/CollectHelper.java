package common.helper;

/**
 * 收藏操作（待实现）
 */
public class CollectHelper {

    public CollectHelper() {
    }
}
