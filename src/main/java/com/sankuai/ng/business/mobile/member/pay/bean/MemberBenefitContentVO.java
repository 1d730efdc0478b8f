/*
 * Holds the display and selection state of each member-benefit section (member price, discount,
 * campaign, coupons, points, balance) as one view object. A subclass of BaseContentVO models each
 * section and carries the shared show/enable/disable-reason state. Price, discount and campaign
 * each derive an "applied" flag, and points derive "in use" flags, by combining that shared state
 * with their own checked or switch flags. Every section field starts as a fresh non-null instance,
 * so callers normally read a section and mutate it in place. Bit constants name the sections so a
 * set of them can be passed as one int.
 */
package com.sankuai.ng.business.mobile.member.pay.bean;

public class MemberBenefitContentVO {
    /**
     * Each constant is a distinct single bit, so sections combine with OR and test with AND. For
     * example, MEMBER_PRICE | MEMBER_POINTS gives 0x11, and (0x11 & MEMBER_COUPONS) is 0.
     */
    public static final int MEMBER_PRICE = 0x01;
    public static final int MEMBER_DISCOUNT = 0x02;
    public static final int MEMBER_CAMPAIGN = 0x04;
    public static final int MEMBER_COUPONS = 0x08;
    public static final int MEMBER_POINTS = 0x10;
    public static final int MEMBER_BALANCE = 0x20;
    /**
     * OR of all six section bits, giving 0x3F (63). A new section constant must use the next free
     * bit (0x40) and be added here.
     */
    public static final int ALL = MEMBER_PRICE | MEMBER_DISCOUNT | MEMBER_CAMPAIGN | MEMBER_COUPONS | MEMBER_POINTS | MEMBER_BALANCE;

    /**
     * Common state for every section. A new section is visible and enabled by default, with a null
     * disableReason until a caller explains why it is disabled.
     */
    public static class BaseContentVO {
        protected String disableReason;
        protected boolean isShow = true;
        protected boolean isEnable = true;

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public String getDisableReason() {
            return disableReason;
        }

        public void setDisableReason(String disableReason) {
            this.disableReason = disableReason;
        }

        @Override
        public String toString() {
            return "BaseContentVO{" +
                    "disableReason='" + disableReason + '\'' +
                    ", isShow=" + isShow +
                    ", isEnable=" + isEnable +
                    '}';
        }
    }

    /**
     * Member-price section, with a price in long units and a checkbox state. disableIsExpand is
     * only stored and reported here, and nothing in this class reads it.
     */
    public static class MemberPrice extends BaseContentVO {
        private long price;
        private boolean isChecked;
        private boolean disableIsExpand;

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * True only when the section is visible, enabled and checked. isChecked starts false, so a
         * new MemberPrice is not applied until setChecked(true), and hiding or disabling it
         * cancels the applied state without clearing the check.
         */
        public boolean isApplied() {
            return isShow() && isEnable() && isChecked();
        }

        public boolean isDisableIsExpand() {
            return disableIsExpand;
        }

        public void setDisableIsExpand(boolean disableIsExpand) {
            this.disableIsExpand = disableIsExpand;
        }

        @Override
        public String toString() {
            return "MemberPrice{" +
                    "disableReason='" + disableReason + '\'' +
                    ", isShow=" + isShow +
                    ", isEnable=" + isEnable +
                    ", price=" + price +
                    ", isChecked=" + isChecked +
                    ", disableIsExpand=" + disableIsExpand +
                    '}';
        }
    }

