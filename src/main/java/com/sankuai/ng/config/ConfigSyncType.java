/*
 * 配置同步的类型及其优先级：正在执行的同步遇到优先级不高于它的新请求时复用，遇到更高的则另起一次。
 * 登录初始化最高，手动与预同步确认其次，自动更新与预同步最低；NONE 表示当前没有同步。
 * 各权重的数值是推定的：没有文件给出，调用方只按大小比较（ConfigSyncManager.isWeightNotHigher）
 */
package com.sankuai.ng.config;

/**
 * Each constant carries a fixed weight that its constructor sets and getWeight reads. Types that
 * share a weight rank as equal, such as INIT and WAITER_INIT at 3, or AUTOMATIC and
 * CONFIG_PRE_RELEASE at 1.
 */
public enum ConfigSyncType {

    NONE(0),
    INIT(3),
    MANUAL(2),
    AUTOMATIC(1),
    WAITER_INIT(3),
    WAITER_UPDATE(1),
    CONFIG_PRE_RELEASE(1),
    CONFIG_PRE_COMMIT(2);

    private final int weight;

    ConfigSyncType(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }
}
