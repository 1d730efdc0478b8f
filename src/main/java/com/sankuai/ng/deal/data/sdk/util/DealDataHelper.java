/*
 * 交易数据 SDK 的辅助单例：宿主释放时 release 丢弃当前实例，下次 getInstance 重新创建。
 */
package com.sankuai.ng.deal.data.sdk.util;

public final class DealDataHelper {

    /**
     * Volatile so the unlocked first check in getInstance sees a fully built helper; it stays null
     * after release until the next getInstance call.
     */
    private static volatile DealDataHelper instance;

    private DealDataHelper() {
    }

    public static DealDataHelper getInstance() {
        if (instance == null) {
            synchronized (DealDataHelper.class) {
                if (instance == null) {
                    instance = new DealDataHelper();
                }
            }
        }
        return instance;
    }

    public void release() {
        synchronized (DealDataHelper.class) {
            // Only the current instance clears the field, so releasing an older helper leaves a
            // newer one in place.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
