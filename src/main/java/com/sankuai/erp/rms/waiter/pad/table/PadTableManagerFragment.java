/*
 * Adapts the shared table-manager fragment to the tablet: it uses a tablet layout, restyles the
 * toolbar after the parent sets up its views, and sizes items with PadTableManagerSizer.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.support.annotation.NonNull;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.manager.TableManagerAdapter;
import com.sankuai.erp.waiter.ng.table.manager.TableManagerFragment;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.List;

/**
 * pad 桌台管理 fragment
 */
public class PadTableManagerFragment extends TableManagerFragment {

    @Override
    public boolean canSelectTables(@NonNull List<Integer> selectedTableIds) {
        // An empty selection is rejected with a toast and false; any non-empty list is accepted.
        if (CollectionUtils2.isEmpty(selectedTableIds)) {
            ToastUtils.show("至少需要选中一个桌台");
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nw_fragment_pad_table_manager;
    }

    @Override
    public void setupViews() {
        // Parent setup runs first, so the colors and icon set below replace whatever it applied.
        super.setupViews();
        setToolbarColor(R.color.NcWhite);
        setTitleColor(R.color.NcContentColor);
        setBackIcon(R.drawable.nw_pad_back);
    }

    @Override
    public TableManagerAdapter createTableAdapter() {
        return new PadTableManagerSizer();
    }
}
