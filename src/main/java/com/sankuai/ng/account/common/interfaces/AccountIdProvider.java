package com.sankuai.ng.account.common.interfaces;

/**
 * 账号 ID 提供者
 */
public interface AccountIdProvider {
    
    /**
     * 获取当前用户的账号 ID
     *
     * @return 当前用户的账号 ID
     */
    String getAccountId();
}
