/*
 * Base for commands that check whether an order may be placed. checkPermission turns the
 * PLACE_ORDER permission into a Boolean Single, and checkDiscount checks discounts through an
 * IDiscountCheckService found by ServiceLocator.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.BaseCommand;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;

import io.reactivex.Single;

/**
 * 订单检查， 校验 权限和 折扣
 */
public abstract class BaseOrderCheckCommand extends BaseCommand<Boolean> {
    private static final String TAG = "BaseOrderCheckCommand";
    public int itemCount;

    public BaseOrderCheckCommand(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * 校验下单权限
     */
    protected Single<Boolean> checkPermission() {
        // The permission is checked when this method is called, not when the Single is subscribed,
        // so the Single carries the result from that moment.
        return Single.just(Boolean.valueOf(PermissionChecker2.check(Permissions.Menu.PLACE_ORDER).isGranted()));
    }

    /*
     * 校验订单折扣
     */
    protected Single<Boolean> checkDiscount() {
        Single<Boolean> checkCompletable;
        // A model count above zero skips the discount check and yields TRUE; only a count of zero
        // or less reaches the service.
        if (getModel().getCartCount3() > 0) {
            checkCompletable = Single.just(Boolean.TRUE);
        } else {
            IDiscountCheckService discountCheckService = ServiceLocator.getService(IDiscountCheckService.class);
            // With no service registered the check yields FALSE after logging, never TRUE.
            if (discountCheckService == null) {
                Logger2.e(TAG, "discountCheckService == null");
                checkCompletable = Single.just(Boolean.FALSE);
            } else {
                // The service's result is passed through DiscountCheckHandler.INSTANCE before
                // being returned.
                checkCompletable = discountCheckService.checkOrder(getModel().getOrder())
                        .map(DiscountCheckHandler.INSTANCE);
            }
        }
        return checkCompletable;
    }

}
