/*
 * Describes one payment method's configuration: identity and naming, status, many capability
 * flags, the code and form types, a limit range and maximum amount, and nested voucher, system,
 * icon and own-attribute objects. Most boolean fields carry a ConvertField annotation that names a
 * source key with intTrue = 1, while a few plain fields use ConvertField only to give a different
 * key. Values are set through the nested Builder, whose build() returns a new instance made by the
 * copy constructor. They are read through the getters that Lombok's @Getter generates for every
 * field, including the private payMode.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.annotation.ConvertField;

import lombok.Getter;

@Getter
public final class PaymentConfig {
    /**
     * posDisplay starts true and deleted starts false. Because the Builder begins from a new
     * PaymentConfig, a config built without calling setPosDisplay keeps posDisplay true.
     */
    @ConvertField(intTrue = 1, value = "posDisplay")
    boolean posDisplay = true;
    @ConvertField(intTrue = 1, value = "deleted")
    boolean deleted = false;
    /**
     * sequence is boxed, so it stays null when never set rather than defaulting to 0.
     */
    Integer sequence;
    @Deprecated
    String legacyCode;
    String name;
    /**
     * name and shortName are independent strings; neither is derived from the other.
     */
    String shortName;
    String remark;
    String code;
    String subtitle;
    /**
     * status is left null when the builder never sets it; no default state is applied.
     */
    PayConfigStatusEnum status;
    @ConvertField(intTrue = 1, value = "canInvoice")
    boolean canInvoice;
    @ConvertField(intTrue = 1, value = "canRealReceive")
    boolean canRealReceive;
    @ConvertField(intTrue = 1, value = "canRepayment")
    boolean canRepayment;
    @ConvertField(intTrue = 1, value = "canDeposit")
    boolean canDeposit;
    @ConvertField(intTrue = 1, value = "canRisePoints")
    boolean canRisePoints;
    @ConvertField(intTrue = 1, value = "custom")
    boolean custom;
    @ConvertField(intTrue = 1, value = "canGivenBalanceRealReceive")
    boolean canGivenBalanceRealReceive;
    @ConvertField(intTrue = 1, value = "canPointsDeductionRealReceive")
    boolean canPointsDeductionRealReceive;
    @ConvertField(intTrue = 1, value = "couponRealReceiveType")
    boolean couponRealReceiveType;
    @ConvertField(intTrue = 1, value = "dcHelperDisplay")
    boolean dcHelperDisplay;
    /**
     * Enum references such as paymentCodeType and formType stay null until set. The enums' own
     * fallbacks, NONE and PAYMENT, apply only when a caller resolves a code through their
     * getType(int).
     */
    PaymentCodeType paymentCodeType;
    PaymentFormType formType;
    /**
     * This field shares whatever PayValueRange was passed to the builder; no copy is taken here.
     */
    PayValueRange limitRange;
    @ConvertField(intTrue = 1, value = "canReceiveDeposit")
    boolean canReceiveDeposit;
    String attribute1;
    String attribute2;
    String attribute3;
    /**
     * maxAmount is primitive, so an unset maximum reads as 0, not as absent.
     */
    long maxAmount;
    @ConvertField(intTrue = 1, value = "canBuyGiftCard")
    boolean canBuyGiftCard;
    /**
     * The ConvertField value voucherTO differs from the field name, as do systemAttrTO,
     * paymentIconTO and ownPaymentAttrTO below.
     */
    @ConvertField("voucherTO")
    PayDiscountConfig voucherInfo;
    @ConvertField(intTrue = 1, value = "dcHelperMemberRights")
    boolean dcHelperMemberRights;
    /**
     * 支付方式对应的线上线下的类型, 1: 线上, 2: 线下
     */
    private PayModeEnum payMode;
    /**
     * 系统付款方式属性
     */
    @ConvertField("systemAttrTO")
    SystemPaymentAttr systemAttr;

    /**
     * 付款方式图标
     */
    @ConvertField("paymentIconTO")
    PaymentIconConfig paymentIcon;
    /**
     * 自有付款属性
     */
    @ConvertField("ownPaymentAttrTO")
    OwnPaymentAttr ownPaymentAttr;

    /**
     * canManualRecord is a boolean flag. canChange and dcHelperManualRecord below are kept as raw
     * ints with no intTrue mapping, so callers compare their values themselves.
     */
    @ConvertField(intTrue = 1, value = "canManualRecord")
    boolean canManualRecord;
    @ConvertField("canChange")
    int canChange;
    @ConvertField("dcHelperManualRecord")
    int dcHelperManualRecord;

    /**
     * Field initializers still run here, so a blank instance has posDisplay true and deleted
     * false.
     */
    public PaymentConfig() {}

    /**
     * Copies every field by assignment, nested objects included. The copy and the source therefore
     * share the same PayValueRange, PayDiscountConfig, SystemPaymentAttr, PaymentIconConfig and
     * OwnPaymentAttr instances. Any field added to the class must also be copied here, or build()
     * returns it at its default.
     */
    public PaymentConfig(PaymentConfig source) {
        this.sequence = source.sequence;
        this.legacyCode = source.legacyCode;
        this.name = source.name;
        this.shortName = source.shortName;
        this.remark = source.remark;
        this.code = source.code;
        this.subtitle = source.subtitle;
        this.status = source.status;
        this.canInvoice = source.canInvoice;
        this.canRealReceive = source.canRealReceive;
        this.canRepayment = source.canRepayment;
        this.canDeposit = source.canDeposit;
        this.canRisePoints = source.canRisePoints;
        this.custom = source.custom;
        this.canGivenBalanceRealReceive = source.canGivenBalanceRealReceive;
        this.canPointsDeductionRealReceive = source.canPointsDeductionRealReceive;
        this.couponRealReceiveType = source.couponRealReceiveType;
        this.dcHelperDisplay = source.dcHelperDisplay;
        this.paymentCodeType = source.paymentCodeType;
        // These two lines overwrite the true and false initializer defaults with the source's
        // values.
        this.posDisplay = source.posDisplay;
        this.deleted = source.deleted;
        this.formType = source.formType;
        this.limitRange = source.limitRange;
        this.canReceiveDeposit = source.canReceiveDeposit;
        this.attribute1 = source.attribute1;
        this.attribute2 = source.attribute2;
        this.attribute3 = source.attribute3;
        this.maxAmount = source.maxAmount;
        this.canBuyGiftCard = source.canBuyGiftCard;
        this.voucherInfo = source.voucherInfo;
        this.dcHelperMemberRights = source.dcHelperMemberRights;
        this.payMode = source.payMode;
        this.systemAttr = source.systemAttr;
        this.paymentIcon = source.paymentIcon;
        this.ownPaymentAttr = source.ownPaymentAttr;
        this.canManualRecord = source.canManualRecord;
        this.canChange = source.canChange;
        this.dcHelperManualRecord = source.dcHelperManualRecord;
    }

    /**
     * Each setter stores its argument into one working PaymentConfig and returns this for
     * chaining. Nothing is checked, so nulls and any int values pass through.
     */
    public static class Builder {
        private PaymentConfig config = new PaymentConfig();
        public Builder setSequence(Integer sequence) {
            this.config.sequence = sequence;
            return this;
        }

        public Builder setLegacyCode(String legacyCode) {
            this.config.legacyCode = legacyCode;
            return this;
        }

        public Builder setName(String name) {
            this.config.name = name;
            return this;
        }

        public Builder setShortName(String shortName) {
            this.config.shortName = shortName;
            return this;
        }

        public Builder setRemark(String remark) {
            this.config.remark = remark;
            return this;
        }

        public Builder setCode(String code) {
            this.config.code = code;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.config.subtitle = subtitle;
            return this;
        }

        public Builder setStatus(PayConfigStatusEnum status) {
            this.config.status = status;
            return this;
        }

        public Builder setCanInvoice(boolean canInvoice) {
            this.config.canInvoice = canInvoice;
            return this;
        }

        public Builder setCanRealReceive(boolean canRealReceive) {
            this.config.canRealReceive = canRealReceive;
            return this;
        }

        public Builder setCanRepayment(boolean canRepayment) {
            this.config.canRepayment = canRepayment;
            return this;
        }

        public Builder setCanDeposit(boolean canDeposit) {
            this.config.canDeposit = canDeposit;
            return this;
        }

        public Builder setCanRisePoints(boolean canRisePoints) {
            this.config.canRisePoints = canRisePoints;
            return this;
        }

        public Builder setCustom(boolean custom) {
            this.config.custom = custom;
            return this;
        }

        public Builder setCanGivenBalanceRealReceive(boolean canGivenBalanceRealReceive) {
            this.config.canGivenBalanceRealReceive = canGivenBalanceRealReceive;
            return this;
        }

        public Builder setCanPointsDeductionRealReceive(boolean canPointsDeductionRealReceive) {
            this.config.canPointsDeductionRealReceive = canPointsDeductionRealReceive;
            return this;
        }

        public Builder setCouponRealReceiveType(boolean couponRealReceiveType) {
            this.config.couponRealReceiveType = couponRealReceiveType;
            return this;
        }

        public Builder setDcHelperDisplay(boolean dcHelperDisplay) {
            this.config.dcHelperDisplay = dcHelperDisplay;
            return this;
        }

        /**
         * A numeric code can be resolved first with PaymentCodeType.getType(int), which returns
         * NONE for unknown codes such as 8.
         */
        public Builder setPaymentCodeType(PaymentCodeType paymentCodeType) {
            this.config.paymentCodeType = paymentCodeType;
            return this;
        }

        /**
         * Only a call to this setter changes posDisplay from its true default.
         */
        public Builder setPosDisplay(boolean posDisplay) {
            this.config.posDisplay = posDisplay;
            return this;
        }

        public Builder setDeleted(boolean deleted) {
            this.config.deleted = deleted;
            return this;
        }

        public Builder setFormType(PaymentFormType formType) {
            this.config.formType = formType;
            return this;
        }

        /**
         * The range is stored as given, not copied.
         */
        public Builder setLimitRange(PayValueRange limitRange) {
            this.config.limitRange = limitRange;
            return this;
        }

        public Builder setCanReceiveDeposit(boolean canReceiveDeposit) {
            this.config.canReceiveDeposit = canReceiveDeposit;
            return this;
        }

        public Builder setAttribute1(String attribute1) {
            this.config.attribute1 = attribute1;
            return this;
        }

        public Builder setAttribute2(String attribute2) {
            this.config.attribute2 = attribute2;
            return this;
        }

        public Builder setAttribute3(String attribute3) {
            this.config.attribute3 = attribute3;
            return this;
        }

        public Builder setMaxAmount(long maxAmount) {
            this.config.maxAmount = maxAmount;
            return this;
        }

        public Builder setCanBuyGiftCard(boolean canBuyGiftCard) {
            this.config.canBuyGiftCard = canBuyGiftCard;
            return this;
        }

        /**
         * voucherInfo is held by reference, like the other nested objects.
         */
        public Builder setVoucherInfo(PayDiscountConfig voucherInfo) {
            this.config.voucherInfo = voucherInfo;
            return this;
        }

        public Builder setDcHelperMemberRights(boolean dcHelperMemberRights) {
            this.config.dcHelperMemberRights = dcHelperMemberRights;
            return this;
        }

        /**
         * PayModeEnum.getType(int) can resolve a numeric code for this setter; it maps unknown
         * codes to OFFLINE.
         */
        public Builder setPayMode(PayModeEnum payMode) {
            this.config.payMode = payMode;
            return this;
        }

        public Builder setSystemAttr(SystemPaymentAttr systemAttr) {
            this.config.systemAttr = systemAttr;
            return this;
        }

        public Builder setPaymentIcon(PaymentIconConfig paymentIcon) {
            this.config.paymentIcon = paymentIcon;
            return this;
        }

        public Builder setOwnPaymentAttr(OwnPaymentAttr ownPaymentAttr) {
            this.config.ownPaymentAttr = ownPaymentAttr;
            return this;
        }

        public Builder setCanManualRecord(boolean canManualRecord) {
            this.config.canManualRecord = canManualRecord;
            return this;
        }

        /**
         * Stores the int as it is; no 0 or 1 check is applied.
         */
        public Builder setCanChange(int canChange) {
            this.config.canChange = canChange;
            return this;
        }

        /**
         * This setter handles its raw int the same way as setCanChange.
         */
        public Builder setDcHelperManualRecord(int dcHelperManualRecord) {
            this.config.dcHelperManualRecord = dcHelperManualRecord;
            return this;

        }

        /**
         * Returns a fresh copy of the working config, so one builder can produce several configs
         * and later setter calls leave earlier ones unchanged. Nested objects remain shared.
         */
        public PaymentConfig build() {
            return new PaymentConfig(this.config);
        }
    }

}
