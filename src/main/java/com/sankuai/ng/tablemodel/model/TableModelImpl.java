/*
 * Acts as the single process-wide table data source. Each public operation (open, joint, merge,
 * transfer, union, clean, lock, waiter binding, service-fee checks) builds a request object and
 * sends it through a TableApi or QrCodeApi proxy from ApiClient. The reply is mapped on an RxJava
 * Observable into TableTO, AreaVO, UnionTO or similar view objects. Converting any TableComboTO
 * also records its order id against the table name, seat count and base id. Area loads rebuild the
 * search index and the unpaid totals that the string getters report. Construction subscribes to
 * websocket table messages and account status events, and incoming messages are relayed to weakly
 * held observers.
 */
package com.sankuai.ng.tablemodel.model;

import com.annimon.stream.Optional;
import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.OrderMainInfo;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.ReservationDetailTO;
import com.sankuai.ng.business.table.common.bean.TableResult;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.business.table.common.bean.UnionShowServiceType;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.commission.CommissionConfig;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;
import com.sankuai.ng.config.sdk.deposit.DepositConfig;
import com.sankuai.ng.config.sdk.deposit.DepositSwitchConfig;
import com.sankuai.ng.config.sdk.staff.StaffData;
import com.sankuai.ng.deal.data.sdk.AppType;
import com.sankuai.ng.presenter.opentablepresenter.OpenTableStatus;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.api.QrCodeApi;
import com.sankuai.ng.tablemodel.api.TableApi;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.bean.QrCodeQueryTableResp;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.bean.UnionServiceFeeTO;
import com.sankuai.ng.tablemodel.bean.UnionTO;
import com.sankuai.rms.commission.staff.thrift.model.CommTableStaffTO;
import com.sankuai.rmscashier.business.thrift.model.servicefee.AreaWithTablesTO;
import com.sankuai.rmscashier.business.thrift.model.servicefee.ServiceFeeConfigV2TO;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeTO;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeV2Resp;
import com.sankuai.sjst.rms.ls.order.bo.FixedMealStandard;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderStaff;
import com.sankuai.sjst.rms.ls.order.common.BroadcastDataTO;
import com.sankuai.sjst.rms.ls.order.common.BroadcastMessageActionEnum;
import com.sankuai.sjst.rms.ls.order.to.CreateUnionTableReq;
import com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.InterimAuthInfo;
import com.sankuai.sjst.rms.ls.order.to.LockTableReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.TablePageStatisticReq;
import com.sankuai.sjst.rms.ls.order.to.TablePageStatisticResp;
import com.sankuai.sjst.rms.ls.order.to.UnionTableResult;
import com.sankuai.sjst.rms.ls.order.to.UpdateBanquetUnionTableReq;
import com.sankuai.sjst.rms.ls.order.to.UpdateBanquetUnionTableResult;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderResp;
import com.sankuai.sjst.rms.ls.order.to.UpdateUnionTableReq;
import com.sankuai.sjst.rms.ls.reservation.bo.ReservationOrderBase;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationBnquetMealStandardTO;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationOrderBatchSearchReq;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationOrderQueryResp;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;
import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTOList;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.ChangeDiscountInArea;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.sjst.rms.ls.table.model.TransTableResult;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.model.UnionItem;
import com.sankuai.sjst.rms.ls.table.model.UnionTableList;
import com.sankuai.sjst.rms.ls.table.model.WaiterBindTableReq;

import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.deal.data.sdk.DealSdkManager;
import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.utils.ManualRecordSwitch;
import com.sankuai.ng.utils.PreloadSwitch;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Enum singleton. The constructor runs once, on first use of INSTANCE, and every caller shares the
 * caches, counters and websocket registration held in the fields below, so state written by one
 * screen's call is visible to all others.
 */
public enum TableModelImpl implements MessageHandler, TableDataSource {

    INSTANCE;

    private static final String TAG = "TableModelImpl";

