/*
 * Checks that the Robolectric application is WaiterApplication, and that after AppContext.init
 * ServiceLocator returns MobileGoodsMemberProviderImpl for IGoodsMemberProvider and no
 * IGoodsMemberService, yet the provider still reports that member prices are shown.
 */
package com.sankuai.ng.business.goods.mobile;

import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMemberProvider;
import com.sankuai.ng.business.goods.interfaces.IGoodsMemberService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 商品模块的会员信息提供方从 ServiceLocator 取得；本机没有商品会员服务时仍展示会员价（老逻辑）
 */
@RunWith(RobolectricTestRunner.class)
public class MobileGoodsMemberProviderTest {

    @Test
    public void providerShowsMemberPriceWithoutAMemberService() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WaiterApplication);
        // AppContext is initialized before ServiceLocator is queried.
        AppContext.init(RuntimeEnvironment.getApplication());

        IGoodsMemberProvider provider = ServiceLocator.getService(IGoodsMemberProvider.class);
        assertTrue(provider instanceof MobileGoodsMemberProviderImpl);
        // No member service is found, so isShowMemberPrice below exercises the provider's path
        // without one.
        assertTrue(ServiceLocator.getService(IGoodsMemberService.class) == null);
        assertTrue(provider.isShowMemberPrice());
    }
}
