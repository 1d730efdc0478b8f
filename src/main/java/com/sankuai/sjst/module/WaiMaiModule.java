/*
 * Dagger module with no database: it binds two interfaces to their constructor-injected
 * implementations as singletons, so each interface resolves to one shared instance per component.
 */
package com.sankuai.sjst.module;

import com.sankuai.sjst.rms.ls.wm.interfaced.WmInterface;
import com.sankuai.sjst.rms.ls.wm.interfaced.impl.WmInterfaceImpl;
import com.sankuai.sjst.rms.ls.wm.interfaces.IWmOrderSerivce;
import com.sankuai.sjst.rms.ls.wm.interfaces.impl.WmOrderServiceImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * 外卖模块的依赖注入：给发票模块的外卖接口与给 KDS 的外卖单服务（外卖无本地库，数据都在云端）。
 */
@dagger.Module
public class WaiMaiModule {

    @Provides
    @Singleton
    public static WmInterface provideWmInterfaceImpl(WmInterfaceImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    public static IWmOrderSerivce provideWmOrderServiceImpl(WmOrderServiceImpl impl) {
        return impl;
    }
}
