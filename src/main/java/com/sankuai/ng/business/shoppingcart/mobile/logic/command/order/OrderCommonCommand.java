/*
 * Shared base for order-saving commands. These commands always report under SAVE_ORDER and carry a
 * SaveOrderOption that decides how the save request is built.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.SaveOrderOption;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.BaseCommand;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderReqParam;

abstract class OrderCommonCommand extends BaseCommand<Boolean> {
    private SaveOrderOption options;

    @Override
    public final MonitorHelper.Actions getAction() {
        return MonitorHelper.Actions.SAVE_ORDER;
    }

    /**
     * Builds the defaults lazily on the first call if nothing was set: global error handling on,
     * connection-lost off, update-order on. setOptions(null) makes the next call build these
     * defaults again.
     */
    public SaveOrderOption getOptions() {
        if (options == null) {
            options = SaveOrderOption.builder()
                    .doGlobalError(true)
                    .connectionLost(false)
                    .updateOrder(true)
                    .build();
        }
        return options;
    }

    /**
     * Copies the three option flags one-to-one into an OrderReqParam, taking them from the
     * argument rather than from the stored options.
     */
    public OrderReqParam buildReqParam(SaveOrderOption options) {
        return OrderReqParam.builder()
                .setConnectionLost(options.isConnectionLost())
                .setDoGlobalError(options.isDoGlobalError())
                .setUpdateOrder(options.isUpdateOrder())
                .build();
    }

    public void setOptions(SaveOrderOption options) {
        this.options = options;
    }

}
