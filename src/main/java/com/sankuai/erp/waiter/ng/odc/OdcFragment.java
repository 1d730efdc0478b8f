/*
 * Shows a two-tab pager when ConfigCenter2's Od switch is on, and a not-opened placeholder when it
 * is off. onViewCreated calls updateView, which picks the visible layout. In the enabled case it
 * also adds the two tabs, attaches the pager adapter and subscribes to RxBus count and status
 * events. Tab taps and page swipes are kept in step by two listeners built in the constructor,
 * each one writing to the other widget. Incoming events only relabel tab 0 or tab 1, and only
 * while the content layout is visible.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.odc.adapter.OdcPagerAdapter;
import com.sankuai.erp.waiter.ng.odc.event.OdcCountChangeEvent;
import com.sankuai.erp.waiter.ng.odc.event.OdcStatusChangeEvent;
import com.sankuai.ng.rxbus.RxBus;

public class OdcFragment extends WaiterBaseFragment {
    // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * OdcFragment_ViewBinding fills these four views from the inflated layout, and its unbind sets
     * them back to null, so they are only usable between those two calls.
     */
    @BindView(R.id.odc_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.odc_view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.odc_content)
    public ConstraintLayout mContentLayout;
    @BindView(R.id.odc_not_open)
    public LinearLayout mNotOpenedLayout;

    /**
     * Both listeners are created in the constructor, before any view exists, and are only attached
     * once setupTabs and setupViewPager run.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public OdcFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Tab-to-page direction: tapping a tab moves the pager to the page index stored in the
        // tab's tag.
        this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "", new Class[]{TabLayout.Tab.class}, Void.TYPE);
                    return;
                }
                // each tab's tag holds the index of its page
                int intValue = ((Integer) tab.getTag()).intValue();
                // The cast above needs every tab to carry an Integer tag, as the two added in
                // setupTabs do (0 and 1). Moving the pager then reaches onPageSelected, whose
                // select() on the already selected tab only reports a reselection, which is
                // ignored below, so the two listeners do not bounce back and forth.
                OdcFragment.this.mViewPager.setCurrentItem(intValue);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // Page-to-tab direction: a swipe selects the tab at the same position.
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // keep the selected tab in sync with the swiped page
                TabLayout.Tab tab = OdcFragment.this.mTabLayout.getTabAt(position);
                // getTabAt returns null for a position that has no tab, so a page without a
                // matching tab is left alone.
                if (tab != null) {
                    tab.select();
                }
            }
        };
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the view is returned unattached and the caller is left to add
        // it to viewGroup.
        return (PatchProxy.isSupport(new Object[]{inflater, viewGroup, bundle}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) ? (View) PatchProxy.accessDispatch(new Object[]{inflater, viewGroup, bundle}, this, changeQuickRedirect, false, "", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : inflater.inflate(R.layout.nw_fragment_odc, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // updateView dereferences the bound layouts, so they must be non-null by the time this
        // callback runs.
        updateView();
    }

    /**
     * Decides from ConfigCenter2 on each call. Enabled shows the content, hides the placeholder,
     * then adds tabs, sets the adapter and subscribes. Disabled only swaps visibility and leaves
     * tabs, pager and subscriptions untouched. Nothing here removes earlier tabs or subscriptions,
     * so each enabled call adds to them.
     */
    public void updateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (ConfigCenter2.getInstance().isOdSwitchOn()) {
            this.mContentLayout.setVisibility(View.VISIBLE);
            this.mNotOpenedLayout.setVisibility(View.GONE);
            setupTabs();
            setupViewPager();
            // Visibility is set before subscribing because both event handlers drop events unless
            // mContentLayout is VISIBLE.
            subscribeEvents();
        } else {
            this.mContentLayout.setVisibility(View.GONE);
            this.mNotOpenedLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.odc_title_setting})
    public void onClick(View view) {
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            // The settings screen is started from whatever activity AppUtils reports as topmost,
            // not from this fragment's own context; the clicked view is not used.
            OdcSettingActivity.launch(AppUtils.getTopActivity());
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        }
    }

    private void subscribeEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Each event type gets a consumer constructed with this fragment plus a separate error
        // consumer, and both Disposables are kept in the inherited disposables collection.
        this.disposables.add(RxBus.getInstance().toObservable(OdcCountChangeEvent.class).subscribe(new OdcOrderEventConsumer(this), OdcErrorLogConsumer.INSTANCE));
        this.disposables.add(RxBus.getInstance().toObservable(OdcStatusChangeEvent.class).subscribe(new OdcCancelEventConsumer(this), OdcLoggingErrorConsumer.INSTANCE));
    }

    /**
     * Skips null events and events that arrive while the content is hidden, which is the case
     * whenever the switch was off in updateView and no tabs were added. Otherwise it passes the
     * event's value to updateToCountTab.
     */
    public final void handleToCountEvent(OdcCountChangeEvent odcCountChangeEvent) throws Exception {
        if (PatchProxy.isSupport(new Object[]{odcCountChangeEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{OdcCountChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{odcCountChangeEvent}, this, changeQuickRedirect, false, "", new Class[]{OdcCountChangeEvent.class}, Void.TYPE);
        } else if (odcCountChangeEvent != null && this.mContentLayout.getVisibility() == View.VISIBLE) {
            updateToCountTab(odcCountChangeEvent.getValue());
        }
    }

    /**
     * Same guard as handleToCountEvent, but status events relabel the second tab through
     * updateDoneCountTab.
     */
    public final void handleDoneCountEvent(OdcStatusChangeEvent odcStatusChangeEvent) throws Exception {
        if (PatchProxy.isSupport(new Object[]{odcStatusChangeEvent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{OdcStatusChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{odcStatusChangeEvent}, this, changeQuickRedirect, false, "", new Class[]{OdcStatusChangeEvent.class}, Void.TYPE);
        } else if (odcStatusChangeEvent != null && this.mContentLayout.getVisibility() == View.VISIBLE) {
            updateDoneCountTab(odcStatusChangeEvent.getValue());
        }
    }

    /**
     * Relabels tab 0 by the sign of the count only. A count of 3 picks nw_odc_to_count, while 0 or
     * -1 falls back to nw_odc_to, the label setupTabs gave it. getString gets no format arguments
     * here, so the number does not appear in the text.
     */
    private void updateToCountTab(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        TabLayout.Tab tab = this.mTabLayout.getTabAt(0);
        // There is no tab 0 until setupTabs has run.
        if (tab == null) {
            return;
        }
        if (count > 0) {
            tab.setText(AppUtils.getString(R.string.nw_odc_to_count, new Object[0]));
        } else {
            tab.setText(AppUtils.getString(R.string.nw_odc_to, new Object[0]));
        }
    }

    /**
     * Mirrors updateToCountTab for tab 1: a positive count gives nw_odced_count, and zero or below
     * gives the initial nw_odced.
     */
    private void updateDoneCountTab(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        TabLayout.Tab tab = this.mTabLayout.getTabAt(1);
        if (tab == null) {
            return;
        }
        if (count > 0) {
            tab.setText(AppUtils.getString(R.string.nw_odced_count, new Object[0]));
        } else {
            tab.setText(AppUtils.getString(R.string.nw_odced, new Object[0]));
        }
    }

    private void setupTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Tags 0 and 1 are the page indexes that onTabSelected reads and the positions the two
        // update methods relabel, so the order here fixes which tab is which.
        this.mTabLayout.addTab(this.mTabLayout.newTab().setText(R.string.nw_odc_to).setTag(0));
        this.mTabLayout.addTab(this.mTabLayout.newTab().setText(R.string.nw_odced).setTag(1));
        // TabLayout selects the first tab added automatically; registering the listener after both
        // tabs keeps that automatic selection from reaching onTabSelected.
        this.mTabLayout.addOnTabSelectedListener(this.tabSelectedListener);
    }

    private void setupViewPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // The child fragment manager scopes the pager's pages to this fragment.
        this.mViewPager.setAdapter(new OdcPagerAdapter(getChildFragmentManager()));
        this.mViewPager.addOnPageChangeListener(this.pageChangeListener);
    }
}
