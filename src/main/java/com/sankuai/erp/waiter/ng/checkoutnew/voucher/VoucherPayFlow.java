/*
 * Checks a payment method before the voucher pay dialog opens, and then opens it. Missing voucher
 * or goods-coupon data, or a voucher whitelist with no dishes, stops the flow with an alert.
 * Otherwise the order calculator says how many vouchers the order can take. If that count is
 * positive, VoucherPayDialog opens with it; if not, a hint naming the applicable dishes is shown.
 * computeAvailableNum is static and returns 0 on any missing rule, missing oddment config or
 * calculator exception, and startPayFlow treats every such 0 as "cannot use".
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.erp.waiter.ng.checkoutnew.utils.PayRuleUtils;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rmsconfig.config.thrift.model.business.OddmentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.GoodsCouponTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.VoucherTO;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.PayRuleBlackOrWhiteEnum;
import com.sankuai.sjst.rms.ls.order.common.VoucherPayAvailableNumParm;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 抵用券支付入口处理
 */

public final class VoucherPayFlow {

    private static final String TAG = "VoucherPayFlow";


    /**
     * Checks run in a fixed order, each ending the flow on failure: null or voucher-less VOUCHER
     * method, then goods coupon without linked dish, then empty whitelist, then available count.
     */
    public void startPayFlow(FragmentActivity activity, PosPaymentTO to, Order order) {
        //入参处理
        if (to == null || (to.getPaymentForm() == PaymentFormType.VOUCHER.getType() && to.getVoucher() == null)) {
            showAlert("", "");
            LoganLogger.log(TAG, "");
            return;
        }
        if (to.getPaymentForm() == PaymentFormType.GOODS_COUPON.getType() && to.getGoodsCoupon() == null) {
            showAlert("", "菜品券没有关联菜品，请先到PC管家关联菜品");
            LoganLogger.log(TAG, "抵用券-代金券，没有关联菜品");
            return;
        }
        // For a goods coupon this may be null; it is only dereferenced in the VOUCHER branch,
        // where the first check has already ensured it is set.
        VoucherTO voucher = to.getVoucher();
        if (to.getPaymentForm() == PaymentFormType.VOUCHER.getType()) {
            // A whitelist with neither combo nor SKU ids matches no dish, so it is rejected before
            // asking the calculator.
            if (voucher.getBlackOrWhite() == PayRuleBlackOrWhiteEnum.WHITE.getType().intValue() &&
                    CollectionUtils2.isEmpty(voucher.getComboIdList()) && CollectionUtils2.isEmpty(voucher.getSkuIdList())) {
                showAlert("", "菜品白名单为空，请先设置白名单菜品后使用");
                LoganLogger.log(TAG, "抵用券 设置了白名单，但是白名单为空");
                return;
            }
        }
        //有不满足条件的商品 弹框提示即可
        int availableNum = computeAvailableNum(order, to);
        // A 0 here covers both an order with no matching dishes and the failure returns of
        // computeAvailableNum, so both get the same cannot-use alert.
        if (availableNum <= 0) {
            showAlert(AppUtils.getString(R.string.nw_checkout_group_order_cannot_use), buildGoodsHint(to));
            LoganLogger.log(TAG, "抵用券 可用使用张数<= 0");
            return;
        }
        //进入抵用券支付弹框
        VoucherPayDialog.show3(activity, to, order, availableNum);
    }

    /**
     * @param order 订单
     * @param to    支付方式
     * @return 订单最大可用券数量
     */
    public static int computeAvailableNum(Order order, PosPaymentTO to) {
        // No rule can be built from this payment method, so nothing is usable.
        AbstractOrderPayRule rule = PayRuleUtils.toPayRule(to);
        if (rule == null) {
            return 0;
        }
        //添加金额精确处理参数
        if (ConfigCenter2.getInstance().getBusinessSettingConfig() == null
                || ConfigCenter2.getInstance().getBusinessSettingConfig().getOddment() == null) {
            return 0;
        }
        // The store's oddment payment type and oddment type go into the calculator parameter
        // alongside the order and the pay rule.
        OddmentTO oddmentTO = ConfigCenter2.getInstance().getBusinessSettingConfig().getOddment();
        VoucherPayAvailableNumParm parm = new VoucherPayAvailableNumParm();
        parm.setOrder(order);
        parm.setOrderPayRule(rule);
        parm.setAutoOddmentPayType(oddmentTO.getPaymentType());
        parm.setAutoOddmentType(oddmentTO.getType());
        // Any calculator exception is logged and turned into 0, so the caller shows the cannot-use
        // alert instead of failing.
        try {
            return OrderPayUtil.computeVoucherPayAvailableNum(parm).getAvailableNum();
        } catch (Exception e) {
            LoganLogger.logError(TAG, e);
            return 0;
        }
    }