    /**
     * SimpleDateFormat is not thread-safe, and conversions run on whichever thread the Rx chain
     * uses. Each thread therefore lazily gets its own "HH:mm" formatter the first time it calls
     * get().
     */
    private static final ThreadLocal<SimpleDateFormat> SIMPLE_DATEFORMAT_THREADLOCAL =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return createFormat();
                }

                protected SimpleDateFormat createFormat() {
                    return DateUtils.getDateFormat("HH:mm");
                }
            };

    /**
     * Message types that count as table updates. The same list drives both addMessageHandler and
     * removeMessageHandler, so a type added here is registered and unregistered symmetrically.
     */
    private final List<MessageEnum> mTableUpdateMessages = new ArrayList<>();
    private WebSocketClient mWebsocket;
    /**
     * True only after handlers were attached to a non-null websocket. It prevents double
     * registration, and unRegisterSocketMessage clears it so a later login can register again.
     */
    private boolean mHasRegisterSocketMessage;
    /**
     * Unpaid totals for the last area load. They are reset in getTablesOfTheAreaFromLS, raised by
     * calculateStatisticsInfo through groupByRank, and read by getTableString,
     * getCustomerCountString, getPriceString and getUncheckedInfoNumberLength.
     */
    private int mUnpaidTablesCount;
    private long mUnpaidMoneyCount;
    private int mUnpaidTablePeopleCount;
    /**
     * Created lazily by addTableChangeObserver. It stays null until the first observer arrives,
     * and handleMessage treats null or empty as nobody to notify.
     */
    private Set<WeakReference<ApiObserver<String>>> mTableChangeObservers;
    /**
     * These three maps are keyed by order id. They are filled whenever transferTableComboTO sees
     * an order id and after openTableV2 succeeds. Nothing in this class removes entries, so a
     * later write for the same order id replaces the earlier value.
     */
    private Map<String, String> tableOrderNameMap = new ConcurrentHashMap<>();
    private Map<String, Integer> tableOrderSeat = new ConcurrentHashMap<>();
    private Map<String, Long> tableOrderBaseId = new ConcurrentHashMap<>();
    /**
     * Search index keyed by table base id, holding the TableTO built by groupByRank. It is cleared
     * at the start of getTablesOfTheAreaFromLS and getBanquetAreas, so searchTableResult sees the
     * tables of the latest such load plus any put by other groupByRank callers since.
     */
    private Map<Long, TableTO> mAllTablesForSearch = new ConcurrentHashMap<>();
    // 当前员工管理的所有桌台信息
    private ArrayList<TableComboTO> mCurrentStaffManageTables = new ArrayList<>();

    /**
     * The message list must be filled before registerSocketMessage runs, because registration
     * iterates it. Registration is tried here and again on every status-1 account event, so a
     * websocket that is missing at construction can still be picked up later.
     */
    TableModelImpl() {
        mTableUpdateMessages.add(MessageEnum.ORDER_CHECKOUT);
        mTableUpdateMessages.add(MessageEnum.ORDER_PLACE);
        mTableUpdateMessages.add(MessageEnum.ORDER_CANCEL);
        mTableUpdateMessages.add(MessageEnum.ORDER_STRIKE);
        mTableUpdateMessages.add(MessageEnum.ORDER_PAY_CHANGED);
        mTableUpdateMessages.add(MessageEnum.ORDER_DISCOUNT_CHANGED);
        mTableUpdateMessages.add(MessageEnum.ORDER_GOODS_CHANGED);
        mTableUpdateMessages.add(MessageEnum.ORDER_TABLE_CHANGED);
        mTableUpdateMessages.add(MessageEnum.ORDER_TABLE_UNION);
        mTableUpdateMessages.add(MessageEnum.ORDER_TABLE_MERGE);
        mTableUpdateMessages.add(MessageEnum.ORDER_THIRD_VIP_LOGIN);
        mTableUpdateMessages.add(MessageEnum.TABLE_STATUS_CHANGE);
        mTableUpdateMessages.add(MessageEnum.RESERVATION_ORDER);

        registerLoginEvent();
        registerSocketMessage();
    }

    /**
     * Listens for AccountStatusEvent on the RxBus; the Disposable handed to onSubscribe is not
     * kept. Status 1 calls registerSocketMessage, status 3 calls unRegisterSocketMessage, and
     * every other status is ignored.
     */
    private void registerLoginEvent() {
        RxBus.getInstance().toObservable(AccountStatusEvent.class)
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<AccountStatusEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AccountStatusEvent event) {
                        handleAccountStatus(event);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(TAG, "registerLoginEvent error -> " + e.getErrorMsg());
                    }

                    private void handleAccountStatus(AccountStatusEvent event) {
                        if (1 == event.status) {
                            registerSocketMessage();
                        } else if (3 == event.status) {
                            unRegisterSocketMessage();
                        }
                    }
                });
    }

    /**
     * Does nothing while the registered flag is set. If WebSocketManager has no socket yet, it
     * logs and returns with the flag still false, so the next call retries. The socket is connected
     * (if it is not yet) before any handler is attached.
     */
    private void registerSocketMessage() {
        if (!mHasRegisterSocketMessage) {
            mWebsocket = WebSocketManager.getInstance().getClient();
            if (mWebsocket == null) {
                Logger2.error(TAG, "{method = registerSocketMessage(), mWebsocket为空，出现异常！}");
                return;
            }
            mWebsocket.ensureConnected();
            for (MessageEnum me : mTableUpdateMessages) {
                mWebsocket.addMessageHandler(me.getType(), this);
            }
            mHasRegisterSocketMessage = true;
        }
    }

    /**
     * Detaches this instance from every table message type and clears the flag, but keeps the
     * mWebsocket reference. If no socket was ever obtained it does nothing, and the flag is left
     * as it was.
     */
    private void unRegisterSocketMessage() {
        if (mWebsocket != null) {
            for (MessageEnum me : mTableUpdateMessages) {
                mWebsocket.removeMessageHandler(me.getType(), this);
            }
            mHasRegisterSocketMessage = false;
        }
    }

    /**
     * Returns false when IConfigService is not registered; otherwise it returns the business
     * weighing switch. Conversions pass this value as isConfirm, so when it is false every TableTO
     * gets weighing value 0 instead of the server's weightConfirmed.
     */
    public boolean getWeighingSwitchStatus() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        return configService == null ? false
                : configService.getBusinessConfig().getBusinessSwitchConfig().isWeighingEnabled();
    }

    @Override
    public String getTableString() {
        return mUnpaidTablesCount + "桌  ";
    }

    @Override
    public String getCustomerCountString() {
        return mUnpaidTablePeopleCount + "人  ";
    }

    @Override
    public String getPriceString() {
        return MoneyUtils.formatPrice(Long.valueOf(mUnpaidMoneyCount));
    }

    /**
     * Total character count of the three summary values, for layout. For example, 12 people, 3
     * tables and a formatted money string of five characters give 2 + 1 + 5 = 8.
     */
    @Override
    public int getUncheckedInfoNumberLength() {
        return String.valueOf(mUnpaidTablePeopleCount).length() +
                String.valueOf(mUnpaidTablesCount).length() +
                String.valueOf(MoneyUtils.formatMoney(mUnpaidMoneyCount)).length();
    }

    private int getPoiID() {
        return ShopInfoManager.getInstance().getPoiId();
    }

    private int getAccountID() {
        return ShopInfoManager.getInstance().getAccountId();
    }

    /**
     * Each call wraps the observer in a new WeakReference. WeakReference compares by identity, so
     * registering the same observer twice makes it receive every message twice. Collected
     * observers are skipped by handleMessage, but their references stay in the set.
     */
    @Override
    public void addTableChangeObserver(ApiObserver<String> observer) {
        if (mTableChangeObservers == null) {
            mTableChangeObservers = Collections.newSetFromMap(new ConcurrentHashMap<WeakReference<ApiObserver<String>>, Boolean>());
        }
        mTableChangeObservers.add(new WeakReference<>(observer));
    }

    /**
     * Creates a union order over the given table ids, with commission staff built by
     * constructOrderStaffs. interimAuthCode -1 means no temporary authorization is attached. The
     * deposit request is converted either way but set only when depositInfo is non-null.
     */
    @Override
    public Observable<UnionTableResult> unionTables(List<Long> tables, int customerCount, long vipCardId,
                                                    List<DeductStaff> deductStaffs, String tableComment, DepositInfo depositInfo,
                                                    int approverId, int interimAuthCode) {
        CreateUnionTableReq createUnionTableReq = new CreateUnionTableReq();
        createUnionTableReq.setCustomerCount(customerCount);
        createUnionTableReq.setTableIdList(tables);
        createUnionTableReq.setVipCardId(vipCardId);

        List<OrderStaff> staffs = constructOrderStaffs(deductStaffs);
        DepositPrePayReq depositPrePayReq = TableConvertHelper.toDepositPrePayReq(depositInfo);

        createUnionTableReq.setStaffs(staffs);
        createUnionTableReq.setTableComment(tableComment);
        if (interimAuthCode != -1) {
            InterimAuthInfo interimAuthInfo = new InterimAuthInfo();
            interimAuthInfo.setApproverId(approverId);
            interimAuthInfo.setInterimAuthCode(interimAuthCode);
            createUnionTableReq.setInterimAuthInfo(interimAuthInfo);
        }
        if (depositInfo != null) {
            createUnionTableReq.setDeposit(depositPrePayReq);
        }
        Logger2.info(TAG, "{method = unionTables} createUnionTableReq:" + createUnionTableReq.toString());
        return ApiClient.create(TableApi.class).createUnionTable(createUnionTableReq)
                .compose(ApiTransformers.create());
    }

    /**
     * The mode is chosen by customerCount. A value of -1 means the table list is being edited, so
     * only the table ids are sent. Any other value edits the people count, commission staff and
     * comment, and leaves the table list unset. Both modes send the union order id and version.
     */
    @Override
    public Observable<UnionTableResult> updateUnion(int orderVerison, String unionOrderId, List<Long> tables, long vipCardId, List<DeductStaff> deductStaffs, int customerCount, String tableComment) {
        UpdateUnionTableReq updateUnionTableReq = new UpdateUnionTableReq();
        //判断是否是编辑联台人数
        if (customerCount != -1) {
            updateUnionTableReq.setCustomerCount(customerCount);
            List<OrderStaff> staffs = constructOrderStaffs(deductStaffs);
            updateUnionTableReq.setStaffs(staffs);
            updateUnionTableReq.setTableComment(tableComment);
        } else {
            updateUnionTableReq.setTableIdList(tables);
        }
        updateUnionTableReq.setUnionOrderId(unionOrderId);
        updateUnionTableReq.setUnionOrderVersion(orderVerison);
        Logger2.info(TAG, "{method = updateUnion} updateUnionTableReq:" + updateUnionTableReq.toString());
        return ApiClient.create(TableApi.class).updateUnionTable(updateUnionTableReq)
                .compose(ApiTransformers.create());
    }

    /**
     * Maps each DeductStaff to an OrderStaff flagged as commission staff, keeping input order. A
     * null input gives an empty list rather than null.
     */
    private List<OrderStaff> constructOrderStaffs(List<DeductStaff> deductStaffs) {
        List<OrderStaff> staffs = new ArrayList<>();
        if (deductStaffs != null) {
            for (DeductStaff deductStaff : deductStaffs) {
                OrderStaff os = new OrderStaff();
                os.setStaffId(deductStaff.getStaffId());
                os.setPositionId(deductStaff.getPositionId());
                os.setIsCommission(true);
                staffs.add(os);
            }
        }
        return staffs;
    }

    @Override
    public Observable<Boolean> cancelUnion(String unionOrderId) {
        return ApiClient.create(TableApi.class).cancelUnion(unionOrderId)
                .compose(ApiTransformers.create());
    }

    /**
     * type is sent to the server and also passed to transferUnionTO, where only 3 and 4 produce a
     * display name for each union.
     */
    @Override
    public Observable<List<UnionTO>> getUnion(final int type) {
        return ApiClient.create(TableApi.class).getUnionTables(getPoiID(), type)
                .compose(ApiTransformers.create())
                .map(new Function<UnionTableList, List<UnionTO>>() {
                    @Override
                    public List<UnionTO> apply(UnionTableList unionTableList) throws Exception {
                        Logger2.info(TAG, "{method = getUnion}, unionItems = " + unionTableList.toString());
                        return transferUnionTO(unionTableList, type);
                    }
                });
    }

    /**
     * The reply's order list is converted as a whole by TableConvertHelper; the result is not
     * reordered or filtered against the requested ids here.
     */
    @Override
    public Observable<List<ReservationDetailTO>> queryReservationDetail(List<String> reservationOrderIds) {
        ReservationOrderBatchSearchReq req = new ReservationOrderBatchSearchReq();
        req.setReservationOrderIds(reservationOrderIds);
        return ApiClient.create(TableApi.class).batchQueryReservationOrders(req)
                .compose(ApiTransformers.create())
                .map(new Function<ReservationOrderQueryResp, List<ReservationDetailTO>>() {
                    @Override
                    public List<ReservationDetailTO> apply(ReservationOrderQueryResp resp) throws Exception {
                        return TableConvertHelper.toReservationDetailTOList(resp.getOrderList());
                    }
                });
    }

    @Override
    public Observable<Boolean> cleanUnionTable(String unionOrderId, Integer orderVersion) {
        Logger2.info(TAG, "{method = cleanUnionTable} unionOrderId:" + unionOrderId + ";orderVersion:" + orderVersion);
        return ApiClient.create(TableApi.class).cleanUnionTable(unionOrderId, orderVersion)
                .compose(ApiTransformers.create());
    }

    /**
     * Moves fromTable's order onto toTable. Both activity ids are narrowed from long to int, so
     * they must fit in an int. t1 is taken when this method is called, not on subscription, so the
     * reported cost includes any delay before subscribe.
     */
    @Override
    public Observable<TableResult> mergeTables(final TableTO fromTable, final TableTO toTable, boolean force, int allowDiffTable, boolean addPersonCount) {
        final long t1 = TimeManager.getInstance().currentTimeMillis();
        final Map<String, Object> context = new HashMap<>();
        context.put("fromTable", fromTable);
        context.put("targetTable", toTable);
        context.put("force", force);
        context.put("targetOrderBusinessType", allowDiffTable);
        context.put("countCustomersIfMerge2Banquet", addPersonCount);
        MergeTableReq req = new MergeTableReq();
        req.setFromActivityId((int) fromTable.getId());
        req.setFromOrderId(fromTable.getOrderId());
        req.setTargetActivityId((int) toTable.getId());
        req.setTargetOrderId(toTable.getOrderId());
        req.setAffirm(force);
        req.setTargetOrderBusinessType(allowDiffTable);
        // Option 0 is sent when addPersonCount is true and 1 when it is false, so the boolean
        // cannot be passed through as a number directly.
        req.setMergeCustomerCountOption(addPersonCount ? 0 : 1);
        Logger2.info(TAG, "{method = mergeTables} mergeTableReq:" + req.toString());
        return ApiClient.create(TableApi.class).mergeTables(getPoiID(), req)
                .compose(ApiTransformers.create())
                .map(new Function<TransTableResult, TableResult>() {
                    @Override
                    public TableResult apply(TransTableResult transTableResult) throws Exception {

                        // The returned table is labelled with the target table's area and keeps
                        // the target's virtual flag, since the reply describes the merged target.
                        TableTO tableTO = transferTableComboTO(transTableResult.getTableComboTO(), toTable.getAreaName(), toTable.getAreaId(), getWeighingSwitchStatus());
                        tableTO.setVirtual(toTable.isVirtual());
                        final List<String> discountsIds = new ArrayList<>();
                        // Collects the discount info string of each removed discount. TableResult
                        // then carries both these strings and the full removed-discount list; a
                        // null or empty list leaves the strings empty.
                        if (!CollectionUtils2.isEmpty((Collection) transTableResult.getRemoveDiscountList())) {
                            for (ChangeDiscountInArea d : transTableResult.getRemoveDiscountList()) {
                                discountsIds.add(d.getDiscountInfo());
                            }
                        }
                        TableResult tableResult = new TableResult(transTableResult.isSuccess(),
                                transTableResult.getRemoveGoodsList(),
                                transTableResult.getChangeGoodsList(),
                                tableTO
                                , discountsIds
                                , transTableResult.getRemoveDiscountList());

                        Logger2.info(TAG, "{method = mergeTables} ,tableResult:" + tableResult.toString());
                        return tableResult;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            Logger2.error(TAG, "{method = mergeTables，accept->异常: }" + e.getMessage());
                            long t2 = TimeManager.getInstance().currentTimeMillis();
                            OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().withAction("MERGE_TABLES").withBusinessId(toTable.getOrderId()).withOrderId(toTable.getOrderId())
                                    .withCostTime(t2 - t1).withOrderType(1).withErrMsg(((ApiException) e).getErrorMsg()).withResult(((ApiException) e).getErrorCode()).withDesc("并台").withContext(context).build();
                            RmsMonitorManager.getInstance().report(orderMainInfo);
                        }
                    }
                })
                .doOnNext(new Consumer<TableResult>() {
                    @Override
                    public void accept(TableResult tableResult) throws Exception {
                        Logger2.info(TAG, "{method = mergeTables，accept->正常: }" + tableResult);
                        long t2 = TimeManager.getInstance().currentTimeMillis();
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().withAction("MERGE_TABLES").withBusinessId(toTable.getOrderId()).withOrderId(toTable.getOrderId())
                                .withCostTime(t2 - t1).withOrderType(1).withErrMsg("").withDesc("并台").withContext(context).build();
                        RmsMonitorManager.getInstance().report(orderMainInfo);
                    }
                });
    }

    @Override
    public Observable<Boolean> cancelTable(TableTO table) {
        return cancelTable(table.getOrderId());
    }

    @Override
    public Observable<Boolean> cancelTable(String orderID) {
        Logger2.info(TAG, "{method = cancelTable} orderID:" + orderID);
        return ApiClient.create(TableApi.class).cancelTable(getPoiID(), orderID)
                .compose(ApiTransformers.create());
    }

    /**
     * Copies only the name and id of each AreaTO into an AreaVO, in server order.
     */
    @Override
    public Observable<List<AreaVO>> getAllAreas() {
        return ApiClient.create(TableApi.class).getAllAreas()
                .compose(ApiTransformers.create())
                .map(new Function<AreaTOList, List<AreaVO>>() {
                    @Override
                    public List<AreaVO> apply(AreaTOList areaTOES) throws Exception {
                        Logger2.info(TAG, "{method = getAllAreas}, areaTOES = " + areaTOES.toString());
                        List<AreaVO> areaVOES = new ArrayList<>();
                        for (AreaTO areaTO : areaTOES.getAreaTOs()) {
                            AreaVO areaVO = new AreaVO();
                            areaVO.setName(areaTO.getName());
                            areaVO.setId(areaTO.getId());
                            areaVOES.add(areaVO);
                        }
                        return areaVOES;
                    }
                });
    }

    /**
     * Shared by openTable and openTableV2. request.getTable() must be non-null because the area
     * and base id are read from it at once. interimAuthCode -1 skips authorization. Staffs are
     * sent as null when the caller passed null, but as an empty list when the caller passed an
     * empty one.
     */
    private OpenTableTradeReq joinOpenTableTradeReq(final TableReq request) {
        OpenTableTradeReq openTableReq = new OpenTableTradeReq();
        openTableReq.setVipCardId(request.getVipCardId());
        openTableReq.setAreaId(request.getTable().getAreaId());
        openTableReq.setTableId(request.getTable().getTableBaseId());
        openTableReq.setCustomerCount(request.getCustomCount());
        openTableReq.setSetDefaultCommission(request.isDefaultCommission());
        if (request.getInterimAuthCode() != -1) {
            InterimAuthInfo interimAuthInfo = new InterimAuthInfo();
            interimAuthInfo.setApproverId(request.getApproverId());
            interimAuthInfo.setInterimAuthCode(request.getInterimAuthCode());
            openTableReq.setInterimAuthInfo(interimAuthInfo);
        }

        List<OrderStaff> staffs = new ArrayList<>();
        if (request.getStaffs() != null) {
            for (DeductStaff deductStaff : request.getStaffs()) {
                OrderStaff os = new OrderStaff();
                os.setStaffId(deductStaff.getStaffId());
                os.setPositionId(deductStaff.getPositionId());
                os.setIsCommission(true);
                staffs.add(os);
            }
        }

        // Converted even when there is no deposit data; attached to the request only when
        // getData() is non-null.
        DepositPrePayReq depositPrePayReq = TableConvertHelper.toDepositPrePayReq(request.getData());

        openTableReq.setStaffs(request.getStaffs() == null ? null : staffs);
        openTableReq.setTableComment(request.getTableComment());
        if (request.getData() != null) {
            openTableReq.setDeposit(depositPrePayReq);
        }
        openTableReq.setOrderVip(request.getOrderVip());
        openTableReq.setManualPickupNo(request.getManualPickupNo());
        return openTableReq;
    }


    /**
     * Rejects a missing table with an error Observable before any request is built, since
     * joinOpenTableTradeReq dereferences the table.
     */
    @Override
    public Observable<TableTO> openTable(final TableReq request) {

        if (request.getTable() == null) {
            return Observable.error(new IllegalArgumentException("桌台为空"));
        }

        OpenTableTradeReq openTableReq = joinOpenTableTradeReq(request);
        Logger2.info(TAG, "{method = openTable} openTableReq:" + openTableReq.toString());
        return ApiClient.create(TableApi.class).openTable(openTableReq)
                .compose(ApiTransformers.create())
                .map(new Function<TableComboTO, TableTO>() {
                    @Override
                    public TableTO apply(TableComboTO tableComboTO) throws Exception {
                        Logger2.info(TAG, "{method = openTable} , tableComboTO = " + tableComboTO.toString());
                        // The area name and id come from the caller's table, not from the reply,
                        // because they are passed straight into the conversion.
                        return transferTableComboTO(tableComboTO, request.getTable().getAreaName(),
                                request.getTable().getAreaId(), getWeighingSwitchStatus());
                    }
                });
    }

    /**
     * Convenience overload. Fields it does not set, such as default commission and order VIP, keep
     * TableReq's defaults.
     */
    @Override
    public Observable<TableTO> openTable(TableTO table, List<DeductStaff> staffs, int customCount, long vipCardId,
                                         String tableComment, DepositInfo data, int approverId, int interimAuthCode, String manualPickupNo) {

        TableReq request = new TableReq()
                .setTable(table)
                .setStaffs(staffs)
                .setCustomCount(customCount)
                .setVipCardId(vipCardId)
                .setTableComment(tableComment)
                .setData(data)
                .setApproverId(approverId)
                .setInterimAuthCode(interimAuthCode)
                .setManualPickupNo(manualPickupNo);
        return openTable(request);
    }

    //开台回参是OrderTO
    @Override
    public Observable<OrderTO> openTableV2(final TableReq request) {
        OpenTableTradeReq openTableReq = joinOpenTableTradeReq(request);
        Logger2.info(TAG, "{method = openTableV2} openTableReq:" + openTableReq.toString());
        return ApiClient.create(TableApi.class).openTableV2(openTableReq)
                .compose(ApiTransformers.create())
                .map(new Function<OrderTO, OrderTO>() {
                    @Override
                    public OrderTO apply(@NonNull OrderTO orderTO) throws Exception {
                        Order order = orderTO.getOrder();
                        TableTO tableTO = request.getTable();
                        if (order != null && tableTO != null && !StringUtils2.isEmpty(order.getOrderId())) {
                            tableOrderNameMap.put(order.getOrderId(), tableTO.getName());
                            tableOrderSeat.put(order.getOrderId(), tableTO.getSeats());
                            tableOrderBaseId.put(order.getOrderId(), tableTO.getTableBaseId());
                        }
                        return orderTO;
                    }
                });
    }

    /**
     * Opens an additional order on a table. The request is built inline rather than by
     * joinOpenTableTradeReq, so it carries no interim authorization, order VIP or manual pickup
     * number. Staffs are always a list, empty when none are given. Monitoring mirrors mergeTables
     * under the action JOINT_TABLES.
     */
    @Override
    public Observable<TableTO> jointTables(TableReq request) {
        final long t1 = TimeManager.getInstance().currentTimeMillis();
        final Map<String, Object> context = new HashMap<>();
        final TableTO table = request.getTable();
        if (table == null) {
            return Observable.error(new IllegalArgumentException("桌台数据为空"));
        }
        context.put("table", request.getTable());
        context.put("staffDataList", request.getStaffs());
        context.put("customerCount", request.getCustomCount());
        context.put("vipCardId", request.getVipCardId());
        context.put("tableComment", request.getTableComment());
        context.put("depositChargeData", request.getData());
        OpenTableTradeReq openTableReq = new OpenTableTradeReq();
        openTableReq.setVipCardId(request.getVipCardId());
        openTableReq.setAreaId(request.getTable().getAreaId());
        openTableReq.setTableId(request.getTable().getTableBaseId());
        openTableReq.setCustomerCount(request.getCustomCount());
        openTableReq.setSetDefaultCommission(request.isDefaultCommission());

        List<OrderStaff> staffs = new ArrayList<>();
        if (!CollectionUtils3.isEmpty(request.getStaffs())) {
            for (DeductStaff deductStaff : request.getStaffs()) {
                OrderStaff os = new OrderStaff();
                os.setStaffId(deductStaff.getStaffId());
                os.setPositionId(deductStaff.getPositionId());
                os.setIsCommission(true);
                staffs.add(os);
            }
        }

        DepositPrePayReq depositPrePayReq = TableConvertHelper.toDepositPrePayReq(request.getData());

        openTableReq.setStaffs(staffs);
        openTableReq.setTableComment(request.getTableComment());
        if (request.getData() != null) {
            openTableReq.setDeposit(depositPrePayReq);
        }
        Logger2.info(TAG, "{method = jointTables} openTableReq:" + openTableReq.toString());
        return ApiClient.create(TableApi.class).jointTables(openTableReq)
                .compose(ApiTransformers.create())
                .map(new Function<TableComboTO, TableTO>() {
                    @Override
                    public TableTO apply(TableComboTO tableComboTO) throws Exception {

                        TableTO tableTO = transferTableComboTO(tableComboTO, table.getAreaName(),
                                table.getAreaId(), getWeighingSwitchStatus());
                        // Always marked virtual, regardless of what the reply contains.
                        tableTO.setVirtual(true);
                        Logger2.info(TAG, "{method = jointTables}, tableComboTO = " + tableComboTO.toString());
                        return tableTO;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            Logger2.error(TAG, "{method = jointTables，accept->异常: }" + e.getMessage());
                            long t2 = TimeManager.getInstance().currentTimeMillis();
                            OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().withAction("JOINT_TABLES")
                                    .withBusinessId(table.getOrderId()).withOrderId(table.getOrderId())
                                    .withCostTime(t2 - t1).withOrderType(1).withErrMsg(((ApiException) e).getErrorMsg())
                                    .withResult(((ApiException) e).getErrorCode()).withDesc("拼桌").withContext(context).build();
                            RmsMonitorManager.getInstance().report(orderMainInfo);
                        }
                    }
                })
                .doOnNext(new Consumer<TableTO>() {
                    @Override
                    public void accept(TableTO tableTO) throws Exception {
                        long t2 = TimeManager.getInstance().currentTimeMillis();
                        Logger2.info(TAG, "{method = jointTables，accept->正常: }" + tableTO);
                        // Added to the context only on success, so failure reports carry just the
                        // request inputs.
                        context.put("newTable", tableTO);
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().withAction("JOINT_TABLES").withBusinessId(tableTO.getOrderId()).withOrderId(tableTO.getOrderId())
                                .withCostTime(t2 - t1).withOrderType(1).withErrMsg("").withDesc("拼桌").withContext(context).build();
                        RmsMonitorManager.getInstance().report(orderMainInfo);
                    }
                });
    }

    /**
     * Overload that leaves default commission and the other unset TableReq fields at their
     * defaults.
     */
    @Override
    public Observable<TableTO> jointTables(TableTO table, List<DeductStaff> staffs,
                                           int customCount, long vipCardId, String tableComment, DepositInfo data) {
        TableReq request = new TableReq();
        request.setTable(table);
        request.setStaffs(staffs);
        request.setCustomCount(customCount);
        request.setVipCardId(vipCardId);
        request.setTableComment(tableComment);
        request.setData(data);
        return jointTables(request);
    }

    /**
     * A null table returns false at once, with no request and no monitoring report. The server
     * call uses the table base id, and both outcomes are reported as CLEAR_TABLE with clear type
     * 2.
     */
    @Override
    public Observable<Boolean> cleanTable(final TableTO table) {
        Logger2.info(TAG, "{method = cleanTable} table:" + table);
        if (table == null) {
            Logger2.info(TAG, "{method = cleanTable} 传入table为null");
            return Observable.just(false);
        }
        final long t1 = TimeManager.getInstance().currentTimeMillis();
        final Map<String, Object> context = new HashMap<>();
        context.put("table", table);
        return ApiClient.create(TableApi.class).clearTable(getPoiID(), table.getTableBaseId())
                .compose(ApiTransformers.create())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            Logger2.error(TAG, "{method = cleanTable，accept->异常: }" + e.getMessage());
                            long t2 = TimeManager.getInstance().currentTimeMillis();
                            OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().withAction("CLEAR_TABLE").withBusinessId(table.getOrderId())
                                    .withCostTime(t2 - t1).withClearTableType(2).withErrMsg(((ApiException) e).getErrorMsg()).withResult(((ApiException) e).getErrorCode()).withDesc("清台").withContext(context).build();
                            RmsMonitorManager.getInstance().report(orderMainInfo);
                        }
                    }
                })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        long t2 = TimeManager.getInstance().currentTimeMillis();
                        Logger2.info(TAG, "{method = cleanTable，accept->正常: }" + aBoolean);
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().withAction("CLEAR_TABLE").withBusinessId(table.getOrderId())
                                .withCostTime(t2 - t1).withClearTableType(2).withErrMsg("").withDesc("清台").withContext(context).build();
                        RmsMonitorManager.getInstance().report(orderMainInfo);
                    }
                });
    }

    /* 订金总开关、开台订金开关
     */
    @Override
    public Observable<Boolean> getSubscriptionConfigString() {
        // Emits true only when the deposit switch config is enabled and the open-table deposit
        // switch is on. It emits false when either config part is null or the deposit switch is
        // off. onComplete is never called, and when IConfigService is missing nothing is emitted.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                IConfigService configService = ServiceLocator.getService(IConfigService.class);
                if (configService != null) {
                    BusinessConfig2 businessConfig = configService.getBusinessConfig();
                    DepositConfig depositConfig = configService.getDepositConfig();
                    BusinessConfig3 businessConfig3 = businessConfig.getBusinessSwitchConfig();
                    DepositSwitchConfig alartDiscountConfig = depositConfig.getDepositSwitchConfig();
                    if (businessConfig3 != null && alartDiscountConfig != null) {
                        boolean depost = businessConfig3.isOpenTableDepositEnabled();
                        boolean registerDeposit = alartDiscountConfig.isEnabled();
                        Logger2.info(TAG, "{method = getSubscriptionConfigString: 获取订金配置，总开关、开台订金开关 = }" + registerDeposit + ";" + depost);
                        if (registerDeposit) {
                            e.onNext(depost);
                        } else {
                            e.onNext(false);
                        }
                    } else {
                        Logger2.info(TAG, "{method = getSubscriptionConfigString: 获取订金配置为空，返回false}");
                        e.onNext(false);
                    }
                }
            }
        });
    }

    /**
     * The target area and base id come from toTable, while the order id, origin table and customer
     * count come from fromTable. force becomes the affirm flag. Monitoring uses TRANSFER_TABLE
     * keyed by the source order id.
     */
    @Override
    public Observable<TableResult> transferTable(final TableTO fromTable, final TableTO toTable, boolean force) {
        TransferTableReq transferTableReq = new TransferTableReq();
        transferTableReq.setAccountId(getAccountID());
        transferTableReq.setPoiId(getPoiID());
        transferTableReq.setAreaId(toTable.getAreaId());
        transferTableReq.setTableId(toTable.getTableBaseId());
        transferTableReq.setCustomerCount(fromTable.getCustomCount());
        transferTableReq.setOrderId(fromTable.getOrderId());
        transferTableReq.setOriginTableId(fromTable.getTableBaseId());
        transferTableReq.setAffirm(force);
        Logger2.info(TAG, "{method = transferTable} transferTableReq:" + transferTableReq.toString());
        final long t1 = TimeManager.getInstance().currentTimeMillis();
        final Map<String, Object> context = new HashMap<>();
        context.put("fromTable", fromTable);
        context.put("targetTable", toTable);
        context.put("force", force);
        return ApiClient.create(TableApi.class).transferTable(getPoiID(), transferTableReq)
                .compose(ApiTransformers.create())
                .map(new Function<TransTableResult, TableResult>() {
                    @Override
                    public TableResult apply(TransTableResult transTableResult) throws Exception {

                        TableTO tableTO = transferTableComboTO(transTableResult.getTableComboTO(),
                                toTable.getAreaName(), toTable.getAreaId(), getWeighingSwitchStatus());
                        tableTO.setVirtual(toTable.isVirtual());
                        final List<String> discountsIds = new ArrayList<>();
                        if (!CollectionUtils2.isEmpty((Collection) transTableResult.getRemoveDiscountList())) {
                            for (ChangeDiscountInArea d : transTableResult.getRemoveDiscountList()) {
                                discountsIds.add(d.getDiscountInfo());
                            }
                        }
                        TableResult tableResult = new TableResult(
                                transTableResult.isSuccess(),
                                transTableResult.getRemoveGoodsList(),
                                transTableResult.getChangeGoodsList(),
                                tableTO, discountsIds, transTableResult.getRemoveDiscountList());
                        Logger2.info(TAG, "{method = transferTable}, tableComboTO = " + tableResult.toString());
                        return tableResult;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof ApiException) {
                            Logger2.error(TAG, "{method = transferTable，accept->异常: }" + e.getMessage());
                            long t2 = TimeManager.getInstance().currentTimeMillis();
                            OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().withAction("TRANSFER_TABLE").withBusinessId(fromTable.getOrderId()).withOrderId(fromTable.getOrderId())
                                    .withCostTime(t2 - t1).withOrderType(1).withErrMsg(((ApiException) e).getErrorMsg()).withResult(((ApiException) e).getErrorCode()).withDesc("转台").withContext(context).build();
                            RmsMonitorManager.getInstance().report(orderMainInfo);
                        }
                    }
                })
                .doOnNext(new Consumer<TableResult>() {
                    @Override
                    public void accept(TableResult tableResult) throws Exception {
                        long t2 = TimeManager.getInstance().currentTimeMillis();
                        Logger2.info(TAG, "{method = transferTable，accept->正常: }" + tableResult);
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo().withAction("TRANSFER_TABLE").withBusinessId(fromTable.getOrderId()).withOrderId(fromTable.getOrderId())
                                .withCostTime(t2 - t1).withOrderType(1).withErrMsg("").withDesc("转台").withContext(context).build();
                        RmsMonitorManager.getInstance().report(orderMainInfo);
                    }
                });
    }

    /**
     * The preload cache is consulted only when preload is on and no area name is given. If the
     * preload result is not usable, the method falls back to the same live request used in the
     * other branch, with a null waiter id and preload support on.
     */
    @Override
    public Observable<List<AreaVO>> getTablesOfTheArea(final String areaName) {
        //如果开启了预加载，并且areaName传入为空，则去预加载获取数据
        if (PreloadSwitch.isOn() && StringUtils2.isEmpty(areaName)) {
            return TablePreloadManager.getInstance().takePreloadData().flatMap(new Function<Optional<List<AreaVO>>, ObservableSource<List<AreaVO>>>() {
                @Override
                public ObservableSource<List<AreaVO>> apply(@NonNull Optional<List<AreaVO>> listOptional) throws Exception {
                    if (listOptional.isPresent()) {
                        return Observable.just(listOptional.get());
                    } else {
                        return getTablesOfTheAreaFromLS(null, areaName, true);
                    }
                }
            });
        } else {
            return getTablesOfTheAreaFromLS(null, areaName, true);
        }

    }

    /**
     * @param waiterId 当前服务员Id
     */
    @Override
    public Observable<List<AreaVO>> getTablesOfTheAreaFromLS(String waiterId, final String areaName, final boolean iSupportPreLoad) {
        return ApiClient.create(TableApi.class).getAreaTables(waiterId, getPoiID(), areaName)
                .compose(ApiTransformers.create(iSupportPreLoad))
                .doOnNext(new Consumer<AreaTableList>() {
                    @Override
                    public void accept(final AreaTableList areaTablesList) throws Exception {
                        // Logging of the full reply is handed to another scheduler so the mapping
                        // below is not held up by it. The debug timing covers only that log call.
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                final long start = System.currentTimeMillis();
                                Logger2.info(TAG, "{method = getTablesOfTheArea} areaTablesList:", areaTablesList);
                                Logger2.debug(TAG, "桌台接口日志耗时：" + (System.currentTimeMillis() - start) + "ms");
                            }
                        });
                    }
                })
                .map(new Function<AreaTableList, List<AreaVO>>() {
                    @Override
                    public List<AreaVO> apply(@NonNull AreaTableList areaTablesList) throws Exception {
                        List<AreaVO> areas = new ArrayList<>();
                        // Cleared before the loop because groupByRank puts into it. Without this,
                        // tables removed on the server would stay searchable.
                        mAllTablesForSearch.clear();
                        mUnpaidTablesCount = 0;
                        mUnpaidMoneyCount = 0;
                        mUnpaidTablePeopleCount = 0;
                        Set<Integer> countedType3 = new HashSet<>();
                        Set<Integer> countedType4 = new HashSet<>();

                        // Read once per reply, so every area in the same reply is filtered with
                        // the same switch value.
                        boolean isSupportThirdVip = ManualRecordSwitch.isOn();
                        for (AreaTables areaTables : areaTablesList.getAreaTables()) {
                            List<TableTO> tables = groupByRank(areaTables.tableComboTOList,
                                    areaTables.area, false, countedType3, countedType4);
                            AreaVO areaVO = new AreaVO(areaTables.area, tables);
                            //开关开启，加载所有区域；开关未开启，只加载普通区域
                            if (isSupportThirdVip || areaVO.getManualRecordType() == SpecialTypeEnum.NORMAL) {
                                areas.add(areaVO);
                            }
                        }
                        return areas;
                    }
                });
    }

    /**
     * Same grouping as getTablesOfTheAreaFromLS, but without area filtering. It does not reset the
     * unpaid counters or the search index before groupByRank adds to them.
     */
    @Override
    public Observable<List<AreaVO>> getAdjustTablesOfTheArea(final String areaName) {
        return ApiClient.create(TableApi.class).getAdjustAreaTables(getPoiID(), areaName)
                .compose(ApiTransformers.create())
                .map(new Function<AreaTableList, List<AreaVO>>() {
                    @Override
                    public List<AreaVO> apply(AreaTableList areaTablesList) throws Exception {
                        List<AreaVO> areas = new ArrayList<AreaVO>();
                        Set<Integer> countedType3 = new HashSet<>();
                        Set<Integer> countedType4 = new HashSet<>();

                        for (AreaTables areaTables : areaTablesList.getAreaTables()) {
                            List<TableTO> tables = groupByRank(areaTables.tableComboTOList, areaTables.area, false, countedType3, countedType4);
                            areas.add(new AreaVO(areaTables.area, tables));
                        }
                        return areas;
                    }
                });
    }

    @Override
    public Observable<AreaTableList> getWaiterTablesOfTheArea(final String areaName) {
        // Returns the raw reply with no conversion and no cache or counter updates; the waiter id
        // is null.
        return ApiClient.create(TableApi.class).getAreaTables(null, getPoiID(), areaName)
                .compose(ApiTransformers.create());
    }

    /**
     * The staff list is always sent, and is empty when staffs is null. This differs from
     * joinOpenTableTradeReq, which sends null for a null list.
     */
    @Override
    public Observable<UpdateDinnerOrderResp> modifyTable(int orderVersion, String orderID, int newCustomerCount, List<DeductStaff> staffs, String tableComment, String manualPickupNo) {
        UpdateDinnerOrderReq updateDinnerOrderReq = new UpdateDinnerOrderReq();
        updateDinnerOrderReq.setCustomerCount(newCustomerCount);
        updateDinnerOrderReq.setOrderId(orderID);
        List<OrderStaff> staffInfoTOS = new ArrayList<>();
        if (staffs != null) {
            for (DeductStaff deductStaff : staffs) {
                OrderStaff os = new OrderStaff();
                os.setStaffId(deductStaff.getStaffId());
                os.setPositionId(deductStaff.getPositionId());
                os.setIsCommission(true);
                staffInfoTOS.add(os);
            }
        }
        updateDinnerOrderReq.setStaffs(staffInfoTOS);
        updateDinnerOrderReq.setManualPickupNo(manualPickupNo);
        updateDinnerOrderReq.setTableComment(tableComment);
        updateDinnerOrderReq.setOrderVersion(orderVersion);
        Logger2.info(TAG, "{method = modifyTable} updateDinnerOrderReq:" + updateDinnerOrderReq.toString());
        return ApiClient.create(TableApi.class).updateDinnerOrder(updateDinnerOrderReq)
                .compose(ApiTransformers.create());
    }

    /**
     * Returns -1 for an empty id or for one never recorded by transferTableComboTO or openTableV2.
     * The containsKey check comes first so get never returns null into the long return.
     */
    @Override
    public long getTableBaseIdByOrderId(String finalId) {
        Logger2.info(TAG, "{method = getTableBaseIdByOrderId, 订单号：}" + finalId);

        if (StringUtils2.isEmpty(finalId) || !tableOrderBaseId.containsKey(finalId)) {
            return -1;
        }

        return tableOrderBaseId.get(finalId);
    }

    @Override
    public Observable<ReservationBnquetMealStandardTO> queryBanquetMealStandard(String orderId) {
        Logger2.info(TAG, "{method = queryBanquetMealStandard, orderId = }" + orderId);
        return ApiClient.create(TableApi.class).queryBanquetMealStandard(orderId)
                .compose(ApiTransformers.create());
    }

    @Override
    public Observable<UpdateBanquetUnionTableResult> updateBanquetTables(String unionOrderId, int unionOrderVersion, List<Long> allBanquetTableIds, boolean printBanquetScript, boolean addGoods4NewTables, int allowOversold) {
        Logger2.info(TAG, "{method = updateBanquetTables， unionOrderId = }" + unionOrderId +
                "，unionOrderVersion = " + unionOrderVersion + "，printBanquetScript = " +
                printBanquetScript + "，addGoods4NewTables = " + addGoods4NewTables);

        UpdateBanquetUnionTableReq updateBanquetUnionTableReq = new UpdateBanquetUnionTableReq();
        updateBanquetUnionTableReq.setUnionOrderId(unionOrderId);
        updateBanquetUnionTableReq.setUnionOrderVersion(unionOrderVersion);
        updateBanquetUnionTableReq.setPrintBanquetScript(printBanquetScript);
        updateBanquetUnionTableReq.setAddGoods4NewTables(addGoods4NewTables);
        updateBanquetUnionTableReq.setAllBanquetTableIds(allBanquetTableIds);
        updateBanquetUnionTableReq.setAllowOversold(allowOversold);
        return ApiClient.create(TableApi.class).updateBanquetUnionTable(updateBanquetUnionTableReq)
                .compose(ApiTransformers.create());

    }

    /**
     * The scanned QR code text is sent unchanged as the "url" parameter.
     */
    @Override
    public Observable<QrCodeQueryTableResp> queryTableIDByQrCode(final String qrCode) {
        Logger2.info(TAG, "{method = queryTablesByQrCode, qrCode = }" + qrCode);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", qrCode);
        return ApiClient.create(QrCodeApi.class).queryTableByQrCode(params)
                .compose(ApiTransformers.create());
    }

    /**
     * An empty order id fails immediately with an ApiException and sends nothing. Otherwise a
     * LockTableReq with type 2 and the given order version is sent.
     */
    @Override
    public Observable<Integer> unlockTable(String orderId, int orderVersion) {
        Observable<Integer> ret;
        if (CollectionUtils3.isEmpty(orderId)) {
            ret = Observable.error(ApiException.builder().errorMsg("订单号为空"));
        } else {
            LockTableReq lockTableReq = new LockTableReq();
            lockTableReq.setOrderId(orderId);
            lockTableReq.setType(2);
            lockTableReq.setOrderVersion(orderVersion);
            ret = ApiClient.create(TableApi.class).lockTable(lockTableReq)
                    .compose(ApiTransformers.create());
        }
        return ret;
    }

    @Override
    public Observable<TablePageStatisticResp> loadStatisticInfo() {
        TablePageStatisticReq req = new TablePageStatisticReq();
        req.poiId = ShopInfoManager.getInstance().getPoiId();
        return ApiClient.create(TableApi.class).getTablePageStatistic(req)
                .compose(ApiTransformers.create());
    }

    /**
     * The table id is sent as its decimal string, e.g. 12 becomes "12".
     */
    @Override
    public Observable<TableComboTOList> queryTableListByTableId(final long tableId) {
        Logger2.info(TAG, "{method = queryTableListByTableId, tableId = }" + tableId);
        String tableIdStr = String.valueOf(tableId);
        return ApiClient.create(TableApi.class).queryTableListByTableId(tableIdStr)
                .compose(ApiTransformers.create());
    }

    /**
     * Flattens the areas, keeps only those isNeedToShowArea accepts, collects them back into one
     * list and sorts it ascending by area rank; for example, ranks 3, 1, 2 become 1, 2, 3. A null
     * or empty area list yields an empty list.
     */
    @Override
    public Observable<List<AreaTables>> queryAllWaiterManageTableList() {
        return ApiClient.create(TableApi.class).queryAllWaiterManageTables()
                .compose(ApiTransformers.create())
                .flatMap(new Function<AreaTableList, ObservableSource<AreaTables>>() {
                    @Override
                    public ObservableSource<AreaTables> apply(@NonNull AreaTableList allAreaTables) throws Exception {
                        if (CollectionUtils2.isEmpty((Collection) allAreaTables.getAreaTables())) {
                            Logger2.info(TAG, "{method = queryAllWaiterManageTableList, 拉取服务员桌台管理页所有数据为空}");
                            return Observable.fromIterable(Collections.<AreaTables>emptyList());
                        }
                        return Observable.fromIterable(allAreaTables.areaTables);
                    }
                })
                .filter(new Predicate<AreaTables>() {
                    @Override
                    public boolean test(@NonNull AreaTables areaTables) throws Exception {
                        return isNeedToShowArea(areaTables);
                    }
                })
                .toList()
                .toObservable()
                .map(new Function<List<AreaTables>, List<AreaTables>>() {
                    @Override
                    public List<AreaTables> apply(@NonNull List<AreaTables> allAreaTables) throws Exception {
                        Collections.sort(allAreaTables, new Comparator<AreaTables>() {
                            @Override
                            public int compare(AreaTables o1, AreaTables o2) {
                                return o1.area.rank - o2.area.rank;
                            }
                        });
                        Logger2.info(TAG, "{method = queryAllWaiterManageTableList, allAreaTables = }" + allAreaTables);
                        return allAreaTables;
                    }
                });
    }

    /**
     * Returns the table ids of every visible area in the waiter's current selection, each narrowed
     * to int. An empty reply gives an empty list.
     */
    @Override
    public Observable<List<Integer>> queryWaiterSelectedTables() {
        return ApiClient.create(TableApi.class).queryWaiterSelectedTables()
                .compose(ApiTransformers.create())
                .flatMap(new Function<AreaTableList, ObservableSource<AreaTables>>() {
                    @Override
                    public ObservableSource<AreaTables> apply(@NonNull AreaTableList areaTableList) throws Exception {
                        if (CollectionUtils2.isEmpty((Collection) areaTableList.getAreaTables())) {
                            Logger2.info(TAG, "{method = queryWaiterSelectedTables, 服务员当前管理桌台为空}");
                            return Observable.fromIterable(Collections.<AreaTables>emptyList());
                        }
                        return Observable.fromIterable(areaTableList.getAreaTables());
                    }
                })
                .filter(new Predicate<AreaTables>() {
                    @Override
                    public boolean test(@NonNull AreaTables areaTables) throws Exception {
                        return isNeedToShowArea(areaTables);
                    }
                })
                .flatMap(new Function<AreaTables, ObservableSource<TableComboTO>>() {
                    @Override
                    public ObservableSource<TableComboTO> apply(@NonNull AreaTables areaTables) throws Exception {
                        return Observable.fromIterable(areaTables.getTableComboTOList());
                    }
                })
                .map(new Function<TableComboTO, Integer>() {
                    @Override
                    public Integer apply(@NonNull TableComboTO tableComboTO) throws Exception {
                        return (int) tableComboTO.tableId;
                    }
                })
                .toList()
                .toObservable();
    }

    /**
     * Copies the reply's areas into a new AreaTableList. As a side effect it caches their tables
     * through saveWaiterManagerTables, which queryWaiterOperationTables reads later.
     */
    @Override
    public Observable<AreaTableList> queryWaiterSelectedAreaTables() {
        Logger2.info(TAG, "{method = queryWaiterSelectedAreaTables , 请求桌台信息}");
        return ApiClient.create(TableApi.class).queryWaiterSelectedTables()
                .compose(ApiTransformers.create())
                .map(new Function<AreaTableList, AreaTableList>() {
                    @Override
                    public AreaTableList apply(@NonNull AreaTableList areaTablesList) throws Exception {
                        AreaTableList changedList = new AreaTableList(areaTablesList.areaTables);
                        saveWaiterManagerTables(changedList);
                        return changedList;
                    }
                });
    }

    /**
     * Rebuilds the cache from scratch: it is cleared first, then filled from a HashSet. Duplicates
     * across areas collapse according to TableComboTO's equals and hashCode, and the original
     * order is lost. A null list or null areas leave the cache empty.
     */
    private void saveWaiterManagerTables(AreaTableList areaTableList) {
        mCurrentStaffManageTables.clear();
        Set<TableComboTO> set = new HashSet<>();
        if (areaTableList != null && areaTableList.getAreaTables() != null) {
            for (AreaTables area : areaTableList.getAreaTables()) {
                List<TableComboTO> tableComboTOList = area.getTableComboTOList();
                if (tableComboTOList != null) {
                    for (TableComboTO tableComboTO : tableComboTOList) {
                        set.add(tableComboTO);
                    }
                }
            }
        }
        mCurrentStaffManageTables.addAll(set);
    }

    /**
     * Sends the table ids as longs, with type 2 for exclude mode and 1 otherwise, using the
     * logged-in account id as waiter id. Null or empty tables send an empty list.
     */
    @Override
    public Observable<Boolean> bindWaiterManagerTables(List<Integer> tables, boolean isExcludeMode) {
        List<Long> tableList = new ArrayList<>();
        if (!CollectionUtils2.isEmpty((Collection) tables)) {
            for (Integer table : tables) {
                tableList.add(Long.valueOf(table));
            }
        }
        WaiterBindTableReq req = new WaiterBindTableReq();
        req.setPoiId(ShopInfoManager.getInstance().getPoiId());
        req.setWaiterId(ShopInfoManager.getInstance().getAccountId());
        req.setType(isExcludeMode ? 2 : 1);
        req.setTableIdList(tableList);
        return ApiClient.create(TableApi.class).bindWaiterTables(req)
                .compose(ApiTransformers.create());
    }

    /**
     * Gathers every visible table id from the full manage list, then calls bindWaiterManagerTables
     * with exclude mode on. The emitted Boolean is that call's result.
     */
    @Override
    public Observable<Boolean> bindWaiterAllTables() {
        return ApiClient.create(TableApi.class).queryAllWaiterManageTables()
                .compose(ApiTransformers.create())
                .flatMap(new Function<AreaTableList, ObservableSource<AreaTables>>() {
                    @Override
                    public ObservableSource<AreaTables> apply(@NonNull AreaTableList allAreaTables) throws Exception {
                        if (CollectionUtils2.isEmpty((Collection) allAreaTables.getAreaTables())) {
                            Logger2.info(TAG, "{method = queryAllWaiterManageTableList, 拉取服务员桌台管理页所有数据为空}");
                            return Observable.fromIterable(Collections.<AreaTables>emptyList());
                        }
                        return Observable.fromIterable(allAreaTables.getAreaTables());
                    }
                })
                .filter(new Predicate<AreaTables>() {
                    @Override
                    public boolean test(@NonNull AreaTables areaTables) throws Exception {
                        return isNeedToShowArea(areaTables);
                    }
                })
                .flatMap(new Function<AreaTables, ObservableSource<TableComboTO>>() {
                    @Override
                    public ObservableSource<TableComboTO> apply(@NonNull AreaTables areaTables) throws Exception {
                        return Observable.fromIterable(areaTables.getTableComboTOList());
                    }
                })
                .map(new Function<TableComboTO, Integer>() {
                    @Override
                    public Integer apply(@NonNull TableComboTO tableComboTO) throws Exception {
                        return (int) tableComboTO.tableId;
                    }
                })
                .toList()
                .toObservable()
                .flatMap(new Function<List<Integer>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull List<Integer> integers) throws Exception {
                        return bindWaiterManagerTables(integers, true);
                    }
                });
    }

    /**
     * Loads all areas (empty area name) and keeps only tables that pass three filters. In waiter
     * mode, tables must be in the cached managed list unless that list is empty. The table whose
     * id string equals tableId is always dropped. Special tables are kept only when
     * ManualRecordSwitch is on.
     */
    @Override
    public Observable<List<TableTO>> queryWaiterOperationTables(final TableSelectEnum model,
                                                                final long waiterId, final String tableId) {
        return ApiClient.create(TableApi.class).getAreaTables(null, getPoiID(), "")
                .compose(ApiTransformers.create())
                .map(new Function<AreaTableList, List<TableTO>>() {
                    @Override
                    public List<TableTO> apply(@NonNull AreaTableList areaTableList) throws Exception {
                        ArrayList<TableTO> ret = new ArrayList<>();
                        ArrayList<TableComboTO> manageTables = getCurrentStaffManageTables();
                        for (AreaTables areaTable : areaTableList.getAreaTables()) {
                            for (TableComboTO table : areaTable.getTableComboTOList()) {
                                //服务员只能选择自己管理的桌台，未限定管理桌台时不过滤
                                if (model == TableSelectEnum.WAITER && !CollectionUtils2.isEmpty((Collection) manageTables)
                                        && !manageTables.contains(table)) {
                                    continue;
                                }
                                //排除当前桌台
                                if (String.valueOf(table.getTableId()).equals(tableId)) {
                                    continue;
                                }
                                if (SpecialTypeEnum.NORMAL != SpecialTypeEnum.getByType(table.getSpecialType())
                                        && !ManualRecordSwitch.isOn()) {
                                    continue;
                                }
                                ret.add(transferTableComboTO(table, areaTable.area, getWeighingSwitchStatus()));
                            }
                        }
                        return ret;
                    }
                });
    }

    public Observable<Boolean> isValidTable(long tableId) {
        Logger2.info(TAG, "{method = isValidTable} tableId:" + tableId);

        return ApiClient.create(TableApi.class).checkTableValid(tableId)
                .compose(ApiTransformers.create());
    }

    /**
     *  调用LS接口，根据桌台是否有对应方案判断。
     * ***/
    @Override
    public Observable<UnionServiceFeeTO> getTablesUsingServiceFee(final List<TableTO> tables, final boolean isEditUnion) {
        List<Long> tableBaseIds = new ArrayList<>();

        for (TableTO table : tables) {
            tableBaseIds.add(table.getTableBaseId());
        }

        return ApiClient.create(TableApi.class).getTableServiceFees((List) null)
                .compose(ApiTransformers.create())
                .map(new Function<TableServiceFeeV2Resp, UnionServiceFeeTO>() {
                    @Override
                    public UnionServiceFeeTO apply(TableServiceFeeV2Resp tableServiceFeeResp) throws Exception {
                        Logger2.info(TAG, "{method = getTablesUsingServiceFee} :" + tableServiceFeeResp.toString());
                        return makeUnionServiceFeeTO(tableServiceFeeResp, tables, isEditUnion);
                    }
                });
    }

    /**
     * Searches the in-memory index from the latest area load rather than the server. A null or
     * empty keyword emits an empty list. Otherwise every indexed table with positive similarity is
     * returned, highest similarity first. Neither branch calls onComplete.
     */
    @Override
    public Observable<List<TableTO>> searchTableResult(final String keyword) {
        if (StringUtils2.isEmpty(keyword)) {
            return Observable.create(new ObservableOnSubscribe<List<TableTO>>() {
                @Override
                public void subscribe(ObservableEmitter<List<TableTO>> e) throws Exception {
                    List<TableTO> tableTOs = Collections.emptyList();
                    e.onNext(tableTOs);
                }
            });
        }
        return Observable.create(new ObservableOnSubscribe<List<TableTO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TableTO>> e) throws Exception {
                List<TableTO> tableTOList = new ArrayList<>();
                // The keyword was checked non-empty before, so the following branch runs only when
                // the trimmed, uppercased keyword is empty, such as a keyword of spaces. It then
                // emits an empty list.
                String trimStr = StringUtils2.isEmpty(keyword) ? "" : keyword.trim().toUpperCase();
                if (StringUtils2.isEmpty(trimStr)) {
                    Collections.sort(tableTOList, new Comparator() {
                        public int compare(Object first, Object second) {
                            return compareTables((TableTO) first, (TableTO) second);
                        }

                        int compareTables(TableTO first, TableTO second) {
                            return -Float.compare(first.getSimilarity(), second.getSimilarity());
                        }
                    });
                    e.onNext(tableTOList);
                    return;
                }
                for (Map.Entry<Long, TableTO> entry : mAllTablesForSearch.entrySet()) {
                    if (entry != null && entry.getValue() != null) {
                        TableTO tableTO = entry.getValue();
                        //如果关键字可以在表号、编号和简拼码中获取，那么表示命中桌台
                        //如果有重名桌台，那么命中的结果都会返回
                        float similarity = calculateTableSimilarity(trimStr,
                                tableTO.getName(),
                                tableTO.getPinyinHelpCode(),
                                tableTO.getNumberHelpCode());
                        if (Float.compare(similarity, 0) > 0) {
                            // The similarity is stored on the shared TableTO held in the index, so
                            // it stays there until that table matches again.
                            tableTO.setSimilarity(similarity);
                            tableTOList.add(tableTO);
                        }
                    }
                }
                // Sorts in reverse natural order first, then stably by similarity descending, so
                // tables with equal similarity keep the reverse natural order. For example,
                // similarities 0.5, 1.0, 0.5 end as 1.0, then the two 0.5 tables in reverse
                // natural order.
                Collections.sort(tableTOList, Collections.reverseOrder());
                Collections.sort(tableTOList, new Comparator() {
                    public int compare(Object first, Object second) {
                        return compareTables((TableTO) first, (TableTO) second);
                    }

                    int compareTables(TableTO first, TableTO second) {
                        return -Float.compare(first.getSimilarity(), second.getSimilarity());
                    }
                });
                e.onNext(tableTOList);
            }
        });
    }

    /**
     * Passes isBanquet true to groupByRank, so tables sharing an id are not turned into MERGE
     * groups with sub-tables. It clears the search index but not the unpaid counters, which
     * groupByRank still increments.
     */
    @Override
    public Observable<List<AreaVO>> getBanquetAreas(final long testTableID, List<Integer> areaIds) {
        return ApiClient.create(TableApi.class).getBanquetAreaTables(areaIds, testTableID)
                .compose(ApiTransformers.create())
                .map(new Function<AreaTableList, List<AreaVO>>() {
                    @Override
                    public List<AreaVO> apply(AreaTableList areaTablesList) throws Exception {
                        Logger2.info(TAG, "{method = getBanquetAreas} areaTablesList:" + areaTablesList.toString());
                        List<AreaVO> areas = new ArrayList<>();
                        mAllTablesForSearch.clear();
                        Set<Integer> countedType3 = new HashSet<>();
                        Set<Integer> countedType4 = new HashSet<>();

                        for (AreaTables areaTables : areaTablesList.getAreaTables()) {
                            List<TableTO> tables = groupByRank(areaTables.tableComboTOList, areaTables.area, true, countedType3, countedType4);
                            areas.add(new AreaVO(areaTables.area, tables));
                        }
                        return areas;
                    }
                });
    }

    /**
     * Normal areas always show. Special areas show only in the assistant Android app with
     * ManualRecordSwitch on.
     */
    private boolean isNeedToShowArea(AreaTables areaTables) {
        if (SpecialTypeEnum.NORMAL == SpecialTypeEnum.getByType(areaTables.area.specialType)) {
            return true;
        } else if (AppType.ASSISTANT_ANDROID == DealSdkManager.getInstance().getAppType()
                && ManualRecordSwitch.isOn()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the server only for a non-null table outside the union, banquet and union-edit flows.
     * In all other cases it emits true and completes without a request.
     */
    @Override
    public Observable<Boolean> hasDeductScheme(TableTO table, OpenTableStatus status) {
        Logger2.info(TAG, "{method = hasDeductScheme, 查询是否有提成方案，table : }" + table);
        if (table != null && status != OpenTableStatus.OPEN_UNION && status != OpenTableStatus.BANQUET && status != OpenTableStatus.MODIFY_UNION_TABLE) {
            return ApiClient.create(TableApi.class).hasCommissionScheme(Long.valueOf(table.getTableBaseId()))
                    .compose(ApiTransformers.create());
        } else {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onNext(true);
                    e.onComplete();
                }
            });
        }
    }

    /**
     * With a table, asks the server for the default commission staff of its base id and converts
     * the reply with TableConvertHelper.toStaffData.
     */
    @Override
    public Observable<StaffData> queryDefaultWaiter(TableTO table) {
        Logger2.info(TAG, "{method = hasDeductScheme, 查询默认提成人，table : }" + table);
        if (table == null) {
            return Observable.create(new ObservableOnSubscribe<StaffData>() {
                @Override
                public void subscribe(ObservableEmitter<StaffData> e) throws Exception {
                    e.onNext(null);
                    e.onComplete();
                }
            });
        } else {
            return ApiClient.create(TableApi.class).queryDefaultCommissionStaff(Long.valueOf(table.getTableBaseId()))
                    .compose(ApiTransformers.create())
                    .map(new Function<CommTableStaffTO, StaffData>() {

                        @Override
                        public StaffData apply(CommTableStaffTO resp) throws Exception {
                            Logger2.info(TAG, "{method = queryDefaultWaiter -> apply :}" + resp.toString());
                            return TableConvertHelper.toStaffData(resp);
                        }
                    });
        }
    }

    /**
     * Reads commission staff from local config, not the network. A missing service or config gives
     * an empty list. The staff are copied into a new list before conversion, and the result is
     * emitted once without completing.
     */
    @Override
    public Observable<List<StaffData>> getStaffTOList() {
        return Observable.create(new ObservableOnSubscribe<List<StaffData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<StaffData>> e) throws Exception {
                List<StaffData> staffDataList = new ArrayList<>();
                IConfigService configService = ServiceLocator.getService(IConfigService.class);


                if (configService != null) {
                    CommissionConfig commissionConfig = configService.getCommissionConfig();
                    if (commissionConfig != null) {
                        ArrayList<CommissionStaff> commissionStaffs = new ArrayList<>(commissionConfig.getStaffs());
                        staffDataList = convertCommPoiStafftoStaffData(commissionStaffs);

                    }

                }
                Logger2.info(TAG, "{method = getStaffTOList} 拉取员工列表：staffDataList = " + staffDataList);

                e.onNext(staffDataList);

            }
        });
    }

    /**
     * Unboxes each wrapper field, so every CommissionStaff must have non-null staff, position,
     * account and tenant ids, status and role type. Output order matches the input.
     */
    private List<StaffData> convertCommPoiStafftoStaffData(List<CommissionStaff> cps) {
        List<StaffData> staffDataList = new ArrayList<>();
        for (CommissionStaff cp : cps) {
            staffDataList.add(new StaffData.Builder()
                    .staffId(cp.staffId.longValue())
                    .name(cp.name)
                    .positionId(cp.positionId.intValue())
                    .accountId(cp.accountId.intValue())
                    .status(cp.status.intValue())
                    .tenantId(cp.tenantId.longValue())
                    .roleType(cp.getRoleType().intValue())
                    .positionName(cp.positionName)
                    .build());
        }
        return staffDataList;
    }

    /**
     * Checks the number code, then the pinyin code, then the name, and returns the keyword length
     * divided by the first matching field's length. For example, keyword "a1" against pinyin "A12"
     * matches as "A1" and gives 2/3 ≈ 0.67. No match returns -1, which searchTableResult discards.
     */
    private float calculateTableSimilarity(String keyword, String name, String pinyinHelpCode, String numberHelpCode) {
        if (isStringSimilar(keyword, numberHelpCode)) {
            return (float) keyword.length() / (float) numberHelpCode.length();
        } else if (isStringSimilar(keyword, pinyinHelpCode)) {
            return (float) keyword.length() / (float) pinyinHelpCode.length();
        } else if (isStringSimilar(keyword, name)) {
            return (float) keyword.length() / (float) name.length();
        } else {
            return -1;
        }
    }

    /**
     * Only the keyword is uppercased, and the source is searched as stored, so lowercase letters
     * in a source never match. Both strings must be non-empty.
     */
    private boolean isStringSimilar(String keyword, String source) {
        return !StringUtils2.isEmpty(keyword) && !StringUtils2.isEmpty(source)
                && source.contains(keyword.toUpperCase());
    }

    /**
     * Returns the distinct area ids of the tables. Order is not preserved because the ids pass
     * through a HashSet. A null list gives an empty list.
     */
    private List<Integer> areasInUnion(List<TableTO> unionTables) {
        List<Integer> areas_contained = new ArrayList<>();
        List<Integer> distinct_areas = new ArrayList<>();

        if (unionTables != null) {
            for (TableTO tableTO : unionTables) {
                areas_contained.add(tableTO.getAreaId());
            }
        }

        Set<Integer> removeDup = new HashSet<>();

        for (Integer back : areas_contained) {
            removeDup.add(back);
        }
        distinct_areas.addAll(removeDup);
        return distinct_areas;
    }

    /**
     * A null reply or null fee list returns null, and an empty list returns no match. For each
     * percentage-discount or make-up config, it collects the names of given tables whose base id
     * appears in any of the config's areas. Make-up wins when both types match, and the message
     * names only that type's tables.
     */
    private UnionServiceFeeTO makeUnionServiceFeeTO(TableServiceFeeV2Resp tableServiceFeeResp, List<TableTO> tables, boolean isEditUnion) {
        UnionServiceFeeTO unionServiceFeeTO = null;
        if (tableServiceFeeResp == null || tableServiceFeeResp.getTableServiceFees() == null) {
            Logger2.info(TAG, "{method = makeUnionServiceFeeTO} 服务费接口异常，返回空：tableServiceFeeResp = " + tableServiceFeeResp);
            return unionServiceFeeTO;
        }
        unionServiceFeeTO = new UnionServiceFeeTO();
        if (tableServiceFeeResp.getTableServiceFees().size() == 0) {
            unionServiceFeeTO.setHasMatchedServiceFee(false);
            unionServiceFeeTO.setEditUnion(isEditUnion);
        } else {
            List<ServiceFeeConfigV2TO> tableServiceFees = tableServiceFeeResp.getTableServiceFees();
            List<String> percentageDiscountTableNames = new ArrayList<>();
            List<String> makeUpTableNames = new ArrayList<>();
            for (ServiceFeeConfigV2TO serviceFeeConfigV2TO : tableServiceFees) {
                ServiceFeeTypeEnum serviceFeeType = ServiceFeeTypeEnum.getByType(serviceFeeConfigV2TO.getType());
                if (serviceFeeType == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT || serviceFeeType == ServiceFeeTypeEnum.MAKE_UP_AMOUNT) {
                    Logger2.info(TAG, "{method = makeUnionServiceFeeTO：服务费类型为：}" + ServiceFeeTypeEnum.getByType(serviceFeeConfigV2TO.getType()));
                    List<AreaWithTablesTO> areaWithTables = serviceFeeConfigV2TO.getAreaWithTables();
                    if (areaWithTables != null && areaWithTables.size() > 0) {
                        for (AreaWithTablesTO areaWithTablesTO : areaWithTables) {
                            // The servicefee TableTO here is a separate type from the imported
                            // TableTO. Matching is by its table id against getTableBaseId.
                            List<com.sankuai.rmscashier.business.thrift.model.servicefee.TableTO> tablesTOS = areaWithTablesTO.getTables();
                            for (com.sankuai.rmscashier.business.thrift.model.servicefee.TableTO table : tablesTOS) {
                                for (TableTO tableTO : tables) {
                                    if (table.getTableId() == tableTO.getTableBaseId()) {
                                        if (serviceFeeType == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT && !percentageDiscountTableNames.contains(tableTO.getName())) {
                                            percentageDiscountTableNames.add(tableTO.getName());
                                        }
                                        if (serviceFeeType == ServiceFeeTypeEnum.MAKE_UP_AMOUNT && !makeUpTableNames.contains(tableTO.getName())) {
                                            makeUpTableNames.add(tableTO.getName());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            if (makeUpTableNames.size() == 0 && percentageDiscountTableNames.size() == 0) {
                unionServiceFeeTO.setHasMatchedServiceFee(false);
                unionServiceFeeTO.setEditUnion(isEditUnion);
            } else {
                //优先是消费补齐
                if (makeUpTableNames.size() > 0) {
                    String makeUpTableNameString = makeServiceFeeReminder(makeUpTableNames, ServiceFeeTypeEnum.MAKE_UP_AMOUNT);
                    unionServiceFeeTO.setServiceFeeType(UnionShowServiceType.MAKE_UP_AMOUNT);
                    unionServiceFeeTO.setTableNames(makeUpTableNameString);
                    unionServiceFeeTO.setEditUnion(isEditUnion);
                    unionServiceFeeTO.setHasMatchedServiceFee(true);
                } else {
                    //订单优惠后金额
                    String percentageTableNameString = makeServiceFeeReminder(percentageDiscountTableNames, ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT);
                    unionServiceFeeTO.setServiceFeeType(UnionShowServiceType.PERCENTAGE_DISCOUNT);
                    unionServiceFeeTO.setTableNames(percentageTableNameString);
                    unionServiceFeeTO.setEditUnion(isEditUnion);
                    unionServiceFeeTO.setHasMatchedServiceFee(true);
                }

            }
        }

        return unionServiceFeeTO;
    }

    /**
     * Variant that matches by area instead of table id: a table is listed when its area id equals
     * a config's area id. A name can repeat when several configs share an area. As in
     * makeUnionServiceFeeTO, make-up takes priority over percentage discount.
     */
    private UnionServiceFeeTO makeDiffAreaUnionServiceTO(List<TableServiceFeeTO> tableServiceFeesInDiffArea, List<TableTO> tables, boolean isEditUnion) {
        UnionServiceFeeTO unionServiceFeeTO = new UnionServiceFeeTO();
        List<String> percentageDiscountTableNames = new ArrayList<>();
        List<String> makeUpTableNames = new ArrayList<>();
        for (TableServiceFeeTO tableServiceFeeTO : tableServiceFeesInDiffArea) {
            ServiceFeeTypeEnum serviceFeeType = ServiceFeeTypeEnum.getByType(tableServiceFeeTO.serviceFeeConfig.getType());
            for (TableTO tableTO : tables) {
                if (serviceFeeType == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT && tableTO.getAreaId() == tableServiceFeeTO.getAreaId()) {
                    percentageDiscountTableNames.add(tableTO.getName());
                }
                if (serviceFeeType == ServiceFeeTypeEnum.MAKE_UP_AMOUNT && tableTO.getAreaId() == tableServiceFeeTO.getAreaId()) {
                    makeUpTableNames.add(tableTO.getName());
                }
            }
        }

        if (percentageDiscountTableNames.size() == 0 && makeUpTableNames.size() == 0) {
            unionServiceFeeTO.setHasMatchedServiceFee(false);
            unionServiceFeeTO.setEditUnion(isEditUnion);
        } else {
            if (makeUpTableNames.size() == 0) {
                unionServiceFeeTO.setServiceFeeType(UnionShowServiceType.PERCENTAGE_DISCOUNT);
                unionServiceFeeTO.setTableNames(makeServiceFeeReminder(percentageDiscountTableNames, ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT));
            } else {
                unionServiceFeeTO.setServiceFeeType(UnionShowServiceType.MAKE_UP_AMOUNT);
                unionServiceFeeTO.setTableNames(makeServiceFeeReminder(makeUpTableNames, ServiceFeeTypeEnum.MAKE_UP_AMOUNT));
            }
            unionServiceFeeTO.setHasMatchedServiceFee(true);
            unionServiceFeeTO.setEditUnion(isEditUnion);
        }

        return unionServiceFeeTO;
    }

    /**
     * Joins names with "、" and wraps them in the fixed message for the fee type. A list over 150
     * characters keeps its first 149 plus "..." for percentage discount. A list over 170 keeps its
     * first 167 plus "..." for make-up. So a 200-character list becomes 152 or 170 characters. Any
     * other type returns an empty string.
     */
    private String makeServiceFeeReminder(List<String> tables, ServiceFeeTypeEnum serviceFeeTypeEnum) {
        String tableNameJoinByMidLanguage = StringUtils2.join("、", tables);
        StringBuffer stringBuffer = new StringBuffer();
        String result = "";
        if (serviceFeeTypeEnum == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT) {
            if (tableNameJoinByMidLanguage.length() > 150) {
                tableNameJoinByMidLanguage = tableNameJoinByMidLanguage.substring(0, 149) + "...";
            }
            result = stringBuffer.append("联台不支持按\"订单优惠后金额\"收取服务费(" + tableNameJoinByMidLanguage + ")，本次的服务费规则将更换为按\"订单优惠前金额\"收取服务费").toString();
        } else if (serviceFeeTypeEnum == ServiceFeeTypeEnum.MAKE_UP_AMOUNT) {
            if (tableNameJoinByMidLanguage.length() > 170) {
                tableNameJoinByMidLanguage = tableNameJoinByMidLanguage.substring(0, 167) + "...";
            }
            result = stringBuffer.append("联台不支持按\"消费补齐\"服务费的桌台(" + tableNameJoinByMidLanguage + ")，请选择其他桌台").toString();
        }
        return result;
    }

    /**
     * Builds one UnionTO per union item from its parent item, with the sub-items as its table
     * list. Strike is set for a struck order or abnormal status 1, and cancelled for abnormal
     * status 2. The name is set only for type 3 (parent name) or 4 (book name) and otherwise left
     * unset. The list is reversed from server order.
     */
    private List<UnionTO> transferUnionTO(UnionTableList unionTableList, int type) {
        List<UnionTO> unionTOList = new ArrayList<>();
        for (UnionItem item : unionTableList.getTableComboTOList()) {
            UnionTO unionTO = new UnionTO();
            TableShowStatus status = TableShowStatus.getStatus(item.getParentItem().getShowStatus());
            unionTO.setUnionOrderId(item.getParentItem().getOrderId());
            unionTO.setStrike(item.getParentItem().isStrike() || (item.getParentItem().getAbnormalProcessStatus() == 1));
            unionTO.setChargeBack(item.getParentItem().orderChargeBack != 0);
            unionTO.setShowStatus(status);
            unionTO.setTableTOList(TableConvertHelper.toTableTOList(item.getSubItems()));
            unionTO.setVirtualNum(item.getParentItem().getVirtualNum());
            unionTO.setOrderVersion(item.getParentItem().getOrderVersion());
            unionTO.setCancelledOrder(item.getParentItem().getAbnormalProcessStatus() == 2);
            if (type == 3) {
                unionTO.setName(makeUnionName(status, item.getParentItem().getName()));
            }
            if (type == 4) {
                //这里的name为预订单名称
                unionTO.setName(makeUnionName(status, item.getParentItem().getBookName()));
            }
            unionTO.setType(item.getParentItem().getType());
            unionTOList.add(unionTO);
        }
        Collections.reverse(unionTOList);
        return unionTOList;
    }

    /**
     * Appends a status suffix for OPEN, ORDER, PAY and PREPAY. Other statuses, including MERGE,
     * return the name unchanged. A null name becomes "null" plus the suffix, by string
     * concatenation.
     */
    private String makeUnionName(TableShowStatus status, String name) {
        if (status == TableShowStatus.OPEN) {
            name = name + "(待下单)";
        } else if (status == TableShowStatus.ORDER) {
            name = name + "(待结账)";
        } else if (status == TableShowStatus.PAY) {
            name = name + "(待清台)";
        } else if (status == TableShowStatus.PREPAY) {
            name = name + "(已预结)";
        }
        return name;
    }

    /**
     * Builds a TableTO from a server combo; a null combo yields a bare TableTO. It fills
     * "customers/seats" and "seats" display strings and picks weightConfirmed or 0 by isConfirm.
     * As a side effect it records the order id maps.
     */
    private TableTO transferTableComboTO(TableComboTO comboTO, String areaName, int areaId, boolean isConfirm) {
        TableTO tableTO = new TableTO();
        if (comboTO != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(comboTO.getCustomerCount());
            sb.append("/");
            sb.append(comboTO.getSeats());
            sb.append("人");
            tableTO.setShowingCustomerSeats(sb.toString());
            sb.setLength(0);
            sb.append(comboTO.getSeats());
            sb.append("人");
            tableTO.setShowingSeats(sb.toString());
            // showStatus 1 is treated as an empty table, so elapsed minutes and the HH:mm start
            // time are filled only for other statuses.
            boolean isEmptyTable = comboTO.getShowStatus() == 1;
            if (!isEmptyTable) {
                long diff = TimeManager.getInstance().currentTimeMillis() - comboTO.getCreatedTime();
                // Whole minutes by integer division; a creation time 150,000 ms ago gives 2. A
                // creation time ahead of the device clock gives a negative number.
                long diffM = diff / (1000 * 60);

                sb.setLength(0);
                tableTO.setShowingOpenTableTime(sb.append(diffM).append("分钟").toString());

                SimpleDateFormat sdf = SIMPLE_DATEFORMAT_THREADLOCAL.get();
                if (sdf == null) {
                    Logger2.error(TAG, "{method = transferTableComboTO} SIMPLE_DATEFORMAT_THREADLOCAL.get()为null");
                } else {
                    // Formats the creation time with this thread's own formatter from the
                    // ThreadLocal.
                    tableTO.setTimeStr(sdf.format(new Date(comboTO.getCreatedTime())));
                }

            }
            tableTO.setAreaId(areaId);
            tableTO.setId(comboTO.getActivityId());
            tableTO.setTableBaseId(comboTO.getTableId());
            tableTO.setAreaName(areaName);
            tableTO.setCreatedTime(comboTO.getCreatedTime());
            tableTO.setCustomCount(comboTO.getCustomerCount());
            tableTO.setOrderId(comboTO.getOrderId());
            tableTO.setRank(comboTO.getRank());
            tableTO.setStatus(TableShowStatus.getStatus(comboTO.getShowStatus()));
            tableTO.setSeats(comboTO.getSeats());
            tableTO.setCreatedTime(comboTO.getCreatedTime());
            tableTO.setName(comboTO.getName());
            tableTO.setDebt(comboTO.getDebt());
            tableTO.setOrderVersion(comboTO.getOrderVersion());
            tableTO.setBanquetName(comboTO.getBookName());
            tableTO.setBookOrderIds(comboTO.getBookOrderIds());
            tableTO.setGoodsPriceCategory(comboTO.getGoodsPriceCategoryCode());
            tableTO.setType(comboTO.getType());
            tableTO.setManualRecordType(SpecialTypeEnum.getByType(comboTO.getSpecialType()));
            if (isConfirm) {
                tableTO.setWeighingDish(comboTO.getWeightConfirmed());
            } else {
                tableTO.setWeighingDish(0);
            }

            // Type 3 gets a union label made of a fixed prefix plus the virtual number, e.g.
            // virtual number 5 yields the prefix followed by 5.
            if (comboTO.type == 3) {
                tableTO.setUnionNumber("联" + comboTO.getVirtualNum());
            }
            // Recorded only for combos that carry an order id, so empty tables never enter the
            // order maps.
            if (comboTO.getOrderId() != null) {
                tableOrderNameMap.put(comboTO.getOrderId(), comboTO.getName());
                tableOrderSeat.put(comboTO.getOrderId(), comboTO.getSeats());
                tableOrderBaseId.put(comboTO.getOrderId(), comboTO.getTableId());
            }
            tableTO.setVirtualNum(comboTO.getVirtualNum());
            tableTO.setMember(comboTO.member);
            tableTO.setThirdMember(comboTO.thirdMember);
            tableTO.setSource(comboTO.getSource());
            // Strike also covers abnormal status 1, cancelled means abnormal status 2, and charge
            // back is any non-zero value.
            tableTO.setStrike(comboTO.strike || (comboTO.getAbnormalProcessStatus() == 1));
            tableTO.setNumberHelpCode(String.valueOf(comboTO.no));
            tableTO.setPinyinHelpCode(comboTO.pinyin);
            // 是否自提
            if (comboTO.getTableType() == 1)
                tableTO.setTakenAway(true);
            else {
                tableTO.setTakenAway(false);
            }
            // 锁台相关
            tableTO.setLockOperatorId(comboTO.getLockOperatorId());
            tableTO.setLockOperatorName(comboTO.getLockOperatorName());
            tableTO.setCancelledOrder(comboTO.getAbnormalProcessStatus() == 2);
            tableTO.setOrderChargeBack(comboTO.orderChargeBack != 0);
        }

        return tableTO;
    }

    /**
     * Groups combos by table id, since several orders can share one table. A single combo becomes
     * a plain TableTO. Several become one working table built from the first; unless isBanquet, it
     * is marked MERGE and gets every combo, the first included, as virtual sub-tables. Every
     * result goes into the search index by base id, and the list is sorted in reverse natural
     * order.
     */
    private List<TableTO> groupByRank(List<TableComboTO> tableComboTOList, AreaTO areaTO, boolean isBanquet,
                                      Set<Integer> countedType3, Set<Integer> countedType4) {
        List<TableTO> ret = new ArrayList<>();

        //key-value：tableId - List of TableItems
        Map<Long, List<TableComboTO>> subTablesMap = new HashMap<>();
        boolean weightConfirmed = getWeighingSwitchStatus();
        for (TableComboTO tableComboTO : tableComboTOList) {
            //如果当前区域是反结区则不统计。
            if (!"反结区".equals(areaTO.getName())) {
                // Statistics are gathered for every area except the one whose name equals the
                // literal checked above.
                calculateStatisticsInfo(tableComboTO, countedType3, countedType4);
            }
            // The grouping uses a HashMap, so the order before the final sort is arbitrary; only
            // the sort fixes the output order.
            if (subTablesMap.containsKey(tableComboTO.getTableId())) {
                subTablesMap.get(tableComboTO.getTableId()).add(tableComboTO);
            } else {
                List<TableComboTO> subs = new ArrayList<>();
                subs.add(tableComboTO);
                subTablesMap.put(tableComboTO.getTableId(), subs);
            }
        }

        for (Map.Entry<Long, List<TableComboTO>> entry : subTablesMap.entrySet()) {
            List<TableComboTO> sub = entry.getValue();
            if (sub.size() == 1) {
                TableTO tableTO = transferTableComboTO(entry.getValue().get(0), areaTO, weightConfirmed);
                ret.add(tableTO);
                mAllTablesForSearch.put(tableTO.getTableBaseId(), tableTO);
            } else {
                //多个桌台共用一个tableId时，以第一个作为主桌台
                TableComboTO mergeTableTO = sub.get(0);
                TableTO workingTable = transferTableComboTO(mergeTableTO, areaTO, weightConfirmed);
                workingTable.setName(mergeTableTO.getName());
                workingTable.setType(mergeTableTO.getType());
                if (!isBanquet) {
                    workingTable.setStatus(TableShowStatus.MERGE);
                    List<TableTO> subTables = transferTableComboTOList(areaTO, entry.getValue(), true);
                    workingTable.setSubTables(subTables);
                }
                ret.add(workingTable);
                mAllTablesForSearch.put(workingTable.getTableBaseId(), workingTable);
            }
        }

        //Collections.sort的排序会改变列表
        Collections.sort(ret, Collections.<TableTO>reverseOrder());
        return ret;
    }

    /**
     * 当前用户所管理的区域内的所有桌台进行统计
     */
    private void calculateStatisticsInfo(TableComboTO tableComboTO, Set<Integer> countedType3, Set<Integer> countedType4) {
        if (tableComboTO == null) {
            Logger2.error(TAG, "{method=calculateStatisticsInfo} tableComboTO = null");
            return;
        }
        if (TableShowStatus.getStatus(tableComboTO.getShowStatus()) == TableShowStatus.OPEN ||
                TableShowStatus.getStatus(tableComboTO.getShowStatus()) == TableShowStatus.ORDER ||
                TableShowStatus.getStatus(tableComboTO.getShowStatus()) == TableShowStatus.PREPAY) {
            mUnpaidTablesCount++;
            mUnpaidTablePeopleCount += tableComboTO.getCustomerCount();

            // && binds tighter than ||, so each type 3 or type 4 clause is checked together with
            // its own set.
            if (tableComboTO.type == 1
                    || tableComboTO.type == 2
                    || tableComboTO.type == 3 && !countedType3.contains(tableComboTO.getVirtualNum())
                    || tableComboTO.type == 4 && !countedType4.contains(tableComboTO.getVirtualNum())) {
                mUnpaidMoneyCount += tableComboTO.getDebt();
                if (tableComboTO.type == 3) {
                    countedType3.add(tableComboTO.getVirtualNum());
                } else if (tableComboTO.type == 4) {
                    countedType4.add(tableComboTO.getVirtualNum());
                }
            }
        }
    }

    /**
     * Adapter that takes the area name and id from AreaTO; areaTO must be non-null.
     */
    final TableTO transferTableComboTO(TableComboTO comboTO, AreaTO areaTO, boolean isConfirm) {
        return transferTableComboTO(comboTO, areaTO.getName(), areaTO.getId(), isConfirm);
    }

    /**
     * Every combo is converted with the current weighing switch and given the same virtual flag;
     * groupByRank passes true for sub-tables.
     */
    private List<TableTO> transferTableComboTOList(AreaTO areaTO, List<TableComboTO> comboList, boolean isVirtual) {
        List<TableTO> tableTOList = new ArrayList<>();
        for (TableComboTO comboTO : comboList) {
            TableTO tableTO = transferTableComboTO(comboTO, areaTO, getWeighingSwitchStatus());
            tableTO.setVirtual(isVirtual);
            tableTOList.add(tableTO);
        }
        return tableTOList;
    }


    /**
     * Builds conflict details from reservation orders, skipping null entries. Type 1 gets the
     * banquet name, the meal amount from getOrder and conflict type 1. Type 2 gets the reserved
     * people and conflict type 2. Status 100, 200, 300 and 400 each set a label, and other
     * statuses leave the state unset.
     */
    private List<ReservationDetailTO> transferBanquetReservationTO(List<ReservationOrderBase> reservationBaseList) {
        Logger2.info(TAG, "{method = transferBanquetReservationTO: reservationBaseList = }" + reservationBaseList);
        List<ReservationDetailTO> reservationTOList = new ArrayList<>();
        if (reservationBaseList != null) {
            for (ReservationOrderBase base : reservationBaseList) {
                if (base != null) {
                    int orderType = base.getType();
                    ReservationDetailTO reservationDetailTO = new ReservationDetailTO();
                    if (orderType == 1) {
                        String banquetName = "宴会名称：" + base.getName();
                        long order = getOrder(base);
                        String money = "餐标金额：" + MoneyUtils.formatPrice(Long.valueOf(order));
                        reservationDetailTO.setBanquetName(banquetName);
                        reservationDetailTO.setBanquetMoney(money);
                        reservationDetailTO.setConflictType(1);

                        boolean isTimeStandard = true;
                        if (base.getEatTimeData() != null) {
                            // Eat time data of type 1 makes the time non-standard; with no eat
                            // time data it stays standard.
                            isTimeStandard = base.getEatTimeData().type != 1;
                        }
                        reservationDetailTO.setReserveTime(TableConvertHelper.buildReserveTimeText(base.getEatTime(), isTimeStandard, base.getMealSegment()));
                    }

                    if (orderType == 2) {
                        String nm = "预订人数：" + base.getCustomerCount();
                        reservationDetailTO.setReserveCount(nm);
                        reservationDetailTO.setConflictType(2);
                        reservationDetailTO.setReserveTime(TableConvertHelper.buildReserveTimeText(base.getEatTime(), false, base.getMealSegment()));
                    }
                    reservationDetailTO.setMealSegment(base.getMealSegment());
                    reservationDetailTO.setNameAndPhone(base.getCustomerName() + " " + base.getTelephone());
                    reservationDetailTO.setBanquetOrderId("预订单号：" + base.getOrderNo());
                    reservationDetailTO.setReserveID(base.getOrderId());
                    int status = base.getStatus();
                    if (status == 100) {
                        reservationDetailTO.setState("已预订");
                    }
                    if (status == 200) {
                        reservationDetailTO.setState("已完成");
                    }
                    if (status == 300) {
                        reservationDetailTO.setState("已退订");
                    }
                    if (status == 400) {
                        reservationDetailTO.setState("已逾期");
                    }
                    // Gender 1 selects the first honorific and any other value selects the second;
                    // the result prefixes every conflict description below.
                    String gender = base.getCustomerName() + (base.getGender() == 1 ? "先生" : "女士");
                    String eatTimeText = DateUtils.formatTime(base.getEatTime());
                    if (base.getType() == 1) {
                        String text = gender + "在" + eatTimeText + "预订了" + base.getName();
                        reservationDetailTO.setWaiterConflictDescription(text);
                    } else if (base.getType() == 2) {
                        String text = gender + "在" + eatTimeText + "预订正餐";
                        reservationDetailTO.setWaiterConflictDescription(text);
                    } else {
                        reservationDetailTO.setWaiterConflictDescription(gender + "在" + eatTimeText + "预订");
                    }
                    reservationTOList.add(reservationDetailTO);
                }
            }
        }
        return reservationTOList;
    }

    /**
     * Target for parsing a reservation's extra JSON by field name; getOrder reads only
     * mealStandard, which itself holds JSON.
     */
    @Keep
    public class Extra {
        @Keep
        public String mealStandard;
        @Keep
        public int customerConfirmDays;
        @Keep
        public int kitchenDays;
    }

    /**
     * Parses extra, then its mealStandard as a FixedMealStandard, and returns the amount. Any
     * failure along the way, including a null extra or a missing standard, gives 0.
     */
    private long getOrder(ReservationOrderBase base) {
        long money = 0L;
        try {
            Extra extra = JsonUtils.fromJson(base.getExtra(), Extra.class);
            FixedMealStandard standard = JsonUtils.fromJson(extra.mealStandard, FixedMealStandard.class);
            money = standard.getAmount();
        } catch (Exception e) {
            // 解析失败时餐标金额按0处理
        }
        return money;
    }


    /**
     * Starts from order version 0, an empty order id and paid 0. With data, a null deposit id
     * becomes "0", and the ext param and balance are copied. Null data returns just these
     * defaults.
     */
    private DepositPrePayReq transferToDepositPrePayReq(DepositInfo depositChargeData) {
        DepositPrePayReq depositPrePayReq = new DepositPrePayReq();
        depositPrePayReq.setOrderVersion(Defaults.DEFAULT_VALUE);
        depositPrePayReq.setOrderId("");
        depositPrePayReq.setPayed(0L);
        if (null != depositChargeData) {
            if (depositChargeData.getDepositId() == null) {
                depositPrePayReq.setDepositId("0");
            } else {
                depositPrePayReq.setDepositId(String.valueOf(depositChargeData.getDepositId()));
            }
            depositPrePayReq.setExtParam(depositChargeData.getExtParam());
            depositPrePayReq.setBalance(depositChargeData.getBalance());
        }
        return depositPrePayReq;
    }

    /**
     * Called by the websocket client for each registered table message. Nothing is sent when no
     * observer was ever added, when the shop is logged out, or for this device's own open-table
     * broadcast. Each live observer subscribes separately to an Observable that emits
     * message.toString() once without completing, so every observer gets its own emission.
     */
    @Override
    public void handleMessage(Message message) {
        Logger2.info(TAG, "{method  =  handleMessage} message:" + message.toString());
        if (mTableChangeObservers == null || mTableChangeObservers.size() == 0) {
            return;
        }
        if (!ShopInfoManager.getInstance().isLoggedIn()) {
            return;
        }
        //本机发出的开台消息不再通知
        if (isOpenTableOnSelf(message)) {
            Logger2.info(TAG, "{method = onNext: 过滤来自本机的开台消息}");
            return;
        }
        final Message m = message;
        Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                e.onNext(m.toString());

            }
        });
        for (WeakReference<ApiObserver<String>> observerReference : mTableChangeObservers) {
            ApiObserver<String> observer = observerReference.get();
            if (observer != null) {
                observable.subscribe(observer);
            }
        }
    }

    /**
     * True only for an OPEN_TABLE_ORIGIN action sent from this device's id. A null message, or
     * data that fails to parse, returns false, so the message is still delivered.
     */
    private boolean isOpenTableOnSelf(Message message) {
        if (message == null) {
            Logger2.info(TAG, "{method = isOpenTableOnSelf : message为空}");
            return false;
        }
        int deviceId = ShopInfoManager.getInstance().getDeviceId();
        try {
            int fromDeviceId = message.fromDeviceId;
            BroadcastMessageActionEnum type = BroadcastMessageActionEnum.getByType(JsonUtils.fromJson(message.data, BroadcastDataTO.class).getMessageActionType());
            return type == BroadcastMessageActionEnum.OPEN_TABLE_ORIGIN && fromDeviceId == deviceId;
        } catch (Exception e) {
            Logger2.info(TAG, "{method = getMessageType: 桌台刷新消息类型解析失败：}" + e.getMessage());
            return false;
        }
    }

    /**
     * Returns the live concurrent map itself, not a copy, so changes by callers affect this
     * singleton's state.
     */
    public Map<String, String> getTableOrderNameMap() {
        return tableOrderNameMap;
    }

    public Map<String, Integer> getTableOrderSeatMap() {
        return tableOrderSeat;
    }

    /**
     * Returns the cached list itself; saveWaiterManagerTables clears and refills it in place.
     */
    public ArrayList<TableComboTO> getCurrentStaffManageTables() {
        return mCurrentStaffManageTables;
    }


    /**
     * Holds the default order version used by transferToDepositPrePayReq.
     */
    private static class Defaults {
        private static final int DEFAULT_VALUE = 0;
    }
}
