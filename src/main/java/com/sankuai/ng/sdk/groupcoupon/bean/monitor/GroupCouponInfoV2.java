/*
 * Collects group coupon monitoring data and flattens it into a map for reporting. The data is
 * seven per-status lists of coupon codes, each entry with a result code, plus order type, coupon
 * type, channel, pay method and coupon count. Instances come only from the nested builder: its add
 * methods append detail entries through the live list getters, and its with methods set scalar
 * fields here or on the CommonBusinessInfo base. build trims the paid and cancel lists when all
 * lists together exceed 200 entries, stamps module type, report type, event time and the expand
 * flag, then returns the builder's own instance. toMap serializes each list separately and nests
 * them under pay_list beside the scalar fields.
 */
package com.sankuai.ng.sdk.groupcoupon.bean.monitor;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.ManageModuleEnum;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupCouponInfoV2 extends CommonBusinessInfo {

    /**
     * Scalar fields default to 0 and go into toMap as 0 when the builder never sets them; only
     * orderType has a getter, so the others are read only by toMap.
     */
    private int orderType = 0;
    private int groupCouponType = 0;
    private int channel = 0;
    private int payMethod = 0;
    private long couponsCount = 0;

    /**
     * Private so that instances come only from GroupCouponInfoV2Builder, which creates one in its
     * constructor and fills it in place.
     */
    private GroupCouponInfoV2() {
    }

    /**
     * The list getters hand out the live lists, not copies; the builder appends through them and
     * checkListLength clears and refills them, so anyone holding a returned list sees those
     * changes.
     */
    public List<GroupCouponInfoV2Detail> getUnPaidList() {
        return unPaidList;
    }

    public List<GroupCouponInfoV2Detail> getPaidList() {
        return paidList;
    }

    public List<GroupCouponInfoV2Detail> getCancelList() {
        return cancelList;
    }

    public List<GroupCouponInfoV2Detail> getPayingList() {
        return payingList;
    }

    public List<GroupCouponInfoV2Detail> getReFundingList() {
        return reFundingList;
    }

    public List<GroupCouponInfoV2Detail> getPayFailList() {
        return payFailList;
    }

    public List<GroupCouponInfoV2Detail> getRefundFailList() {
        return refundFailList;
    }

    /**
     * All seven status lists start empty and are never reassigned, so toMap and the size sum in
     * checkListLength need no null checks.
     */
    private List<GroupCouponInfoV2Detail> unPaidList = new ArrayList<>();

    //已支付
    private List<GroupCouponInfoV2Detail> paidList = new ArrayList<>();
    //已作废
    private List<GroupCouponInfoV2Detail> cancelList = new ArrayList<>();
    //支付中
    private List<GroupCouponInfoV2Detail> payingList = new ArrayList<>();
    //退款中
    private List<GroupCouponInfoV2Detail> reFundingList = new ArrayList<>();
    //支付失败
    private List<GroupCouponInfoV2Detail> payFailList = new ArrayList<>();
    //退款失败
    private List<GroupCouponInfoV2Detail> refundFailList = new ArrayList<>();

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setGroupCouponType(int groupCouponType) {
        this.groupCouponType = groupCouponType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setCouponsCount(long couponsCount) {
        this.couponsCount = couponsCount;
    }

    public static final class GroupCouponInfoV2Builder {

        /**
         * The single instance under construction; build returns this same object, so builder calls
         * made after build keep changing it, and a second build call runs trimming on it again.
         */
        GroupCouponInfoV2 groupCouponBuriedPointInfo;

        private GroupCouponInfoV2Builder() {
            groupCouponBuriedPointInfo = new GroupCouponInfoV2();
        }

        public static GroupCouponInfoV2.GroupCouponInfoV2Builder aGroupCouponInfo() {
            return new GroupCouponInfoV2.GroupCouponInfoV2Builder();
        }

        /**
         * Single-entry adders store the caller's result code with the coupon code; duplicates are
         * not checked, so adding the same code twice gives two entries.
         */
        public GroupCouponInfoV2.GroupCouponInfoV2Builder addUnPaidList(String couponCode, int result) {
            groupCouponBuriedPointInfo.getUnPaidList().add(new GroupCouponInfoV2Detail(result, couponCode));
            return this;
        }

        /**
         * Bulk adders store every code with result 0; this one iterates the collection directly,
         * so a null collection throws NullPointerException, while an empty one adds nothing.
         */
        public GroupCouponInfoV2.GroupCouponInfoV2Builder addUnPaidListAll(Collection<String> unPaidList) {
            for (String couponCode : unPaidList) {
                groupCouponBuriedPointInfo.getUnPaidList().add(new GroupCouponInfoV2Detail(0, couponCode));
            }
            return this;
        }

        /**
         * Paid entries keep the caller's result; paidList is the first list checkListLength cuts
         * once the combined total passes 200.
         */
        public GroupCouponInfoV2.GroupCouponInfoV2Builder addPaidList(String couponCode, int result) {
            groupCouponBuriedPointInfo.getPaidList().add(new GroupCouponInfoV2Detail(result, couponCode));
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder addPaidListAll(Collection<String> paidList) {
            if (CollectionUtils2.isEmpty(paidList)) {
                return this;
            }
            for (String couponCode : paidList) {
                groupCouponBuriedPointInfo.getPaidList().add(new GroupCouponInfoV2Detail(0, couponCode));
            }
            return this;
        }

        /**
         * Cancel entries keep the caller's result; cancelList is cut only after paidList has been
         * emptied by checkListLength.
         */
        public GroupCouponInfoV2.GroupCouponInfoV2Builder addCancelList(String couponCode, int result) {
            groupCouponBuriedPointInfo.getCancelList().add(new GroupCouponInfoV2Detail(result, couponCode));
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder addCancelListAll(Collection<String> cancelList) {
            for (String couponCode : cancelList) {
                groupCouponBuriedPointInfo.getCancelList().add(new GroupCouponInfoV2Detail(0, couponCode));
            }
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder addPayingList(String couponCode, int result) {
            groupCouponBuriedPointInfo.getPayingList().add(new GroupCouponInfoV2Detail(result, couponCode));
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder addPayingListAll(Collection<String> payingList) {
            for (String couponCode : payingList) {
                groupCouponBuriedPointInfo.getPayingList().add(new GroupCouponInfoV2Detail(0, couponCode));
            }
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder addReFundingList(String couponCode, int result) {
            groupCouponBuriedPointInfo.getReFundingList().add(new GroupCouponInfoV2Detail(result, couponCode));
            return this;
        }

        /**
         * Refunding codes go into reFundingList with result 0; as with the other unguarded bulk
         * adders, a null collection throws NullPointerException.
         */
        public GroupCouponInfoV2.GroupCouponInfoV2Builder addReFundingLitsAll(Collection<String> reFundingLits) {
            for (String couponCode : reFundingLits) {
                groupCouponBuriedPointInfo.getReFundingList().add(new GroupCouponInfoV2Detail(0, couponCode));
            }
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder addPayFailList(String couponCode, int result) {
            groupCouponBuriedPointInfo.getPayFailList().add(new GroupCouponInfoV2Detail(result, couponCode));
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder addPayFailListAll(Collection<String> payFailLis) {
            if (CollectionUtils2.isEmpty(payFailLis)) {
                return this;
            }
            for (String couponCode : payFailLis) {
                groupCouponBuriedPointInfo.getPayFailList().add(new GroupCouponInfoV2Detail(0, couponCode));
            }
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder addRefundFailList(String couponCode, int result) {
            groupCouponBuriedPointInfo.getRefundFailList().add(new GroupCouponInfoV2Detail(result, couponCode));
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder addRefundFailListAll(Collection<String> refundFailList) {
            for (String couponCode : refundFailList) {
                groupCouponBuriedPointInfo.getRefundFailList().add(new GroupCouponInfoV2Detail(0, couponCode));
            }
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withOrderType(int orderType) {
            groupCouponBuriedPointInfo.setOrderType(orderType);
            return this;
        }

        /**
         * Order id, business id, action, cost time, result, error message, description and context
         * are stored on the CommonBusinessInfo base through its setters, not in fields of this
         * class.
         */
        public GroupCouponInfoV2.GroupCouponInfoV2Builder withOrderId(String orderId) {
            groupCouponBuriedPointInfo.setOrderId(orderId);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withBusinessId(String businessId) {
            groupCouponBuriedPointInfo.setBusinessId(businessId);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withAction(String action) {
            groupCouponBuriedPointInfo.setAction(action);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withCostTime(long costTime) {
            groupCouponBuriedPointInfo.setCostTime(costTime);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withResult(int result) {
            groupCouponBuriedPointInfo.setResult(result);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withErrMsg(String errMsg) {
            groupCouponBuriedPointInfo.setErrMsg(errMsg);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withDesc(String desc) {
            groupCouponBuriedPointInfo.setDesc(desc);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withGroupCouponType(int groupCouponType) {
            groupCouponBuriedPointInfo.setGroupCouponType(groupCouponType);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withContext(Map<String, Object> context) {
            groupCouponBuriedPointInfo.setContext(context);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withChannel(int channel) {
            groupCouponBuriedPointInfo.setChannel(channel);
            return this;
        }

        public GroupCouponInfoV2.GroupCouponInfoV2Builder withPayMethod(int payMethod) {
            groupCouponBuriedPointInfo.setPayMethod(payMethod);
            return this;
        }

        /**
         * Takes an int and widens it to the long couponsCount field.
         */
        public GroupCouponInfoV2.GroupCouponInfoV2Builder withCouponsCount(int couponsCount) {
            groupCouponBuriedPointInfo.setCouponsCount(couponsCount);
            return this;
        }

        /**
         * Trimming runs before the fixed metadata is stamped; module type from
         * ManageModuleEnum.GROUP_COUPON_MODULE and report type 1 are set on every build,
         * overwriting anything set on the base earlier.
         */
        public GroupCouponInfoV2 build() {
            checkListLength();
            groupCouponBuriedPointInfo.setModuleType(ManageModuleEnum.GROUP_COUPON_MODULE.getType());
            groupCouponBuriedPointInfo.setReportType(1);
            // An event time of -1 is replaced with TimeManager's current time; any other value
            // already on the object is kept unchanged.
            groupCouponBuriedPointInfo.setEventTime(groupCouponBuriedPointInfo.getEventTime() == -1 ? TimeManager.getInstance().currentTimeMillis() : groupCouponBuriedPointInfo.getEventTime());
            groupCouponBuriedPointInfo.setExpand(true);
            return groupCouponBuriedPointInfo;
        }


        // Trims the paid list, then the cancel list, when all lists together hold more than 200 entries.
        private void checkListLength() {
            // Sums all seven status lists; only the amount above 200 counts as excess, and only
            // paidList and cancelList are ever cut.
            int listSize = (groupCouponBuriedPointInfo.cancelList.size()
                    + groupCouponBuriedPointInfo.paidList.size()
                    + groupCouponBuriedPointInfo.payFailList.size()
                    + groupCouponBuriedPointInfo.payingList.size()
                    + groupCouponBuriedPointInfo.refundFailList.size()
                    + groupCouponBuriedPointInfo.unPaidList.size()
                    + groupCouponBuriedPointInfo.reFundingList.size());
            if (listSize > 200) {
                // count is the excess: with 230 entries in total, count is 30, and if paidList
                // holds exactly 30 entries it is cleared, leaving 200.
                int count = listSize - 200;
                if (count == groupCouponBuriedPointInfo.getPaidList().size()) {
                    groupCouponBuriedPointInfo.getPaidList().clear();
                } else if (count < groupCouponBuriedPointInfo.getPaidList().size()) {
                    // A copy is taken first because a subList of the original list would be a view
                    // that the following clear invalidates.
                    List<GroupCouponInfoV2Detail> paidList = new ArrayList<>(groupCouponBuriedPointInfo.getPaidList());
                    groupCouponBuriedPointInfo.getPaidList().clear();
                    groupCouponBuriedPointInfo.getPaidList().addAll(paidList.subList(0, paidList.size() - count));
                } else {
                    // The excess is larger than paidList, so paidList is emptied entirely and
                    // trimming moves on to cancelList; the other five lists are never touched.
                    int paidCount = groupCouponBuriedPointInfo.getPaidList().size();
                    groupCouponBuriedPointInfo.getPaidList().clear();
                    if (count - paidCount == groupCouponBuriedPointInfo.getCancelList().size()) {
                        groupCouponBuriedPointInfo.getCancelList().clear();
                    } else if (count - paidCount < groupCouponBuriedPointInfo.getCancelList().size()) {
                        List<GroupCouponInfoV2Detail> cancelList = new ArrayList<>(groupCouponBuriedPointInfo.getCancelList());
                        groupCouponBuriedPointInfo.getCancelList().clear();
                        groupCouponBuriedPointInfo.getCancelList().addAll(cancelList.subList(0, cancelList.size() - (count - paidCount)));
                    } else {
                        groupCouponBuriedPointInfo.getCancelList().clear();
                    }
                }
            }

        }
    }

    /**
     * One entry per coupon; Gson writes it with the keys result and coupon_code given by the
     * SerializedName annotations.
     */
    public static class GroupCouponInfoV2Detail {

        @SerializedName("result")
        private int result;
        @SerializedName("coupon_code")
        private String couponCode;

        public GroupCouponInfoV2Detail(int result, String couponCode) {
            this.result = result;
            this.couponCode = couponCode;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("GroupCouponInfoDetail{");
            sb.append("result=").append(result);
            sb.append(", couponCode='").append(couponCode).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Builds a fresh map on each call: every status list is converted on its own with
     * GsonUtils.toJson and placed under its own key in payMap, which is nested under
     * pay_list. Base-class values such as order id or action are not put into this map.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> payMap = new HashMap<>();

        payMap.put("un_paid_list", GsonUtils.toJson(unPaidList));
        payMap.put("paid_list", GsonUtils.toJson(paidList));
        payMap.put("cancel_list", GsonUtils.toJson(cancelList));
        payMap.put("paying_list", GsonUtils.toJson(payingList));
        payMap.put("refunding_list", GsonUtils.toJson(reFundingList));
        payMap.put("pay_fail_list", GsonUtils.toJson(payFailList));
        payMap.put("refund_fail_list", GsonUtils.toJson(refundFailList));
        Map<String, Object> map = new HashMap<>();
        map.put("pay_list", payMap);
        // couponsCount goes in boxed as a Long and the other scalars as Integer, including when
        // they were left at their default 0.
        map.put("order_type", orderType);
        map.put("group_coupon_type", groupCouponType);
        map.put("channel", channel);
        map.put("pay_method", payMethod);
        map.put("coupons_count", couponsCount);
        return map;
    }
}
