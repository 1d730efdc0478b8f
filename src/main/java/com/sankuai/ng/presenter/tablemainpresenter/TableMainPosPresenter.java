/*
 * Drives the table main screen. It loads areas and tables, union pages, search results and page
 * statistics from the shared table model, and pushes them to the view on the main thread. Business
 * configuration sets card size, time display, the manage-operation list and which extra statistics
 * appear, and a bus subscription re-applies these when the configuration changes. Statistics flow
 * from refreshStatisticInfo through a change filter into buildStatisticInfos and
 * applyStatisticInfos, which share the last response and the last built list as fields. Unlock,
 * union cancel and table clearing each call the model and report the outcome, and clearing reloads
 * the tables afterwards.
 */
package com.sankuai.ng.presenter.tablemainpresenter;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.OrderMainInfo;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.TableDisplaySizeType;
import com.sankuai.ng.config.sdk.business.TableDisplayTimeType;
import com.sankuai.ng.config.sdk.business.TableTabInfoConfig;
import com.sankuai.ng.config.sdk.business.TableTabInfoType;
import com.sankuai.ng.constant.TableManageEnum;
import com.sankuai.ng.enums.TableSelectStatus;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.presenter.tablemainpresenter.TableMainContract.TableMainPresenter;
import com.sankuai.ng.presenter.tablemainpresenter.TableMainContract.TableMainView;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.tablemodel.ITableModel;
import com.sankuai.ng.tablemodel.bean.StatisticInfo;
import com.sankuai.ng.tablemodel.bean.UnionTO;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.ng.utils.StatisticDisplayUtils;
import com.sankuai.sjst.rms.ls.order.to.TablePageStatisticResp;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Each request below switches to the main thread with observeOn before it touches the view.
 */
public class TableMainPosPresenter extends BasePresenter<TableMainPresenter> implements TableMainView {
    public static final String TAG = "TableMainPosPresenterImpl";
    /**
     * Handles of the latest table, search and union requests. Each is disposed before a new
     * request of the same kind starts, so only the newest result reaches the view.
     */
    private Disposable loadDisposable;
    private Disposable searchDisposable;
    private Disposable unionDisposable;
    /**
     * Handle of the running statistic request, which refreshStatisticInfo disposes before
     * subscribing again. Unlike the other handles, it is not passed to addDisposable.
     */
    private Disposable statisticDisposable;

    /**
     * Last statistic response. The first pass of the change filter sets it, and so does every
     * delivered response. It is read for the legacy texts and to rebuild the list when the
     * configuration changes.
     */
    private TablePageStatisticResp statisticResp;

    /**
     * List last built from statisticResp. filterStatisticInfos keeps only the entries whose type
     * the configuration lists.
     */
    private List<StatisticInfo> statisticInfos;

    /**
     * 表/联台发生变化的时候，通过该回调通知界面。
     */
    private ApiObserver<String> tableChangeObserver = new ApiObserver<String>() {
        @Override
        public void onNext(String message) {
            // Messages that arrive while the view is gone or hidden are dropped, not queued.
            if (getView().isAlive() && getView().isShowing()) {
                Logger2.info("更新桌台，收到消息" + message);
                getView().onTableChanged(message);
            }
        }

        @Override
        public void onApiError(ApiException e) {
            // Errors are shown without the alive and showing check that messages get.
            getView().showError(e.getErrorMsg());
        }

        // The disposable is neither stored nor added to the presenter's disposables.
        @Override
        public void onSubscribe(Disposable d) {

        }
    };

    /**
     * Shared singleton model, so every presenter instance registers with and reads from the same
     * one.
     */
    private ITableModel tableModel = TableModelImpl.INSTANCE;

    /**
     * 注册桌台变化的监听
     */
    public TableMainPosPresenter() {
        // Because registration happens in the constructor, table-change messages can arrive before
        // any load method is called.
        tableModel.addTableChangeObserver(tableChangeObserver);
    }

