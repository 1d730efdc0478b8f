/*
 * Runs the waiter's table operations as RxJava chains that mix dialogs with calls on
 * TableModelImpl.INSTANCE: cancel, merge, transfer, picking a target for moving dishes, entering
 * comments and lock checks. Each chain starts with a lock check that emits true to go on or
 * completes empty to stop. It then shows confirm or picker dialogs wrapped in Observable.create,
 * and only then sends the request. A merge or transfer is first sent without force. If the result
 * lists removed goods, price changes or discounts that no longer apply, the user confirms them and
 * the same request is sent again with force. One shared LoadingDialog field is shown before each
 * request and closed on the notifications of that request's stream.
 */
package com.sankuai.ng.mobile.table.operationtable;

import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.ReservationDetailTO;
import com.sankuai.ng.business.table.common.bean.TableResult;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.commission.CommissionConfig;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;
import com.sankuai.ng.config.sdk.staff.Staff;
import com.sankuai.ng.mobile.table.TableCommentText;
import com.sankuai.ng.mobile.table.TableRefresher;
import com.sankuai.ng.mobile.table.TableUtil;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.table.model.ChangeDiscountInArea;
import com.sankuai.sjst.rms.ls.table.model.ChangeGoods;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌台界面操作功能处理类
 */
public class TableOperationProcessor {
    private static final String TAG = "TableOperationProcessor";
    // 菜品/优惠变化确认后重新发起的操作类型
    private static final int TYPE_TRANSFER = 1;
    private static final int TYPE_MERGE = 2;

    /**
     * Eager singleton; because every caller shares this instance, they also share the
     * loadingDialog field below.
     */
    private static final TableOperationProcessor INSTANCE = new TableOperationProcessor();
    /**
     * Created lazily by showLoading on the activity that is on top at that moment, and set back to
     * null by dismissLoading, so each new loading phase binds to the current top activity.
     */
    private LoadingDialog loadingDialog;

