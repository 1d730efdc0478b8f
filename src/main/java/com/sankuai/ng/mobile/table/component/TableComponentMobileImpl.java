/*
 * Implements the waiter table component service on top of the table repository and the
 * TableOperationProcessor singleton. Every table-based call first resolves a TableTO through
 * findTable, which looks a table up by base id and order tag. queryTable sends merge, transfer and
 * dish-transfer requests to the processor, validateTableToken hands the table's lock details to
 * the processor's permission check, and lockTable builds a WaiterOpenFragment in share mode.
 * applyOrderChange shows a ManualModifyFragment on the current activity and turns its result
 * callback and its dismissal into an Observable stream.
 */
package com.sankuai.ng.mobile.table.component;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.business.table.common.ITableComponentWaiter;
import com.sankuai.ng.business.table.common.ModifyResultCallback;
import com.sankuai.ng.business.table.common.OpenTableCallback;
import com.sankuai.ng.business.table.common.TableOpenResult;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.ModifyResult;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.commonimpl.BaseTableComponent;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.mobile.table.TableDataRepository;
import com.sankuai.ng.mobile.table.open.ManualModifyFragment;
import com.sankuai.ng.mobile.table.open.WaiterOpenFragment;
import com.sankuai.ng.mobile.table.operationtable.TableOperationProcessor;
import com.sankuai.ng.presenter.opentablepresenter.OpenTableStatus;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

/**
 * Registers this class as the ITableComponentWaiter implementation under the key
 * iTableComponentWaiter.
 */
@ServiceInterface(interfaceClass = ITableComponentWaiter.class, key = "iTableComponentWaiter")
public class TableComponentMobileImpl extends BaseTableComponent implements ITableComponentWaiter {

    public static final String TAG = "TableComponentMobileImpl";

    @Override
    public Observable<TableTO> queryTable(long sourceTableBaseId, String sourceOrderTag, TableSelectEnum tableSelectEnum) {
        // A table that cannot be resolved ends the stream with an error before the processor is
        // touched, so subscribers get onError rather than a null value.
        TableTO sourceTable = findTable(sourceTableBaseId, sourceOrderTag);
        if (sourceTable == null) {
            Logger2.error(TAG, "tableOperationProcessor: sourceTable参数为null");
            return Observable.error(new Exception("桌台操作失败"));
        }

        Observable<TableTO> tableToObservable = null;
        // Only MERGE, TRANSFER and TRANSFER_DISH are handled; any other value yields an error
        // Observable with the same message as a missing table.
        switch (tableSelectEnum) {
            case MERGE:
                tableToObservable = TableOperationProcessor.getInstance().mergeTable(sourceTable, tableSelectEnum);
                break;
            case TRANSFER:
                tableToObservable = TableOperationProcessor.getInstance().transferTable(sourceTable, tableSelectEnum);
                break;
            case TRANSFER_DISH:
                // Unlike merge and transfer, the dish-transfer query receives only the source
                // table, not the select enum.
                tableToObservable = TableOperationProcessor.getInstance().selectTransferDishTable(sourceTable);
                break;
            default:
                Logger2.error(TAG, "tableOperationProcessor: tableSelectEnum参数非法");
                tableToObservable = Observable.error(new Exception("桌台操作失败"));
                break;
        }

        return tableToObservable;
    }

    @Override
    public TableOpenResult lockTable(long tableBaseId, String orderTag, OpenTableCallback callback) {
        // The result of findTable is passed to WaiterOpenFragment.newInstance unchanged, including
        // null, and the fragment is always created in SHARE_TABLE mode.
        TableTO tableTO = findTable(tableBaseId, orderTag);
        return WaiterOpenFragment.newInstance(OpenTableStatus.SHARE_TABLE, tableTO, callback);
    }

    @Override
    public Observable<TableTO> updateTableState(TableTO tableTO, boolean allowNotRefresh, long tableBaseId, String orderTag, int orderStatus, String cashier) {
        return Observable.create(new ObservableOnSubscribe<TableTO>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<TableTO> e) throws Exception {
                TableTO tableTO = new TableTO();
                tableTO.setTableBaseId(1L);
                e.onNext(tableTO);
            }
        });
    }

    @Override
    public Observable<ModifyResult> applyOrderChange(Order order) {
        // observeOn moves emissions to the main thread; building and showing the dialog runs on
        // whichever thread subscribes.
        return Observable.create(new ObservableOnSubscribe<ModifyResult>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<ModifyResult> emitter) throws Exception {
                // Each result reported by the dialog becomes an onNext, and only the dialog's
                // dismissal completes the stream, so a subscriber can see several results or none
                // before completion.
                ManualModifyFragment manualModifyFragment = ManualModifyFragment.newInstance(order, new ModifyResultCallback() {
                    @Override
                    public void onModifyResult(ModifyResult modifyResult) {
                        emitter.onNext(modifyResult);
                    }
                });
                manualModifyFragment.addDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        emitter.onComplete();
                    }
                });

                // The dialog is shown only when the current activity is a FragmentActivity;
                // otherwise the fragment is built but never shown, so neither listener fires.
                Activity activity = ActivityUtils.getCurrentActivity();
                FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
                if (fragmentActivity != null) {
                    // showNow commits the fragment synchronously, so it is attached before
                    // subscribe returns.
                    manualModifyFragment.showNow(fragmentActivity.getSupportFragmentManager(), "ManualModifyFragment");
                }
            }
        }).observeOn(Schedulers.mainThread());
    }

    @Override
    public String normalizeName(String s) {
        return null;
    }

    @Override
    public ArrayList<TableComboTO> listComboTables() {
        // Reads the tables managed by the current staff member from the TableModelImpl singleton.
        return TableModelImpl.INSTANCE.getCurrentStaffManageTables();
    }

    @Override
    public Observable<Boolean> validateTableToken(long sourceTableBaseId, String sourceOrderTag, String token) {
        // A table that cannot be resolved gives a single false emission instead of an error, so
        // callers treat it as a failed check.
        TableTO tableTO = findTable(sourceTableBaseId, sourceOrderTag);

        Logger2.info(TAG, "{method = checkoutLockTable, table = }" + tableTO);
        if (tableTO == null) {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onNext(false);
                    e.onComplete();
                }
            });
        }
        // The permission check gets the table name, the lock holder's id and name, and the
        // caller's token.
        return TableOperationProcessor.getInstance().checkOperationPermissionWithLock(tableTO.getName(), tableTO.getLockOperatorId(), tableTO.getLockOperatorName(), token);
    }

    @Override
    public TableTO findTable(long tableBaseId, String orderTag) {
        // A zero base id or an empty order tag is logged and returns null without a repository
        // read, e.g. findTable(0, tag) is null for any tag.
        if (tableBaseId == 0 || StringUtils2.isEmpty(orderTag)) {
            Logger2.error(TAG, "getTableTO查询tableTO参数无效: tableBaseId= " + tableBaseId + " orderId=" + orderTag);
            return null;
        }

        return TableDataRepository.getTableTO(tableBaseId, orderTag);
    }

    /**
     * 结账后清台：桌台页缓存里这张单的桌台经桌台模型清台（找不到桌台时 cleanTable 答 false）
     */
    @Override
    public Observable<Boolean> clearTable(long tableId, String orderId) {
        return TableModelImpl.INSTANCE.cleanTable(findTable(tableId, orderId));
    }


}
