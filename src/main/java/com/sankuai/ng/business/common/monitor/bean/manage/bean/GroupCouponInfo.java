/*
 * Collects the coupon codes touched by one group-coupon operation, sorted into seven lists by
 * payment state, and turns them into a map for a monitoring report. The nested builder is the only
 * way to get an instance. Its add methods append GroupCouponInfoDetail entries through the live
 * list getters, and its with methods fill this class's fields and the base class's fields. build
 * then caps the combined list size, stamps module, report type, event time and the expand flag,
 * and returns the object. toMap later nests the seven lists, each passed through
 * MonitorGsonUtils.toJson, under pay_list beside the three int fields.
 */
package com.sankuai.ng.business.common.monitor.bean.manage.bean;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.ManageModuleEnum;
import com.sankuai.ng.business.common.monitor.bean.utls.MonitorGsonUtils;
import com.sankuai.ng.common.time.TimeManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order type, coupon type and channel start at 0 and stay 0 unless a setter or the matching
 * builder method is called, so toMap always writes a number for each of them.
 */
public final class GroupCouponInfo extends CommonBusinessInfo {


    /**
     * 订单类型
     */
    private int orderType = 0;

    /**
     * 券码类型
     */
    private int groupCouponType = 0;

    /**
     * 支付渠道
     */
    private int channel = 0;

    //未支付
    private List<GroupCouponInfoDetail> unPaidList = new ArrayList<>();
    // 支付成功
    private List<GroupCouponInfoDetail> paidList = new ArrayList<>();
    // 取消
    private List<GroupCouponInfoDetail> cancelList = new ArrayList<>();
    // 支付中
    private List<GroupCouponInfoDetail> payingList = new ArrayList<>();
    // 退款中
    private List<GroupCouponInfoDetail> reFundingList = new ArrayList<>();
    // 支付失败
    private List<GroupCouponInfoDetail> payFailList = new ArrayList<>();
    //退款失败
    private List<GroupCouponInfoDetail> refundFailList = new ArrayList<>();


    /**
     * Private, so instances come only from GroupCouponInfoBuilder, which creates exactly one per
     * builder.
     */
    private GroupCouponInfo(){

    }

    /**
     * The getters hand out the live lists, not copies. The builder appends through them, and any
     * caller holding a list can change what toMap later reports.
     */
    public List<GroupCouponInfoDetail> getUnPaidList() {
        return unPaidList;
    }

    public List<GroupCouponInfoDetail> getPaidList() {
        return paidList;
    }

    public List<GroupCouponInfoDetail> getCancelList() {
        return cancelList;
    }

    public List<GroupCouponInfoDetail> getPayingList() {
        return payingList;
    }

    public List<GroupCouponInfoDetail> getReFundingList() {
        return reFundingList;
    }

    public List<GroupCouponInfoDetail> getPayFailList() {
        return payFailList;
    }

    public List<GroupCouponInfoDetail> getRefundFailList() {
        return refundFailList;
    }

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

    @Override
    public Map<String, Object> toMap() {
        // Raw map type. Each value is whatever MonitorGsonUtils.toJson returns for that list.
        // Empty lists are still written, so all seven keys are always present.
        Map payMap = new HashMap<String, Object>();
        payMap.put("un_paid_list", MonitorGsonUtils.toJson(unPaidList));
        payMap.put("paid_list", MonitorGsonUtils.toJson(paidList));
        payMap.put("cancel_list", MonitorGsonUtils.toJson(cancelList));
        payMap.put("paying_list", MonitorGsonUtils.toJson(payingList));
        payMap.put("refunding_list", MonitorGsonUtils.toJson(reFundingList));
        payMap.put("pay_fail_list", MonitorGsonUtils.toJson(payFailList));
        payMap.put("refund_fail_list", MonitorGsonUtils.toJson(refundFailList));

        // The status lists sit under one nested pay_list entry, while order_type,
        // group_coupon_type and channel go at the top level; base-class fields are not added here.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("pay_list", payMap);
        resultMap.put("order_type", orderType);
        resultMap.put("group_coupon_type", groupCouponType);
        resultMap.put("channel", channel);
        return resultMap;
    }

    /**
     * Wraps a single GroupCouponInfo created in the constructor. Every add and with call writes
     * into it directly, and build returns that same object, so later calls on the builder, or a
     * second build, change the instance already handed out.
     */
    public static final class GroupCouponInfoBuilder {
        private GroupCouponInfo groupCouponInfo;

        private GroupCouponInfoBuilder() {
            groupCouponInfo = new GroupCouponInfo();
        }

        /**
         * Only entry point, since the builder's constructor is private.
         */
        public static GroupCouponInfoBuilder aGroupCouponInfo() {
            return new GroupCouponInfoBuilder();
        }

