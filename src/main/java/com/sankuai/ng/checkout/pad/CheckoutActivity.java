/*
 * Pad checkout screen with two panes: a CheckoutFragment and an order-detail fragment supplied by
 * IOrderFlowService. The toolbar switches between a waiter layout and a customer layout, and its
 * actions go to a CheckoutPadPresenter created with this activity's fragment manager. reloadOrder
 * refreshes both panes. If the order is still open, it starts a background order-count query that
 * raises a reminder flag at most once. That query's subscription is held in one field, disposed
 * before each new query and on destroy.
 */
package com.sankuai.ng.checkout.pad;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogFragment;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogHelper;
import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderFlow;
import com.sankuai.ng.checkout.common.ChangeDialogCallback.ChangeChoiceCallback;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.checkout.helper.DisplayHelper;
import com.sankuai.ng.checkout.mobile.CheckoutMobileBaseActivity;
import com.sankuai.ng.checkout.mobile.preference.MobilePreference;
import com.sankuai.ng.checkout.mobile.table.TableUtil;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper2;
import com.sankuai.ng.checkout.mobile.util.OrderUtil2;
import com.sankuai.ng.checkout.pad.contract.PadCheckoutContract;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BaseMvpFragment;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.WidgetConfig;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.common.widget.mobile.popwin.moreaction.MoreActionPopup;
import com.sankuai.ng.common.widget.mobile.view.TipsView;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.waimai.router.annotation.RouterPage;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 点单页（点单页内部显示收银和购物车）
 */
