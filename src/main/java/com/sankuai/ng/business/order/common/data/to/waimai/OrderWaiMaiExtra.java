/*
 * Holds the takeout-specific part of an order: recipient, shipping and dispatcher details, fees
 * and timestamps. It also keeps the raw extra JSON string alongside its parsed
 * OrderWaiMaiExtraExtra bean. setExtra parses the string as soon as it is set. getExtraBean parses
 * it again on first read whenever the bean is still null, and OrderWaiMaiDetail depends on this
 * for its refund, tip and invoice answers. Most getters hand back boxed values as they are, nulls
 * included.
 */
package com.sankuai.ng.business.order.common.data.to.waimai;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.JsonUtils;

/**
 * 外卖信息额外数据
 */
@Keep
public class OrderWaiMaiExtra {
    private String recipientName;
    private String recipientAddress;
    /**
     * The only boxed field whose getter replaces null with a default.
     */
    private Long receivablePoi;
    private String shippingTypeName;
    private String recipientPhone;
    private String secretMobile;
    private Integer shippingType;
    private Integer shippingStatus;
    private String dispatcherName;
    private String dispatcherPhone;
    private Integer favorites;
    private Integer poiFirstOrder;
    /**
     * Raw JSON for the nested extra data; it has no getter and is read only through the parsing
     * into extraBean.
     */
    private String extra;
    /**
     * Parsed form of extra, filled in by setExtra, by the first getExtraBean call, or set directly
     * by setExtraBean.
     */
    private OrderWaiMaiExtraExtra extraBean;
    private Long boxFee;
    private Integer acceptPlatform;
    /**
     * Boxed, so it may stay null; OrderWaiMaiDetail.getTakeOrderTime unboxes it into a long.
     */
    private Long confirmTime;
    private Long settlement;
    private Long createdTime;
    private Long modifyTime;
    private Integer creator;
    private Integer modifier;
    private Long syncTime;
    private Long deliveredTime;
    private Integer avgSendTime;
    private Integer pickupType;
    private Long bookingTime;
    private Long finalSettlement;

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    /**
     * Gives 0L for an unset value, so callers can add it without a null check, unlike boxFee or
     * settlement.
     */
    public Long getReceivablePoi() {
        return receivablePoi == null ? 0L : receivablePoi;
    }

    public void setReceivablePoi(Long receivablePoi) {
        this.receivablePoi = receivablePoi;
    }

    public String getShippingTypeName() {
        return shippingTypeName;
    }

    public void setShippingTypeName(String shippingTypeName) {
        this.shippingTypeName = shippingTypeName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getSecretMobile() {
        return secretMobile;
    }

    public void setSecretMobile(String secretMobile) {
        this.secretMobile = secretMobile;
    }

    public Integer getShippingType() {
        return shippingType;
    }

    public void setShippingType(Integer shippingType) {
        this.shippingType = shippingType;
    }

    public Integer getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(Integer shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getDispatcherName() {
        return dispatcherName;
    }

    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    public Integer getFavorites() {
        return favorites;
    }

    public void setFavorites(Integer favorites) {
        this.favorites = favorites;
    }

    public Integer getPoiFirstOrder() {
        return poiFirstOrder;
    }

    public void setPoiFirstOrder(Integer poiFirstOrder) {
        this.poiFirstOrder = poiFirstOrder;
    }

    public String getDispatcherPhone() {
        return dispatcherPhone;
    }

    public void setDispatcherPhone(String dispatcherPhone) {
        this.dispatcherPhone = dispatcherPhone;
    }

    public Long getBoxFee() {
        return boxFee;
    }

    public void setBoxFee(Long boxFee) {
        this.boxFee = boxFee;
    }

    public Integer getAcceptPlatform() {
        return acceptPlatform;
    }

    public void setAcceptPlatform(Integer acceptPlatform) {
        this.acceptPlatform = acceptPlatform;
    }

    public Long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(Long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public Long getSettlement() {
        return settlement;
    }

    public void setSettlement(Long settlement) {
        this.settlement = settlement;
    }

    /**
     * Parses at once so the bean always matches the string that was just set. Setting a new string
     * replaces any bean given earlier through setExtraBean.
     */
    public void setExtra(String extra) {
        this.extra = extra;
        this.extraBean = JsonUtils.fromJson(extra, OrderWaiMaiExtraExtra.class);
        // Logs both the raw string and the parsed bean under the business_order tag, which shows
        // how each extra value was read.
        Logger2.info("business_order","外卖订单extra："+extra+" 外卖订单extraBean："+extraBean);
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Integer getModifier() {
        return modifier;
    }

    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    public Long getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    public Long getDeliveredTime() {
        return deliveredTime;
    }

    public void setDeliveredTime(Long deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public Integer getAvgSendTime() {
        return avgSendTime;
    }

    public void setAvgSendTime(Integer avgSendTime) {
        this.avgSendTime = avgSendTime;
    }

    public Integer getPickupType() {
        return pickupType;
    }

    public void setPickupType(Integer pickupType) {
        this.pickupType = pickupType;
    }

    public Long getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(Long bookingTime) {
        this.bookingTime = bookingTime;
    }

    /**
     * Parses lazily so that an object whose bean was never filled in still gets one on first read.
     * If parsing gives null, every later call parses and logs again.
     */
    public OrderWaiMaiExtraExtra getExtraBean() {
        if (extraBean == null) {
            extraBean = JsonUtils.fromJson(extra, OrderWaiMaiExtraExtra.class);
            Logger2.info("business_order","外卖订单extra："+extra+" 外卖订单extraBean："+extraBean);
        }
        return extraBean;
    }

    /**
     * Replaces the bean without touching extra, so the two can then describe different data.
     */
    public void setExtraBean(OrderWaiMaiExtraExtra extraBean) {
        this.extraBean = extraBean;
    }

    public Long getFinalSettlement() {
        return finalSettlement;
    }

    public void setFinalSettlement(Long finalSettlement) {
        this.finalSettlement = finalSettlement;
    }


}
