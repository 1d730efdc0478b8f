/*
 * 替身（stand-in）：登录中心 SDK 的登录结果，访问 token 与业务帐号
 */
package com.meituan.epassport.base.network.model;

public class TokenBaseModel {
    private String accessToken;
    private int bizAcctId;

    public AccessToken getAccessToken() {
        return new AccessToken(accessToken);
    }

    public BizAcct getBizAcct() {
        return new BizAcct(bizAcctId);
    }

    @Override
    public String toString() {
        return "TokenBaseModel{bizAcctId=" + bizAcctId + "}";
    }

    public static class AccessToken {
        private final String accessToken;

        AccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }

    public static class BizAcct {
        private final int id;

        BizAcct(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
