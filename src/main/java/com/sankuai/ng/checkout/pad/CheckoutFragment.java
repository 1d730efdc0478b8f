/*
 * Drives the pad checkout screen as the view side of a member-pay presenter. The presenter pushes
 * amounts, service fees, payment types, recorded payments and coupons into the account card, the
 * bottom card and three lists, and taps on those views go back to the presenter. Loading waits for
 * the presenter: loadOrder either runs showTable and then loadData at once or sets pendingLoad,
 * and initViews replays a pending load once its views exist, so setTable should come first.
 * Dialogs and tips are kept in fields so the dismiss methods can close them later, and finishing a
 * payment closes the host activity.
 */
package com.sankuai.ng.checkout.pad;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.checkout.helper.DisplayHelper;
import com.sankuai.ng.checkout.memberpart.MemberPartResultListener;
import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter;
import com.sankuai.ng.checkout.mobile.adapter.CouponAdapter.CouponItem2;
import com.sankuai.ng.checkout.mobile.bean.MemberBean;
import com.sankuai.ng.checkout.mobile.constant.CheckoutEventConstants;
import com.sankuai.ng.checkout.mobile.dialog.ConfirmDialogFragment;
import com.sankuai.ng.checkout.mobile.table.TableUtil;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper2;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.mobile.util.PayUtils;
import com.sankuai.ng.checkout.pad.adapter.CouponAdapter;
import com.sankuai.ng.checkout.pad.adapter.GridSpacingItemDecoration;
import com.sankuai.ng.checkout.pad.adapter.PadOrderPaysAdapter;
import com.sankuai.ng.checkout.pad.adapter.PadPayTypeAdapter;
import com.sankuai.ng.checkout.pad.contract.MemberPayContract;
import com.sankuai.ng.checkout.pad.dialog.GroupPurchasePayDetailDialog;
import com.sankuai.ng.checkout.pad.dialog.OnlinePayDetailDialog;
import com.sankuai.ng.checkout.pad.dialog.PadCrmStorePayCheckDialog;
import com.sankuai.ng.checkout.pad.dialog.TradeRecordDetailDialog;
import com.sankuai.ng.checkout.pad.pay.CheckoutSuccessDialogFragment;
import com.sankuai.ng.checkout.pad.pay.PaySuccessDialogFragment;
import com.sankuai.ng.checkout.pad.pay.scan.PadCScanBDialogFragment;
import com.sankuai.ng.checkout.pad.view.AccountCardView;
import com.sankuai.ng.checkout.pad.view.BottomCardView;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpFragment;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.view.TipsView;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.sjst.rms.ls.order.common.OrderOperateForceExecuteEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CheckoutFragment extends MobileMvpFragment implements MemberPayContract.MemberPayView {

    private static final String LOG_TAG = "CheckoutFragment_PAD";
    /**
     * Set only when the host activity implements CheckoutPadView; otherwise it stays null, so
     * isCheckoutReady returns false and setPayEnabled cannot use it.
     */
    private CheckoutPadView checkoutPadView;
    private NestedScrollView scrollView;
    private LinearLayout orderInfoLayout;
    private LinearLayout payTypesLayout;
    private RecyclerView payTypesRecycler;
    private PadPayTypeAdapter payTypeAdapter;
    private LinearLayout mainLayout;
    private AccountCardView accountCardView;
    private BottomCardView bottomCardView;
    private LinearLayout payInfoLayout;
    private RecyclerView payedRecycler;
    private PadOrderPaysAdapter orderPaysAdapter;
    private RecyclerView couponRecycler;
    private CouponAdapter couponAdapter;

    /**
     * The scan, not-enough, overpay and pay-success dialogs are kept here so
     * dismissDialogsOnRefresh can close them; each is set back to null once closed.
     */
    private PadCScanBDialogFragment scanDialog;
    private ConfirmDialogFragment notEnoughDialog;
    private ConfirmDialogFragment overpayDialog;
    private PaySuccessDialogFragment paySuccessDialog;
    private TableTO table;
    /**
     * Last trade-info popup, kept so loadOrder can close it before the list it points at is
     * rebuilt.
     */
    private TipsView tipsView;
    /**
     * Set by newPresenter; until it is true, loadOrder only records a pending load instead of
     * calling the presenter.
     */
    private boolean presenterCreated = false;
    /**
     * Starts true, so the first initViews always triggers a load, even if loadOrder was never
     * called.
     */
    private boolean pendingLoad = true;
    /**
     * Set each time a pay type item is tapped; showPayResult subtracts it to get the payment
     * duration.
     */
    private long payStartTime;
    /**
     * Only one pay detail dialog is open at a time; showPayDetailDialog closes the previous one
     * before it opens another.
     */
    private BaseDialogFragment payDetailDialog;
    /**
     * 结账页当前是否服务员模式，presenter 每次渲染时同步
     */
    private boolean waiterMode;

    @Override
    public MemberPayContract.MemberPayPresenter createPresenter() {
        // Goes through newPresenter so the presenterCreated flag is set as a side effect of the
        // framework creating the presenter.
        return newPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The host is cast once here, after the fragment is attached, so later callbacks do not
        // repeat the instanceof check.
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof CheckoutPadView) {
            checkoutPadView = (CheckoutPadView) activity;
        }
    }

    public void setTable(TableTO table) {
        // Only stores the table; nothing is loaded until loadOrder runs, which passes it to the
        // presenter's showTable.
        this.table = table;
    }

    public void loadOrder() {
        // A trade-info popup from the previous data would point at a row that is about to be
        // replaced, so it is closed first.
        if (tipsView != null && tipsView.isShowing()) {
            tipsView.dismiss();
        }
        if (presenterCreated) {
            // Clearing the flag before calling the presenter keeps initViews from loading the same
            // order a second time.
            pendingLoad = false;
            ((MemberPayContract.MemberPayPresenter) getPresenter()).showTable(table);
            ((MemberPayContract.MemberPayPresenter) getPresenter()).loadData();
        } else {
            // Before the presenter exists the request is only remembered; initViews calls
            // loadOrder again once the views are built.
            pendingLoad = true;
        }
    }

    public MemberPayContract.MemberPayPresenter newPresenter() {
        // The flag is set on every call, even when the returned presenter is not the one the
        // framework keeps.
        presenterCreated = true;
        return new PadCheckoutPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck_pad_fragment_order_checkout;
    }

    @Override
    public void initViews() {
        scrollView = (NestedScrollView) findView(R.id.scroll_view);
        orderInfoLayout = (LinearLayout) findView(R.id.ll_order_info);
        payTypesLayout = (LinearLayout) findView(R.id.ll_pay_types);
        payTypesRecycler = (RecyclerView) findView(R.id.rv_pay_types);
        accountCardView = (AccountCardView) findView(R.id.view_account_card);
        // The account card gets a provider built on this fragment, so its account actions can
        // reach this fragment and its presenter.
        accountCardView.setAccountListener(new CheckoutAccountFragmentProvider(this));
        bottomCardView = (BottomCardView) findView(R.id.view_bottom_card);
        bottomCardView.setViewListener(new BottomCardView.CheckoutClickListener() {
            @Override
            public void onCheckoutClick() {
                // Checkout goes ahead unless the shop is in training mode and the presenter allows
                // neither member pay nor training. Example: training mode on, member off, training
                // not allowed gives the toast; training mode off always goes ahead.
                if (((MemberPayContract.MemberPayPresenter) getPresenter()).isMemberEnabled()
                        || ((MemberPayContract.MemberPayPresenter) getPresenter()).isTrainingAllowed()
                        || !ShopInfoManager.getInstance().isTrainMode()) {
                    ((MemberPayContract.MemberPayPresenter) getPresenter())
                            .handleItemSelected(OrderOperateForceExecuteEnum.NOT_FORCE_EXECUTE.getType());
                } else {
                    ToastUtils.show("训练模式无法使用该功能");
                }
            }
        });
        payInfoLayout = (LinearLayout) findView(R.id.ll_pay_info);
        payedRecycler = (RecyclerView) findView(R.id.rv_payed);
        couponRecycler = (RecyclerView) findView(R.id.rv_coupons);
        mainLayout = (LinearLayout) findView(R.id.ll_main);

        // The lists are set up before a pending load runs, so the presenter's first callbacks find
        // their layout managers and the coupon adapter already in place.
        setupPayTypesGrid();
        setupScrollListener();
        setupPayedList();
        setupCouponList();

        // Replays a load that was asked for before the views existed; loadOrder clears
        // pendingLoad, so this runs once per pending request.
        if (pendingLoad) {
            loadOrder();
        }
    }

    protected int getHeaderLayoutId() {
        // No header layout is used; 0 means no layout id.
        return 0;
    }

    protected void setupScrollListener() {
        // The lambda takes a plain View, so it binds to View.setOnScrollChangeListener, which
        // exists only from API 23. On older devices no listener is set and the hint is never
        // hidden by scrolling.
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener((View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
                    -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scroll, in any direction and by any amount, hides the scroll-down hint.
        bottomCardView.hideScrollDown();
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        if (visible) {
            // Statistics are reset with the current cid each time the fragment becomes visible, so
            // each showing is counted as its own checkout.
            CheckoutStatistics.getInstance().init(getCid(), "");
        }
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MemberPayContract.MemberPayPresenter) getPresenter()).onDestroy();
        CheckoutStatistics.getInstance().clear();
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // Only the hidden-to-shown change matters; result dialogs from the earlier showing are
        // closed so they do not stay over fresh data.
        if (!hide) {
            dismissDialogsOnRefresh();
        }
    }

    public void dismissDialogsOnRefresh() {
        // Each dialog is closed in its own try block, so an exception from one still lets the
        // others close. dismissAllowingStateLoss also works after the host's state has been saved.
        try {
            if (scanDialog != null) {
                scanDialog.dismissAllowingStateLoss();
                // Clearing the field makes a repeated call do nothing for a dialog that is already
                // closed.
                scanDialog = null;
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "[method = tryDismissDialogOnRefresh].padCScanBDialogFragment");
        }

        try {
            if (notEnoughDialog != null) {
                notEnoughDialog.dismissAllowingStateLoss();
                notEnoughDialog = null;
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "[method = tryDismissDialogOnRefresh].notEnoughDialogFragment");
        }

        try {
            if (overpayDialog != null) {
                overpayDialog.dismissAllowingStateLoss();
                overpayDialog = null;
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "[method = tryDismissDialogOnRefresh].overpayDialogFragment");
        }

        try {
            if (paySuccessDialog != null) {
                paySuccessDialog.dismissAllowingStateLoss();
                paySuccessDialog = null;
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "[method = tryDismissDialogOnRefresh].paySuccessDialogFragment");
        }
    }

    /**
     * Closes the open pay detail dialog if there is one; dismissDialogsOnRefresh does not touch
     * this dialog, so callers must close it here.
     */
    public void dismissPayDetailDialog() {
        try {
            if (payDetailDialog != null) {
                payDetailDialog.dismissAllowingStateLoss();
                payDetailDialog = null;
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "[method = dismissDialogAfterLoadLSOrder].mClickPayMoreDialogFragment");
        }
    }

    @Override
    public void showChoiceDialog(String title, String content, String leftText, String rightText, ChangeDialogCallback.PayDetailCallback payDetailCallback) {
        // The default case is not the billed-but-unpaid prompt, so the dialog can still be
        // cancelled by the user.
        showChoiceDialog(title, content, leftText, rightText, false, payDetailCallback);
    }

    @Override
    public void showChoiceDialog(String title, String content, String leftText, String rightText, boolean billedNotPay, ChangeDialogCallback.PayDetailCallback payDetailCallback) {
        // Example: left "Cancel", right "" becomes right "Cancel", left "", which gives one
        // button. Left "" and right "OK" also gives one button, and two non-empty texts give two
        // buttons.
        String left = leftText;
        String right = rightText;

        // Without a right button text the left text moves to the right button.
        if (StringUtils2.isEmpty(right)) {
            right = leftText;
            left = "";
        }

        // When both texts are empty no dialog is shown and the callback is never called.
        if (!StringUtils2.isEmpty(right)) {
            CommonDialog commonDialog = new CommonDialog(getActivity());
            commonDialog.setTitle(title);
            commonDialog.setMessage(content);
            commonDialog.setConfirmText(right);
            final String finalRight = right;
            // The callback is told which button was pressed only by its text, so equal left and
            // right texts cannot be told apart.
            commonDialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (payDetailCallback != null) {
                        payDetailCallback.onSelect(finalRight, new ChangeDialogCallback.DismissCallback() {
                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                }
            });
            // Button mode 2 is used when only one text remains and mode 1 when both remain; the
            // cancel text and listener are set only in mode 1.
            if (StringUtils2.isEmpty(left)) {
                commonDialog.setButtonMode(2);
            } else {
                commonDialog.setButtonMode(1);
                commonDialog.setCancelText(left);
                final String finalLeft = left;
                commonDialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (payDetailCallback != null) {
                            payDetailCallback.onSelect(finalLeft, new ChangeDialogCallback.DismissCallback() {
                                @Override
                                public void onDismiss() {

                                }
                            });
                        }
                    }
                });
            }
            // 已结未付的提示只能通过按钮关闭
            commonDialog.setCancelable(!billedNotPay);
            commonDialog.show();
        }

    }

    @Override
    public boolean isCheckoutReady() {
        // Without a CheckoutPadView host this is false. Otherwise it reports whether the host's
        // confirm dialog is showing, and showPayError and finishPay then return without showing
        // anything.
        if (checkoutPadView == null) {
            return false;
        }
        return checkoutPadView.isConfirmDialogShow();
    }

    @Override
    public void showLoading4() {
        // The success activity is launched before the host is finished, so the new screen comes up
        // as this one closes.
        PadOrderPaySuccessActivity.launch(getActivity());
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity != null) {
            // Opens the table main screen with false and then finishes the host; nothing happens
            // when the fragment is detached.
            TableUtil.openTableMain(activity, false);
            activity.finish();
        }
    }

    @Override
    public void showPayResult(PayResult payResult, PaymentConfig paymentConfig) {
        // The previous dialog reference is replaced by the new one; payResult.getPaid() must be
        // non-null because longValue is called on it directly.
        paySuccessDialog = new PaySuccessDialogFragment();
        paySuccessDialog.setAmount(payResult.getPaid().longValue());
        // The dismiss listener clears the field, so a later refresh does not try to close a dialog
        // that is already gone.
        paySuccessDialog.setOnDismissListener(this::onPaySuccessDismiss);
        showDialogSafely(getActivity(), paySuccessDialog, "PaySuccessDialogFragment");


        long payEndTime = System.currentTimeMillis();
        // payStartTime comes from the last pay type tap. If no item was tapped it is still 0, and
        // the difference equals the current epoch time.
        long payCost = payEndTime - payStartTime;

        // A null config gives sequence -1 before it is compared with the cashier and scan type
        // ids.
        int payConfigSequence = paymentConfig != null
                ? paymentConfig.getSequence()
                : -1;
        if (PayTypeEnum.CASHIER.getTypeId() == payConfigSequence) {
            CheckoutEventConstants.reportEvent("", payCost);
        } else if (PayTypeEnum.SCAN.getTypeId() == payConfigSequence) {
            CheckoutEventConstants.reportEvent("", payCost);
        }
    }

    private void onPaySuccessDismiss(DialogInterface dialog) {
        paySuccessDialog = null;
    }

    @Override
    public void showPayError() {

        if (isCheckoutReady()) {
            return;
        }

        // Repeated refreshes call this many times; while the earlier dialog is still showing a log
        // line is written instead of stacking a second one.
        if (overpayDialog != null && overpayDialog.isShowing2()) {
            Logger2.info(LOG_TAG, "多次刷新，会导致弹窗出现多个");
        } else {
            overpayDialog = new ConfirmDialogFragment();
            // State 2 and setCancelable(false) give a one-button notice that closes only through
            // its button, which is the call-waiter text.
            overpayDialog.setState(2);
            overpayDialog.setCancelable(false);
            overpayDialog.setConfirmText(R.string.nw_pad_order_checkout_call_waiter);
            overpayDialog.setTitleText(R.string.nw_pad_order_checkout_call_waiter_tip11);
            overpayDialog.setMessage(R.string.nw_pad_order_checkout_call_waiter_tip12);
            if (!overpayDialog.isVisible() && !overpayDialog.isAdded()) {
                // showNow adds the dialog immediately rather than on a later commit, so it is
                // already showing when the next refresh checks.
                overpayDialog.showNow(getFragmentManager(), "overpayDialogFragment");
            }
        }
    }

    @Override
    public void finishPay() {

        // Same guard and de-duplication as showPayError, with the not-enough message texts and a
        // separate field and tag.
        if (isCheckoutReady()) {
            return;
        }

        if (notEnoughDialog != null && notEnoughDialog.isShowing2()) {
            Logger2.info(LOG_TAG, "多次刷新，会导致弹窗出现多个");
        } else {
            notEnoughDialog = new ConfirmDialogFragment();
            notEnoughDialog.setState(2);
            notEnoughDialog.setCancelable(false);
            notEnoughDialog.setConfirmText(R.string.nw_pad_order_checkout_call_waiter);
            notEnoughDialog.setTitleText(R.string.nw_pad_order_checkout_call_waiter_tip9);
            notEnoughDialog.setMessage(R.string.nw_pad_order_checkout_call_waiter_tip10);
            if (!notEnoughDialog.isVisible() && !notEnoughDialog.isAdded()) {
                notEnoughDialog.showNow(getFragmentManager(), "notEnoughDialogFragment");
            }
        }
    }

    @Override
    public void showPayDialog(String title, String content,
                              String leftText, String rightText, ChangeDialogCallback.PayDetailCallback callback) {
        // The title and content arguments are not used. The callback receives leftText or
        // rightText along with a DismissCallback that closes this dialog, so the dialog stays open
        // until the callback calls onDismiss.
        final CheckoutSuccessDialogFragment successDialog = new CheckoutSuccessDialogFragment();
        // 结账成功弹窗的标题与按钮文字由其布局给出：左按钮即取消，右按钮即确认
        successDialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    callback.onSelect(leftText, new ChangeDialogCallback.DismissCallback() {
                        @Override
                        public void onDismiss() {
                            successDialog.dismissAllowingStateLoss();
                        }
                    });
                }
            }
        });

        successDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    callback.onSelect(rightText, new ChangeDialogCallback.DismissCallback() {
                        @Override
                        public void onDismiss() {
                            successDialog.dismissAllowingStateLoss();
                        }
                    });
                }
            }
        });
        // Unlike the notice dialogs this uses show, so the dialog is added on a later transaction
        // commit.
        successDialog.show(getFragmentManager(), "CheckoutSuccessDialogFragment");
    }

    private void showDialogSafely(Activity activity, DialogFragment dialog, String tag) {
        // A null activity or dialog makes this do nothing. Any exception from showing is logged
        // rather than thrown, so a failed dialog does not stop the caller.
        if (null == activity || null == dialog) {
            return;
        }
        try {
            if (activity instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // A dialog that is already added or visible is not shown again under the same tag.
                if (!dialog.isVisible() && !dialog.isAdded()) {
                    dialog.showNow(fragmentManager, tag);
                }
            } else {
                Logger2.error(LOG_TAG, "activity not instanceof FragmentActivity, show dialog failed");
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, e.getMessage(), e);
        }
    }

    @Override
    public void setCheckoutAmount(String amount) {
        // The bottom card setters below pass presenter values straight to BottomCardView, which
        // owns how the checkout button and amounts are drawn.
        bottomCardView.setCheckoutAmount(amount);
    }

    @Override
    public void setCheckoutInfo(String amount) {
        bottomCardView.setCheckoutInfo(amount);
    }

    @Override
    public void setCheckoutOverPay(String amount) {
        bottomCardView.setCheckoutOverPay(amount);
    }

    @Override
    public void setCheckoutEnabled(boolean enabled) {
        bottomCardView.setCheckoutEnabled(enabled);
    }

    @Override
    public void refreshCheckout() {
        // Besides resetting the bottom card, this hides both the paid list section and the pay
        // type section until the presenter shows them again.
        bottomCardView.refreshCheckout();
        payInfoLayout.setVisibility(View.GONE);
        payTypesLayout.setVisibility(View.GONE);
    }

    @Override
    public void setCheckoutTitle(String title) {
        bottomCardView.setCheckoutTitle(title);
    }

    @Override
    public void setCheckoutVisible(boolean visible) {
        bottomCardView.setCheckoutVisible(visible);
    }

    @Override
    public void setCheckoutWithFlag(String title, boolean enabled) {
        bottomCardView.setCheckoutWithFlag(title, enabled);
    }

    @Override
    public void setCheckout(String price) {
        bottomCardView.setCheckout(price);
    }

    @Override
    public void setCheckout(boolean enabled) {
        bottomCardView.setCheckout(enabled);
    }

    @Override
    public void setCheckout(String price, boolean enabled) {
        bottomCardView.setCheckout(price, enabled);
    }

    @Override
    public void setPayEnabled(boolean enable) {
        ViewClickListener viewClickListener = null;
        // The VIP layout is shown only when pay is enabled and loyalty is allowed, and either
        // loyalty integration is off or the order is split. Example: integration on with an
        // unsplit order hides it. Assumes the host is a CheckoutPadView, because checkoutPadView
        // is used without a null check.
        if (enable && (!OrderPayHelper2.isLoyaltyIntegrateEnabled() || checkoutPadView.getPresenter().isSplitOrder())
                && DisplayHelper.isLoyaltyAllowed()) {
            checkoutPadView.showVipLayout();
        } else {
            checkoutPadView.hideVipLayout();
        }

        if (enable) {
            // With pay enabled, only the member-reduction image stays visible on the account card.
            accountCardView.setImgReductionVisible(false);
            accountCardView.setImgAutoReduceVisible(false);
            accountCardView.setImgMemberReductionVisible(true);
            accountCardView.setImgReduceVisible(false);
            // Even with pay enabled, the pay type grid appears only when the presenter reports it
            // is pay-ready.
            payTypesLayout.setVisibility(((MemberPayContract.MemberPayPresenter) getPresenter()).isPayReady()
                    ? View.VISIBLE : View.GONE);
            // The section heights have just changed, so the scroll-down hint is worked out again.
            adjustBottomCardScroll();
            viewClickListener = new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    Logger2.debug(LOG_TAG, "click member discount.");
                    Activity activity = getActivity();
                    if (activity != null) {
                        // Opens the member benefit page with the current order and key_submit_txt
                        // set to false; if the fragment has no activity the tap is only logged.
                        DefaultUriRequest request = new DefaultUriRequest(activity, "/mobile/member/pay/benefit");
                        request.putExtra("key_order", DealOperations.getInstance().getCurrentOrder())
                                .putExtra("key_submit_txt", false);
                        Router.startUri(request);
                    } else {
                        Logger2.debug(LOG_TAG, "click member discount, but activity is null.");
                    }
                }
            };
        } else {
            accountCardView.setImgReductionVisible(false);
            accountCardView.setImgAutoReduceVisible(false);
            accountCardView.setImgMemberReductionVisible(false);
            accountCardView.setImgReduceVisible(false);
            payTypesLayout.setVisibility(View.GONE);
        }

        // When pay is disabled a null listener is passed, so the member entry no longer reacts to
        // taps.
        accountCardView.setMemberClickListener(viewClickListener);
    }

    @Override
    public void showPayInfo(PaymentConfig payConfig) {
        // The scan dialog gets the absolute pay amount, so a presenter amount of -1500 is passed
        // as 1500. payConfig must be non-null because its sequence is read directly.
        scanDialog = PadCScanBDialogFragment.newInstance(getFragmentManager(),
                ((MemberPayContract.MemberPayPresenter) getPresenter()).getOrderId(),
                ((MemberPayContract.MemberPayPresenter) getPresenter()).getTableId(),
                payConfig.getSequence(), Math.abs(((MemberPayContract.MemberPayPresenter) getPresenter()).getPayOperationAmount()));
    }

    public void setScanDialog(PadCScanBDialogFragment scanDialog) {
        // Lets other code register a scan dialog it opened, so dismissDialogsOnRefresh closes that
        // dialog as well.
        this.scanDialog = scanDialog;
    }

    // Shows the scroll-down hint when the content is taller than the scroll view.
    private void adjustBottomCardScroll() {
        // Skipped when the fragment is detached or has no view, because the runnable reads views
        // and resources.
        if (getActivity() != null && getView() != null && isAdded()) {
            View view = getView();
            // Posting waits until after the next layout pass, so the measured heights below
            // reflect the current visibility.
            view.post(new Runnable() {
                @Override
                public void run() {
                    Context context;
                    int minHeight;
                    int orderInfoHeight = orderInfoLayout.getMeasuredHeight();
                    int payPaidHeight = payInfoLayout.getMeasuredHeight();
                    // Only half the pay type grid's height counts toward the needed space.
                    int payTypeHeight = payTypesLayout.getMeasuredHeight() / 2;
                    int scrollHeight = scrollView.getMeasuredHeight();
                    // All four heights being zero means nothing has been measured yet, so the hint
                    // is hidden instead of guessed.
                    if (orderInfoHeight == 0 && payPaidHeight == 0 && payTypeHeight == 0 && scrollHeight == 0) {
                        bottomCardView.showScrollDown(false);
                    } else if ((context = getContext()) != null && (context.getResources() != null)) {
                        Resources resources = context.getResources();
                        int offset = (int) resources.getDimension(R.dimen.dp_30);
                        if (payTypeHeight == 0) {
                            // A gone or unmeasured pay type grid is given the dp_103 height as a
                            // fallback.
                            payTypeHeight = (int) resources.getDimension(R.dimen.dp_103);
                        }
                        // Example: order info 400, paid 200, pay types 300 halved to 150, and an
                        // offset of 45 px gives 795; with a scroll view of 700 the hint is shown.
                        minHeight = payTypeHeight + (orderInfoHeight + payPaidHeight) + offset;
                        bottomCardView.showScrollDown(minHeight > scrollHeight);
                    }

                }
            });
        }
    }

    @Override
    public void showServiceFeeDetail(String title, String desc, String price) {
        // The service fee methods below pass their values unchanged to AccountCardView.
        accountCardView.showServiceFeeDetail(title, desc, price);
    }

    @Override
    public void setServiceFees(List<OrderServiceFee> serviceFees) {
        accountCardView.setServiceFees(serviceFees);
    }

    @Override
    public void showServiceFee(String serviceFeeTitle, String serviceFeeAmount) {
        accountCardView.showServiceFee(serviceFeeTitle, serviceFeeAmount);
    }

    @Override
    public void setServiceFeeTitle(String title) {
        accountCardView.setServiceFeeTitle(title);
    }

    @Override
    public void showServiceFeeError(String errorMsg) {
        accountCardView.showServiceFeeError(errorMsg);
    }

    @Override
    public void setServiceFeeAmount(long amount, boolean isAvailable) {
        accountCardView.setServiceFeeAmount(amount, isAvailable);
    }

    @Override
    public void showPayItems(List<PaymentConfig> list) {

        // Stream.ofNullable treats a null list as empty. Null configs are dropped, and CRM configs
        // are kept only when loyalty display is allowed.
        List<PaymentConfig> payConfigs = Stream.ofNullable(list)
                .filter(new Predicate<PaymentConfig>() {
                    @Override
                    public boolean test(PaymentConfig paymentConfig) {
                        return isDisplayable(paymentConfig);
                    }

                    public boolean isDisplayable(PaymentConfig paymentConfig) {
                        return paymentConfig != null && (!PayHelper.isCrmConfig(paymentConfig) || DisplayHelper.isLoyaltyAllowed());
                    }
                })
                .toList();

        if (payConfigs != null && payConfigs.size() > 0) {
            payTypesLayout.setVisibility(View.VISIBLE);

            MemberPayContract.MemberPayPresenter presenter = (MemberPayContract.MemberPayPresenter) getPresenter();
            // A member counts as present only when the current order, its base and a vip card id
            // greater than 0 all exist.
            boolean isMemberEnabled = presenter.getCurrentOrder() != null && presenter.getCurrentOrder().getBase() != null
                    && (presenter.getCurrentOrder().getBase().getVipCardId() > 0L);
            MemberBean memberBean = new MemberBean(isMemberEnabled, 0L);
            // The adapter and its click listener are created once and updated after that. The
            // listener reads the payTypeAdapter field, so it always uses the current data.
            if (payTypeAdapter == null) {
                BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        PaymentConfig config = (PaymentConfig) payTypeAdapter.getItem(position);
                        if (config != null) {
                            ((MemberPayContract.MemberPayPresenter) getPresenter()).updatePayItem(config.getSequence(), config);
                        }
                        // The timer starts on every tap, even when the tapped position has no
                        // config.
                        payStartTime = System.currentTimeMillis();
                    }
                };
                payTypeAdapter = new PadPayTypeAdapter(payConfigs, memberBean, onItemClickListener);
                payTypesRecycler.setAdapter(payTypeAdapter);
            } else {
                payTypeAdapter.updateData(payConfigs, memberBean);
            }

            // Notified on both paths, so data replaced through updateData is also redrawn.
            payTypeAdapter.notifyDataSetChanged();
            if (isMemberEnabled) {
                // With a member on the order the presenter recomputes the pay state, because the
                // member affects which pay types apply.
                presenter.refreshPayState();
            }
        } else {
            payTypesLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAmounts(String payable, String discount, String actual) {
        // The amount setters below forward the presenter's text to AccountCardView.
        accountCardView.showAmounts(payable, discount, actual);
    }

    @Override
    public void setDiscountInfo(String title, String amount) {
        accountCardView.setDiscountInfo(title, amount);
    }

    @Override
    public void setMemberDiscountText(String amount) {
        accountCardView.setMemberDiscountText(amount);
    }

    @Override
    public void setOddmentText(String amount) {
        accountCardView.setOddmentText(amount);
    }

    @Override
    public void showAutoOddment(long autoOddment, boolean memberEnabled) {
        accountCardView.setServiceFeeAmount(autoOddment, memberEnabled);
    }

    @Override
    public void showCheckoutRecord() {
        // The checkout record notice is shown as a success message through showMessage.
        showMessage(getString(R.string.ck_pad_checkout_record_tip), true);
    }

    @Override
    public void setAppMode(boolean waiterMode) {
        // Stores the mode pushed by the presenter on each render.
        this.waiterMode = waiterMode;
    }

    @Override
    public void showMessage(String message, boolean success) {
        // Messages are shown only when the host is a CheckoutActivity; in any other host they are
        // dropped without a log.
        if (getActivity() instanceof CheckoutActivity) {
            ((CheckoutActivity) getActivity()).showWarnText(message, success);
        }
    }

    private void setupPayTypesGrid() {
        // Pay types are laid out in 5 columns, and the spacing decoration uses the same column
        // count with dp_10 gaps.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        payTypesRecycler.setLayoutManager(manager);
        GridSpacingItemDecoration decoration
                = new GridSpacingItemDecoration(5, (int) getResources().getDimension(R.dimen.dp_10), false);
        payTypesRecycler.addItemDecoration(decoration);
    }

    @Override
    public void showOrderPays(List<OrderPayBean> orderPays) {
        // On the first call the adapter is built with all four row listeners; later calls only
        // replace the data.
        if (orderPaysAdapter == null) {
            orderPaysAdapter = new PadOrderPaysAdapter(orderPays,
                    ((MemberPayContract.MemberPayPresenter) getPresenter()).isMemberEnabled());
            payedRecycler.setAdapter(orderPaysAdapter);
            orderPaysAdapter.setDeleteListener(this::onPayActionClick);
            orderPaysAdapter.setViewMoreListener(this::onPayItemClick);
            orderPaysAdapter.setQueryListener(this::onPayBeanActionClick);
            orderPaysAdapter.setMoreInfoListener(this::onPayInfoClick);
            orderPaysAdapter.notifyDataSetChanged();
        } else {
            orderPaysAdapter.updateData(orderPays, ((MemberPayContract.MemberPayPresenter) getPresenter()).isMemberEnabled());
        }

        // An empty or null list is replaced with a new empty list, so the adapter never keeps a
        // null list, and the paid section is hidden.
        if (CollectionUtils2.isEmpty((Collection) orderPays)) {
            orderPaysAdapter.updateData(new ArrayList<OrderPayBean>(),
                    ((MemberPayContract.MemberPayPresenter) getPresenter()).isMemberEnabled());
            payInfoLayout.setVisibility(View.GONE);
        } else {
            payInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onPayActionClick(View view, int position, Object data) {
        ((MemberPayContract.MemberPayPresenter) getPresenter()).confirmPay((OrderPayBean) data);
    }


    /**
     * Tapping view-more on a paid row opens the detail dialog that matches its pay type.
     */
    private void onPayItemClick(View view, int position, Object data) {
        OrderPayBean orderPay = (OrderPayBean) data;
        showPayDetailDialog(orderPay);
    }

    private void onPayBeanActionClick(View view, int position, OrderPayBean data) {
        ((MemberPayContract.MemberPayPresenter) getPresenter()).queryPayStatus(data);
    }

    private void onPayInfoClick(View view, int position, OrderPayBean data) {
        if (data != null) {
            OrderPay orderPay = data.orderPay;
            // The trade-info popup is only for supported pay types; other types only log a
            // warning. data.orderPay must be non-null.
            if (!MobilePayTypeHelper.isSupportedPayType(orderPay.getPayType())) {
                Logger2.warn(LOG_TAG, "view more info popup is not on scan-pay-item.");
            } else {
                String tradeNo = orderPay.getpTradeno();
                String paySceneName = orderPay.getPaySceneName();
                String tradeNoText = getString(R.string.nw_checkout_show_info_ptradeno, tradeNo);
                String paySceneText = getString(R.string.nw_checkout_show_info_payscenename, paySceneName);
                TipsView.Builder builder = new TipsView.Builder(true)
                        .setContent(new String[]{tradeNoText, paySceneText}).setCloseMode(1)
                        .setItemSpacing((int) getResources().getDimension(R.dimen.dp_20));
                // The popup is attached to the main layout when it exists and falls back to the
                // activity otherwise.
                if (mainLayout != null) {
                    builder.setParent(mainLayout);
                } else {
                    builder.setActivity(getActivity());
                }
                int verticalPadding = (int) getResources().getDimension(R.dimen.dp_12);
                int horizontalPadding = (int) getResources().getDimension(R.dimen.dp_15);
                int textSize = (int) getResources().getDimension(R.dimen.sp_12);
                builder.setPaddingLeft(horizontalPadding).setPaddingRight(horizontalPadding)
                        .setPaddingTop(verticalPadding).setPaddingBottom(verticalPadding).setTextSize(textSize);
                // The popup is kept in tipsView so the next loadOrder can close it.
                tipsView = builder.build();
                tipsView.showWithOffset(view, 2, 0, 0);
            }
        }
    }

    @Override
    public void showLoading() {
        // With no message given, the default loading text is used.
        showLoading(getString(R.string.nw_ck_loading));
    }

    @Override
    public void showLoadingMessage(String message) {
        showLoading(message);
    }

    private void showPayDetailDialog(OrderPayBean orderPayBean) {
        // The checks below go in a fixed order and the first match wins: group purchase, trade
        // record, online or scan-capable, then CRM store pay. A type matching several of them gets
        // the earliest dialog.
        int payType = orderPayBean.orderPay.getPayType();
        String dialogTag = "";
        try {
            // The previous detail dialog is closed first; an exception while closing is logged and
            // the new dialog still opens.
            if (payDetailDialog != null) {
                payDetailDialog.dismissAllowingStateLoss();
                payDetailDialog = null;
            }
        } catch (Exception e) {
            Logger2.exception(e);
        }

        if (PayHelper.isGroupPayType(payType)) {
            payDetailDialog = GroupPurchasePayDetailDialog.newInstance(
                    (ArrayList) OrderConverter.payConverter()
                            .toList(orderPayBean.groupPurchasePays));
            dialogTag = "tag_group_purchase_details";
        } else if (PayUtils.isTradeRecordPay(orderPayBean)) {
            payDetailDialog = TradeRecordDetailDialog.newInstance(PayUtils.getTradeRecords(orderPayBean));
            ((TradeRecordDetailDialog) payDetailDialog).setTitle(PayUtils.getTradeRecordTitle(orderPayBean));
            dialogTag = "TradeRecordDetailDialog";
        } else if (MobilePayTypeHelper.isSupportedPayType(payType)
                || PayHelper.isScanPayCapable(payType)) {

            ArrayList<OrderPay> orderPays = new ArrayList<>();
            orderPays.add(orderPayBean.orderPay);
            // Related refunds follow the original payment in the list, so the online detail dialog
            // shows the payment first; relatedRefundsPays must be non-null for addAll.
            orderPays.addAll(orderPayBean.relatedRefundsPays);
            payDetailDialog = OnlinePayDetailDialog.newInstance(orderPays);
            ((OnlinePayDetailDialog) payDetailDialog).setTitle(orderPayBean.orderPay.getPayTypeName());

            dialogTag = "tag_details";
        } else if (PayTypeEnum.CRM_STORE_PAY.getTypeId() == payType) {
            payDetailDialog = PadCrmStorePayCheckDialog.newInstance(orderPayBean.orderPay.getExtra());
            dialogTag = "PadCrmStorePayCheckDialog";
        }

        // When no branch matched, payDetailDialog is null and nothing is shown. The child fragment
        // manager ties the dialog to this fragment.
        if (payDetailDialog != null && !StringUtils2.isEmpty(dialogTag)) {
            try {
                payDetailDialog.show(getChildFragmentManager(), dialogTag);
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
    }

    @Override
    public void showMemberInfo(MemberBean memberInfo) {
        // Member info that arrives before showPayItems has built the adapter is ignored.
        if (payTypeAdapter != null) {
            payTypeAdapter.setMemberBean(memberInfo);
        }
    }

    public String getSourceTag() {
        // This fragment reports an empty source tag.
        return "";
    }

    @Override
    public void showPayList(boolean show, List<CouponItem2> coupons) {
        // Relies on initViews having created couponAdapter. This and showOrderPays both set
        // payInfoLayout's visibility, so the last of the two calls decides it.
        couponAdapter.updateCoupons(coupons, ((MemberPayContract.MemberPayPresenter) getPresenter()).isMemberEnabled());
        payInfoLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResult(int result, final MemberPartResultListener listener) {

        String title = "";
        String verify = "";
        String cancel = "";

        // Result 1 builds the member-price failure text from the presenter's display name and a
        // resource string; every other value uses the cancel-member-part texts.
        switch (result) {
            case 1:
                title = "结账失败，使用会员价" + ((MemberPayContract.MemberPayPresenter) getPresenter()).getDisplayName()
                        + ResourceUtils.getString(R.string.ck_pay_need_crm_content);
                verify = ResourceUtils.getString(R.string.na_pay_theme_reduce_back);
                cancel = ResourceUtils.getString(R.string.ck_pay_cancel_member_and_repay);
                break;
            default:
                title = ResourceUtils.getString(R.string.ck_pay_cancel_member_part_content);
                verify = ResourceUtils.getString(R.string.nw_ck_cancel);
                cancel = ResourceUtils.getString(R.string.ck_pay_continue_use);
        }

        // The dialog has an empty title; the built text becomes its content, verify is the left
        // button and cancel is the right button.
        showCancelMemberDialog("", title, verify, cancel, listener);
    }

    /**
     * 弹出窗口，选择右侧按钮时取消会员部分权益
     */
    private void showCancelMemberDialog(final String title, final String content, final String left, final String right,
                                        final MemberPartResultListener listener) {

        // Only the right button does anything: its text is compared with the command, and the left
        // button just closes the dialog.
        showChoiceDialog(title, content, left, right, new ChangeDialogCallback.ChangeChoiceCallback() {
            @Override
            public void onChoice(final String command) {
                if (right.equals(command)) {
                    showLoading("");
                    // The order is queried on the io scheduler and the result is handled on the
                    // main thread; doOnTerminate hides the loading on both success and error.
                    Disposable d = ((MemberPayContract.MemberPayPresenter) getPresenter())
                            .queryOrder(((MemberPayContract.MemberPayPresenter) getPresenter()).getOrderId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(Schedulers.mainThread())
                            .doOnTerminate(new Action() {
                                @Override
                                public void run() throws Exception {
                                    dismissLoading();
                                }
                            }).subscribe(new Consumer<Order>() {
                                @Override
                                public void accept(Order order) throws Exception {
                                    if (listener != null) {
                                        // The listener gets 1 when the order query succeeds and 0
                                        // when it fails.
                                        listener.onResult(1);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    dismissLoading();
                                    if (listener != null) {
                                        listener.onResult(0);
                                    }
                                    Logger2.error(LOG_TAG, "cancel member part right failed : " + throwable.getMessage());
                                }
                            });
                    ((MemberPayContract.MemberPayPresenter) getPresenter()).addSubscription(d);
                }
            }
        });
    }

    private void setupPayedList() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        payedRecycler.setLayoutManager(manager);
        // The paid list is a vertical list with the default item animator.
        payedRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    private void setupCouponList() {
        couponRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The coupon adapter starts with null data and is filled later by showPayList; the
        // presenter must already exist here, because it is asked whether member pay is enabled.
        couponAdapter = new CouponAdapter(null, ((MemberPayContract.MemberPayPresenter) getPresenter()).isMemberEnabled());
        couponAdapter.setOnItemClickListener(this::onCouponChildClick);
        couponRecycler.setAdapter(couponAdapter);
        couponRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    private void onCouponChildClick(View view, int position) {
        CouponItem2 data = (CouponItem2) couponAdapter.getItem(position);
        if (data != null) {
            // The tapped child view decides the action: the delete icon asks the presenter to show
            // that coupon's discount, and the query button asks it to show the coupon's order
            // items.
            if (view.getId() == R.id.img_delete) {
                ((MemberPayContract.MemberPayPresenter) getPresenter()).showDiscount(data.discount);
            } else if (view.getId() == R.id.coupon_query) {
                ((MemberPayContract.MemberPayPresenter) getPresenter()).showOrderItems(data);
            }
        }
        // The tap is logged whether or not the position had data.
        Logger2.debug(LOG_TAG, "coupon delete clicked. data = " + (data == null ? " null." : " not null."));
    }

}
