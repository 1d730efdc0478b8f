/*
 * Decides whether an overpaid order must be blocked because its change cannot be given. It goes on
 * only when there is a pay operation, a positive overpaid amount and
 * ConfigHelper.isOptionEnabled() is true. It then sums the cash-type pays, and if that total is
 * below the overpaid amount, it defers to OrderChangeUtil.changeCheck with the converted pays plus
 * the order's receivable and paid amounts. The receivable and paid getters return 0 when the
 * facade, order or base is missing.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.order.calculator.util.OrderChangeUtil;

import java.util.List;

/**
 * 检查订单找零
 */
public final class OrderChangeChecker {
    /** 提示信息 */
    public static final String HINT_MESSAGE = "仅现金支付金额≥超付金额时支持找零，请撤销超收的支付金额";
    /** 按钮文案 */
    public static final String CONFIRM_TEXT = "我知道了";
    private OrderChangeChecker() {}

    /**
     * 现金支付总额小于超付金额时，判断找零校验是否不通过
     * @return true 找零校验不通过
     */
    public static boolean hasOrderChange() {
        IPayOperation payOperation = DealOperations.getPayOperation();
        if (payOperation == null) {
            return false;
        }
        long overpaidAmount = payOperation.getOverpaidAmount();
        // 只有超付才算找零
        if (overpaidAmount <= 0) {
            return false;
        }
        // 不允许找零，不需要判断
        if (!ConfigHelper.isOptionEnabled()) {
            return false;
        }
        // 现金支付的总额
        List<OrderPay> list = payOperation.getPays();
        long totalCashierPayed = 0;
        // Only pays that PayHelper treats as cashier type count: e.g. overpaid 500 with cash pays
        // totalling 300 falls through to the full check, while cash totalling 500 returns false.
        for (OrderPay pay : list) {
            if (pay != null && PayHelper.isCashierPayType(pay.getPayType())) {
                totalCashierPayed += pay.getPayed();
            }
        }
        // 现金支付总额不小于超付金额时无需处理
        if (totalCashierPayed >= overpaidAmount) {
            return false;
        }

        // Any check code other than CHECKOUT_NO_CHANGE counts as failing and returns true.
        return OrderChangeUtil.changeCheck(OrderConverter.payConverter().toList(list), getReceivable(), getPayed())
                .getOrderChangeCheckCode() != OrderChangeCheckResultEnum.CHECKOUT_NO_CHANGE.getCode();
    }

    private static long getReceivable() {
        return isOrderAbsent() ? 0 : DealOperations.getOrderFacade().getCachedOrder().getBase().getReceivable();
    }

    private static boolean isOrderAbsent() {
        OrderFacade dealData = DealOperations.getOrderFacade();
        if (dealData == null || dealData.getCachedOrder() == null || dealData.getCachedOrder().getBase() == null) {
            return true;
        }
        return false;
    }

    private static long getPayed() {
        return isOrderAbsent() ? 0 : DealOperations.getOrderFacade().getCachedOrder().getBase().getPayed();
    }
}
