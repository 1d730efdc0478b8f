/*
 * 本地服务登录链路的监控记录：首次登录、登录设备、在线/离线登录、设备号和商户号，
 * 加上通用业务字段（耗时、上下文等由登录埋点切面填写）。1 表示是，2 表示否。
 */
package com.sankuai.ng.business.common.monitor.bean.manage.bean;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginInfo extends CommonBusinessInfo {

    /**
     * 0 here, as in isOnlineLogin, means the builder never set it, since an int field defaults to
     * 0.
     */
    private int isFirstLogin;

    private int loginDevice;

    private int isOnlineLogin;

    private String loginDeviceId;

    /**
     * Reported under the key login_merchant_no, which is spelled differently from this field.
     */
    private String loginMechartNo;

    /**
     * Builds a new HashMap on each call with only the five login fields; inherited values such as
     * action, cost time or context are not added here. Null ids go in as null values.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("is_first_login", isFirstLogin);
        map.put("login_device", loginDevice);
        map.put("is_online_login", isOnlineLogin);
        map.put("login_device_id", loginDeviceId);
        map.put("login_merchant_no", loginMechartNo);
        return map;
    }

    /**
     * Static nested, so build can write LoginInfo's private fields directly.
     */
    public static final class LoginInfoBuilder {
        private int isFirstLogin;
        private int loginDevice;
        private int isOnlineLogin;
        private String loginDeviceId;
        private String loginMechartNo;
        private Map<String, Object> context;

        /**
         * Private, so a builder starts with aLoginInfo.
         */
        private LoginInfoBuilder() {
        }

        public static LoginInfoBuilder aLoginInfo() {
            return new LoginInfoBuilder();
        }

        public LoginInfoBuilder withIsFirstLogin(int isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
            return this;
        }

        public LoginInfoBuilder withLoginDevice(int loginDevice) {
            this.loginDevice = loginDevice;
            return this;
        }

        public LoginInfoBuilder withIsOnlineLogin(int isOnlineLogin) {
            this.isOnlineLogin = isOnlineLogin;
            return this;
        }

        public LoginInfoBuilder withLoginDeviceId(String loginDeviceId) {
            this.loginDeviceId = loginDeviceId;
            return this;
        }

        public LoginInfoBuilder withLoginMechartNo(String loginMechartNo) {
            this.loginMechartNo = loginMechartNo;
            return this;
        }

        public LoginInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        public LoginInfo build() {
            LoginInfo info = new LoginInfo();
            info.isFirstLogin = isFirstLogin;
            info.loginDevice = loginDevice;
            info.isOnlineLogin = isOnlineLogin;
            info.loginDeviceId = loginDeviceId;
            info.loginMechartNo = loginMechartNo;
            // A null context skips setContext, leaving whatever default CommonBusinessInfo gives.
            if (context != null) {
                info.setContext(context);
            }
            return info;
        }
    }
}
