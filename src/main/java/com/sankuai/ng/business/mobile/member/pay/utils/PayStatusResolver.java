/*
 * Reduces the per-item statuses in a pay query response to one of four overall codes. The checks
 * run in a fixed order: any item still paying, then all items paid, then all items failed or
 * unpaid.
 */
package com.sankuai.ng.business.mobile.member.pay.utils;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

/**
 * 支付状态解析
 */
public final class PayStatusResolver {

    /**
     * 支付状态：支付中
     */
    public static final int STATUS_PAYING = 1;

    /**
     * 支付状态：已支付
     */
    public static final int STATUS_PAID = 2;

    /**
     * 支付状态：部分支付项既未全部成功，也未全部失败或未支付
     */
    public static final int STATUS_UNPAID = 3;

    /**
     * 支付状态：全部支付失败或未支付
     */
    public static final int STATUS_PAY_FAILED = 4;

    /**
     * Private constructor, so no instances are made; the class is used only through its static
     * method.
     */
    private PayStatusResolver() {

    }

    /**
     * A null response or empty pay list gives STATUS_PAYING. Any PAYING item also gives
     * STATUS_PAYING. All PAID gives STATUS_PAID, and all PAY_FAIL or UNPAID gives
     * STATUS_PAY_FAILED. Any other mix gives STATUS_UNPAID; for example, PAID plus PAY_FAIL gives
     * STATUS_UNPAID.
     */
    public static int getPayStatus(PayQueryResp resp) {
        if (resp == null || CollectionUtils2.isEmpty(resp.payList)) {
            return STATUS_PAYING;
        }

        // 是否支付中
        boolean isPaying = true;
        // isPaying turns false as soon as one item has PAYING status, and false leads to the
        // STATUS_PAYING return below.
        for (int i = 0; i < resp.payList.size(); i++) {
            if (resp.payList.get(i).status == OrderPayStatusEnum.PAYING.getStatus().intValue()) {
                isPaying = false;
                break;
            }
        }

        if (!isPaying) {
            return STATUS_PAYING;
        }

        // 是否支付成功
        boolean paySuccess = true;
        // Reached only when no item is paying; the first item that is not PAID ends this check.
        for (int i = 0; i < resp.payList.size(); i++) {
            if (resp.payList.get(i).status !=
                    OrderPayStatusEnum.PAID.getStatus().intValue()) {
                paySuccess = false;
                break;
            }
        }

        if (paySuccess) {
            return STATUS_PAID;
        }

        // 是否全部支付失败或未支付
        boolean allFailed = true;
        // An all-PAID list has already returned, so false here means a mix such as PAID plus
        // UNPAID.
        for (int i = 0; i < resp.payList.size(); i++) {
            if (resp.payList.get(i).status !=
                    OrderPayStatusEnum.PAY_FAIL.getStatus().intValue() &&
                    resp.payList.get(i).status !=
                            OrderPayStatusEnum.UNPAID.getStatus().intValue()) {
                allFailed = false;
                break;
            }
        }

        if (!allFailed) {
            return STATUS_UNPAID;
        }
        return STATUS_PAY_FAILED;
    }
}
