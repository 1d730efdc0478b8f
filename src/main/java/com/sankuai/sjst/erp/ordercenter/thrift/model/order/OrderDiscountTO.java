/*
 * Carries one discount applied to an order as a Swift-annotated Thrift struct of seventeen
 * optional properties. It covers what the discount targets, how and of what kind it was applied,
 * its amount and text, a status and UUID, audit values, and a member coupon payment id. Numbered
 * getters fix the wire ids 1 to 17. Matching unnumbered setters let the codec fill a new instance
 * after building it with the implicit no-argument constructor. Every value is a nullable wrapper
 * or String that is passed through unchanged. The documented code ranges are descriptions only; no
 * setter checks them.
 */
package com.sankuai.sjst.erp.ordercenter.thrift.model.order;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.ToString;

/**
 * All field documentation except tradeNo's sits in this one type-level list. The list's order is
 * not the Thrift id order: detail is listed sixth but encoded as id 4. The rule strings give the
 * expected codes for target, mode and status.
 */
@ToString
@ThriftStruct
@TypeDoc(
        description = "订单详情-优惠信息模型\n" +
                "参考：https://docs.example/page/131986404",
        fields = {
                @FieldDoc(
                        description = "优惠对象",
                        name = "target",
                        rule = "0-无、1-订单、2-商品",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "优惠方式",
                        name = "mode",
                        rule = "1-自定义，2-促销活动，3-会员权益，4-优惠券，5-支付优惠",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "优惠类型，参考：https://docs.example/page/131986404",
                        name = "type",
                        extensions = @ExtensionDoc(
                                name = "参考",
                                format = "URL",
                                content = "https://docs.example/page/131986404"
                        ),
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "优惠描述",
                        name = "discountInfo",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "优惠金额",
                        name = "discountAmount",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "优惠详情",
                        name = "detail",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "创建时间",
                        name = "createdTime",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "创建人",
                        name = "creator",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "最后修改时间",
                        name = "modifyTime",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "最后修改人",
                        name = "modifier",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "同步时间",
                        name = "syncTime",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "原因",
                        name = "reason",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "状态",
                        name = "status",
                        rule = "1-暂存、2-下单、3-核销中、4-已失效",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "优惠流水UUID",
                        name = "discountNo",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "详情版本",
                        name = "detailVersion",
                        requiredness = Requiredness.OPTIONAL
                ),
                @FieldDoc(
                        description = "扩展信息",
                        name = "extra",
                        requiredness = Requiredness.OPTIONAL
                )
        })
public class OrderDiscountTO {
    /**
     * 优惠对象
     */
    private Integer target;
    /**
     * 优惠方式
     */
    private Integer mode;
    /**
     * 优惠类型
     */
    private Integer type;
    /**
     * 优惠详情
     */
    private String detail;
    /**
     * 优惠金额
     */
    private Long discountAmount;
    /**
     * 优惠描述
     */
    private String discountInfo;
    /**
     * 流水UUID
     */
    private String discountNo;
    /**
     * 原因
     */
    private String reason;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 创建时间
     */
    private Long createdTime;
    /**
     * 创建人
     */
    private Integer creator;
    /**
     * 最后修改时间
     */
    private Long modifyTime;
    /**
     * 最后修改人
     */
    private Integer modifier;
    /**
     * 同步时间
     */
    private Long syncTime;
    /**
     * 详情版本
     */
    private Integer detailVersion;
    /**
     * 扩展信息
     */
    private String extra;

    /** 会员优惠券支付ID **/
    @FieldDoc(
            description = "会员优惠券支付ID",
            name = "tradeNo",
            requiredness = Requiredness.OPTIONAL
    )
    private String tradeNo;

    // target is id 1, documented as 0 for none, 1 for the order, 2 for an item. Any Integer,
    // including values outside that set, is stored as given.
    @ThriftField(value = 1, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getTarget() {
        return target;
    }

    // Unnumbered setters get their ids from the same-named getters, so renaming one side alone
    // loses the pairing.
    @ThriftField
    public void setTarget(Integer target) {
        this.target = target;
    }

    // mode is id 2, documented as 1 custom, 2 promotion, 3 member benefit, 4 coupon, 5 payment
    // discount. Unlike target, it has no documented 0.
    @ThriftField(value = 2, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getMode() {
        return mode;
    }

    @ThriftField
    public void setMode(Integer mode) {
        this.mode = mode;
    }

    // type is id 3; its code list is documented outside this struct and nothing here restricts it.
    @ThriftField(value = 3, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getType() {
        return type;
    }

    @ThriftField
    public void setType(Integer type) {
        this.type = type;
    }

    // detail is id 4, a free string. detailVersion (id 15) travels beside it as a separate
    // Integer, and no code here links the two.
    @ThriftField(value = 4, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getDetail() {
        return detail;
    }

    @ThriftField
    public void setDetail(String detail) {
        this.detail = detail;
    }

    // discountAmount is a nullable Long with no sign or unit check. When the peer omits it, it
    // arrives as null, so callers must null-check before unboxing it into arithmetic, or a
    // NullPointerException follows.
    @ThriftField(value = 5, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getDiscountAmount() {
        return discountAmount;
    }

    @ThriftField
    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    @ThriftField(value = 6, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getDiscountInfo() {
        return discountInfo;
    }

    @ThriftField
    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    // discountNo (id 7) is documented as the discount record's UUID; uniqueness is not enforced
    // here.
    @ThriftField(value = 7, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getDiscountNo() {
        return discountNo;
    }

    @ThriftField
    public void setDiscountNo(String discountNo) {
        this.discountNo = discountNo;
    }

    @ThriftField(value = 8, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getReason() {
        return reason;
    }

    @ThriftField
    public void setReason(String reason) {
        this.reason = reason;
    }

    // status is id 9, documented as 1 held, 2 ordered, 3 being redeemed, 4 expired. No transition
    // order between these is enforced.
    @ThriftField(value = 9, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getStatus() {
        return status;
    }

    @ThriftField
    public void setStatus(Integer status) {
        this.status = status;
    }

    // Ids 10 to 14 form the audit block: createdTime, creator, modifyTime, modifier and syncTime.
    // Times are Long and people are Integer ids.
    @ThriftField(value = 10, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getCreatedTime() {
        return createdTime;
    }

    @ThriftField
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    @ThriftField(value = 11, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getCreator() {
        return creator;
    }

    @ThriftField
    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    @ThriftField(value = 12, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getModifyTime() {
        return modifyTime;
    }

    @ThriftField
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @ThriftField(value = 13, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getModifier() {
        return modifier;
    }

    @ThriftField
    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    @ThriftField(value = 14, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Long getSyncTime() {
        return syncTime;
    }

    @ThriftField
    public void setSyncTime(Long syncTime) {
        this.syncTime = syncTime;
    }

    @ThriftField(value = 15, requiredness = ThriftField.Requiredness.OPTIONAL)
    public Integer getDetailVersion() {
        return detailVersion;
    }

    @ThriftField
    public void setDetailVersion(Integer detailVersion) {
        this.detailVersion = detailVersion;
    }

    // extra (id 16) is an opaque string; nothing here parses or validates its format.
    @ThriftField(value = 16, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getExtra() {
        return extra;
    }

    @ThriftField
    public void setExtra(String extra) {
        this.extra = extra;
    }

    // tradeNo has the highest id, 17, and is documented by its own field-level FieldDoc rather
    // than in the type-level list. A new property would take 18.
    @ThriftField(value = 17, requiredness = ThriftField.Requiredness.OPTIONAL)
    public String getTradeNo() {
        return tradeNo;
    }

    @ThriftField
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
