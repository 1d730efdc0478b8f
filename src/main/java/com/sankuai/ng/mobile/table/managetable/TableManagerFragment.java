/*
 * Shows the tables as a selectable list under a horizontal row of area tabs, and saves the chosen
 * table ids through the presenter. onViewCreated wires the tabs, the list and a scroll helper,
 * then asks the presenter to load; showTables fills both adapters and refreshes the title count
 * and the select-all label. Tapping a tab scrolls the list to that area's first item, while
 * scrolling the list moves the tab highlight through ScrollTargetResolver. A successful save sets
 * RESULT_OK on the host activity and finishes it.
 */
package com.sankuai.ng.mobile.table.managetable;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.common.monitor.bean.utls.BizIdHelper;
import com.sankuai.ng.business.table.common.bean.waitermanage.AreaItem;
import com.sankuai.ng.business.table.common.bean.waitermanage.TableManagerItemVO;
import com.sankuai.ng.business.table.common.bean.waitermanage.TableWaiterManageTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpFragment;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.mobile.table.base.TableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TableManagerFragment extends MobileMvpFragment implements View.OnClickListener,
        ManageContract.ManageView {

    private static final String TAG = "TableManagerFragment";

    /**
     * The start action is reported under key TABLE in reportRequestStart, and the end action under
     * TABLE_MANAGER in reportListLoaded.
     */
    private static final String REQUEST_START_ACTION = "TABLE_MAIN_FRAGMENT_REQUEST_START";
    private static final String REQUEST_END_ACTION = "TABLE_MANAGER_FRAGMENT_REQUEST_END";

    protected RelativeLayout toolbarLayout;
    protected ImageView backButton;
    protected TextView toolbarRightText;
    protected TextView titleText;

    private TableRecyclerView tableRecyclerView;
    private RecyclerView indicatorRecyclerView;
    private TableManagerAdapter tableAdapter;
    /**
     * Built with the fragment, so it exists before setupViews runs; ScrollTargetResolver reads its
     * area list and moves its selection.
     */
    private final AreaIndicatorAdapter indicatorAdapter = new AreaIndicatorAdapter();
    private AreaScrollHelper scrollHelper;
    private RadiusButton saveButton;

    /**
     * The arguments bundle is empty, so nothing is passed in.
     */
    public static TableManagerFragment newInstance() {
        Bundle args = new Bundle();
        TableManagerFragment mvpfragment = new TableManagerFragment();
        mvpfragment.setArguments(args);
        return mvpfragment;
    }

    @Override
    public ManageContract.ManagePresenter createPresenter() {
        return createManagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.table_manager_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tableRecyclerView = view.findViewById(R.id.recycler_view_table);
        indicatorRecyclerView = view.findViewById(R.id.rv_indicator);
        saveButton = view.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        // setupViews needs the three views found above and the presenter, and it ends by starting
        // the first load.
        setupViews(); // 初始化所有视图
    }

    private void bindToolbar() {
        toolbarLayout = (RelativeLayout) findView(R.id.rl_toolbar);
        backButton = (ImageView) findView(R.id.iv_toolbar_back);
        toolbarRightText = (TextView) findView(R.id.iv_toolbar_right_text);
        titleText = (TextView) findView(R.id.tv_toolbar_title);
        backButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                writeMC("b_eco_1v5ckm7c_mc");
                FragmentActivity activity = TableManagerFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        toolbarRightText.setVisibility(View.VISIBLE);
        toolbarRightText.setText(R.string.nw_table_manage_full_selection_desk);
        toolbarRightText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Acts as a toggle: when every table is already selected it clears all, otherwise
                // it selects all. The event id written depends on which way it went.
                if (tableAdapter != null) {
                    boolean isAllSelect = isAllSelected();
                    tableAdapter.selectAll(!isAllSelect);
                    if (isAllSelect){
                        writeMC("b_eco_sogfb2xi_mc");
                    }else {
                        writeMC("b_eco_q7mz7u85_mc");
                    }
                }
            }
        });
    }

    private void setupViews() {
        // Indicator
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // The tab listener is wrapped in CenteringSelectListener, which first moves the tab row
        // toward the chosen tab and then forwards to ItemSelectListener.
        indicatorAdapter.setSelectListener(new AreaIndicatorAdapter.CenteringSelectListener(indicatorLayoutManager,
                indicatorAdapter, new ItemSelectListener()));
        indicatorRecyclerView.setLayoutManager(indicatorLayoutManager);
        indicatorRecyclerView.setAdapter(indicatorAdapter);
        // With no item animator, the two notifyItemChanged calls on each tab switch redraw without
        // a change animation.
        indicatorRecyclerView.setItemAnimator(null);

        // Table list
        tableAdapter = createAdapter();
        tableRecyclerView.setAdapter(tableAdapter);
        // A tap flips the selected flag on the item object itself, then redraws the whole list.
        tableAdapter.setItemClickListener(new TableManagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TableManagerItemVO item) {
                // 点击切换选中状态
                item.setSelected(!item.isSelected());
                tableAdapter.notifyDataSetChanged();
            }
        });
        // Keeps the title count and the select-all label in step whenever the adapter reports a
        // change.
        tableAdapter.setDataChangedListener(new TableManagerAdapter.DataChangedListener() {
            @Override
            public void onDataChanged() {
                if (tableAdapter != null) {
                    TableManagerFragment.this.refreshSelectionState();
                }
            }
        });
        // The helper watches the inner RecyclerView of TableRecyclerView; attach registers its
        // scroll listener, and onDestroy removes it.
        scrollHelper = new AreaScrollHelper(tableRecyclerView.getInnerRecyclerView(),
                new ScrollTargetResolver(tableAdapter, indicatorAdapter));
        scrollHelper.attach();

        // 加载数据
        ((ManageContract.ManagePresenter) getPresenter()).loadTables();
    }

    @Override
    public void initViews() {
        bindToolbar();
    }

    @Override
    public void onClick(View v) {
        // The start metric is reported after saveSelection returns, whether or not
        // canSaveSelection allowed the save.
        if (v.getId() == R.id.btn_save) {
            saveSelection();
            reportRequestStart();
        }
    }

    protected void reportRequestStart() {
        BizIdHelper.getInstance().refreshBizIdByKey("TABLE");
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("TABLE")
                .withAction(REQUEST_START_ACTION)
                .withDesc("开始请求桌台页面")
                .build());
    }

    private void saveSelection() {
        if (tableAdapter == null) {
            return;
        }
        // An empty selection still reaches canSaveSelection and, by default, the presenter,
        // together with the current all-selected flag.
        List<Integer> tableIds = tableAdapter.getSelectedTableIds();
        if (!canSaveSelection(tableIds)) {
            return;
        }
        ((ManageContract.ManagePresenter) getPresenter()).saveSelection(tableAdapter.getSelectedTableIds(), isAllSelected());
        writeMC("b_eco_01zrdd2i_mc");
    }

    /**
     * 子类 可以 继承这个类拦截保存桌台
     */
    protected boolean canSaveSelection(@NonNull List<Integer> tableIds) {
        // Returning false stops saveSelection before the presenter call and the click event.
        return true;
    }

    protected TableManagerAdapter createAdapter() {
        // Starts empty; showTables fills it through setItems.
        return new TableManagerAdapter(new ArrayList<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // scrollHelper is null if setupViews never ran; detach unregisters the listener and drops
        // the helper's list and callback references.
        if (scrollHelper != null) {
            scrollHelper.detach();
        }
    }

    @Override
    public void showToast(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading(String msg) {
        super.showLoading(msg);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    /**
     * Public so subclasses can return another presenter; createPresenter delegates here.
     */
    public ManageContract.ManagePresenter createManagePresenter() {
        return new TableManagerPresenter();
    }

    @Override
    public void showTables(TableWaiterManageTO tableWaiterManageTO) {
        Logger2.info(TAG, "{method = showAllTableList, tableWaiterManageTO = }" + tableWaiterManageTO);
        // A null result and a result with no table items show the same empty-tables toast and
        // return before either adapter is touched, so earlier data stays on screen.
        if (tableWaiterManageTO == null) {
            Logger2.info(TAG, "{method = showAllTableList, tableWaiterManageTO为空}");
            ToastUtils.show(R.string.nw_tables_empty);
            return;
        }
        List<AreaItem> areaItems = tableWaiterManageTO.getAreaItems();
        List<TableManagerItemVO> itemVOS = tableWaiterManageTO.getItemVOS();
        if (CollectionUtils2.isEmpty(itemVOS)) {
            Logger2.info(TAG, "{method = showTableList, 桌台为空}");
            ToastUtils.show(R.string.nw_tables_empty);
            return;
        }
        // Indicator
        if (!CollectionUtils2.isEmpty(areaItems)) {
            indicatorAdapter.setAreas(areaItems);
        }

        // Table list
        if (tableAdapter != null) {
            tableAdapter.setItems(itemVOS);
            tableRecyclerView.refreshAll();
        }

        // Runs after the adapter has the new items, so the title count and the select-all label
        // match the loaded data.
        refreshSelectionState(); // 刷新标题，菜单状态
        reportListLoaded(); // 上报页面加载完成
    }

    protected void reportListLoaded() {
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("TABLE_MANAGER")
                .withAction(REQUEST_END_ACTION)
                .withDesc("请求桌台选择页面结束")
                .build());
    }

    @Override
    public void onSaveResult(boolean success, String failedReason) {
        // On success the text passed as failedReason is shown too, then the activity gets
        // RESULT_OK and closes; on failure only the message is shown and the page stays open.
        if (success) {
            ToastUtils.show(failedReason);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else {
            ToastUtils.show(failedReason);
        }
    }

    private void refreshSelectionState() {
        if (tableAdapter == null) {
            return;
        }
        List<Integer> selectedIds = tableAdapter.getSelectedTableIds();
        // Example: three selected ids give a title formatted with 3; a null or empty list gives 0.
        int count = CollectionUtils2.isEmpty(selectedIds) ? 0 : selectedIds.size();
        titleText.setText(getString(R.string.nw_table_manage_selected_tables, count));
        toolbarRightText.setText(isAllSelected() ? R.string.nw_table_manage_cancel_full_selection_desk
                : R.string.nw_table_manage_full_selection_desk);
    }

    @Override
    public boolean isAllSelected() {
        // False while no adapter exists yet.
        return tableAdapter == null ? false : tableAdapter.isAllSelected();
    }

    /**
     * 重新加载当前页面数据（桌台状态、桌台列表）
     */
    public void reloadData() {
        ((ManageContract.ManagePresenter) getPresenter()).loadTables();
    }

    /**
     * 点击区域后滚动桌台列表到该区域
     */
    private class ItemSelectListener implements AreaIndicatorAdapter.AreaSelectListener {

        @Override
        public void onAreaSelected(int position, boolean caseViewRefresh) {
            // The flag is true when the selection came from selectPosition, which list scrolling
            // drives through onAreaChanged; returning here keeps a list scroll from scrolling the
            // list again or logging a tap.
            if (caseViewRefresh) {
                // 由滚动触发。
                return;
            }
            if (scrollHelper != null) {
                // 由点击 触发。
                scrollHelper.scrollToArea(position);
            }
            writeMC("b_eco_5ibr48gr_mc");
        }
    }

    /**
     * Maps between list positions and tab indexes, using the table adapter's items, where some
     * items are flagged isArea, and the indicator's area list.
     */
    private static class ScrollTargetResolver implements AreaScrollHelper.AreaScrollCallback {

        private TableManagerAdapter adapter;
        private AreaIndicatorAdapter indicatorAdapter;

        public ScrollTargetResolver(TableManagerAdapter adapter, AreaIndicatorAdapter indicatorAdapter) {
            this.adapter = adapter;
            this.indicatorAdapter = indicatorAdapter;
        }

        @Override
        public int resolveAreaIndex(int firstItemPosition, int lastItemPosition) {
            List<TableManagerItemVO> items = adapter.getItems();
            if (CollectionUtils2.isEmpty(items)) {
                return 0;
            }
            // 寻找前面紧邻的area，确定第一排的area
            for (int i = firstItemPosition; i >= 0; i--) {
                TableManagerItemVO item = items.get(i);
                if (item.isArea()) {
                    return findAreaIndex(item.getAreaId());
                }
            }
            return 0;
        }

        @Override
        public void onAreaChanged(int position) {
            indicatorAdapter.selectPosition(position);
        }

        @Override
        public int areaStartPosition(int areaIndex) {
            List<AreaItem> areaItems = indicatorAdapter.getAreaItems();
            if (CollectionUtils2.isEmpty(areaItems) || areaIndex < 0 || areaIndex >= areaItems.size()) {
                // 如果数量或者索引有问题，直接回到顶部。
                return 0;
            }
            // Otherwise the list position of the first item carrying that area id is used.
            return findFirstItemOfArea(areaItems.get(areaIndex).id);
        }

        /**
         * Linear scan; an id with no matching item gives 0, so the list goes back to the top.
         */
        private int findFirstItemOfArea(int areaId) {
            List<TableManagerItemVO> items = adapter.getItems();
            if (CollectionUtils2.isEmpty(items)) {
                return 0;
            }
            int start = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getAreaId() == areaId) {
                    return i;
                }
            }
            return start;
        }

        /**
         * Same pattern over the tabs: an unknown area id maps to tab 0.
         */
        private int findAreaIndex(int areaId) {
            List<AreaItem> areaItems = indicatorAdapter.getAreaItems();
            if (CollectionUtils2.isEmpty(areaItems)) {
                return 0;
            }
            int start = 0;
            for (int i = 0; i < areaItems.size(); i++) {
                if (areaItems.get(i).id == areaId) {
                    return i;
                }
            }
            return start;
        }
    }
}
