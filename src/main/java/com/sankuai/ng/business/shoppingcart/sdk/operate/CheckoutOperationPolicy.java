/*
 * Decides whether a cart operation or key code is permitted on an order. A fixed set is blocked
 * only when the order has a third-party member discount or payment. One lazily created instance
 * holds both blocked lists, which are built in the constructor and read by the two checks.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.sankuai.ng.business.deal.host.common.constants.PageType;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.ArrayList;
import java.util.List;

public final class CheckoutOperationPolicy {

    /**
     * 结账屏中有会员支付禁止的操作
     */
    List<OperationEnum> thirdVipBlockedOperations = new ArrayList<>();

    /**
     * 结账屏中有会员支付禁止的code码
     */
    List<Integer> thirdVipBlockedCodes;

    /**
     * The lists are filled once here; isCodeAllowed checks its int key code against the codes with
     * contains, which boxes it.
     */
    private CheckoutOperationPolicy() {
        thirdVipBlockedOperations.add(OperationEnum.OP_AMOUNT);
        thirdVipBlockedOperations.add(OperationEnum.OP_MODIFY_WEIGHT);
        thirdVipBlockedOperations.add(OperationEnum.OP_WEIGHT);
        thirdVipBlockedOperations.add(OperationEnum.OP_SKU_ATTR);
        thirdVipBlockedOperations.add(OperationEnum.OP_SIDE_DISH);
        thirdVipBlockedOperations.add(OperationEnum.OP_TRANFER);
        thirdVipBlockedOperations.add(OperationEnum.OP_RETREAT);
        thirdVipBlockedOperations.add(OperationEnum.OP_COUPON_VERIFICATION);
        thirdVipBlockedOperations.add(OperationEnum.OP_CANCEL_PACK);
        thirdVipBlockedOperations.add(OperationEnum.OP_PACK);
        thirdVipBlockedOperations.add(OperationEnum.OP_UNPACK);
        thirdVipBlockedOperations.add(OperationEnum.OP_DELETE);
        thirdVipBlockedOperations.add(OperationEnum.OP_MODIFY_PRICE);
        thirdVipBlockedOperations.add(OperationEnum.OP_TABLE_MERGE);
        thirdVipBlockedOperations.add(OperationEnum.OP_SERVICE_FEE);
        thirdVipBlockedOperations.add(OperationEnum.OP_UNION_DISTRIBUTE);

        thirdVipBlockedCodes = new ArrayList<>();
        thirdVipBlockedCodes.add(512);
        thirdVipBlockedCodes.add(64);
    }

    /**
     * The JVM initialises the holder class on the first getInstance call, which gives a once-only
     * lazy instance without locking.
     */
    private static class InstanceHolder {
        static final CheckoutOperationPolicy INSTANCE = new CheckoutOperationPolicy();
    }

    public static CheckoutOperationPolicy getInstance() {
        return CheckoutOperationPolicy.InstanceHolder.INSTANCE;
    }

    /**
     * Refuses only when all of these hold: the order and operation are non-null, the page is
     * CHECKOUT, the order has a third-party member discount or payment, and the operation is
     * listed. So OP_DELETE is refused at checkout for such an order but allowed on other pages.
     */
    public boolean isOperationAllowed(Order order, PageType pageType, OperationEnum operation) {
        return order == null
                || operation == null
                || pageType != PageType.CHECKOUT
                || !order.isHasThirdVipDiscountOrPay() || !thirdVipBlockedOperations.contains(operation);
    }

    /**
     * Has no page check: a listed code is refused on any page once the order has a third-party
     * member discount or payment.
     */
    public boolean isCodeAllowed(Order order, int keyCode) {
        return order == null || !order.isHasThirdVipDiscountOrPay()
                || !thirdVipBlockedCodes.contains(keyCode);
    }
}
