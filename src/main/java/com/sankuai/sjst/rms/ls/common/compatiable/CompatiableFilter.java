/*
 * Rejects iOS waiter and pad clients whose app version fails the 5321000 compatibility check,
 * before any handler runs. filter() reads the device type and app code from RequestContext and
 * throws RmsException with VERSION_CHECK_LOW on failure. Otherwise it passes the request down the
 * chain unchanged.
 */
package com.sankuai.sjst.rms.ls.common.compatiable;

import com.sankuai.sjst.local.server.annotation.LsFilter;
import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.sever.http.filter.LocalServerFilter;
import com.sankuai.sjst.rms.ls.common.constant.AppCodePlatformTypeMap;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

/**
 * The two exclusion patterns are identical except that windowsExclude also lists /mock.* and
 * /api/v1/pos/msg/pull; login, config sync, monitor and print-callback paths appear in both.
 */
@LsFilter(
        priority = 989000,
        windowsExclude = "/api/v1/pos/net-status|/mock.*|.*/account/login.*|/api/v1/account/query-users|/api/v1/account/delete-user|/api/v1/pos/unbind-self|/api/monitor/.*|/api/v1/configs/cv|/api/v1/configs/sync|/api/v1/configs/syncbymodule|/api/v1/configs/fetch|/api/v1/configs/ack|/api/v1/account/logout|/api/v1/pos/app-recommand-url|/api/v1/pos/waiter/qr-code-url|/api/v1/pos/app/qr-code-url|/api/print/job/callback|/api/v1/pos/msg/pull|/api/v1/dcb/automation.*",
        androidExclude = "/api/v1/pos/net-status|.*/account/login.*|/api/v1/account/query-users|/api/v1/account/delete-user|/api/v1/pos/unbind-self|/api/monitor/.*|/api/v1/configs/cv|/api/v1/configs/sync|/api/v1/configs/syncbymodule|/api/v1/configs/fetch|/api/v1/configs/ack|/api/v1/account/logout|/api/v1/pos/app-recommand-url|/api/v1/pos/waiter/qr-code-url|/api/v1/pos/app/qr-code-url|/api/print/job/callback|/api/v1/dcb/automation.*")
@Slf4j
public class CompatiableFilter extends LocalServerFilter {

    @Override
    public void filter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // Runs before chain.doFilter, so a thrown RmsException stops the request from reaching
        // later filters or its handler.
        iosWaiterNotCompatible_5321000();
        chain.doFilter(request, response);
    }

    /**
     * iOS的waiter/pad端，应用版本低于5321000时不兼容，抛出版本过低异常
     */
    private void iosWaiterNotCompatible_5321000() {
        // Both parts must hold: an iOS device of another type, or a waiter or pad on another
        // platform, skips the version check entirely.
        if ((DeviceType.isWaiter(RequestContext.getDeviceType()) || DeviceType.isPad(RequestContext.getDeviceType()))
                && AppCodePlatformTypeMap.getPlatformTypeByCode(RequestContext.getAppCode()) == PlatformType.IOS) {
            if (!CompatibleVersionUtil.isCompatibleByAppVerrsion(5321000)) {
                throw new RmsException(ExceptionCode.VERSION_CHECK_LOW);
            }
        }

    }
}
