/*
 * Drives the waiter-side table screen: opening a table, joining tables, and loading the list of
 * commission staff with a default choice. Each public action builds a request, calls the shared
 * table model, switches results to the main thread through SchedulerUtils, and hands them to the
 * view. The view's loading indicator is shown before each request and dismissed in both success
 * and error paths. openTableWithStatus fills one DeductTO per call across several Rx stages, using
 * buildStaffDeductTO to sort staff and find the default's index. The two transfer methods convert
 * between StaffData and DeductStaff.
 */
package com.sankuai.ng.mobile.table.open.contract;

import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.OrderMainInfo;
import com.sankuai.ng.business.common.monitor.bean.utls.BizIdHelper;
import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commontools.WMMonitorUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.staff.StaffData;
import com.sankuai.ng.mobile.table.util.RecentWaitersUtil;
import com.sankuai.ng.presenter.opentablepresenter.OpenTableStatus;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.bean.DeductTO;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 服务员开台：开台、加台及提成人列表加载
 */
public class WaiterOpenPresenter extends BasePresenter<OpenTableContract.View2> implements OpenTableContract.Presenter {

    /**
     * Singleton model instance, so every presenter instance talks to the same TableDataSource.
     */
    private final TableDataSource tableModel = TableModelImpl.INSTANCE;

    private static final String TAG = "WaiterOpenPresenter";

    /**
     * 链式调用--用在开台流程
     */
    @Override
    public void deductDeposit(final TableTO tableTO,
                              final List<DeductStaff> staffs,
                              final int customCount,
                              final long vipCardId,
                              final String remarks,
                              final DepositInfo depositInfo) {


        // Captured before the request so the reported cost time covers the whole round trip; e.g.
        // start 1000 and callback at 1350 reports 350.
        final long startTime = TimeManager.getInstance().currentTimeMillis();
        // Context attached unchanged to both the success and failure OrderMainInfo reports, so
        // both carry the same table, count, card id and remarks.
        final HashMap<String, Object> contextMap = new HashMap<>();
        contextMap.put("table", tableTO);
        contextMap.put("customCount", customCount);
        contextMap.put("vipCardId", vipCardId);
        contextMap.put("openTableRemarks", remarks);

        getView().showLoading();

        // The biz id is refreshed before the start metric so the start and end GOODS_MENU metrics
        // of this open share the new id.
        BizIdHelper.getInstance().refreshBizIdByKey("GOODS_MENU");
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("GOODS_MENU")
                .withAction("M_TABLE_OPEN_START").withDesc("开台开始").build());

        // Approver id and interim auth code are both sent as -1 here, while confirmDeduct leaves
        // them unset; default commission is requested in both.
        TableReq req = new TableReq()
                .setTable(tableTO)
                .setStaffs(staffs)
                .setVipCardId(vipCardId)
                .setCustomCount(customCount)
                .setTableComment(remarks)
                .setData(depositInfo)
                .setApproverId(-1)
                .setInterimAuthCode(-1)
                .setDefaultCommission(true);

