/*
 * Startup step that runs ShoppingCartInitializer.init() and reports itself to the init framework
 * as ShoppingCartInit.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.business.shoppingcart.mobile.common.init.ShoppingCartInitializer;
import com.sankuai.ng.common.init.BaseInit;

public class ShoppingCartInit extends BaseInit {

    @Override
    public void runInit() {
        ShoppingCartInitializer.init();
    }

    @Override
    public String getInitName() {
        return "ShoppingCartInit";
    }
}