    @Override
    public TableDisplaySizeType getPatternFromConfig() {
        // NORMAL is returned when the config service is missing or any level of the size config is
        // null.
        TableDisplaySizeType pattern = TableDisplaySizeType.NORMAL;
        IConfigService service = ServiceLocator.getService(IConfigService.class);
        if (service == null) {
            return pattern;
        }
        BusinessConfig3 config = service.getConfigProvider().getBusinessConfig();
        if (config != null && config.getTableDisplaySizeConfig() != null
                && config.getTableDisplaySizeConfig().getDisplaySizeType() != null) {
            pattern = config.getTableDisplaySizeConfig().getDisplaySizeType();
            Logger2.trace(TAG, "{ method = getPatternFromConfig } 获取桌台卡片大小配置成功: " + pattern);
        } else {
            Logger2.trace(TAG, "{ method = getPatternFromConfig } 获取桌台卡片大小配置失败");
        }
        return pattern;
    }

    @Override
    public TableDisplayTimeType getDisplayTimeType() {
        // DURATION is the fallback, chosen on the same null checks as the card size.
        TableDisplayTimeType timeType = TableDisplayTimeType.DURATION;
        IConfigService service = ServiceLocator.getService(IConfigService.class);
        if (service == null) {
            return timeType;
        }
        BusinessConfig3 config = service.getConfigProvider().getBusinessConfig();
        if (config != null && config.getTableDisplayTimeConfig() != null
                && config.getTableDisplayTimeConfig().getDisplayTimeType() != null) {
            timeType = config.getTableDisplayTimeConfig().getDisplayTimeType();
            Logger2.trace(TAG, "{ method = getDisplayTimeType } 获取桌台时间类型成功: " + timeType);
        } else {
            Logger2.trace(TAG, "{ method = getDisplayTimeType } 获取桌台时间类型失败");
        }
        return timeType;
    }

