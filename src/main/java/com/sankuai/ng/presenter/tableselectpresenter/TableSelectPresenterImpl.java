/*
 * Drives the table-selection screen. Each operation (transfer, merge, create union, edit union,
 * edit banquet, load banquet areas, refresh areas) follows the same path: it shows the view's
 * loading state, calls the shared tableModel, observes the reactive result on the main thread,
 * then dismisses loading and sends either the result or the ApiException message back to the view.
 * Creating a union, editing a union and querying service fees also report cost time and outcome to
 * MonitorManager, measured from a start time taken before the request. The only state kept across
 * calls is the disposable of the latest banquet-area request, so a newer request cancels one still
 * running. Plain area refreshes go to TableAndAreaInfoSubscriber and TableInfoSubscriber, which
 * call back into this presenter's view.
 */
package com.sankuai.ng.presenter.tableselectpresenter;

import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.bean.OrderMainInfo;
import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.business.stock.common.interfaces.BulkEditDialog;
import com.sankuai.ng.business.stock.common.interfaces.BulkEditDialogAdapter;
import com.sankuai.ng.business.stock.common.interfaces.DialogParams;
import com.sankuai.ng.business.stock.common.interfaces.IStockModule;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogAdapter;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableResult;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.business.table.common.emum.TableTypeEnum;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commontools.BusinessIdUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.TableDisplaySizeType;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.bean.UnionServiceFeeTO;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.order.to.UnionTableResult;
import com.sankuai.sjst.rms.ls.order.to.UpdateBanquetUnionTableResult;
import com.sankuai.sjst.rms.ls.table.model.ChangeGoods;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The view from getView() is used through its view methods and is also cast to
 * TableSelectContract.TableSelectPresenter to reach setAreas, so the attached view must implement
 * that type.
 */
public class TableSelectPresenterImpl extends BasePresenter<TableSelectContract.TableSelectPresenter> implements TableSelectContract.TableSelectView {


    /**
     * Also used as the tag by both area subscribers, so log lines from all three classes share one
     * tag.
     */
    private static final String TAG = "SelectTablePresenterImpl";
    /**
     * Server error code that transfer, merge and union creation replace with a fixed text saying
     * the order's abnormal refund blocks the operation; every other code shows the server's own
     * message.
     */
    private final static Integer REFUND_ORDER_ERROR_CODE = 1505;

    /**
     * Subscription of the latest showSelectedTableIds request. It is set in onSubscribe and
     * disposed when a newer call starts, so only the most recent banquet-area response reaches the
     * view.
     */
    private Disposable reserveTablesDisposable;

    /**
     * Source of every table operation here. It is protected and not final, so a subclass can
     * assign another TableDataSource in place of the shared TableModelImpl instance.
     */
    protected TableDataSource tableModel = TableModelImpl.INSTANCE;