    /**
     * The message prefix depends on the payment form. For a voucher it comes from the black or
     * white setting, with no prefix if neither applies. For a goods coupon it is always the "only"
     * text. If DishCart resolves no names from the collected ids, a generic not-suitable text is
     * returned without the prefix.
     */
    private String buildGoodsHint(PosPaymentTO to) {
        VoucherTO voucher = to.getVoucher();
        StringBuilder builder = new StringBuilder();
        List<Long> skuIds = new ArrayList<>();
        List<Long> comboIds = new ArrayList<>();
        if (to.getPaymentForm() == PaymentFormType.VOUCHER.getType()) {
            if (voucher.getBlackOrWhite() == PayRuleBlackOrWhiteEnum.BLACK.getType().intValue()) {
                builder.append(AppUtils.getString(R.string.nw_checkout_voucher_can_not_use_goods));
            } else if (voucher.getBlackOrWhite() == PayRuleBlackOrWhiteEnum.WHITE.getType().intValue()) {
                builder.append(AppUtils.getString(R.string.nw_checkout_voucher_can_only_use_goods));
            }
            skuIds = getValidSkuIds(to.getVoucher());
            comboIds = getValidComboIds(to.getVoucher());
        } else if (to.getPaymentForm() == PaymentFormType.GOODS_COUPON.getType()) {
            builder.append(AppUtils.getString(R.string.nw_checkout_voucher_can_only_use_goods));
            GoodsCouponTO goodsCoupon = to.getGoodsCoupon();
            // Ids of 0 or less mean unset; e.g. skuId 5 and comboId 0 give skuIds [5] and empty
            // comboIds.
            if (goodsCoupon.getSkuId() > 0) {
                skuIds.add(goodsCoupon.getSkuId());
            }
            if (goodsCoupon.getComboId() > 0) {
                comboIds.add(goodsCoupon.getComboId());
            }
        }
        String names = DishCart.getInstance().buildItemNames(skuIds, comboIds);
        if (TextUtils.isEmpty(names)) {
            return AppUtils.getString(R.string.nw_checkout_voucher_not_suit_goods);
        }
        return builder.append(names).toString();
    }

    /**
     * Returns a new list holding only non-null, positive ids, which is empty when the source list
     * is null or empty.
     */
    private List<Long> getValidSkuIds(VoucherTO to) {
        List<Long> ids = new ArrayList<>();
        if (CollectionUtils2.isEmpty(to.getSkuIdList())) {
            return ids;
        }
        for (Iterator<Long> iter = to.getSkuIdList().iterator(); iter.hasNext(); ) {
            Long id = iter.next();
            if (id != null && id > 0) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Same filtering as getValidSkuIds, applied to the combo id list.
     */
    private List<Long> getValidComboIds(VoucherTO to) {
        List<Long> ids = new ArrayList<>();
        if (CollectionUtils2.isEmpty(to.getComboIdList())) {
            return ids;
        }
        for (Iterator<Long> iter = to.getComboIdList().iterator(); iter.hasNext(); ) {
            Long id = iter.next();
            if (id != null && id > 0) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Shown through DialogUtils2 on the top context, not on the activity passed to startPayFlow;
     * the dialog can be cancelled and has a fixed confirm label.
     */
    private void showAlert(String title, String msg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(AppUtils.getTopContext());
        confirmDialog.setTitle(title);
        confirmDialog.setMessage(msg);
        confirmDialog.setCancelable(true);
        confirmDialog.setConfirmTextResId(R.string.nw_confirm_vip_ok);
        confirmDialog.setProgress(2);
        DialogUtils2.showDialog(confirmDialog);
    }
}