@RouterPage(path = "/checkout/main", interceptors = {DinnerUriInterceptor.class})
public class CheckoutActivity extends CheckoutMobileBaseActivity<PadCheckoutContract.CheckoutPresenter>
        implements PadCheckoutContract.CheckoutView, CheckoutPadView {

    private static final String TAG = "PadOrderActivity";

    private LinearLayout mVipLayout;
    private RelativeLayout mBackLayout;
    private LinearLayout mMoreLayout;
    private LinearLayout mPrintLayout;
    private LinearLayout mChangeLayout;
    private LinearLayout mWarnLayout;
    private AppCompatTextView mWarnTv;
    private AppCompatTextView mChangeModeTv;
    private TextView mVipNameTv;
    private TipsView mMemberTipsView;
    private CheckoutFragment orderCheckoutFragment;
    // Order-detail pane taken from IOrderFlowService. It stays null when the service is missing
    // and is otherwise refreshed together with the checkout fragment.
    private OrderFlow mIPadOrderDetail;
    //msg文案
    private static final String MSG_NOTIFY_WAITER = "，请联系服务员处理";
    // 是否已提醒过
    private boolean mHasRemindOpenDeal = false;

    // Subscription of the latest order-count query, kept so a newer query or onDestroy can dispose
    // it.
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the presenter is notified only once the base activity's
        // setup has run.
        getPresenter().onMoreActionClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck_pad_activity_order_checkout;
    }

    @Override
    public void initView() {
        mBackLayout = findViewById(R.id.rl_back);
        mMoreLayout = findViewById(R.id.ll_more_option);
        mPrintLayout = findViewById(R.id.ll_print_order);
        mChangeLayout = findViewById(R.id.ll_change_mode);
        mWarnLayout = findViewById(R.id.warn_panel);
        mWarnTv = findViewById(R.id.warn_text);
        mChangeModeTv = findViewById(R.id.tv_change_mode);
        mVipLayout = findViewById(R.id.ll_vip);
        mVipNameTv = findViewById(R.id.tv_vip_card);
        // The layouts must be bound before initToolbar, which sets listeners on them.
        // launchOrderPage then attaches both panes.
        initToolbar();
        launchOrderPage();

    }

    // The VIP area uses ViewClickListener and passes this activity to the presenter through
    // bindContext.
    public void initToolbar() {
        mChangeLayout.setOnClickListener(this::onChangeModeClick);
        mBackLayout.setOnClickListener(this::onBackClick);
        mMoreLayout.setOnClickListener(this::onMoreClick);
        mPrintLayout.setOnClickListener(this::onPrintClick);
        mVipLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                getPresenter().bindContext(CheckoutActivity.this);
            }
        });
    }

    private void onChangeModeClick(View view) {
        getPresenter().bindActivity(this);
    }

    private void onBackClick(View view) {
        writeMC("b_eco_n1yxad59_mc");
        finish();
    }

    private void onMoreClick(View view) {
        // A new popup is built on each click from the presenter's current getMoreActions list, so
        // changes to that list show on the next open.
        new MoreActionPopup(view, true, getPresenter().getMoreActions())
                .setOnItemClickListener(this::onMoreActionSelected)
                .setPopupWidth(144)
                .setOffsetYRes(R.dimen.dp_5)
                .setPopupHeight(129)
                .showPopup();
    }

    // Actions are matched by their displayed label against localized string resources:
    // nw_table_lock calls onGroupPurchaseClick, nw_table_unlock calls onCrmStorePayClick, and
    // nw_order_action_make_up_client_order calls onOnlinePayClick. A null item or an unmatched
    // label does nothing, so labels must equal the resource text exactly.
    private void onMoreActionSelected(MoreActionItem item) {
        if (item != null) {
            String action = item.title;
            if (isActionEquals(action, R.string.nw_table_lock)) {
                getPresenter().onGroupPurchaseClick();
            } else if (isActionEquals(action, R.string.nw_table_unlock)) {
                getPresenter().onCrmStorePayClick();
            } else if (isActionEquals(action, R.string.nw_order_action_make_up_client_order)) {
                getPresenter().onOnlinePayClick();
            }
        }
    }

    private void onPrintClick(View view) {
        writeMC("b_eco_651coe85_mc");
        getPresenter().onTradeRecordClick();
    }

    // The text is always stored, but the panel appears only when the back button is visible
    // (waiter layout) and isShow is true. A later showWaiterView can still reveal stored text,
    // because it checks only whether the text is empty.
    public void showWarnText(String warn, boolean isShow) {
        mWarnLayout.setVisibility(mBackLayout.getVisibility() == View.VISIBLE && isShow ? View.VISIBLE : View.GONE);
        mWarnTv.setText(warn);
    }

    private boolean isActionEquals(String action, int actionNameStringResId) {
        return TextUtils.equals(action, ResourceUtils.getString(actionNameStringResId));
    }

    /**
     * 显示服务员视图
     */
    @Override
    public void showWaiterView(boolean isCanSubmitOrder, boolean isShowWarnText) {
        writeMV("b_eco_x7i63dq6_mv");
        mPrintLayout.setVisibility(View.VISIBLE);
        mChangeModeTv.setText(R.string.nw_pad_order_change_mode_customer);
        mChangeLayout.setVisibility(isCanSubmitOrder ? View.GONE : View.VISIBLE);
        mMoreLayout.setVisibility(View.VISIBLE);
        mBackLayout.setVisibility(View.VISIBLE);
        // The VIP entry shows when loyalty is allowed and either loyalty integration is off or a
        // member is logged in. For example, integration on with no member hides it.
        if ((!OrderPayHelper2.isLoyaltyIntegrateEnabled() || getPresenter().isSplitOrder()) && DisplayHelper.isLoyaltyAllowed()) {
            mVipLayout.setVisibility(View.VISIBLE);
        } else {
            mVipLayout.setVisibility(View.GONE);
        }

        refreshHeaderMemberView();

        // Member tips need the caller's flag, integration off and loyalty allowed, which is
        // narrower than the rule for showing the VIP entry.
        if (isShowWarnText && !OrderPayHelper2.isLoyaltyIntegrateEnabled() && DisplayHelper.isLoyaltyAllowed()) {
            showMemberTips();
        }

        // This is the same warn_text view as mWarnTv; the panel is shown only if earlier text is
        // non-empty.
        TextView tv = findViewById(R.id.warn_text);
        mWarnLayout.setVisibility(TextUtils.isEmpty(tv.getText().toString()) ? View.GONE : View.VISIBLE);
        // The panes are refreshed only when isShowWarnText is true.
        refreshPage(isShowWarnText);
    }

    @Override
    public void showCustomView(boolean isCanSubmitOrder) {
        // Hides every waiter-only control, including an open member tip and the warn panel.
        // Whether the panes refresh depends on isCanSubmitOrder.
        writeMC("b_eco_ylnifjsk_mc");
        mPrintLayout.setVisibility(View.GONE);
        mChangeModeTv.setText(R.string.nw_pad_order_change_mode);
        mChangeLayout.setVisibility(View.VISIBLE);
        mMoreLayout.setVisibility(View.GONE);
        mBackLayout.setVisibility(View.GONE);
        mVipLayout.setVisibility(View.GONE);
        if (mMemberTipsView != null && mMemberTipsView.isShowing()) {
            mMemberTipsView.dismiss();
        }

        mWarnLayout.setVisibility(View.GONE);
        refreshPage(isCanSubmitOrder);
    }

    private void launchOrderPage() {
        orderCheckoutFragment = new CheckoutFragment();
        // commitNow attaches the fragment synchronously, so it exists before any later refreshPage
        // call reaches it.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_order_checkout, orderCheckoutFragment).commitNow();

        IOrderFlowService orderFlowService = ServiceLocator.getService(IOrderFlowService.class);
        if (orderFlowService == null) {
            Logger2.error(TAG, "launchOrderPage-orderFlowService is null");
        } else {
            mIPadOrderDetail = orderFlowService.getOrderFlow();
            // The detail pane is attached only if it is a BaseMvpFragment; otherwise the reference
            // is still kept and refreshed, but never placed in the layout.
            if (mIPadOrderDetail instanceof BaseMvpFragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.view_order_detail, (BaseMvpFragment) mIPadOrderDetail).commitNow();
            }
        }
    }

    public CheckoutFragment getOrderCheckoutFragment() {
        return orderCheckoutFragment;
    }

    @Override
    public void onBackPressed() {
        // A missing IAppModeService counts as not waiter mode, so back is then blocked and the
        // customer tip is shown.
        IAppModeService service = ServiceLocator.getService(IAppModeService.class);
        // 客屏不允许back键
        if (service != null && service.isWaiterMode()) {
            super.onBackPressed();
        } else {
            showToast(getString(R.string.nw_pad_customer_back_tips));
        }
    }

    @Override
    public PadCheckoutContract.CheckoutPresenter createPresenter() {
        return new CheckoutPadPresenter(getSupportFragmentManager());
    }

    @Override
    public String getCid() {
        return "c_eco_ipq535o8";
    }

    @Override
    public void jumpToTablePage() {
        jumpToTablePage(true);
    }

    @Override
    public void jumpToTablePage(boolean isPaid) {
        // finish runs right after navigating, so this activity does not stay behind the table
        // page.
        TableUtil.openTableMain(this, isPaid);
        finish();
    }

    @Override
    public void showPadVerifyDialog() {
        PadVerifyDialogHelper.showVerifyDialog(this, true, new PadVerifyDialogFragment.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean result) {
                // Member handling starts only after a successful verification; dismissing the
                // dialog does nothing.
                if (result) {
                    getPresenter().onMemberClick();
                }
            }

            @Override
            public void onDismissed(DialogInterface inter) {

            }
        });
    }

    @Override
    public void reloadOrder() {
        // Refreshes first. isLegalOrderStatus returns false only for a present, not-yet-submitted
        // order, and only that case goes on to the open-deal check. A submitted order instead gets
        // the dialog that leads back to the table page.
        refreshPage(true);

        if (!isLegalOrderStatus(getPresenter().getLsOrder())) {
            remindOpenDealDishes(getPresenter().getOrder());
        }
    }

    @Override
    public boolean isConfirmDialogShow() {
        // The dialog comes from the base activity; a null dialog counts as not showing.
        return mOrderChangeConfirmDialog == null ? false : mOrderChangeConfirmDialog.isShowing2();
    }

    @Override
    public void onMsgOperation(EventMsg eventMsg) {

        // The checkout fragment handles the message first; WidgetConfig is disabled before the
        // base class processes the event.
        if (orderCheckoutFragment != null) {
            orderCheckoutFragment.dismissDialogsOnRefresh();
        }
        WidgetConfig.setEnabled(false);
        super.onMsgOperation(eventMsg);
    }

    @Override
    public void updateMemberInfo(String memberInfo) {
        mVipNameTv.setTextColor(getResources().getColor(R.color.ck_pad_vip_login_color));
        mVipNameTv.setText(memberInfo);
    }

    @Override
    public void dismissDialogBeforeLoadLSOrder() {
        if (orderCheckoutFragment != null) {
            orderCheckoutFragment.dismissPayDetailDialog();
        }

    }

    /**
     * 页面刷新
     */
    private void refreshPage(boolean isSubmit) {
        if (isSubmit) {
            refreshHeaderMemberView();
            if (orderCheckoutFragment != null) {
                orderCheckoutFragment.setTable(mTableTO);
                orderCheckoutFragment.loadOrder();
            }
            if (mIPadOrderDetail != null) {
                mIPadOrderDetail.setTableTO(mTableTO);
                mIPadOrderDetail.reloadGoods();
            }
        }
    }

    @Override
    public void hideVipLayout() {
        if (mVipLayout != null) {
            mVipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVipLayout() {
        if (mVipLayout != null) {
            mVipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 订单为空或已在其他设备上操作时返回 true
     *
     * @param to
     */
    private boolean isLegalOrderStatus(OrderTO to) {
        boolean isNeedNotifyWaiter = false;
        if (to != null && to.order != null && to.order.base != null) {
            if (OrderUtil2.isOrderSubmitted(to.order.base)) {
                showCommonDialog("",
                        "当前订单已在其他设备上操作，即将返回桌台页",
                    "", ResourceUtils.getString(R.string.nw_ck_i_know),
                    new ChangeChoiceCallback() {

                        @Override
                        public void onChoice(String checkedItem) {
                            jumpToTablePage();
                        }
                    });

                isNeedNotifyWaiter = true;
            }
        } else {
            isNeedNotifyWaiter = true;
        }

        return isNeedNotifyWaiter;
    }

    private void remindOpenDealDishes(Order order) {
        // Keeps querying on each reload until a non-zero count is seen. Any earlier query is
        // disposed first, so at most one subscription is live and tracked in mDisposable.
        if (!mHasRemindOpenDeal && order != null) {
            final IOrderFlowService orderFlowService = ServiceLocator.getService(IOrderFlowService.class);
            if (orderFlowService != null) {
                disposeOldCheckMandatory();
                orderFlowService.queryOrderCount(order, 2)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(RxSchedulers.mainThread())
                        .toObservable()
                        .subscribe(new ApiObserver() {

                            @Override
                            public void onNext(@NonNull Object o) {
                                // The result is cast to Integer; any other type would throw
                                // ClassCastException here.
                                handleRemind((Integer) o);
                            }

                            @Override
                            public void onApiError(ApiException apiException) {
                                // The error toast appears only when the exception is present and
                                // reports isHandle true.
                                if (apiException != null && apiException.isHandle()) {
                                    showToast("订单信息异常");
                                }
                            }

                            @Override
                            public void onSubscribe(@NonNull Disposable disposable) {
                                // Stored so disposeOldCheckMandatory can cancel this query.
                                mDisposable = disposable;
                            }

                            public void handleRemind(@NonNull Integer redundantDishsCount) {
                                // A null count counts as 0. A count of 3 sets the flag and reports
                                // the statistic once. A count of 0 changes nothing, so the next
                                // reloadOrder queries again.
                                int redundantCount = redundantDishsCount == null ? 0 : redundantDishsCount;
                                if (redundantCount != 0) {
                                    mHasRemindOpenDeal = true;
                                    CheckoutStatistics.getInstance().reportBid("b_eco_o377txxb_mc");
                                }
                            }
                        });

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending count query so its callback cannot touch this activity after
        // destroy.
        disposeOldCheckMandatory();
    }

    private void disposeOldCheckMandatory() {
        // The reference is cleared only when it was still active; an already-disposed one stays in
        // place, and the isDisposed check skips it next time.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    private void refreshHeaderMemberView() {
        // For a logged-in member the presenter's onVerifyClick handles the header; otherwise the
        // label falls back to the gray login prompt.
        if (getPresenter().isSplitOrder()) {
            getPresenter().onVerifyClick();
        } else {
            mVipNameTv.setTextColor(getResources().getColor(R.color.nw_pad_order_text_light_gray_color));
            mVipNameTv.setText(R.string.ck_pad_vip_login);
        }
    }

    @Override
    public PadCheckoutContract.CheckoutPresenter getPresenter() {
        return super.getPresenter();
    }

    private void showMemberTips() {
        // Any old tip is closed first. A new one appears only while the waiter view is shown and
        // the preference still allows tips.
        dismissMemberTipsView();
        if (getPresenter().isWaiterViewShown()) {
            if (MobilePreference.getInstance().shouldShowLoginTips()) {
                // Waits for the next pre-draw so mVipLayout has a position before the tip is
                // anchored to it.
                mVipLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so the tip is built only once per
                        // showMemberTips call.
                        mVipLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        TipsView.Builder tipsBuilder = new TipsView.Builder(true);
                        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.dp_15);
                        tipsBuilder.setContentRes(new int[]{R.string.ck_pad_member_login_tips})
                                .setTextSize(getResources().getDimensionPixelSize(R.dimen.dp_12))
                                .setPaddingLeft(paddingLeft)
                                .setDarkStyle(true)
                                .setActivity(CheckoutActivity.this)
                                .setCloseMode(2)
                                .setClickListener(new ViewClickListener() {
                                    @Override
                                    public void onViewClick(View v) {
                                        // Clicking the tip turns login tips off in
                                        // MobilePreference for later screens.
                                        MobilePreference.getInstance().disableLoginTips();
                                    }
                                });
                        mMemberTipsView = tipsBuilder.build();
                        mMemberTipsView.showAtDirection(mVipLayout, 2);
                        // Returning false cancels the current draw pass, so the frame is drawn
                        // again with the tip in place.
                        return false;
                    }
                });
            }
        }
    }

    private void dismissMemberTipsView() {
        // The field is cleared only when the tip was showing; a tip already hidden keeps its
        // reference.
        if (mMemberTipsView != null && mMemberTipsView.isShowing()) {
            mMemberTipsView.dismiss();
            mMemberTipsView = null;
        }
    }

}
