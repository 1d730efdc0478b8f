/*
 * Runs the waiter pad's table operations as RxJava 1 Observables that the caller subscribes to:
 * merging, transferring, joining, revoking, urging dishes, binding waiters, picking a table and
 * changing the diner count. Most flows have the same shape. An optional table load is filtered,
 * then a dialog or popup feeds a Subscriber made with Observable.create. Next an ActionManager
 * action emits the server result through its callbacks, and labelTransformer toasts success or
 * failure. After a successful merge, transfer or revoke, a doOnNext step updates the matching
 * DishCart in DishMenuCache. The shared instance keeps one loading dialog and one reusable
 * open-table number popup, which release clears.
 */
package com.sankuai.erp.waiter.ng.table;

import android.accounts.AccountsException;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.BindWaiterAction;
import com.sankuai.erp.waiter.ng.action.builder.CancelTableAction;
import com.sankuai.erp.waiter.ng.action.builder.GoodsOperateUpdateAction;
import com.sankuai.erp.waiter.ng.action.builder.MergeTableAction;
import com.sankuai.erp.waiter.ng.action.builder.OpenTableAction2;
import com.sankuai.erp.waiter.ng.action.builder.TransferTableAction;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.member.activity.login.MemberLoginActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.ng.table.dialog.NgSelectTablePopupWindowFragment;
import com.sankuai.erp.waiter.ng.table.helper.TableOperationLogger;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SchedulerTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.LoadingDialog2;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
import com.sankuai.sjst.rms.ls.table.common.TableType;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 桌台操作Manager
 * 包含并台、转台、拼桌、撤台、催菜、修改就餐人数
 */
public class TableOperationManager {

    /**
     * Redirect slot read by every PatchProxy.isSupport check in this class. When a check reports
     * support, the method returns whatever PatchProxy.accessDispatch produces and skips its own
     * body. Each method's real logic therefore sits after that leading guard, and comments below
     * describe only that logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag passed to LoganLogger when the open-table number popup is shown.
     */
    private static final String TAG = "TableOperationManager";
    /**
     * Process-wide instance assigned in the static block. getInstance hands out this one object,
     * so the loading dialog and number popup fields below are shared by every caller.
     */
    private static TableOperationManager INSTANCE;
    /**
     * Loading dialog shown while a table list loads. It is created lazily from the first caller's
     * context, and dismissLoadingDialog sets it back to null, so the next load builds a fresh
     * dialog on the new caller's context.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Result listener installed on the open-table number popup. It is replaced on every
     * showNumberInputDialog call and cleared by release.
     */
    @Nullable
    private NumberInputCallback numberInputListener;
    /**
     * Number popup reused across showNumberInputDialog calls, so its view can outlive one call and
     * receive the digits replayed after a member login. It is null before first use and after
     * release.
     */
    @Nullable
    private WaiterNumberInputPopupWindowFragment numberInputFragment;