    /**
     * Member-discount section. It holds an int discount and a long discountPrice separately, and
     * this class never derives one from the other, so callers must keep them consistent.
     */
    public static class MemberDiscount extends BaseContentVO {
        private int discount;
        private long discountPrice;
        private boolean isChecked;

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public long getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(long discountPrice) {
            this.discountPrice = discountPrice;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        /**
         * Uses the same three-way rule as MemberPrice.isApplied. Visible, enabled and checked must
         * all hold.
         */
        public boolean isApplied() {
            return isShow() && isEnable() && isChecked();
        }

        @Override
        public String toString() {
            return "MemberDiscount{" +
                    "disableReason='" + disableReason + '\'' +
                    ", isShow=" + isShow +
                    ", isEnable=" + isEnable +
                    ", discount=" + discount +
                    ", discountPrice=" + discountPrice +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }

    /**
     * Member-campaign section. Whether the campaign is used in the order can be set but has no
     * getter, so outside code sees it only through isApplied.
     */
    public static class MemberCampaign extends BaseContentVO {
        private String campaignDesc;
        private long amount;
        private boolean isUsedInOrder;

        public String getCampaignDesc() {
            return campaignDesc;
        }

        public void setCampaignDesc(String campaignDesc) {
            this.campaignDesc = campaignDesc;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        /**
         * Needs visibility, enablement and the used-in-order flag. That flag starts false, so a
         * campaign counts as applied only after setUsedInOrder(true).
         */
        public boolean isApplied() {
            return isShow() && isEnable() && isUsedInOrder;
        }

        public void setUsedInOrder(boolean isUsedInOrder) {
            this.isUsedInOrder = isUsedInOrder;
        }

        /**
         * Prints only the shared state and the description, so amount and the used-in-order flag
         * never show in logs.
         */
        @Override
        public String toString() {
            return "MemberCampaign{" +
                    "disableReason='" + disableReason + '\'' +
                    ", isShow=" + isShow +
                    ", isEnable=" + isEnable +
                    ", campaignDesc='" + campaignDesc + '\'' +
                    '}';
        }
    }

    /**
     * Coupon section. Unlike price, discount and campaign, it has no applied check, only a
     * description and a show-more flag.
     */
    public static class MemberCoupons extends BaseContentVO {
        private String desc;
        private boolean showMore;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        @Override
        public String toString() {
            return "MemberCoupons{" +
                    "disableReason='" + disableReason + '\'' +
                    ", isShow=" + isShow +
                    ", isEnable=" + isEnable +
                    ", desc='" + desc + '\'' +
                    ", showMore=" + showMore +
                    '}';
        }
    }

    /**
     * Points section. Whether points are in use depends on the switch being both visible and on,
     * in addition to the shared show and enable state. The point amounts are stored as given, and
     * this class does not check them against each other.
     */
    public static class MemberPoints extends BaseContentVO {
        private String pointDesc;
        //最大抵现积分
        private long totalPoint;
        //可用积分
        private long availablePoint;
        //已抵现积分
        private long usedPoint;
        //积分抵现规则
        private int pointLimitRuleType;
        private boolean isSwitchVisible;
        private boolean isSwitchOn;
        private boolean disableIsExpand;

        public boolean isDisableIsExpand() {
            return disableIsExpand;
        }

        public void setDisableIsExpand(boolean disableIsExpand) {
            this.disableIsExpand = disableIsExpand;
        }

        public String getPointDesc() {
            return pointDesc;
        }

        public void setPointDesc(String pointDesc) {
            this.pointDesc = pointDesc;
        }

        public long getTotalPoint() {
            return totalPoint;
        }

        public void setTotalPoint(long totalPoint) {
            this.totalPoint = totalPoint;
        }

        /**
         * All four flags must hold. isSwitchVisible and isSwitchOn both start false, so a new
         * MemberPoints reports not in use even though it is shown and enabled by default.
         */
        public boolean isUse() {
            return isEnable && isShow && isSwitchOn && isSwitchVisible;
        }

        /**
         * Also requires a positive usedPoint. For example, with the switch on and visible but
         * usedPoint 0, isUse() is true and this returns false.
         */
        public boolean isUseWithValue() {
            return isUse() && usedPoint > 0;
        }

        public boolean isSwitchVisible() {
            return isSwitchVisible;
        }

        public void setSwitchVisible(boolean switchVisible) {
            isSwitchVisible = switchVisible;
        }

        public boolean isSwitchOn() {
            return isSwitchOn;
        }

        public void setSwitchOn(boolean switchOn) {
            isSwitchOn = switchOn;
        }

        public long getAvailablePoint() {
            return availablePoint;
        }

        public void setAvailablePoint(long availablePoint) {
            this.availablePoint = availablePoint;
        }

        public long getUsedPoint() {
            return usedPoint;
        }

        public void setUsedPoint(long usedPoint) {
            this.usedPoint = usedPoint;
        }

        public int getPointLimitRuleType() {
            return pointLimitRuleType;
        }

        public void setPointLimitRuleType(int pointLimitRuleType) {
            this.pointLimitRuleType = pointLimitRuleType;
        }

        @Override
        public String toString() {
            return "MemberPoints{" +
                    "disableReason='" + disableReason + '\'' +
                    ", isShow=" + isShow +
                    ", isEnable=" + isEnable +
                    ", pointDesc='" + pointDesc + '\'' +
                    ", totalPoint=" + totalPoint +
                    ", availablePoint=" + availablePoint +
                    ", usedPoint=" + usedPoint +
                    ", pointLimitRuleType=" + pointLimitRuleType +
                    ", isSwitchVisible=" + isSwitchVisible +
                    ", isSwitchOn=" + isSwitchOn +
                    ", disableIsExpand=" + disableIsExpand +
                    '}';
        }
    }

    /**
     * Balance section, holding total, daily maximum, current use, available amount, a limit flag
     * and the amount still to pay. All are stored as given, and no relation between them is
     * enforced here.
     */
    public static class MemberBalance extends BaseContentVO {
        private boolean showGotoRecharge;
        private long totalBalance;
        private long todayMaxBalance;
        private long currentUsedAmount;
        private long availableBalance;
        private boolean isLimit;//是否抵现额度限制
        private long needPay;//所需支付金额

        public boolean isShowGotoRecharge() {
            return showGotoRecharge;
        }

        /**
         * The only setter in this section that returns the instance, so it can be chained right
         * after construction or retrieval.
         */
        public MemberBalance setShowGotoRecharge(boolean showGotoRecharge) {
            this.showGotoRecharge = showGotoRecharge;
            return this;
        }

        public long getTotalBalance() {
            return totalBalance;
        }

        public void setTotalBalance(long totalBalance) {
            this.totalBalance = totalBalance;
        }

        public long getTodayMaxBalance() {
            return todayMaxBalance;
        }

        public void setTodayMaxBalance(long todayMaxBalance) {
            this.todayMaxBalance = todayMaxBalance;
        }

        public long getCurrentUsedAmount() {
            return currentUsedAmount;
        }

        public void setCurrentUsedAmount(long currentUsedAmount) {
            this.currentUsedAmount = currentUsedAmount;
        }

        public long getAvailableBalance() {
            return availableBalance;
        }

        public void setAvailableBalance(long availableBalance) {
            this.availableBalance = availableBalance;
        }

        public boolean isLimit() {
            return isLimit;
        }

        public void setLimit(boolean limit) {
            isLimit = limit;
        }

        public long getNeedPay() {
            return needPay;
        }

        public void setNeedPay(long needPay) {
            this.needPay = needPay;
        }

        @Override
        public String toString() {
            return "MemberBalance{" +
                    "disableReason='" + disableReason + '\'' +
                    ", isShow=" + isShow +
                    ", isEnable=" + isEnable +
                    ", isLimit=" + isLimit +
                    ", needPay=" + needPay +
                    ", totalBalance=" + totalBalance +
                    ", todayMaxBalance=" + todayMaxBalance +
                    ", currentUsedAmount=" + currentUsedAmount +
                    ", availableBalance=" + availableBalance +
                    '}';
        }
    }

    /**
     * Each section starts non-null, so the getters below return a usable object unless
     * setMemberPrice or setMemberPoints is given null. Discount, campaign, coupons and balance
     * have no setters and can only be changed in place.
     */
    private MemberPrice memberPrice = new MemberPrice();
    private MemberDiscount memberDiscount = new MemberDiscount();
    private MemberCampaign memberCampaign = new MemberCampaign();
    private MemberCoupons memberCoupons = new MemberCoupons();
    private MemberPoints memberPoints = new MemberPoints();
    private MemberBalance memberBalance = new MemberBalance();

    /**
     * Plain flag stored with the benefit content. It defaults to false, and nothing in this class
     * reads it.
     */
    public boolean isUseStubCheckStatus() {
        return isUseStubCheckStatus;
    }

    public void setUseStubCheckStatus(boolean useStubCheckStatus) {
        isUseStubCheckStatus = useStubCheckStatus;
    }

    private boolean isUseStubCheckStatus;

    public MemberPrice getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(MemberPrice memberPrice) {
        this.memberPrice = memberPrice;
    }

    public MemberDiscount getMemberDiscount() {
        return memberDiscount;
    }

    public MemberCampaign getMemberCampaign() {
        return memberCampaign;
    }

    public MemberCoupons getMemberCoupons() {
        return memberCoupons;
    }

    public MemberPoints getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(MemberPoints memberPoints) {
        this.memberPoints = memberPoints;
    }

    public MemberBalance getMemberBalance() {
        return memberBalance;
    }
}
