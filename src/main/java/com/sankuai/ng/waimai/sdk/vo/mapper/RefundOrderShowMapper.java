/*
 * Maps a refund order display response to a RefundOrderShowVO that holds the order id as text and
 * the goods rows. It is a lazily created singleton, with map2 as the untyped Mapper entry.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmRefundOrderShowTO;
import com.sankuai.ng.waimai.sdk.constant.WmDishItemShowTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.vo.RefundOrderShowVO;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public final class RefundOrderShowMapper implements Mapper {
    private static final String LOG_TAG = "WM_LOG_" + "WmRefundOrderShowMapper";

    @Override
    @Nullable
    public Object map2(@NonNull Object to) {
        // Any other argument type fails here with a ClassCastException.
        return toRefundOrderVO((WmRefundOrderShowTO) to);
    }

    @Nullable
    public RefundOrderShowVO toRefundOrderVO(@NonNull WmRefundOrderShowTO to) {
        // Goods are always built with the SELF_RUN platform type and the REFUND show type,
        // whatever platform the order came from, so rows are shown in refund style.
        return RefundOrderShowVO.builder()
                .orderId(String.valueOf(to.orderId))
                .goods(OrderDetailV2Mapper.ItemMapper.buildItems(WmPlatformTypeEnum.SELF_RUN.type, WmDishItemShowTypeEnum.REFUND, to.item))
                .build();
    }

    private RefundOrderShowMapper() {
    }

    private static class InstanceHolder {
        static final RefundOrderShowMapper INSTANCE = new RefundOrderShowMapper();
    }

    public static RefundOrderShowMapper getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
