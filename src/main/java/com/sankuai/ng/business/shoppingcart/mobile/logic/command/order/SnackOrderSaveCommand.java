/*
 * Saves a snack order by running AbsSnackOrderAutoSaveTask through an inner delegate. The delegate
 * reads the order and its id from this command's model and builds request parameters from this
 * command's options. createObservable hands the delegate's saveSnackOrder result to Single.fromObservable.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.business.shoppingcart.logic.snack.AbsSnackOrderAutoSaveTask;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderReqParam;

import io.reactivex.Single;

public class SnackOrderSaveCommand extends OrderCommonCommand {
    public static final String TAG = "SnackOrderSaveCommand";

    @Override
    public String getDescription() {
        return "快餐LS存单";
    }

    @Override
    protected Single<Boolean> createObservable() {
        return Single.fromObservable(new SnackOrderSaveDelegate().saveSnackOrder());
    }


    /**
     * Inner class, so each delegate reads the enclosing command's model and options at the moment
     * the base task asks for them.
     */
    class SnackOrderSaveDelegate extends AbsSnackOrderAutoSaveTask {

        @Override
        protected String getOrderId() {
            return SnackOrderSaveCommand.this.getModel().getOrderId2();
        }

        @Override
        protected Order getOrder() {
            return SnackOrderSaveCommand.this.getModel().getOrder();
        }

        @Override
        protected OrderReqParam buildReqParam() {
            // Calls getOptions() for each flag, so the OrderCommonCommand defaults apply when
            // setOptions was never called; the mapping matches the base buildReqParam.
            return OrderReqParam.builder()
                    .setConnectionLost(SnackOrderSaveCommand.this.getOptions().isConnectionLost())
                    .setDoGlobalError(SnackOrderSaveCommand.this.getOptions().isDoGlobalError())
                    .setUpdateOrder(SnackOrderSaveCommand.this.getOptions().isUpdateOrder())
                    .build();
        }
    }


}