    @Override
    public void registerConfigChangeEvent() {
        // Only business-config updates pass the filter. Each is handled on the main thread, and
        // the subscription joins the presenter's disposables.
        Disposable registerConfigChangeEvent = RxBus.getInstance().toObservable(ConfigUpdateEvent.class)
                .filter(ConfigUpdateEvent.BUSINESS)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<ConfigUpdateEvent>() {
                    @Override
                    public void accept(ConfigUpdateEvent configUpdateEvent) throws Exception {
                        // The configuration is re-read from the service rather than taken from the
                        // event, so each update pushes the current values.
                        IConfigService service = ServiceLocator.getService(IConfigService.class);
                        if (service == null) {
                            return;
                        }
                        BusinessConfig3 config = service.getConfigProvider().getBusinessConfig();
                        if (config != null && config.getTableDisplaySizeConfig() != null
                                && config.getTableDisplaySizeConfig().getDisplaySizeType() != null) {
                            TableDisplaySizeType pattern = config.getTableDisplaySizeConfig().getDisplaySizeType();
                            getView().updateDisplaySize(pattern);
                            Logger2.trace(TAG, "{method = registerConfigChangeEvent } 获取桌台卡片大小配置成功: " + pattern);
                        } else {
                            Logger2.trace(TAG, "{method = registerConfigChangeEvent } 获取桌台卡片大小配置失败");
                        }

                        // The weighing switch needs only a non-null config; no nested field is
                        // checked.
                        if (config != null) {
                            getView().updateWeighingSwitch(config.getWeighingSwitch());
                            Logger2.trace(TAG, "{method = registerConfigChangeEvent } 获取称重开关成功: " + config.getWeighingSwitch());
                        } else {
                            Logger2.trace(TAG, "{method = registerConfigChangeEvent } 获取称重开关失败");
                        }
                        if (config != null && config.getTableDisplayTimeConfig() != null
                                && config.getTableDisplayTimeConfig().getDisplayTimeType() != null) {
                            TableDisplayTimeType timeType = config.getTableDisplayTimeConfig().getDisplayTimeType();
                            getView().updateDisplayTimeType(timeType);
                            Logger2.trace(TAG, "{method = registerConfigChangeEvent } 获取时间显示类型成功: " + timeType);
                        } else {
                            Logger2.trace(TAG, "{method = registerConfigChangeEvent } 获取时间显示类型失败");
                        }

                        // The manage list is pushed only when an adjust-order config exists.
                        // getTableManageList then decides whether ADJUSTABLE_ORDER is included.
                        if (config != null && config.getAdjustOrderConfig() != null) {
                            ((TableMainContract.TableMainPresenter) getView()).updateTableManageList(getTableManageList());
                        } else {
                            Logger2.trace(TAG, "{ method = getTableManageList } 获取调整单开关失败");
                        }

                        // 根据统计标签配置更新统计信息的显示
                        updateUnionEntryVisibility(config);
                    }
                });
        addDisposable(registerConfigChangeEvent);
    }

    /**
     * 配置中有统计标签时显示扩展统计信息，并用已有的统计数据重新构建
     *
     * @param config 业务配置
     */
    private void updateUnionEntryVisibility(BusinessConfig3 config) {
        // Extra statistics show only when at least one tab info type is configured. If a response
        // is cached, the list is rebuilt from it so newly configured types appear without a fresh
        // request.
        if (config != null && config.getTableTabInfoConfig() != null
                && !CollectionUtils2.isEmpty(config.getTableTabInfoConfig().getTabInfoTypes())) {
            getView().setExtraStatisticVisible(true);
            if (statisticResp != null) {
                List<StatisticInfo> newStatisticInfos = buildStatisticInfos(statisticResp);
                applyStatisticInfos(newStatisticInfos);
            }
        } else {
            getView().setExtraStatisticVisible(false);
        }
    }

    @Override
    public List<TableManageEnum> getTableManageList() {
        // Transfer, merge and union are always present, in that order. ADJUSTABLE_ORDER is
        // appended last only when the adjust-order config exists and is enabled, so a missing
        // service yields just the three base entries.
        List<TableManageEnum> manageList = new ArrayList<>();
        manageList.add(TableManageEnum.TRANSFER_TABLE);
        manageList.add(TableManageEnum.MERGE_TABLE);
        manageList.add(TableManageEnum.UNION); // 联台选项始终显示
        IConfigService service = ServiceLocator.getService(IConfigService.class);
        if (service == null) {
            return manageList;
        }
        BusinessConfig3 config = service.getConfigProvider().getBusinessConfig();
        if (config != null && config.getAdjustOrderConfig() != null) {
            if (config.getAdjustOrderConfig().isEnabled()) {
                manageList.add(TableManageEnum.ADJUSTABLE_ORDER);
                Logger2.trace(TAG, "{ method = getTableManageList } 获取调整单开关成功且开启");
            } else {
                Logger2.trace(TAG, "{ method = getTableManageList } 获取调整单开关成功且关闭");
            }
        } else {
            Logger2.trace(TAG, "{ method = getTableManageList } 获取调整单开关失败");
        }
        return manageList;
    }

    @Override
    public List<StatisticInfo> getDisplayStatisticInfos() {
        // Collects the configured tab types. With no config or no types the list stays empty, and
        // the filter then returns no entries.
        List<TableTabInfoType> infoTypes = new ArrayList<>();

        // 从配置中获取需要显示的统计类型
        BusinessConfig3 config = ServiceLocator.getService(IConfigService.class).getConfigProvider().getBusinessConfig();
        if (config != null) {
            TableTabInfoConfig tabInfo = config.getTableTabInfoConfig();
            if (tabInfo != null && tabInfo.getTabInfoTypes() != null) {
                infoTypes.addAll(tabInfo.getTabInfoTypes());
            }
        }

        // 只保留在配置中的TableTabInfoType
        return filterStatisticInfos(infoTypes);
    }

    @Override
    public void refreshStatisticInfo() {
        if (statisticDisposable != null && !statisticDisposable.isDisposed()) {
            statisticDisposable.dispose();
        }

        // Each response passes through isStatisticChanged. A response equal to the cached one in
        // all five compared fields is dropped, and the view is not redrawn.
        tableModel
                .loadStatisticInfo()
                .filter(new TableMainStatisticFilter(this))
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<TablePageStatisticResp>() {
                    // Stored so the next refresh can dispose this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        statisticDisposable = d;
                    }

                    @Override
                    public void onNext(TablePageStatisticResp data) {
                        // The cache must be set before applyStatisticInfos, because its legacy
                        // branch reads statisticResp for its texts.
                        statisticResp = data;
                        List<StatisticInfo> updateStatisticInfos = buildStatisticInfos(data);
                        // The legacy texts are shown for every delivered response;
                        // applyStatisticInfos then picks the final layout.
                        getView().showStatisticInfo(getUncheckTableText(data), getUncheckCustomerText(data), getUncheckAmountText(data));
                        Logger2.info(TAG, "updateStatisticInfo = " + updateStatisticInfos);
                        applyStatisticInfos(updateStatisticInfos);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(TAG, "refreshStatisticInfo -> " + e.getErrorMsg());
                        // On failure, the model's own table, customer and price strings are shown
                        // instead.
                        getView().showStatisticInfo(tableModel.getTableString(), tableModel.getCustomerCountString(), tableModel.getPriceString());
                    }
                });
    }

    /**
     * Called by TableMainStatisticFilter for each response. The first call also stores the
     * response in statisticResp.
     */
    final boolean shouldUpdateStatistic(TablePageStatisticResp data) throws Exception {
        return isStatisticChanged(data);
    }

    /**
     * Sums the digit counts of the raw numbers plus the length of the formatted amount. For
     * example, 12 customers and 3 tables give 2 + 1, plus the length of formatMoney's output.
     */
    public int calcStatisticTextLength(TablePageStatisticResp data) {
        return String.valueOf(data.uncheckCustomerCount).length() + String.valueOf(data.uncheckTableCount).length()
                + String.valueOf(MoneyUtils.formatMoney(data.uncheckAmount)).length();
    }

    /**
     * A count of 5 gives "5桌  ", whose two trailing spaces separate it from the next text.
     */
    public String getUncheckTableText(TablePageStatisticResp data) {
        return data.uncheckTableCount + "桌  ";
    }

    public String getUncheckCustomerText(TablePageStatisticResp data) {
        return data.uncheckCustomerCount + "人  ";
    }

    public String getUncheckAmountText(TablePageStatisticResp data) {
        return MoneyUtils.formatMoney(Long.valueOf(data.uncheckAmount));
    }

    /**
     * 保存最新的统计信息，并按是否支持扩展统计选择显示方式
     *
     * @param infos 需要显示的最新的用餐信息
     */
    private void applyStatisticInfos(List<StatisticInfo> infos) {
        // The list is stored before display because getDisplayStatisticInfos filters
        // statisticInfos, not the argument.
        statisticInfos = infos;
        // Legacy mode hides the extra panel and shows the three unchecked texts from
        // statisticResp. Otherwise only the configured types are shown.
        if (!StatisticDisplayUtils.isExtraTypeEnabled()) {
            Logger2.info(TAG, "showTypes is null , change to legacy type");
            getView().setExtraStatisticVisible(false);
            getView().showStatisticInfo(getUncheckTableText(statisticResp), getUncheckCustomerText(statisticResp),
                    getUncheckAmountText(statisticResp));
        } else {
            Logger2.info(TAG, "showTypes is not null , change to extra type");
            ((TableMainPresenter) getView()).showExtraStatisticInfo(getDisplayStatisticInfos());
        }
    }

    /**
     * 过滤需要显示的StatisticInfo
     *
     * @param infos 配置中的TableTabInfoType
     * @return 过滤后的StatisticInfo列表
     */
    private List<StatisticInfo> filterStatisticInfos(List<TableTabInfoType> infos) {
        // The built list's order is kept, so output follows settlement, total price, total
        // customers whatever order the configuration uses.
        return Stream.of(statisticInfos).filter(info -> containsInfoType(infos, info)).toList();
    }

    /**
     * Matching is by infoType through List.contains, which uses equals.
     */
    private static boolean containsInfoType(List<TableTabInfoType> infos, StatisticInfo info) {
        return infos.contains(info.infoType);
    }

    /**
     * 与上次的统计数据比较，首次收到或数据有变化时返回true
     */
    private boolean isStatisticChanged(TablePageStatisticResp data) {
        if (statisticResp == null) {
            statisticResp = data;
            return true;
        } else {
            // A response counts as changed when any of the five fields differs. For example, if
            // only the unchecked table count goes from 3 to 4, this returns true. This branch does
            // not update statisticResp; the observer's onNext does.
            if (statisticResp.getTotalAmount() == data.getTotalAmount()
                    && statisticResp.getUncheckAmount() == data.getUncheckAmount()
                    && statisticResp.getTotalCustomers() == data.getTotalCustomers()
                    && statisticResp.getUncheckCustomerCount() == data.getUncheckCustomerCount()
                    && statisticResp.getUncheckTableCount() == data.getUncheckTableCount()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Always builds three entries in a fixed order from one response. The parameter shadows the
     * field of the same name.
     */
    private List<StatisticInfo> buildStatisticInfos(TablePageStatisticResp statisticResp) {
        List<StatisticInfo> statisticInfos = new ArrayList<>();
        StatisticInfo settlementPrice = new StatisticInfo();
        settlementPrice.infoType = TableTabInfoType.SETTLEMENT_PRICE;
        // Settlement is the total minus the unchecked amount: a total of 10000 and an unchecked
        // amount of 2500 give formatMoney(7500).
        settlementPrice.info = MoneyUtils.formatMoney(Long.valueOf(statisticResp.getTotalAmount() - statisticResp.getUncheckAmount()));
        statisticInfos.add(settlementPrice);

        StatisticInfo totalPrice = new StatisticInfo();
        totalPrice.infoType = TableTabInfoType.TOTAL_PRICE;
        totalPrice.info = MoneyUtils.formatMoney(Long.valueOf(statisticResp.getTotalAmount()));
        statisticInfos.add(totalPrice);

        StatisticInfo totalCustom = new StatisticInfo();
        totalCustom.infoType = TableTabInfoType.TOTAL_CUSTOM;
        // The customer count is shown as a raw number with no unit text.
        totalCustom.info = String.valueOf(statisticResp.totalCustomers);
        statisticInfos.add(totalCustom);

        return statisticInfos;
    }

    @Override
    public void showWarning(final String message) {
        // Checks the JOIN_TABLE permission. The check's disposable joins the presenter's, and an
        // error is only logged.
        PermissionChecker2.of(Permissions.Table.JOIN_TABLE).verify().subscribe(new SingleObserver<AuthResult>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(AuthResult result) {
                onPermissionResult(result);
            }

            @Override
            public void onError(Throwable ex) {
                Logger2.error(TAG, "{method = verifyLockOperationPermission onError} ex=" + ex.getMessage());
            }

            private void onPermissionResult(AuthResult result) {
                // Only an authorized result goes on to showMessage, which passes the message to
                // cancelUnion as the union order id. A denial is logged and nothing else happens.
                if (result.isAuthorized()) {
                    Logger2.info(TAG, "{method = checkPermissionofCancelingUnion onSuccess} isAuthorized: 解锁授权成功");
                    showMessage(message);
                } else {
                    Logger2.info(TAG, "{method = checkPermissionofCancelingUnion onSuccess} isAuthorized: 解锁授权失败");
                }
            }
        });
    }

    @Override
    public void showUnionDetail(TableTO table, UnionTO union) {
        getView().showLoading();
        String orderId = "";
        int orderVersion = 0;

        // Exactly one of table or union selects the order. If both or neither are given, the
        // unlock call receives an empty id and version 0.
        if (table == null && union != null) {
            orderId = union.getUnionOrderId();
            orderVersion = union.getOrderVersion();
        }

        if (table != null && union == null) {
            orderId = table.getOrderId();
            orderVersion = table.getOrderVersion();
        }

        // The disposable is not stored, so later calls do not cancel this unlock.
        tableModel.unlockTable(orderId, orderVersion).observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer unlocked) {
                        getView().dismissLoading();
                        Logger2.info(TAG, "{method = unlockTable}" + unlocked);
                        // The same table and union are passed back so the view knows which one was
                        // unlocked.
                        getView().onTableUnlocked(table, union);

                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().dismissLoading();
                        getView().showError(e.getErrorMsg());
                    }
                });
    }

    /**
     * 加载桌台与区域信息
     */
    @Override
    public void hideLoading() {
        // Cancels a running load so that a slower earlier response cannot overwrite this one.
        disposeIfRunning(loadDisposable);
        showLoadingSafely();

        // 记录LS桌台请求开始时间
        final long startTime = System.currentTimeMillis();

        // 记录LS桌台请求开始
        String businessId = getView().getBusinessId();
        // The start event is reported only when the view supplies a non-empty business id. The
        // failure event below follows the same rule.
        if (!StringUtils2.isEmpty(businessId)) {
            OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().build();
            orderMainInfo.setBusinessId(businessId);
            orderMainInfo.setAction("LOGIN_IN_LOAD_TABLE_DATA_START");
            orderMainInfo.setDesc("请求LS桌台数据开始");
            MonitorManager.getInstance().report(orderMainInfo);
        }

        // doFinally runs after success, error or disposal, so the loading dialog always closes and
        // the time elapsed since startTime is always reported.
        tableModel
                .getTablesOfTheArea("")
                .observeOn(Schedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoadingSafely();
                        // 计算耗时并通知界面
                        long endTime = System.currentTimeMillis();
                        getView().reportLoadDuration(endTime - startTime);
                    }
                })
                .subscribe(new ApiObserver<List<AreaVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored both in the presenter's disposables and in loadDisposable, which
                        // the next call disposes.
                        addDisposable(d);
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(List<AreaVO> areaVO) {
                        // Statistics are refreshed only after areas are shown; a failed load does
                        // not refresh them.
                        Logger2.info(TAG, "{method = loadTableAndAreaInfo} areaVO size = " + areaVO.size());
                        ((TableMainPresenter) getView()).showAreas(areaVO);
                        // 加载桌台后刷新统计信息
                        refreshStatisticInfo();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // The error is shown before the failure event is reported.
                        getView().showError(e.getErrorMsg());

                        // 记录请求失败
                        String businessId = getView().getBusinessId();
                        if (!StringUtils2.isEmpty(businessId)) {
                            OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().build();
                            orderMainInfo.setBusinessId(businessId);
                            orderMainInfo.setAction("LOGIN_IN_END_IN_TABLE_FAILURE");
                            orderMainInfo.setDesc("登陆到桌台拉取桌台失败");
                            MonitorManager.getInstance().report(orderMainInfo);
                        }
                    }
                });
    }

    // 加载联台信息
    @Override
    public void setPageIndex(int pageIndex) {
        // 上一个unionDisposable如果没有关闭的话关闭unionDisposable
        disposeIfRunning(unionDisposable);
        // Loading is dismissed in onNext and in onError; this request has no doFinally.
        getView().showLoading();
        // Requests one page of unions by index. The previous page request was disposed above, so
        // an older page cannot arrive after a newer one.
        tableModel.getUnion(pageIndex)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<List<UnionTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        unionDisposable = d;
                    }

                    @Override
                    public void onNext(List<UnionTO> unionItem) {
                        Logger2.info(TAG, "{method = loadUnionInfo} unionItem  = " + unionItem.toString());
                        getView().dismissLoading();
                        ((TableMainPresenter) getView()).showUnions(unionItem);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().dismissLoading();
                        getView().showError(e.getErrorMsg());
                    }
                });
    }

    /**
     * Null or already-disposed handles are ignored, so callers can pass fields that were never
     * assigned.
     */
    private void disposeIfRunning(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            Logger2.info(TAG, "{method = disPose, disposable = }" + disposable + "，已开始请求桌台/联台数据，停止");
            disposable.dispose();
        }
    }

    /**
     * 取消联台
     *
     * @param unionOrderId 联台订单ID
     */
    @Override
    public void showMessage(String unionOrderId) {
        // Reached either directly or through showWarning after a JOIN_TABLE authorization.
        Logger2.info(TAG, "{method = cancelUnion} unionOrderId:" + unionOrderId);
        getView().showLoading();

        tableModel.cancelUnion(unionOrderId)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        Logger2.info(TAG, "{method = cancelUnion} success");
                        getView().dismissLoading();
                        // onNext runs for any Boolean that arrives: it shows the toast and then
                        // notifies the view.
                        getView().showToast("取消联台成功");
                        // 通知界面联台已取消
                        getView().onUnionCanceled();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(TAG, "{method = cancelUnion} ex=" + e.getErrorMsg());
                        getView().dismissLoading();
                        getView().showError(e.getErrorMsg());
                    }
                });
    }

    /**
     * 清台
     *
     * @param table 需要清台的桌台
     */
    @Override
    public void showTableDetail(TableTO table) {
        getView().showLoading();
        tableModel.cleanTable(table).observeOn(Schedulers.mainThread()).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onApiError(ApiException e) {
                getView().dismissLoading();
                getView().showError(e.getErrorMsg());
            }

            @Override
            public void onNext(Boolean success) {
                getView().dismissLoading();
                // A successful clean reloads areas and tables through hideLoading, which also
                // refreshes the statistics.
                hideLoading();
                getView().showToast("清台成功");
            }
        });
    }

    /**
     * 在主线程中显示加载对话框
     */
    private void showLoadingSafely() {
        // On the main thread the view is called directly; from other threads the call is posted to
        // the main scheduler.
        if (Schedulers.isMainThread(Thread.currentThread().getId())) {
            getView().showLoading();
        } else {
            Schedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    getView().showLoading();
                }
            });
        }
    }

    /**
     * 在主线程中隐藏加载对话框
     */
    private void dismissLoadingSafely() {
        // Follows the same thread rule as showLoadingSafely, so doFinally can close the dialog
        // from any thread.
        if (Schedulers.isMainThread(Thread.currentThread().getId())) {
            getView().dismissLoading();
        } else {
            Schedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    getView().dismissLoading();
                }
            });
        }
    }

    @Override
    public void showSelectStatus(TableSelectStatus selectStatus) {
        // Unlike hideLoading, this load neither disposes an earlier one nor stores its disposable.
        showLoadingSafely();
        // 获取全部桌台信息
        tableModel.getTablesOfTheArea("")
                .observeOn(Schedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoadingSafely();
                    }
                })
                .subscribe(new ApiObserver<List<AreaVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AreaVO> areaVOList) {
                        Logger2.info(TAG, "{method = getAllTablesAfterUnion} areaVOList size= " + areaVOList.size());
                        ((TableMainPresenter) getView()).showAreas(areaVOList);
                        // Areas are shown first; then the view is told the tables are loaded and
                        // is given the select status.
                        getView().onTablesLoaded(true);
                        getView().setSelectStatus(selectStatus);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().showError(e.getErrorMsg());
                    }
                });
    }

    /**
     * 通过输入的内容搜索匹配的桌台
     *
     * @param s 搜索内容
     */
    @Override
    public void showTitle(String s) {
        Logger2.info(TAG, "{method = searchTable, 开始进入M层搜索方法}");
        // A newer search disposes the older one, so results for stale input are not shown.
        disposeIfRunning(searchDisposable);
        // Search results are delivered on the main thread.
        tableModel.searchTableResult(s)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<List<TableTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(List<TableTO> searchResult) {
                        Logger2.info(TAG, "{method = searchTable: searchResult = } + " + searchResult.toString());
                        // 将搜索到的结果返回到V层显示
                        ((TableMainPresenter) getView()).showSearchResult(searchResult);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Search errors are only logged; the view shows no error.
                        Logger2.error(TAG, "{method = searchTable: error = } + " + e.getErrorMsg());
                    }
                });
    }


}
