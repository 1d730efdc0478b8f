/*
 * Routes a login request by its login type. A missing type or either password type goes straight
 * to PasswordService. Card login first resolves the card through IDCardService, then hands the
 * card record to PasswordService. Any other type raises INVALID_LOGIN_TYPE, and the two name
 * lookups just delegate to PasswordService.
 */
package com.sankuai.sjst.rms.ls.login.service.account;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.enums.LoginType;
import com.sankuai.sjst.rms.ls.login.to.LoginReq;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 帐号校验入口：帐号密码（含短帐号）交给 PasswordService，员工卡先由 IDCardService 找到帐号；其他登录方式不能离线登录。
 */
@Singleton
public class AccountServiceFacade {

    @Inject
    IDCardService idCardService;

    @Inject
    PasswordService passwordService;

    @Inject
    public AccountServiceFacade() {
    }

    public UserTO login(LoginReq loginReq) {
        Integer loginType = loginReq.getLoginType();
        // The null check comes first, so a request with no login type takes the password path.
        if (loginType == null || loginType == LoginType.ACCOUNT_PASSWORD.getCode()
                || loginType == LoginType.SHORT_ACCOUNT_PASSWORD.getCode()) {
            return passwordService.login(loginReq.getMerchantNo(), loginReq.getAccount(), loginReq.getPassword());
        }
        if (loginType == LoginType.IC_OR_ID.getCode()) {
            // For card login the password field carries the card number. queryByCardNo throws for
            // an unknown card, so loginByCard never receives null here.
            return passwordService.loginByCard(idCardService.queryByCardNo(loginReq.getPassword()));
        }
        throw new RmsException(ExceptionCode.INVALID_LOGIN_TYPE);
    }

    public String queryAccountName(int accountId) {
        return passwordService.queryAccountName(accountId);
    }

    public Map<Integer, String> queryAccountNames() {
        return passwordService.queryAccountNames();
    }
}
