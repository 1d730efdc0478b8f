/*
 * Shows the printer-settings screen: a vertical, divider-separated list of printers fed by a
 * PrinterSettingsPresenter, plus a throttled button that asks the presenter to refreshMenu.
 * onCreate inflates the layout and builds the list in initView, and only then asks the presenter
 * to refreshPrinters. The printers come back through refreshPrinterList into the adapter, and
 * onNetReconnect repeats the request. onPrinterItemClick turns a row view's tagged
 * PrinterInfoResult into a selectPrinter call. getAdapter and initPrinterListDecoration are
 * public, non-final hooks, so a subclass can replace the adapter or the divider.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.platform.ui.recyclerview.decoration.LineDecoration;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpActivity;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

import java.util.List;

public class BasePrinterSettingsActivity extends MvpActivity<PrinterListContract.PrinterSettingsView, PrinterListContract.Presenter> implements PrinterListContract.PrinterSettingsView {

    /**
     * Each method below first asks PatchProxy.isSupport whether a redirect applies to it, and if
     * so runs PatchProxy.accessDispatch instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in initView. refreshPrinterList writes into it, so it must be set before any
     * printer list arrives.
     */
    private PrinterInfoAdapter mAdapter;

    @NonNull
    @Override
    public PrinterListContract.Presenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0efffb05f1f028010df24bc1e3ca8ddf", 4611686018427387904L, new Class[0], PrinterListContract.Presenter.class)) {
            return (PrinterListContract.Presenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0efffb05f1f028010df24bc1e3ca8ddf", new Class[0], PrinterListContract.Presenter.class);
        }
        return new PrinterSettingsPresenter();
    }

    /**
     * Built in the constructor, so it already exists when initView hands it to the adapter.
     */
    private View.OnClickListener mOnClickListener;

    public BasePrinterSettingsActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de3348914287a68798c60fe08c4794c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de3348914287a68798c60fe08c4794c5", new Class[0], Void.TYPE);
        } else {
            this.mOnClickListener = new PrinterSettingsClickListener(this);
        }
    }

    /**
     * Opens PrinterSettingsActivity, not this class, with no launch options bundle.
     */
    public static void launch(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7a5a18e653032daf73dbaec20b26511c", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7a5a18e653032daf73dbaec20b26511c", new Class[]{Context.class}, Void.TYPE);
        } else {
            ActivityCompat.startActivity(context, new Intent(context, PrinterSettingsActivity.class), null);
        }
    }

    /**
     * True makes the base activity show its title bar, whose title initView sets.
     */
    @Override
    public boolean showTitlebar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b98891521ab31e9bf27e05a0a8ff1442", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b98891521ab31e9bf27e05a0a8ff1442", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView must come before initView, because findViewById finds nothing without the
        // inflated layout. initView must in turn come before refreshPrinters, so that mAdapter is
        // ready for the results.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_printer);
        initView();
        UiUtil.setStatusBarColor(this, getResources().getColor(android.R.color.white));
        // Page-view report for this screen; onPrinterItemClick reports its click event under the
        // same page id.
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_fwbyd5fo", null);
        getPresenter().refreshPrinters();
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "283c0dffbd2c5f1f08423c5a2a631324", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "283c0dffbd2c5f1f08423c5a2a631324", new Class[0], Void.TYPE);
            return;
        }
        setTitlebarTitle(R.string.nw_main_menu_print_setting);
        TextView reCheckPrinter = (TextView) findViewById(R.id.print_test);
        RecyclerView printerListView = (RecyclerView) findViewById(R.id.printer_list);
        // Rows are not reversed.
        printerListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        printerListView.setItemAnimator(new DefaultItemAnimator());
        // Adds a gray line of size 2 between rows through the overridable hook below.
        initPrinterListDecoration(printerListView);
        // The adapter comes from getAdapter, so a subclass can supply its own. The row click
        // listener is attached before the adapter is set on the list.
        this.mAdapter = getAdapter();
        this.mAdapter.setOnItemClickListener(this.mOnClickListener);
        printerListView.setAdapter(this.mAdapter);
        // ThrottledClickListener delivers onDebouncedClick, so rapid repeat taps on the re-check
        // button do not each trigger refreshMenu.
        reCheckPrinter.setOnClickListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f496b4b5f738016cd220fccf543a2a9b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f496b4b5f738016cd220fccf543a2a9b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Any exception from refreshMenu is logged and swallowed, so a failed re-check
                // does not crash the screen.
                try {
                    BasePrinterSettingsActivity.this.getPresenter().refreshMenu();
                } catch (Exception e) {
                    LoganLogger.log(e);
                }
            }
        });
    }

    public void initPrinterListDecoration(RecyclerView printerListView) {
        if (PatchProxy.isSupport(new Object[]{printerListView}, this, changeQuickRedirect, false, "58822ecd0236d5749dabe0abb0013df8", 4611686018427387904L, new Class[]{RecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printerListView}, this, changeQuickRedirect, false, "58822ecd0236d5749dabe0abb0013df8", new Class[]{RecyclerView.class}, Void.TYPE);
        } else {
            printerListView.addItemDecoration(new LineDecoration.Builder(this).color(R.color.np_gray_8).size(2).build());
        }
    }

    /**
     * Returns a new adapter on each call; initView calls it once and keeps the result in mAdapter.
     */
    public PrinterInfoAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "623b8a2a43b3c9bf256589874e39f035", 4611686018427387904L, new Class[0], PrinterInfoAdapter.class)) {
            return (PrinterInfoAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "623b8a2a43b3c9bf256589874e39f035", new Class[0], PrinterInfoAdapter.class);
        } else {
            return new PrinterInfoAdapter(this);
        }
    }

    /**
     * The click event is reported before the tag check, so a row without data is still counted but
     * selects nothing. Only a non-null PrinterInfoResult stored under nw_item_data reaches
     * selectPrinter.
     */
    public final void onPrinterItemClick(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "c92b0d75e715cb882f94fb2179a26683", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "c92b0d75e715cb882f94fb2179a26683", new Class[]{View.class}, Void.TYPE);
            return;
        }
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_wpdro7sf_mc", null, "c_eco_fwbyd5fo");
        PrinterInfoResult printerInfoResult = (PrinterInfoResult) itemView.getTag(R.id.nw_item_data);
        if (printerInfoResult != null) {
            getPresenter().selectPrinter(printerInfoResult);
        }
    }

    /**
     * Reloads the printer list after the network comes back, using the same request that onCreate
     * makes.
     */
    @Override
    public void onNetReconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c772a2186e3477fdd090ffa1e6ef6a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c772a2186e3477fdd090ffa1e6ef6a4", new Class[0], Void.TYPE);
        } else {
            getPresenter().refreshPrinters();
        }
    }

    /**
     * Replaces the adapter's data with the presenter's list. It relies on initView having already
     * set mAdapter.
     */
    @Override
    public void refreshPrinterList(List<PrinterInfoResult> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d2b2b5be3b6d9efaf9be82dae6b87d96", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d2b2b5be3b6d9efaf9be82dae6b87d96", new Class[]{List.class}, Void.TYPE);
        } else {
            this.mAdapter.setPrinterInfos(list);
        }
    }
}
