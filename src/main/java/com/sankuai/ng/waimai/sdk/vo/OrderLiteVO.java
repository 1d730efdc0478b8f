package com.sankuai.ng.waimai.sdk.vo;

import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;
import com.sankuai.ng.waimai.sdk.constant.WmBusinessTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPayTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;

import io.reactivex.annotations.Nullable;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 订单展示模型
 */
@EqualsAndHashCode
@Builder
@ToString
public final class OrderLiteVO {

    /**
     * These are compile-time int constants, so code compiled against them copies the values 1 and
     * 2 instead of reading this class. No field here refers to them.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    /**
     * 是否隐藏订单核心数据
     */
    public boolean hideCoreInfo;

    /**
     * 是否已勾选
     */
    public boolean checked;

    /**
     * 订单平台
     */
    public WmPlatformTypeEnum platform;

    /**
     * 订单 ID
     */
    public String orderId;

    /**
     * 外卖平台订单 ID
     */
    public String wmOrderId;

    /**
     * 外卖平台订单 ID
     */
    public String wmViewOrderId;

    /**
     * 日订单号
     */
    public String daySeq;

    /**
     * 送达时间
     */
    public String deliveryTime;

    /**
     * 订单状态
     */
    public WmStatusEnum status;

    /**
     * 订单配送状态
     */
    public WmShippingStatusEnum shippingStatus;

    /**
     * 订单出餐状态
     */
    public WmPreparationStatusEnum preparationStatus;

    /**
     * 状态文本说明
     */
    public String displayStatus;

    /**
     * 状态变化时间
     */
    public long statusTime;

    /**
     * 支付方式
     */
    public WmPayTypeEnum payType;

    /**
     * 原价
     */
    public String originalPrice;

    /**
     * 订单业务类型
     */
    public WmBusinessTypeEnum businessType;

    /**
     * 收件人名字
     */
    public String recipientName;

    /**
     * 收件人电话
     */
    public String recipientPhone;

    /**
     * 收件人地址
     */
    public String recipientAddress;

    /**
     * 待办消息时间
     */
    public long todoMessageTime;

    /**
     * 待办消息送达时间
     */
    public String todoMessageDeliveryTime;

    /**
     * 是否已催单
     */
    public boolean reminded;

    /**
     * 是否大额订单
     */
    public boolean bigOrder;

    /**
     * 接单失败原因
     */
    @Nullable
    public String acceptFailedReason;

    /**
     * 订单场景
     */
    public Integer kcScene;

    /**
     * 商品组
     */
    public WmOrderDetailV2TO.ItemGroup item;

    /**
     * 中止订单信息
     */
    @Nullable
    public WmOrderDetailV2TO.AbortingGroup aborting;

    /**
     * 下单时间
     */
    public String placeTime;

    /**
     * 下单时间毫秒
     */
    public long placeTimeMillis;

    /**
     * 取货码
     */
    public String pickCode;

    /**
     * 服务商类型
     */
    public int serviceProvider;
}
