/*
 * Pad version of the table home screen. It restyles the inherited toolbar, swaps in the pad layout
 * and adapter, and adds a service control strip, a first-run welcome dialog and a tip popup.
 * Tables that arrive through showBaseTables are only stored. registerOpenEvent later reads them to
 * decide whether the welcome dialog must be dismissed before initToolbar loads the service control
 * view. That view can arrive before or after the container is found, so setServiceControlView
 * either stores it or places it. Monitoring reports pair with PadTableManagerFragment: the manager
 * request starts here and ends there, and the main page request starts there and ends here.
 */
package com.sankuai.ng.pad.table;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.common.interfaces.IAccountServiceControlModule;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.common.monitor.bean.utls.BizIdHelper;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.service.interfaces.HomeNavigationService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.common.widget.mobile.view.TipsView;
import com.sankuai.ng.mobile.table.TableAdapter;
import com.sankuai.ng.mobile.table.TableActionUtils;
import com.sankuai.ng.mobile.table.TableMainFragment;
import com.sankuai.ng.mobile.table.TableUtil;
import com.sankuai.ng.mobile.table.dialog.TableOperationDialog;
import com.sankuai.ng.mobile.table.view.StatusBarHeightView;
import com.sankuai.sjst.rms.ls.table.common.TableType;
import com.sankuai.waimai.router.core.i;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class PadTableMainFragment extends TableMainFragment {

    private static final String TAG = "PadTableFragment";

    /**
     * Holds the latest service control view, whether or not serviceControlContainer exists yet;
     * onViewCreated hands it back to setServiceControlView.
     */
    private View serviceControlView;
    private LinearLayout serviceControlContainer;

    private static final String MAIN_REQUEST_END_ACTION = "TABLE_MAIN_FRAGMENT_PAD_REQUEST_END";
    private static final String MANAGER_REQUEST_START_ACTION = "TABLE_MANAGER_FRAGMENT_PAD_REQUEST_START";

    @Override
    protected Intent createTableManagerIntent() {
        return new Intent(getContext(), PadTableManagementActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app mode service is optional; when it is not registered, the resume hook is skipped.
        IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);
        if (appModeService != null) {
            appModeService.onPageResume();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarHeightView statusBarHeightView = (StatusBarHeightView) findView(R.id.nw_toolbar_status_bar);
        serviceControlContainer = (LinearLayout) findView(R.id.service_control_container_pad);
        // 隐藏状态栏
        statusBarHeightView.setVisibility(View.GONE);
        // 设置标题栏颜色
        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.NcWhite));
        // The back icon is reused as a menu button. A click opens the drawer only when the hosting
        // activity implements HomeNavigationService, and otherwise does nothing.
        toolbarBackIcon.setImageResource(R.drawable.nw_ic_pad_title_bar_menu);
        toolbarBackIcon.setVisibility(View.VISIBLE);
        toolbarBackIcon.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Activity activity = getActivity();
                if (activity instanceof HomeNavigationService) {
                    ((HomeNavigationService) activity).openDrawer();
                }
            }
        });
        titleView.setTextColor(getResources().getColor(R.color.NcContentColor));
        toolbarRightText.setTextColor(getResources().getColor(R.color.NcContentColor));

        toolbarRightIcon.setVisibility(View.GONE);
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText(R.string.nw_table_manager);
        // setupTableList runs before openTableManager so that the manager request start is
        // reported before the page whose reportListLoaded closes it.
        toolbarRightText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                setupTableList();
                openTableManager();
                writeMc("b_eco_hggsxyu5_mc");
            }
        });
    }

    /**
     * Refreshes the id kept under PAD_TABLE_MANAGER, then reports the manager request start;
     * PadTableManagerFragment.reportListLoaded reports the matching end under the same key.
     */
    protected void setupTableList() {
        BizIdHelper.getInstance().refreshBizIdByKey("PAD_TABLE_MANAGER");
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("PAD_TABLE_MANAGER")
                .withAction(MANAGER_REQUEST_START_ACTION)
                .withDesc("点击选择桌台开始请求选择桌台页面")
                .build());
    }

    @Override
    protected void reportRequestEnd() {
        // Closes the main page measurement that PadTableManagerFragment.reportRequestStart opens
        // after refreshing the PAD_TABLE id.
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("PAD_TABLE")
                .withAction(MAIN_REQUEST_END_ACTION)
                .withDesc("请求桌台页面结束")
                .build());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replays a view that was stored before the container was found. With the container
        // present, the view is placed in it, and a null stored view hides the container.
        setServiceControlView(serviceControlView);
    }

    @Override
    protected void initAccountModule() {
    }

    public void initToolbar() {
        Logger2.trace(TAG, "initPadServiceControlView");
        // Does nothing when the account module is absent; otherwise the view comes back later
        // through onTipBarShow as an Object.
        IAccountServiceControlModule service = ServiceLocator.getService(IAccountServiceControlModule.class);
        Logger2.trace(TAG, "initPadServiceControlView service " + service);
        if (service != null) {
            //添加视图
            service.showServiceControlTip(new IAccountServiceControlModule.ServiceControlTipBarShowListener() {
                @Override
                public void onTipBarShow(Object view) {
                    setServiceControlView(view);
                }
            });
        }
    }

    /**
     * Before the container exists, the view is only stored. Afterwards, the stored view is first
     * detached from its parent, because Android throws when a view that already has a parent is
     * added again. The replay from onViewCreated passes that same view. The new view then goes in
     * at index 0 with full width and dp_40 height.
     */
    private void setServiceControlView(Object view) {
        if (serviceControlContainer == null) {
            serviceControlView = (view == null ? null : (View) view);
        } else {
            if (serviceControlView != null && serviceControlView.getParent() != null) {
                ((ViewGroup) serviceControlView.getParent()).removeView(serviceControlView);
            }
            serviceControlView = (view == null ? null : (View) view);
            if (view != null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_40));
                ((View) view).setLayoutParams(layoutParams);
                serviceControlContainer.setVisibility(View.VISIBLE);
                serviceControlContainer.addView((View) view, 0);
            } else {
                serviceControlContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void isEventEnabled() {
        // Posts to the main thread queue; ShowTableSelectTipRunnable then calls
        // disposeSubscriptions, which builds the tip.
        new Handler(Looper.getMainLooper()).post(new ShowTableSelectTipRunnable(this));
    }

    /**
     * Builds and shows the table selection tip against the right toolbar text. The activity check
     * is needed because this runs later from a posted runnable, when the activity may already be
     * finishing or destroyed.
     */
    final void disposeSubscriptions() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        anchorPopup = new TipsView.Builder()
                .setContent(new String[]{"您可以在这里选择要管理的桌台"})
                .setActivity(activity)
                .setCloseMode(2)
                .build();
        showRightTip(anchorPopup);
    }

    @Override
    public void showBaseTables(List<BaseTableObject> tables) {
        // Only stores the tables; registerOpenEvent reads them.
        this.tableObjects = tables;
    }

    /**
     * Returns when the fragment is detached, because getChildFragmentManager needs a host. With
     * the welcome dialog, refreshTableList and initToolbar wait until it is dismissed; otherwise
     * initToolbar runs at once.
     */
    public void registerOpenEvent() {
        if (!isAdded()) {
            return;
        }
        if (TableUtil.shouldShowWelcome(tableObjects)) {
            PadTableWelcomeDialogFragment.showWelcomeDialog(getChildFragmentManager(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    refreshTableList();
                    initToolbar();
                }
            });
        } else {
            initToolbar();
        }
    }

    @Override
    protected void showBackTip(@NonNull TipsView tipsView) {
        tipsView.showWithOffset(findView(R.id.iv_toolbar_back), 6, 0,
                -TipsView.DEFAULT_MARGIN * 2);
    }

    @Override
    protected void showRightTip(@NonNull TipsView tipsView) {
        tipsView.showWithOffset(findView(R.id.iv_toolbar_right_text), 6, 0,
                -TipsView.DEFAULT_MARGIN * 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.table_fragment_pad_table;
    }


    @Override
    protected TableAdapter createTableAdapter() {
        return new PadTableAdapter();
    }

    @Override
    public void updateTableStatus(TableTO table, boolean refresh, boolean autoJump) {
        // The caller's autoJump is ignored and true is always passed on, with refresh forwarded
        // unchanged.
        super.updateTableStatus(table, refresh, true);
    }

    @Override
    public void onTableLongPress(TableTO table) {
        if (table == null) {
            Logger2.error(TAG, "{method = jumpToOrder, 桌台为空}");
            return;
        }
        Logger2.info(TAG, "{method = jumpToOrder, 跳转到订单， table = }" + table);
        // Both union table types stop with a toast. Every other type, when a context exists,
        // builds a request from the "/checkout/main" path and the table under "tableTO", and both
        // callbacks only log.
        if (table.getType() == TableType.DINNER_UNION.getType()) {
            ToastUtils.show(R.string.nw_table_union_tip);
        } else if (table.getType() == TableType.YH_UNION.getType()) {
            ToastUtils.show(R.string.nw_table_yh_union_tip);
        } else {
            if (getContext() != null) {
                new com.sankuai.waimai.router.common.a(getContext(), "/checkout/main").a("tableTO", table).a(new com.sankuai.waimai.router.core.d() {
                    @Override
                    public void a(@NonNull i routerRequest) {
                        Logger2.error("pad跳转结账成功");
                    }

                    @Override
                    public void a(@NonNull i routerRequest, int code) {
                        Logger2.error("跳转结账失败");
                    }
                }).l();
            }
        }
    }

    @Override
    public void addDialogActions(TableTO tableTO, TableOperationDialog tableOperationDialog, IOrderCommonService orderCommonService) {
        // The action is added only when TableActionUtils reports flag 64 and the order service
        // exists; its click reaches onUnlockTable through UrgeGoodsClickListener.
        if (TableActionUtils.hasAction(tableTO, 64)) {
            if (orderCommonService != null) {
                tableOperationDialog.addItemAt(1, "催菜", new UrgeGoodsClickListener(this, tableTO));
            }
        }
    }

    /**
     * Loads the order items for the table's order id. On subscribe, the disposable joins
     * requestSubscriptions when that set exists, and the mc event is written before any result. A
     * result is only logged; an error is also shown in a dialog unless it is already marked
     * handled.
     */
    void onUnlockTable(TableTO table, View v) {
        IOrderCommonService orderCommonService = ServiceLocator.getService(IOrderCommonService.class);
        ApiObserver<OrderOperateResult> apiObserver = new ApiObserver<OrderOperateResult>() {

            @Override
            public void onNext(OrderOperateResult order) {
                Logger2.info(TAG, "{method = TableOperationProcessor-->showUrgeGoodsDialog, success:}" + order);
            }

            @Override
            public void onApiError(ApiException ex) {
                Logger2.info(TAG, "{method = TableOperationProcessor-->showUrgeGoodsDialog, failure:}" + ex.getErrorMsg());
                if (!ex.isHandle()) {
                    showErrorDialog(ex.getMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (requestSubscriptions != null) {
                    requestSubscriptions.add(d);
                }
                writeMc("b_eco_dxp8yivn_mc");
            }
        };
        orderCommonService.loadOrderItems(table.getOrderId()).subscribe(apiObserver);
    }

}
