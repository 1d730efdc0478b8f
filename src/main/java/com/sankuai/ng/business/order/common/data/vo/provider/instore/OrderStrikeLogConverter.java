/*
 * Builds the strike-log list for an in-store order from its operator history, handing
 * StrikeLogFilter and then a StrikeLogMapper bound to this converter to the stream chain. The
 * mapper calls back into parseNewReason for every entry it converts.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.Stream;
import com.google.common.collect.Lists;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.StrikeLog;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志转换
 */
public class OrderStrikeLogConverter implements Converter2<OrderInStoreDetail, List<StrikeLog>> {


    @Override
    public List<StrikeLog> convert(final OrderInStoreDetail detail) {
        List<StrikeLog> item = Stream.b(detail.getOrderOperatorHistory()).a(StrikeLogFilter.getInstance()).b(StrikeLogMapper.create(this)).i();
        if (CollectionUtils2.isEmpty(item)) {
            // Callers get null rather than an empty list when no strike entry comes through, so
            // they must null-check the result.
            return null;
        }
        return Lists.b(item);

    }

    /**
     * 解析 extra 中的 newReason 字段
     */
    String parseNewReason(String extra) {
        if (StringUtils2.isEmpty((CharSequence) extra)) {
            return "";
        }

        String newReason = "";
        try {
            JSONObject object = new JSONObject(extra);
            // A malformed string is swallowed by the catch and leaves "", and optString also gives
            // "" for a missing key; for example {"newReason":"x"} yields x while {"a":1} yields
            // "".
            newReason = object.optString("newReason");
        } catch (JSONException e) {

        }

        return newReason;
    }

}
