/*
 * 内容审核请求：业务方信息（业务线、应用标识）与待审核内容
 */
package com.sankuai.ng.business.common.sensitive.bean;

/**
 * Both parts stay null until their setters run; as there are no getters, only reflection-based
 * encoding reads them.
 */
public class SensitiveCheckReq {

    private BusinessInfoBean businessInfo;

    private AuditContentBean auditContent;

    public void setBusinessInfo(BusinessInfoBean businessInfo) {
        this.businessInfo = businessInfo;
    }

    public void setAuditContent(AuditContentBean auditContent) {
        this.auditContent = auditContent;
    }

    /**
     * Static nested, so it is created on its own without an outer request.
     */
    public static class BusinessInfoBean {

        /**
         * Defaults to 0 until set.
         */
        private int businessLine;

        private String octoAppkey;

        public void setBusinessLine(int businessLine) {
            this.businessLine = businessLine;
        }

        public void setOctoAppkey(String octoAppkey) {
            this.octoAppkey = octoAppkey;
        }
    }
}
