/*
 * Provides helpers for checkout steps that look for order conflicts and adjust payments. Two
 * checks scan for problems and build one message line per problem. They show all lines in a single
 * dialog with an OK button and return whether anything was found, so the caller can stop. Other
 * helpers set the cached order's keep amount and rewrite payments through paymentFacade, and
 * getErrorMessage turns a permission-restriction error into readable text.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.Interactor.base.InteractorContract;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.mobile.util.MemberCalculateUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.ng.checkout.bean.PermissionRestrictionInfo;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;

public abstract class OrderConflictInteractor extends ModeAwareCheckoutInteractor {

    private static final String TAG = "MobileCheckoutStep3Interactor";

    OrderConflictCallback callback;

    private boolean isKeepAmount;

    public OrderConflictInteractor(boolean isKeepAmount, OrderConflictCallback callback) {
        this.callback = callback;
        this.isKeepAmount = isKeepAmount;
        this.setCallback(this.callback);
    }

    /**
     * 检查优惠券冲突
     */
    protected boolean checkCouponConflict(Order orderData) {
        // Collects one line per invalid coupon, so several invalid coupons share one dialog.
        StringBuilder usedCouponStatus = new StringBuilder();
        boolean isUsedCouponChange = false;
        // A null order or an empty discount list returns false and shows no dialog.
        if (orderData != null && !CollectionUtils2.isEmpty(orderData.getDiscounts())) {
            for (OrderDiscount orderDiscount : orderData.getDiscounts()) {
                if (orderDiscount.getDiscountMode() == DiscountMode.COUPON) {
                    // Only coupon-mode discounts with status PLACE_INVALID are reported; other
                    // discount modes never are.
                    if (orderDiscount.getStatus() == OrderDiscountStatusEnum.PLACE_INVALID) {
                        usedCouponStatus.append(orderDiscount.getDiscountInfo());
                        usedCouponStatus.append("不可用，请撤销").append("\n");
                        isUsedCouponChange = true;
                    }
                }
            }
        }
        Logger2.info(TAG, "[method = checkCouponConflict] 优惠券冲突:" + usedCouponStatus.toString());
        if (isUsedCouponChange) {
            // The message is the conflict title followed by the collected lines, each ending in a
            // newline.
            String subTitle = ResourceUtils.getString(R.string.nw_member_checkout_orderchange_title) + usedCouponStatus.toString();
            callback.showDialog("", subTitle, ResourceUtils.getString(R.string.nw_member_ok),
                    "", null);
        }
        return isUsedCouponChange;
    }

    /**
     * 检查会员支付超付冲突
     */
    protected boolean checkMemberPayConflict(OrderTO orderTO) {
        // Each member payment amount is compared with the receivable on its own; the amounts are
        // never summed.
        long receivable = orderTO.order.base.receivable;
        long pointAmount = MemberCalculateUtils.getMemberPointPay(orderTO.order);
        long bookAmount = MemberCalculateUtils.getMemberBalancePay(orderTO.order);
        long jukaAmount = MemberCalculateUtils.getMemberPayTotal(orderTO.order);
        boolean isHintTitle = false;//会员超付状态
        StringBuilder usedMemberStatus = new StringBuilder();

        if (pointAmount > receivable) {//积分支付超付
            usedMemberStatus.append(ResourceUtils.getString(R.string.nw_checkout_member_no_need_pay_point));
            isHintTitle = true;
        }
        // A newline goes before the balance line only when the points line is already present.
        if (bookAmount > receivable) {//储值支付超付
            if (isHintTitle) {
                usedMemberStatus.append("\n");
            }
            usedMemberStatus.append(ResourceUtils.getString(R.string.nw_checkout_member_no_need_pay_balance));
            isHintTitle = true;
        }
        // The general member message is used only when neither points nor balance overpays. For
        // example, receivable 1000, points 1200 and member pay 1500 shows just the points line.
        if (!isHintTitle && jukaAmount > receivable) {
            usedMemberStatus.append(ResourceUtils.getString(R.string.nw_checkout_member_no_need_pay));
            isHintTitle = true;
        }
        Logger2.info(TAG, "[method = checkMemberPayOverPay] 会员支付冲突:" + usedMemberStatus.toString());
        if (isHintTitle) {
            String subTitle = ResourceUtils.getString(R.string.nw_member_checkout_orderchange_title) + usedMemberStatus.toString();
            callback.showDialog("", subTitle, ResourceUtils.getString(R.string.nw_member_ok), "", null);
        }
        return isHintTitle;
    }

    protected void applyKeepAmount(boolean isKeepAmount) {
        // Nothing changes when no order is cached.
        if (orderFacade.getCachedOrder() != null) {
            // Keeping the amount sets keep amount to zero and covers the rest in cash. Otherwise
            // the unpaid amount is stored as keep amount first, while payments still exist, and
            // only then are all payments removed.
            if (isKeepAmount) {
                orderFacade.getCachedOrder().getBase().setKeepAmount(0L);
                payRemainingCash();
            } else {
                orderFacade.getCachedOrder().getBase().setKeepAmount(paymentFacade.getUnpaidAmount());
                clearPayments();
            }
        }
    }

    /**
     * 使用现金支付剩余金额
     */
    protected void payRemainingCash() {
        // Existing payments are removed first, and the unpaid amount is read again afterwards, so
        // the cash payment covers what is unpaid once they are gone.
        if (paymentFacade.getUnpaidAmount() > 0) {
            clearPayments();
            payCash(paymentFacade.getUnpaidAmount());
        }
    }

    /**
     * 使用现金支付指定金额
     *
     * @param amount
     */
    protected void payCash(long amount) {
        // A zero or negative amount adds no payment.
        if (amount > 0) {
            paymentFacade.addPayment(PayTypeEnum.CASHIER.getTypeId(), amount);
        }
    }

    /**
     * 清空当前支付
     */
    protected void clearPayments() {
        paymentFacade.removeAllPayments();
    }

    /**
     * 获取错误提示信息
     */
    protected String getErrorMessage(ApiException e) {
        // A null exception gives an empty message. Otherwise the exception's text is returned,
        // unless the restriction case below replaces it.
        String message = e == null? "" : e.getErrorMsg();
        // For the permission-restriction code, the text is parsed as JSON into
        // PermissionRestrictionInfo. If parsing fails or the msg list is empty, the raw text is
        // kept.
        if (e != null && e.getErrorCode() == ExceptionCode.UNAUTHORIZED_ACCESS.getCode()) {
            try {
                PermissionRestrictionInfo permissionInfo = JsonUtils.fromJson(message, PermissionRestrictionInfo.class);
                List<String> msgList = permissionInfo.getMsg();
                if (!CollectionUtils2.isEmpty(msgList)) {
                    StringBuilder msg = new StringBuilder();
                    if (msgList.size() == 1) {
                        msg.append(msgList.get(0));
                    } else {
                        // Several entries are joined with a full-width comma and the trailing
                        // comma is dropped, so "A" and "B" become "A，B".
                        for (int i = 0; i < msgList.size(); i++) {
                            msg.append(msgList.get(i));
                            msg.append("，");
                        }
                        msg.delete(msg.length() - 1, msg.length());
                    }
                    message = msg.toString();
                }
            } catch (Exception e1) {
                Logger2.error(TAG, "业务权限超过限制，提示解析异常:{}", e1.getMessage());
            }
        }
        return message;
    }

    public interface OrderConflictCallback extends InteractorContract.Callback, ChangeDialogCallback {
        void onConfirm();

        void showError(String warningMsg);
    }
}
