package com.sankuai.erp.waiter.ng.order;

import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils;
import com.sankuai.erp.base.service.utils.PreferenceUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.campaign.CampaignChooseFragment;
import com.sankuai.erp.waiter.ng.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.CheckoutPayDialogs;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.erp.waiter.ng.databinding.OrderActivityBinding;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.ng.table.TableComment;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

public class OrderActivity extends MsgCompatActivity implements BaseMvpView {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG;
    protected TableInfo mTableInfo;

    private TableComment mTableComment;

    private OrderActivityBinding binding;

    private CampaignChooseFragment.ConfirmListener mCampaignChooseCallback;
    private OrderViewModel vm;

    // 点击去结账按钮
    public final void onCheckoutClick(View view) {
        LoganLogger.info(TAG, "点击去结账");
        if (vm.hasWaitingDishes()) {
            showCheckoutConfirm();
        } else {
            doCheckoutAction();
        }
    }

    // 加载状态变化时显示或隐藏加载框
    public final void onLoadingChanged(Boolean loading) {
        // A null emission leaves the loading dialog in whatever state it was already in.
        if (loading == null) {
            return;
        }
        if (loading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private void doPrintPrepayTicket() {
        vm.printBill(this);
        LoganLogger.info(TAG, "打印预结单");
        AnalyticsUtils.logClick(getPageInfoKey(), "b_eco_1u7m6c6m_mc", null, "c_eco_410l8euu");
    }

    public void showHasUnSupportPayType() {
        // The dialog can't be dismissed with back or outside taps, so the only way out is
        // confirming, which closes this screen.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setButtonStyle(2);
        dialog.setConfirmText(R.string.nw_confirm);
        dialog.setCancelable(false);
        dialog.setMessage(R.string.nw_checkout_unsupport);
        dialog.setOnConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        DialogUtils.show(dialog);
    }

    private void updateUI(Order order) {
        LoganLogger.info(TAG, "开始更新界面");
        // With no order, every view keeps its previous state; the user only gets a toast.
        if (order == null) {
            ToastUtils.show("订单信息为空");
            LoganLogger.error(TAG, "订单信息为空");
            return;
        }

        // 存在不支持的支付方式时弹窗提示
        OrderPay pay = PayTypeHelper.getUnsupportedPay(order);
        // An unsupported payment ends this refresh: the remaining views are not updated, and
        // confirming the dialog closes the screen.
        if (pay != null) {
            CheckoutPayDialogs.showUnsupportedPayDialog(this, pay, new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    finish();
                }
            });
            return;
        }
        if (order != null && order.base != null) {
            // Only CREATED or ORDERED orders stay on this screen; any other status hands off to
            // onOrderChanged and skips all refreshing below. When order.base is null the status
            // check is skipped and the refresh goes on.
            if ((order.base.status == OrderStatusEnum.CREATED.getStatus().intValue())
                || (order.base.status == OrderStatusEnum.ORDERED.getStatus().intValue())) {
                refreshCommon();
            } else {
                onOrderChanged(true, R.string.nw_order_msg_change_jump);
                return;
            }
        }
        refreshNormal();
        refreshRefunds();
        // Union tables run the same refresh, then get their editing controls disabled;
        // showUnionView and hideUnionView must stay mirror images.
        if (vm.isUnionTable()) {
            showUnionView();
        } else {
            hideUnionView();
        }

        // The campaign label and view are shown or hidden together, and the choose callback is
        // attached only while they are visible.
        if (this.binding.campaignView.bindOrder(order, true)) {
            this.binding.campaignLabel.setVisibility(View.VISIBLE);
            this.binding.campaignView.setVisibility(View.VISIBLE);
            this.binding.campaignView.setOnCampaignChooseCallback(mCampaignChooseCallback);
        } else {
            this.binding.campaignView.setVisibility(View.GONE);
            this.binding.campaignLabel.setVisibility(View.GONE);
        }

        this.mTableComment.setOrder(order)
                .setTheme(TableComment.Theme.VIEW)
                .into(this.binding.tableCommentView);
    }

    private void showUnionView() {
        LoganLogger.log("展示联台信息");

        // 打印菜单、添加菜品按钮、结账按钮不可用，活动信息不显示
        binding.toolbarView.findViewById(R.id.tv_action).setVisibility(View.INVISIBLE);
        binding.btnActionPrint.setVisibility(View.INVISIBLE);
        binding.btnAddDish.setEnabled(false);
        binding.btnCheckout.setEnabled(false);

        binding.campaignView.disable();
        binding.amountText.setVisibility(View.GONE);
        binding.originAmountText.setVisibility(View.GONE);
        binding.amountTitleText.setVisibility(View.GONE);

        // 设置联台标志
        SpannableString unionFlag = new DishTagFormatter()
                .appendText(ResourceUtils.getString4(R.string.nw_order_union_flag))
                .setColor("#FF999999")
                .setRelativeSize(0.9f)
                .appendChar(' ')
                .build();
        binding.unionWarningText.setVisibility(View.VISIBLE);
        binding.unionFlagText.setVisibility(View.VISIBLE);

        binding.unionFlagText.setText(unionFlag);
        binding.unionFlagText.setMovementMethod(LinkMovementMethod.getInstance());

        // Member pricing is off for union tables, and the member entry in the toolbar is hidden.
        binding.memberPriceView.setMemberPriceEnabled(false);
        unionFlag = new DishTagFormatter()
                .appendText(ResourceUtils.getString4(R.string.nw_order_union_flag))
                .setRelativeSize(0.9f)
                .appendChar(' ')
                .build();
        binding.unionFlagText.setText(unionFlag);
        binding.unionFlagText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.GONE);

