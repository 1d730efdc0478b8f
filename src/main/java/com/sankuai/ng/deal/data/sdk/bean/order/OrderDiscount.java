/*
 * 订单上的一条优惠（端上领域模型）：优惠单号、优惠大类/子类、活动 id、优惠金额（分）、状态与扩展信息。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

import java.io.Serializable;

/**
 * Holds one discount applied to an order as a mutable serializable bean whose fields are set and
 * read through plain accessors with no validation. The parsed detail field is transient, so Java
 * serialization drops it, and a deserialized copy returns null from both getCampaignDetail and
 * getDetail until it is set again. getSubModeValue and getDiscountType read the same discountType
 * field, and getDetail reads the same field as getCampaignDetail.
 */
public class OrderDiscount implements Serializable {

    /** 优惠单号 */
    private String disCountNo;
    /**
     * Campaign id as a primitive long, so it reads 0 when never set.
     */
    private long campaignId;
    /** 优惠大类 */
    private DiscountMode discountMode;
    /** 优惠子类 */
    private int discountType;
    /** 优惠名称 */
    private String discountInfo;
    /**
     * Display title kept separately from discountInfo; both are free text and stay null unless
     * set.
     */
    private String discountTitle;
    /** 优惠金额（分） */
    private long discountAmount;
    /**
     * Count carried with the discount; a primitive int, so it is 0 when unset and is not
     * range-checked.
     */
    private int discountCount;
    /**
     * Null until set; callers comparing the status need to handle null.
     */
    private OrderDiscountStatusEnum status;
    /** 扩展信息（会员券预核销的交易号等） */
    private OrderDiscountExtra extra;
    /**
     * Free-text reason, null unless set.
     */
    private String reason;
    /**
     * Creation time as a long; the setter stores whatever value the caller passes.
     */
    private long createdTime;
    /** 自定义整单折扣的折扣率（如 85 表示 8.5 折） */
    private int discountRate;
    /** 优惠明细（服务端明细 json 按大类、子类解析而得） */
    private transient AbstractDiscountDetail campaignDetail;

    public String getDisCountNo() {
        return disCountNo;
    }

    public void setDisCountNo(String disCountNo) {
        this.disCountNo = disCountNo;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    public DiscountMode getDiscountMode() {
        return discountMode;
    }

    public void setDiscountMode(DiscountMode discountMode) {
        this.discountMode = discountMode;
    }

    /**
     * Returns the same value as getDiscountType, read from the discountType field.
     */
    public int getSubModeValue() {
        return discountType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getDiscountCount() {
        return discountCount;
    }

    public void setDiscountCount(int discountCount) {
        this.discountCount = discountCount;
    }

    public OrderDiscountStatusEnum getStatus() {
        return status;
    }

    public void setStatus(OrderDiscountStatusEnum status) {
        this.status = status;
    }

    public OrderDiscountExtra getExtra() {
        return extra;
    }

    public void setExtra(OrderDiscountExtra extra) {
        this.extra = extra;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Returns null after Java deserialization, because the field is transient and is not written
     * to the stream.
     */
    public AbstractDiscountDetail getCampaignDetail() {
        return campaignDetail;
    }

    public void setCampaignDetail(AbstractDiscountDetail campaignDetail) {
        this.campaignDetail = campaignDetail;
    }

    /**
     * Reads the same transient field as getCampaignDetail, so the two getters always agree.
     */
    public AbstractDiscountDetail getDetail() {
        return campaignDetail;
    }
}
