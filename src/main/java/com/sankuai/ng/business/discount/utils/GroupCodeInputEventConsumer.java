/*
 * 分组结果（Map.Entry）的键：CampaignNoticeHelper 把按状态分组的活动收成状态 -> 活动列表时用。
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.function.Function;

import java.util.Map;

final class GroupCodeInputEventConsumer implements Function<Map.Entry, Object> {

    /**
     * One stateless instance, shared through getInstance.
     */
    private static final GroupCodeInputEventConsumer INSTANCE = new GroupCodeInputEventConsumer();

    private GroupCodeInputEventConsumer() {
    }

    static GroupCodeInputEventConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Map.Entry entry) {
        // Raw Map.Entry makes the key come back as Object, so the collecting side must cast it to
        // the status type.
        return entry.getKey();
    }
}