        // 设置联台后就餐人数不可编辑
        binding.customerCountText.setEnabled(false);
    }

    private void hideUnionView() {
        LoganLogger.log("隐藏联台信息");

        // 恢复打印菜单、添加菜品及结账按钮状态，恢复活动信息
        binding.toolbarView.findViewById(R.id.tv_action).setVisibility(View.VISIBLE);
        binding.btnActionPrint.setVisibility(View.VISIBLE);
        binding.btnAddDish.setEnabled(true);
        binding.btnCheckout.setEnabled(true);

        binding.campaignView.enable();
        binding.amountText.setVisibility(View.VISIBLE);
        binding.amountTitleText.setVisibility(View.VISIBLE);

        binding.unionWarningText.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the flag's space reserved, so the layout doesn't move
        // when switching between union and normal views.
        binding.unionFlagText.setVisibility(View.INVISIBLE);

        // 恢复会员价标签
        if (MemberCalculateUtils.hasMember(vm.getOrder())) {
            binding.memberPriceView.setMemberPriceEnabled(true);
            binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.GONE);
        } else {
            binding.memberPriceView.setMemberPriceEnabled(false);
            binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.VISIBLE);
        }
        // 恢复就餐人数可编辑
        binding.customerCountText.setEnabled(true);
    }

    private void showGuide() {
        LoganLogger.info(TAG, "展示首次引导图");
        binding.guideView.setVisibility(View.VISIBLE);
        // The bottom bar stays hidden while the guide covers the screen; hideGuide restores it.
        binding.bottomBar.setVisibility(View.INVISIBLE);

        // The flag is cleared as soon as the guide appears, not when it's tapped, so the guide
        // shows at most once even if the screen closes first.
        PreferenceUtils.getPreferences().edit().putBoolean("needShowGuide", false).apply();
        binding.guideView.setOnClickListener(this::onGuideClick);
        AnalyticsUtils.logView(getPageInfoKey(), "b_eco_eljs48ow_mv", null, "c_eco_410l8euu");
    }

    // 点击引导图后隐藏
    public final void onGuideClick(View view) {
        hideGuide();
    }

    private void hideGuide() {
        binding.guideView.setVisibility(View.INVISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        vm.onGuideHidden();
    }


    private void showCheckoutConfirm() {
        LoganLogger.info(TAG, "有等叫菜品，展示去结账确认弹窗");

        ConfirmDialog dialog = new ConfirmDialog(this);
        // The message includes the number of waiting dishes, counted from the current dish list.
        dialog.setMessageText(ResourceUtils.getFormattedString(R.string.nw_order_goto_checkout_warning,
                OrderDishUtils.countWaitingDishes(vm.getDishes())));
        dialog.setButtonStyle(1);
        DialogUtils.display(dialog);
        dialog.setOnConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                doCheckoutAction();
            }
        });
    }


    private void showPrintPrepayStopTimeServiceFeeConfirm() {
        LoganLogger.info(TAG, "有未停止的服务费，展示停止计时确认弹窗");
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessageText(AppUtils.getString(R.string.nw_order_print_prepay_stop_time_service_fee_warning));
        dialog.setButtonStyle(1);
        dialog.setConfirmText(R.string.nw_order_stop_time_service_fee_print_prepay);
        DialogUtils.display(dialog);
        // Confirming prints the pre-settlement bill directly; the checkout variant below runs
        // processStopTimeServiceFee first and only continues in its callback.
        dialog.setOnConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                doPrintPrepayTicket();
            }
        });
    }

    private void showCheckoutStopTimeServiceFeeConfirm() {
        LoganLogger.info(TAG, "有未停止的服务费，展示停止计时确认弹窗");
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessageText(AppUtils.getString(R.string.nw_order_checkout_stop_time_service_fee_warning));
        dialog.setButtonStyle(1);
        dialog.setConfirmText(R.string.nw_order_stop_time_service_fee_checkout);
        DialogUtils.display(dialog);
        dialog.setOnConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // gotoCheckout runs only after the stop-timing step has called back.
                processStopTimeServiceFee(new Runnable() {
                    @Override
                    public void run() {
                        gotoCheckout();
                    }
                });
            }
        });
    }

    private void doCheckoutAction() {
        // Without both an order and a table, the click does nothing and shows no message.
        if (vm.getOrder() == null || vm.getTable() == null) {
            return;
        }

        if (OrderUtil2.hasUnstoppedTimeServiceFee(vm.getOrder())) {
            showCheckoutStopTimeServiceFeeConfirm();
        } else {
            gotoCheckout();
        }
    }

    private void gotoCheckout() {
        Intent intent = new Intent(this, CheckoutActivity.class);
        // The table passed on is mTableInfo, not vm.getTable(); request code 3 identifies this
        // launch's result.
        intent.putExtra("table_info", mTableInfo);
        startActivityForResult(intent, 3);
        AnalyticsUtils.logClick(getPageInfoKey(), "b_eco_pn2a3t9o_mc", null, "c_eco_410l8euu");
    }

}