    static {
        // Static initialisation is guarded too: if the check succeeds, the dispatch runs and
        // INSTANCE is not assigned in this block.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bb873b9540bece3076bcf8fd3e20c686",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bb873b9540bece3076bcf8fd3e20c686",
                    new Class[0], void.class);
        } else {
            INSTANCE = new TableOperationManager();
        }
    }

    /**
     * Besides the patch guard the constructor does nothing; all state lives in the lazily filled
     * fields.
     */
    public TableOperationManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e53c860b79d8162bb7b06d8905abd9ee",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e53c860b79d8162bb7b06d8905abd9ee",
                    new Class[0], void.class);
            return;
        }
    }

    /**
     * Returns the instance built in the static block, so callers share its dialog and popup state.
     */
    public static TableOperationManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "452dba3cdd6180cb6d4f5131e5c2c3b7",
                4611686018427387904L, new Class[0], TableOperationManager.class)) {
            return (TableOperationManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "452dba3cdd6180cb6d4f5131e5c2c3b7", new Class[0], TableOperationManager.class);
        }
        return INSTANCE;
    }

    //=========================
    // 并台
    //=========================

    /**
     * 启动并台流程
     */
    public Observable<TableComboTO> mergeTable(FragmentActivity activity, TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, tableInfo}, this, changeQuickRedirect, false,
                "d8b8b8bc17c89e57232e2f17d681f71e", 4611686018427387904L,
                new Class[]{FragmentActivity.class, TableInfo.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, tableInfo}, this, changeQuickRedirect,
                    false, "d8b8b8bc17c89e57232e2f17d681f71e", new Class[]{FragmentActivity.class, TableInfo.class},
                    Observable.class);
        }
        // The merge flow raises the loading dialog first; onTablesLoaded or onTablesError inside
        // loadTables closes it. Only tables waiting for checkout, waiting for order or in
        // pre-checkout are offered. The source table is removed by filterTransformer, and struck
        // tables and union tables are removed by the next two transformers.
        showLoadingDialog(activity);
        // Each pick in the selector emits a TableComboTO, and flatMap starts mergeIntoTarget for
        // that pick; the selector completes only when it is dismissed. Results come back on the
        // main thread. labelTransformer's success toast sits upstream of mergeDishMenu, so the 并台
        // toast fires before the cart is folded into the target order's cart.
        return loadTables(TableShowStatus.TO_BE_CHECKOUT.getStatus(),
                TableShowStatus.TO_BE_ORDER.getStatus(),
                TableShowStatus.PRE_CHECKOUT.getStatus())
                .compose(filterTransformer(tableInfo.getTableId(), tableInfo.getOrderId()))
                .compose(notStrikeTransformer())
                .compose(notUnionTransformer())
                .flatMap(tables -> selectMergeTarget(activity, tableInfo, (List) tables))
                .flatMap(target -> mergeIntoTarget(tableInfo, (TableComboTO) target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(labelTransformer("并台"))
                .doOnNext(result -> mergeDishMenu(tableInfo, (TableComboTO) result));
    }

    /**
     * 选择并台的目标桌台
     */
    public final Observable selectMergeTarget(FragmentActivity activity, TableInfo tableInfo, List tables) {
        if (PatchProxy.isSupport(new Object[]{activity, tableInfo, tables}, this, changeQuickRedirect, false,
                "0609fb45f4ad46231d69faa8cb927ecb", 4611686018427387904L,
                new Class[]{FragmentActivity.class, TableInfo.class, List.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, tableInfo, tables}, this,
                    changeQuickRedirect, false, "0609fb45f4ad46231d69faa8cb927ecb",
                    new Class[]{FragmentActivity.class, TableInfo.class, List.class}, Observable.class);
        }
        // An empty filtered list ends the flow with an ActionException and no selector opens.
        // showErrorToast then shows this message instead of the generic network text.
        if (CollectionUtils2.isEmpty(tables)) {
            return Observable.error(new ActionException("暂无可并的桌台"));
        }
        // The prompt is built from the source table's name, e.g. table A3 gives 将A3合并到哪里？, and the
        // confirm button reads 确认并台.
        return showTableSelector(activity, String.format("将%s合并到哪里？", tableInfo.getTableName()),
                "确认并台", tables);
    }

    /**
     * Bridge for the flatMap in mergeTable. The cast selection goes straight to mergeInto, which
     * defers the server call until subscription.
     */
    public final Observable mergeIntoTarget(TableInfo tableInfo, TableComboTO target) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, target}, this, changeQuickRedirect, false,
                "3a89ca115d9c64f8016f0a5f97d1877e", 4611686018427387904L,
                new Class[]{TableInfo.class, TableComboTO.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo, target}, this, changeQuickRedirect,
                    false, "3a89ca115d9c64f8016f0a5f97d1877e", new Class[]{TableInfo.class, TableComboTO.class},
                    Observable.class);
        }
        // Delegates to mergeInto, so the action runs once per subscription of the returned
        // Observable.
        return mergeInto(tableInfo, target);
    }

    /**
     * 并台成功后把原桌台的点菜缓存合并到目标桌台
     */
    public static final void mergeDishMenu(TableInfo tableInfo, TableComboTO tableComboTO) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, tableComboTO}, null, changeQuickRedirect, true,
                "d12fa41b6328183dcd369055192b5b0d", 4611686018427387904L,
                new Class[]{TableInfo.class, TableComboTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, tableComboTO}, null, changeQuickRedirect, true,
                    "d12fa41b6328183dcd369055192b5b0d", new Class[]{TableInfo.class, TableComboTO.class}, void.class);
            return;
        }
        // A null merge result leaves every cache untouched.
        if (tableComboTO == null) {
            return;
        }
        // The target order's cart is fetched or created so the source items have a place to land.
        // E.g. merging order A into order B takes A's cart and merges its items into B's cart.
        DishCart tableMenu = DishMenuCache.getInstance().getOrCreateMenu(tableComboTO.getOrderId());
        if (tableMenu == null) {
            return;
        }
        // remove takes the source cart out of the cache, so after the merge only the target order
        // holds a cart.
        tableMenu.mergeCart(DishMenuCache.getInstance().remove(tableInfo.getOrderId()));
    }

    //===========================
    // 转台
    //===========================

    /**
     * 启动转台流程
     */
    public Observable<TableComboTO> transferTable(FragmentActivity activity, TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, tableInfo}, this, changeQuickRedirect, false,
                "948b9b12c4af77e6e72b5af1bda2c46a", 4611686018427387904L,
                new Class[]{FragmentActivity.class, TableInfo.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, tableInfo}, this, changeQuickRedirect,
                    false, "948b9b12c4af77e6e72b5af1bda2c46a", new Class[]{FragmentActivity.class, TableInfo.class},
                    Observable.class);
        }
        showLoadingDialog(activity);
        // Transfer offers only FREE tables. Unlike merge, it does not drop struck or union tables;
        // the current table is still excluded by id and order id. The rest mirrors mergeTable:
        // each pick starts a TransferTableAction, results return on the main thread, the 转台 toast
        // fires, and transferDishMenu then re-keys the cart.
        return loadTables(TableShowStatus.FREE.getStatus())
                .compose(filterTransformer(tableInfo.getTableId(), tableInfo.getOrderId()))
                .flatMap(tables -> selectTransferTarget(activity, tableInfo, (List) tables))
                .flatMap(target -> transferIntoTarget(tableInfo, (TableComboTO) target))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(labelTransformer("转台"))
                .doOnNext(result -> transferDishMenu(tableInfo, (TableComboTO) result));
    }

    /**
     * 选择转台的目标桌台
     */
    public final Observable selectTransferTarget(FragmentActivity activity, TableInfo tableInfo, List tables) {
        if (PatchProxy.isSupport(new Object[]{activity, tableInfo, tables}, this, changeQuickRedirect, false,
                "e6e0afe4db02e2ccb1ff8d0849e6af03", 4611686018427387904L,
                new Class[]{FragmentActivity.class, TableInfo.class, List.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, tableInfo, tables}, this,
                    changeQuickRedirect, false, "e6e0afe4db02e2ccb1ff8d0849e6af03",
                    new Class[]{FragmentActivity.class, TableInfo.class, List.class}, Observable.class);
        }
        // When no free table is left, the flow ends with an ActionException whose message
        // showErrorToast shows as written.
        if (CollectionUtils2.isEmpty(tables)) {
            return Observable.error(new ActionException("暂无空桌台"));
        }
        // Prompt uses the source table's name; the confirm button reads 确认转台.
        return showTableSelector(activity, String.format("将%s转到哪里？", tableInfo.getTableName()),
                "确认转台", tables);
    }

    /**
     * Bridge for the flatMap in transferTable that hands the picked table to transferInto.
     */
    public final Observable transferIntoTarget(TableInfo tableInfo, TableComboTO target) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, target}, this, changeQuickRedirect, false,
                "98875b008532e932201b1e311b398492", 4611686018427387904L,
                new Class[]{TableInfo.class, TableComboTO.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo, target}, this, changeQuickRedirect,
                    false, "98875b008532e932201b1e311b398492", new Class[]{TableInfo.class, TableComboTO.class},
                    Observable.class);
        }
        return transferInto(tableInfo, target);
    }

    /**
     * 转台成功后把点菜缓存移到目标桌台的订单下
     */
    public static final void transferDishMenu(TableInfo tableInfo, TableComboTO tableComboTO) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, tableComboTO}, null, changeQuickRedirect, true,
                "0c5c161f3502bfa1323b03f6afddba05", 4611686018427387904L,
                new Class[]{TableInfo.class, TableComboTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, tableComboTO}, null, changeQuickRedirect, true,
                    "0c5c161f3502bfa1323b03f6afddba05", new Class[]{TableInfo.class, TableComboTO.class}, void.class);
            return;
        }
        // The cart is removed from the old order before it is re-keyed. If the old order has no
        // cart, nothing is written.
        DishCart tableMenu = DishMenuCache.getInstance().remove(tableInfo.getOrderId());
        if (tableMenu == null) {
            return;
        }
        // Stores the same DishCart object under the order id returned by the transfer, e.g. the
        // cart of order A ends up keyed by new order B.
        DishMenuCache.getInstance().put(tableComboTO.getOrderId(), tableMenu);
    }

    //===========================
    // 拼桌
    //===========================

    /**
     * 启动拼桌流程
     */
    public Observable<TableComboTO> joinTable(FragmentActivity activity, TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, tableInfo}, this, changeQuickRedirect, false,
                "5eddd753d5a25690f5cfb7a0bcbdeb77", 4611686018427387904L,
                new Class[]{FragmentActivity.class, TableInfo.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, tableInfo}, this, changeQuickRedirect,
                    false, "5eddd753d5a25690f5cfb7a0bcbdeb77", new Class[]{FragmentActivity.class, TableInfo.class},
                    Observable.class);
        }
        // Join first asks for a diner count, using the table name as the popup title. It then
        // opens a new order on the same table with that count. The subscribeOn(mainThread) inside
        // showDiningCountForTable is nearest the source, so it takes effect over the
        // subscribeOn(io) here and the popup is built on the main thread. Success and failure
        // toasts use the label 拼桌.
        return showDiningCountForTable(activity, tableInfo.getTableName(), tableInfo)
                .flatMap(count -> openTableByCount(tableInfo, (Integer) count))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(labelTransformer("拼桌"));
    }

    /**
     * Bridge for the flatMap in joinTable; it unboxes the count emitted by NumberInputCallback.
     */
    public final Observable openTableByCount(TableInfo tableInfo, Integer openTableCount) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, openTableCount}, this, changeQuickRedirect, false,
                "669649a630790e6676921487b3c5b37d", 4611686018427387904L,
                new Class[]{TableInfo.class, Integer.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo, openTableCount}, this,
                    changeQuickRedirect, false, "669649a630790e6676921487b3c5b37d",
                    new Class[]{TableInfo.class, Integer.class}, Observable.class);
        }
        // openTableObservable defers OpenTableAction2 until subscription.
        return openTableObservable(tableInfo, openTableCount.intValue());
    }

    //===========================
    // 撤台
    //===========================

    /**
     * 启动撤台流程
     */
    public Observable<Boolean> revokeTable(TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                "ec571e07d6423a213cfb1ae543256ee9", 4611686018427387904L, new Class[]{TableInfo.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                    "ec571e07d6423a213cfb1ae543256ee9", new Class[]{TableInfo.class}, Observable.class);
        }
        // Revoke first shows a confirm dialog on the main thread. Cancel completes it without
        // emitting, so no server call, toast or cache change follows. Confirm emits true; after
        // observeOn(io) the CancelTableAction starts, and the result returns to the main thread
        // for the 撤台 toast and clearDishMenu.
        return confirmDialogObservable("请确认是否需要撤销此桌台？", "确认", "取消")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(confirmed -> revokeConfirmed(tableInfo, (Boolean) confirmed))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(labelTransformer("撤台"))
                .doOnNext(result -> clearDishMenu(tableInfo, (Boolean) result));
    }

    /**
     * The confirmed flag is not read here, because showConfirmDialog emits nothing but true.
     */
    public final Observable revokeConfirmed(TableInfo tableInfo, Boolean confirmed) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, confirmed}, this, changeQuickRedirect, false,
                "1ca1fe146b81ff5cb4adcf51a407cd45", 4611686018427387904L,
                new Class[]{TableInfo.class, Boolean.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo, confirmed}, this,
                    changeQuickRedirect, false, "1ca1fe146b81ff5cb4adcf51a407cd45",
                    new Class[]{TableInfo.class, Boolean.class}, Observable.class);
        }
        // Each call builds a fresh deferred CancelTableAction for this table.
        return revokeTableObservable(tableInfo);
    }

    /**
     * 撤台成功后清空点菜缓存
     */
    public static final void clearDishMenu(TableInfo tableInfo, Boolean success) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, success}, null, changeQuickRedirect, true,
                "a941838c1c6bd7ce6c7d6dff0a9b6927", 4611686018427387904L,
                new Class[]{TableInfo.class, Boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, success}, null, changeQuickRedirect, true,
                    "a941838c1c6bd7ce6c7d6dff0a9b6927", new Class[]{TableInfo.class, Boolean.class}, void.class);
            return;
        }
        // Only an explicit true from the server clears the cart; null or false keeps it for the
        // order.
        if (success != null && success) {
            DishMenuCache.getInstance().remove(tableInfo.getOrderId());
        }
    }

    //===========================
    // 选择桌台
    //===========================

    /**
     * 加载所有可选桌台并显示选择框
     */
    public Observable<TableComboTO> selectTable(FragmentActivity activity, String title, TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, title, tableInfo}, this, changeQuickRedirect, false,
                "51a81e1c39ca195df93befcf5847df7c", 4611686018427387904L,
                new Class[]{FragmentActivity.class, String.class, TableInfo.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, title, tableInfo}, this,
                    changeQuickRedirect, false, "51a81e1c39ca195df93befcf5847df7c",
                    new Class[]{FragmentActivity.class, String.class, TableInfo.class}, Observable.class);
        }
        // General picker. It loads free, waiting-for-checkout, waiting-for-order and pre-checkout
        // tables, then drops the current table, struck tables and union tables. The list is shown
        // under the caller's title. No labelTransformer is applied, so apart from the load-failure
        // toast the caller reports the outcome.
        showLoadingDialog(activity);
        return loadTables(TableShowStatus.FREE.getStatus(), TableShowStatus.TO_BE_CHECKOUT.getStatus(),
                TableShowStatus.TO_BE_ORDER.getStatus(), TableShowStatus.PRE_CHECKOUT.getStatus())
                .compose(filterTransformer(tableInfo.getTableId(), tableInfo.getOrderId()))
                .compose(notStrikeTransformer())
                .compose(notUnionTransformer())
                .flatMap(tables -> selectTableFromList(activity, title, (List) tables))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable selectTableFromList(FragmentActivity activity, String title, List tables) {
        if (PatchProxy.isSupport(new Object[]{activity, title, tables}, this, changeQuickRedirect, false,
                "ddf5a60e875f36719ab44f2e6ac0debf", 4611686018427387904L,
                new Class[]{FragmentActivity.class, String.class, List.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, title, tables}, this,
                    changeQuickRedirect, false, "ddf5a60e875f36719ab44f2e6ac0debf",
                    new Class[]{FragmentActivity.class, String.class, List.class}, Observable.class);
        }
        // Uses a plain 确认 button. The returned Observable emits each picked table until the
        // selector is dismissed.
        return showTableSelector(activity, title, "确认", tables);
    }

    //===========================
    // 催菜
    //===========================

    /**
     * 启动催菜流程
     */
    public Observable<Boolean> urgeDish(TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                "e04602c3cace279dd57d29884352bb79", 4611686018427387904L, new Class[]{TableInfo.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                    "e04602c3cace279dd57d29884352bb79", new Class[]{TableInfo.class}, Observable.class);
        }
        // Urging needs two independent inputs: the order's current version from queryOrder, and
        // the dishes the waiter picks. zip waits for the first item of each and pairs them as
        // (version, selected dishes). An error on either side, such as an empty dish list, fails
        // the whole flow. The dish side moves to the main thread before the selection dialog is
        // built.
        return Observable.zip(
                WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                        .queryOrder(tableInfo.getOrderId(), false)
                        .compose(RxErrorTransformer.defaultErrorTransformer())
                        .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                        .map(order -> getOrderVersion((OrderTO) order)),
                OrderViewModel.fetchOrderDishes(tableInfo.getOrderId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(dishes -> checkUrgeDishes((List) dishes))
                        .flatMap(dishes -> selectUrgeDishes((List) dishes)),
                Pair::new)
                .flatMap(pair -> confirmUrgeDishesFromPair(tableInfo, (Pair) pair))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(labelTransformer("催菜"));
    }

    /**
     * Maps the order response to the version number that startUrgeDishes later sends with the urge
     * request.
     */
    public static final Integer getOrderVersion(OrderTO orderTO) {
        if (PatchProxy.isSupport(new Object[]{orderTO}, null, changeQuickRedirect, true,
                "93683d5d3a95a819a247a357a16d0ca8", 4611686018427387904L, new Class[]{OrderTO.class}, Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{orderTO}, null, changeQuickRedirect, true,
                    "93683d5d3a95a819a247a357a16d0ca8", new Class[]{OrderTO.class}, Integer.class);
        }
        // Reads orderVersion from the order held in the response and boxes it for the zip pair.
        return orderTO.getOrder().orderVersion;
    }

    /**
     * 没有可催的菜品时报错
     */
    public static final Observable checkUrgeDishes(List dishes) {
        if (PatchProxy.isSupport(new Object[]{dishes}, null, changeQuickRedirect, true,
                "909ba3dc928bf2c091e5164faa00420a", 4611686018427387904L, new Class[]{List.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{dishes}, null, changeQuickRedirect, true,
                    "909ba3dc928bf2c091e5164faa00420a", new Class[]{List.class}, Observable.class);
        }
        // An order with no dishes fails with an ActionException, so the user sees this message and
        // no selection dialog opens.
        if (CollectionUtils2.isEmpty(dishes)) {
            return Observable.error(new ActionException("该桌台没有可催菜的菜品"));
        }
        // A non-empty list passes through unchanged to selectUrgeDishes.
        return Observable.just((Object) dishes);
    }

    public static final Observable selectUrgeDishes(List dishes) {
        if (PatchProxy.isSupport(new Object[]{dishes}, null, changeQuickRedirect, true,
                "8a8ddd5564e5ba403d24b03e6197bca9", 4611686018427387904L, new Class[]{List.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{dishes}, null, changeQuickRedirect, true,
                    "8a8ddd5564e5ba403d24b03e6197bca9", new Class[]{List.class}, Observable.class);
        }
        // Defers the dialog until subscription; the stream completes only from the dialog's
        // selection callback.
        return Observable.create(subscriber -> showUrgeDishDialog(dishes, (Subscriber) subscriber));
    }

    /**
     * 显示催菜的菜品选择框
     */
    public static final void showUrgeDishDialog(List dishes, Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{dishes, subscriber}, null, changeQuickRedirect, true,
                "1531824917c6c288a1c0221966aea01d", 4611686018427387904L,
                new Class[]{List.class, Subscriber.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dishes, subscriber}, null, changeQuickRedirect, true,
                    "1531824917c6c288a1c0221966aea01d", new Class[]{List.class, Subscriber.class}, void.class);
            return;
        }
        // onStart is signalled before the dialog appears. The dialog attaches to the top-most
        // context from AppUtils, not to a passed-in activity.
        subscriber.onStart();
        DishSelectDialog dialog = new DishSelectDialog(AppUtils.getTopContext(), dishes);
        dialog.setTitle(R.string.nw_order_action_urge_dish);
        dialog.show();
        // The callback is attached after show. Its selection is emitted once and the stream
        // completes.
        dialog.setCallback(selected -> onUrgeDishesSelected(subscriber, (ArrayList) selected));
    }

    public static final void onUrgeDishesSelected(Subscriber subscriber, ArrayList selected) {
        if (PatchProxy.isSupport(new Object[]{subscriber, selected}, null, changeQuickRedirect, true,
                "0b62c8287dcd74b3266621284132d0a4", 4611686018427387904L,
                new Class[]{Subscriber.class, ArrayList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{subscriber, selected}, null, changeQuickRedirect, true,
                    "0b62c8287dcd74b3266621284132d0a4", new Class[]{Subscriber.class, ArrayList.class}, void.class);
            return;
        }
        // Emits the chosen dishes as a single list and then completes, so zip in urgeDish receives
        // exactly one item from this side.
        subscriber.onNext(selected);
        subscriber.onCompleted();
    }

    public final Observable confirmUrgeDishesFromPair(TableInfo tableInfo, Pair pair) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, pair}, this, changeQuickRedirect, false,
                "b7c282fee301f16a4ba9645390e86003", 4611686018427387904L, new Class[]{TableInfo.class, Pair.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo, pair}, this, changeQuickRedirect,
                    false, "b7c282fee301f16a4ba9645390e86003", new Class[]{TableInfo.class, Pair.class},
                    Observable.class);
        }
        // Unpacks the zip pair: second holds the selected dishes and first the order version. E.g.
        // Pair(7, [d1, d2]) urges d1 and d2 against version 7.
        return confirmUrgeDishes(tableInfo, (List) pair.second, ((Integer) pair.first).intValue());
    }

    //===========================
    // 绑定服务员
    //===========================

    public Observable<Boolean> bindWaiter(List<Integer> list, boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "eb5c0bcadad4e838014619ec7e572f4e", 4611686018427387904L,
                new Class[]{List.class, boolean.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{list, new Byte(enabled ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "eb5c0bcadad4e838014619ec7e572f4e",
                    new Class[]{List.class, boolean.class}, Observable.class);
        }
        // Wraps BindWaiterAction in an Observable, so the action starts only when someone
        // subscribes. No label toast is attached, so the caller reports the result.
        return Observable.create(subscriber -> startBindWaiter(list, enabled, (Subscriber) subscriber));
    }

    public final void startBindWaiter(List list, boolean enabled, Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(enabled ? (byte) 1 : (byte) 0), subscriber}, this,
                changeQuickRedirect, false, "afdbfee74de010dfb664233e11c444f1", 4611686018427387904L,
                new Class[]{List.class, boolean.class, Subscriber.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(enabled ? (byte) 1 : (byte) 0), subscriber}, this,
                    changeQuickRedirect, false, "afdbfee74de010dfb664233e11c444f1",
                    new Class[]{List.class, boolean.class, Subscriber.class}, void.class);
            return;
        }
        // onStart is signalled before the action is handed to ActionManager.
        subscriber.onStart();
        // The list and the enabled flag are passed to the action as given; the anonymous subclass
        // only routes its callbacks into the subscriber.
        ActionManager.start(new BindWaiterAction(list, enabled) {
            // Each anonymous callback class declares its own redirect slot, read by the guards
            // inside its methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(Boolean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        "22be4dc1108aa1c0fb524cd54b604438", 4611686018427387904L, new Class[]{Boolean.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                            "22be4dc1108aa1c0fb524cd54b604438", new Class[]{Boolean.class}, void.class);
                    return;
                }
                // Forwards the server's Boolean and completes.
                subscriber.onNext(data);
                subscriber.onCompleted();
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                        "ab9760c9fc01d7ff10745e4205e1ddc6", 4611686018427387904L, new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                            "ab9760c9fc01d7ff10745e4205e1ddc6", new Class[]{String.class}, void.class);
                    return;
                }
                // A server message becomes an ApiException carrying that text through errorMsg and
                // is delivered as the error; onCompleted is called right after it.
                subscriber.onError(ApiException.builder().errorMsg(message));
                subscriber.onCompleted();
            }

            @Override
            public void onException(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false,
                        "0e7c8bc5f852afc068680d9d9b4d3925", 4611686018427387904L, new Class[]{Throwable.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false,
                            "0e7c8bc5f852afc068680d9d9b4d3925", new Class[]{Throwable.class}, void.class);
                    return;
                }
                // Other failures, such as transport errors, pass through unchanged.
                subscriber.onError(throwable);
                subscriber.onCompleted();
            }
        });
    }

    //===========================
    // 人数
    //===========================

    /**
     * 修改就餐人数
     */
    public Observable<Integer> changeDiningCount(FragmentActivity activity, String tableName, String orderId,
                                                 int diningCount) {
        if (PatchProxy.isSupport(new Object[]{activity, tableName, orderId, new Integer(diningCount)}, this,
                changeQuickRedirect, false, "6d14de5b83a2e53ce527b076ef646334", 4611686018427387904L,
                new Class[]{FragmentActivity.class, String.class, String.class, int.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(
                    new Object[]{activity, tableName, orderId, new Integer(diningCount)}, this, changeQuickRedirect,
                    false, "6d14de5b83a2e53ce527b076ef646334",
                    new Class[]{FragmentActivity.class, String.class, String.class, int.class}, Observable.class);
        }
        // Shows the count popup pre-filled with the current count. The committed value is sent by
        // doUpdateDiningCount, and 修改就餐人数 toasts follow. E.g. changing 4 to 6 emits 6 only after
        // the server confirms the update.
        return showDiningCountInput(activity, "修改就餐人数", tableName, diningCount)
                .flatMap(count -> doUpdateDiningCount(orderId, (Integer) count))
                .compose(labelTransformer("修改就餐人数"));
    }

    public final Observable doUpdateDiningCount(String orderId, Integer diningCount) {
        if (PatchProxy.isSupport(new Object[]{orderId, diningCount}, this, changeQuickRedirect, false,
                "1e149addf23b160d341147caff166c33", 4611686018427387904L,
                new Class[]{String.class, Integer.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{orderId, diningCount}, this,
                    changeQuickRedirect, false, "1e149addf23b160d341147caff166c33",
                    new Class[]{String.class, Integer.class}, Observable.class);
        }
        // Unboxes the committed count for updateDiningCount.
        return updateDiningCount(orderId, diningCount.intValue());
    }

    /**
     * 释放资源
     */
    public void release() {
        // Drops the open-table popup, its listener and the loading dialog. The next
        // showNumberInputDialog or showLoadingDialog builds new ones.
        numberInputFragment = null;
        numberInputListener = null;
        loadingDialog = null;
    }

    /**
     * 确认后再执行催菜
     */
    private Observable<Boolean> confirmUrgeDishes(TableInfo tableInfo, List<OrderDishBean> dishes, int orderVersion) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, dishes, new Integer(orderVersion)}, this,
                changeQuickRedirect, false, "b52b513f233874f977cafd6da58af821", 4611686018427387904L,
                new Class[]{TableInfo.class, List.class, int.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo, dishes, new Integer(orderVersion)},
                    this, changeQuickRedirect, false, "b52b513f233874f977cafd6da58af821",
                    new Class[]{TableInfo.class, List.class, int.class}, Observable.class);
        }
        // The urge request is built here but not started: Observable.create runs startUrgeDishes
        // only when something subscribes.
        Observable urge = Observable.create(subscriber ->
                startUrgeDishes(tableInfo, dishes, orderVersion, (Subscriber) subscriber));
        // The warning dialog gates the request. Cancel completes without emitting, so flatMap
        // never subscribes to urge. Confirm emits true, keepObservable hands back urge, and the
        // request then runs.
        return confirmDialogObservable(ResourceUtils.getString(R.string.nw_order_action_urge_dish_warning),
                "确认", "取消").flatMap(confirmed -> keepObservable(urge, (Boolean) confirmed));
    }

    public final void startUrgeDishes(TableInfo tableInfo, List dishes, int orderVersion, Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, dishes, new Integer(orderVersion), subscriber}, this,
                changeQuickRedirect, false, "bcddc4366d3e5c037c9cf394dc367ed7", 4611686018427387904L,
                new Class[]{TableInfo.class, List.class, int.class, Subscriber.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, dishes, new Integer(orderVersion), subscriber}, this,
                    changeQuickRedirect, false, "bcddc4366d3e5c037c9cf394dc367ed7",
                    new Class[]{TableInfo.class, List.class, int.class, Subscriber.class}, void.class);
            return;
        }
        // onStart is signalled before the goods-operate action is queued.
        subscriber.onStart();
        // The request is built from the order id, the selected dishes, an empty string argument
        // and the order version read in urgeDish.
        ActionManager.start(new GoodsOperateUpdateAction(tableInfo,
                GoodsRequestFactory.buildGoodsOperateReq(tableInfo.getOrderId(), dishes, "", orderVersion)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(Integer data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        "e1654ec2214fa8556c526b451e4d0d7d", 4611686018427387904L, new Class[]{Integer.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                            "e1654ec2214fa8556c526b451e4d0d7d", new Class[]{Integer.class}, void.class);
                    return;
                }
                // The server's Integer is not forwarded; the stream emits true so urgeDish stays
                // Observable<Boolean>. The monitor then logs the dish text, elapsed time and code
                // 0 for the successful urge.
                subscriber.onNext(true);
                subscriber.onCompleted();
                BusinessMonitor.logOrderBooking("催菜", tableInfo.getOrderId(),
                        GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
            }

            @Override
            public void onBusinessError(int code, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false,
                        "e1e0ad7a5bb428406e697c0b04084578", 4611686018427387904L,
                        new Class[]{int.class, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect,
                            false, "e1e0ad7a5bb428406e697c0b04084578", new Class[]{int.class, String.class},
                            void.class);
                    return;
                }
                // The business message travels as an AccountsException. That type is neither
                // ApiException nor ActionException, so showErrorToast falls through to its generic
                // 催菜失败 text. The monitor records the server's code and message.
                subscriber.onError(new AccountsException(message));
                subscriber.onCompleted();
                BusinessMonitor.logOrderBooking("催菜", tableInfo.getOrderId(),
                        GoodsRequestFactory.buildDishListText(dishes), message, getElapsedTime(), code);
            }

            @Override
            public void onException(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false,
                        "d78532068e2f40c552bd5f6d167f0509", 4611686018427387904L, new Class[]{Throwable.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false,
                            "d78532068e2f40c552bd5f6d167f0509", new Class[]{Throwable.class}, void.class);
                    return;
                }
                // Transport errors pass through unchanged and are not sent to the monitor.
                subscriber.onError(throwable);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 转台操作
     */
    private Observable<TableComboTO> transferInto(TableInfo tableInfo, TableComboTO target) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, target}, this, changeQuickRedirect, false,
                "808e5e1c76d441ff637d5be6da0a16ac", 4611686018427387904L,
                new Class[]{TableInfo.class, TableComboTO.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo, target}, this, changeQuickRedirect,
                    false, "808e5e1c76d441ff637d5be6da0a16ac", new Class[]{TableInfo.class, TableComboTO.class},
                    Observable.class);
        }
        // Deferred wrapper: startTransferTable, and with it the server call, runs once per
        // subscription.
        return Observable.create(subscriber -> startTransferTable(tableInfo, target, (Subscriber) subscriber));
    }

    public final void startTransferTable(TableInfo tableInfo, TableComboTO target, Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, target, subscriber}, this, changeQuickRedirect, false,
                "74f49b542fdd0230b6fd33da63bb1b38", 4611686018427387904L,
                new Class[]{TableInfo.class, TableComboTO.class, Subscriber.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, target, subscriber}, this, changeQuickRedirect, false,
                    "74f49b542fdd0230b6fd33da63bb1b38",
                    new Class[]{TableInfo.class, TableComboTO.class, Subscriber.class}, void.class);
            return;
        }
        // startTime is read from server time so TableOperationLogger can report how long the
        // transfer took, on success or on business failure.
        subscriber.onStart();
        long startTime = TableOperationLogger.currentServerTime();
        // Only the target's table id, narrowed to int, goes to the action.
        ActionManager.start(new TransferTableAction(tableInfo, (int) target.tableId) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(TableComboTO data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        "331b62fdd592b828b2ac050ffa893f83", 4611686018427387904L, new Class[]{TableComboTO.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                            "331b62fdd592b828b2ac050ffa893f83", new Class[]{TableComboTO.class}, void.class);
                    return;
                }
                // The result is emitted before logging, so the UI chain reacts first. The log
                // records the source order, the target table and the returned combo.
                subscriber.onNext(data);
                subscriber.onCompleted();
                TableOperationLogger.transferTable(tableInfo.getOrderId(), target.getTableId(), data, startTime);
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                        "ae36b559d064e27cacdfb5a10427c2a1", 4611686018427387904L, new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                            "ae36b559d064e27cacdfb5a10427c2a1", new Class[]{String.class}, void.class);
                    return;
                }
                // A server message is delivered as an ActionException, and showErrorToast displays
                // it as written when it is non-empty.
                subscriber.onError(new ActionException(message));
            }

            @Override
            public void onBusinessError(int code, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false,
                        "b84913c59331255cbd2c4a05a415c1f0", 4611686018427387904L,
                        new Class[]{int.class, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect,
                            false, "b84913c59331255cbd2c4a05a415c1f0", new Class[]{int.class, String.class},
                            void.class);
                    return;
                }
                // Business errors keep the base action's handling and are then logged with code
                // and message for the source order and target table.
                super.onBusinessError(code, message);
                TableOperationLogger.transferTableFailed(tableInfo.getOrderId(), target.getTableId(), code, message,
                        startTime);
            }

            @Override
            public void onException(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false,
                        "2f199ddff2e949cd4e45ebe2af3fbb84", 4611686018427387904L, new Class[]{Throwable.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false,
                            "2f199ddff2e949cd4e45ebe2af3fbb84", new Class[]{Throwable.class}, void.class);
                    return;
                }
                // Other failures pass through unchanged and are not logged by
                // TableOperationLogger.
                subscriber.onError(throwable);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 并台操作
     */
    private Observable<TableComboTO> mergeInto(TableInfo tableInfo, TableComboTO target) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, target}, this, changeQuickRedirect, false,
                "ecf6f32279652cac49351f6a08e7adaf", 4611686018427387904L,
                new Class[]{TableInfo.class, TableComboTO.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo, target}, this, changeQuickRedirect,
                    false, "ecf6f32279652cac49351f6a08e7adaf", new Class[]{TableInfo.class, TableComboTO.class},
                    Observable.class);
        }
        // Deferred wrapper around startMergeTable; nothing reaches the server until subscription.
        return Observable.create(subscriber -> startMergeTable(tableInfo, target, (Subscriber) subscriber));
    }

    public final void startMergeTable(TableInfo tableInfo, TableComboTO target, Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, target, subscriber}, this, changeQuickRedirect, false,
                "cffc8e39108706dc7e77d2ef887f3a70", 4611686018427387904L,
                new Class[]{TableInfo.class, TableComboTO.class, Subscriber.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, target, subscriber}, this, changeQuickRedirect, false,
                    "cffc8e39108706dc7e77d2ef887f3a70",
                    new Class[]{TableInfo.class, TableComboTO.class, Subscriber.class}, void.class);
            return;
        }
        subscriber.onStart();
        long startTime = TableOperationLogger.currentServerTime();
        // Unlike transfer, MergeTableAction receives the whole target combo, and the merge logs
        // key on the source and target order ids.
        ActionManager.start(new MergeTableAction(tableInfo, target) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(TableComboTO data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        "81e968ac444fb92344616cf49976c40d", 4611686018427387904L, new Class[]{TableComboTO.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                            "81e968ac444fb92344616cf49976c40d", new Class[]{TableComboTO.class}, void.class);
                    return;
                }
                // Emits the merged combo before logging, so mergeDishMenu can read its order id.
                subscriber.onNext(data);
                subscriber.onCompleted();
                TableOperationLogger.mergeTable(tableInfo.getOrderId(), target.getOrderId(), data, startTime);
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                        "5628cdfff100ea12be2a53958fbebaa0", 4611686018427387904L, new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                            "5628cdfff100ea12be2a53958fbebaa0", new Class[]{String.class}, void.class);
                    return;
                }
                // A server message becomes an ActionException whose text showErrorToast shows
                // directly.
                subscriber.onError(new ActionException(message));
            }

            @Override
            public void onBusinessError(int code, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false,
                        "70fdcd50b3b476eaa073a2cbe0664430", 4611686018427387904L,
                        new Class[]{int.class, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect,
                            false, "70fdcd50b3b476eaa073a2cbe0664430", new Class[]{int.class, String.class},
                            void.class);
                    return;
                }
                // Base handling runs first, then the failure is logged with both order ids, the
                // code and the message.
                super.onBusinessError(code, message);
                TableOperationLogger.mergeTableFailed(tableInfo.getOrderId(), target.getOrderId(), code, message,
                        startTime);
            }

            @Override
            public void onException(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false,
                        "c69038d123a206674c67d2bb3d4d7c80", 4611686018427387904L, new Class[]{Throwable.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false,
                            "c69038d123a206674c67d2bb3d4d7c80", new Class[]{Throwable.class}, void.class);
                    return;
                }
                subscriber.onError(throwable);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 按人数开台
     */
    private Observable<TableComboTO> openTableObservable(TableInfo tableInfo, int count) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, new Integer(count)}, this, changeQuickRedirect, false,
                "2fba966364e3be12edb235275e205aa3", 4611686018427387904L, new Class[]{TableInfo.class, int.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo, new Integer(count)}, this,
                    changeQuickRedirect, false, "2fba966364e3be12edb235275e205aa3",
                    new Class[]{TableInfo.class, int.class}, Observable.class);
        }
        // Deferred wrapper: OpenTableAction2 is queued only on subscription, with the count chosen
        // in the popup.
        return Observable.create(subscriber -> startOpenTable(tableInfo, count, (Subscriber) subscriber));
    }

    public final void startOpenTable(TableInfo tableInfo, int count, Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, new Integer(count), subscriber}, this, changeQuickRedirect,
                false, "93173d53a9f6517d6515146edb20d2b0", 4611686018427387904L,
                new Class[]{TableInfo.class, int.class, Subscriber.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, new Integer(count), subscriber}, this,
                    changeQuickRedirect, false, "93173d53a9f6517d6515146edb20d2b0",
                    new Class[]{TableInfo.class, int.class, Subscriber.class}, void.class);
            return;
        }
        // startTime is read before onStart, so the logged duration covers the whole action.
        long startTime = TableOperationLogger.currentServerTime();
        subscriber.onStart();
        ActionManager.start(new OpenTableAction2(tableInfo, count) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(TableComboTO data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        "99db87e025277fc34056d99bf4b8c4cc", 4611686018427387904L, new Class[]{TableComboTO.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                            "99db87e025277fc34056d99bf4b8c4cc", new Class[]{TableComboTO.class}, void.class);
                    return;
                }
                // Emits the opened table's combo and completes, then logs it with the elapsed
                // time.
                subscriber.onNext(data);
                subscriber.onCompleted();
                TableOperationLogger.openTable(data, startTime);
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                        "2e8220fe824e6dd3d49f6393fd72f0e8", 4611686018427387904L, new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                            "2e8220fe824e6dd3d49f6393fd72f0e8", new Class[]{String.class}, void.class);
                    return;
                }
                // Server messages become an ActionException so that showErrorToast shows the text.
                subscriber.onError(new ActionException(message));
            }

            @Override
            public void onException(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false,
                        "263ff0f6ec1ed549aa45a0bff62e4f64", 4611686018427387904L, new Class[]{Throwable.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false,
                            "263ff0f6ec1ed549aa45a0bff62e4f64", new Class[]{Throwable.class}, void.class);
                    return;
                }
                subscriber.onError(throwable);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 撤台操作
     */
    private Observable<Boolean> revokeTableObservable(TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                "9fc16848d45b6b8aea5557fc82e2d4df", 4611686018427387904L, new Class[]{TableInfo.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                    "9fc16848d45b6b8aea5557fc82e2d4df", new Class[]{TableInfo.class}, Observable.class);
        }
        // Deferred wrapper: the CancelTableAction starts on subscription. In revokeTable that
        // happens on the io scheduler, after confirmation.
        return Observable.create(subscriber -> startRevokeTable(tableInfo, (Subscriber) subscriber));
    }

    public final void startRevokeTable(TableInfo tableInfo, Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, subscriber}, this, changeQuickRedirect, false,
                "1bfca1636f669d0e6532f800cc1d1444", 4611686018427387904L,
                new Class[]{TableInfo.class, Subscriber.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, subscriber}, this, changeQuickRedirect, false,
                    "1bfca1636f669d0e6532f800cc1d1444", new Class[]{TableInfo.class, Subscriber.class}, void.class);
            return;
        }
        long startTime = TableOperationLogger.currentServerTime();
        subscriber.onStart();
        ActionManager.start(new CancelTableAction(tableInfo) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(Boolean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
                        "d05e73aad35b39abd8217d80ce146f98", 4611686018427387904L, new Class[]{Boolean.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                            "d05e73aad35b39abd8217d80ce146f98", new Class[]{Boolean.class}, void.class);
                    return;
                }
                // The server's Boolean is forwarded; clearDishMenu in revokeTable acts only on
                // true.
                subscriber.onNext(data);
                subscriber.onCompleted();
                TableOperationLogger.revokeTable(tableInfo.getOrderId(), startTime);
            }

            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                        "c5e929c1338243c330d2525ee53eddbe", 4611686018427387904L, new Class[]{String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                            "c5e929c1338243c330d2525ee53eddbe", new Class[]{String.class}, void.class);
                    return;
                }
                // A server message becomes an ActionException and is shown as the revoke failure
                // text.
                subscriber.onError(new ActionException(message));
            }

            @Override
            public void onBusinessError(int code, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false,
                        "7467176344f01bbfbd96f40218aa00f5", 4611686018427387904L,
                        new Class[]{int.class, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect,
                            false, "7467176344f01bbfbd96f40218aa00f5", new Class[]{int.class, String.class},
                            void.class);
                    return;
                }
                super.onBusinessError(code, message);
                // After the base handling, the failure is logged with the server's code and
                // message for the order.
                TableOperationLogger.revokeTableWithReason(tableInfo.getOrderId(), code, message, startTime);
            }

            @Override
            public void onException(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false,
                        "28a08ff9a6ca771bc1d83026b3dee19a", 4611686018427387904L, new Class[]{Throwable.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false,
                            "28a08ff9a6ca771bc1d83026b3dee19a", new Class[]{Throwable.class}, void.class);
                    return;
                }
                subscriber.onError(throwable);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 提交新的就餐人数，服务端返回失败时发出错误
     */
    private Observable<Integer> updateDiningCount(String orderId, int diningCount) {
        if (PatchProxy.isSupport(new Object[]{orderId, new Integer(diningCount)}, this, changeQuickRedirect, false,
                "1770a9995f61bd87de192032de10d715", 4611686018427387904L, new Class[]{String.class, int.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{orderId, new Integer(diningCount)}, this,
                    changeQuickRedirect, false, "1770a9995f61bd87de192032de10d715",
                    new Class[]{String.class, int.class}, Observable.class);
        }
        // The server answers with a Boolean. The saving dialog appears on subscribe, and
        // LoadingDialogManager.dismissAll runs after success or error, so the dialog does not
        // outlive the request. toDiningCountResult turns false into an error.
        return WaiterNetworkManager.getRoutedService(LsNgApiService.class).updateCustomerCount(orderId, diningCount)
                .compose(RxErrorTransformer.defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .doOnSubscribe(() -> showSavingDialog())
                .doAfterTerminate(LoadingDialogManager::dismissAll)
                .flatMap(success -> toDiningCountResult(diningCount, (Boolean) success));
    }

    public static final void showSavingDialog() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "87b5618f1426f3ff3f287d78ac12298a",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "87b5618f1426f3ff3f287d78ac12298a", new Class[0], void.class);
            return;
        }
        // Progress text for the count update. It is closed through
        // LoadingDialogManager.dismissAll, not through a kept handle.
        LoadingDialogManager.showLoadingDialog("保存人数中...");
    }

    public static final Observable toDiningCountResult(int diningCount, Boolean success) {
        if (PatchProxy.isSupport(new Object[]{new Integer(diningCount), success}, null, changeQuickRedirect, true,
                "9cda85c2637ae3853556315152cfe775", 4611686018427387904L, new Class[]{int.class, Boolean.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(diningCount), success}, null,
                    changeQuickRedirect, true, "9cda85c2637ae3853556315152cfe775",
                    new Class[]{int.class, Boolean.class}, Observable.class);
        }
        // true emits the submitted count back, e.g. submitting 6 yields 6. false yields a bare
        // ApiException, which showErrorToast either stays silent on if the exception is flagged as
        // handled, or reports with the generic text.
        return success.booleanValue() ? Observable.just(Integer.valueOf(diningCount))
                : Observable.error(ApiException.builder());
    }

    /**
     * 显示确认对话框
     */
    private Observable<Boolean> confirmDialogObservable(String message, String confirmText, String cancelText) {
        if (PatchProxy.isSupport(new Object[]{message, confirmText, cancelText}, this, changeQuickRedirect, false,
                "9267d5f4f4ba06386a391d4cf8e4a27d", 4611686018427387904L,
                new Class[]{String.class, String.class, String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{message, confirmText, cancelText}, this,
                    changeQuickRedirect, false, "9267d5f4f4ba06386a391d4cf8e4a27d",
                    new Class[]{String.class, String.class, String.class}, Observable.class);
        }
        // Both subscription and observation are pinned to the main thread, because the dialog is
        // built and its buttons answer there.
        return Observable.<Boolean>create(subscriber -> showConfirmDialog(message, cancelText, confirmText, (Subscriber) subscriber))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 显示确认对话框，确认时发出true，取消时直接结束
     */
    public final void showConfirmDialog(String message, String cancelText, String confirmText,
                                        Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{message, cancelText, confirmText, subscriber}, this,
                changeQuickRedirect, false, "889a397740e53b907dd13e7f610727ab", 4611686018427387904L,
                new Class[]{String.class, String.class, String.class, Subscriber.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message, cancelText, confirmText, subscriber}, this,
                    changeQuickRedirect, false, "889a397740e53b907dd13e7f610727ab",
                    new Class[]{String.class, String.class, String.class, Subscriber.class}, void.class);
            return;
        }
        // onStart comes before construction. The dialog attaches to AppUtils' top context, not to
        // a passed-in activity.
        subscriber.onStart();
        ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
        dialog.setMessage(message);
        dialog.setCancelText(cancelText);
        dialog.setCancelListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                        "c227c03b196a54e6a819bc842775e010", 4611686018427387904L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                            "c227c03b196a54e6a819bc842775e010", new Class[]{View.class}, void.class);
                    return;
                }
                // Cancel completes without emitting anything, so downstream flatMaps never run and
                // labelTransformer shows no toast.
                subscriber.onCompleted();
            }
        });
        dialog.setConfirmText(confirmText);
        dialog.setConfirmListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                        "6b3bae424de6ff871a44307a6cacb61e", 4611686018427387904L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                            "6b3bae424de6ff871a44307a6cacb61e", new Class[]{View.class}, void.class);
                    return;
                }
                // Confirm is the only path that emits, and it always emits true. That is why
                // revokeConfirmed and keepObservable ignore the flag.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
        dialog.show();
    }

    /**
     * 显示桌台列表
     */
    private Observable<TableComboTO> showTableSelector(FragmentActivity activity, String title, String confirmText,
                                                       List<TableComboTO> tables) {
        if (PatchProxy.isSupport(new Object[]{activity, title, confirmText, tables}, this, changeQuickRedirect,
                false, "e94b1dcb610ea8288fa1ec466ae6d5f2", 4611686018427387904L,
                new Class[]{FragmentActivity.class, String.class, String.class, List.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, title, confirmText, tables}, this,
                    changeQuickRedirect, false, "e94b1dcb610ea8288fa1ec466ae6d5f2",
                    new Class[]{FragmentActivity.class, String.class, String.class, List.class}, Observable.class);
        }
        // Creation, unsubscription and observation are all pinned to the main thread, because the
        // popup goes through the activity's FragmentManager.
        return Observable.<TableComboTO>create(subscriber ->
                showTableSelectDialog(title, confirmText, tables, activity, (Subscriber) subscriber))
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 显示桌台选择框
     */
    public final void showTableSelectDialog(String title, String confirmText, List tables,
                                            FragmentActivity activity, Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{title, confirmText, tables, activity, subscriber}, this,
                changeQuickRedirect, false, "738e29485aeed160180c5c43ae4875f9", 4611686018427387904L,
                new Class[]{String.class, String.class, List.class, FragmentActivity.class, Subscriber.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{title, confirmText, tables, activity, subscriber}, this,
                    changeQuickRedirect, false, "738e29485aeed160180c5c43ae4875f9",
                    new Class[]{String.class, String.class, List.class, FragmentActivity.class, Subscriber.class},
                    void.class);
            return;
        }
        // Each call builds a new popup labelled with the caller's title and confirm text.
        NgSelectTablePopupWindowFragment fragment = NgSelectTablePopupWindowFragment.newInstance(title, confirmText);
        // The list is shown in the order loadTables produced: grouped by area, then sorted within
        // each area.
        fragment.setTables(tables);
        fragment.setOnTableSelectListener(new NgSelectTablePopupWindowFragment.OnTableSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTableSelected(TableComboTO combo) {
                if (PatchProxy.isSupport(new Object[]{combo}, this, changeQuickRedirect, false,
                        "52004d4d09decea2a370e1afec5b4cf2", 4611686018427387904L, new Class[]{TableComboTO.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{combo}, this, changeQuickRedirect, false,
                            "52004d4d09decea2a370e1afec5b4cf2", new Class[]{TableComboTO.class}, void.class);
                    return;
                }
                // Each pick emits but does not complete. A second pick before dismissal emits
                // again and starts another flatMap branch in the calling flow.
                subscriber.onNext(combo);
            }

            @Override
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "d8dbf1993a5ae122054863ea1db045dd", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "d8dbf1993a5ae122054863ea1db045dd", new Class[0], void.class);
                    return;
                }
                // Dismissal is the only completion path; dismissing without a pick completes the
                // stream with no item.
                subscriber.onCompleted();
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "NgSelectTablePopupWindowFragment");
        // onStart is signalled only after the fragment has been shown.
        subscriber.onStart();
    }

    /**
     * 显示就餐人数输入框
     */
    private Observable<Integer> showDiningCountInput(FragmentActivity activity, String title, String tableName,
                                                     int curDiningCount) {
        if (PatchProxy.isSupport(new Object[]{activity, title, tableName, new Integer(curDiningCount)}, this,
                changeQuickRedirect, false, "a0bd59cadd41a183f16a307785aa9a8a", 4611686018427387904L,
                new Class[]{FragmentActivity.class, String.class, String.class, int.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(
                    new Object[]{activity, title, tableName, new Integer(curDiningCount)}, this, changeQuickRedirect,
                    false, "a0bd59cadd41a183f16a307785aa9a8a",
                    new Class[]{FragmentActivity.class, String.class, String.class, int.class}, Observable.class);
        }
        // Deferred to the main thread: showDiningCountDialog builds the popup when something
        // subscribes.
        return Observable.<Integer>create(subscriber ->
                showDiningCountDialog(title, tableName, curDiningCount, activity, (Subscriber) subscriber))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 显示修改就餐人数的输入框
     */
    public final void showDiningCountDialog(String title, String tableName, int curDiningCount,
                                            FragmentActivity activity, Subscriber observer) {
        if (PatchProxy.isSupport(new Object[]{title, tableName, new Integer(curDiningCount), activity, observer},
                this, changeQuickRedirect, false, "4e3902e17c33e298aadc1b8788d7df20", 4611686018427387904L,
                new Class[]{String.class, String.class, int.class, FragmentActivity.class, Subscriber.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{title, tableName, new Integer(curDiningCount), activity, observer},
                    this, changeQuickRedirect, false, "4e3902e17c33e298aadc1b8788d7df20",
                    new Class[]{String.class, String.class, int.class, FragmentActivity.class, Subscriber.class},
                    void.class);
            return;
        }
        // Unlike showNumberInputDialog, this builds a new popup each time and stores it nowhere,
        // so release does not touch it.
        observer.onStart();
        WaiterNumberInputPopupWindowFragment fragment = new WaiterNumberInputPopupWindowFragment();
        // The title is the action text in bold followed by the table name in regular text, e.g.
        // 修改就餐人数  ( A3 ).
        fragment.setTitle(buildStyledLabel(String.format("%s  ", title), String.format("( %s )", tableName)));
        fragment.setCommitText("确认");
        // checkDiningCount rejects values whose integer part is zero or less and shows a toast.
        fragment.setValidator(count -> checkDiningCount(count));
        // NumberInputCallback emits the committed count as an int and completes the stream.
        fragment.setDismissListener(new NumberInputCallback(observer));
        fragment.setUseInputBuffer(false);
        // Pre-fills the current diner count, so committing without edits resubmits the same value.
        fragment.setDefaultValue(curDiningCount);
        fragment.setFirstInput(false);
        fragment.showDialog(activity.getSupportFragmentManager());
        fragment.setLargeTopPadding(true);
    }

    /**
     * 校验就餐人数
     */
    public static final boolean checkDiningCount(double count) {
        if (PatchProxy.isSupport(new Object[]{new Double(count)}, null, changeQuickRedirect, true,
                "38bfd1ca9896a6ffc60182e8dbd828e4", 4611686018427387904L, new Class[]{double.class},
                boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Double(count)}, null, changeQuickRedirect,
                    true, "38bfd1ca9896a6ffc60182e8dbd828e4", new Class[]{double.class}, boolean.class);
        }
        // The value is truncated before the check: 0.5 becomes 0 and is rejected with a toast, 1.9
        // becomes 1 and passes, and negatives are rejected.
        if ((int) count <= 0) {
            ToastUtils.show("请输入就餐人数");
            return false;
        }
        return true;
    }

    /**
     * 开台并输入就餐人数
     */
    public Observable<Integer> showDiningCountForTable(FragmentActivity activity, String title, TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{activity, title, tableInfo}, this, changeQuickRedirect, false,
                "18b28f36cd847ed5fea87456be1f91d3", 4611686018427387904L,
                new Class[]{FragmentActivity.class, String.class, TableInfo.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{activity, title, tableInfo}, this,
                    changeQuickRedirect, false, "18b28f36cd847ed5fea87456be1f91d3",
                    new Class[]{FragmentActivity.class, String.class, TableInfo.class}, Observable.class);
        }
        // Defers showNumberInputDialog to the main thread. The Observable emits one Integer, the
        // committed diner count.
        return Observable.<Integer>create(subscriber -> showNumberInputDialog(title, tableInfo, activity, (Subscriber) subscriber))
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 显示开台的就餐人数输入框
     */
    public final void showNumberInputDialog(String title, TableInfo tableInfo, FragmentActivity activity,
                                            Subscriber observer) {
        if (PatchProxy.isSupport(new Object[]{title, tableInfo, activity, observer}, this, changeQuickRedirect,
                false, "7d799273d9bff1892f3bc288bb66b91b", 4611686018427387904L,
                new Class[]{String.class, TableInfo.class, FragmentActivity.class, Subscriber.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{title, tableInfo, activity, observer}, this, changeQuickRedirect,
                    false, "7d799273d9bff1892f3bc288bb66b91b",
                    new Class[]{String.class, TableInfo.class, FragmentActivity.class, Subscriber.class}, void.class);
            return;
        }
        // onStart first, then the shared popup is created lazily. Reusing it keeps its view
        // between calls, and the digit replay below depends on that view.
        observer.onStart();
        if (numberInputFragment == null) {
            numberInputFragment = new WaiterNumberInputPopupWindowFragment();
        }
        // Shows the prompt in bold and the passed title, the table name in joinTable, in regular
        // text.
        numberInputFragment.setTitle(buildStyledLabel("请输入就餐人数  ", String.format("( %s )", title)));
        SimpleCardDTO cardDTO = tableInfo.getCardDTO();
        // Without a member card the member button invites login. With a card it shows the member's
        // name, or a resource fallback when the name is empty.
        if (cardDTO == null) {
            numberInputFragment.setMemberText("登录会员");
        } else {
            String memberName = cardDTO.cardInfo.memberName;
            String memberText = TextUtils.isEmpty(memberName)
                    ? activity.getResources().getString(R.string.nw_member_common_no_name)
                    : memberName;
            numberInputFragment.setMemberText(memberText);
            // A non-zero stored count means diners were entered before a member login. The digits
            // are replayed through post once the existing view is ready. On a brand-new popup
            // getView is still null, so nothing is replayed.
            if (tableInfo.getOpenWithMemberCount() != 0) {
                View fragmentView = numberInputFragment.getView();
                if (fragmentView != null) {
                    fragmentView.post(() -> appendDiningCountDigits(tableInfo));
                }
            }
        }

        // A one-element array lets the listeners below replace the comment, which a captured local
        // variable cannot allow. It starts as the table's comment and is replaced by the comment
        // saved before member login when that one is non-empty.
        String[] comments = {tableInfo.getComment()};
        if (!TextUtils.isEmpty(tableInfo.getOpenWithMemberComment())) {
            comments[0] = tableInfo.getOpenWithMemberComment();
        }
        // The button reads 桌台备注 until a comment exists, then 已备注.
        numberInputFragment.setCommentText(remarkLabel(comments[0]));
        numberInputFragment.setCommentClickListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                        "969dcbeedc021d3af77c29d4a420c16f", 4611686018427387904L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                            "969dcbeedc021d3af77c29d4a420c16f", new Class[]{View.class}, void.class);
                    return;
                }
                // Opens the comment editor seeded with the current comment; the edited dialog
                // comes back through onCommentEdited.
                TableComment.edit(comments[0])
                        .subscribe(SubscriberFactory.create(dialog -> onCommentEdited(comments, (CommentDialog) dialog)));
            }

            /**
             * 保存备注并刷新备注按钮
             */
            public final void onCommentEdited(String[] editedComments, CommentDialog dialog) {
                if (PatchProxy.isSupport(new Object[]{editedComments, dialog}, this, changeQuickRedirect, false,
                        "9ec83c1e4d431f472dc553002ee2276a", 4611686018427387904L,
                        new Class[]{String[].class, CommentDialog.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{editedComments, dialog}, this, changeQuickRedirect, false,
                            "9ec83c1e4d431f472dc553002ee2276a", new Class[]{String[].class, CommentDialog.class},
                            void.class);
                    return;
                }
                // Stores the edited text in the shared slot, refreshes the button label if the
                // popup still exists, then closes the editor.
                editedComments[0] = dialog.getComment();
                if (numberInputFragment != null) {
                    numberInputFragment.setCommentText(remarkLabel(editedComments[0]));
                }
                dialog.dismiss();
            }
        });
        numberInputFragment.setCommitText("开台");
        numberInputFragment.setMemberClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                        "41302176675885bd88ac47c1121c3091", 4611686018427387904L, new Class[]{View.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                            "41302176675885bd88ac47c1121c3091", new Class[]{View.class}, void.class);
                    return;
                }
                // Only applies without a card. The typed count (0 if the popup was released) and
                // the current comment are saved on tableInfo, member login starts with that
                // tableInfo, and the popup closes. The analytics click event is reported in either
                // case.
                if (cardDTO == null) {
                    int count = numberInputFragment != null ? (int) numberInputFragment.getValue() : 0;
                    tableInfo.setOpenWithMemberCount(count);
                    tableInfo.setOpenWithMemberComment(comments[0]);
                    MemberLoginActivity.toMemberLogin(activity, tableInfo);
                    if (numberInputFragment != null) {
                        numberInputFragment.dismissAllowingStateLoss();
                    }
                }
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_1wr3oqip_mc", null,
                        "c_eco_n9oyc09n");
            }
        });
        // Same rule as checkDiningCount: the integer part must be at least 1, otherwise a toast is
        // shown and the commit is refused.
        numberInputFragment.setValidator(count -> isValidDiningCount(count));
        // Extends the base callback. After the count is emitted and the stream completes, the seat
        // count is written onto tableInfo and the popup is dismissed. A non-empty comment that
        // differs from tableInfo's comment is also saved; e.g. an edited comment sets saveComment,
        // while an empty or unchanged one leaves it alone.
        numberInputListener = new NumberInputCallback(observer) {
            @Override
            public void onResult(double seat, String name, double value) {
                super.onResult(seat, name, value);
                tableInfo.setTableSeat((int) seat);
                if (!TextUtils.isEmpty(comments[0]) && !TextUtils.equals(tableInfo.getComment(), comments[0])) {
                    tableInfo.setSaveComment(comments[0]);
                }
                if (numberInputFragment != null) {
                    numberInputFragment.dismissAllowingStateLoss();
                }
            }
        };
        numberInputFragment.setDismissListener(numberInputListener);
        // Starts from the table's seat count and marks the popup for first input before showing
        // it.
        numberInputFragment.setDefaultValue(tableInfo.getTableSeat());
        numberInputFragment.setFirstInput(true);
        numberInputFragment.showDialog(activity.getSupportFragmentManager());
        numberInputFragment.setLargeTopPadding(true);
        // Logs the title each time the open-table popup is shown.
        LoganLogger.info(TAG, "showNumberInputDialog: " + title);
    }

    /**
     * 把会员登录前输入的人数逐位填回键盘
     */
    public final void appendDiningCountDigits(TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                "6344d480be326dc866c572320f4c0cb0", 4611686018427387904L, new Class[]{TableInfo.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                    "6344d480be326dc866c572320f4c0cb0", new Class[]{TableInfo.class}, void.class);
            return;
        }
        // Turns the stored count into its decimal characters, e.g. 12 gives '1' then '2'. Each
        // character is fed to the popup as a key press; if the popup was released meanwhile, the
        // input is skipped.
        char[] digits = ("" + tableInfo.getOpenWithMemberCount()).toCharArray();
        for (char digit : digits) {
            if (numberInputFragment != null) {
                numberInputFragment.inputChar(digit);
            }
        }
    }

    /**
     * 校验开台人数
     */
    public static final boolean isValidDiningCount(double count) {
        if (PatchProxy.isSupport(new Object[]{new Double(count)}, null, changeQuickRedirect, true,
                "a533f0b7cc1829a26b8d996cb247ead3", 4611686018427387904L, new Class[]{double.class},
                boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Double(count)}, null, changeQuickRedirect,
                    true, "a533f0b7cc1829a26b8d996cb247ead3", new Class[]{double.class}, boolean.class);
        }
        if ((int) count <= 0) {
            ToastUtils.show("请输入就餐人数");
            return false;
        }
        return true;
    }

    /**
     * 备注按钮文字
     */
    private String remarkLabel(String comment) {
        if (PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false,
                "bdb47e39ee6c3b8d40bf150a7d35e4d1", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{comment}, this, changeQuickRedirect, false,
                    "bdb47e39ee6c3b8d40bf150a7d35e4d1", new Class[]{String.class}, String.class);
        }
        // TextUtils.isEmpty treats only null or zero length as empty, so a whitespace-only comment
        // still reads as 已备注.
        return TextUtils.isEmpty(comment) ? "桌台备注" : "已备注";
    }

    /**
     * 标题粗体，副标题常规字体
     */
    private SpannableString buildStyledLabel(String title1, String title2) {
        if (PatchProxy.isSupport(new Object[]{title1, title2}, this, changeQuickRedirect, false,
                "fec6d3f275aa4463283e036dd5747c19", 4611686018427387904L, new Class[]{String.class, String.class},
                SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{title1, title2}, this,
                    changeQuickRedirect, false, "fec6d3f275aa4463283e036dd5747c19",
                    new Class[]{String.class, String.class}, SpannableString.class);
        }
        // title1 covers [0, title1.length) and title2 the rest. E.g. an 8-character title1 and
        // title2 "( A3 )" give bold title colour over 0–8 and normal content colour over 8–14.
        SpannableString spannableString = new SpannableString(title1 + title2);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, title1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(AppUtils.getColor(R.color.NcTitleColor)),
                0, title1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), title1.length(), spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(AppUtils.getColor(R.color.NcContentTextColor)),
                title1.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 获取给定状态的桌台列表
     */
    private Observable<List<TableComboTO>> loadTables(int... showStatus) {
        if (PatchProxy.isSupport(new Object[]{showStatus}, this, changeQuickRedirect, false,
                "708ccd28aefe7fe87411e13a734c2904", 4611686018427387904L, new Class[]{int[].class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{showStatus}, this, changeQuickRedirect, false,
                    "708ccd28aefe7fe87411e13a734c2904", new Class[]{int[].class}, Observable.class);
        }
        // Fetches every area's tables, passing null as the area filter, and turns a null body into
        // an empty list. Only the requested statuses are kept, then SchedulerTransformer is
        // applied. Success and failure both close the loading dialog the caller opened; errors
        // still travel on downstream.
        return WaiterNetworkManager.getRoutedApi(LsNgApiService.class)
                .queryTablesByArea((String) null)
                .compose(RxErrorTransformer.<AreaTableList>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .map(areaTableList -> orEmptyAreaTables((AreaTableList) areaTableList))
                .map(areaTableList -> filterTablesByStatus(showStatus, (AreaTableList) areaTableList))
                .compose(new SchedulerTransformer())
                .doOnNext(tables -> onTablesLoaded((List) tables))
                .doOnError(throwable -> onTablesError((Throwable) throwable));
    }

    public static final AreaTableList orEmptyAreaTables(AreaTableList areaTableList) {
        if (PatchProxy.isSupport(new Object[]{areaTableList}, null, changeQuickRedirect, true,
                "cca150cacbecba30b942c7323cdf6b5c", 4611686018427387904L, new Class[]{AreaTableList.class},
                AreaTableList.class)) {
            return (AreaTableList) PatchProxy.accessDispatch(new Object[]{areaTableList}, null, changeQuickRedirect,
                    true, "cca150cacbecba30b942c7323cdf6b5c", new Class[]{AreaTableList.class}, AreaTableList.class);
        }
        // A null response is treated as no tables, which leads to the empty-list errors in the
        // select steps.
        return areaTableList == null ? new AreaTableList() : areaTableList;
    }

    /**
     * 按区域排序后取出给定状态的桌台
     */
    public static final List filterTablesByStatus(int[] showStatus, AreaTableList areaTableList) {
        if (PatchProxy.isSupport(new Object[]{showStatus, areaTableList}, null, changeQuickRedirect, true,
                "cf684d3940bb0c04d629b77e43fca19d", 4611686018427387904L,
                new Class[]{int[].class, AreaTableList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{showStatus, areaTableList}, null,
                    changeQuickRedirect, true, "cf684d3940bb0c04d629b77e43fca19d",
                    new Class[]{int[].class, AreaTableList.class}, List.class);
        }
        // Areas are sorted in place with TableDataRepository's area comparator. Each area's
        // matching tables are then sorted with its table comparator and appended, so results stay
        // grouped by area. E.g. statuses {FREE} over area A [a1 free, a2 busy] and area B [b1
        // free] give [a1, b1].
        List resultList = new ArrayList<>();
        if (areaTableList != null && areaTableList.areaTables != null) {
            Collections.sort(areaTableList.areaTables, TableDataRepository.areaTablesComparator);
            for (AreaTables tables : areaTableList.areaTables) {
                List tempList = new ArrayList<>();
                for (TableComboTO comboTO : tables.tableComboTOList) {
                    // Every listed status is compared, so a status passed twice adds each matching
                    // table twice.
                    for (int status : showStatus) {
                        if (status == comboTO.showStatus) {
                            tempList.add(comboTO);
                        }
                    }
                }
                Collections.sort(tempList, TableDataRepository.tableComboComparator);
                resultList.addAll(tempList);
            }
            return resultList;
        }
        return resultList;
    }

    public final void onTablesLoaded(List tables) {
        if (PatchProxy.isSupport(new Object[]{tables}, this, changeQuickRedirect, false,
                "883264035f7f3e764c3675a6913263d5", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tables}, this, changeQuickRedirect, false,
                    "883264035f7f3e764c3675a6913263d5", new Class[]{List.class}, void.class);
            return;
        }
        // Any successful load, even an empty one, closes the loading dialog.
        dismissLoadingDialog();
    }

    public final void onTablesError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false,
                "111e47270e49bbf68d5f1d2e67595d09", 4611686018427387904L, new Class[]{Throwable.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false,
                    "111e47270e49bbf68d5f1d2e67595d09", new Class[]{Throwable.class}, void.class);
            return;
        }
        // A failed load shows a load-error toast and closes the dialog; the error itself still
        // propagates.
        ToastUtils.show("获取桌台列表失败");
        dismissLoadingDialog();
    }

    /**
     * 操作成功或失败时提示
     */
    public static final Observable withErrorHandling(String label, Observable observable) {
        if (PatchProxy.isSupport(new Object[]{label, observable}, null, changeQuickRedirect, true,
                "0c88e8fb62551a1765919b0b021a482b", 4611686018427387904L,
                new Class[]{String.class, Observable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{label, observable}, null,
                    changeQuickRedirect, true, "0c88e8fb62551a1765919b0b021a482b",
                    new Class[]{String.class, Observable.class}, Observable.class);
        }
        // Shows "label成功" for each emitted item and sends errors to showErrorToast. Both are side
        // effects only; items and errors pass on unchanged.
        return observable.doOnNext(result -> showSuccessToast(label, result))
                .doOnError(throwable -> showErrorToast(label, (Throwable) throwable));
    }

    private <T> Observable.Transformer<T, T> labelTransformer(String label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false,
                "5de81bbb7c40ec9df53c4528bd9e814f", 4611686018427387904L, new Class[]{String.class},
                Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect,
                    false, "5de81bbb7c40ec9df53c4528bd9e814f", new Class[]{String.class},
                    Observable.Transformer.class);
        }
        // Transformer form of withErrorHandling, applied with compose in each labelled flow.
        return observable -> withErrorHandling(label, observable);
    }

    public static final void showSuccessToast(String label, Object result) {
        if (PatchProxy.isSupport(new Object[]{label, result}, null, changeQuickRedirect, true,
                "d86a402064227fe6efb07cf7eabeaba1", 4611686018427387904L, new Class[]{String.class, Object.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{label, result}, null, changeQuickRedirect, true,
                    "d86a402064227fe6efb07cf7eabeaba1", new Class[]{String.class, Object.class}, void.class);
            return;
        }
        // E.g. label 并台 shows 并台成功.
        ToastUtils.show(String.format("%s成功", label));
    }

    public static final void showErrorToast(String label, Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{label, throwable}, null, changeQuickRedirect, true,
                "11fb3614c92fede821db058318528a1c", 4611686018427387904L, new Class[]{String.class, Throwable.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{label, throwable}, null, changeQuickRedirect, true,
                    "11fb3614c92fede821db058318528a1c", new Class[]{String.class, Throwable.class}, void.class);
            return;
        }
        // An ApiException flagged as handled gets no second toast.
        if (throwable instanceof ApiException && ((ApiException) throwable).isHandle()) {
            return;
        }
        // An ActionException carries text meant for display, from this class or from the server,
        // and a non-empty message is shown as written.
        if (throwable instanceof ActionException) {
            ActionException actionException = (ActionException) throwable;
            if (!TextUtils.isEmpty(actionException.getMessage())) {
                ToastUtils.show(actionException.getMessage());
                return;
            }
        }
        // Everything else shows the generic text, including an ActionException with empty text;
        // e.g. 转台失败，请检查网络.
        ToastUtils.show(String.format("%s失败，请检查网络", label));
    }

    /**
     * 去掉当前桌台
     */
    private Observable.Transformer<List<TableComboTO>, List<TableComboTO>> filterTransformer(int tableId,
                                                                                              String orderId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tableId), orderId}, this, changeQuickRedirect, false,
                "1e804ccd87d358ddc499135ec51afdec", 4611686018427387904L, new Class[]{int.class, String.class},
                Observable.Transformer.class)) {
            return (Observable.Transformer) PatchProxy.accessDispatch(new Object[]{new Integer(tableId), orderId},
                    this, changeQuickRedirect, false, "1e804ccd87d358ddc499135ec51afdec",
                    new Class[]{int.class, String.class}, Observable.Transformer.class);
        }
        // Transformer form of excludeTable, applied with compose.
        return observable -> excludeTable(tableId, orderId, observable);
    }

    public static final Observable excludeTable(int tableId, String orderId, Observable observable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tableId), orderId, observable}, null, changeQuickRedirect,
                true, "936ca6d51fcd8a73d8ad30853bbea747", 4611686018427387904L,
                new Class[]{int.class, String.class, Observable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(tableId), orderId, observable},
                    null, changeQuickRedirect, true, "936ca6d51fcd8a73d8ad30853bbea747",
                    new Class[]{int.class, String.class, Observable.class}, Observable.class);
        }
        // Flattens the list, drops the current table and collects the rest again. toList still
        // emits a list, possibly empty, so the select step decides what to do with zero tables.
        return observable.flatMap(tables -> Observable.from((List) tables))
                .filter(table -> isDifferentTable(tableId, orderId, (TableComboTO) table)).toList();
    }

    /**
     * 桌台号和订单号都相同时视为同一桌台
     */
    public static final Boolean isDifferentTable(int tableId, String orderId, TableComboTO tableComboTO) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tableId), orderId, tableComboTO}, null,
                changeQuickRedirect, true, "01e4550b38f54503c61b1bd08311dbbe", 4611686018427387904L,
                new Class[]{int.class, String.class, TableComboTO.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(tableId), orderId, tableComboTO},
                    null, changeQuickRedirect, true, "01e4550b38f54503c61b1bd08311dbbe",
                    new Class[]{int.class, String.class, TableComboTO.class}, Boolean.class);
        }
        // A table is removed only when both the id and the order id match, and TextUtils.equals
        // treats two nulls as equal. E.g. with current 5/"A": 5/"A" is removed, 5/"B" is kept as
        // another order on the same table, and 6/"A" is kept.
        return !(tableComboTO.tableId == tableId && TextUtils.equals(tableComboTO.orderId, orderId));
    }

    public static final Observable filterNotStrike(Observable observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, null, changeQuickRedirect, true,
                "a41f120e099c8dd6d1089e2528086b8c", 4611686018427387904L, new Class[]{Observable.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{observable}, null, changeQuickRedirect, true,
                    "a41f120e099c8dd6d1089e2528086b8c", new Class[]{Observable.class}, Observable.class);
        }
        // Same flatten, filter and collect shape as excludeTable, keeping tables whose isStrike is
        // false.
        return observable.flatMap(tables -> Observable.from((List) tables))
                .filter(table -> isNotStrike((TableComboTO) table)).toList();
    }

    /**
     * 过滤掉已划掉的桌台
     */
    private Observable.Transformer<List<TableComboTO>, List<TableComboTO>> notStrikeTransformer() {
        // Used by mergeTable and selectTable; transferTable does not apply it.
        return observable -> filterNotStrike(observable);
    }

    public static final Boolean isNotStrike(TableComboTO tableComboTO) {
        if (PatchProxy.isSupport(new Object[]{tableComboTO}, null, changeQuickRedirect, true,
                "306b3c57f7340e52a9a7fbf36c3b3d19", 4611686018427387904L, new Class[]{TableComboTO.class},
                Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{tableComboTO}, null, changeQuickRedirect, true,
                    "306b3c57f7340e52a9a7fbf36c3b3d19", new Class[]{TableComboTO.class}, Boolean.class);
        }
        return !tableComboTO.isStrike();
    }

    public static final Observable filterNotUnion(Observable observable) {
        if (PatchProxy.isSupport(new Object[]{observable}, null, changeQuickRedirect, true,
                "8d05d42f87784021f9f83e20c09f8d22", 4611686018427387904L, new Class[]{Observable.class},
                Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{observable}, null, changeQuickRedirect, true,
                    "8d05d42f87784021f9f83e20c09f8d22", new Class[]{Observable.class}, Observable.class);
        }
        return observable.flatMap(tables -> Observable.from((List) tables))
                .filter(table -> isNotUnion((TableComboTO) table)).toList();
    }

    /**
     * 过滤掉联台
     */
    private Observable.Transformer<List<TableComboTO>, List<TableComboTO>> notUnionTransformer() {
        return observable -> filterNotUnion(observable);
    }

    public static final Boolean isNotUnion(TableComboTO tableComboTO) {
        if (PatchProxy.isSupport(new Object[]{tableComboTO}, null, changeQuickRedirect, true,
                "51d9bb2e40255fd4698c8d08cba56208", 4611686018427387904L, new Class[]{TableComboTO.class},
                Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{tableComboTO}, null, changeQuickRedirect, true,
                    "51d9bb2e40255fd4698c8d08cba56208", new Class[]{TableComboTO.class}, Boolean.class);
        }
        // Compares the raw type code with TableType.UNION's code; any other type passes.
        return tableComboTO.type != TableType.UNION.getType();
    }

    /**
     * 显示加载框
     */
    private void showLoadingDialog(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "a6ac0b47b88103a368755532e25a2cf7", 4611686018427387904L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "a6ac0b47b88103a368755532e25a2cf7", new Class[]{Context.class}, void.class);
            return;
        }
        // Reuses an existing dialog, so a second load before dismissal just shows it again with
        // the loading text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(context);
        }
        loadingDialog.setMessage("加载中");
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    private void dismissLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98a7aa808ac92da94965c97702276539",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "98a7aa808ac92da94965c97702276539", new Class[0], void.class);
            return;
        }
        // Dismisses only if the dialog is showing, then always drops the reference so the next
        // load builds a dialog on its own context.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public static final Observable keepObservable(Observable source, Boolean confirmed) {
        if (PatchProxy.isSupport(new Object[]{source, confirmed}, null, changeQuickRedirect, true,
                "53f4a53dc1ad2fb51210886cbab0fed8", 4611686018427387904L,
                new Class[]{Observable.class, Boolean.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{source, confirmed}, null,
                    changeQuickRedirect, true, "53f4a53dc1ad2fb51210886cbab0fed8",
                    new Class[]{Observable.class, Boolean.class}, Observable.class);
        }
        // Returns source whatever the flag says; confirmUrgeDishes relies on the confirm dialog
        // emitting only true.
        return source;
    }

    //=================================================
    // Internal Classes
    //=================================================

    /**
     * 把输入的人数发给订阅者
     */
    class NumberInputCallback implements WaiterNumberInputPopupWindowFragment.ResultListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Subscriber that receives the committed count; it is set to null once the stream
         * completes.
         */
        private Subscriber<? super Integer> observer;

        public NumberInputCallback(Subscriber<? super Integer> observer) {
            if (PatchProxy.isSupport(new Object[]{TableOperationManager.this, observer}, this, changeQuickRedirect,
                    false, "7eedb73d493accc1ef3030d3b1c132f3", 4611686018427387904L,
                    new Class[]{TableOperationManager.class, Subscriber.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{TableOperationManager.this, observer}, this,
                        changeQuickRedirect, false, "7eedb73d493accc1ef3030d3b1c132f3",
                        new Class[]{TableOperationManager.class, Subscriber.class}, void.class);
                return;
            }
            // Keeps the subscriber passed in from the popup's Observable.create.
            this.observer = observer;
        }

        @Override
        public void onResult(double seat, String name, double value) {
            if (PatchProxy.isSupport(new Object[]{new Double(seat), name, new Double(value)}, this,
                    changeQuickRedirect, false, "3951401d80bc467e0eac9735b3457bfd", 4611686018427387904L,
                    new Class[]{double.class, String.class, double.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Double(seat), name, new Double(value)}, this,
                        changeQuickRedirect, false, "3951401d80bc467e0eac9735b3457bfd",
                        new Class[]{double.class, String.class, double.class}, void.class);
                return;
            }
            // The seat argument, truncated to int, is what gets emitted, e.g. 4.0 emits 4. The
            // stream then completes, the reference is cleared and a click analytics event is
            // reported.
            observer.onNext((int) seat);
            observer.onCompleted();
            observer = null;
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_6qz357pd_mc", null,
                    "c_eco_n9oyc09n");
        }
    }

    /**
     * Unchecked exception whose message is meant for display; showErrorToast shows a non-empty
     * message directly instead of the generic failure text.
     */
    private static class ActionException extends RuntimeException {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ActionException(String message) {
            super(message);
        }
    }
}
