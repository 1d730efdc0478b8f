/*
 * Lets the user bind one receipt type, taken from the TicketConfigBean in the launch intent, to
 * POS terminals and, on supported hand-held POS devices, to the built-in printer. initView turns
 * the config into two single-column lists of TicketBindBean rows: one row per entry in
 * config.poses (bind type 1) and at most one built-in-printer row (bind type 2). Each row carries
 * either the matching existing binding from config.bindList or a new PrinterBindTO for this
 * receipt. The save button hands every row of both lists to the presenter's saveBindings, and each
 * row's test button goes to testPrint. A status callback registered in onCreate and removed in
 * onDestroy rewrites the built-in row's status.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.ui.recyclerview.decoration.DividerDecoration;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketBindBean;
import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketConfigBean;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpActivity;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterTO;

import java.util.ArrayList;
import java.util.List;

public class PrinterBindActivity extends MvpActivity<PrinterBindContract.PrinterBindView, PrinterBindContract.PrinterBindPresenter> implements PrinterBindContract.PrinterBindView {
    private static final String TAG = "PrinterBindActivity";

    /**
     * Intent extra key under which launch stores the TicketConfigBean and initView reads it back.
     */
    private static final String TICKET_CONFIG = "TICKET_CONFIG";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the intent on each initView call. While it is null, initView returns early and
     * test print and save send nothing.
     */
    private TicketConfigBean mConfig;
    /**
     * POS-terminal rows; created on the first full initView and kept afterwards.
     */
    private PrinterBindAdapter mPosAdapter;
    /**
     * Built-in-printer rows, holding either nothing or one row; the status callback only ever
     * touches index 0.
     */
    private PrinterBindAdapter mInnerAdapte;
    /**
     * One divider instance shared by both lists. The null check in initView keeps repeat calls
     * from adding it twice.
     */
    private RecyclerView.ItemDecoration mDecoration;

    /**
     * Built in the constructor and attached to both adapters, so test-print taps from either list
     * arrive at onPrintTestClick along with the adapter they came from.
     */
    public BaseQuickAdapter.OnItemChildClickListener mOnPrintTestClickListener;
    public WaiterPrintManager.PrinterStatusCallback mListener;

    public PrinterBindActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24f99ce848e05717fd49e2660a82108f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24f99ce848e05717fd49e2660a82108f", new Class[0], Void.TYPE);
        } else {
            this.mOnPrintTestClickListener = new PrinterItemChildClickListener(this);
            // Status callback; it is registered with WaiterPrintManager only from onCreate until
            // onDestroy.
            this.mListener = new WaiterPrintManager.PrinterStatusCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStatusChanged(String status) {
                    if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "e63a91bdf3878ca863f5fa664fa440eb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "e63a91bdf3878ca863f5fa664fa440eb", new Class[]{String.class}, Void.TYPE);
                    } else {
                        // The status is applied through AppUtils.runOnUiThread because the update
                        // writes adapter data and calls notifyDataSetChanged.
                        AppUtils.runOnUiThread(() -> updateInnerPrinterStatus(status));
                    }
                }

                // Does nothing until initView has created mInnerAdapte, or while that list is
                // empty. Otherwise it sets the first row's status and redraws the whole list.
                public final void updateInnerPrinterStatus(String status) {
                    if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "06c07aff5d0554b9ff0fbbd3fd2e02b8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "06c07aff5d0554b9ff0fbbd3fd2e02b8", new Class[]{String.class}, Void.TYPE);
                    } else if (PrinterBindActivity.this.mInnerAdapte != null) {
                        List<TicketBindBean> data = PrinterBindActivity.this.mInnerAdapte.getData();
                        if (!CollectionUtils2.isEmpty(data)) {
                            TicketBindBean bean = data.get(0);
                            if (bean != null) {
                                bean.status = status;
                                PrinterBindActivity.this.mInnerAdapte.notifyDataSetChanged();
                            }
                        }
                    }
                }
            };
        }
    }

    /**
     * Reacts only to taps on the tv_print_test child. The row comes from the adapter that raised
     * the event, so position indexes that list alone. Nothing is sent unless there is a row, a
     * config and its receipt.
     */
    public final void onPrintTestClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, "9ceb37c03c4f00c33959beda2c9790ce", 4611686018427387904L, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, "9ceb37c03c4f00c33959beda2c9790ce", new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (view != null) {
            if (view.getId() == R.id.tv_print_test) {
                TicketBindBean bindBean = (TicketBindBean) adapter.getItem(position);
                if (bindBean != null && this.mConfig != null && this.mConfig.receipt != null) {
                    getPresenter().testPrint(bindBean);
                }
            }
        }
    }

    /**
     * False hides the base title bar; the layout's own toolbar title, back and action views are
     * used instead.
     */
    @Override
    public boolean showTitlebar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a106563d5b59cbdaa5787189c9c0fc77", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a106563d5b59cbdaa5787189c9c0fc77", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_printer_bind);
        // Only the unsupported branch calls initView here, passing null, so no built-in-printer
        // row is made. The supported branch builds no lists itself and asks the presenter to
        // refreshMenu instead.
        if (WaiterPrintManager.isSupportedHandPos()) {
            getPresenter().refreshMenu();
        } else {
            initView(null);
        }
        UiUtil.setStatusBarColor(this, getResources().getColor(R.color.NcContentColor));
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_fwbyd5fo", null);
        // Pairs with removeStatusListener in onDestroy. The anonymous callback holds a reference
        // to this activity, so it must not stay registered after destroy.
        WaiterPrintManager.addStatusListener(this.mListener);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c536a3912d7e0cca41f58aa9cac54da7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c536a3912d7e0cca41f58aa9cac54da7", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        WaiterPrintManager.removeStatusListener(this.mListener);
    }

    /**
     * This overrides the view contract, so it can be called with the built-in printer's PrinterTO.
     * printerTO only matters on the call that first creates mInnerAdapte, because later calls
     * reuse the existing adapters.
     */
    @Override
    public void initView(@Nullable PrinterTO printerTO) {
        if (PatchProxy.isSupport(new Object[]{printerTO}, this, changeQuickRedirect, false, "e573a6dd47b9785f20fb95af368f2a2b", 4611686018427387904L, new Class[]{PrinterTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printerTO}, this, changeQuickRedirect, false, "e573a6dd47b9785f20fb95af368f2a2b", new Class[]{PrinterTO.class}, Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent or extra leaves any earlier mConfig in place. A null config ends
            // the method before any view is wired.
            this.mConfig = (TicketConfigBean) intent.getSerializableExtra(TICKET_CONFIG);
        }
        if (this.mConfig == null) {
            return;
        }
        TextView title = (TextView) findViewById(R.id.tv_toolbar_title);
        TextView tvBarAction = (TextView) findViewById(R.id.tv_action);
        TextView desc = (TextView) findViewById(R.id.tv_desc);
        // INVISIBLE rather than GONE keeps the action view's space in the toolbar.
        tvBarAction.setVisibility(View.INVISIBLE);
        title.setText(ResourceUtils.getFormattedString(R.string.nw_print_bind_title, this.mConfig.receipt.getTicketName()));
        desc.setText(ResourceUtils.getFormattedString(R.string.nw_print_bind_desc, this.mConfig.receipt.getTicketName()));
        findViewById(R.id.view_back).setOnClickListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f548db1fac16ba27b4e76f216e99a59b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f548db1fac16ba27b4e76f216e99a59b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AppLog.debug("点击了返回");
                PrinterBindActivity.this.finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "411301fda6fe365687d8f8c1fdda464a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "411301fda6fe365687d8f8c1fdda464a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                AppLog.debug("点击了保存");
                // Save needs mPosAdapter, which exists only after a full initView. The combined
                // list holds the POS rows first, then the built-in row. Nothing is sent when both
                // lists are empty or when the config or its receipt is missing.
                if (PrinterBindActivity.this.mPosAdapter != null) {
                    List<TicketBindBean> posList = PrinterBindActivity.this.mPosAdapter.getData();
                    List<TicketBindBean> innerList = PrinterBindActivity.this.mInnerAdapte.getData();
                    List<TicketBindBean> totalList = new ArrayList<>();
                    totalList.addAll(posList);
                    totalList.addAll(innerList);
                    if (!CollectionUtils2.isEmpty(totalList) && PrinterBindActivity.this.mConfig != null && PrinterBindActivity.this.mConfig.receipt != null) {
                        PrinterBindActivity.this.getPresenter().saveBindings(totalList);
                    }
                }
            }
        });
        RecyclerView lsPos = (RecyclerView) findViewById(R.id.ls_pos);
        RecyclerView lsInner = (RecyclerView) findViewById(R.id.ls_inner);
        // A span count of 1 makes each grid a single-column list.
        lsInner.setLayoutManager(new GridLayoutManager(this, 1));
        lsPos.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapters are built only once, so a later initView with a changed mConfig does not
        // change the rows.
        if (this.mPosAdapter == null) {
            List<TicketBindBean> poses = new ArrayList<>();
            if (!CollectionUtils2.isEmpty(this.mConfig.poses)) {
                // Each option's value is both shown as the row description and parsed as the POS
                // bind id. Example: an option with value "12" that matches a type-1 binding with
                // bindId 12 is shown as bound with that binding. With no match, the row gets a new
                // unbound type-1 PrinterBindTO with bind id 12 and this receipt's code.
                for (OptionTO optionTO : this.mConfig.poses) {
                    TicketBindBean bean = new TicketBindBean();
                    bean.name = optionTO.name;
                    bean.desc = optionTO.value;
                    PrinterBindTO bindTO = getBindDevice(1, optionTO.value);
                    if (bindTO != null) {
                        bean.bind = true;
                        bean.bindTO = bindTO;
                    } else {
                        bean.bind = false;
                        PrinterBindTO posBindTO = new PrinterBindTO();
                        posBindTO.setType(1);
                        posBindTO.setReceiptType(this.mConfig.receipt.getCode());
                        posBindTO.setBindId(NumberUtils.parseLong(optionTO.value));
                        bean.bindTO = posBindTO;
                    }
                    poses.add(bean);
                }
            }
            this.mPosAdapter = new PrinterBindAdapter(poses);
            this.mPosAdapter.setOnItemChildClickListener(this.mOnPrintTestClickListener);
        }
        if (this.mInnerAdapte == null) {
            List<TicketBindBean> inners = new ArrayList<>();
            // The built-in row needs both device support and a PrinterTO. Its bindTO is always a
            // new type-2 object even when a matching binding exists; only the bind flag reflects
            // that match.
            if (WaiterPrintManager.isSupportedHandPos() && printerTO != null) {
                TicketBindBean ticketBindBean = new TicketBindBean();
                ticketBindBean.name = ResourceUtils.getString(R.string.nw_print_inner_printer);
                // Starts with the driver's current status; later changes arrive through mListener.
                ticketBindBean.status = WaiterPrintManager.getDriverStatus();
                PrinterBindTO innerBindTO = new PrinterBindTO();
                innerBindTO.setType(2);
                innerBindTO.setReceiptType(this.mConfig.receipt.getCode());
                innerBindTO.setBindId(printerTO.id);
                ticketBindBean.bindTO = innerBindTO;
                ticketBindBean.bind = getBindDevice(2, String.valueOf(printerTO.id)) != null;
                inners.add(ticketBindBean);
            }
            this.mInnerAdapte = new PrinterBindAdapter(inners);
            this.mInnerAdapte.setOnItemChildClickListener(this.mOnPrintTestClickListener);
        }
        if (this.mDecoration == null) {
            // Divider of size 1 in NcStrokeNormal, with margins from dp_45 and dp_15.
            this.mDecoration = new DividerDecoration.Builder(this)
                    .color(R.color.NcStrokeNormal)
                    .size(1)
                    .margin(R.dimen.dp_45, R.dimen.dp_15)
                    .build();
            lsInner.addItemDecoration(this.mDecoration);
            lsPos.addItemDecoration(this.mDecoration);
        }
        lsInner.setAdapter(this.mInnerAdapte);
        lsPos.setAdapter(this.mPosAdapter);
    }

    // Returns the existing binding of the given type whose bind id matches, or null.
    private PrinterBindTO getBindDevice(int type, String bindId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), bindId}, this, changeQuickRedirect, false, "9a04630ad0d8afc2aac7fc3c270a7872", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, PrinterBindTO.class)) {
            return (PrinterBindTO) PatchProxy.accessDispatch(new Object[]{new Integer(type), bindId}, this, changeQuickRedirect, false, "9a04630ad0d8afc2aac7fc3c270a7872", new Class[]{Integer.TYPE, String.class}, PrinterBindTO.class);
        } else if (this.mConfig != null && !CollectionUtils2.isEmpty(this.mConfig.bindList)) {
            // Matches on type and on bindId converted to a string, and the first matching entry
            // wins. For example, type 2 with "7" finds an entry whose type is 2 and whose bindId
            // is 7.
            for (PrinterBindTO to : this.mConfig.bindList) {
                if (type == to.type && TextUtils.equals(String.valueOf(to.bindId), bindId)) {
                    return to;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Starts this screen for a result with request code 0, carrying the config as a Serializable
     * extra that initView reads back.
     */
    public static void launch(Activity activity, TicketConfigBean config) {
        if (PatchProxy.isSupport(new Object[]{activity, config}, null, changeQuickRedirect, true, "a680ad7438da3819a126872ee0aed3b7", 4611686018427387904L, new Class[]{Activity.class, TicketConfigBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, config}, null, changeQuickRedirect, true, "a680ad7438da3819a126872ee0aed3b7", new Class[]{Activity.class, TicketConfigBean.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(activity, PrinterBindActivity.class);
        intent.putExtra(TICKET_CONFIG, config);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * A view-contract method that lets the presenter close the screen; it goes through finish
     * below.
     */
    @Override
    public void back() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "579941936388d080cc46f364c5e0f069", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "579941936388d080cc46f364c5e0f069", new Class[0], Void.TYPE);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "946e08101ebe15e8b57f58f01c9b4f8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "946e08101ebe15e8b57f58f01c9b4f8c", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Result code 0 is the value of Activity.RESULT_CANCELED.
        setResult(0);
    }

    /**
     * Supplies the PrinterBindPresenter that the getPresenter calls above return.
     */
    @NonNull
    @Override
    public PrinterBindContract.PrinterBindPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "557bc9ae1393c41d2fd15fc3c7a7078b", 4611686018427387904L, new Class[0], PrinterBindContract.PrinterBindPresenter.class)) {
            return (PrinterBindContract.PrinterBindPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "557bc9ae1393c41d2fd15fc3c7a7078b", new Class[0], PrinterBindContract.PrinterBindPresenter.class);
        }
        return new PrinterBindPresenter();
    }
}
