/*
 * Pad table selection page. It refuses an empty selection, restyles the toolbar with pad colours
 * and back icon, and supplies the pad adapter. Its monitoring hooks pair with
 * PadTableMainFragment: reportListLoaded ends the request that setupTableList started, and
 * reportRequestStart begins the one that reportRequestEnd closes.
 */
package com.sankuai.ng.pad.table;

import android.support.annotation.NonNull;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.common.monitor.bean.utls.BizIdHelper;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.mobile.table.managetable.TableManagerAdapter;
import com.sankuai.ng.mobile.table.managetable.TableManagerFragment;

import java.util.Collection;
import java.util.List;

public class PadTableManagerFragment extends TableManagerFragment {
    private static final String MANAGER_REQUEST_END_ACTION = "TABLE_MANAGER_FRAGMENT_PAD_REQUEST_END";
    private static final String MAIN_REQUEST_START_ACTION = "TABLE_MAIN_FRAGMENT_PAD_REQUEST_START";

    @Override
    protected boolean canSaveSelection(@NonNull List<Integer> value) {
        // An empty list shows a toast and returns false, so at least one table must stay selected.
        if (CollectionUtils2.isEmpty((Collection) value)) {
            ToastUtils.show("至少需要选中一个桌台");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.table_fragment_pad_table_manager;
    }

    @Override
    public void initViews() {
        super.initViews();
        toolbarLayout.setBackgroundColor(ResourceUtils.getColor(R.color.NcWhite));
        titleText.setTextColor(ResourceUtils.getColor(R.color.NcContentColor));
        toolbarRightText.setTextColor(ResourceUtils.getColor(R.color.NcContentColor));
        backButton.setImageResource(R.drawable.nw_pad_back);
    }

    @Override
    protected TableManagerAdapter createAdapter() {
        return new PadTableManagerAdapter();
    }

    @Override
    protected void reportListLoaded() {
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("PAD_TABLE_MANAGER")
                .withAction(MANAGER_REQUEST_END_ACTION)
                .withDesc("请求桌台选择页面结束")
                .build());
    }

    @Override
    protected void reportRequestStart() {
        // 重新生成bizId
        BizIdHelper.getInstance().refreshBizIdByKey("PAD_TABLE");
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("PAD_TABLE")
                .withAction(MAIN_REQUEST_START_ACTION)
                .withDesc("开始请求桌台页面")
                .build());
    }
}
