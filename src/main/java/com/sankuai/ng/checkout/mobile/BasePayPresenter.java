/*
 * Base presenter for the checkout pay screen. It decides which payment methods are offered and
 * screens a chosen method through training-mode and permission checks before opening it. It also
 * recovers payments, refunds and coupon discounts that are stuck midway by querying their outcome.
 * Queries run as Rx streams observed on the main thread, are registered through addSubscription,
 * and end by clearing the loading state. Permission and query results come back through small
 * package-level callback classes that call payWithMethod, revokeDiscount, onQuerySuccess and
 * onQueryError. The table set by showTable is the only state held here; a pay mode of 2 selects
 * the pad wording and turns mobile mode off.
 */
package com.sankuai.ng.checkout.mobile;

import android.text.TextUtils;

import com.sankuai.checkout.common.interfaces.CashierSelfService;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.checkout.mobile.adapter.CouponAdapter;
import com.sankuai.ng.checkout.mobile.contract.CheckoutContract;
import com.sankuai.ng.checkout.mobile.interactor.MemberCouponCancelInteractor;
import com.sankuai.ng.checkout.mobile.interactor.PermissionCheckInteractor;
import com.sankuai.ng.checkout.mobile.manager.MemberCacheManager;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.mvp.BasePresenter;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.exception.PayBaseException;
import com.sankuai.ng.checkout.service.common.exception.cancel.PayCancelFlowCancelException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscountExtra;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.pay.sdk.IPayOperation;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.rms.ls.order.common.AbnormalProcessStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BasePayPresenter<V extends CheckoutContract.CheckoutView> extends BasePresenter<V> implements CheckoutContract.CheckoutPresenter<V> {

    public static final int PAY_REQUEST_CODE = 10010;
    protected IDiscountModuleService discountService = ServiceLocator.getService(IDiscountModuleService.class);

    /**
     * Every log call in this class uses this tag, and it is built from the base class, so
     * subclasses log under the same tag.
     */
    private String logTag = BasePayPresenter.class.getCanonicalName();

    /**
     * Backs queryOrder, getDiscounts2 and hasMember; it is looked up once per presenter under the
     * ICkMobileSelfService key.
     */
    protected CashierSelfService selfService = ServiceLocator.getService(ICkMobileSelfService.class);
    /**
     * Set only by showTable and null until then, so the title is empty and there is no fallback
     * table name.
     */
    protected TableTO table;

    @Override
    public String getPayTitle() {
        // Returns the lock operator name of the table passed to showTable, or an empty string
        // before one is set.
        return table == null ? "" : table.getLockOperatorName();
    }

    @Override
    public String getPayDesc() {
        String tableName = "";
        if (getCurrentOrder() != null && getCurrentOrder().getTable() != null) {
            tableName = getCurrentOrder().getTable().getName();
        }

        // The order's own table name wins, and the stored table's name is used only when the order
        // has no table or that name is empty.
        if (table != null && TextUtils.isEmpty(tableName)) {
            tableName = table.getName();
        }

        return tableName;
    }

    @Override
    public void refresh() {
        // getCurrentOrder() and its base are dereferenced directly, so a loaded order is required here.
        OrderBase anOrder = getCurrentOrder().getBase();
        // A positive abnormal status shows that status's toast text as a persistent message, and
        // zero or below clears the message.
        if (anOrder.getAbnormalProcessStatus() > 0) {
            String message = AbnormalProcessStatusEnum.getToastMessage(anOrder.getAbnormalProcessStatus());
            getView().showMessage(message, true);
        } else {
            getView().showMessage(null, false);
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void dismiss() {
        // Rebuilds the pay item list as if the network were available.
        getView().showPayItems(getPayItems(true));
    }

    @Override
    public List<PaymentConfig> getPayItems(boolean isNetEnable) {
        // isNetEnable is not read, so the selectable configs depend only on the mobile-mode flag.
        return MobilePayTypeHelper.getSelectablePayConfigs(isMobileMode());
    }

    protected boolean isMobileMode() {
        // Mode 2 is the only value that turns mobile mode off, and the base mode of 1 keeps it on.
        return getPayMode() != 2;
    }

    protected int getPayMode() {
        return 1;
    }

    @Override
    public void updatePayItem(final int sequence, final PaymentConfig payConfig) {
        // A null config, or one failing the training-mode check, is dropped; the only feedback is
        // the toast from canUseFeature. The check uses the config's own sequence, while the later
        // checks use the sequence argument.
        if (payConfig != null && canUseFeature(payConfig.getSequence())) {
            if (PayHelper.isSpdbConfig(payConfig)) {
                // The event is reported before the other checks, so it is sent even when the
                // method is rejected below.
                CheckoutStatistics.getInstance().reportBid("b_eco_prg67hmt_mc");
            }

            // Third-party "other" pay types are never opened; the user gets only an OK dialog
            // whose wording depends on the mode and names the config code.
            if (PayHelper.isThirdOtherPayType(sequence)) {
                String message;
                if (this.getPayMode() == 2) {
                    message = ResourceUtils.getString(R.string.nw_checkout_pad_unsupport_pay, payConfig.getCode());
                } else {
                    message = ResourceUtils.getString(R.string.nw_checkout_mobile_unsupport_pay, payConfig.getCode());
                }

                this.getView().showChoiceDialog(null, message, null, ResourceUtils.getString(R.string.nw_member_ok), null);
                return;
            }

            // 这两类支付无需权限校验
            if (PayHelper.isCrmPayType(sequence) || PayHelper.isMtGroupPayType(sequence)) {
                showPayItem(payConfig);
                return;
            }

            // All remaining types need the PAY permission, and showPayItem runs only when
            // PayMethodCallback.onGranted fires.
            executor.execute(
                    new PermissionCheckInteractor(Permissions.Pay.PAY, new PayMethodCallback(this,payConfig)));
        }
    }

    /**
     * Package-private entry that PayMethodCallback calls after the permission is granted.
     */
    void payWithMethod(PaymentConfig payMethod) {
        showPayItem(payMethod);
    }

    /**
     * Returns false, after a toast, only for a scan or third-party pay type while the shop is in
     * training mode; every other case passes.
     */
    private static boolean canUseFeature(int payTypeId) {
        //如果是第三方支付，且为训练模式，则弹toast提示不予支持。
        if (PayHelper.isScanOrThirdPartyPayType(payTypeId) && ShopInfoManager.getInstance().isTrainMode()) {
            ToastUtils.show("训练模式无法使用该功能");
            return false;
        }
        return true;
    }

    @Override
    public void startPayFlow(OrderPayBean bean) {
        confirmPay(bean);
    }

    @Override
    public void queryPayStatus(final OrderPayBean data) {
        // A bean without a pay record is logged and ignored.
        if (data.orderPay == null) {
            Logger2.e(logTag, "支付流水为空，无法重试查询");
            return;
        }

        Observable<Boolean> checker = null;
        // A PAYING record is checked with validatePay. Otherwise checkPayStatus runs only if
        // related refunds exist and at least one is still refunding. For example, a paid bean
        // whose refunds have all finished leaves checker null, so the case is only logged.
        if (data.orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
            CheckoutStatistics.getInstance().reportBid("b_eco_hato7kym_mc");
            checker = validatePay(data);
        } else if (!CollectionUtils2.isEmpty(data.relatedRefundsPays)) {
            CheckoutStatistics.getInstance().reportBid("b_eco_0v2rjcjv_mc");
            if (!CollectionUtils2.isEmpty(OrderPayHelper.getRefundingPays(data))) {
                checker = checkPayStatus(data);
            }
        }

        if (checker != null) {
            // Results arrive on the main thread: success clears loading, and errors go through
            // showError.
            Disposable disposable = checker
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BooleanResultConsumer(this),
                            new ErrorResultConsumer(this));
            addSubscription(disposable);
        } else {
            Logger2.e(logTag, "查询的业务错误,data={}", data);
        }

    }

    /**
     * The emitted value is not read; any success only clears the loading state.
     */
    void onQuerySuccess(Boolean result) throws Exception {
        showLoading(false);
    }

    void onQueryError(Throwable throwable) throws Exception {
        showError(throwable);
    }

    @Override
    public void refreshPayBeans(List<OrderPayBean> items, OrderPayBean refresh) {
        // An empty or null list is rebuilt from the current order, and a non-empty list is copied
        // before toggleExpand receives it.
        if (CollectionUtils2.isEmpty(items)) {
            items = OrderPayHelper.buildOrderPayBeans(orderOperations.getCachedOrder());
        } else {
            items = new ArrayList<>(items);
        }
        items = OrderPayHelper.toggleExpand(items, refresh);
        showPayBeans(items);
    }

    public void showPayBeans(List<OrderPayBean> items) {
        // Point deduction uses the cached member data before the list goes to the view.
        applyMemberPoints(items);
        getView().showOrderPays(items);
    }

    private List<OrderPayBean> applyMemberPoints(List<OrderPayBean> items) {
        // Both values come from MemberCacheManager's cache, so no network call happens here.
        long memberPointAmount = MemberCacheManager.INSTANCE.getMemberPointsNumFromCache();
        PointRule pointRule = MemberCacheManager.INSTANCE.getPointRuleFromCache();
        return OrderPayHelper.buildPointDeductBeans(items,
                this.getOrderTO().order,
                pointRule, memberPointAmount);
    }

    @Override
    public boolean isSettled() {
        // Settled means a non-empty order whose receivable minus paid is zero or below. For
        // example, receivable 5000 and paid 5000 gives 0, so the order is settled; overpayment
        // also counts.
        return !isOrderEmpty() && getReceivable() - getPayed() <= 0L;
    }

    @Override
    public void showError(Throwable throwable) {
        // User cancellations are only logged and leave the loading state alone. Business errors
        // clear loading only when the exception asks for a page refresh, and API and unknown
        // errors always clear it.
        if (throwable instanceof PayFlowCancelException || throwable instanceof PayCancelFlowCancelException) {
            Logger2.c(logTag, "用户取消支付流程");
        } else if (throwable instanceof PayBaseException) {
            Logger2.c(logTag, "支付流程业务错误：{}", throwable.getMessage());
            PayBaseException payBaseException = (PayBaseException) throwable;
            if (payBaseException.isNeedRefreshCheckoutPage()) {
                // 需要刷新结账界面
                showLoading(false);
            }
        } else if (throwable instanceof ApiException) {
            Logger2.c(logTag, "支付流程API错误：{}", throwable.getMessage());
            showLoading(false);
        } else {
            Logger2.c(logTag, "支付流程未知错误：{}", throwable);
            showLoading(false);
        }
    }

    @Override
    public void showOrderItems(CouponAdapter.CouponItem2 item) {
        // A missing activity, order, item, discount or extra, or an empty trade number, makes this
        // a no-op.
        if (getView().getActivity() == null || getOrderTO() == null || item == null
                || getOrderTO().getOrder() == null || item.discount == null || item.discount.getExtra() == null) {
            return;
        }
        OrderDiscountExtra extra = item.discount.getExtra();
        if (StringUtils2.isEmpty(extra.getTradeNo())) {
            return;
        }

        List<String> tradeNos = new ArrayList<>();
        tradeNos.add(extra.getTradeNo());

        // Only PLACE_PAYING and REFUNDING discounts start a query; other statuses do nothing.
        if (item.discount.getStatus() == OrderDiscountStatusEnum.PLACE_PAYING) {
            queryPayResult(tradeNos);
        } else if (item.discount.getStatus() == OrderDiscountStatusEnum.REFUNDING) {
            queryRevokeResult(tradeNos);
        }
    }

    @Override
    public void resetPayState() {
        // A pending payment takes priority: the first paying bean is queried and coupons are
        // skipped. Only when nothing is paying is the first place-paying coupon rechecked through
        // showOrderItems.
        List<OrderPayBean> beans = OrderPayHelper.filterPayingBeans(OrderPayHelper.buildPayBeans(getCurrentOrder()));
        if (!CollectionUtils2.isEmpty(beans)) {
            OrderPayBean pay = beans.get(0);
            queryPayStatus(pay);
            return;
        }

        List<CouponAdapter.CouponItem2> coupons = OrderPayHelper.filterPlacePayingDiscounts(OrderPayHelper.getCouponDiscountItems(getCurrentOrder()));
        if (!CollectionUtils2.isEmpty(coupons)) {
            CouponAdapter.CouponItem2 coupon = coupons.get(0);
            showOrderItems(coupon);
        }
    }

    @Override
    public void showDiscount(OrderDiscount discount) {
        // The revoke runs only after the MEMBER_PAY check grants it through
        // DiscountRevokeCallback.
        executor.execute(new PermissionCheckInteractor(Permissions.Pay.MEMBER_PAY,new DiscountRevokeCallback(this,discount)));
    }

    void revokeDiscount(OrderDiscount discount) {
        // The loading message goes up before the interactor runs. Each callback then clears it:
        // messages through showErrorAndDismissLoading, state changes through showLoading(false)
        // whatever isInProcess is, and conflicts by offering a revoke-result query.
        getView().showLoadingMessage("撤销中...");
        executor.execute(new MemberCouponCancelInteractor(discount, new MemberCouponCancelInteractor.CancelCouponCallback() {
            @Override
            public void showMessage(String content) {
                showErrorAndDismissLoading(content);
            }

            @Override
            public void onStateChanged(boolean isInProcess) {
                showLoading(false);
            }

            @Override
            public void onCouponsConflict(boolean force, List<String> tradeNos) {
                showRevokeException(tradeNos);
            }
        }));
    }

    @Override
    public void showTable(TableTO table) {
        this.table = table;
    }

    @Override
    public boolean isMemberPay() {
        return orderOperations.isMemberPay();
    }

    @Override
    public Observable<Order> queryOrder(String orderId) {
        return selfService.queryOrder(orderId);
    }

    @Override
    public List<OrderDiscount> getDiscounts2(Order order) {
        return selfService.getDiscounts2(order);
    }

    @Override
    public boolean hasMember(Order order) {
        return selfService.hasMember(order);
    }

    @Override
    public String getDisplayName() {
        // 按优惠类型去重
        List<OrderDiscount> discounts = getDiscounts2(getCurrentOrder());
        if (CollectionUtils2.isEmpty(discounts)) {
            return "";
        }
        // Keeps the first discount of each discount type that has a detail, and a discount without
        // a detail does not reserve its type. For example, types A, A, B named x, y, z give "x、z".
        Set<Object> set = new HashSet<>();
        List<OrderDiscount> noRepeatDiscount = new ArrayList<>();
        for (OrderDiscount discount : discounts) {
            if (discount.getCampaignDetail() != null && !set.contains(discount.getDiscountType())) {
                set.add(discount.getDiscountType());
                noRepeatDiscount.add(discount);
            }
        }
        if (noRepeatDiscount.isEmpty()) {
            return "";
        }
        StringBuilder content = new StringBuilder(noRepeatDiscount.get(0).getCampaignDetail().getDiscountName());
        for (int i = 1; i < noRepeatDiscount.size(); i++) {
            content.append("、").append(noRepeatDiscount.get(i).getCampaignDetail().getDiscountName());
        }
        return content.toString();
    }

    /**
     * 查询支付结果
     */
    private void queryPayResult(List<String> tradeNos) {
        getView().showLoadingMessage("查询中...");
        // Error code 1117 dismisses loading silently and opens the pay-exception dialog, whose
        // retry calls this method again. Other errors show the server message, or a default text,
        // unless the exception is marked handled.
        DealOperations.getPayOperation().queryPay(tradeNos).observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<PayQueryResp>() {
                    @Override
                    public void onApiError(ApiException exception) {
                        if (exception.getErrorCode() == 1117) {
                            showErrorAndDismissLoading("");
                            showPayException(tradeNos);
                        } else {
                            String msg = !StringUtils2.isEmpty(exception.getErrorMsg()) ? exception.getErrorMsg() : "查询结果失败";
                            showErrorAndDismissLoading(exception.isHandle() ? "" : msg);
                        }
                        showLoading(false);
                    }

                    @Override
                    public void onNext(PayQueryResp roomListResponse) {
                        // Only a confirmation text is shown; the response body is not read.
                        showErrorAndDismissLoading("查询支付结果成功");
                        showLoading(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    /**
     * 查询撤销结果
     */
    private void queryRevokeResult(List<String> tradeNos) {
        getView().showLoadingMessage("查询中...");
        // The query runs on the Schedulers.io() worker and its result is observed on the main
        // thread. Codes 1117 and 1903 open the revoke-exception dialog for a retry. Unlike the pay
        // query, other errors show a message even when marked handled.
        payOperation.queryRevocation(IPayOperation.RevocationType.MemberPay, tradeNos).observeOn(RxSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ApiObserver<Order>() {
            @Override
            public void onApiError(ApiException exception) {
                Logger2.e(logTag, "[method = onError] ex = " + exception);
                if (exception.getErrorCode() == 1117 || exception.getErrorCode() == 1903) {
                    showErrorAndDismissLoading("");
                    showRevokeException(tradeNos);
                } else {
                    String msg = !StringUtils2.isEmpty(exception.getErrorMsg()) ? exception.getErrorMsg() : "查询撤销结果失败";
                    showErrorAndDismissLoading(msg);
                }
                showLoading(false);
            }

            @Override
            public void onNext(Order roomListResponse) {
                showErrorAndDismissLoading("查询撤销结果成功");
                showLoading(false);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }
        });
    }

    protected void showPayException(final List<String> tradeNos) {
        // The choice is matched by its label text, so the button label and the string compared in
        // onChoice must stay identical; any other choice does nothing.
        getView().showChoiceDialog("支付异常", "暂未查询到支付结果，请点击查询按钮进行查询", "暂不处理", "查询支付结果", new ChangeDialogCallback.ChangeChoiceCallback() {
            @Override
            public void onChoice(String value) {
                if ("查询支付结果".equals(value)) {
                    queryPayResult(tradeNos);
                }
            }
        });
    }

    protected void showRevokeException(final List<String> tradeNos) {
        // The same label-matching rule applies here, and a confirmed choice reruns
        // queryRevokeResult with the same trade numbers.
        getView().showChoiceDialog("撤销异常", "暂未查询到撤销结果，请点击查询按钮进行查询", "暂不处理", "查询撤销结果", new ChangeDialogCallback.ChangeChoiceCallback() {
            @Override
            public void onChoice(String value) {
                if ("查询撤销结果".equals(value)) {
                    queryRevokeResult(tradeNos);
                }
            }
        });
    }

}
