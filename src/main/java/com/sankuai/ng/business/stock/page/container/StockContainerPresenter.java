/*
 * Drives the stock management container page. On initialize it subscribes to RxBus events for
 * configuration, notification state and enable state, then shows the current notification,
 * triggers a delivery sync check and queries delivery control status. Notifications are built from
 * the StockNotificationMachine state and payload and shown as a bar whose action opens a confirm
 * dialog; the sync-failed bar can retry the sync. Exiting asks for confirmation only while some
 * goods multi-select is active, and detaching destroys all multi-select managers.
 */
package com.sankuai.ng.business.stock.page.container;

import com.sankuai.ng.business.stock.model.event.StockEnableStateEvent;
import com.sankuai.ng.business.stock.model.notification.StockNotificationMachine;
import com.sankuai.ng.business.stock.model.notification.StockNotificationState;
import com.sankuai.ng.business.stock.model.notification.checker.WaimaiSyncChecker;
import com.sankuai.ng.business.stock.model.notification.ui.StockNotification;
import com.sankuai.ng.business.stock.model.notification.ui.StockNotificationBar;
import com.sankuai.ng.business.stock.model.repository.waimai.base.WaimaiStockRepository;
import com.sankuai.ng.business.stock.model.repository.waimai.eleme.ElemeStockRepository;
import com.sankuai.ng.business.stock.model.repository.waimai.meituan.MeituanStockRepository;
import com.sankuai.ng.business.stock.page.base.BaseStockPresenter;
import com.sankuai.ng.business.stock.page.menu.GoodsMultiSelectManagers;
import com.sankuai.ng.business.stock.page.menu.IGoodsMultiSelectManager;
import com.sankuai.ng.business.stock.util.StockSourceUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.component.home.interfaces.HomeComponentService;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waimai.sdk.constant.WmServiceBusinessEnum;
import com.sankuai.ng.waimai.sdk.service.WmCommonService;
import com.sankuai.sjst.rms.ls.goods.pojo.WmStockSyncResult;

import io.reactivex.MaybeObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 库存管理容器
 *
 */
