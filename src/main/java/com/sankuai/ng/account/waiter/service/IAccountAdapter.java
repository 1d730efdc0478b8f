/*
 * 宿主给帐号组件的适配：帐号组件初始化时没有拿到环境时，从这里取
 */
package com.sankuai.ng.account.waiter.service;

import com.sankuai.ng.account.waiter.init.AccountEnvironment;

public interface IAccountAdapter {

    /**
     * Gives passport parameters, app code, the IP-setting navigator and the excluded activity.
     */
    AccountEnvironment getEnvironment();
}
