/*
 * Runs order actions from the waiter's mobile screens: cancelling an order, locking or unlocking
 * its table, urging dishes, urging goods to start, and printing the pre-bill. Each public flow
 * loads the Order (cached copy first, server second), rejects settled, cancelled or charged-back
 * orders through applyOrderLoadTransformer, then gates the action through getOrderOperation, which
 * may ask the staff to confirm when the table is locked. Dialogs are bridged into the Rx chains by
 * Subjects that emit on confirm and only complete on cancel, so a cancel ends a chain without a
 * result or a success toast. All flows share one loadingDialog, shown and dismissed on the UI
 * thread, and one compositeDisposable that receives their subscriptions; subclasses supply the
 * cancel-order dialog.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.logic.service_fee.ServiceFeeHelper;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;
import com.sankuai.ng.business.shoppingcart.mobile.utils.ErrorTipUtils;
import com.sankuai.ng.business.shoppingcart.mobile.utils.IntentListUtils;
import com.sankuai.ng.business.shoppingcart.mobile.widget.dialog.BaseCancelOrderDialog;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsOperateHelper;
import com.sankuai.ng.business.shoppingcart.utils.ShoppingCartConfigUtils;
import com.sankuai.ng.business.shoppingcart.utils.TableUtil;
import com.sankuai.ng.checkout.service.common.ICkCommonMobileService;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.erp.base.service.utils.PrintUtils;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ChoiceAdapter;
import com.sankuai.ng.common.widget.mobile.OnViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.ChoiceDialog;
import com.sankuai.ng.common.widget.mobile.dialog.DialogUtils;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;
import com.sankuai.ng.common.widget.mobile.dialog.WarningDialog;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.business.LockTableType;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.mobile.table.TableConfigUtils;
import com.sankuai.ng.permission.Permission;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderOperateForceExecuteEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.common.LockTableEnum;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

/**
 * Base for the order-operation service; the only abstract hook is createCancelOrderDialog, and
 * everything else is shared flow logic.
 */
public abstract class AbstractOrderCommonService implements IOrderCommonService {

    private static final String TAG = "AbstractOrderCommonService";

    /**
     * Passed to startActivityForResult when picking goods to urge start, and matched again in the
     * result listener; results with any other request code are ignored.
     */
    private static final int REQUEST_CODE_SELECT_GOODS = 0x2766;

    /**
     * A single dialog reused by every flow; it is created lazily by showLoading with whatever
     * activity is on top at that moment, and recreated when a different activity is on top.
     */
    private LoadingDialog loadingDialog;

    /**
     * The activity that loadingDialog was created with.
     */
    private Activity loadingActivity;

    /**
     * Receives the subscriptions of inner requests through the onSubscribe callbacks and
     * doOnDispose hooks below; it is shared by every flow of this instance.
     */
    final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Supplies the cancel-order dialog; showCancelOrderDialog relies on it supporting confirm and
     * dismiss listeners, setPrintable, and show with a FragmentManager.
     */
    protected abstract BaseCancelOrderDialog createCancelOrderDialog(String tableName, Order order);

