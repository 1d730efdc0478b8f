/*
 * Converts a V2 order page into an OrderPageVo, copying the page counters and turning each order
 * detail into an OrderLiteVO. mapOrders runs an RxJava pipeline whose steps are the INSTANCE
 * classes OrderDetailToOrderVoMapper, OrderErrorRecovery and OrderVoFilter, which call back into
 * toOrderVo, onMapOrdersError and hasOrderId here. blockingGet runs it synchronously, so map
 * returns a finished list.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderPageV2TO;
import com.sankuai.ng.waimai.sdk.vo.OrderLiteVO;
import com.sankuai.ng.waimai.sdk.vo.OrderPageVo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * 订单列表转换
 */
public final class PageV2Mapper implements Mapper<WmOrderPageV2TO<WmOrderDetailV2TO>, OrderPageVo> {
    private static final String logTag = "WM_LOG_PageV2Mapper";

    @NonNull
    @Override
    public OrderPageVo map(@NonNull WmOrderPageV2TO<WmOrderDetailV2TO> orderPage) {
        // Field names differ from the VO: totalItemCount feeds totalCount and totalPageCount feeds
        // totalPageSize.
        return OrderPageVo.builder()
                .page(OrderPageVo.PageInfo.builder().pageNo(orderPage.pageNo)
                        .pageSize(orderPage.pageSize)
                        .totalCount(orderPage.totalItemCount)
                        .totalPageSize(orderPage.totalPageCount)
                        .build())
                .orders(mapOrders(orderPage.pageData))
                .build();
    }

    @NonNull
    static List<OrderLiteVO> mapOrders(@Nullable List<WmOrderDetailV2TO> orders) {
        if (com.sankuai.ng.commonutils.CollectionUtils2.isEmpty(orders)) {
            return Collections.emptyList();
        }
        // If a conversion throws, onErrorResumeNext ends the source and emits one id-less
        // placeholder, which the filter removes; for orders A, B, C with B throwing, the result
        // holds only A.
        return (List<OrderLiteVO>) Observable.fromIterable(orders)
                .map(OrderDetailToOrderVoMapper.INSTANCE)
                .onErrorResumeNext(OrderErrorRecovery.INSTANCE)
                .filter(OrderVoFilter.INSTANCE)
                .toList()
                .blockingGet();
    }

    /**
     * Delegates to the shared OrderDetailVoMapper instance; an exception thrown here is what sends
     * the pipeline into onMapOrdersError.
     */
    static OrderLiteVO toOrderVo(WmOrderDetailV2TO order) throws Exception {
        return OrderDetailVoMapper.getInstance().buildOrderVo(order);
    }

    static ObservableSource<OrderLiteVO> onMapOrdersError(Throwable e) throws Exception {
        Logger2.e(logTag, "mapOrders onErrorResumeNext,", e);
        // 出错时返回空订单占位，随后被 hasOrderId 过滤
        return Observable.just(OrderLiteVO.builder().build());
    }

    /**
     * Any converted order lacking an orderId is dropped here too, not only the error placeholder.
     */
    static boolean hasOrderId(OrderLiteVO vo) throws Exception {
        return vo.orderId != null;
    }

    private PageV2Mapper() {}

    /**
     * InstanceHolder is initialised by class loading on the first getInstance call, giving a
     * single instance without explicit locking.
     */
    public static PageV2Mapper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final PageV2Mapper INSTANCE = new PageV2Mapper();
    }
}
