/*
 * A popup window that shows table items in a paged 2 by 2 grid with a page indicator. The fragment
 * owns a WaiterGridPagerAdapter, created in the constructor, and listens to its data changes, so
 * the content adapter can be set before the view exists. onCreateView builds the pager and the
 * indicator. updateIndicator then hides the indicator when there is at most one page, both on
 * resume and after each data change.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.app.PopupWindowFragment;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.ng.mobile.table.view.PagerIndicatorView;

public class WaiterTablePopupWindowFragment extends PopupWindowFragment implements WaiterGridPagerAdapter.DataChangeListener {
    private WaiterGridPagerAdapter pagerAdapter;

    private ViewPager viewPager = null;
    private PagerIndicatorView pagerIndicator = null;

    public WaiterTablePopupWindowFragment() {
        pagerAdapter = new WaiterGridPagerAdapter(2, 2);
        pagerAdapter.setDataChangeListener(this);
    }

    public final void setContentAdapter(BaseAdapter adapter) {
        pagerAdapter.setAdapter(adapter);
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nw_fragment_table_popwindow, container, false);

        // The window size comes from the inflated root's layout width and height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        setWindowWidth(layoutParams.width);
        setWindowHeight(layoutParams.height);

        view.findViewById(R.id.iv_close).setOnClickListener(new WaiterTableClickListener(this));

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);

        pagerIndicator = (PagerIndicatorView) view.findViewById(R.id.view_index);
        pagerIndicator.setupWithViewPager(viewPager);

        return view;
    }

    public final void onCloseClicked(View view) {
        dismissWindow();
    }

    @Override
    public boolean isFlavorEnabled() {
        return FlavorChecker.isDefaultFlavor();
    }

    @Override
    public void applyWindowStyle() {
        // Centred over a translucent background; touches outside the window do not close it.
        setGravity(Gravity.CENTER);
        setBackgroundColor(getResources().getColor(R.color.NcTranslucentBlack));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateIndicator();
    }

    private void updateIndicator() {
        // Data changes can arrive before onCreateView has created the views, so nothing happens
        // until both exist.
        if (pagerIndicator == null || viewPager == null) {
            return;
        }

        // With zero or one page the indicator is hidden. It is set up with the pager again after
        // each change.
        if (pagerAdapter.getCount() <= 1) {
            pagerIndicator.setVisibility(View.GONE);
        } else {
            pagerIndicator.setVisibility(View.VISIBLE);
        }

        pagerIndicator.setupWithViewPager(viewPager);
    }

    public void goToFirstPage() {
        // Has no effect before the view is created.
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onDataChanged() {
        updateIndicator();
    }
}