    @Override
    public void showTableTransfer(final TableTO sourceTable, final TableTO targetTable, final boolean force) {
        getView().showLoading();
        // observeOn moves onNext and onFailure to the main thread, so both callbacks can touch the
        // view directly.
        tableModel.transferTable(sourceTable, targetTable, force)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<TableResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(TableResult tableResult) {
                        handleResult(tableResult);
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        Logger2.error(TAG, "{method = transferTable} ex=" + ex.toString());
                        // Code 1505 gets a fixed transfer-specific message. Loading is dismissed
                        // only after the error is shown, which is the reverse of the merge flow's
                        // order.
                        if (ex.getErrorCode() == REFUND_ORDER_ERROR_CODE) {
                            getView().handleError("退单异常的订单不允许转台");
                        } else {
                            getView().handleError(ex.getErrorMsg());
                        }
                        getView().dismissLoading();
                    }

                    // With force set, the result counts as final even when isSuccess is false: the
                    // returned table is selected and the list is searched with a success text.
                    // Otherwise the view's swap prompt opens with the removed-goods and
                    // removed-discount tips, passing 1 as the last argument.
                    public void handleResult(TableResult tableResult) {
                        getView().dismissLoading();
                        // The target table's name labels the discount tip, because the promotion
                        // list describes goods that lose promotions on the table they move to.
                        if (force || tableResult.isSuccess()) {
                            getView().selectTable(tableResult.getTableTO());
                            getView().searchTables("转台成功");
                            Logger2.info(TAG, "{method = transferTable, tableTO:}" + tableResult.getTableTO());
                        } else {
                            getView().swapTables(buildRemoveGoodsTips(tableResult), buildRemoveDiscountTips(tableResult, targetTable), sourceTable, targetTable, 1);
                        }
                    }
                });
    }

    @Override
    public void showTableMerge(final TableTO sourceTable, final TableTO targetTable, final boolean force, int mergeType, boolean forceMerge) {
        getView().showLoading();
        // The force and forceMerge flags and mergeType go to the model unchanged. Only force is
        // checked again locally, when deciding how to treat the result.
        tableModel.mergeTables(sourceTable, targetTable, force, mergeType, forceMerge)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<TableResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(TableResult tableResult) {
                        handleResult(tableResult);
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        Logger2.error(TAG, "{method = mergeTable} ex=" + ex.toString());
                        getView().dismissLoading();
                        // Same 1505 mapping as transfer, but with the merge wording.
                        if (ex.getErrorCode() == REFUND_ORDER_ERROR_CODE) {
                            getView().handleError("退单异常的订单不允许并台");
                        } else {
                            getView().handleError(ex.getErrorMsg());
                        }

                    }

                    public void handleResult(TableResult tableResult) {
                        getView().dismissLoading();
                        // The same force-or-success rule as transfer: force bypasses the isSuccess
                        // check and selects the returned table at once.
                        if (force || tableResult.isSuccess()) {
                            getView().selectTable(tableResult.getTableTO());
                            getView().searchTables("并台成功");
                            // Unlike the transfer log, this calls toString on the returned table,
                            // so a null table here throws instead of logging "null".
                            Logger2.info(TAG, "{method = mergeTable} tableTO:" + tableResult.getTableTO().toString());
                        } else {
                            // The same swap prompt as transfer, but with 0 as the last argument
                            // where transfer passes 1.
                            getView().swapTables(buildRemoveGoodsTips(tableResult), buildRemoveDiscountTips(tableResult, targetTable), sourceTable, targetTable, 0);
                        }
                    }
                });
    }

    /**
     * 返回因转台，并台产生不支持改价/优惠的菜品提示
     */
    private String buildRemoveDiscountTips(TableResult tableResult, TableTO tableTO) {
        // Builds the target table's name plus "不参与促销", followed by up to three item names joined
        // by "、" and closed by "，". For items [A, B] it gives name + "不参与促销A、B，". For five items
        // the loop returns at i == 3 with name + "不参与促销A、B、C、...，". A null or empty list gives an
        // empty string, without the table name.
        String removeDiscountDialogTips = "";
        List<String> removeDiscountList = tableResult.getRemoveDiscountList();
        if (removeDiscountList != null && removeDiscountList.size() != 0) {
            removeDiscountDialogTips += (tableTO.getName()) + "不参与促销";
            for (int i = 0; i < removeDiscountList.size(); i++) {
                // Reached only when there are four or more items. The third item already ended
                // with "、", so the ellipsis follows straight after it.
                if (i == 3) {
                    // 只显示前三个
                    return removeDiscountDialogTips + "...，";
                }
                removeDiscountDialogTips += removeDiscountList.get(i);
                // Only the last item, when three or fewer are shown, gets the closing "，". Earlier
                // items get the "、" separator.
                if (i == removeDiscountList.size() - 1) {
                    removeDiscountDialogTips += "，";
                } else {
                    removeDiscountDialogTips += "、";
                }
            }
        }
        return removeDiscountDialogTips;
    }

    /**
     * 构建移除菜品提示
     */
    private String buildRemoveGoodsTips(TableResult tableResult) {
        // Adds one "将从购物车移除" line per removed good, then one "price from X to Y" line per changed
        // good, with both prices formatted by MoneyUtils. Either list may be null and is then
        // skipped. With neither, the result is an empty string.
        String removeGoodsDialogTips = "";
        if (tableResult.getRemoveGoodList() != null) {
            // 被移除的菜品名称
            for (String s : tableResult.getRemoveGoodList()) {
                String ss = s + "将从购物车移除\n";
                removeGoodsDialogTips = removeGoodsDialogTips + ss;
            }
        }
        if (tableResult.getChangeGoodsList() != null) {
            // 原价——新价
            for (ChangeGoods changeGoods : tableResult.getChangeGoodsList()) {
                String ss = changeGoods.getGoodsName() + "售卖价将从" + MoneyUtils.formatPrice(Long.valueOf(changeGoods.getPrice())) + "调整为"
                        + MoneyUtils.formatPrice(Long.valueOf(changeGoods.getNewPrice())) + "\n";
                removeGoodsDialogTips += ss;
            }
        }
        // Caps the tip length: text longer than 150 characters is cut to its first 149 and given
        // "...", so a 200-character tip becomes 152 characters. Text of exactly 150 characters is
        // kept whole.
        if (removeGoodsDialogTips.length() > 150) {
            removeGoodsDialogTips = removeGoodsDialogTips.substring(0, 149) + "...";
        }
        return removeGoodsDialogTips;
    }

    @Override
    public void showTableCombination(List<TableTO> tablesInUnion, List<TableTO> originalTables, boolean serviceFeeChanged) {
        // The start time and business id are captured once per call, so the success and failure
        // reports share one id and both measure cost from before the request.
        final long startTime = TimeManager.getInstance().currentTimeMillis();
        final String businessId = UUID.randomUUID().toString();

        // A null union list returns before showLoading, so the view never enters the loading state
        // for it.
        if (tablesInUnion == null) {
            Logger2.info(TAG, "{method = queryServiceFee} 参数非法，直接返回。tablesInUnion: " + tablesInUnion);
            return;
        }

        getView().showLoading();
        java.util.List<Long> tableBaseIdList = new java.util.ArrayList<>();
        List<TableTO> newTables = new ArrayList<>();
        // With original tables given, only union tables missing from that list (by TableTO equals)
        // are sent for fee calculation. For example, originals [T1] and union [T1, T2] send only
        // [T2]. Without originals, every union table is sent.
        if (originalTables != null) {
            for (TableTO tableTO : tablesInUnion) {
                tableBaseIdList.add(tableTO.getTableBaseId());
                if (!originalTables.contains(tableTO)) {
                    // 需要计算服务费的桌台信息
                    newTables.add(tableTO);
                }
            }
        } else {
            newTables.addAll(tablesInUnion);
        }
        // serviceFeeChanged is passed to the model as is. The fee result is not checked here, only
        // logged and handed to the view.
        tableModel.getTablesUsingServiceFee(newTables, serviceFeeChanged).observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<UnionServiceFeeTO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UnionServiceFeeTO unionServiceFeeTO) {
                        handleServiceFee(unionServiceFeeTO);
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        getView().dismissLoading();
                        // Failure shows one fixed message asking to reopen the table, whatever the
                        // server said. The server text goes only to the log and the monitor
                        // report.
                        getView().handleError("服务费查询失败，请重新开台");
                        Logger2.error(TAG, "{method = queryServiceFee} 查询服务费失败，ex=" + ex.getErrorMsg());
                        long endTime = TimeManager.getInstance().currentTimeMillis();
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("GET_TABLES_SERVICE_FEE")
                                .withBusinessId(businessId)
                                .withCostTime(endTime - startTime)
                                .withOrderType(1)
                                .withErrMsg(ex.getErrorMsg())
                                .withResult(ex.getErrorCode())
                                .withDesc("获取桌台服务费")
                                .build();
                        // Failure reports carry the error code as the result. The success report
                        // below sets no result and leaves the error message empty.
                        MonitorManager.getInstance().report(orderMainInfo);
                    }

                    public void handleServiceFee(UnionServiceFeeTO unionServiceFeeTO) {
                        getView().dismissLoading();
                        Logger2.info(TAG, "{method = queryServiceFee} success,unionServiceFeeTO = " + unionServiceFeeTO);
                        // Loading is dismissed before the fee is applied, so the view is out of
                        // its loading state when applyUnionServiceFee runs.
                        getView().applyUnionServiceFee(unionServiceFeeTO);
                        long endTime = TimeManager.getInstance().currentTimeMillis();
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("GET_TABLES_SERVICE_FEE")
                                .withBusinessId(businessId)
                                .withCostTime(endTime - startTime)
                                .withOrderType(1)
                                .withErrMsg("")
                                .withDesc("获取桌台服务费")
                                .build();
                        MonitorManager.getInstance().report(orderMainInfo);
                    }
                });
    }

    @Override
    public void showCheckoutDialog(final List<TableTO> tables, final int customerCount,
            final long vipCardId, List<DeductStaff> deductUserList, String openTableRemark,
            DepositInfo depositInfo, int tableCount, int deductUserSwitch) {
        // tables must not be null, because its base ids are collected before any request is made.
        // Only ids, not whole TableTO objects, go to unionTables.
        getView().showLoading();

        final long startTime = TimeManager.getInstance().currentTimeMillis();
        // Built once and captured by both callbacks, so the success and failure reports carry the
        // exact inputs of this request as monitoring context.
        final HashMap<String, Object> context = new HashMap<>();
        context.put("tables", tables);
        context.put("customerCount", customerCount);
        context.put("vipCardId", vipCardId);
        context.put("staffs", deductUserList);
        context.put("openTableRemarks", openTableRemark);
        context.put("depositChargeData", depositInfo);

        List<Long> tableIdList = new java.util.ArrayList<>();
        for (TableTO tableTO : tables) {
            tableIdList.add(tableTO.getTableBaseId());
        }

        tableModel.unionTables(tableIdList, customerCount, vipCardId, deductUserList, openTableRemark,
                depositInfo, tableCount, deductUserSwitch)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<UnionTableResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UnionTableResult unionTableResult) {
                        handleResult(unionTableResult);
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        getView().dismissLoading();
                        Logger2.error(TAG, "{method = createUnionTable} ex=" + ex.getErrorMsg());
                        // Code 1505 gets the fixed union-specific message. The monitor report
                        // below is sent for every failure, whatever its code.
                        if (ex.getErrorCode() == REFUND_ORDER_ERROR_CODE) {
                            getView().handleError("退单异常的订单不允许联台");
                        } else {
                            getView().handleError(ex.getErrorMsg());
                        }

                        long endTime = TimeManager.getInstance().currentTimeMillis();
                        HashMap<String, Object> extra = new HashMap<>();
                        extra.put("table_type", TableTypeEnum.UNION.getId());
                        // Each report gets a fresh id from BusinessIdUtils, unlike the service-fee
                        // flow, which reuses one id per call. The table_type extra tags the report
                        // with the union table type.
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("UNION_TABLES")
                                .withBusinessId(BusinessIdUtils.createBusinessId())
                                .withCostTime(endTime - startTime)
                                .withOrderType(1)
                                .withDesc("创建联台失败：" + ex.getErrorMsg())
                                .withErrMsg(ex.getErrorMsg())
                                .withResult(ex.getErrorCode())
                                .withContext(context)
                                .withDesc("创建联台")
                                .setExtra(extra)
                                .build();
                        MonitorManager.getInstance().report(orderMainInfo);
                    }

                    public void handleResult(UnionTableResult unionTableResult) {
                        getView().dismissLoading();
                        // An unsuccessful result is not treated as an error. It names the table
                        // whose prices differ from the others and asks the view to confirm.
                        if (!unionTableResult.success) {
                            String tips = "";
                            // 展示数据不一致的提示
                            for (TableTO tableTO : tables) {
                                // Ids are compared as strings, so the match does not depend on the
                                // numeric type of either id: base id 12 and discrepant id 12 both
                                // become "12". If no table matches, confirmTable still runs with
                                // an empty tip.
                                if ((tableTO.getTableBaseId() + "").equals(unionTableResult.getDiscrepantTableId() + "")) {
                                    String tableName = tableTO.getName() + "";
                                    tips = tableName + "与其他桌台的菜价不相同";
                                    break;
                                }
                            }
                            getView().confirmTable(tips);
                        } else {
                            Logger2.info(TAG, "{method = createUnionTable} success");
                            getView().searchTables("创建联台成功");
                        }
                        // Both branches send the same report, with an empty error message and the
                        // union-created description, whether or not the result succeeded.
                        long endTime = TimeManager.getInstance().currentTimeMillis();
                        HashMap<String, Object> extra = new HashMap<>();
                        extra.put("table_type", TableTypeEnum.UNION.getId());
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("UNION_TABLES")
                                .withBusinessId(BusinessIdUtils.createBusinessId())
                                .withCostTime(endTime - startTime)
                                .withOrderType(1)
                                .withErrMsg("")
                                .withDesc("创建联台成功")
                                .withContext(context)
                                .setExtra(extra)
                                .build();
                        MonitorManager.getInstance().report(orderMainInfo);
                    }
                });
    }

    /**
     * 编辑联台信息
     */
    @Override
    public void showSettlement(int version, String unionOrderId, List<TableTO> tables, long vipCardId,
            List<DeductStaff> rewardStaffInfo, int customerCount, String openTableRemark) {
        // Sends the order version, union order id and the tables' base ids, with the staff,
        // customer count and remark, to updateUnion. tables must not be null, for the same reason
        // as in showCheckoutDialog.
        getView().showLoading();

        final long startTime = TimeManager.getInstance().currentTimeMillis();
        final HashMap<String, Object> context = new HashMap<>();
        context.put("orderVersion", version);
        context.put("unionOrderId", unionOrderId);
        context.put("tableList", tables);
        context.put("vipCardId", vipCardId);
        context.put("staffs", rewardStaffInfo);
        context.put("customerCount", customerCount);
        context.put("openTableRemarks", openTableRemark);

        List<Long> tableIdList = new java.util.ArrayList<>();
        for (TableTO tableTO : tables) {
            tableIdList.add(tableTO.getTableBaseId());
        }

        tableModel.updateUnion(version, unionOrderId, tableIdList, vipCardId, rewardStaffInfo,
                customerCount, openTableRemark)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<UnionTableResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UnionTableResult unionTableResult) {
                        handleResult(unionTableResult);
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        Logger2.error(TAG, "{method = editUnionTable} ex=" + ex.getErrorMsg());
                        getView().dismissLoading();
                        // Failure sends the server message through searchTables rather than
                        // handleError, and there is no special case for code 1505 here.
                        getView().searchTables(ex.getErrorMsg());

                        long endTime = TimeManager.getInstance().currentTimeMillis();
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("EDIT_UNION")
                                .withBusinessId(BusinessIdUtils.createBusinessId())
                                .withCostTime(endTime - startTime)
                                .withOrderType(1)
                                .withErrMsg(ex.getErrorMsg())
                                .withResult(ex.getErrorCode())
                                .withContext(context)
                                .withDesc("编辑联台")
                                .build();
                        MonitorManager.getInstance().report(orderMainInfo);
                    }

                    public void handleResult(UnionTableResult unionTableResult) {
                        getView().dismissLoading();
                        // The same price-mismatch handling as union creation: the first table
                        // whose id string matches the discrepant id names the tip, and an empty
                        // tip is used if none match.
                        if (!unionTableResult.success) {
                            String tips = "";
                            // 展示数据不一致的提示
                            for (TableTO tableTO : tables) {
                                if ((tableTO.getTableBaseId() + "").equals(unionTableResult.getDiscrepantTableId() + "")) {
                                    String tableName = tableTO.getName() + "";
                                    tips = tableName + "与其他桌台的菜价不相同";
                                    break;
                                }
                            }
                            getView().confirmTable(tips);
                        } else {
                            Logger2.info(TAG, "{method = editUnionTable} success");
                            getView().searchTables("编辑联台成功");
                        }

                        // One report for both branches, without the table_type extra that union
                        // creation adds.
                        long endTime = TimeManager.getInstance().currentTimeMillis();
                        OrderMainInfo orderMainInfo = OrderMainInfo.OrderMainInfoBuilder.anOrderMainInfo()
                                .withAction("EDIT_UNION")
                                .withBusinessId(BusinessIdUtils.createBusinessId())
                                .withCostTime(endTime - startTime)
                                .withOrderType(1)
                                .withErrMsg("")
                                .withDesc("编辑联台")
                                .withContext(context)
                                .build();
                        MonitorManager.getInstance().report(orderMainInfo);
                    }
                });
    }

    @Override
    public void showTableSelection(boolean editBanquet, List<TableTO> originalBanquetTables, List<TableTO> newSelectedTables) {
        // If either list is empty, the method logs and returns without calling the view, so any
        // earlier message stays on screen.
        if (CollectionUtils2.isEmpty(originalBanquetTables) || CollectionUtils2.isEmpty(newSelectedTables)) {
            Logger2.error(TAG, "{method = checkBanquetTips, 参数非法，直接返回。 originalTables = }" + originalBanquetTables + ", allSelectedTables = " + newSelectedTables);
            return;
        }
        // When not editing a banquet, the message is cleared with an empty string, and no names
        // are computed.
        if (!editBanquet) {
            getView().showMessage("");
            return;
        }

        List<String> tipTableNames = new ArrayList<>();
        // Collects the names of selected tables that are not in the original banquet, using
        // TableTO equals. Originals [T1] and selection [T1, T2, T3] give "T2、T3". If every
        // selected table is original, the joined message is empty.
        for (TableTO table : newSelectedTables) {
            // 避免重复添加原有宴会
            if (!originalBanquetTables.contains(table)) {
                tipTableNames.add(table.getName());
            }
        }

        getView().showMessage(StringUtils2.join("、", tipTableNames));
    }

    @Override
    public void showSelectedTableIds(final long clickTime, List<Integer> areaIds) {
        Logger2.info(TAG, "{method = loadReserveTables, bookingTime = }" + clickTime + ", areaIds = " + areaIds);

        // A request still in flight is disposed first, so a slow earlier response cannot overwrite
        // the areas for a newer click.
        if (reserveTablesDisposable != null && !reserveTablesDisposable.isDisposed()) {
            Logger2.info(TAG, "{method = loadReserveTables, 取消请求}");
            reserveTablesDisposable.dispose();
        }

        getView().showLoading();

        // clickTime and areaIds go to getBanquetAreas as is. The response replaces the view's
        // areas and then triggers loadTables.
        tableModel.getBanquetAreas(clickTime, areaIds).observeOn(Schedulers.mainThread()).subscribe(new ApiObserver<List<AreaVO>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored as soon as the subscription starts, before any result, which is what lets
                // the next call cancel this one.
                reserveTablesDisposable = disposable;
            }

            @Override
            public void onNext(List<AreaVO> areaVOS) {
                handleAreas(areaVOS);
            }

            @Override
            public void onFailure(ApiException ex) {
                getView().dismissLoading();
                Logger2.error(TAG, "{method = loadReserveTables} ex = " + ex.getErrorMsg());
                getView().handleError(ex.getErrorMsg());
            }

            public void handleAreas(List<AreaVO> areaVOS) {
                getView().dismissLoading();

                Logger2.info(TAG, "{method = loadReserveTables} areaVOS = " + areaVOS.toString());

                // 去掉 id 为 -2、-3、-4 的特殊区域
                Iterator<AreaVO> iterator = areaVOS.iterator();
                while (iterator.hasNext()) {
                    final AreaVO areaVO = iterator.next();
                    if (areaVO.getId() == -2 || areaVO.getId() == -3 || areaVO.getId() == -4) {
                        iterator.remove();
                    }
                }

                ((TableSelectContract.TableSelectPresenter) getView()).setAreas(areaVOS);
                // Runs only after setAreas, so the view already holds the filtered areas when it
                // is told to load tables.
                getView().loadTables();
            }
        });

    }

    @Override
    public void refreshTables() {
        getView().showLoading();
        // The empty area key asks for the tables of all areas. TableAndAreaInfoSubscriber keeps
        // the NORMAL areas and drops the one with id -2 before setAreas.
        tableModel.getTablesOfTheArea("").observeOn(Schedulers.mainThread())
                .subscribe(new TableAndAreaInfoSubscriber(this));
    }

    @Override
    public void clearSelection() {
        getView().showLoading();
        // The same query as refreshTables, but handled by TableInfoSubscriber, which keeps the
        // area with id -2.
        tableModel.getTablesOfTheArea("").observeOn(Schedulers.mainThread())
                .subscribe(new TableInfoSubscriber(this));
    }

    @Override
    public void showTables(List<TableTO> result) {
    }

    @Override
    public void refreshView() {
        getView().showLoading();
        // Uses getAdjustTablesOfTheArea with no manual-record filter, so every returned area
        // reaches setAreas unchanged.
        tableModel.getAdjustTablesOfTheArea("")
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<List<AreaVO>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<AreaVO> areaVOS) {
                        handleAdjustAreas(areaVOS);
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        Logger2.error(TAG, "{method = loadTableInfo} ex= " + ex.getErrorMsg());
                        getView().dismissLoading();
                        getView().handleError(ex.getErrorMsg());
                    }

                    // The area count is logged before loading is dismissed. An area with a null
                    // table list would make addAll throw here.
                    public void handleAdjustAreas(List<AreaVO> areaVOS) {
                        Logger2.info(TAG, "{method = loadTableInfo} areaVOS = " + areaVOS.size());
                        getView().dismissLoading();
                        List<TableTO> allTables = new ArrayList<>();
                        for (AreaVO areaVO : areaVOS) {
                            allTables.addAll(areaVO.getTableTOList());
                        }

                        ((TableSelectContract.TableSelectPresenter) getView()).setAreas(areaVOS);
                    }
                });

    }


    @Override
    public void showOpenTableState(boolean isBanquet, boolean selectionMode, List<TableTO> tablesInUnion, int orderVersion, String unionOrderId, int banquetSize) {
        getView().showLoading();
        // An empty or null list dismisses loading and returns, with only a log entry.
        if (CollectionUtils2.isEmpty(tablesInUnion)) {
            Logger2.error(TAG, "{method = editBanquet,参数为空，allBanquetTables = }" + tablesInUnion);
            getView().dismissLoading();
            return;
        }


        List<Long> tableBaseIdList = new java.util.ArrayList<>();
        // Null entries are skipped, so only real tables contribute base ids to
        // updateBanquetTables.
        for (TableTO tableTO : tablesInUnion) {
            if (tableTO != null) {
                tableBaseIdList.add(tableTO.getTableBaseId());
            }
        }

        tableModel.updateBanquetTables(unionOrderId, orderVersion, tableBaseIdList, selectionMode, isBanquet, banquetSize)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<UpdateBanquetUnionTableResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UpdateBanquetUnionTableResult updateBanquetUnionTableResult) {
                        getView().dismissLoading();
                        // A null result is only logged. Success and failure each send their own
                        // text through searchTables, and the two checks are exclusive because they
                        // test the same flag.
                        Logger2.info(TAG, "{method = editBanquet --> onNext, updateBanquetUnionTableResult = }" + updateBanquetUnionTableResult);
                        if (updateBanquetUnionTableResult != null) {
                            if (updateBanquetUnionTableResult.success) {
                                Logger2.info(TAG, "{method = editBanquet --> onNext : } success");
                                getView().searchTables("编辑宴会成功");
                            }
                            if (!updateBanquetUnionTableResult.success) {
                                Logger2.info(TAG, "{method = editBanquet --> onNext : } failure");
                                getView().searchTables("编辑宴会失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException ex) {
                        getView().dismissLoading();
                        Logger2.error(TAG, "{method = editBanquet --> onError, ex = }" + ex);

                        // Error 1044 carries a JSON list of goods count check results in its
                        // message. showSellOutDialog parses it into a stock warning dialog; any
                        // other code shows the message directly.
                        if (ex.getErrorCode() == 1044) {
                            Logger2.error(TAG, "{method = editBanquet --> onError, 弹出沽清弹窗}");
                            // selectionMode is forwarded so that confirming the warning can hand
                            // it back to the view.
                            showSellOutDialog(ex.getErrorMsg(), selectionMode);
                        } else {
                            getView().handleError(ex.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 弹出沽清弹窗
     */
    private void showSellOutDialog(String errorMsg, final boolean selectionMode) {
        // An empty message, or one that parses to no results, returns without showing a dialog.
        if (StringUtils2.isEmpty(errorMsg)) {
            return;
        }

        // The unchecked cast relies on JsonUtils returning the list type described by the
        // TypeToken.
        List<GoodsCountCheckResult> dataList = (List<GoodsCountCheckResult>) JsonUtils.fromJson(errorMsg, new TypeToken<List<GoodsCountCheckResult>>() {
        }.getType());
        if (CollectionUtils2.isEmpty(dataList)) {
            Logger2.error(TAG, "{method = showSellOutDialog, json解析为空，dataList = }" + dataList);
            return;
        }
        // The dialog comes from the stock module found through ServiceLocator. Its confirm handler
        // passes control back to the view, and its bulk-edit dismiss handler only logs.
        ServiceLocator.getService(IStockModule.class).createShopStockWarningDialog(new WarningDialogParams.Builder2()
                .checkResults(dataList)
                .extra("c_eco_0a5udh59")
                .listener(new WarningDialogAdapter() {
                    @Override
                    public void onConfirm(WarningDialog dialog) {
                        Logger2.info(TAG, "{method = onClickContinueButton, 继续下单，支持超售，调起编辑宴会接口}");
                        super.onConfirm(dialog);
                        // Runs after the base confirm handling and passes on the selectionMode
                        // captured from the failed banquet edit.
                        getView().setSelectionMode(selectionMode);
                    }
                })
                .params(new DialogParams.Builder2()
                        .footer("c_eco_0a5udh59")
                        .listener(new BulkEditDialogAdapter() {
                            @Override
                            public void onDismiss(BulkEditDialog dialog) {
                                Logger2.info(TAG, "{method = onSaveSuccess, 修改库存成功，关闭修改库存弹窗}");
                                super.onDismiss(dialog);
                            }
                        })
                        .build())
                .build()).show3();
    }

    @Override
    public boolean isTableSelectable(TableTO tableTO) {
        // A table is selectable when it is unlocked (lock operator id 0) or locked by the current
        // operator. Lock id 0 gives true, a lock id equal to the shop's operator id gives true,
        // any other id gives false, and a null table gives false.
        return tableTO != null && (tableTO.getLockOperatorId() == 0
                || (tableTO.getLockOperatorId() != 0 && tableTO.getLockOperatorId() == ShopInfoManager.getInstance().getOperatorId()));
    }

    @Override
    public TableDisplaySizeType getDisplaySizeType() {
        // NORMAL is the default and is replaced only when the config service, business config,
        // table config and display size type are all present. A missing config service returns
        // NORMAL without logging.
        TableDisplaySizeType result = TableDisplaySizeType.NORMAL;
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            BusinessConfig3 businessConfig = configService.getBusiness().getBusinessConfig();
            if (businessConfig != null && businessConfig.getTableConfig() != null && businessConfig.getTableConfig().getDisplaySizeType() != null) {
                result = businessConfig.getTableConfig().getDisplaySizeType();
                Logger2.record(TAG, "{ method = getPatternFromConfig } 获取桌台卡片大小配置成功: " + result);
            } else {
                Logger2.record(TAG, "{ method = getPatternFromConfig } 获取桌台卡片大小配置失败");
            }
        }
        return result;
    }
}