    @Override
    public Observable<OrderOperateResult> loadOrderDetail(String orderId) {
        if (StringUtils.isEmpty((CharSequence) orderId)) {
            return Observable.error(new IllegalArgumentException("please specify a order id"));
        }
        Subject<OrderOperateResult> subject = ReplaySubject.create();
        loadOrder(orderId)
                .compose(applyOrderLoadTransformer())
                .observeOn(RxSchedulers.mainThread())
                .flatMap(this::checkCancelOrderLock)
                .subscribe(new ApiObserver<Order>() {
                    @Override
                    public void onNext(Order order) {
                        // Paid orders are not cancelled here; dismissing the message dialog emits
                        // a canceled result and completes.
                        if (DealOperations.getPayOperation().hasPaid(order)) {
                            DialogUtils.showMessageDialog(ResourceUtils.getString(R.string.shopping_mobile_table_has_has_pay),
                                    v -> {
                                        subject.onNext(OrderOperateResult.canceled());
                                        subject.onComplete();
                                    });
                        } else if (isVipOrder(order)) {
                            DialogUtils.showMessageDialog(ResourceUtils.getString(R.string.shopping_mobile_table_has_member_login_tip),
                                    v -> {
                                        subject.onNext(OrderOperateResult.canceled());
                                        subject.onComplete();
                                    });
                        } else {
                            showCancelOrderDialog(order, subject);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // The error is toasted once and marked handled so outer layers do not show
                        // it again.
                        if (!e.isHandle()) {
                            ToastUtils.showToast(e.getErrorMsg());
                            e.setHandle(true);
                            subject.onError(e);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                });
        return subject;
    }

    /**
     * getOrderOperation emits true or false from the table-lock check; the filter drops false, so
     * the chain goes on only when the staff is allowed or confirms.
     */
    private ObservableSource<Order> checkCancelOrderLock(Order order) {
        return getOrderOperation(order, "撤单")
                .filter(allowed -> allowed)
                .map(allowed -> order);
    }

    @Override
    public Observable<OrderOperateResult> loadOrderByCode(String barCode, String orderCode) {
        return null;
    }

    /**
     * Lock-table flow; the same pipeline as loadOrderPayments, which unlocks instead.
     */
    @Override
    public Observable<OrderOperateResult> loadOrderSummary(String orderId) {
        return lockOrUnlockTable(orderId, LockTableEnum.LOCK);
    }

    @Override
    public Observable<OrderOperateResult> loadOrderPayments(String orderId) {
        return lockOrUnlockTable(orderId, LockTableEnum.UN_LOCK);
    }

    /**
     * Steps run in this order: load, status check, permission check, table-lock check, remember
     * the order, send the request, recover from a lock conflict, then report. An empty result from
     * a permission or lock check ends the stream with no toast and no result.
     */
    private Observable<OrderOperateResult> lockOrUnlockTable(String orderId, LockTableEnum type) {
        final boolean isLockTable = type == LockTableEnum.LOCK;

        // The error handler cannot see the Order flowing through flatMap, so it is saved here; it
        // stays null if loading or a check failed first, and then handleLockTableError offers no
        // forced retry.
        final AtomicReference<Order> atomicReference = new AtomicReference<>();
        return loadOrder(orderId)
                .compose(applyOrderLoadTransformer())
                .flatMap(order -> checkLockTablePermission(isLockTable, order))
                .flatMap(order -> checkLockTableOperate(type, order))
                .doOnNext(atomicReference::set)
                .flatMap(order -> lockTableRequest(isLockTable, orderId, order))
                .observeOn(RxSchedulers.mainThread())
                .onErrorResumeNext((Throwable throwable) -> handleLockTableError(throwable, atomicReference.get(), isLockTable))
                .observeOn(RxSchedulers.mainThread())
                .doOnTerminate(this::dismissLoading)
                .map(order -> OrderOperateResult.succeeded())
                .doOnNext(result -> ToastUtils.showToast(com.sankuai.ng.mobile.table.TableUtil.lockHint(isLockTable)))
                .doOnError(throwable -> {
                    // Non-ApiException errors and ApiExceptions with an empty message fall back to
                    // the generic failure text.
                    String errorMsg = "";
                    if (throwable instanceof ApiException) {
                        ApiException apiException = ((ApiException) throwable);
                        // Errors already shown elsewhere (marked handled) are not toasted a second
                        // time.
                        if (apiException.isHandle()) {
                            return;
                        }
                        apiException.setHandle(true);
                        errorMsg = apiException.getErrorMsg();
                    }
                    ToastUtils.showToast(StringUtils.isEmpty((CharSequence) errorMsg) ? "操作失败" : errorMsg);
                })
                .compose(MonitorHelper.monitor(isLockTable ? "锁台" : "解锁桌台", new String[0]))
                .doOnDispose(compositeDisposable::clear);
    }

    /**
     * Staff holding the manage-lock permission pass straight through. Otherwise locking, or
     * unlocking a table locked by the current staff, needs LOCK_TABLE, while unlocking someone
     * else's lock needs UNLOCK_TABLE. Example: staff 12 unlocking a table locked by 12 is checked
     * for LOCK_TABLE; if locked by 34, for UNLOCK_TABLE. A failed check returns an empty stream,
     * which silently ends the flow.
     */
    private static ObservableSource<Order> checkLockTablePermission(boolean isLockTable, Order order) {
        if (PermissionChecker2.getInstance().checkPermission(Permissions.Pay.MANAGE_LOCK_TABLE, false)) {
            return Observable.just(order);
        }
        // 锁台或本人锁定的桌台校验锁台权限，否则校验解锁权限
        Permission permission = isLockTable
                || order.getBase().getLockTableOperatorId() == ShopInfoManager.getInstance().getAccountId()
                ? Permissions.Pay.LOCK_TABLE : Permissions.Table.UNLOCK_TABLE;
        return PermissionChecker2.getInstance().checkPermission(permission) ? Observable.just(order) : Observable.empty();
    }

    /**
     * The enum description becomes the operation name that checkLockTable shows on its "continue"
     * button.
     */
    private ObservableSource<Order> checkLockTableOperate(LockTableEnum type, Order order) {
        return getOrderOperation(order, type.getDesc())
                .filter(allowed -> allowed)
                .map(allowed -> order);
    }

    /**
     * Loading is shown when the flatMap runs, before the request. The final false marks a normal,
     * non-forced request, and the map swaps the returned version for the order so later steps keep
     * the Order.
     */
    private ObservableSource<Order> lockTableRequest(boolean isLockTable, String orderId, Order order) {
        showLoading(isLockTable ? "锁台中..." : "解锁中...");
        return DealOperations.getOrderFacade()
                .lockTable(orderId, order.getOrderVersion(), isLockTable, false)
                .map(version -> order);
    }

    /**
     * Only the two "continue" lock codes, and only with a known order, offer a confirm dialog;
     * anything else is rethrown. Choosing cancel completes the subject empty, so the flow ends
     * without the success toast. Choosing confirm resends with force set, and on success the order
     * carries the new version forward.
     */
    private ObservableSource<Order> handleLockTableError(Throwable throwable, Order order, boolean isLockTable) {
        dismissLoading();
        if (order != null && throwable instanceof ApiException) {
            int errorCode = ((ApiException) throwable).getErrorCode();
            if (errorCode == ExceptionCode.ORDER_CONTINUE_ORDER_TABLE_LOCK.getCode() || errorCode == ExceptionCode.ORDER_CONTINUE_PRINT_PRE_BILL_LOCK.getCode()) {
                Subject<Order> subject = PublishSubject.create();
                final String orderId = order.getOrderId();
                final int orderVersion = order.getOrderVersion();
                DialogUtils.showConfirmDialog(
                        ActivityUtils.getTopContext(),
                        ((ApiException) throwable).getErrorMsg(),
                        "取消",
                        "确定",
                        new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                subject.onComplete();
                            }
                        },
                        new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                showLoading(isLockTable ? "锁台中..." : "解锁中...");
                                // 强制执行锁台/解锁
                                DealOperations.getOrderFacade()
                                        .lockTable(orderId, orderVersion, isLockTable, true)
                                        .subscribe(new ApiObserver<Integer>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                compositeDisposable.add(d);
                                            }

                                            @Override
                                            public void onNext(Integer response) {
                                                dismissLoading();
                                                // The forced request returns the new order version;
                                                // it is written to both the order and its base so
                                                // later requests send the current version.
                                                order.setOrderVersion(response);
                                                order.getBase().setOrderVersion(response);
                                                subject.onNext(order);
                                                subject.onComplete();
                                            }

                                            @Override
                                            public void onApiError(ApiException e) {
                                                dismissLoading();
                                                subject.onError(e);
                                            }
                                        });
                            }
                        });
                return subject;
            }
        }
        return Observable.error(throwable);
    }

    @Override
    public Observable<OrderOperateResult> loadOrderItems(String orderId) {
        return loadOrder(orderId)
                .compose(applyOrderLoadTransformer())
                .observeOn(RxSchedulers.mainThread())
                .flatMap(this::checkUrgeDishLock)
                .map(AbstractOrderCommonService::buildUrgeDishContext)
                .flatMap(AbstractOrderCommonService::checkUrgeDishGoods)
                .observeOn(RxSchedulers.mainThread())
                .flatMap(this::showUrgeDishDialog)
                .filter(AbstractOrderCommonService::hasUrgeDishGoods)
                .flatMap(this::confirmUrgeDish)
                .flatMap(this::requestUrgeDish)
                .doOnError(AbstractOrderCommonService::onUrgeDishError)
                .compose(applyOperationResultTip("催菜"))
                .map(AbstractOrderCommonService::toUrgeDishResult)
                .doOnTerminate(this::disposeRequests);
    }

    private ObservableSource<Order> checkUrgeDishLock(Order order) {
        return getOrderOperation(order, "催菜")
                .filter(allowed -> allowed)
                .map(allowed -> order);
    }


    /**
     * Pairs the order with a list built from its goods-map values using isUrgeDishOrdered and
     * isUrgeDishPerformanceUnknown, so later steps carry the order (for id and version) together
     * with the candidate goods.
     */
    private static Pair<Order, List<IGoods>> buildUrgeDishContext(Order order) {
        return new Pair<>(
                order,
                Stream.ofNullable(order.getGoodsMap())
                        .map(Map.Entry::getValue)
                        .filter(AbstractOrderCommonService::isUrgeDishOrdered)
                        .filter(AbstractOrderCommonService::isUrgeDishPerformanceUnknown)
                        .filter(goods -> goods != null)
                        .toList()

        );
    }

    private static boolean isUrgeDishOrdered(IGoods goods) {
        return goods.getStatus() == GoodsStatusEnum.ORDER;
    }

    private static boolean isUrgeDishPerformanceUnknown(IGoods goods) {
        return goods.getPerformanceStatus() == GoodsPerformanceStatusEnum.UNKNOWN;
    }

    /**
     * An empty candidate list becomes an ApiException carrying a message, so the error path shows
     * it to the staff instead of opening an empty dialog.
     */
    private static ObservableSource<Pair<Order, List<IGoods>>> checkUrgeDishGoods(Pair<Order, List<IGoods>> context) {
        if (CollectionUtils.isEmpty((Collection) context.second)) {
            return Observable.error(ApiException.builder().errorMsg("该桌台没有可催菜的菜品"));
        } else {
            return Observable.just(context);
        }
    }

    /**
     * Used after the choice dialog: if nothing was picked, the chain ends without a request or a
     * success toast.
     */
    private static boolean hasUrgeDishGoods(Pair<Order, List<IGoods>> context) {
        return !CollectionUtils.isEmpty((Collection) context.second);
    }

    /**
     * ErrorTipUtils gets the fallback text to use when the throwable itself carries none.
     */
    private static void onUrgeDishError(Throwable throwable) {
        ErrorTipUtils.showError(throwable, "催菜失败");
    }

    /**
     * Any emitted value, true or false, maps to succeeded; the boolean from the request is not
     * inspected.
     */
    private static OrderOperateResult toUrgeDishResult(Boolean aBoolean) {
        return OrderOperateResult.succeeded();
    }

    /**
     * Runs from doOnTerminate of the urge-dish chain so the loading dialog never outlives the
     * flow, then calls on the shared compositeDisposable.
     */
    final void disposeRequests() throws Exception {
        dismissLoading();
        compositeDisposable.clear();
    }

    @NotNull
    private ObservableSource<Pair<Order, List<IGoods>>> showUrgeDishDialog(Pair<Order, List<IGoods>> context) {
        if (ActivityUtils.getTopActivity() == null) {
            return Observable.error(ApiException.builder().errorMsg("页面错误，请重试"));
        } else {
            final Subject<Pair<Order, List<IGoods>>> subject = PublishSubject.create();
            ChoiceDialog<IGoods> mDialog = new ChoiceDialog<>(
                    ActivityUtils.getTopActivity(),
                    new ChoiceAdapter<IGoods>(context.second, true) {
                        @Override
                        protected String getItemText(IGoods goods) {
                            // Non-weighed goods with two or more portions show the count; for
                            // example three portions read "name（3份）", while weighed goods or a
                            // single portion show only the name.
                            if (!goods.isWeight() && goods.getCount() >= 2) {
                                return String.format("%1$s（%2$s份）", GoodsHelper.getDisplayName(goods), goods.getCount());
                            } else {
                                return GoodsHelper.getDisplayName(goods);
                            }
                        }
                    },
                    null,
                    chooseGoods -> {
                        subject.onNext(new Pair<>(context.first, chooseGoods));
                        subject.onComplete();
                    });
            mDialog.setMultiChoice(true);
            mDialog.setTitle(R.string.shopping_mobile_order_action_urge_dish);
            mDialog.show();
            return subject;
        }
    }

    @Override
    public Observable<OrderOperateResult> loadOrderHistory(String orderId) {
        return loadOrder(orderId)
                .compose(applyOrderLoadTransformer())
                .observeOn(RxSchedulers.mainThread())
                .flatMap(this::checkUrgeStartLock)
                .map(AbstractOrderCommonService::buildUrgeStartContext)
                .flatMap(AbstractOrderCommonService::checkUrgeStartGoods)
                .observeOn(RxSchedulers.mainThread())
                .flatMap(this::selectUrgeStartGoods)
                .flatMap(this::requestUrgeStart)
                .doOnError(AbstractOrderCommonService::onUrgeStartError)
                .compose(applyOperationResultTip("催起"))
                .map(AbstractOrderCommonService::toUrgeStartResult)
                .doOnTerminate(this::disposeUrgeRequests);
    }

    private ObservableSource<Order> checkUrgeStartLock(Order order) {
        return getOrderOperation(order, "催起")
                .filter(allowed -> allowed)
                .map(allowed -> order);
    }


    /**
     * Pairs the order with a list built from its goods-map values using isUrgeStartOrdered and
     * isUrgeStartPerformanceUnknown; checkUrgeStartGoods then rejects an empty list.
     */
    private static Pair<Order, List<IGoods>> buildUrgeStartContext(Order order) {
        return new Pair<>(
                order,
                Stream.ofNullable(order.getGoodsMap())
                        .map(Map.Entry::getValue)
                        .filter(AbstractOrderCommonService::isUrgeStartOrdered)
                        .filter(AbstractOrderCommonService::isUrgeStartPerformanceUnknown)
                        .toList()
        );
    }

    private static boolean isUrgeStartOrdered(IGoods goods) {
        return goods.getStatus() == GoodsStatusEnum.ORDER;
    }

    private static boolean isUrgeStartPerformanceUnknown(IGoods goods) {
        return goods.getPerformanceStatus() == GoodsPerformanceStatusEnum.UNKNOWN;
    }

    private static ObservableSource<Pair<Order, List<IGoods>>> checkUrgeStartGoods(Pair<Order, List<IGoods>> context) {
        if (CollectionUtils.isEmpty((Collection) context.second)) {
            return Observable.error(ApiException.builder().errorMsg("该桌台没有可催起的菜品"));
        } else {
            return Observable.just(context);
        }
    }

    private static void onUrgeStartError(Throwable throwable) {
        ErrorTipUtils.showError(throwable, "催起失败");
    }

    private static OrderOperateResult toUrgeStartResult(Boolean aBoolean) {
        return OrderOperateResult.succeeded();
    }

    /**
     * Same teardown as disposeRequests, bound to the urge-start chain.
     */
    final void disposeUrgeRequests() throws Exception {
        dismissLoading();
        compositeDisposable.clear();
    }


    /**
     * Launches the goods picker through a headless ListenActivityResultFragment so the result
     * comes back to this code and not to the host activity. The fragment is reused if already
     * attached, otherwise added, and removed again when any result arrives. Only an OK result with
     * the matching request code emits; an empty selection becomes an error.
     */
    private ObservableSource<Pair<Order, List<IGoods>>> selectUrgeStartGoods(Pair<Order, List<IGoods>> context) {
        Order order = context.first;
        final List<IGoods> showGoods = context.second;
        // Every candidate must really be a Goods: each is wrapped in a BatchSelectGoodsItem so it can be put into the intent
        // as a Parcelable list.
        List goodsList = Stream.of(showGoods).map(goods -> new BatchSelectGoodsItem((Goods) goods)).toList();


        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.error("没有获取到顶层Activity");
            return Observable.error(ApiException.builder().errorMsg("没有获取到顶层Activity"));
        } else if (!(activity instanceof FragmentActivity)) {
            Logger2.error("顶层Activity不是FragmentActivity");
            return Observable.error(ApiException.builder().errorMsg("顶层Activity不是FragmentActivity"));
        } else {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            ListenActivityResultFragment fragment = (ListenActivityResultFragment) fm.findFragmentByTag("ListenActivityResultFragment");
            if (fragment == null) {
                fragment = new ListenActivityResultFragment();
                // Committed synchronously so the fragment is attached before
                // startActivityForResult is called on it below.
                fm.beginTransaction().add(fragment, "ListenActivityResultFragment").commitNowAllowingStateLoss();
            }

            final ListenActivityResultFragment finalFragment = fragment;

            Subject<Pair<Order, List<IGoods>>> subject = PublishSubject.create();
            fragment.setListener((requestCode, resultCode, data) -> {
                fm.beginTransaction().remove(finalFragment).commitAllowingStateLoss();
                if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_GOODS) {
                    List<String> selectedGoodsUUIDList = IntentListUtils.getSelectList(data);
                    if (CollectionUtils.isEmpty((Collection) selectedGoodsUUIDList)) {
                        Logger2.error("催起-选中菜品为空");
                        subject.onError(ApiException.builder().errorMsg("请选中需要催起的菜品"));
                    } else {
                        // Selected UUIDs are mapped back to the original goods in display order;
                        // for example, showing A, B, C and selecting [C, A] yields A, C.
                        List<IGoods> selectedGoods = Stream.of(showGoods)
                                .filter(goods -> selectedGoodsUUIDList.contains(goods.getUUID()))
                                .toList();
                        subject.onNext(new Pair<>(order, selectedGoods));
                    }
                    subject.onComplete();
                }
            });
            Intent intent = new Intent();
            // The picker activity is named by a class-name string within this app's package.
            intent.setClassName(activity.getPackageName(), "com.sankuai.ng.business.shoppingcart.mobile.select.SelectGoodsActivity");
            intent.putParcelableArrayListExtra("goods_list", new ArrayList<>(goodsList));
            intent.putExtra("action_title", "催起");
            fragment.startActivityForResult(intent, REQUEST_CODE_SELECT_GOODS);
            return subject;
        }
    }

    /**
     * Adds the shared result tips: a "<operation>成功" toast for each emitted item (for example
     * "催菜成功"), and a message dialog for an ApiException that is unhandled and carries a message,
     * which is then marked handled. Other throwables get no tip here.
     */
    public static <T> ObservableTransformer<T, T> applyOperationResultTip(final String operation) {
        return upstream -> withOperationResultTip(operation, upstream);
    }

    private static <T> ObservableSource<T> withOperationResultTip(String operation, Observable<T> sourceObservable) {
        // Switches to the main thread first because both tips touch the UI.
        return sourceObservable.observeOn(RxSchedulers.mainThread())
                .doOnNext((t) -> {
                    ToastUtils.showToast(String.format("%s成功", operation));
                })
                .doOnError((throwable) -> {
                    if (!(throwable instanceof ApiException) || !((ApiException) throwable).isHandle()) {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = ((ApiException) throwable);
                            if (!TextUtils.isEmpty(apiException.getErrorMsg())) {
                                DialogUtils.showMessageDialog(apiException.getErrorMsg(), null);
                                apiException.setHandle(true);
                            }
                        }
                    }
                });
    }

    @NotNull
    private ObservableSource<Pair<Order, List<IGoods>>> confirmUrgeDish(Pair<Order, List<IGoods>> context) {
        final Subject<Pair<Order, List<IGoods>>> subject = PublishSubject.create();
        DialogUtils.showConfirmDialog(ActivityUtils.getTopContext(),
                ResourceUtils.getString(R.string.shopping_mobile_order_action_urge_confirm),
                ResourceUtils.getString(R.string.shopping_mobile_cancel),
                ResourceUtils.getString(R.string.shopping_mobile_nw_common_confirm),
                new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        subject.onComplete();
                    }
                },
                new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        subject.onNext(context);
                        subject.onComplete();
                    }
                });
        return subject;
    }

    /**
     * For the order currently open in DealDataContext, the request goes through goodsOperations
     * using only the UUIDs. Any other order goes through goodsService with its id, version and the
     * list passed through select(Goods.class), and a count above zero is read as success.
     */
    private ObservableSource<Boolean> requestUrgeStart(Pair<Order, List<IGoods>> context) {
        showLoading("催起中...");
        String orderId = context.first.getOrderId();
        int orderVersion = context.first.getOrderVersion();
        List<IGoods> goodsList = context.second;
        return StringUtils.equals((CharSequence) orderId, (CharSequence) DealDataContext.getInstance().getCurrentOrderId())
                ? DealOperations.getGoodsOperation().urgeStart(Stream.ofNullable(goodsList).map(IGoods::getUUID).toList())
                : DealServices.goodsService()
                .urgeStart("", orderId, orderVersion, Stream.ofNullable(goodsList).select(Goods.class).toList())
                .map(count -> count > 0);
    }

    /**
     * Same routing as requestUrgeStart, applied to urging dishes.
     */
    private ObservableSource<Boolean> requestUrgeDish(Pair<Order, List<IGoods>> context) {
        showLoading("催菜中...");
        String orderId = context.first.getOrderId();
        int orderVersion = context.first.getOrderVersion();
        List<IGoods> goodsList = context.second;
        return StringUtils.equals((CharSequence) orderId, (CharSequence) DealDataContext.getInstance().getCurrentOrderId())
                ? DealOperations.getGoodsOperation().urgeDish(Stream.ofNullable(goodsList).map(IGoods::getUUID).toList())
                : DealServices.goodsService()
                .urgeDish("", orderId, orderVersion, Stream.ofNullable(goodsList).select(Goods.class).toList())
                .map(count -> count > 0);
    }

    @Override
    public Observable<OrderOperateResult> loadOrderRefunds(String orderId) {
        Subject<OrderOperateResult> subject = ReplaySubject.create();
        loadOrder(orderId)
                .compose(applyOrderLoadTransformer())
                .observeOn(RxSchedulers.mainThread())
                .flatMap(this::checkPrintLock)
                .flatMap(this::checkServiceFee)
                .flatMap(order -> printPrepay(orderId, order))
                .observeOn(RxSchedulers.mainThread())
                .onErrorResumeNext((Throwable throwable) -> onPrintError(orderId, throwable))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean shouldLockTable) {
                        dismissLoading();
                        // Only a true result emits succeeded; false just completes, so callers see
                        // an empty stream. The toast adds the lock tip when the lock type is
                        // MANUAL_AND_PRE_LOCK.
                        if (shouldLockTable) {
                            if (TableUtil.getLockTableType() == LockTableType.MANUAL_AND_PRE_LOCK) {
                                String msg = com.sankuai.ng.mobile.table.TableUtil.lockHint(true);
                                ToastUtils.showToast(ResourceUtils.getString(R.string.shopping_mobile_print_success_msg) + "，" + msg);
                            } else {
                                ToastUtils.showToast(ResourceUtils.getString(R.string.shopping_mobile_print_success_msg));
                            }
                            subject.onNext(OrderOperateResult.succeeded());
                        }
                        subject.onComplete();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Loading is dismissed before the error is reported, because the print
                        // step showed it and no later step closes it.
                        dismissLoading();
                        if (!e.isHandle()) {
                            ToastUtils.showToast(e.getErrorMsg());
                            e.setHandle(true);
                        }
                        subject.onError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
        return subject.doOnDispose(compositeDisposable::clear);
    }

    private ObservableSource<Order> checkPrintLock(Order order) {
        return getOrderOperation(order, "打印")
                .filter(allowed -> allowed)
                .map(allowed -> order);
    }

    /**
     * The order argument is not used. The first attempt passes a null flag, while the retry in
     * handleOrderError passes true.
     */
    private ObservableSource<Boolean> printPrepay(String orderId, Order order) {
        showLoading(ResourceUtils.getString(R.string.shopping_mobile_print_prepay_loading));
        return DealOperations.getOrderFacade().printPrepay(orderId, (Boolean) null);
    }

    /**
     * Dismisses the loading dialog left by printPrepay before deciding whether to offer a forced
     * print.
     */
    private ObservableSource<Boolean> onPrintError(String orderId, Throwable throwable) {
        dismissLoading();
        return handleOrderError(throwable, orderId);
    }


    @Override
    public boolean isOrderEditable() {
        return ShoppingCartConfigUtils.isOrderEditable();
    }

    @Override
    public boolean isDiscountEnabled() {
        return ShoppingCartConfigUtils.isDiscountEnabled();
    }

    /**
     * Only the pre-bill lock error code offers a dialog; every other error is rethrown unchanged.
     * One button resends the print with the flag set to true, the other completes the subject
     * empty, which ends the flow quietly.
     */
    private ObservableSource<Boolean> handleOrderError(Throwable throwable, String orderId) {
        if (throwable instanceof ApiException) {
            if (((ApiException) throwable).getErrorCode() == ExceptionCode.ORDER_CONTINUE_PRINT_PRE_BILL_LOCK.getCode()) {
                String errorMsg = ((ApiException) throwable).getErrorMsg();

                Subject<Boolean> subject = PublishSubject.create();

                DialogUtils.showConfirmDialog(
                        ActivityUtils.getTopContext(),
                        errorMsg,
                        "确定",
                        "取消",
                        new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                showLoading(ResourceUtils.getString(R.string.shopping_mobile_print_prepay_loading));
                                // Subscribing the subject itself relays the forced print's value,
                                // completion or error into the outer chain.
                                DealOperations.getOrderFacade().printPrepay(orderId, true).subscribe(subject);
                            }
                        },
                        new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                subject.onComplete();
                            }
                        }
                );
                return subject;
            }
        }

        return Observable.error(throwable);
    }


    /**
     * Timing service fees still running must be confirmed before printing; otherwise the order
     * passes straight through.
     */
    private Observable<Order> checkServiceFee(Order order) {
        if (ServiceFeeHelper.hasRunningServiceFee(order)) {
            return confirmStopTimeServiceFee(order);
        } else {
            return Observable.just(order);
        }
    }

    /**
     * With no context for the dialog, the stream is empty and printing is skipped without any
     * message. The confirm button emits the order so printing goes ahead; cancel completes empty.
     */
    private Observable<Order> confirmStopTimeServiceFee(Order order) {
        Logger2.info(TAG, "有未停止的服务费，展示停止计时确认弹窗");
        if (ActivityUtils.getTopContext() == null) {
            Logger2.info(TAG, "停止计时确认弹窗context为空!!!");
            return Observable.empty();
        }
        final Subject<Order> subject = PublishSubject.create();
        DialogUtils.showConfirmDialog(ActivityUtils.getTopContext(),
                ResourceUtils.getString(R.string.shopping_mobile_order_print_prepay_stop_time_service_fee_warning),
                ResourceUtils.getString(R.string.shopping_mobile_cancel),
                ResourceUtils.getString(R.string.shopping_mobile_order_stop_time_service_fee_print_prepay),
                new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        subject.onComplete();
                    }
                },
                new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        subject.onNext(order);
                        subject.onComplete();
                    }
                });

        return subject;
    }

    /**
     * Null-safe: a missing order or base counts as a non-member order.
     */
    public static boolean isVipOrder(Order order) {
        return order != null && order.getBase() != null && order.getBase().getVipCardId() > 0;
    }

    /**
     * Serves the current order of DealDataContext when it is this one; otherwise it asks the server without
     * forcing a fresh server read.
     */
    public Observable<Order> loadOrder(String orderId) {
        return getOrder3(orderId, false);
    }

    /**
     * alwaysFromServer only matters on a cache miss; a cached order is returned as is even when
     * the flag is true.
     */
    public Observable<Order> getOrder3(String orderId, boolean alwaysFromServer) {
        Order order = StringUtils.equals((CharSequence) orderId, (CharSequence) DealDataContext.getInstance().getCurrentOrderId())
                ? DealDataContext.getInstance().getOrder() : null;
        return order == null ? fetchOrderFromServer(orderId, alwaysFromServer) : Observable.just(order);
    }

    /**
     * The loading dialog is shown when this method builds the stream, not on subscription. It is
     * dismissed on the main thread on the first item, on error and on completion.
     */
    private Observable<Order> fetchOrderFromServer(String orderId, boolean alwaysFromServer) {
        showLoading("加载中...");
        return DealServices.orderService().queryOrder(orderId, true, alwaysFromServer)
                .observeOn(RxSchedulers.mainThread())
                .doOnEach(new Observer<Order>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Order order) {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Needs a FragmentActivity on top and throws otherwise. isConfirm tells apart a dismissal
     * after confirming from the staff simply closing the dialog: only the latter emits canceled.
     * Printing on cancel is offered only when the goods allow it and the device has printing
     * enabled.
     */
    private void showCancelOrderDialog(Order order, Subject<OrderOperateResult> subject) {
        Activity activity = ActivityUtils.getTopActivity();
        FragmentActivity activity1 = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (activity1 == null) {
            throw new IllegalStateException("activity is null");
        }
        String tabName = order.getTable().getName();
        BaseCancelOrderDialog cancelOrderDialog = createCancelOrderDialog(tabName, order);
        AtomicBoolean isConfirm = new AtomicBoolean();
        cancelOrderDialog.setConfirmListener((refundReason, reasonCode, needPrintForCancel) ->
                confirmCancelOrder(isConfirm, activity1, order, tabName, subject, refundReason, reasonCode, needPrintForCancel));
        cancelOrderDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isConfirm.get()) {
                    subject.onNext(OrderOperateResult.canceled());
                    subject.onComplete();
                }
            }
        });
        // Copies the goods-map values into a list, because canPrintCancel is given an ArrayList
        // here.
        boolean isCanPrint = GoodsOperateHelper.canPrintCancel(new ArrayList<>(order.getGoodsMap().values()));
        boolean isPrintValidCard = PrintUtils.isPrintEnabled();
        cancelOrderDialog.setPrintable(isCanPrint && isPrintValidCard);
        cancelOrderDialog.show(activity1.getSupportFragmentManager(), "TAG_CANCEL_ORDER");
    }

    /**
     * The flag is set first so that the dialog's dismiss listener does not also report a cancel.
     * The warning has no cancel button; only its confirm starts the actual cancellation.
     */
    final void confirmCancelOrder(AtomicBoolean isConfirm, FragmentActivity activity1, Order order, String tableName, Subject<OrderOperateResult> subject,
                                  String refundReason, int reasonCode, boolean needPrintForCancel) {
        isConfirm.set(true);
        WarningDialog warningDialog = new WarningDialog(activity1);
        warningDialog.setContent(ResourceUtils.getString(R.string.shopping_mobile_order_action_cancel_order_warning));
        warningDialog.setCancelButtonVisible(false);
        warningDialog.show();
        warningDialog.setConfirmListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                cancelOrder(order, tableName, refundReason, reasonCode, activity1, subject, needPrintForCancel);
            }
        });
    }

    /**
     * The pay-check service calls back with a type and receives the cancel request built by
     * verifyOrderOperation. The first element decides the result: any value reports success,
     * whatever the boolean is. A PayFlowCancelException completes without a result, other errors
     * are toasted once and forwarded, and an empty result reports canceled.
     */
    private void cancelOrder(Order order, String tableName, String refundReason, int reasonCode, FragmentActivity activity1,
                             Subject<OrderOperateResult> subject, boolean printForCancel) {
        String orderId = order.getOrderId();
        int orderVersion = order.getOrderVersion();
        ServiceManager.getService(ICkCommonMobileService.class)
                .runAsync(type -> verifyOrderOperation(orderId, orderVersion, refundReason, reasonCode, printForCancel, type))
                .map(result -> (Integer) result > 0)
                .compose(MonitorHelper.monitor("撤单",
                        new String[]{"orderId", orderId,
                                "桌台名称", tableName}
                ))
                .observeOn(RxSchedulers.mainThread())
                .firstElement()
                .subscribe(new MaybeObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        dismissLoading();
                        ToastUtils.showToast("撤单成功");
                        subject.onNext(OrderOperateResult.succeeded());
                        subject.onComplete();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        if (throwable instanceof PayFlowCancelException) {
                            subject.onComplete();
                        } else {
                            if (throwable instanceof ApiException) {
                                if (!((ApiException) throwable).isHandle()) {
                                    String errorMsg = ((ApiException) throwable).getErrorMsg();
                                    ToastUtils.showToast(TextUtils.isEmpty(errorMsg) ? "撤单失败" : errorMsg);
                                    ((ApiException) throwable).setHandle(true);
                                }
                            }
                            subject.onError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        subject.onNext(OrderOperateResult.canceled());
                        subject.onComplete();
                    }
                });
    }

    /**
     * A type of 1 asks the server to force the cancel for all cases; any other value cancels
     * without forcing. Loading is shown before the request is built.
     */
    final Observable verifyOrderOperation(String orderId, int orderVersion, String operationName, int handleType, boolean force, int type) {
        showLoading("正在撤单，请稍候...");
        int forceType;
        if (type == 1) {
            forceType = OrderOperateForceExecuteEnum.DO_FORCE_EXECUTE_FOR_ALL.getType();
        } else {
            forceType = OrderOperateForceExecuteEnum.NOT_FORCE_EXECUTE.getType();
        }
        return DealOperations.getOrderFacade().cancelOrder(orderId, orderVersion, forceType, operationName, handleType, force);
    }


    /**
     * Posts to the UI thread of the top activity and reads the top activity again inside the
     * runnable, since it may have changed in between. With no top activity, nothing is shown.
     */
    public void showLoading(@NonNull String loadingTxt) {
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null) {
                        if (loadingDialog == null || loadingActivity != topActivity) {
                            loadingDialog = new LoadingDialog(topActivity);
                            loadingActivity = topActivity;
                        }
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage(loadingTxt);
                        loadingDialog.show();
                    }
                }
            });
        }
    }


    /**
     * Also posts through the top activity, so with none on top the dialog stays up. It does
     * nothing if showLoading never created the dialog.
     */
    protected void dismissLoading() {
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * The pickup number is used as the table name in the tip, and currentOperator is the operation
     * name shown on the continue button.
     */
    public void checkOrderLockTable(@Nullable Order order, @Nullable String currentOperator, @Nullable Action1<Boolean> continueCallback) {
        if (order == null) {
            continueCallback.call(false);
            return;
        }
        int lockTableOperatorId = order.getBase().getLockTableOperatorId();
        String tableName = order.getBase().getPickupNo();
        String lockerTag = TableConfigUtils.getStaffNameById(lockTableOperatorId);
        checkLockTable(lockTableOperatorId, lockerTag, tableName, currentOperator, continueCallback);
    }

    /**
     * A null callback makes this a no-op. When a lock owner exists but no name was given, the
     * staff name is looked up, with a default label as fallback. OPT continues at once, ADMIN_OPT
     * asks to confirm (cancel gives false, continue gives true), and NOT_OPT only tells the staff
     * and gives false. Any other type never calls the callback.
     */
    public static void checkLockTable(@NonNull long lockTableOperatorId, @Nullable String lockerTag, @NonNull String tableName,
                                      @NonNull String currentOptTag, @Nullable Action1<Boolean> continueCallback) {
        if (continueCallback == null) {
            return;
        }
        if (lockTableOperatorId > 0 && TextUtils.isEmpty(lockerTag)) {
            lockerTag = TableConfigUtils.getStaffNameById(lockTableOperatorId);
            lockerTag = TextUtils.isEmpty(lockerTag) ? "其他人" : lockerTag;
        }
        TableUtil.LockOptType optType = TableUtil.getLockOptType(lockTableOperatorId);
        if (optType == TableUtil.LockOptType.OPT) {
            continueCallback.call(true);
        } else {
            if (optType == TableUtil.LockOptType.ADMIN_OPT) {
                DialogUtils.showConfirmDialog(ActivityUtils.getTopContext(),
                        ResourceUtils.getFormatString(R.string.shopping_mobile_table_lock_enter_opt_tips, tableName, lockerTag),
                        ResourceUtils.getString(R.string.shopping_mobile_cancel),
                        "继续" + currentOptTag,
                        v -> continueCallback.call(false),
                        v -> continueCallback.call(true));
            }
            if (optType == TableUtil.LockOptType.NOT_OPT) {
                DialogUtils.showSingleButtonDialog(ActivityUtils.getTopContext(),
                        ResourceUtils.getFormatString(R.string.shopping_mobile_table_lock_no_enter_tips, tableName, lockerTag),
                        ResourceUtils.getString(R.string.shopping_mobile_i_known),
                        v -> continueCallback.call(false));
            }
        }
    }

    /**
     * A ReplaySubject is needed because in the OPT case the callback fires synchronously, before
     * anyone subscribes; replay keeps that value for the later subscriber.
     */
    public Observable<Boolean> getOrderOperation(Order order, String operationName) {
        ReplaySubject<Boolean> subject = ReplaySubject.create();
        checkOrderLockTable(order, operationName, allowed -> {
            subject.onNext(allowed);
            subject.onComplete();
        });
        return subject;
    }

    /**
     * Shared by every flow right after loading, so no action starts on a closed order.
     */
    public static <T> ObservableTransformer<T, T> applyOrderLoadTransformer() {
        return upstream -> upstream.flatMap(AbstractOrderCommonService::checkOrderStatus);
    }

    /**
     * Reads the status from an Order or an OrderTO; any other type passes through unchecked.
     * Throwing inside flatMap turns into onError; for example, a settled order fails with the
     * "already settled" message, which the flows show to the staff.
     */
    private static <T> ObservableSource<T> checkOrderStatus(T source) throws Exception {
        OrderStatusEnum status = null;
        if (source instanceof Order) {
            status = ((Order) source).getBase().getStatus();
        }
        if (source instanceof OrderTO) {
            status = OrderStatusEnum.getByStatus(((OrderTO) source).getOrder().getBase().getStatus());
        }
        if (status != null) {
            switch (status) {
                case SETTLED:
                    throw ApiException.builder().errorMsg("订单已结账");
                case CANCELED:
                    throw ApiException.builder().errorMsg("订单已撤单");
                case CHARGE_BACK:
                    throw ApiException.builder().errorMsg("订单已退单");
                default:
                    break;
            }
        }
        return Observable.just(source);
    }

    @Override
    public Single<Boolean> verifyOrderOperation(@NonNull long currentOperatorId, @Nullable String lockerTag,
                                               @NonNull String lockerTable, @NonNull String currentOperator) {
        return Single.create((source) -> {
            checkLockTable(currentOperatorId, lockerTag, lockerTable, currentOperator, source::onSuccess);
        });
    }

    @Override
    public Observable<OrderOperateResult> loadOrderInvoice(String orderId) {
        return Observable.empty();
    }

    @Override
    public Observable<OrderOperateResult> loadOrderStatus(@NonNull final String orderId) {
        return Observable.empty();
    }
}