public class StockContainerPresenter extends BaseStockPresenter<StockContainerContract.ContainerPresenter>
        implements StockContainerContract.ContainerView {
    /**
     * Log tag used for every Logger2 call in this presenter.
     */
    private static final String TAG = "StockContainerPresenter";

    @Override
    public void initialize() {
        // Events are subscribed before the sync check and the status query, so any
        // ConfigUpdateEvent, StockNotificationState or StockEnableStateEvent raised after this
        // point is received.
        registerEvents();
        // Renders the machine's current state right away instead of waiting for the next
        // StockNotificationState event.
        updateNotification();
        WaimaiSyncChecker.getInstance().onWaimaiSyncTriggered(false);
        loadWaimaiControlStatus();
    }

    @Override
    public void onClose() {
        clearDisposables();
    }

    @Override
    public void confirmExit() {
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<Boolean> emitter) throws Exception {
                // Walks every multi-select manager. The first one still multi-selecting ends the
                // loop with true, and any exception becomes an error that the observer below
                // ignores.
                try {
                    boolean selected = false;
                    for (IGoodsMultiSelectManager manager : GoodsMultiSelectManagers.getAllManagers()) {
                        if (manager.isMultiSelecting()) {
                            selected = true;
                            break;
                        }
                    }
                    emitter.onSuccess(selected);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).flatMap(new Function<Boolean, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(@io.reactivex.annotations.NonNull Boolean selected) throws Exception {
                // With no multi-select active, exit goes ahead with true and no dialog is shown.
                if (!selected) {
                    return Single.just(true);
                }
                // Otherwise the user must confirm, and the Single emits the dialog's answer.
                return getView().showConfirmDialog("退出后将取消批量操作,是否继续退出", "", "暂不退出", "继续退出");
            }
        })
                .filter(Functions.c(true))
                .subscribe(new MaybeObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Boolean confirmed) {
                        // Dismisses the menu first, then calls release on the
                        // HomeComponentService.
                        getView().dismissMenu();
                        ServiceLocator.getService(HomeComponentService.class).release();
                    }

                    // Errors from the check or the dialog are dropped, so a failure leaves the
                    // page open.
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        RxBus.getInstance()
                .toObservable(ConfigUpdateEvent.class)
                .filter(new Predicate<ConfigUpdateEvent>() {
                    @Override
                    public boolean test(ConfigUpdateEvent event) throws Exception {
                        // Only WAIMAI and GOODS config updates pass; other config events are
                        // filtered out before reaching the main thread.
                        return event == ConfigUpdateEvent.WAIMAI || event == ConfigUpdateEvent.GOODS;
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The event value is not read further; every event that passes triggers
                        // the same full page refresh.
                        ConfigUpdateEvent event = (ConfigUpdateEvent) o;
                        getView().refreshPage();
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that unregisterEvents and onClose dispose this subscription.
                        addDisposable(d);
                    }
                });
        RxBus.getInstance()
                .toObservable(StockNotificationState.class)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onFailure(ApiException e) {

                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        StockNotificationState state = (StockNotificationState) o;
                        // The emitted state is ignored and the current state is read again from
                        // StockNotificationMachine, so the bar follows the machine rather than the
                        // event value.
                        updateNotification();
                    }
                });
        RxBus.getInstance()
                .toObservable(StockEnableStateEvent.class)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onFailure(ApiException e) {

                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        final StockEnableStateEvent event = (StockEnableStateEvent) o;
                        // Null-guarded before the flag is forwarded to the view's setEnabled.
                        if (event != null) {
                            getView().setEnabled(event.isEnabled());
                        }
                    }

                });
    }

    /**
     * Maps the machine state to the bar. WAIMAI_SYNC_FAILED and DISCONNECTION show their own bars,
     * and every other state hides it. For example, a change to DISCONNECTION yields the
     * network-error bar with a details action.
     */
    private void updateNotification() {
        StockNotificationState newState = StockNotificationMachine.getInstance().getState();
        switch (newState) {
            case WAIMAI_SYNC_FAILED:
                showSyncFailedNotification();
                break;
            case DISCONNECTION:
                showDisconnectionNotification();
                break;
            default:
                getView().hideNotification();
                break;
        }
    }

    /**
     * 网络中断提示
     */
    private void showDisconnectionNotification() {
        final String title = "网络异常,库存同步中断,请检修网络";
        final String clickText = "查看详情";
        getView().showNotification(new StockNotification.Builder(StockNotificationState.DISCONNECTION)
                .setMessage(title).setActionText(clickText)
                .setActionListener(new StockNotification.ActionListener() {
                    @Override
                    public void onAction(StockNotificationBar notification, StockNotificationState target) {
                        super.onAction(notification, target);
                        // Informational only: the positive text is null and the dialog's result is
                        // not acted on.
                        getView().showConfirmDialog("库存同步中断,请检修网络,网络恢复后库存同步自动恢复"
                                , "若需长时间断网,建议您关闭菜品可售数量根据供应链原材料库存自动计算(操作路径:收银机>设置>收银基础设置>沽清设置)"
                                , "我知道了", (String) null)
                                .i();
                    }
                })
                .build());
    }

    /**
     * 外卖同步异常提示
     */
    private void showSyncFailedNotification() {
        // Failure details travel as the machine's payload, and only a WmStockSyncResult payload
        // produces the sync-failed bar.
        final Object contextData = StockNotificationMachine.getInstance().getPayload();
        if (contextData instanceof WmStockSyncResult) {
            WmStockSyncResult result = (WmStockSyncResult) contextData;
            // The message joins the failed delivery source names, as formatted by StockSourceUtil,
            // with the failure info from the same result.
            getView().showNotification(
                    new StockNotification.Builder(StockNotificationState.WAIMAI_SYNC_FAILED)
                            .setMessage(String.format("可售数量同步到%s失败,原因:%s"
                                    , StockSourceUtil.getWmSourceNames(result.getFailWmSourceList())
                                    , result.getFailInfo()))
                            .setActionText("去处理")
                            .setActionListener(new StockNotification.ActionListener() {
                                @Override
                                public void onAction(StockNotificationBar notification, StockNotificationState target) {
                                    super.onAction(notification, target);
                                    // The dialog reuses the result captured when the bar was
                                    // built, so it shows that failure even if the machine's
                                    // payload has changed since.
                                    getView().showConfirmDialog(
                                            "外卖菜品可售数量同步异常",
                                            String.format("店内菜品可售数量同步到%s失败,原因:%s"
                                                    , StockSourceUtil.getWmSourceNames(result.getFailWmSourceList())
                                                    , result.getFailInfo()),
                                            "取消",
                                            "重试")
                                            .filter(new Predicate<Boolean>() {
                                                @Override
                                                public boolean test(@io.reactivex.annotations.NonNull Boolean o) throws Exception {
                                                    // Only the positive button, which emits true,
                                                    // continues; cancel completes without any action.
                                                    return o;
                                                }
                                            })
                                            .subscribe(new MaybeObserver<Boolean>() {
                                                @Override
                                                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                                                }

                                                @Override
                                                public void onSuccess(@io.reactivex.annotations.NonNull Boolean aBoolean) {
                                                    Logger2.info(TAG, "点击外卖沽清同步失败对话框重试按钮");
                                                    // Logs the click, then asks WaimaiSyncChecker to run
                                                    // the sync again via retrySync(true).
                                                    WaimaiSyncChecker.getInstance().retrySync(true);
                                                }

                                                @Override
                                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });

                                }
                            })
                            .build());
        } else {
            // Any other payload, null included, only logs an error and leaves the current bar
            // untouched.
            Logger2.error(TAG, "contextData is null");
        }


    }

    @Override
    public void detachView() {
        super.detachView();
        // All multi-select managers are destroyed after the base detach.
        GoodsMultiSelectManagers.destroyAll();
    }

    /**
     * 查询美团外卖、饿了么的管控状态并刷新页面
     */
    private void loadWaimaiControlStatus() {
        // Both repositories are the process-wide singletons returned by buildStockParam.
        WaimaiStockRepository meituanStockRepository = MeituanStockRepository.getInstance();
        WaimaiStockRepository elemeStockRepository = ElemeStockRepository.getInstance();
        // Each flag is true when its repository's hasWaimaiDishes returns true, and only those
        // platforms are added to the query.
        boolean isMeituanEmpty = meituanStockRepository.hasWaimaiDishes();
        boolean isElemeEmpty = elemeStockRepository.hasWaimaiDishes();
        // If neither flag is true, no request is made and the page is not refreshed here.
        if (isMeituanEmpty || isElemeEmpty) {
            // For example, if Meituan reports dishes and Eleme does not, the list holds only
            // MTWM's type.
            List<Integer> businessTypes = new ArrayList<>();
            if (isMeituanEmpty) {
                businessTypes.add(WmServiceBusinessEnum.MTWM.getType());
            }
            if (isElemeEmpty) {
                businessTypes.add(WmServiceBusinessEnum.ELEME.getType());
            }

            // singleElement keeps the first map emitted, which is then passed through .a with the
            // main-thread scheduler before reaching the observer.
            ServiceLocator.getService(WmCommonService.class).getWmControlStatus(businessTypes)
                    .singleElement()
                    .a(RxSchedulers.mainThread())
                    .subscribe(new MaybeObserver<Map<Integer, Boolean>>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            // Tracked so that onClose or unregisterEvents disposes the request if
                            // the page closes first.
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(@io.reactivex.annotations.NonNull Map<Integer, Boolean> map) {
                            // The map's values are only logged; refreshPage is called whatever
                            // they are.
                            Logger2.info(TAG, "getWmControlStatus onSuccess: " + map);
                            getView().refreshPage();
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            // Failures are only logged, and the page keeps its current content.
                            Logger2.exception(TAG, e);
                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        }
    }
}
