/*
 * 敏感词检查的结果：是否通过、是否因超时而放行、不通过时给用户的提示
 */
package com.sankuai.ng.business.common.sensitive.bean;

public class SensitiveCheckResult {

    private boolean success;

    private boolean timeOut;

    /**
     * Null unless setErrInfo is called.
     */
    private String errInfo;

    /**
     * Returns the success flag; the builder's setSuccess is the only way to set it.
     */
    public boolean isPass() {
        return success;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public String getErrInfo() {
        return errInfo;
    }

    /**
     * Wraps one result and build returns that same object, so setters called after build still
     * change it and repeated builds return one instance.
     */
    public static class Builder {
        private final SensitiveCheckResult result = new SensitiveCheckResult();

        public Builder setSuccess(boolean success) {
            result.success = success;
            return this;
        }

        public Builder setTimeOut(boolean timeOut) {
            result.timeOut = timeOut;
            return this;
        }

        public Builder setErrInfo(String errInfo) {
            result.errInfo = errInfo;
            return this;
        }

        public SensitiveCheckResult build() {
            return result;
        }
    }
}
