/*
 * Decides at checkout what to do with the difference between what an order has paid and what it
 * owes. doExecute passes the order's pays, receivable and paid amount to
 * OrderChangeUtil.changeCheck, then branches on the result code. Some codes report a decision
 * straight away through view.onChangeResult. One asks the user to choose between giving change and
 * waiving it. The blocking codes show a dialog that lists the pays which must be revoked, and give
 * no result. The two change-giving branches first require view.isCashChangeEnabled, and report
 * onCashChangeUnavailable otherwise. All amounts read as zero when isBusinessModeA is true.
 */
package com.sankuai.ng.checkout.pad.interactor;

import android.text.TextUtils;
import android.util.SparseArray;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.Interactor.base.BaseInteractor;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.helper.PayDetailHelper;
import com.sankuai.ng.checkout.mobile.bean.PayItem;
import com.sankuai.ng.checkout.mobile.interactor.ModeAwareCheckoutInteractor;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckBlockPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.order.calculator.util.OrderChangeUtil;

import java.util.ArrayList;
import java.util.List;

public class WaiterOddChangeInteractor extends ModeAwareCheckoutInteractor {

    private WaiterOddView view;

    public WaiterOddChangeInteractor(WaiterOddView view) {
        this.view = view;
        // The base class also gets the view, so that shared interactor behaviour can use it.
        this.attachView(view);
    }

