/*
 * Carries one order's trade number and its dish items, and derives new data from them: a copy with
 * every item copied, a list of sku numbers, or an event cut down to chosen sku numbers.
 */
package com.sankuai.sjst.rms.ls.kds.event.voucher;

import com.beust.jcommander.internal.Lists;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.local.server.utils.CollectionUtils;

import java.util.List;
import java.util.Set;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class VoucherEvent {

    /**
     * 订单流水号
     */
    private String tradeNo;

    /**
     * 菜品列表
     */
    private List<VoucherEventItem> eventItems;

    /**
     * The result always gets its own list, empty when this event has none, so adding or removing
     * items there leaves this event alone.
     */
    public VoucherEvent copy() {
        final List<VoucherEventItem> eventItems = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(this.eventItems)) {
            for (VoucherEventItem voucherEventItem : this.eventItems) {
                eventItems.add(voucherEventItem.copy());
            }
        }
        return VoucherEvent.builder().tradeNo(this.tradeNo).eventItems(eventItems).build();
    }

    /**
     * Keeps item order and duplicates: items with sku numbers A, B, A give three entries.
     */
    public List<String> getAllSkuNos() {
        final List<String> skuNos = Lists.newArrayList();
        if (CollectionUtils.isEmpty(eventItems)) {
            return skuNos;
        }
        for (VoucherEventItem voucherEventItem : eventItems) {
            skuNos.add(voucherEventItem.getSkuNo());
        }
        return skuNos;
    }

    /**
     * 提供skuNo进行过滤
     */
    public VoucherEvent filteredBySkuNos(final Set<String> skuNos) {
        // The result gets a new list but the same item objects, so editing a returned item also
        // edits it here.
        final VoucherEvent copy = VoucherEvent.builder().tradeNo(this.tradeNo).build();
        final List<VoucherEventItem> filteredEventItems = Lists.newArrayList();
        copy.setEventItems(filteredEventItems);

        // An empty filter set or no items yields an empty list, never null.
        if (CollectionUtils2.isEmpty(skuNos) || CollectionUtils2.isEmpty(eventItems)) {
            return copy;
        }

        for (VoucherEventItem voucherEventItem : eventItems) {
            if (skuNos.contains(voucherEventItem.getSkuNo())) {
                filteredEventItems.add(voucherEventItem);
            }
        }
        return copy;
    }

}
