/*
 * Shows the table grid on the tablet by reusing TableFragment and overriding its hooks for toolbar
 * styling, layout, column sizing and navigation. onTableOpen starts the dish screen with the table
 * passed as an extra. showTableInfo opens the table's order screen after union and Wi-Fi checks.
 * hideTableMenu shows a welcome dialog that reloads tables when it is dismissed. finishActivity
 * opens the host's drawer instead of finishing.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.detail.activity.PadOrderActivity;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.pad.PadIntents;
import com.sankuai.erp.waiter.ng.table.TableFragment;
import com.sankuai.erp.waiter.ng.table.TableListAdapter;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.tips.TipsHandler;
import com.sankuai.sjst.rms.ls.table.common.TableType;

/**
 * 平板桌台界面
 */
public class PadTableFragment extends TableFragment {

    @Override
    public void initViews() {
        super.initViews();

        setToolbarColor(R.color.NcWhite);
        setBackIcon(R.drawable.nw_ic_pad_title_bar_menu);
        setBackVisible(true);
        setTitleColor(R.color.NcContentColor);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.nw_fragment_pad_table;
    }

    @Override
    public void hideTableMenu() {
        // The dismiss listener reloads tables, so closing the welcome dialog refreshes the grid;
        // showWelcome does nothing if a welcome dialog is already added.
        PadTableWelcomeDialogFragment.showWelcome(getChildFragmentManager(), f -> reloadTables());
    }

    @Override
    public void onTableOpen(TableInfo tableInfo) {
        final Intent intent = PadIntents.buildIntentFromPath("/pad/dish");
        intent.putExtra("tans_table_open_order", tableInfo);
        startActivity(intent);
    }

    @Override
    public boolean isStatusBarVisible() {
        return false;
    }

    @Override
    public void showTipsAtMenu(@NonNull TipsHandler tipsHandler) {
        // Anchors the tip to the toolbar back icon, shifted up by two DP5_PX units.
        tipsHandler.show(findChildView(R.id.iv_toolbar_back), 6, 0, -2 * TipsHandler.DP5_PX);
    }

    @Override
    public void showTipsAtManage(@NonNull TipsHandler tipsHandler) {
        tipsHandler.show(findChildView(R.id.iv_toolbar_right_text), 6, 0, -2 * TipsHandler.DP5_PX);
    }

    @Override
    public TableListAdapter createTableAdapter() {
        return new PadTableSizer();
    }

    @Override
    public void showTableInfo(TableInfo tableInfo) {
        // Union tables are refused with a toast before the Wi-Fi check, so no order screen opens
        // for them.
        if (tableInfo.getTableType() == TableType.UNION.getType()) {
            ToastUtils.show(R.string.nw_table_union_tip);
            return;
        }
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        PadOrderActivity.launch(getActivity(), tableInfo);
    }

    @Override
    public void finishActivity() {
        FragmentActivity activity = getActivity();
        // In any other host this does nothing, and the activity is not finished.
        if (activity instanceof PadNavigateMainActivity) {
            ((PadNavigateMainActivity) activity).openDrawer();
        }
    }

    /**
     * 跳转到桌台管理
     */
    @Override
    public Intent createManagerIntent() {
        return PadIntents.buildIntentFromPath("/pad/table/management");
    }
}