    @Override
    protected void onRun() {
        // When isBusinessModeA is true, both values are 0, so the check runs with receivable 0 and
        // paid 0.
        long payed = getPayed();
        long receivable = getReceivable();
        List<OrderPay> orderPays = getOrder().getPays();
        //找零校验
        OrderChangeCheckResult result = OrderChangeUtil.changeCheck(OrderConverter.payConverter().toList(orderPays), receivable, payed);

        if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode()) {
            notifyChange(false);
        } else if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.BLOCK_R0_OVER_PAY.getCode()) {
            Logger2.i(getTag(), "应收为0，并且有不可找零流水，直接阻塞结账,resp:{}", result);
            String title = ResourceUtils.getString(R.string.nw_checkout_must_revoke_title);
            String subtitle = ResourceUtils.getString(R.string.nw_checkout_go_revoke);
            StringBuilder sb = new StringBuilder();
            boolean isBlockCaptionVisible = false;

            if (!CollectionUtils2.isEmpty(result.getBlockOrderPayList())) {
                for (int i = 0; i < result.getBlockOrderPayList().size(); i++) {
                    com.sankuai.sjst.rms.ls.order.bo.OrderPay pay = result.getBlockOrderPayList().get(i);
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    // When both counts are set, copies win over sheets. A pay with 2 copies and 3
                    // sheets is shown as "（2份）".
                    Integer num = PayDetailHelper.parseKuaiShouCount(pay.getPayDetail(), pay.getPayDetailType());
                    Integer kbnum = PayDetailHelper.parseKoubeiCardCount(pay.getPayDetail(), pay.getPayDetailType());
                    // The deal title from the pay's extra JSON is preferred, and the pay type name
                    // is the fallback.
                    String dealTitle = (String) JsonUtils.getValue(pay.getExtra(), "dealTitle");
                    if (TextUtils.isEmpty(dealTitle)) {
                        dealTitle = pay.getPayTypeName();
                    }
                    sb.append(dealTitle);
                    if (kbnum > 0) {
                        sb.append("（" + kbnum + "份）");
                    } else if (num > 0) {
                        sb.append("（" + num + "张）");
                    }

                    // Once any listed pay matches one of the three PayHelper pay-type checks, the
                    // flag stays set, and the subtitle switches to the go-to-POS text.
                    if (!isBlockCaptionVisible && (PayHelper.isKoubeiType(pay.getPayType())
                            || PayHelper.isDyPayType(pay.getPayType())
                            || PayHelper.isDouyinGroupType(pay.getPayType()))) {
                        isBlockCaptionVisible = true;
                    }
                }
            } else {
                // With no listed pays, a generic revoke instruction replaces the list.
                sb.append("请撤销不可找零的支付再结账");
            }
            if (isBlockCaptionVisible) {
                subtitle = ResourceUtils.getString(R.string.ck_pay_koubei_or_douyin_goto_pos);
            }
            view.showDialog(title, sb.toString(), subtitle, "", null);
        } else if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.BLOCK.getCode()) {
            handleBlockResult(result);
        } else if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.CASH_CHANGE.getCode()) {
            // 需弹支持找零
            if (!view.isCashChangeEnabled()) {
                view.onCashChangeUnavailable();
                return;
            }
            notifyChange(true);
        } else if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.OTHER_PAY_CHANGE.getCode()) {
            //其他可找零类型
            if (!view.isCashChangeEnabled()) {
                view.onCashChangeUnavailable();
                return;
            }
            showChangeDialog(receivable);
        } else if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.BLOCK_DEDUCTION_AMOUNT0_PAY.getCode()) {
            boolean isBlockCaptionVisible = false;
            // 构建文案信息
            StringBuilder sb = new StringBuilder();
            if (!CollectionUtils2.isEmpty(result.getBlockOrderPayList())) {
                // The helper both builds the text and reports whether any pay must be handled at
                // the POS. That report picks the title.
                isBlockCaptionVisible = buildPayDescription(sb, result);
            }
            String subtitle = ResourceUtils.getString(R.string.nw_ck_i_know);
            // 根据上边的遍历来
            String title = isBlockCaptionVisible ? ResourceUtils.getString(R.string.ck_pay_koubei_or_douyin_zero_title) : ResourceUtils.getString(R.string.nw_dialog_please_cancel_new);
            view.showDialog(title, sb.toString(), "", subtitle, null);
        } else if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.CHECKOUT_NO_CHANGE.getCode()) {
            notifyChange(false);
        } else if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.BLOCK_NO_CHANGE.getCode()) {
            Logger2.i(getTag(), "免找阻断，需要撤销可找零的部分流水");
            // The change amount is shown as an absolute value, so a stored -150 is formatted the
            // same as 150.
            String resource = ResourceUtils.getString(R.string.nw_checkout_must_cancel_and_repay, MoneyUtils.formatMoney(Math.abs(getChangeOddment())));
            view.showDialog("", resource, ResourceUtils.getString(R.string.nw_dialog_know), "", null);
        } else {
            // 兜底
            showTip(null, ResourceUtils.getString(R.string.nw_pad_order_checkout_call_waiter_tip6));
        }
    }

    /**
     * 构建支付描述
     *
     * @return 是否有需要到收银机处理的支付
     */
    private boolean buildPayDescription(StringBuilder sb, OrderChangeCheckResult result) {
        // Non-coupon pays are grouped by pay type into one counted line each. Coupon pays are
        // listed one per line with their code. For example, two pays of the same type share one
        // PayItem whose num is incremented twice, and a coupon adds a "title-code" line. The
        // SparseArray yields the groups in ascending pay-type order, and all grouped lines come
        // before the coupon lines.
        boolean isBlockCaptionVisible = false;
        SparseArray<PayItem> sparseArray = new SparseArray<>();
        List<PayItem> discountPayList = new ArrayList<>();
        for (com.sankuai.sjst.rms.ls.order.bo.OrderPay pay : result.getBlockOrderPayList()) {
            Logger2.i(getTag(), pay.getPayTypeName());
            // The caption check runs before the coupon parse, so a coupon skipped below can still
            // set the flag.
            if (!isBlockCaptionVisible
                    && (
                    PayHelper.isKoubeiType(pay.getPayType())
                            || PayHelper.isDyPayType(pay.getPayType())
                            || PayHelper.isDouyinGroupType(pay.getPayType()))) {

                isBlockCaptionVisible = true;
            }
            if (PayHelper.isGroupPayType(pay.getPayType())) {
                // 卡券
                OrderPayExtraHelper.CouponExtra couponExtra = OrderPayExtraHelper.parseCouponExtra(pay.getExtra());
                // A coupon whose extra cannot be parsed is left out of the text entirely.
                if (couponExtra == null) {
                    continue;
                }
                // 券名称
                String dealTitle = couponExtra.getDealTitle();
                if (TextUtils.isEmpty(dealTitle)) {
                    dealTitle = pay.getPayTypeName();
                }
                PayItem payItem = new PayItem(dealTitle, couponExtra.getCouponCode());
                discountPayList.add(payItem);
            } else {
                PayItem payItem = sparseArray.get(pay.payType);
                if (payItem == null) {
                    payItem = new PayItem(pay.getPayTypeName(), pay.getPayType());
                    sparseArray.put(pay.getPayType(), payItem);
                }
                payItem.num++;
            }
        }
        // The generic revoke hint is prepended only when no pay requires the POS. In that case,
        // the caller uses the go-to-POS title instead.
        if (!isBlockCaptionVisible) {
            sb.append(ResourceUtils.getString(R.string.nw_dialog_please_cancel_tips));
        }
        for (int i = 0; i < sparseArray.size(); i++) {
            PayItem item = sparseArray.valueAt(i);
            sb.append(item.name).append("（").append(item.num).append("张）").append("\n");
        }
        for (int i = 0; i < discountPayList.size(); i++) {
            PayItem item = discountPayList.get(i);
            sb.append(item.name).append("-").append(item.code).append("\n");
        }
        return isBlockCaptionVisible;
    }

    private void handleBlockResult(OrderChangeCheckResult result) {
        Logger2.i(getTag(), "阻断，不允许找零或者免找");
        String payTypeName = "";
        // With an empty list, only an error is logged, and the message is built with an empty pay
        // type name.
        if (CollectionUtils2.isEmpty(result.getBlockPayTypeList())) {
            Logger2.e("[method=checkout]找零返回阻塞，但是没有阻塞的支付方式");
        } else {
            int size = result.getBlockPayTypeList().size();
            // Only the last blocking pay type in the list is named.
            payTypeName = OrderChangeCheckBlockPayTypeEnum.getByCode(result.getBlockPayTypeList().get(size - 1)).getDesc();
        }
        showTip(null, ResourceUtils.getString(R.string.nw_checkout_must_cancel_pay, payTypeName));
    }

    /**
     * receivable is the value from onRun, which is already 0 when isBusinessModeA is true.
     */
    private void showChangeDialog(long receivable) {
        final String changeText = MoneyUtils.formatMoney(getChangeOddment());
        String content = ResourceUtils.getString(R.string.nw_checkout_change, changeText);
        String cancelText = ResourceUtils.getString(R.string.nw_checkout_change_no); //免找
        String okText = ResourceUtils.getString(R.string.nw_checkout_change_yes); //找零

        // When there is a positive receivable, both a waive button and a change button are
        // offered. Otherwise the cancel text is empty, so only giving change is possible.
        if (receivable > 0) {
            view.showDialog("", content, cancelText, okText,
                    new ChangeDialogCallback.ChangeChoiceCallback() {
                        @Override
                        public void onChoice(String type) {
                            // The choice is matched against the waive text. Any other value counts
                            // as choosing change.
                            if (cancelText.equals(type)) {
                                Logger2.i(getTag(), "用户点击免找：" + changeText);
                                notifyChange(false);
                            } else {
                                Logger2.i(getTag(), "用户点击找零：" + changeText);
                                notifyChange(true);
                            }
                        }
                    });
        } else {
            view.showDialog("", content, "", okText,
                    new ChangeDialogCallback.ChangeChoiceCallback() {
                        @Override
                        public void onChoice(String type) {
                            Logger2.i(getTag(), "用户点击找零：" + changeText);
                            notifyChange(true);
                        }
                    });
        }
    }

    private void notifyChange(boolean cashChange) {
        view.onChangeResult(cashChange);
    }

    private void showTip(String title, String content) {
        // Tips put the OK text in the third slot and leave the fourth empty.
        view.showDialog(title, content, ResourceUtils.getString(R.string.nw_member_ok), "", null);
    }

    @Override
    protected String getTag() {
        return "WaiterOddChangeInteractor";
    }

    private long getReceivable() {
        // isBusinessModeA comes from the base class. It zeroes receivable, paid and change together,
        // so the three always stay consistent.
        return isBusinessModeA() ? 0L : getOrder().getBase().getReceivable();
    }

    private long getPayed() {
        return isBusinessModeA() ? 0L : getOrder().getBase().getPayed();
    }

    private long getChangeOddment() {
        return isBusinessModeA() ? 0L : getOrder().getBase().getChangeOddment();
    }

    /**
     * Besides dialogs, the view reports whether cash change is allowed and receives the final
     * change decision.
     */
    public interface WaiterOddView extends BaseInteractor.InteractorView, ChangeDialogCallback {

        void onCashChangeUnavailable();

        void onChangeResult(boolean isChange);

        boolean isCashChangeEnabled();

    }
}
