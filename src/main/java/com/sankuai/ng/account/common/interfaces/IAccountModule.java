/*
 * 帐号模块的服务接口（ServiceLocator 的 waiter_account）：启动时 AccountInit 取到它后调用 initModule 初始化帐号组件。
 */
package com.sankuai.ng.account.common.interfaces;

public interface IAccountModule {
    void initModule();
}
