/*
 * Converts an order-list page transfer object into an OrderPageVo: the page metadata goes through
 * mapPage and the order list through OrderLiteMapper.toVoList, and both are assembled with the VO
 * builder.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.waimai.sdk.api.bean.result.OrderPageTO;
import com.sankuai.ng.waimai.sdk.vo.OrderPageVo;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * 订单列表转换
 */
public final class PageMapper {
    private static final String logTag = "WM_LOG_PageMapper";

    private PageMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    @NonNull
    public static OrderPageVo mapOrderPage(@NonNull OrderPageTO orderPage) {
        return OrderPageVo.builder()
                .page(mapPage(orderPage.page))
                .orders(OrderLiteMapper.toVoList(orderPage.orders))
                .build();
    }

    @NonNull
    private static OrderPageVo.PageInfo mapPage(@Nullable OrderPageTO.PageTO page) {
        if (page == null) {
            Logger2.e(logTag, "OrderPageTO.PageTO is null");
            // A missing page block is logged and replaced by defaults: page 1, page size 10, zero
            // items and zero pages, so callers always get non-null page info.
            return OrderPageVo.PageInfo.builder().pageNo(1).pageSize(10).totalCount(0).totalPageSize(0).build();
        }
        return OrderPageVo.PageInfo.builder()
                .pageNo(page.pageNo)
                .pageSize(page.pageSize)
                .totalCount(page.totalCount)
                .totalPageSize(page.totalPageSize)
                .build();
    }
}
