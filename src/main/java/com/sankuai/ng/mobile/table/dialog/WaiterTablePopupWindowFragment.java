/*
 * Shows a dialog that pages the rows of a caller-supplied BaseAdapter through a
 * WaiterGridPagerAdapter inside a ViewPager with a dot indicator. The pager adapter exists from
 * construction, so setAdapter may be called before the view is created; the views are bound in
 * onViewCreated. The indicator is refreshed on resume and whenever the pager adapter reports a
 * data change, and it is hidden when there is at most one page.
 */
package com.sankuai.ng.mobile.table.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.mobile.table.WaiterGridPagerAdapter;
import com.sankuai.ng.mobile.table.view.PagerIndicatorView;

/**
 * Description:桌台弹窗，以分页网格展示内容
 *
 */
public class WaiterTablePopupWindowFragment extends BaseDialogFragment implements WaiterGridPagerAdapter.OnDataChangedListener {

    private WaiterGridPagerAdapter adapter;
    private PagerIndicatorView pageIndicator;
    private ViewPager viewPager;

    public WaiterTablePopupWindowFragment() {
        // Built in the constructor so that setAdapter works before any view exists.
        adapter = new WaiterGridPagerAdapter(2, 2);
        viewPager = null;
        pageIndicator = null;

        //数据改变时更新页码
        adapter.setOnDataChangedListener(this);
    }

    /**
     * 设置adapter
     *
     * @param adapter 网格内容的adapter
     */
    public final void setAdapter(BaseAdapter adapter) {
        // The caller's adapter is handed to the pager adapter, which lays its items out in pages.
        this.adapter.setAdapter(adapter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.table_fragment_table_popwindow, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * 绑定View, View初始化
     *
     * @param contentView 弹窗根View
     */
    private void bindViews(View contentView) {
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked(v);
            }
        });

        //初始化ViewPager
        viewPager = contentView.findViewById(R.id.view_pager);
        // The pager adapter set in the constructor is attached here, once the layout exists.
        viewPager.setAdapter(adapter);

        //控制小圆点的显示
        pageIndicator = contentView.findViewById(R.id.view_index);
        // Binds the dots to the pager so they follow the current page.
        pageIndicator.setupWithViewPager(viewPager);
    }


    /**
     * 点击事件触发，关闭Pager 弹窗
     */
    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }


    /**
     * 设置弹窗的宽度，特定应用类型使用固定宽度，否则使用屏幕宽度
     */
    @Override
    protected int getDialogWidth() {
        // Uses the dp_550 dimension when AppInfo.appType is 58 and the full screen width in pixels
        // otherwise.
        return AppInfo.appType == 58 ? ResourceUtils.getDimen(R.dimen.dp_550) : ResourceUtils.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIndicator();
    }

    /**
     * 更新页码
     */
    private void refreshIndicator() {
        // Data changes can arrive before the views are bound; in that case the refresh is skipped
        // and onResume does it later.
        if (pageIndicator == null || viewPager == null) {
            return;
        }
        // For example, a count of 1 hides the dots and a count of 3 shows them.
        if (adapter.getCount() <= 1) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }

        // The indicator is bound again on every refresh so it picks up the current page count.
        pageIndicator.setupWithViewPager(viewPager);
    }

    /**
     * 回到第一页
     */
    public void moveToFirstPage() {
        // Does nothing before the views are bound.
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(0);
    }

    /**
     * adapter数据变化的回调
     */
    @Override
    public void onDataChanged() {
        refreshIndicator();
    }
}
