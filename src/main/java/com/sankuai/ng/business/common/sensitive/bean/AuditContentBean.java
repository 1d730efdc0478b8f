/*
 * 待审核内容：用户 id、文字业务类型与各段文字（类型、名称、内容）
 */
package com.sankuai.ng.business.common.sensitive.bean;

import java.util.List;

/**
 * Setters only, no getters, so outside this class the private fields can be read only through
 * reflection, as a JSON serializer does.
 */
public class AuditContentBean {

    private long userId;

    private int textBizType;

    private List<AuditTextsBean> auditTexts;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setTextBizType(int textBizType) {
        this.textBizType = textBizType;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setAuditTexts(List<AuditTextsBean> auditTexts) {
        this.auditTexts = auditTexts;
    }

    public static class AuditTextsBean {

        private int type;

        private String name;

        private String value;

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
