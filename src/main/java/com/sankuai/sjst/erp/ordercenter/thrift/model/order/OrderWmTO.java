/*
 * Carries the delivery details of an order as a Thrift struct: recipient and rider contact data,
 * shipping type and status, fees and settlement amounts, timestamps and a free-form extra string.
 * The codec reads the 23 values through the annotated getters, which assign field ids 1 to 23 in
 * declaration order, and rebuilds them through the paired setters. All fields are optional boxed
 * types, so null means not sent. Nothing here validates codes, computes totals or parses the extra
 * text.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.ToString;

/**
 * 订单详情-外卖信息模型
 *
 */
@ThriftStruct
@TypeDoc(
        description = "订单详情-外卖信息模型\n" +
                "参考：https://docs.example/page/135741622"
)
@ToString
public class OrderWmTO {
    @FieldDoc(
            description = "收货人",
            name = "recipientName",requiredness = Requiredness.OPTIONAL
    )
    private String recipientName;
    @FieldDoc(
            description = "收货地址",
            name = "recipientAddress",requiredness = Requiredness.OPTIONAL
    )
    private String recipientAddress;
    @FieldDoc(
            description = "收货人电话",
            name = "recipientPhone",requiredness = Requiredness.OPTIONAL
    )
    private String recipientPhone;
    /**
     * Documented as a privacy number and kept apart from recipientPhone; the class stores both and
     * never chooses between them.
     */
    @FieldDoc(
            description = "隐私号",
            name = "secretMobile",requiredness = Requiredness.OPTIONAL
    )
    private String secretMobile;
    /**
     * shippingType and shippingStatus are integer codes whose values are not listed in this class,
     * and any code the sender supplies is stored as is.
     */
    @FieldDoc(
            description = "配送类型",
            name = "shippingType",requiredness = Requiredness.OPTIONAL
    )
    private Integer shippingType;
    @FieldDoc(
            description = "配送状态",
            name = "shippingStatus",requiredness = Requiredness.OPTIONAL
    )
    private Integer shippingStatus;
    @FieldDoc(
            description = "骑手姓名",
            name = "dispatcherName",requiredness = Requiredness.OPTIONAL
    )
    private String dispatcherName;
    @FieldDoc(
            description = "骑手电话",
            name = "dispatcherPhone",requiredness = Requiredness.OPTIONAL
    )
    private String dispatcherPhone;
    /**
     * Documented as the total box fee; like the settlement fields it is a Long with no unit or
     * scale applied here, so both ends must agree on one.
     */
    @FieldDoc(
            description = "餐盒费总价",
            name = "boxFee",requiredness = Requiredness.OPTIONAL
    )
    private Long boxFee;
    /**
     * Documented codes are 0 unknown, 1 the delivery platform and 2 POS; a null value means the
     * field was not sent, which is distinct from 0.
     */
    @FieldDoc(
            description = "接单平台：0-未知 1-外卖平台 2-pos",
            name = "acceptPlatform",requiredness = Requiredness.OPTIONAL
    )
    private Integer acceptPlatform;
    /**
     * Holds the time the merchant accepted the order; like the other Long times, its unit is not
     * set by this class.
     */
    @FieldDoc(
            description = "商家接单时间",
            name = "confirmTime",requiredness = Requiredness.OPTIONAL
    )
    private Long confirmTime;
    /**
     * Documented as the expected settlement income before refunds. For example, a settlement of
     * 5000 with 1200 refunded would be sent as settlement 5000 and finalSettlement 3800.
     */
    @FieldDoc(
            description = "结算价-预计结算收入",
            name = "settlement",requiredness = Requiredness.OPTIONAL
    )
    private Long settlement;
    /**
     * Holds extension data as JSON text, documented to carry invoice data under an invoice object
     * with title, type and taxNo keys, as the rule example shows. The struct passes it on as
     * opaque text, so readers must parse it themselves and cope with null or malformed content.
     */
    @FieldDoc(
            description = "扩展信息（包含发票信息）",
            name = "extra",requiredness = Requiredness.OPTIONAL,
            rule = "{\"invoice\":{\"title\":\"三块\",\"type\":\"企业\",\"taxNo\":\"901838X\"}}"
    )
    private String extra;
    /**
     * These audit fields match those in OrderThirdTO but use other ids and another order: here
     * createdTime is 14, modifyTime 15, creator 16, modifier 17 and syncTime 18, while
     * OrderThirdTO puts creator before modifyTime.
     */
    @FieldDoc(
            description = "创建时间",
            name = "createdTime",requiredness = Requiredness.OPTIONAL
    )
    private Long createdTime;
    @FieldDoc(
            description = "修改时间",
            name = "modifyTime",requiredness = Requiredness.OPTIONAL
    )
    private Long modifyTime;
    @FieldDoc(
            description = "创建人",
            name = "creator",requiredness = Requiredness.OPTIONAL
    )
    private Integer creator;
    @FieldDoc(
            description = "修改人",
            name = "modifier",requiredness = Requiredness.OPTIONAL
    )
    private Integer modifier;
    @FieldDoc(
            description = "同步时间",
            name = "syncTime",requiredness = Requiredness.OPTIONAL
    )
    private Long syncTime;
    @FieldDoc(
            description = "送达时间",
            name = "deliveredTime",requiredness = Requiredness.OPTIONAL
    )
    private Long deliveredTime;
    /**
     * Documented so that 0 means immediate delivery rather than a scheduled time, while null means
     * the field was not sent; consumers must tell the two apart.
     */
    @FieldDoc(
            description = "预定时间，为0代表立即送达",
            name = "bookingTime",requiredness = Requiredness.OPTIONAL
    )
    private Long bookingTime;
    /**
     * This is the only duration field and is documented in seconds, so 1800 stands for an average
     * of thirty minutes; it is an Integer, while the time points are Long.
     */
    @FieldDoc(
            description = "平均送达时间（单位秒）",
            name = "avgSendTime",requiredness = Requiredness.OPTIONAL
    )
    private Integer avgSendTime;
    /**
     * Documented codes are 0 for normal pickup and 1 for pickup at the store; other values and
     * null are not rejected.
     */
    @FieldDoc(
            description = "取餐类型（0，普通取餐，1，到店取餐）",
            name = "pickupType",requiredness = Requiredness.OPTIONAL
    )
    private Integer pickupType;
    /**
     * Documented as settlement minus refunds. Nothing here keeps it in step with settlement, so
     * whoever records a refund must update this value separately.
     */
    @FieldDoc(
            description = "结算价-最终预计结算收入，减去退款的",
            name = "finalSettlement",requiredness = Requiredness.OPTIONAL
    )
    private Long finalSettlement;


