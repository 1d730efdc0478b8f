/*
 * 登录中心的登录入口：帐号密码登录、发送短信验证码、手机号加验证码登录，取消等待中的加载提示
 */
package com.sankuai.ng.account.waiter.epassport;

import android.util.Pair;

import com.sankuai.ng.account.waiter.to.EPassportUserTO;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.network.exception.ApiException;

import io.reactivex.Observable;

public interface EPassportClient {

    Observable<EPassportUserTO> loginByPassword(LoginReqTO loginReqTO);

    /**
     * The result arrives as an android.util.Pair of a Boolean and an ApiException, rather than as
     * a user object.
     */
    Observable<Pair<Boolean, ApiException>> loginByCode(int requestType, String secretKey);

    Observable<EPassportUserTO> loginByTypedCredentials(int authType, String secretKey, String authCode);

    /**
     * Only cancels the pending loading prompt; it returns nothing.
     */
    void cancelPendingLogin();
}
