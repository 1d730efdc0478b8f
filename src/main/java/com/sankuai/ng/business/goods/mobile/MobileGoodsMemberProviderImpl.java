/*
 * Answers whether member prices should be shown by delegating to the IGoodsMemberService found
 * through ServiceLocator, and registers itself as the IGoodsMemberProvider under the same key that
 * tags its log lines.
 */
package com.sankuai.ng.business.goods.mobile;

import com.sankuai.ng.business.goods.common.interfaces.IGoodsMemberProvider;
import com.sankuai.ng.business.goods.interfaces.IGoodsMemberService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

@ServiceInterface(interfaceClass = IGoodsMemberProvider.class, key = "MobileGoodsMemberProviderImpl")
public class MobileGoodsMemberProviderImpl implements IGoodsMemberProvider {

    private static final String SERVICE_KEY = "MobileGoodsMemberProviderImpl";
    private static final IGoodsMemberService goodsMemberService = ServiceLocator.getService(IGoodsMemberService.class);

    @Override
    public boolean isShowMemberPrice() {
        // When no service is available, the method logs this and falls back to true, so member
        // prices stay visible.
        if (goodsMemberService == null) {
            Logger2.info(SERVICE_KEY, "{method = isShowMemberPrice,获取service为空，走老逻辑");
            return true;
        } else {
            return goodsMemberService.isShowMemberPrice();
        }
    }
}