        /**
         * Appends one entry with the caller's result code; nothing checks for duplicates, so a
         * code added twice is listed twice.
         */
        public GroupCouponInfoBuilder addUnPaidList(String couponCode,int result) {
            this.groupCouponInfo.getUnPaidList().add(new GroupCouponInfoDetail(result,couponCode));
            return this;
        }

        /**
         * Bulk form: every code gets result 0. An empty collection adds nothing, and a null one
         * throws NullPointerException from the for-each loop.
         */
        public GroupCouponInfoBuilder addUnPaidListAll(Collection<String> couponCodes){

            for (String couponCode:couponCodes){
                this.groupCouponInfo.getUnPaidList().add(new GroupCouponInfoDetail(0,couponCode));

            }

            return this;
        }

        public GroupCouponInfoBuilder addPaidList(String couponCode,int result) {
            this.groupCouponInfo.getPaidList().add(new GroupCouponInfoDetail(result,couponCode));
            return this;
        }

        public GroupCouponInfoBuilder addPaidListAll(Collection<String> couponCodes){

            for (String couponCode:couponCodes){
                this.groupCouponInfo.getPaidList().add(new GroupCouponInfoDetail(0,couponCode));

            }

            return this;
        }

        public GroupCouponInfoBuilder addCancelList(String couponCode,int result) {
            this.groupCouponInfo.getCancelList().add(new GroupCouponInfoDetail(result,couponCode));
            return this;
        }

        public GroupCouponInfoBuilder addCancelListAll(Collection<String> couponCodes){

            for (String couponCode:couponCodes){
                this.groupCouponInfo.getCancelList().add(new GroupCouponInfoDetail(0,couponCode));

            }

            return this;
        }
        public GroupCouponInfoBuilder addPayingList(String couponCode,int result) {
            this.groupCouponInfo.getPayingList().add(new GroupCouponInfoDetail(result,couponCode));
            return this;
        }

        public GroupCouponInfoBuilder addPayingListAll(Collection<String> couponCodes){

            for (String couponCode:couponCodes){
                this.groupCouponInfo.getPayingList().add(new GroupCouponInfoDetail(0,couponCode));

            }

            return this;
        }

        public GroupCouponInfoBuilder addReFundingList(String couponCode,int result) {
            this.groupCouponInfo.getReFundingList().add(new GroupCouponInfoDetail(result,couponCode));
            return this;
        }

        public GroupCouponInfoBuilder addReFundingLitsAll(Collection<String> couponCodes){

            for (String couponCode:couponCodes){
                this.groupCouponInfo.getReFundingList().add(new GroupCouponInfoDetail(0,couponCode));

            }

            return this;
        }

        public GroupCouponInfoBuilder addPayFailList(String couponCode,int result) {
            this.groupCouponInfo.getPayFailList().add(new GroupCouponInfoDetail(result,couponCode));
            return this;
        }

        public GroupCouponInfoBuilder addPayFailListAll(Collection<String> couponCodes){

            for (String couponCode:couponCodes){
                this.groupCouponInfo.getPayFailList().add(new GroupCouponInfoDetail(0,couponCode));

            }

            return this;
        }

        public GroupCouponInfoBuilder addRefundFailList(String couponCode,int result) {
            this.groupCouponInfo.getRefundFailList().add(new GroupCouponInfoDetail(result,couponCode));
            return this;
        }

        public GroupCouponInfoBuilder addRefundFailListAll(Collection<String> couponCodes){

            for (String couponCode:couponCodes){
                this.groupCouponInfo.getRefundFailList().add(new GroupCouponInfoDetail(0,couponCode));

            }

            return this;
        }



        public GroupCouponInfoBuilder withOrderType(int orderType) {
            groupCouponInfo.setOrderType(orderType);
            return this;
        }

        /**
         * These with methods write fields held by CommonBusinessInfo through its setters, so they
         * share that class's rules for the values.
         */
        public GroupCouponInfoBuilder withOrderId(String orderId) {
            groupCouponInfo.setOrderId(orderId);
            return this;
        }

        public GroupCouponInfoBuilder withBusinessId(String businessId) {
            groupCouponInfo.setBusinessId(businessId);
            return this;
        }

        public GroupCouponInfoBuilder withAction(String action) {
            groupCouponInfo.setAction(action);
            return this;
        }

        public GroupCouponInfoBuilder withCostTime(long costTime) {
            groupCouponInfo.setCostTime(costTime);
            return this;
        }

        public GroupCouponInfoBuilder withResult(int result) {
            groupCouponInfo.setResult(result);
            return this;
        }

