/*
 * Decides whether the table-number input should be shown when placing an order, using the
 * IConfigService business config and the OrderFacade order. Both entry points log an error and
 * return false when the order, its base, the config service or the business config is missing.
 * Otherwise they require a dine-in order, the input-table-number option checked and no strike
 * count. needInputTableNoFor also requires that the order has no pickup number, and
 * needInputTableNoCurrent runs it with the located service and the current facade.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

/**
 * 判断下单时是否需要输入桌号
 */
public final class TableNoInputHelper {

    private static final String LOG_TAG = "BaseTableNoHelper";

    private TableNoInputHelper() {
        //工具类 不允许 new
    }

    /**
     * 获取下单时是否弹出输入桌号的框
     *
     * @return true，需要弹出输入桌号的框；false，不需要弹出输入桌号的框
     */
    public static boolean needInputTableNo() {
        boolean needInputTableNo = false;
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        OrderFacade orderFacade = DealOperations.getOrderFacade();
        if (isOrderMissing(orderFacade) || configService == null) {
            Logger2.e(LOG_TAG, "[method = needInputTableNo] null, return");
            return false;
        }
        BusinessConfig3 businessConfig = configService.getBusinessConfigProvider().getBusinessConfig();
        if (businessConfig == null) {
            Logger2.e(LOG_TAG, "[method = needInputTableNo] businessConfig is null, return");
            return false;
        }
        boolean isDineIn = orderFacade.isDineIn();
        // 堂食、开启桌号输入且未抹零时才显示
        if (isDineIn && businessConfig.getInputTableNoConfig().isChecked() && !hasStrikeCount(orderFacade)) {
            needInputTableNo = true;
        }

        return needInputTableNo;
    }

    /**
     * Dereferences the order and its base without checks, so callers must pass isOrderMissing
     * first, as both entry points do.
     */
    private static boolean hasStrikeCount(OrderFacade orderFacade) {
        return (orderFacade.getOrder().getBase().getStrikeCount() > 0);
    }

    private static boolean isOrderMissing(OrderFacade orderFacade) {
        return orderFacade == null || orderFacade.getOrder() == null || orderFacade.getOrder().getBase() == null;
    }

    /**
     * 按当前配置和当前订单判断是否需要输入桌号
     */
    public static boolean needInputTableNoCurrent() {
        // CheckoutMonitorHelper reports this variant as its table-number flag, so the reported
        // flag includes the pickup-number rule.
        return needInputTableNoFor(ServiceLocator.getService(IConfigService.class), DealOperations.getOrderFacade());
    }

    /**
     * 按给定配置和订单判断是否需要输入桌号，已有取餐号时不需要
     *
     * @return true，需要输入桌号
     */
    public static boolean needInputTableNoFor(IConfigService mIConfigService, OrderFacade dealData) {
        Logger2.info(LOG_TAG, "[method = needInputTableNo]");
        boolean needInputTableNo = false;
        if (isOrderMissing(dealData) || mIConfigService == null) {
            Logger2.e(LOG_TAG, "[method = needInputTableNo] null, return");
            return needInputTableNo;
        }
        BusinessConfig3 businessConfig =  mIConfigService.getBusinessConfigProvider().getBusinessConfig();
        if (businessConfig == null) {
            Logger2.e(LOG_TAG, "[method = needInputTableNo] businessConfig is null, return");
            return needInputTableNo;
        }
        boolean isDineIn = dealData.isDineIn();
        // 堂食、开启桌号输入、未抹零且无取餐号时才显示
        if (isDineIn && businessConfig.getInputTableNoConfig().isChecked() && !hasStrikeCount(dealData) && !hasPickupNo(dealData)) {
            needInputTableNo = true;
        }
        return needInputTableNo;

    }

    /**
     * Runs isOrderMissing itself, so it returns false for a null facade or a missing order instead
     * of throwing; an empty pickup number counts as none.
     */
    public static boolean hasPickupNo(OrderFacade dealData) {
        return !isOrderMissing(dealData) && !StringUtils2.isEmpty(dealData.getOrder().getBase().getPickupNo());
    }
}
