/*
 * Shows the receipt types for printing, each with the POS names it uses, and lets the user open
 * the bind screen for one or clear print tasks. createPresenter supplies a PrinterTicketPresenter,
 * onCreate asks it to refreshMenu, and the presenter answers through refreshTicketList. That
 * method creates the adapter on the first call and replaces its data after that. Row taps go to a
 * PrinterTicketClickListener built on this activity, and onTicketItemClick launches
 * PrinterBindActivity for the tapped config. When a started activity returns, the list is loaded
 * again.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketConfigBean;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpActivity;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialogFragment;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.ng.common.log.AppLog;

import java.util.List;

/**
 * 小票种类选择页面
 */
public class PrinterTicketActivity extends MvpActivity<PrinterTicketContract.View2, PrinterTicketContract.Presenter> implements PrinterTicketContract.View2 {
    /**
     * Static hook passed to PatchProxy by each method; when a patch is reported for a method, it
     * runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 小票列表
    public RecyclerView mLsTicket;

    /**
     * Null until the first refreshTicketList; every later result reuses this same adapter.
     */
    private PrinterTicketAdapter mAdapter;

    public PrinterTicketActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77081c861cb0bc31c0b89ba940822adf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77081c861cb0bc31c0b89ba940822adf", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2c361fe3c6f9a06cbbefe7eb00bdaff7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2c361fe3c6f9a06cbbefe7eb00bdaff7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters: the layout must be set before initView looks up its views, and
        // initView must run before refreshMenu so that mLsTicket exists if the presenter answers
        // at once.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nw_activity_printer_ticket);
        initView();
        UiUtil.setStatusBarColor(this, getResources().getColor(R.color.NcContentColor));
        // Reports a page view event for analytics under this page's key.
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_fwbyd5fo", null);
        getPresenter().refreshMenu();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29a9c284d15e3ec70731bb3385e823c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29a9c284d15e3ec70731bb3385e823c3", new Class[0], Void.TYPE);
            return;
        }
        TextView tvTilte = findViewById(R.id.tv_toolbar_title);
        TextView tvAction = findViewById(R.id.tv_action);
        tvAction.setText(R.string.nw_print_clear);
        tvTilte.setText(R.string.nw_print_ticket_choose);

        tvAction.setOnClickListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 具体的点击事件
             *
             * @param view
             */
            @Override
            public void onDebouncedClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7aec8e07c1fcd2de54acdca696889a0a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7aec8e07c1fcd2de54acdca696889a0a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // 添加清空确认框
                ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                // setCancelable(false) stops the back key and outside touches from closing the
                // dialog, so the user has to pick a button.
                confirmDialog.setButtonMode(1);
                confirmDialog.setCancelable(false);
                confirmDialog.setTitleRes(R.string.nw_print_clear_title);
                confirmDialog.setMessage(R.string.nw_print_clear_content);
                confirmDialog.setRightButtonText(R.string.nw_print_clear_confirm);
                confirmDialog.setLeftButtonText(R.string.nw_cancel);
                // Only the confirm button gets a listener here; clearPrintTasks runs only after
                // the user confirms.
                confirmDialog.setRightButtonListener(new ThrottledClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDebouncedClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "13292e816839417761d439486a089153", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "13292e816839417761d439486a089153", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        getPresenter().clearPrintTasks();
                    }
                });
                ConfirmDialogUtils.showFragment(PrinterTicketActivity.this, confirmDialog);

            }
        });
        View ivBack = findViewById(R.id.view_back);
        ivBack.setOnClickListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 具体的点击事件
             *
             * @param view
             */
            @Override
            public void onDebouncedClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ce8725dc385b18164ed8f268f199a2d0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ce8725dc385b18164ed8f268f199a2d0", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Logs the tap and closes this page.
                AppLog.debug("点击了返回");
                finish();
            }
        });
        // The clear action shows only when WaiterPrintManager.isSupportedHandPos() is true.
        // INVISIBLE rather than GONE keeps its space, so the toolbar layout does not shift.
        if (WaiterPrintManager.isSupportedHandPos()) {
            tvAction.setVisibility(View.VISIBLE);
        } else {
            tvAction.setVisibility(View.INVISIBLE);
        }
        // 初始化小票列表项
        mLsTicket = findViewById(R.id.ls_tickets);
        // A span count of 1 lays the tickets out as a single column.
        mLsTicket.setLayoutManager(new GridLayoutManager(this, 1));
    }

    @NonNull
    @Override
    public PrinterTicketContract.Presenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fe1f532ca39e8c323b549afd71f10b1", 4611686018427387904L, new Class[0], PrinterTicketContract.Presenter.class)) {
            return (PrinterTicketContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fe1f532ca39e8c323b549afd71f10b1", new Class[0], PrinterTicketContract.Presenter.class);
        }
        // A new presenter per call; the MVP base decides when it is called.
        return new PrinterTicketPresenter();
    }

    @Override
    public void refreshTicketList(List<TicketConfigBean> beanList) {
        if (PatchProxy.isSupport(new Object[]{beanList}, this, changeQuickRedirect, false, "61f47f06134a5dff018886330e3ad292", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{beanList}, this, changeQuickRedirect, false, "61f47f06134a5dff018886330e3ad292", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The adapter and its click listener are made once, so later results do not stack a second
        // listener. setNewData then runs on every call, including the first, which hands the same
        // list in again.
        if (mAdapter == null) {
            mAdapter = new PrinterTicketAdapter(beanList);
            mLsTicket.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new PrinterTicketClickListener(this));
        }
        mAdapter.setNewData(beanList);
    }

    public final void onTicketItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, "9be0ed4bc565737062b55ad6e79c67e0", 4611686018427387904L, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, "9be0ed4bc565737062b55ad6e79c67e0", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null item is ignored. A non-null config must have a receipt, or reading the ticket
        // name throws.
        TicketConfigBean config = (TicketConfigBean) adapter.getItem(position);
        if (config != null) {
            LoganLogger.info("点击了：" + config.receipt.getTicketName());
            PrinterBindActivity.launch(this, config);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "9f08a9d48ae04cb8b16fc00fffbd956a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "9f08a9d48ae04cb8b16fc00fffbd956a", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The list is reloaded for any request or result code, so coming back from
        // PrinterBindActivity without changes also triggers refreshMenu.
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().refreshMenu();
    }

    @Override
    public boolean showTitlebar() {
        // Turns off the base title bar; initView sets up the toolbar views it looks up by id
        // instead.
        return false;
    }
}
