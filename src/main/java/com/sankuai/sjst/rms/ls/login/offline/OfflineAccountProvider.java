/*
 * Dagger module that builds the offline login SDK's LoginServiceImpl, backed by the local-table
 * account store.
 */
package com.sankuai.sjst.rms.ls.login.offline;

import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.impl.LoginServiceImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * 离线登录 SDK 的注入：登录服务用本地库实现的离线帐号存储。
 */
@dagger.Module
public class OfflineAccountProvider {

    @Provides
    @Singleton
    public static LoginServiceImpl provideLoginService(OfflineAccountServiceImpl offlineAccountService) {
        // Singleton scope means every injection point shares this one instance.
        return new LoginServiceImpl(offlineAccountService);
    }
}