    /**
     * @return the recipientName
     */
    @ThriftField(value = 1, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getRecipientName() {
        // Ids on these getters follow field declaration order from 1 to 23, and each id must stay
        // tied to its field because peers decode by id, not by name.
        return recipientName;
    }

    /**
     * @param recipientName the recipientName to set
     */
    @ThriftField
    public void setRecipientName(String recipientName) {
        // The setter's @ThriftField has no id, so the codec matches it to the getter of the same
        // property; getter and setter names must stay paired.
        this.recipientName = recipientName;
    }

    /**
     * @return the recipientAddress
     */
    @ThriftField(value = 2, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getRecipientAddress() {
        return recipientAddress;
    }

    /**
     * @param recipientAddress the recipientAddress to set
     */
    @ThriftField
    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    /**
     * @return the recipientPhone
     */
    @ThriftField(value = 3, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getRecipientPhone() {
        return recipientPhone;
    }

    /**
     * @param recipientPhone the recipientPhone to set
     */
    @ThriftField
    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    /**
     * @return the secretMobile
     */
    @ThriftField(value = 4, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getSecretMobile() {
        return secretMobile;
    }

    /**
     * @param secretMobile the secretMobile to set
     */
    @ThriftField
    public void setSecretMobile(String secretMobile) {
        this.secretMobile = secretMobile;
    }

    /**
     * @return the shippingType
     */
    @ThriftField(value = 5, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getShippingType() {
        return shippingType;
    }

    /**
     * @param shippingType the shippingType to set
     */
    @ThriftField
    public void setShippingType(Integer shippingType) {
        this.shippingType = shippingType;
    }

    /**
     * @return the shippingStatus
     */
    @ThriftField(value = 6, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getShippingStatus() {
        return shippingStatus;
    }

    /**
     * @param shippingStatus the shippingStatus to set
     */
    @ThriftField
    public void setShippingStatus(Integer shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    /**
     * @return the dispatcherName
     */
    @ThriftField(value = 7, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getDispatcherName() {
        return dispatcherName;
    }

    /**
     * @param dispatcherName the dispatcherName to set
     */
    @ThriftField
    public void setDispatcherName(String dispatcherName) {
        this.dispatcherName = dispatcherName;
    }

    /**
     * @return the dispatcherPhone
     */
    @ThriftField(value = 8, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getDispatcherPhone() {
        return dispatcherPhone;
    }

    /**
     * @param dispatcherPhone the dispatcherPhone to set
     */
    @ThriftField
    public void setDispatcherPhone(String dispatcherPhone) {
        this.dispatcherPhone = dispatcherPhone;
    }

    /**
     * @return the boxFee
     */
    @ThriftField(value = 9, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getBoxFee() {
        return boxFee;
    }

    /**
     * @param boxFee the boxFee to set
     */
    @ThriftField
    public void setBoxFee(Long boxFee) {
        this.boxFee = boxFee;
    }

    /**
     * @return the acceptPlatform
     */
    @ThriftField(value = 10, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getAcceptPlatform() {
        return acceptPlatform;
    }

    /**
     * @param acceptPlatform the acceptPlatform to set
     */
    @ThriftField
    public void setAcceptPlatform(Integer acceptPlatform) {
        this.acceptPlatform = acceptPlatform;
    }

    /**
     * @return the confirmTime
     */
    @ThriftField(value = 11, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getConfirmTime() {
        return confirmTime;
    }

    /**
     * @param confirmTime the confirmTime to set
     */
    @ThriftField
    public void setConfirmTime(Long confirmTime) {
        this.confirmTime = confirmTime;
    }

    /**
     * @return the settlement
     */
    @ThriftField(value = 12, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getSettlement() {
        return settlement;
    }

    /**
     * @param settlement the settlement to set
     */
    @ThriftField
    public void setSettlement(Long settlement) {
        this.settlement = settlement;
    }

    /**
     * @return the extra
     */
    @ThriftField(value = 13, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getExtra() {
        // Returns the stored JSON text unchanged; neither get nor set parses or reformats it.
        return extra;
    }

    /**
     * @param extra the extra to set
     */
    @ThriftField
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * @return the createdTime
     */
    @ThriftField(value = 14, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getCreatedTime() {
        return createdTime;
    }

    /**
     * @param createdTime the createdTime to set
     */
    @ThriftField
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * @return the modifyTime
     */
    @ThriftField(value = 15, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getModifyTime() {
        return modifyTime;
    }

    /**
     * @param modifyTime the modifyTime to set
     */
    @ThriftField
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * @return the creator
     */
    @ThriftField(value = 16, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getCreator() {
        return creator;
    }

    /**
     * @param creator the creator to set
     */
    @ThriftField
    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    /**
     * @return the modifier
     */
    @ThriftField(value = 17, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getModifier() {
        return modifier;
    }

    /**
     * @param modifier the modifier to set
     */
    @ThriftField
    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    /**
     * @return the syncTime
     */
    @ThriftField(value = 18, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getSyncTime() {
        return syncTime;
    }

    /**
     * @param syncTime the syncTime to set
     */
    @ThriftField
    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    /**
     * @return the deliveredTime
     */
    @ThriftField(value = 19, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getDeliveredTime() {
        return deliveredTime;
    }

    /**
     * @param deliveredTime the deliveredTime to set
     */
    @ThriftField
    public void setDeliveredTime(Long deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    /**
     * @return the bookingTime
     */
    @ThriftField(value = 20, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getBookingTime() {
        // Returns null when the field was absent and 0 when immediate delivery was sent; unboxing
        // the null into a long throws a NullPointerException.
        return bookingTime;
    }

    /**
     * @param bookingTime the bookingTime to set
     */
    @ThriftField
    public void setBookingTime(Long bookingTime) {
        this.bookingTime = bookingTime;
    }

    /**
     * @return the avgSendTime
     */
    @ThriftField(value = 21, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getAvgSendTime() {
        return avgSendTime;
    }

    /**
     * @param avgSendTime the avgSendTime to set
     */
    @ThriftField
    public void setAvgSendTime(Integer avgSendTime) {
        this.avgSendTime = avgSendTime;
    }

    /**
     * @return the pickupType
     */
    @ThriftField(value = 22, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getPickupType() {
        return pickupType;
    }

    /**
     * @param pickupType the pickupType to set
     */
    @ThriftField
    public void setPickupType(Integer pickupType) {
        this.pickupType = pickupType;
    }

    /**
     * @return the finalSettlement
     */
    @ThriftField(value = 23, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getFinalSettlement() {
        return finalSettlement;
    }

    /**
     * @param finalSettlement the finalSettlement to set
     */
    @ThriftField
    public void setFinalSettlement(Long finalSettlement) {
        // Id 23 is the last one used, so a new field needs 24 or above; because every field is
        // optional, older readers skip it.
        this.finalSettlement = finalSettlement;
    }

}
