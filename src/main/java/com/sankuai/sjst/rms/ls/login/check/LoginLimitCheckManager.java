/*
 * Keeps a static registry of LoginLimitCheck rules and runs them in descending priority, stopping
 * at the first rule that throws RmsException, which is logged and rethrown. checkLoginLimit runs
 * every rule against a LoginInitContext during login. checkLoginLimitOnFilter runs the filter-time
 * variant, but skips it for a master POS whose login and init have not finished. All three methods
 * share the set under the class lock.
 */
package com.sankuai.sjst.rms.ls.login.check;

import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.login.LoginInitContext;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class LoginLimitCheckManager {

    /**
     * The set is ordered only by priority, so two checks with equal priority count as duplicates,
     * and adding a second check with an existing priority is silently ignored.
     */
    static final Collection<LoginLimitCheck> loginChecks;

    static {
        // higher priority first
        loginChecks = new TreeSet<>(new Comparator<LoginLimitCheck>() {
            @Override
            public int compare(LoginLimitCheck o1, LoginLimitCheck o2) {
                // The arguments are swapped for descending order; checks with priorities 10 and 5
                // run as 10 then 5.
                return Integer.compare(o2.getPriority(), o1.getPriority());
            }
        });
    }

    /**
     * Null is ignored, and registration order never affects run order, only priority does.
     */
    public static synchronized void addLoginLimitCheck(LoginLimitCheck loginLimitCheck) {
        if (loginLimitCheck != null) {
            loginChecks.add(loginLimitCheck);
        }
    }

    public static synchronized void checkLoginLimit(LoginInitContext context) throws RmsException {
        if (loginChecks.isEmpty()) {
            return;
        }
        for (LoginLimitCheck check : loginChecks) {
            try {
                check.checkLoginLimit(context);
            } catch (RmsException e) {
                log.warn("login limit check fail, loginCheck={} code={} msg={}", check, e.getCode(), e.getMessage());
                throw e;
            }
        }
    }

    public static synchronized void checkLoginLimitOnFilter() throws RmsException {
        if (loginChecks.isEmpty()) {
            return;
        }
        // A master POS that is still logging in or initializing skips all filter-time checks and
        // passes.
        if (RequestContext.getDeviceType() == DeviceType.MASTER_POS &&
                !MasterPosContext.isLoginAndInitFinish()) {
            return;
        }
        for (LoginLimitCheck check : loginChecks) {
            try {
                check.checkLoginLimitOnFilter();
            } catch (RmsException e) {
                log.warn("filter login limit check fail, loginCheck={} code={} msg={}", check, e.getCode(), e.getMessage());
                throw e;
            }
        }
    }
}
