/*
 * Holds one RequestSpec and derives session values from it. The access token, session id and
 * passport JSON are read from the spec on each call, and each returns an empty string while no
 * spec is set. getUserInfos caches a single-entry UserInfo list and rebuilds it only when the spec
 * values it was built from change. setRequest must run before getUserInfos, because getUserInfos
 * reads the spec without a null check.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import android.text.TextUtils;

import com.sankuai.erp.waiter.ng.tech.net.xm.bean.XMPassportBean;
import com.sankuai.erp.waiter.ng.tech.net.xm.utils.XMJsonUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.xm.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class XMSessionManager {
    private RequestSpec request;
    private long uid;
    private int deviceType;
    private List<UserInfo> userInfos;

    private static XMSessionManager instance;

    public XMSessionManager() {
    }

    /**
     * Creates the shared instance on the first call and checks for null again inside the lock
     * before assigning it.
     */
    public static XMSessionManager getInstance() {
        if (instance == null) {
            synchronized (XMSessionManager.class) {
                if (instance == null) {
                    instance = new XMSessionManager();
                }
            }
        }
        return instance;
    }

    public List<UserInfo> getUserInfos() {
        // A value of zero or less returns a new empty list and leaves the cached list, uid and
        // deviceType unchanged.
        if (request.timeoutMillis() <= 0) {
            return CollectionUtils2.newArrayList();
        }
        // If either spec value differs from the stored uid or deviceType, the cache is replaced by
        // a new list holding one UserInfo with app id 43. Otherwise the same list instance is
        // returned again.
        if (userInfos == null || uid != request.timeoutMillis() || deviceType != request.requestType()) {
            uid = request.timeoutMillis();
            deviceType = request.requestType();
            userInfos = new ArrayList<>();

            UserInfo info = new UserInfo();
            info.setUid(uid);
            info.setAppId((short) 43);
            info.setDeviceType(deviceType);
            userInfos.add(info);
        }
        return userInfos;
    }

    public void setRequest(RequestSpec request) {
        this.request = request;
    }

    /**
     * True only when a spec is set and its httpMethod is non-empty.
     */
    public boolean hasBody() {
        return request != null
                && !TextUtils.isEmpty(request.httpMethod());
    }

    public String getPassportJson() {
        if (request == null) {
            return "";
        }
        return XMJsonUtils.getGson().toJson(
                new XMPassportBean(request.bodyText(),
                        request.httpMethod())
        );
    }

    public String getAccessToken() {
        if (request == null) {
            return "";
        }
        return request.pathQuery();
    }

    public String getSessionId() {
        if (request == null) {
            return "";
        }
        return request.bodyText();
    }
}