    public static TableOperationProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * @param table 待撤台的桌台对象
     * @return 成功或者失败
     */
    public Observable<Boolean> cancelTable(final TableTO table) {
        // The steps run in order: a lock check that emits true or ends empty, a confirm dialog
        // that emits true or false, passIfTrue dropping false, and then the cancel request with
        // loading shown. A refusal at the lock dialog or the confirm dialog ends the stream
        // without an item.
        return checkOperationPermissionWithLock(table.getName(), table.getLockOperatorId(), table.getLockOperatorName(), "撤台")
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull Boolean aBoolean) throws Exception {
                        return showCancelConfirm(aBoolean);
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull Boolean aBoolean) throws Exception {
                        return passIfTrue(aBoolean);
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull Boolean aBoolean) throws Exception {
                        return cancelTableWithLoading(table, aBoolean);
                    }
                })
                .observeOn(Schedulers.mainThread())
                .doOnEach(new Consumer<Notification<Boolean>>() {
                    @Override
                    public void accept(Notification<Boolean> booleanNotification) throws Exception {
                        Logger2.info(TAG, "{method = cancelTable, doOnEach -- > booleanNotification = }" + booleanNotification);
                        // doOnEach fires for next, error and complete alike, so the loading dialog
                        // opened by cancelTableWithLoading closes whatever the outcome; the null
                        // check inside dismissLoading makes the repeated calls harmless.
                        dismissLoading();
                    }
                });
    }

    /**
     * The incoming flag is not read; the dialog emits true for its confirm button and false for
     * its cancel button, then completes.
     */
    final ObservableSource<Boolean> showCancelConfirm(Boolean aBoolean) throws Exception {
        return showConfirmDialog("", ResourceUtils.getString(R.string.nw_table_cancel_table), ResourceUtils.getString(R.string.table_common_confirm), ResourceUtils.getString(R.string.table_common_cancel));
    }

    /**
     * Turns false into an empty stream, so the later flatMap steps run only after a true.
     */
    static ObservableSource<Boolean> passIfTrue(Boolean aBoolean) throws Exception {
        return aBoolean.booleanValue() ? Observable.just(aBoolean) : Observable.<Boolean>empty();
    }

    /**
     * showLoading runs when flatMap calls this method, which is before the request is subscribed,
     * so the loading dialog appears as soon as the user confirms.
     */
    final Observable<Boolean> cancelTableWithLoading(TableTO table, Boolean aBoolean) throws Exception {
        showLoading("加载中");
        return TableModelImpl.INSTANCE.cancelTable(table);
    }

    /**
     * The steps are: lock check on the source table, candidate query, picker, lock check on the
     * chosen table, an unforced merge, and, for a result that is not a success, the
     * confirm-and-force path in executeTableAction. The emitted TableTO is the one carried in the
     * TableResult, not the picked table itself.
     */
    public Observable<TableTO> mergeTable(final TableTO table, final TableSelectEnum tse) {
        return checkOperationPermissionWithLock(table.getName(), table.getLockOperatorId(), table.getLockOperatorName(), "并台")
                .flatMap(new Function<Boolean, ObservableSource<List<TableTO>>>() {
                    @Override
                    public ObservableSource<List<TableTO>> apply(@NonNull Boolean aBoolean) throws Exception {
                        return loadMergeCandidates(tse, table, aBoolean);
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<List<TableTO>, ObservableSource<TableTO>>() {
                    @Override
                    public ObservableSource<TableTO> apply(@NonNull List<TableTO> filterTables) throws Exception {
                        return resolveCandidates(filterTables);
                    }

                    public ObservableSource<TableTO> resolveCandidates(List<TableTO> filterTables) throws Exception {
                        Observable<TableTO> tableTOY;
                        // An empty candidate list ends the chain with an ApiException whose
                        // message says no table can be merged. Otherwise the picker emits each
                        // selected table, and cancelling the picker completes the stream without
                        // an item.
                        if (CollectionUtils2.isEmpty(filterTables)) {
                            final ApiException exception = ApiException.builder();
                            exception.errorMsg("暂无可并桌台");
                            tableTOY = Observable.error(exception);
                        } else {
                            tableTOY = selectTable(table.getName(), tse, filterTables);
                        }
                        return tableTOY;
                    }
                })
                .flatMap(new Function<TableTO, ObservableSource<TableTO>>() {
                    @Override
                    public ObservableSource<TableTO> apply(@NonNull TableTO tableTO) throws Exception {
                        // The chosen table gets its own lock check, with action "被并台", since the
                        // merge changes it as well; a refusal drops it and nothing is merged.
                        return confirmBeingMerged(tableTO);
                    }
                })
                .flatMap(new Function<TableTO, ObservableSource<Pair>>() {
                    @Override
                    public ObservableSource<Pair> apply(@NonNull TableTO tableTO) throws Exception {
                        // The result is paired with the chosen table because handleMergeResult
                        // needs the destination again for a forced retry.
                        return mergeWithConfirm(table, tableTO);
                    }
                })
                .flatMap(new Function<Pair, ObservableSource<TableTO>>() {
                    @Override
                    public ObservableSource<TableTO> apply(@NonNull Pair resultPair) throws Exception {
                        return handleMergeResult(table, resultPair);
                    }
                })
                .observeOn(Schedulers.mainThread());
    }

    /**
     * Shows loading before the query and closes it on the query's first notification of any kind,
     * so the dialog is gone before the picker opens. The lock-check flag is not read here.
     */
    private ObservableSource<List<TableTO>> loadMergeCandidates(TableSelectEnum tse, TableTO table, Boolean aBoolean) throws Exception {
        showLoading("加载中");
        return TableModelImpl.INSTANCE.queryWaiterOperationTables(tse,
                table.getTableBaseId(), String.valueOf(table.getTableBaseId())).doOnEach(new Consumer<Notification<List<TableTO>>>() {
            @Override
            public void accept(Notification<List<TableTO>> listNotification) throws Exception {
                dismissLoading();
            }
        });
    }

    /**
     * Emits tableTO when its lock check allows the merge and completes empty when the check
     * refuses.
     */
    private ObservableSource<TableTO> confirmBeingMerged(final TableTO tableTO) throws Exception {
        return checkOperationPermissionWithLock(tableTO.getName(), tableTO.getLockOperatorId(), tableTO.getLockOperatorName(), "被并台")
                .flatMap(aBoolean -> passTableIfTrue(tableTO, aBoolean));
    }

    /**
     * Like passIfTrue, but forwards the table instead of the flag.
     */
    static ObservableSource<TableTO> passTableIfTrue(TableTO tableTO, Boolean aBoolean) throws Exception {
        return aBoolean.booleanValue() ? Observable.just(tableTO) : Observable.<TableTO>empty();
    }

    /**
     * mergeTableRequest opens the "并台中" loading dialog as soon as it is called, and doOnEach
     * closes it on the response. zipWith pairs the single TableResult with destTable: a result R
     * and table T become Pair(R, T), with first holding R and second holding T, as
     * handleMergeResult reads them.
     */
    private Observable<Pair> mergeWithConfirm(final TableTO sourceTable, final TableTO destTable) throws Exception {
        return mergeTableRequest(sourceTable, destTable, false)
                .doOnEach(new Consumer<Notification<TableResult>>() {
                    @Override
                    public void accept(Notification<TableResult> tableResultNotification) throws Exception {
                        dismissLoading();
                    }
                }).zipWith(Observable.just(destTable), (tableResult, tableTO) -> new Pair(tableResult, tableTO));
    }

    /**
     * On success the table from the result is emitted. Otherwise the removed goods, changed goods
     * and discounts from the result go to executeTableAction, which asks the user and resends the
     * merge with force. The trailing doOnEach closes the loading dialog the forced request opened,
     * also when the user cancels and the stream completes empty.
     */
    private Observable<TableTO> handleMergeResult(TableTO table, Pair resultPair) throws Exception {
        return ((TableResult) resultPair.first).isSuccess()
                ? Observable.just(((TableResult) resultPair.first).getTableTO())
                : executeTableAction(TYPE_MERGE, table, (TableTO) resultPair.second, "并台",
                ((TableResult) resultPair.first).getRemoveGoodList(), ((TableResult) resultPair.first).getChangeGoodsList(),
                ((TableResult) resultPair.first).getChangeDiscountInAreas())
                .doOnEach(new Consumer<Notification<TableTO>>() {
                    @Override
                    public void accept(Notification<TableTO> tableTOY) throws Exception {
                        dismissLoading();
                    }
                });
    }

    /**
     * 转台功能
     *
     * @param table 原始桌台
     * @param tse   选择的类型
     * @return 转台结果中的桌台
     */
    public Observable<TableTO> transferTable(final TableTO table, final TableSelectEnum tse) {
        // Same shape as mergeTable, with two differences: the chosen table gets no lock check, and
        // a free table that has bookings first shows the reservation conflict dialog.
        return checkOperationPermissionWithLock(table.getName(), table.getLockOperatorId(), table.getLockOperatorName(), "转台")
                .flatMap(new Function<Boolean, ObservableSource<List<TableTO>>>() {
                    @Override
                    public ObservableSource<List<TableTO>> apply(@NonNull Boolean aBoolean) throws Exception {
                        return loadTransferCandidates(tse, table, aBoolean);
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<List<TableTO>, ObservableSource<TableTO>>() {
                    @Override
                    public ObservableSource<TableTO> apply(@NonNull List<TableTO> filterTables) throws Exception {
                        return resolveCandidates(filterTables);
                    }

                    public ObservableSource<TableTO> resolveCandidates(List<TableTO> filterTables) throws Exception {
                        Observable<TableTO> tableTOY;
                        // For a transfer, an empty candidate list means there is no free table,
                        // and the error message says so.
                        if (CollectionUtils2.isEmpty(filterTables)) {
                            final ApiException exception = ApiException.builder();
                            exception.errorMsg("暂无空桌台");
                            tableTOY = Observable.error(exception);
                        } else {
                            tableTOY = selectTable(table.getName(), tse, filterTables);
                        }
                        return tableTOY;
                    }
                })
                .flatMap(new Function<TableTO, ObservableSource<TableTO>>() {
                    @Override
                    public ObservableSource<TableTO> apply(@NonNull TableTO tableTO) throws Exception {
                        // checkDisabledTable passes the table straight through when it has no
                        // booking or is not free; otherwise it passes the table only after the
                        // user confirms.
                        return checkDisabledTable(tableTO);
                    }
                })
                .flatMap(new Function<TableTO, ObservableSource<Pair>>() {
                    @Override
                    public ObservableSource<Pair> apply(@NonNull TableTO tableTO) throws Exception {
                        // The first transfer is always sent unforced; force is used only in the
                        // retry inside executeTableAction.
                        return transferWithConfirm(table, tableTO);
                    }
                })
                .flatMap(new Function<Pair, ObservableSource<TableTO>>() {
                    @Override
                    public ObservableSource<TableTO> apply(@NonNull Pair resultPair) throws Exception {
                        return handleTransferResult(table, resultPair);
                    }
                })
                .observeOn(Schedulers.mainThread());
    }

    /**
     * Same as loadMergeCandidates; both call queryWaiterOperationTables with the passed
     * TableSelectEnum, so only tse separates the two candidate sets.
     */
    private ObservableSource<List<TableTO>> loadTransferCandidates(TableSelectEnum tse, TableTO table, Boolean aBoolean) throws Exception {
        showLoading("加载中");
        return TableModelImpl.INSTANCE.queryWaiterOperationTables(tse,
                table.getTableBaseId(), String.valueOf(table.getTableBaseId())).doOnEach(new Consumer<Notification<List<TableTO>>>() {
            @Override
            public void accept(Notification<List<TableTO>> listNotification) throws Exception {
                dismissLoading();
            }
        });
    }

    /**
     * checkIsPreOrderedFreeTable emits one boolean, which confirmReservationIfNeeded uses to
     * decide whether the booking dialog is needed.
     */
    private Observable<TableTO> checkDisabledTable(final TableTO tableTO) throws Exception {
        return checkIsPreOrderedFreeTable(tableTO).flatMap(aBoolean -> confirmReservationIfNeeded(tableTO, aBoolean));
    }

    // 预订过的空闲桌台需先确认预订冲突
    final ObservableSource<TableTO> confirmReservationIfNeeded(final TableTO tableTO, Boolean aBoolean) throws Exception {
        // On true, queryReservationDetail emits one list, map turns it into the confirm dialog's
        // Observable, and concat subscribes to that inner Observable. The dialog emits true only
        // from its confirm button and completes on dismiss, so closing it any other way completes
        // without an item and no transfer is sent. An empty or failed reservation query makes
        // showOpenTableConfirm emit true, so the transfer goes ahead.
        return aBoolean.booleanValue()
                ? Observable.concat(queryReservationDetail(tableTO.getBookOrderIds()).map(this::showOpenTableConfirm))
                .map(confirmed -> returnTable(tableTO, confirmed))
                : Observable.just(tableTO);
    }

    /**
     * Only a confirmed true reaches this point, and the table passes through unchanged.
     */
    static TableTO returnTable(TableTO tableTO, Boolean aBoolean) throws Exception {
        return tableTO;
    }

    /**
     * Same pairing as mergeWithConfirm, but with the transfer request and its "转台中" loading text.
     */
    private Observable<Pair> transferWithConfirm(final TableTO sourceTable, final TableTO destTable) throws Exception {
        return transferTableRequest(sourceTable, destTable, false)
                .doOnEach(new Consumer<Notification<TableResult>>() {
                    @Override
                    public void accept(Notification<TableResult> tableResultNotification) throws Exception {
                        dismissLoading();
                    }
                }).zipWith(Observable.just(destTable), (tableResult, tableTO) -> new Pair(tableResult, tableTO));
    }

    /**
     * Same as handleMergeResult, but with TYPE_TRANSFER, so a forced retry calls
     * transferTableRequest.
     */
    private Observable<TableTO> handleTransferResult(TableTO table, Pair resultPair) throws Exception {
        return ((TableResult) resultPair.first).isSuccess()
                ? Observable.just(((TableResult) resultPair.first).getTableTO())
                : executeTableAction(TYPE_TRANSFER, table, (TableTO) resultPair.second, "转台",
                ((TableResult) resultPair.first).getRemoveGoodList(), ((TableResult) resultPair.first).getChangeGoodsList(),
                ((TableResult) resultPair.first).getChangeDiscountInAreas())
                .doOnEach(new Consumer<Notification<TableTO>>() {
                    @Override
                    public void accept(Notification<TableTO> tableTOY) throws Exception {
                        dismissLoading();
                    }
                });
    }

    private Observable<TableTO> executeTableAction(final int type, final TableTO sourceTable, final TableTO destTable, String actionName,
            List<String> removeGoods, List<ChangeGoods> changeGoods, final List<ChangeDiscountInArea> discounts) {
        // Two dialogs run in turn: goods changes, then the discounts lost on destTable. Cancelling
        // either completes empty, and each filter also drops false, so the forced request is sent
        // only after both are accepted. If a list is empty its dialog is skipped with an immediate
        // true. The final filter and map drop a null result and turn the TableResult into its
        // TableTO.
        return confirmGoodsChange(actionName, removeGoods, changeGoods)
                .subscribeOn(Schedulers.mainThread())
                .filter(TableOperationProcessor::isGoodsChangeConfirmed)
                .flatMap(aBoolean -> confirmDiscountChange(destTable, discounts, aBoolean))
                .filter(TableOperationProcessor::isDiscountChangeConfirmed)
                .flatMap(aBoolean -> retryTableAction(type, sourceTable, destTable, aBoolean))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .filter(TableOperationProcessor::isResultPresent)
                .map(TableOperationProcessor::extractTable);
    }

    /**
     * confirmGoodsChange emits only true or nothing, so this filter only passes true values along.
     */
    private static boolean isGoodsChangeConfirmed(Boolean aBoolean) throws Exception {
        return aBoolean;
    }

    /**
     * The goods flag is not read; the filter before this step has already passed only true.
     */
    private ObservableSource<Boolean> confirmDiscountChange(TableTO tableTO, List<ChangeDiscountInArea> discounts, Boolean aBoolean) throws Exception {
        return showDiscountChangeDialog(tableTO, discounts);
    }

    /**
     * Drops the false that showDiscountChangeDialog emits when there is no top activity or no
     * table, which ends the action without resending.
     */
    private static boolean isDiscountChangeConfirmed(Boolean aBoolean) throws Exception {
        return aBoolean;
    }

    // 用户确认变化后强制重新发起转台/并台
    private ObservableSource<TableResult> retryTableAction(int type, TableTO sourceTable, TableTO destTable, Boolean aBoolean) throws Exception {
        Observable<TableResult> observable;
        switch (type) {
            // Both request methods open their loading dialog when called here; handleMergeResult
            // and handleTransferResult close it afterwards.
            case TYPE_TRANSFER:
                observable = transferTableRequest(sourceTable, destTable, true);
                break;
            case TYPE_MERGE:
                observable = mergeTableRequest(sourceTable, destTable, true);
                break;
            default:
                observable = Observable.just(null);
                break;
        }
        return observable;
    }

    /**
     * Guards extractTable, so only a non-null result reaches the map step.
     */
    private static boolean isResultPresent(TableResult tableResult) throws Exception {
        return tableResult != null;
    }

    private static TableTO extractTable(TableResult tableResult) throws Exception {
        return tableResult == null ? null : tableResult.getTableTO();
    }

    private Observable<Boolean> confirmGoodsChange(final String actionName, final List<String> removeGoods, final List<ChangeGoods> changeGoods) {
        // When both lists are empty, no dialog is shown and true is emitted at once. Otherwise a
        // scrollable dialog lists each change.
        return CollectionUtils2.isEmpty(removeGoods) && CollectionUtils2.isEmpty(changeGoods)
                ? Observable.just(Boolean.valueOf(true))
                : Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
                dialog.setTitle(actionName + "后将导致以下菜品变化，是否继续");
                dialog.setTitleCenter(false);
                dialog.setMessage(buildGoodsChangeMessage(removeGoods, changeGoods));
                dialog.setContentTextColor(R.color.NcAssistOrange);
                dialog.setContentScrollable(true);
                dialog.setCancelText(R.string.na_dialog_cancel);
                dialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        // Cancel completes without emitting, so the filter in executeTableAction
                        // never sees a false from this dialog.
                        emitter.onComplete();
                    }
                });
                dialog.setConfirmText(R.string.nw_confirm_use);
                dialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                });
                dialog.show();
            }
        }).subscribeOn(Schedulers.mainThread()).observeOn(Schedulers.mainThread());
    }

    private Observable<Boolean> showDiscountChangeDialog(final TableTO tableTO, final List<ChangeDiscountInArea> discounts) {
        // There are three cases: no discounts emits true at once; a top activity together with a
        // non-null table shows the dialog; otherwise false is emitted, and executeTableAction
        // filters it out, so the action is not resent.
        return CollectionUtils2.isEmpty(discounts) ? Observable.just(Boolean.valueOf(true))
                : ActivityUtils.getTopActivity() != null && tableTO != null ? Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
                dialog.setTitle((String) null);
                StringBuilder builder = new StringBuilder();
                // Joins the discount infos with "、" between items and none after the last one. For
                // A, B and C the loop gives "A、B、C"; a single item gives just that item.
                for (int i = 0; i < discounts.size(); i++) {
                    builder.append(discounts.get(i).discountInfo);
                    if (i != discounts.size() - 1) {
                        builder.append("、");
                    }
                }
                dialog.setMessage(tableTO.getName() + "不参与" + builder.toString()
                        + "，并台或转台后将无法使用以上促销活动，已使用的促销也将失效，确定要转台或并台吗？");
                dialog.setCancelText(R.string.na_dialog_cancel);
                dialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        emitter.onComplete();
                    }
                });
                dialog.setConfirmText(R.string.nw_confirm_use);
                dialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                });
                dialog.show();
            }
        }) : Observable.just(Boolean.valueOf(false));
    }

    /**
     * The parameter order differs: this method takes confirm before cancel, while
     * displayConfirmDialog takes cancel before confirm. Keep the order right when calling either
     * one.
     */
    private Observable<Boolean> showConfirmDialog(final String title, final String content, final String confirmText, final String cancelText) {
        return Observable.create(emitter -> displayConfirmDialog(title, content, cancelText, confirmText, emitter));
    }

    /**
     * Unlike the goods and discount dialogs, cancel here emits false before completing, so the
     * caller has to filter, as cancelTable does with passIfTrue.
     */
    private void displayConfirmDialog(String title, String content, String cancelText, String confirmText,
            final ObservableEmitter<Boolean> emitter) throws Exception {
        CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setButtonMode(1);
        dialog.setCancelText(cancelText);
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                emitter.onNext(false);
                emitter.onComplete();
            }
        });
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
        dialog.show();
    }

    /**
     * Shortcut that passes the table's name and lock fields to checkOperationPermissionWithLock.
     */
    public Observable<Boolean> checkOperationPermission(TableTO table, String action) {
        return checkOperationPermissionWithLock(table.getName(), table.getLockOperatorId(), table.getLockOperatorName(), action);
    }

    public Observable<Boolean> checkIsPreOrderedFreeTable(final TableTO table) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The result is true only when the table has at least one booking order id and its
                // status equals TableShowStatus.FREE. A free table with one booking id gives true;
                // an occupied table with bookings gives false. Exactly one value is emitted, then
                // the stream completes.
                List<String> bookOrderIds = table.getBookOrderIds();
                int status = table.getStatus().getStatus();
                boolean result;
                if (!CollectionUtils2.isEmpty(bookOrderIds)
                        && TableShowStatus.FREE.getStatus() == status) {
                    result = true;
                } else {
                    result = false;
                }
                Logger2.info(TAG, "{method = checkIsPreOrderedFreeTable} res: " + Boolean.valueOf(result).toString());
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    public Observable<List<ReservationDetailTO>> queryReservationDetail(final List<String> bookOrderIds) {
        return Observable.create(new ObservableOnSubscribe<List<ReservationDetailTO>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<ReservationDetailTO>> emitter) throws Exception {
                Logger2.info(TAG, "{method = queryReservationDetail} calling `TableModelImpl.INSTANCE.queryReservationDetail()`");
                // This LoadingDialog is local and separate from the shared field, so showLoading
                // and dismissLoading never touch it.
                final LoadingDialog dialog = new LoadingDialog(ActivityUtils.getTopActivity());
                dialog.setMessage("加载中");
                dialog.show();
                // A null id list is replaced by an empty list before the model is queried.
                TableModelImpl.INSTANCE.queryReservationDetail(bookOrderIds != null ? bookOrderIds : new ArrayList<>())
                        .observeOn(Schedulers.mainThread())
                        .subscribe(new ApiObserver<List<ReservationDetailTO>>() {
                            @Override
                            public void onNext(List<ReservationDetailTO> list) {
                                Logger2.info(TAG, "{method = queryReservationDetail} queryReservationDetail = " + list.size());
                                dialog.dismiss();
                                emitter.onNext(list);
                                emitter.onComplete();
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onApiError(ApiException exception) {
                                Logger2.error(TAG, "{method = queryReservationDetail} ex = " + exception.getErrorMsg());
                                dialog.dismiss();
                                // A failure reported through onFailure is logged and turned into
                                // an empty list instead of an error. The caller then treats it
                                // like "no reservation info" and continues.
                                emitter.onNext(new ArrayList<>());
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    public Observable<Boolean> showOpenTableConfirm(@Nullable final List<ReservationDetailTO> reservations) {
        Logger2.debug(TAG, "展示桌台开台弹窗的二次确认");
        Observable<Boolean> observable;
        // A non-empty list shows the dialog. A null or empty list shows a toast and emits true, so
        // the caller goes on without asking.
        if (reservations != null && reservations.size() != 0) {
            observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                    // The title uses only the first reservation's meal segment, even when there
                    // are several reservations.
                    String title = ResourceUtils.getString(R.string.nw_table_open_confirm_title,
                            reservations.get(0).getMealSegment());
                    StringBuilder builder = new StringBuilder();
                    for (ReservationDetailTO reservation : reservations) {
                        if (reservation != null) {
                            builder.append(reservation.getWaiterConflictDescription());
                            builder.append("\n");
                        }
                    }
                    // The loop already ends each description with "\n", so this extra "\n" leaves
                    // one blank line before the banquet warning.
                    builder.append("\n").append(ResourceUtils.getString(R.string.nw_table_banquet_warning));
                    String content = builder.toString();
                    CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
                    dialog.setButtonMode(1);
                    dialog.setTitle(title);
                    dialog.setMessage(content);
                    dialog.setConfirmText(R.string.nw_table_open_confirm);
                    dialog.setConfirmListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            // Only the confirm button emits. Completion comes from the dismiss
                            // listener, so closing the dialog without confirming yields an empty
                            // stream.
                            emitter.onNext(true);
                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            emitter.onComplete();
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            ToastUtils.showToast("获取桌台的预订信息为空");
            observable = Observable.just(Boolean.valueOf(true));
        }
        return observable;
    }

    public Observable<String> inputComment(final String comment) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                TableCommentText.showCommentDialog(comment, null, (dialog, text) -> {
                    // The text is emitted right away; the listener set below delays completion
                    // until the dialog has actually closed.
                    emitter.onNext(text);
                    if (dialog != null) {
                        // 弹窗关闭后再结束
                        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                emitter.onComplete();
                            }
                        });
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    public SpannableString buildTitleContentText(String title, String content) {
        // The whole string is title + content. The title range gets bold and the title colour; the
        // rest gets normal style and the content colour. For title "T1:" and content "ab", the
        // spans cover [0,3) and [3,5). StyleSpan 1 and 0 are Typeface.BOLD and NORMAL, and flag 17
        // is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        SpannableString string = new SpannableString(title + content);
        string.setSpan(new StyleSpan(1), 0, title.length(), 17);
        string.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcTitleColor)),
                0, title.length(), 17);
        string.setSpan(new StyleSpan(0), title.length(), string.length(), 17);
        string.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcContentTextColor)),
                title.length(), string.length(), 17);
        return string;
    }

    public static String buildGoodsChangeMessage(List<String> removeGoods, List<ChangeGoods> changeGoods) {
        // Writes one line per entry, removed goods first and then price changes, and every line
        // ends with "\n"; two empty lists give "". For removed "Tea" and a changed "Rice" the
        // result is "Tea将从购物车移除\n" followed by "Rice将从￥…调整为￥…\n", with both prices formatted by
        // MoneyUtils.format.
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtils2.isEmpty(removeGoods)) {
            for (String goodsName : removeGoods) {
                builder.append(goodsName + "将从购物车移除\n");
            }
        }
        if (!CollectionUtils2.isEmpty(changeGoods)) {
            for (ChangeGoods goods : changeGoods) {
                builder.append(goods.goodsName + "将从￥" + MoneyUtils.format(goods.price)
                        + "调整为￥" + MoneyUtils.format(goods.newPrice) + "\n");
            }
        }
        return builder.toString();
    }

    private Observable<TableTO> selectTable(final String tableName, final TableSelectEnum tse, final List<TableTO> tables) {
        // Subscribing and unsubscribing both happen on the main thread, because the picker
        // fragment is shown there. showNow needs the top activity to be an AppCompatActivity, or
        // the cast throws.
        return Observable.create(new ObservableOnSubscribe<TableTO>() {
            @Override
            public void subscribe(final ObservableEmitter<TableTO> emitter) throws Exception {
                WaiterSelectTableFragment fragment = WaiterSelectTableFragment.newInstance(tse, tableName);
                fragment.setTables(tables);
                fragment.setListener(new WaiterSelectTableFragment.TableSelectListener() {
                    @Override
                    public void onTableSelected(TableTO tableTO) {
                        // Each selection is emitted without completing the stream; only onCancel
                        // completes it.
                        emitter.onNext(tableTO);
                    }

                    @Override
                    public void onDismissed() {
                        emitter.onComplete();
                    }
                });
                fragment.showNow(((AppCompatActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(),
                        "WaiterSelectTableFragment");
            }
        }).subscribeOn(Schedulers.mainThread()).unsubscribeOn(Schedulers.mainThread())
                .observeOn(Schedulers.mainThread());
    }

    private Observable<TableResult> mergeTableRequest(TableTO sourceTable, TableTO destTable, boolean force) {
        // showLoading runs when this method is called, not when the returned Observable is
        // subscribed.
        showLoading("并台中");
        return TableModelImpl.INSTANCE.mergeTables(sourceTable, destTable, force, 0, true);
    }

    private Observable<TableResult> transferTableRequest(TableTO sourceTable, TableTO destTable, boolean force) {
        // Same timing as mergeTableRequest: the loading text changes or appears at call time.
        showLoading("转台中");
        return TableModelImpl.INSTANCE.transferTable(sourceTable, destTable, force);
    }

    public Observable<Boolean> checkOperationPermissionWithLock(final String tableName, final long lockOperatorId,
            final String lockOperatorName, final String action) {
        // With a null tableName, the method logs and completes empty without any lock dialog.
        // Otherwise lockTableOption decides: allowed emits true and then completes, refused
        // completes empty. Callers must treat an empty stream as a refusal.
        Observable<Boolean> observable;
        if (tableName == null) {
            Logger2.error(TAG, "{method = checkOperationPermissionWithLock, 桌台名字为空}");
            observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    emitter.onComplete();
                }
            });
        } else {
            observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                    Logger2.info(TAG, "{method = checkOperationPermissionWithLock.subscribe} calling `lockTableOption()`");
                    lockTableOption(lockOperatorId, lockOperatorName, tableName, action, new LockCallback() {
                        @Override
                        public void onResult(boolean allowed) {
                            Logger2.info(TAG, "{method = checkOperationPermissionWithLock.subscribe.callback} res: "
                                    + Boolean.valueOf(allowed).toString());
                            if (allowed) {
                                emitter.onNext(true);
                            }
                            emitter.onComplete();
                        }
                    });
                }
            });
        }
        return observable;
    }

    public Observable<Boolean> checkPermissionOnlyWithLock(final String tableName, final long lockOperatorId,
            final String lockOperatorName, final String action) {
        // Same contract as checkOperationPermissionWithLock, but it goes through
        // lockTableOptionForPermission, which asks only for PERMISSION_OPT and allows every other
        // lock type.
        Observable<Boolean> observable;
        if (tableName == null) {
            Logger2.error(TAG, "{method = checkOperationPermissionWithLock, 桌台名字为空}");
            observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    emitter.onComplete();
                }
            });
        } else {
            observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                    Logger2.info(TAG, "{method = checkOperationPermissionWithLock.subscribe} calling `lockTableOption()`");
                    lockTableOptionForPermission(lockOperatorId, lockOperatorName, tableName, action, new LockCallback() {
                        @Override
                        public void onResult(boolean allowed) {
                            Logger2.info(TAG, "{method = checkOperationPermissionWithLock.subscribe.callback} res: "
                                    + Boolean.valueOf(allowed).toString());
                            if (allowed) {
                                emitter.onNext(true);
                            }
                            emitter.onComplete();
                        }
                    });
                }
            });
        }
        return observable;
    }

    public Observable<TableTO> selectTransferDishTable(final TableTO table) {
        // Refreshes tables and queries the TRANSFER_DISH candidates, then opens the picker
        // directly, without the empty-list check that merge and transfer make. The query is
        // subscribed on Schedulers.io(), and selectTable moves the picker onto the main thread.
        TableRefresher.refresh();
        return TableModelImpl.INSTANCE.queryWaiterOperationTables(TableSelectEnum.TRANSFER_DISH, table.getTableBaseId(),
                String.valueOf(table.getTableBaseId())).flatMap(tables -> selectTransferDishTarget(table, tables))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    private ObservableSource<TableTO> selectTransferDishTarget(TableTO table, List<TableTO> tables) throws Exception {
        return selectTable(table.getName(), TableSelectEnum.TRANSFER_DISH, tables);
    }

    private void lockTableOption(long lockOperatorId, String lockOperatorName, String tableName, String action,
            final LockCallback callback) {
        // Without a callback no result can be reported, so the method only logs and returns.
        if (callback == null) {
            Logger2.error(TAG, "{method = lockTableOption, callback = null}");
            return;
        }
        // When the lock has a positive operator id but no name, the staff name is looked up from
        // config. For id 12 with an empty name, staff 12's name is used if found, otherwise "其他人".
        // An id of 0 or less leaves the name as passed.
        if (lockOperatorId > 0L && StringUtils2.isEmpty(lockOperatorName)) {
            lockOperatorName = getStaffName(lockOperatorId);
            if (StringUtils2.isEmpty(lockOperatorName)) {
                lockOperatorName = "其他人";
            }
        }
        TableUtil.LockOptType type = TableUtil.lockOptType(lockOperatorId);
        // OPT allows at once with no dialog; each other type reports its result only when a dialog
        // button is pressed.
        if (type == TableUtil.LockOptType.OPT) {
            callback.onResult(true);
            return;
        }
        // These are separate ifs, but type holds one value, so at most one branch shows a dialog.
        if (type == TableUtil.LockOptType.ADMIN_OPT) {
            CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
            dialog.setMessage(tableName + "已被" + lockOperatorName + "锁台，是否继续操作？");
            dialog.setCancelText("取消");
            dialog.setConfirmText("继续" + action);
            dialog.setButtonMode(1);
            dialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    callback.onResult(false);
                }
            });
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    callback.onResult(true);
                }
            });
            dialog.show();
        }
        if (type == TableUtil.LockOptType.PERMISSION_OPT) {
            showPermissionLockDialog(lockOperatorName, tableName, action, callback);
        }
        // The NOT_OPT dialog has only the acknowledge button, so this lock type can only refuse.
        if (type == TableUtil.LockOptType.NOT_OPT) {
            CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
            dialog.setMessage(tableName + "已被" + lockOperatorName
                    + "锁台，无法操作。若需继续操作，请联系" + lockOperatorName + "或管理员解锁桌台。");
            dialog.setButtonMode(2);
            dialog.setCancelText("我知道了");
            dialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    callback.onResult(false);
                }
            });
            dialog.show();
        }
    }

    private void lockTableOptionForPermission(long lockOperatorId, String lockOperatorName, String tableName, String action,
            final LockCallback callback) {
        if (callback == null) {
            Logger2.error(TAG, "{method = lockTableOption, callback = null}");
            return;
        }
        if (lockOperatorId > 0L && StringUtils2.isEmpty(lockOperatorName)) {
            lockOperatorName = getStaffName(lockOperatorId);
            if (StringUtils2.isEmpty(lockOperatorName)) {
                lockOperatorName = "其他人";
            }
        }
        // Only PERMISSION_OPT leads to a dialog; OPT and every other type, including ADMIN_OPT and
        // NOT_OPT, report allowed straight away.
        TableUtil.LockOptType type = TableUtil.lockOptType(lockOperatorId);
        if (type == TableUtil.LockOptType.OPT) {
            callback.onResult(true);
        } else if (type == TableUtil.LockOptType.PERMISSION_OPT) {
            showPermissionLockDialog(lockOperatorName, tableName, action, callback);
        } else {
            callback.onResult(true);
        }
    }

    // 有权限解锁时询问是否解锁，其他操作只提示需先解锁
    private void showPermissionLockDialog(String lockOperatorName, String tableName, String action, final LockCallback callback) {
        // Only when action equals the unlock string can the user go on; any other action gets a
        // single button that refuses.
        CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
        if (StringUtils2.equals(action, ResourceUtils.getString(R.string.nw_table_unlock))) {
            dialog.setMessage(tableName + "已被" + lockOperatorName + "锁台，是否继续解锁？");
            dialog.setCancelText("取消");
            dialog.setConfirmText("继续");
            dialog.setButtonMode(1);
            dialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    callback.onResult(false);
                }
            });
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    callback.onResult(true);
                }
            });
        } else {
            dialog.setMessage(tableName + "已被" + lockOperatorName + "锁台，解锁后才能查看/操作桌台");
            dialog.setButtonMode(2);
            dialog.setCancelText("我知道了");
            dialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    callback.onResult(false);
                }
            });
        }
        dialog.show();
    }

    private String getStaffName(long staffId) {
        // Returns "" when there is no config service, no commission config or no staff with that
        // id; lockTableOption then falls back to "其他人".
        IConfigService service = ServiceLocator.getService(IConfigService.class);
        if (service == null || service.getCommissionConfig() == null) {
            return "";
        }
        List<Staff> staffs = new ArrayList<>();
        CommissionConfig config = service.getCommissionConfig();
        if (config != null) {
            // The staff list is copied into a new list before conversion, then searched one by one
            // for a matching id.
            staffs = toStaffList(new ArrayList<>(config.getStaffs()));
        }
        if (!CollectionUtils2.isEmpty(staffs)) {
            for (Staff staff : staffs) {
                if (staff.getId() == staffId) {
                    return staff.getName();
                }
            }
        }
        return "";
    }

    private List<Staff> toStaffList(List<CommissionStaff> commissionStaffs) {
        // Each boxed field is unboxed, so every CommissionStaff needs a non-null staffId, status,
        // type, gender, accountId and job type.
        List<Staff> staffs = new ArrayList<>();
        for (CommissionStaff commissionStaff : commissionStaffs) {
            staffs.add(new Staff.Builder()
                    .id(commissionStaff.staffId.longValue())
                    .name(commissionStaff.name)
                    .status(commissionStaff.status.intValue())
                    .type(commissionStaff.type.intValue())
                    .gender(commissionStaff.gender.intValue())
                    .accountId(commissionStaff.accountId.longValue())
                    .jobType(commissionStaff.getJobType().intValue())
                    .code(commissionStaff.code)
                    .build());
        }
        return staffs;
    }

    private void showLoading(String text) {
        // If a dialog is already showing, it is reused and only its text changes, so nested
        // loading phases share one dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ActivityUtils.getTopActivity());
        }
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    private void dismissLoading() {
        // Setting the field to null after dismiss makes repeated calls harmless and makes the next
        // showLoading build a dialog on the current top activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Called with true to allow and false to refuse; the permission methods turn true into an
     * emitted item and false into an empty completion.
     */
    private interface LockCallback {
        void onResult(boolean allowed);
    }
}