        public GroupCouponInfoBuilder withErrMsg(String errMsg) {
            groupCouponInfo.setErrMsg(errMsg);
            return this;
        }

        public GroupCouponInfoBuilder withDesc(String desc) {
            groupCouponInfo.setDesc(desc);
            return this;
        }

        public GroupCouponInfoBuilder withGroupCouponType(int groupCouponType) {
            groupCouponInfo.setGroupCouponType(groupCouponType);
            return this;
        }

        public GroupCouponInfoBuilder withContext(Map<String, Object> context) {
            groupCouponInfo.setContext(context);
            return this;
        }

        public GroupCouponInfoBuilder withChannel(int channel) {
            groupCouponInfo.setChannel(channel);
            return this;
        }

        /**
         * Trims the lists first, so every add call must come before build. It then sets the module
         * type to GROUP_COUPON_MODULE, report type 1 and expand true, overwriting anything set
         * earlier.
         */
        public GroupCouponInfo build() {

            //检查是否超长，若超长的话，丢弃部分券码数据
            checkListLength();

            groupCouponInfo.setModuleType(ManageModuleEnum.GROUP_COUPON_MODULE.getType());

            groupCouponInfo.setReportType(1);
            // An event time already on the object is kept, and only the value -1 is replaced by
            // TimeManager's current time. No builder method sets the event time, so the outcome
            // depends on the value the base class starts with.
            groupCouponInfo.setEventTime(groupCouponInfo.getEventTime() == -1 ? TimeManager.getInstance().currentTimeMillis() : groupCouponInfo.getEventTime());
            groupCouponInfo.setExpand(true);

            return groupCouponInfo;
        }

        /**
         * 检查是否超长（超过200条），若超长的话，先丢弃支付成功的券，再丢弃取消的券
         */
        private void checkListLength(){
            // Total entries across all seven lists, e.g. 150 paid + 60 cancel + 10 unpaid = 220.
            int num=groupCouponInfo.cancelList.size()+groupCouponInfo.paidList.size()+
                    groupCouponInfo.payFailList.size()+groupCouponInfo.payingList.size()+
                    groupCouponInfo.refundFailList.size()+groupCouponInfo.unPaidList.size()+
                    groupCouponInfo.reFundingList.size();
            // At 200 or fewer entries nothing is touched; above that, num becomes the excess, e.g.
            // 220 gives 20.
            if (num>200){
                //丢弃数据
                num=num-200;
                // When the excess equals the paid count exactly, the paid list is emptied and
                // nothing else changes; e.g. 20 paid in a total of 220 leaves 200 entries.
                if (num==groupCouponInfo.getPaidList().size()) {
                    groupCouponInfo.getPaidList().clear();
                }else if (num<groupCouponInfo.getPaidList().size()){

                    // subList returns a view backed by the list it came from, so the entries are
                    // copied out before the original is cleared; clearing first would break the
                    // view that addAll reads.
                    List<GroupCouponInfoDetail> tmpPaidList=new ArrayList<>(groupCouponInfo.getPaidList());
                    groupCouponInfo.getPaidList().clear();
                    groupCouponInfo.getPaidList().addAll(tmpPaidList.subList(0,tmpPaidList.size()-num));

                }else {

                    // The paid count is read before clearing, because the cancel-list branches
                    // below compare against it.
                    int paidNum=groupCouponInfo.getPaidList().size();
                    groupCouponInfo.getPaidList().clear();

                    if (num-paidNum==groupCouponInfo.getCancelList().size()) {
                        groupCouponInfo.getCancelList().clear();
                    }else if (num-paidNum<groupCouponInfo.getCancelList().size()){

                        // Copied before clearing for the same reason as the paid list above.
                        List<GroupCouponInfoDetail> tmpCancelList=new ArrayList<>(groupCouponInfo.getCancelList());
                        groupCouponInfo.getCancelList().clear();
                        groupCouponInfo.getCancelList().addAll(tmpCancelList.subList(0,tmpCancelList.size()-(num-paidNum)));

                    }else {

                        groupCouponInfo.getCancelList().clear();

                    }


                }
            }
        }

    }

    /**
     * One coupon code with an int result. The SerializedName annotations fix the JSON keys as
     * result and coupon_code when Gson serializes the lists.
     */
    public static class GroupCouponInfoDetail{
        @SerializedName("result")
        private int result;
        /**
         * 券码
         */
        @SerializedName("coupon_code")
        private String couponCode;



        /**
         * Takes the result first and the code second, while the builder's add methods take the
         * code first and swap the order when calling this.
         */
        public GroupCouponInfoDetail(int result, String couponCode){
            this.result=result;
            this.couponCode=couponCode;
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


}
