/*
 * Mobile screen for choosing and testing a printer, built as the view half of PrinterContract. On
 * creation it asks PrinterSettingsPresenter to load printers, and the presenter pushes the
 * resulting list back through refreshPrinterList into a PrinterListAdapter. Tapping a row sends
 * that row's PrinterInfoResult to bindPrinter, and the test button asks the presenter to print a
 * test page. Subclasses can swap the adapter and the list divider through the two protected hooks.
 */
package com.sankuai.ng.business.setting.ui.mobile.printer;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.setting.base.statistic.Statistics;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.erp.platform.ui.recyclerview.decoration.DividerDecoration;

import java.util.List;

/**
 * 打印设置页面基类
 *
 */

public class BasePrinterSettingsActivity extends BaseMobileMvpActivity<PrinterContract.Presenter> implements PrinterContract.View2 {
    /**
     * 操作栏RL
     */
    private View toolBarRl;
    /**
     * 退出RL
     */
    private ImageView toolBackIv;
    /**
     * 标题view
     */
    private TextView toolTitleTv;
    private PrinterListAdapter mAdapter;

    /**
     * Shared by every row through the adapter: it records the switch statistic, then reads the
     * PrinterInfoResult the adapter stored under the nw_item_data tag, and asks the presenter to
     * bind it; a view with no tag is ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            writeMC(Statistics.PrinterSetting.MC_SWITCH.getBid());
            PrinterInfoResult result = (PrinterInfoResult) view.getTag(R.id.nw_item_data);
            if (result != null) {
                getPresenter().bindPrinter(result);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is asked to load as soon as the activity is created, so the list fills
        // without any user action.
        super.onCreate(savedInstanceState);
        setTitlebarTheme(false);
        getPresenter().loadPrinters();
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_printer;
    }

    @Override
    public boolean showTitlebar() {
        return false;
    }

    @Override
    public void initView() {
        initTitleBar();

        TextView buttonPrintTest = (TextView) findViewById(R.id.print_test);
        RecyclerView printerList = (RecyclerView) findViewById(R.id.printer_list);
        printerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        printerList.setItemAnimator(new DefaultItemAnimator());
        initPrinterListDecoration(printerList);
        // Goes through the overridable getAdapter so that subclasses supply their own adapter; the
        // row click listener is attached before the adapter reaches the list.
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(mOnClickListener);
        printerList.setAdapter(mAdapter);

        buttonPrintTest.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Any exception from the presenter is logged rather than allowed to crash the
                // click; the test statistic is recorded only if printTest returns normally.
                try {
                    getPresenter().printTest();
                    writeMC(Statistics.PrinterSetting.MC_TEST.getBid());
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        });

    }

    /**
     * Binds the custom toolbar; the back icon behaves like the system back key and the title is
     * fixed to the print-setting string.
     */
    private void initTitleBar() {
        // 操作栏RL
        toolBarRl = findViewById(R.id.rl_toolbar);
        // 退出RL
        toolBackIv = findViewById(R.id.iv_toolbar_back);
        toolBackIv.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        // 标题headName
        toolTitleTv = findViewById(R.id.tv_toolbar_title);
        toolTitleTv.setText(R.string.nw_main_menu_print_setting);
    }

    /**
     * Exposes the toolbar root so that subclasses can adjust it.
     */
    public View getToolBar() {
        return toolBarRl;
    }

    /**
     * 初始化打印机列表分割线
     *
     * @param printerList 打印机列表
     */
    protected void initPrinterListDecoration(RecyclerView printerList) {
        // Default divider: 2-pixel lines in np_gray_8 between rows.
        printerList.addItemDecoration(new DividerDecoration.Builder(this).color(R.color.np_gray_8).size(2).build());
    }

    /**
     * 获取PrinterListAdapter的实例，供子类扩展Adapter的实现
     *
     * @return PrinterListAdapter或子类
     */
    protected PrinterListAdapter getAdapter() {
        // Hook for subclasses; the returned adapter must accept setPrinters and
        // setOnItemClickListener, because initView and refreshPrinterList rely on both.
        return new PrinterListAdapter(this);
    }

    @NonNull
    @Override
    public PrinterContract.Presenter createPresenter() {
        return new PrinterSettingsPresenter();
    }

    @Override
    public String getCid() {
        // Page statistics share the cid of the switch statistic.
        return Statistics.PrinterSetting.MC_SWITCH.getCid();
    }

    @Override
    protected void onNetReconnect() {
        // After the network comes back, the list is reloaded so bind states are current.
        getPresenter().loadPrinters();
    }

    @Override
    public void showNormal() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void refreshPrinterList(List<PrinterInfoResult> printers) {
        // Hands the presenter's list to the adapter, which redraws every row.
        mAdapter.setPrinters(printers);
    }
}
