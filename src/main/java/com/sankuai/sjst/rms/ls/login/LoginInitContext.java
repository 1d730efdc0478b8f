/*
 * Carries the first-login, account, version and mode flags for one login initialization, extending
 * a request context built from an existing one. Lombok @Data generates the accessors, for example
 * isOnline() and setOnline() for the isOnline field.
 */
package com.sankuai.sjst.rms.ls.login;

import com.sankuai.sjst.rms.ls.common.context.RequestContext;

import java.util.List;

import lombok.Data;

@Data
public class LoginInitContext extends RequestContext.Context {

    private boolean firstLogin;

    private boolean accountChanged;

    private boolean versionChanged;

    private int oldVersionCode;

    private int newVersionCode;

    private boolean lastConfigTimeout;

    private boolean isOnline;

    private List<String> modules;

    private long configCv;

    private String loginTracerId;

    private boolean isMainPos;

    public LoginInitContext(RequestContext.Context context) {
        super(context);
    }
}
