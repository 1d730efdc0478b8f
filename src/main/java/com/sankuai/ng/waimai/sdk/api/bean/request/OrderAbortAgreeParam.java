package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.constant.WmAbortTypeEnum;

import io.reactivex.annotations.Nullable;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description 同意退款，请求参数
 */
@ToString
@EqualsAndHashCode
@Keep
@Builder
public class OrderAbortAgreeParam {

    /**
     * 订单ID
     */
    public String orderId;

    /**
     * 退款类型
     */
    public WmAbortTypeEnum abortType;
    /**
     * 同意退款时，是否打退款小票
     */
    @Nullable
    public Boolean printReceipt;

    /**
     * 操作的商品详情列表
     */
    private List<OperateGoodsParam> wmOperateGoodsList;


}