        // Only this flow registers its Disposable with the presenter in onSubscribe.
        tableModel.openTable(req)
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new ApiObserver<TableTO>() {
                    @Override
                    public void onApiError(ApiException ex) {
                        getView().dismissLoading();
                        getView().showError(ex);

                        Logger2.e(TAG, "{method = openWaiterTable} ex= " + ex.toString());

                        // 上报结果
                        long costTime = TimeManager.getInstance().currentTimeMillis() - startTime;
                        // Failure report records the ApiException code as the result and its
                        // message as the error text, with no order id.
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("OPEN_TABLE")
                                .withBusinessId(WMMonitorUtils.getBusiness())
                                .withCostTime(costTime)
                                .withOrderType(1)
                                .withErrMsg(ex.getErrorMsg())
                                .withResult(ex.getErrorCode())
                                .withDesc("开台")
                                .withContext(contextMap)
                                .build();
                        RmsMonitorManager.getInstance().report(orderMainInfo);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with BasePresenter so the subscription is tracked together
                        // with the presenter's other disposables.
                        WaiterOpenPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(TableTO tableResult) {
                        // Success path dismisses loading first, then sends two reports: the
                        // OPEN_TABLE record with the returned order id and empty error text, and
                        // the M_TABLE_OPEN_END metric paired with the start metric.
                        getView().dismissLoading();
                        Logger2.i(TAG, "{method = openWaiterTable} onNext ， tableTO = " + tableResult.toString());
                        // 上报结果
                        long costTime = TimeManager.getInstance().currentTimeMillis() - startTime;
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("OPEN_TABLE")
                                .withBusinessId(WMMonitorUtils.getBusiness())
                                .withOrderId(tableResult.getOrderId())
                                .withCostTime(costTime)
                                .withOrderType(1)
                                .withErrMsg("")
                                .withDesc("开台")
                                .withContext(contextMap)
                                .build();
                        RmsMonitorManager.getInstance().report(orderMainInfo);

                        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("GOODS_MENU")
                                .withAction("M_TABLE_OPEN_END")
                                .withDesc("开台结束").build());

                        // The liveness check only logs; showTable below still runs whether or not
                        // the view is alive.
                        if (!getView().isAlive()) {
                            Logger2.e(TAG, "{method = openWaiterTable, getView.isAlive 为 false}");
                        }
                        getView().showTable(tableResult);

                        // Only the first selected staff member's showing name goes into the
                        // recent-waiters list; a null or empty list adds nothing.
                        if (staffs != null && staffs.size() > 0) {
                            RecentWaitersUtil.addWaiter(staffs.get(0).getStaffShowingName());
                        }
                    }

                });
    }

    /**
     * 触发加台流程
     */
    @Override
    public void confirmDeduct(final TableTO tableTO,
                              final List<DeductStaff> staffs,
                              final int customCount,
                              final long vipCardId,
                              final String remarks,
                              final DepositInfo depositInfo) {

        getView().showLoading();

        // Same fields as the open request except approver id and interim auth code, which are not
        // set.
        TableReq req = new TableReq();
        req.setTable(tableTO);
        req.setStaffs(staffs);
        req.setCustomCount(customCount);
        req.setVipCardId(vipCardId);
        req.setTableComment(remarks);
        req.setData(depositInfo);
        req.setDefaultCommission(true);

        // Join-table flow: on success the joined table is shown, on error the ApiException goes to
        // the view; no monitor reports are sent here.
        tableModel.jointTables(req)
                .observeOn(SchedulerUtils.mainThread())
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new ApiObserver<TableTO>() {

                    // The Disposable is not added to the presenter here, unlike deductDeposit.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 不需要执行什么操作
                    }

                    @Override
                    public void onNext(TableTO tableResult) {
                        Logger2.i(TAG, "{method = doShareTable} tableTO = " + tableResult.toString());
                        getView().dismissLoading();

                        getView().showTable(tableResult);
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        getView().dismissLoading();
                        getView().showError(ex);
                        Logger2.e(TAG, "{method = doShareTable} ex= " + ex.toString());
                    }
                });
    }

    /**
     * Produces one DeductTO for the view: whether a commission scheme exists, and if so the sorted
     * staff list plus a default waiter chosen by status. The hasDeductScheme result decides which
     * inner Observable the flatMap returns.
     */
    @Override
    public void openTableWithStatus(final TableTO tableTO,
                                    final OpenTableStatus status,
                                    final boolean isEditTable,
                                    List<StaffData> editTableStaffs) {
        // This map and startTime are created but are not read later in this method.
        final HashMap<String, Object> contextMap = new HashMap();

        final long startTime = TimeManager.getInstance().currentTimeMillis();
        Logger2.i(TAG, "{method = loadWaiterList, table：}"
                + tableTO + "，status = " + status + "，isEditTable 是否是编辑桌台:" + isEditTable + "，editTableStaffs 编辑桌台的之前选中的提成人:" + editTableStaffs);
        // A null table is accepted only for OPEN_UNION; then the null tableTO is passed on to
        // hasDeductScheme.
        if (tableTO == null && status != OpenTableStatus.OPEN_UNION) {
            return;
        }
        // Single DeductTO shared by every branch below: the flatMap sets the scheme flag on it,
        // and whichever branch runs copies staff fields into this same object, so the view always
        // receives this instance.
        final DeductTO deductTO = new DeductTO();

        //判断是否有提成方案----固定引用
        Observable<Boolean> observableFlag = tableModel.hasDeductScheme(tableTO, status);

        //请求提成人列表----固定引用
        final Observable<List<StaffData>> observableStaffList = tableModel.getStaffTOList();

        // Used when there is no scheme: emits the shared DeductTO once, carrying only the flag,
        // then completes.
        Observable<DeductTO> observableNull = Observable.create(new ObservableOnSubscribe<DeductTO>() {
            @Override
            public void subscribe(ObservableEmitter<DeductTO> emitter) throws Exception {
                emitter.onNext(deductTO);
                emitter.onComplete();
            }
        });

        //请求提成人列表，并将请求到提成人相关信息封装的freshStaffTO中----固定引用
        final Observable<DeductTO> freshStaffTO = observableStaffList
                .map(new Function<List<StaffData>, DeductTO>() {
                    // Edit-style branch: the first previously selected staff (or null when
                    // editTableStaffs is null or empty) is treated as the default and matched
                    // against the freshly loaded list.
                    @Override
                    public DeductTO apply(List<StaffData> staffDataList) throws Exception {
                        // 以之前选中的第一个提成人作为当前提成人
                        StaffData currentStaff = CollectionUtils2.isEmpty(editTableStaffs) ?
                                null : editTableStaffs.get(0);

                        // Values from the temporary DeductTO are copied into the shared one, so
                        // the flag already set on it is kept.
                        DeductTO buildDeduct = buildStaffDeductTO(currentStaff, staffDataList);
                        deductTO.setmDefaultWaiter(buildDeduct.getmDefaultWaiter());
                        deductTO.setmDefaultStaffIndex(buildDeduct.getmDefaultStaffIndex());
                        deductTO.setmAllStaffData(buildDeduct.getmAllStaffData());
                        deductTO.setmAllStaffsShowingNames(buildDeduct.getmAllStaffsShowingNames());
                        return deductTO;
                    }
                });

        // Staff loading starts only after the scheme flag arrives, since freshStaffTO and the zip
        // are returned from inside flatMap.
        observableFlag
                .flatMap(new Function<Boolean, ObservableSource<DeductTO>>() {
                    @Override
                    public ObservableSource<DeductTO> apply(Boolean hasDeductScheme) throws Exception {
                        // showFlag is called from inside flatMap, before the observeOn below, so
                        // it runs on whatever thread the flag Observable emits on.
                        getView().showFlag(hasDeductScheme);
                        Logger2.i(TAG, "{method = flatMap: hasDeductScheme = }" + hasDeductScheme);
                        //记录是否有提成方案
                        deductTO.setmHasDefaultScheme(hasDeductScheme);
                        if (hasDeductScheme) {
                            // Edit mode, union open, banquet and union modify skip the
                            // default-waiter query and use the previous selection instead; other
                            // statuses look up the table's default waiter.
                            if (isEditTable || status == OpenTableStatus.OPEN_UNION || status == OpenTableStatus.BANQUET || status == OpenTableStatus.MODIFY_UNION_TABLE) {
                                //编辑桌台等情况，不查询默认提成人，只给提成人列表
                                return freshStaffTO;
                            }
                            //查询桌台的默认提成人
                            Observable<StaffData> observableStaff = tableModel.queryDefaultWaiter(tableTO);
                            // zip waits for both the default waiter and the staff list and emits
                            // once per pair, so the DeductTO is built only when both have arrived.
                            return Observable
                                    //合并两个observable（事件）至一个新的事件
                                    .zip(observableStaff, observableStaffList, new BiFunction<StaffData, List<StaffData>, DeductTO>() {
                                        @Override
                                        public DeductTO apply(StaffData defaultStaff, List<StaffData> staffDataList) throws Exception {
                                            Logger2.i(TAG, "{method = observableStaff：请求默认提成人和提成人列表，default staffData}" + defaultStaff + "，staffDataList：" + staffDataList);
                                            DeductTO buildDeduct = buildStaffDeductTO(defaultStaff, staffDataList);
                                            deductTO.setmDefaultWaiter(buildDeduct.getmDefaultWaiter());
                                            deductTO.setmDefaultStaffIndex(buildDeduct.getmDefaultStaffIndex());
                                            deductTO.setmAllStaffData(buildDeduct.getmAllStaffData());
                                            deductTO.setmAllStaffsShowingNames(buildDeduct.getmAllStaffsShowingNames());
                                            return deductTO;
                                        }
                                    });
                        } else {
                            //无方案，只返回记录了方案标记的DeductTO
                            return observableNull;
                        }

                    }
                })
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new ApiObserver<DeductTO>() {
                    // Errors are only logged; showDeductResult is not called, so the view gets no
                    // DeductTO on failure.
                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.e(TAG, "{method = subscribe -> onError, e = }" + e.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // 不需要执行什么操作
                    }

                    @Override
                    public void onNext(DeductTO deduct) {
                        Logger2.i(TAG, "{method = subscribe -> onNext, deduct = }" + deduct);
                        // Called on the main thread after the chosen branch has filled the shared
                        // DeductTO.
                        getView().showDeductResult(deduct);
                    }
                });
    }

    /**
     * 将提成人列表和默认提成人构建DeductTO，内部会排序
     */
    private DeductTO buildStaffDeductTO(StaffData defaultStaff, List<StaffData> staffDataList) {
        // Sorts the given list in place, so the caller's list ends up ordered by staff number too.
        DeductTO deductTO = new DeductTO();
        List<DeductStaff> allDeductStaffs = new ArrayList<>();
        List<String> allStaffsShowingNames = new ArrayList<>();

        // Stays -1 when the list is empty, defaultStaff is null, or no staff id matches.
        int reviseIndex = -1;

        if (!CollectionUtils2.isEmpty(staffDataList)) {
            //按照员工号排序
            Collections.sort(staffDataList, new Comparator<StaffData>() {
                @Override
                public int compare(StaffData pre, StaffData next) {
                    // Ascending by staff number; equal numbers compare as 0 and keep their
                    // relative order, since Collections.sort is stable.
                    return pre.getStaffNum() == next.getStaffNum() ? 0 : pre.getStaffNum() > next.getStaffNum() ? 1 : -1;
                }
            });

            // Indices refer to the sorted order; e.g. numbers [30, 10, 20] with the default being
            // number 20 become [10, 20, 30] and give index 1.
            for (int i = 0, size = staffDataList.size(); i < size; i++) {
                StaffData tempInfo = staffDataList.get(i);
                //默认提成人在列表中的下标
                if (defaultStaff != null
                        && tempInfo.getStaffId() == defaultStaff.getStaffId()) {
                    // If several entries share the default's staff id, the last match's index is
                    // kept.
                    reviseIndex = i;
                }

                // 创建提成人Model并加入Model的提成人数据列表
                DeductStaff staff = transferToDeductStaff(tempInfo);
                // allDeductStaffs and allStaffsShowingNames are filled in the same order, so index
                // i refers to the same staff in both lists and in mDefaultStaffIndex.
                allDeductStaffs.add(staff);
                allStaffsShowingNames.add(staff.getStaffShowingName());
            }
        }

        // With a null defaultStaff the default waiter is never set here, leaving whatever DeductTO
        // starts with.
        if (defaultStaff != null) {
            // An unmatched default is cleared so the view never preselects someone absent from the
            // list.
            if (reviseIndex == -1) {
                Logger2.i(TAG, "{method = method = observableStaff：默认提成人与提成人列表所有提成人均匹配不上,将默认提成人设置为空，不在UI上默认选中}");
                //默认提成人设置为空
                deductTO.setmDefaultWaiter(null);
            } else {
                // The default waiter is built from defaultStaff itself, not from the matching list
                // entry, so only the staff id is guaranteed to agree.
                StaffData mDefaultWaiter = defaultStaff;
                deductTO.setmDefaultWaiter(transferToDeductStaff(mDefaultWaiter));
            }
        }


        // Always set, including -1 for no match.
        deductTO.setmDefaultStaffIndex(reviseIndex);
        deductTO.setmAllStaffData(allDeductStaffs);
        deductTO.setmAllStaffsShowingNames(allStaffsShowingNames);
        return deductTO;
    }

    /**
     * 将 StaffData 转换为 DeductStaff
     */
    public DeductStaff transferToDeductStaff(StaffData currentStaff) {
        // Returns null for null input; otherwise copies ids, number, name, number format and
        // account id.
        DeductStaff deductStaff = null;
        if (currentStaff == null) {
            Logger2.i(TAG, "{method = transferToDeductStaff,currentStaff = null，直接返回}");
            return deductStaff;
        } else {
            deductStaff = new DeductStaff();
            deductStaff.setPositionId(currentStaff.getPositionId());
            deductStaff.setStaffId(currentStaff.getStaffId());
            deductStaff.setOrgId(currentStaff.getOrgId());
            deductStaff.setPoiId(currentStaff.getPoiId());
            deductStaff.setStaffNum(currentStaff.getStaffNum());
            deductStaff.setStaffName(currentStaff.getStaffName());
            deductStaff.setStaffNumFormat(currentStaff.getStaffNumFormat());
            deductStaff.setAccountId(currentStaff.getAccountId());
            // Showing name is the name alone when the number format is empty, otherwise name, a
            // space, then the format; e.g. name "A" with format "012" gives "A 012".
            String displayName = StringUtils2.isEmpty(currentStaff.getStaffNumFormat()) ?
                    currentStaff.getStaffName() : currentStaff.getStaffName() + " " + currentStaff.getStaffNumFormat();
            deductStaff.setStaffShowingName(displayName);
        }

        return deductStaff;
    }

    /**
     * 将 DeductStaff 转换为 StaffData
     */
    public StaffData transferToStaffData(DeductStaff deductStaff) {
        // Reverse of transferToDeductStaff, returning null for null input.
        StaffData currentStaff = null;
        if (deductStaff == null) {
            Logger2.i(TAG, "{method = transferToStaffData, deductStaff = null，直接返回}");
            return currentStaff;
        }

        // Only org, poi, staff id, number, name, position and number format are copied; account id
        // and showing name are not passed to the builder.
        StaffData.Builder
                builder = new StaffData.Builder();
        builder.orgId(deductStaff.getOrgId());
        builder.poiId(deductStaff.getPoiId());
        builder.staffId(deductStaff.getStaffId());
        builder.staffNo(deductStaff.getStaffNum());
        builder.staffName(deductStaff.getStaffName());
        builder.positionId((int) deductStaff.getPositionId());
        builder.formattedStaffNo(deductStaff.getStaffNumFormat());
        // The StaffData comes from the builder, so any field not set above keeps the builder's
        // default value.
        currentStaff = builder.build();

        return currentStaff;
    }

}
