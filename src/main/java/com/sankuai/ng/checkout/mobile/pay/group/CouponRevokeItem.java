/*
 * Holds one coupon's display and state data for the result list, built from either a
 * CouponPayRevoke or an order PayResult through the Builder. GroupResultAdapter reads the public
 * fields directly and also writes sortOrder while sorting. The string fields start as empty
 * strings, but the builder setters overwrite them with whatever is passed, including null.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayRevoke;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.PayResult;

public class CouponRevokeItem {

    private static final String TAG = "GroupResultViewItemVO";

    /**
     * 团购券码
     */
    public String couponCode = "";
    /**
     * 结算价
     */
    public String dealValue = "";
    /**
     * 撤销原因
     */
    public String reason = "";

    /**
     * Compared against OrderPayStatusEnum status values to pick the row label and its sort rank.
     */
    public int payStatus;

    /**
     * A null, empty or "MS_PLAT" value suppresses the revoke conflict hint in the adapter.
     */
    public String revokeSource;

    public String revokeSourceDesc;

    public long revokeTime;

    /**
     * Rank written by the adapter before sorting; it stays 0 until then.
     */
    public int sortOrder;

    /**
     * Read only for refunding rows, where true adds a query hint.
     */
    public boolean paid;

    /**
     * The three cash coupon types make the price visible. fromPayResult stores the literal 1 or 2
     * here instead of the source type.
     */
    public int payDetailType;

    /**
     * 券加密编码
     */
    public String encryptedCode;
    /**
     * 流水号
     */
    public String payNo;

    /**
     * A null argument yields a blank item with empty strings and a zero status and type. Otherwise
     * every source field is copied, with dealValue formatted through MoneyUtils.format, and paid
     * stays false.
     */
    public static CouponRevokeItem fromCouponPayRevoke(@NonNull CouponPayRevoke couponPayRevoke) {
        return couponPayRevoke == null ? new CouponRevokeItem() :
                new Builder()
                        .setCouponCode(couponPayRevoke.getCouponCode())
                        .setReason(couponPayRevoke.getReason())
                        .setDealValue(MoneyUtils.format(couponPayRevoke.getDealValue()))
                        .setPayDetailType(couponPayRevoke.getPayDetailType())
                        .setPayStatus(couponPayRevoke.getPayStatus())
                        .setRevokeTime(couponPayRevoke.getRevokeTime())
                        .setRevokeSource(couponPayRevoke.getRevokeSource())
                        .setRevokeSourceDesc(couponPayRevoke.getRevokeSourceDesc())
                        .setEncryptedCode(couponPayRevoke.getEncryptedCode())
                        .setPayNo(couponPayRevoke.getPayNo())
                        .build();
    }

    /**
     * A null input is logged and yields a blank item. Cash coupon types map to payDetailType 1 and
     * all others to 2. Both paths set paid to true and leave reason, revokeSource,
     * revokeSourceDesc and revokeTime at their defaults.
     */
    public static CouponRevokeItem fromPayResult(PayResult to) {
        if (to == null) {
            Logger2.e(TAG, "createVoWithPayResult: to == null");
            return new CouponRevokeItem();
        }
        if (to.payDetailType == PayDetailTypeEnum.COUPON_CASH.getType() || to.payDetailType == PayDetailTypeEnum.KOUBEI_CASH.getType() || to.payDetailType == PayDetailTypeEnum.DOUYIN_CASH.getType()) {
            return new Builder()
                    .setCouponCode(to.couponCode)
                    .setPayDetailType(1)
                    .setPayStatus(to.status)
                    .setPaid(true)
                    .setDealValue(MoneyUtils.format(to.dealValue))
                    .setEncryptedCode(to.encryptedCode)
                    .setPayNo(to.payNo).build();
        }
        return new Builder()
                .setCouponCode(to.couponCode)
                .setPayDetailType(2)
                .setPayStatus(to.status)
                .setPaid(true)
                .setDealValue(MoneyUtils.format(to.dealValue))
                .setEncryptedCode(to.encryptedCode)
                .setPayNo(to.payNo).build();
    }

    /**
     * Wraps a single instance. Each setter mutates it and build returns that same object, so
     * setters called after build still change the returned item, and one builder never produces
     * two separate items.
     */
    public static class Builder {

        private CouponRevokeItem item = new CouponRevokeItem();

        @NonNull
        public Builder setCouponCode(String couponCode) {
            item.couponCode = couponCode;
            return this;
        }

        @NonNull
        public Builder setDealValue(String dealValue) {
            item.dealValue = dealValue;
            return this;
        }

        @NonNull
        public Builder setPayDetailType(int payDetailType) {
            item.payDetailType = payDetailType;
            return this;
        }

        @NonNull
        public Builder setReason(String reason) {
            item.reason = reason;
            return this;
        }

        public Builder setPayStatus(int payStatus) {
            item.payStatus = payStatus;
            return this;
        }

        public Builder setRevokeTime(long revokeTime) {
            item.revokeTime = revokeTime;
            return this;
        }

        @NonNull
        public Builder setRevokeSource(String revokeSource) {
            item.revokeSource = revokeSource;
            return this;
        }

        @NonNull
        public Builder setRevokeSourceDesc(String revokeSourceDesc) {
            item.revokeSourceDesc = revokeSourceDesc;
            return this;
        }

        /**
         * The Boolean is unboxed into a primitive field, so passing null here throws
         * NullPointerException.
         */
        @NonNull
        public Builder setPaid(Boolean paid) {
            item.paid = paid;
            return this;
        }

        public Builder setEncryptedCode(String encryptedCode) {
            item.encryptedCode = encryptedCode;
            return this;
        }

        public Builder setPayNo(String payNo) {
            item.payNo = payNo;
            return this;
        }

        public CouponRevokeItem build() {
            return item;
        }
    }
}
