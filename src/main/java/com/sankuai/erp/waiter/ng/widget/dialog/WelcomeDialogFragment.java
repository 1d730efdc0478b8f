/*
 * A welcome dialog that asks the waiter which tables to manage, supplying fixed texts and click
 * listeners to the base welcome dialog. showIfNotAdded shows at most one instance under the
 * class-name tag and attaches the caller's dismiss listener. The positive button reports an
 * analytics event and subscribes to fetchOnlineStatus, an Rx chain that queries the waiter tables,
 * runs error transformers and singleton map and flatMap functions, and delivers on the main
 * thread. On success it toasts and dismisses; on error it toasts a message and leaves the dialog
 * open. The negative button reports its own event, opens the table manager screen and dismisses.
 * Static helpers null-guard the table list, extract the areas, flatten table ids and bind tables
 * to the waiter.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.table.manager.TableManagerActivity;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.List;

public class WelcomeDialogFragment extends BaseWelcomeDialogFragment {
    public static ChangeQuickRedirect patchRedirect; // redirect variable

    /**
     * Fragment tag used by showIfNotAdded both to look up an existing instance and to show a new
     * one.
     */
    private static final String TAG = WelcomeDialogFragment.class.getSimpleName();

    public WelcomeDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cdf7d870276d37f4d38ac97cd1306621", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cdf7d870276d37f4d38ac97cd1306621", new Class[0], Void.TYPE);
        }
    }

    public static void showIfNotAdded(FragmentManager manager, WaiterBaseDialogFragment.DismissListener listener) {
        if (PatchProxy.isSupport(new Object[]{manager, listener}, null, patchRedirect, true, "aed1854bb95c94c89997170b49af4937", 4611686018427387904L, new Class[]{FragmentManager.class, WaiterBaseDialogFragment.DismissListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager, listener}, null, patchRedirect, true, "aed1854bb95c94c89997170b49af4937", new Class[]{FragmentManager.class, WaiterBaseDialogFragment.DismissListener.class}, Void.TYPE);
            return;
        }
        Fragment welcomeDialog = manager.findFragmentByTag(TAG);
        // Only an instance that is both found and added blocks a new one; a tagged fragment that
        // is no longer added still lets a second dialog be shown.
        if (welcomeDialog != null && welcomeDialog.isAdded()) {
            // 已添加直接返回
            return;
        }
        WelcomeDialogFragment dialog = new WelcomeDialogFragment();
        dialog.show(manager, TAG);
        // The listener is attached right after show; show commits a fragment transaction, so it is
        // in place before the dialog can be dismissed.
        dialog.setDismissListener(listener);
    }

    @Override
    public View.OnClickListener getPositiveClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c4fbbdc59ca463c3e86aa8668bcfc44c", 4611686018427387904L, new Class[0], View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c4fbbdc59ca463c3e86aa8668bcfc44c", new Class[0], View.OnClickListener.class);
        }
        return new WelcomeDialogConfirmListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "449775b5d98fb7e65e5165687ebf5d72", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "449775b5d98fb7e65e5165687ebf5d72", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The page data comes from the fragment, not from this anonymous listener.
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(WelcomeDialogFragment.this), "b_eco_nlzrioh0_mc", null, "c_eco_n9oyc09n");
                // Each click subscribes again, so repeated taps start the chain again each time.
                rx.Observable<Boolean> observable = WelcomeDialogFragment.this.fetchOnlineStatus();
                // The success and error values go to action objects built with this listener.
                observable.subscribe(SubscriberFactory.create(new WelcomeDialogBooleanAction(this), new WelcomeDialogErrorAction(this)));
            }

            // The Boolean value is not examined; any emitted value leads to the success toast and
            // dismissal.
            public final void onConfirmSuccess(Boolean success) {
                if (PatchProxy.isSupport(new Object[]{success}, this, patchRedirect, false, "49a90b3b0731b29c4e38ad111bb4e317", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{success}, this, patchRedirect, false, "49a90b3b0731b29c4e38ad111bb4e317", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                ToastUtils.showSuccess("管理全部桌台成功");
                WelcomeDialogFragment.this.dismiss();
            }

            public final void onConfirmError(Throwable error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "17e34799930c5e64217c8d262cc96aee", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "17e34799930c5e64217c8d262cc96aee", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // An ApiException gives its own message, with "操作失败" as the fallback; any other
                // throwable shows the generic network error text. The dialog stays open, so the
                // waiter can try again.
                String errorMsg = error instanceof ApiException ? ((ApiException) error).getErrorMsg("操作失败") : "网络错误";
                WelcomeDialogFragment.this.showToast(errorMsg);
            }
        };
    }

    @Override
    public View.OnClickListener getNegativeClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a26a4d4a3cc32eb69d6bd1fcd387766a", 4611686018427387904L, new Class[0], View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a26a4d4a3cc32eb69d6bd1fcd387766a", new Class[0], View.OnClickListener.class);
        }
        return new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "21835a5e5af5b050fd654db248314926", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "21835a5e5af5b050fd654db248314926", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The event is reported before navigating, and dismiss comes after startActivity
                // so the fragment is still attached when the intent is built.
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(WelcomeDialogFragment.this), "b_eco_zipnyodz_mc", null, "c_eco_n9oyc09n");
                Intent intent = WelcomeDialogFragment.this.newTableManagerIntent();
                WelcomeDialogFragment.this.startActivity(intent);
                WelcomeDialogFragment.this.dismiss();
            }
        };
    }

    public Intent newTableManagerIntent() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc63a30764b53c291b997471f3ac8490", 4611686018427387904L, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc63a30764b53c291b997471f3ac8490", new Class[0], Intent.class);
        }
        // Uses the fragment's context, so it must be called while the fragment is attached.
        return new Intent(getContext(), TableManagerActivity.class);
    }

    @Override
    public View.OnClickListener getCloseClickListener() {
        // The same shared listener is returned on every call; the close button is hidden because
        // isCloseButtonVisible returns false.
        return WelcomeDialogClickListener.INSTANCE;
    }

    @Override
    public String getTitleText() {
        return "请选择您要管理的桌台";
    }

    @Override
    public String getButtonText() {
        return "手动选择部分桌台";
    }

    @Override
    public String getSubtitleText() {
        return "本店所有桌台";
    }

    @Override
    public boolean isCloseButtonVisible() {
        return false;
    }

    public rx.Observable<Boolean> fetchOnlineStatus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "be39a0f22aa6140e3aaa1ab817699131", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "be39a0f22aa6140e3aaa1ab817699131", new Class[0], rx.Observable.class);
        }
        // The chain runs in this order: the routed table query, the default error transformer, the
        // connection-lost transformer, three map steps and one flatMap. The doOnSubscribe action
        // runs at each subscription and doAfterTerminate runs after completion or error.
        // Subscription and delivery both use the Android main thread, so the callbacks may touch
        // views.
        return WaiterNetworkManager.getRoutedApi(LsNgApiService.class).queryWaiterTables().compose(RxErrorTransformer.<Boolean>defaultErrorTransformer()).compose(ConnectionLostExceptionHandler.connectionLostTransformer()).map(WelcomeDialogAreaTableFirstFunc.INSTANCE).map(WelcomeDialogAreaTableSecondFunc.INSTANCE).map(WelcomeDialogListFirstFunc.INSTANCE).flatMap(WelcomeDialogListSecondFunc.INSTANCE).doOnSubscribe(WidgetDismissAction.INSTANCE).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doAfterTerminate(WidgetResetAction.INSTANCE);
    }

    public static final AreaTableList orEmptyTableList(AreaTableList body) {
        if (PatchProxy.isSupport(new Object[]{body}, null, patchRedirect, true, "517ffe814ca0bb355819ae19bef5452a", 4611686018427387904L, new Class[]{AreaTableList.class}, AreaTableList.class)) {
            return (AreaTableList) PatchProxy.accessDispatch(new Object[]{body}, null, patchRedirect, true, "517ffe814ca0bb355819ae19bef5452a", new Class[]{AreaTableList.class}, AreaTableList.class);
        }
        // A null response body becomes an empty AreaTableList, so later steps never get null.
        return body == null ? new AreaTableList() : body;
    }

    public static final List<AreaTables> getAreaTables(AreaTableList body) {
        if (PatchProxy.isSupport(new Object[]{body}, null, patchRedirect, true, "470f4f91594ff319a23899968f339d8b", 4611686018427387904L, new Class[]{AreaTableList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{body}, null, patchRedirect, true, "470f4f91594ff319a23899968f339d8b", new Class[]{AreaTableList.class}, List.class);
        }
        // The body must be non-null; a null areaTables becomes a new empty list, otherwise the
        // body's own list is returned.
        return body.areaTables == null ? new ArrayList<>() : body.areaTables;
    }

    public static final List<Integer> collectTableIds(List<AreaTables> areaTables) {
        if (PatchProxy.isSupport(new Object[]{areaTables}, null, patchRedirect, true, "876111970f8be027bd440bc6330d4681", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{areaTables}, null, patchRedirect, true, "876111970f8be027bd440bc6330d4681", new Class[]{List.class}, List.class);
        }
        // Flattens ids area by area, then table by table, keeping duplicates. For example, areas
        // holding tables [3, 5] and [8] give [3, 5, 8]. An area whose tableComboTOList is null
        // throws NullPointerException.
        List<Integer> tmp = new ArrayList<>();
        for (AreaTables areaTable : areaTables) {
            for (TableComboTO tableComboTO : areaTable.tableComboTOList) {
                tmp.add((int) tableComboTO.tableId);
            }
        }
        return tmp;
    }

    public static final rx.Observable<Boolean> fetchTables(List<Integer> it) {
        if (PatchProxy.isSupport(new Object[]{it}, null, patchRedirect, true, "5f4db0f21b2ea9a899ce74044cff0a5c", 4611686018427387904L, new Class[]{List.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{it}, null, patchRedirect, true, "5f4db0f21b2ea9a899ce74044cff0a5c", new Class[]{List.class}, rx.Observable.class);
        }
        // Binds every id in the list to the current waiter through TableOperationManager and
        // returns its Boolean observable unchanged.
        return TableOperationManager.getInstance().bindWaiter(it, true);
    }

    /**
     * Does nothing beyond the PatchProxy guard, so it serves where a click must be consumed
     * without any effect.
     */
    public static final void onNoopClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "dbeceb09d2f28f2e6bfca3686daf2dbd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "dbeceb09d2f28f2e6bfca3686daf2dbd", new Class[]{View.class}, Void.TYPE);
            return;
        }
    }
}
