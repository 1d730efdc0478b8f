/*
 * 订单支付的 extra（JSON）读写：团购券、会员储值、线上与线下支付各自在 extra 里带的字段，键名同本地服务的
 * OrderPayExtraFields。extra 为空或不是合法 JSON 时解析得 null。
 */
package com.sankuai.ng.deal.data.sdk.transfer;

import com.sankuai.ng.commonutils.JsonUtils;

/**
 * The three parse methods differ only in their target class; parseExtra yields the online-pay
 * holder. OfflinePayExtra has no parser here.
 */
public final class OrderPayExtraHelper {

    private OrderPayExtraHelper() {
    }

    public static CouponExtra parseCouponExtra(String extra) {
        return JsonUtils.fromJson(extra, CouponExtra.class);
    }

    public static MemberPayExtra parseMemberPayExtra(String extra) {
        return JsonUtils.fromJson(extra, MemberPayExtra.class);
    }

    public static OnlinePayExtra parseExtra(String extra) {
        return JsonUtils.fromJson(extra, OnlinePayExtra.class);
    }

    /** 团购券支付：券码、券名、团购项目 id、加密券码 */
    public static class CouponExtra {
        /**
         * CouponExtra has getters only, so its values come from parsing an extra and are never set
         * by code in this class.
         */
        private String couponCode;
        private String dealTitle;
        private String couponDealId;
        private String encryptedCode;

        public String getCouponCode() {
            return couponCode;
        }

        public String getDealTitle() {
            return dealTitle;
        }

        public String getCouponDealId() {
            return couponDealId;
        }

        public String getEncryptedCode() {
            return encryptedCode;
        }
    }

    /** 会员储值支付：本金与赠送金额（分） */
    public static class MemberPayExtra {
        /**
         * Both amounts are longs, and like CouponExtra this class is read-only and filled by
         * parsing.
         */
        private long depositMoney;
        private long giftMoney;

        public long getDepositMoney() {
            return depositMoney;
        }

        public long getGiftMoney() {
            return giftMoney;
        }
    }

    /** 线上支付：支付方式的一级编码 */
    public static class OnlinePayExtra {
        /**
         * This is the only holder with both a getter and a setter, so it can be filled in by code
         * as well as parsed.
         */
        private String firstLevelCode;

        public String getFirstLevelCode() {
            return firstLevelCode;
        }

        public void setFirstLevelCode(String firstLevelCode) {
            this.firstLevelCode = firstLevelCode;
        }
    }

    /** 线下（记账）支付：能否找零、支付方式编码类型 */
    public static class OfflinePayExtra {
        /**
         * This class has setters only, so it is filled in to write an extra and is never read back
         * through this class.
         */
        private boolean canChange;
        private int typeCode;

        public void setCanChange(boolean canChange) {
            this.canChange = canChange;
        }

        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }
    }
}
