/*
 * Registers the pad implementations of five dialog loader interfaces with DialogLoaderFactory,
 * each keyed by its interface class. The annotation publishes this class as the IDialogLoaderInit
 * service under the key IDialogLoaderInit. A loader can only be looked up after init has run.
 */
package com.sankuai.ng.business.shoppingcart.pad.dialog;

import com.sankuai.ng.business.shoppingcart.mobile.common.init.IDialogLoaderInit;
import com.sankuai.ng.business.shoppingcart.mobile.loader.IMandatoryRuleDialogLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.OrderDiffLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.OrderLimitLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.IPropsControlDialogLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.ICommonConfirmDialogLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.DialogLoaderFactory;
import com.sankuai.ng.business.shoppingcart.mobile.loader.impl.MandatoryRuleDialogLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.impl.OrderDiffDialogLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.impl.CommonConfirmDialogLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.impl.PropsControlDialogLoader;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

/**
 * 注册 pad 端的弹窗加载器实现
 */
@ServiceInterface(interfaceClass = IDialogLoaderInit.class, key = "IDialogLoaderInit")
public class DialogLoaderInit implements IDialogLoaderInit {

    @Override
    public void init() {
        // Each call binds one new instance to its interface, so calling init again registers fresh
        // instances under the same keys.
        DialogLoaderFactory.register(IMandatoryRuleDialogLoader.class, new MandatoryRuleDialogLoader());
        DialogLoaderFactory.register(OrderDiffLoader.class, new OrderDiffDialogLoader());
        DialogLoaderFactory.register(ICommonConfirmDialogLoader.class, new CommonConfirmDialogLoader());
        DialogLoaderFactory.register(IPropsControlDialogLoader.class, new PropsControlDialogLoader());
        // OrderLimitDialogLoader comes from this package, while the other four come from the
        // shared loader implementation package.
        DialogLoaderFactory.register(OrderLimitLoader.class, new OrderLimitDialogLoader());
    }
}
