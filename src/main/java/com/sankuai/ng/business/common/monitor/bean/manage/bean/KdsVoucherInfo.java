/*
 * Carries a KDS voucher monitoring event: a work mode and a voucher type on top of the common
 * business fields. KdsVoucherInfoBuilder keeps every value in its own fields and only creates and
 * fills a new KdsVoucherInfo inside build. build also stamps the SMART_KDS_VOUCHER module type,
 * report type 1, the current time and the expand flag. toMap emits only the two local fields; the
 * shared fields are reached separately, as toString shows by also calling toCommonBusinessMap.
 */
package com.sankuai.ng.business.common.monitor.bean.manage.bean;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.ManageModuleEnum;
import com.sankuai.ng.common.time.TimeManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Has an implicit public constructor, so unlike GroupCouponInfo it can also be made and filled
 * without the builder; module type, event time and expand then keep whatever the base class starts
 * with.
 */
public class KdsVoucherInfo extends CommonBusinessInfo {

    private int workMode;

    private int voucherType;

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    @Override
    public Map<String, Object> toMap() {
        // Both ints are 0 when never set, so the two keys are always present.
        Map<String, Object> map = new HashMap<>();
        map.put("work_mode", workMode);
        map.put("voucher_type", voucherType);
        return map;
    }

    @Override
    public String toString() {
        // Builds its text by calling many base-class getters plus toMap, toCommonBusinessMap and
        // checkAvailable, so every call runs those methods again.
        final StringBuilder sb = new StringBuilder("KdsVoucherInfo{");
        sb.append("workMode=").append(workMode);
        sb.append(", voucherType=").append(voucherType);
        sb.append(", isExpand=").append(isExpand);
        sb.append(", toMap=").append(toMap());
        sb.append(", toMap=").append(toMap());
        sb.append(", toCommonBusinessMap=").append(toCommonBusinessMap());
        sb.append(", uniqueKey='").append(getUniqueKey()).append('\'');
        sb.append(", checkAvailable=").append(checkAvailable());
        sb.append(", dataId='").append(getDataId()).append('\'');
        sb.append(", moduleType=").append(getModuleType());
        sb.append(", orderId='").append(getOrderId()).append('\'');
        sb.append(", traceId='").append(getTraceId()).append('\'');
        sb.append(", previousTraceId='").append(getPreviousTraceId()).append('\'');
        sb.append(", nextTraceId='").append(getNextTraceId()).append('\'');
        sb.append(", seqId='").append(getSeqId()).append('\'');
        sb.append(", action='").append(getAction()).append('\'');
        sb.append(", eventTime=").append(getEventTime());
        sb.append(", costTime=").append(getCostTime());
        sb.append(", result=").append(isResult());
        sb.append(", errMsg='").append(getErrMsg()).append('\'');
        sb.append(", desc='").append(getDesc()).append('\'');
        sb.append(", context=").append(getContext());
        sb.append(", expand=").append(isExpand());
        sb.append(", netType='").append(getNetType()).append('\'');
        sb.append(", businessId='").append(getBusinessId()).append('\'');
        sb.append(", wmOrderId='").append(getWmOrderId()).append('\'');
        sb.append(", result=").append(getResult());
        sb.append(", reportType=").append(getReportType());
        sb.append(", monitorType=").append(getMonitorType());
        sb.append('}');
        return sb.toString();
    }

    /**
     * Unlike the GroupCouponInfo builder, values wait in these fields and each build makes a fresh
     * object, so one builder can produce several independent instances. Fields never set pass
     * through as 0 or null.
     */
    public static final class KdsVoucherInfoBuilder {
        private int workMode;
        private int voucherType;
        private String businessId;
        private String action;

        private String orderId;
        private long costTime;

        private int result;
        private String errMsg;
        private String desc;
        private Map<String, Object> context;

        private KdsVoucherInfoBuilder() {
        }

        /**
         * Only entry point, since the builder's constructor is private.
         */
        public static KdsVoucherInfoBuilder aKdsVoucherInfo() {
            return new KdsVoucherInfoBuilder();
        }

        public KdsVoucherInfoBuilder withWorkMode(int workMode) {
            this.workMode = workMode;
            return this;
        }

        public KdsVoucherInfoBuilder withVoucherType(int voucherType) {
            this.voucherType = voucherType;
            return this;
        }

        public KdsVoucherInfoBuilder withBusinessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        public KdsVoucherInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public KdsVoucherInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public KdsVoucherInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public KdsVoucherInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public KdsVoucherInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public KdsVoucherInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public KdsVoucherInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * The event time is always the moment build runs, not when the with calls were made.
         * Module type, report type and expand are set here and cannot be changed through the
         * builder.
         */
        public KdsVoucherInfo build() {
            KdsVoucherInfo kdsVoucherInfo = new KdsVoucherInfo();
            kdsVoucherInfo.setModuleType(ManageModuleEnum.SMART_KDS_VOUCHER.getType());
            kdsVoucherInfo.setWorkMode(workMode);
            kdsVoucherInfo.setVoucherType(voucherType);
            kdsVoucherInfo.setBusinessId(businessId);
            kdsVoucherInfo.setAction(action);
            kdsVoucherInfo.setOrderId(orderId);
            kdsVoucherInfo.setCostTime(costTime);
            kdsVoucherInfo.setResult(result);
            kdsVoucherInfo.setErrMsg(errMsg);
            kdsVoucherInfo.setDesc(desc);
            kdsVoucherInfo.setContext(context);
            kdsVoucherInfo.setReportType(1);
            kdsVoucherInfo.setEventTime(TimeManager.getInstance().currentTimeMillis());
            // Writes the inherited field directly rather than through a setter; objects from both
            // builders end with expand set to true.
            kdsVoucherInfo.isExpand = true;
            return kdsVoucherInfo;
        }
    }
}
