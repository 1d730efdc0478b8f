/*
 * 分组结果（Map.Entry）的值：CampaignNoticeHelper 把按状态分组的活动收成状态 -> 活动列表时用。
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Function;

import java.util.Map;

final class GroupCodeScanEventConsumer implements Function<Map.Entry, Object> {

    /**
     * One stateless instance, shared through getInstance.
     */
    private static final GroupCodeScanEventConsumer INSTANCE = new GroupCodeScanEventConsumer();

    private GroupCodeScanEventConsumer() {
    }

    static GroupCodeScanEventConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Map.Entry entry) {
        // Raw Map.Entry makes the value come back as Object, so the collecting side must cast it
        // to the campaign list.
        return entry.getValue();
    }
}
