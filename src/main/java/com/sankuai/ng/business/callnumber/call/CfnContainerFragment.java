/*
 * Root of the call-number screen, reachable by its router path. It builds header, order-area and
 * search child fragments and gives each one the single presenter it creates. The SHOW_TYPE
 * argument picks the layout. POS hides the header slot and supplies a page-switching titlebar
 * instead, DIALOG adds the tabbed dialog header, and any other value adds the standard header. The
 * presenter drives the screen through CallNumberView, and this class forwards those calls to the
 * matching child.
 */
package com.sankuai.ng.business.callnumber.call;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.CallNumberContract;
import com.sankuai.ng.business.callnumber.CallNumberPresenter;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.constant.CfnPage;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.NgTitlebar;
import com.sankuai.waimai.router.annotation.RouterPage;

import java.util.List;

/**
 * pad call number container fragment
 */
@RouterPage(path = "/kds_call/main")
public class CfnContainerFragment extends CfnBaseFragment implements CallNumberContract.CallNumberView {
    public static final String TAG = "CfnContainerFragment";
    public static final String SHOW_TYPE = "show_type";
    public static final String DIALOG = "dialog";
    public static final String POS = "pos";
    public static final String ACTIVITY = "activity";

    private CfnOrderAreaFragment orderAreaFragment;
    private CfnAbsHeaderFragment headerFragment;
    private CfnSearchFragment searchFragment;
    private View controlView;

    @Override
    public CallNumberContract.PresenterContract createPresenter() {
        return newPresenter();
    }

    /**
     * Every child later receives getPresenter() cast to PresenterContract, so whatever this
     * returns must implement that contract or the casts in setupViews fail.
     */
    public CallNumberContract.PresenterContract newPresenter() {
        return new CallNumberPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfn_container_fragment;
    }

    @Override
    public void setupViews() {
        Bundle arguments = getArguments();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Null arguments skip both checks and fall to the standard header. When SHOW_TYPE is
        // absent, the POS default makes this check pass, so a bundle without that key counts as
        // POS.
        if (arguments != null && arguments.getString(SHOW_TYPE, POS).equals(POS)) {
            // POS mode creates no header fragment, so headerFragment stays null and showPage
            // updates only the order area.
            findView(R.id.cfn_container_header).setVisibility(View.GONE);
        } else if (arguments != null && arguments.getString(SHOW_TYPE, DIALOG).equals(DIALOG)) {
            headerFragment = new CfnDialogHeaderFragment();
            headerFragment.setPresenter((CallNumberContract.PresenterContract) getPresenter());
            headerFragment.setArguments(arguments);
            transaction.add(R.id.cfn_container_header, headerFragment, CfnDialogHeaderFragment.TAG);
            findView(R.id.cfn_container_header_divider).setVisibility(View.VISIBLE);
        } else {
            headerFragment = new CfnHeaderFragment();
            headerFragment.setPresenter((CallNumberContract.PresenterContract) getPresenter());
            headerFragment.setArguments(arguments);
            transaction.add(R.id.cfn_container_header, headerFragment, "CfnHeaderFragment");
        }
        orderAreaFragment = new CfnOrderAreaFragment();
        orderAreaFragment.setArguments(arguments);
        orderAreaFragment.setPresenter((CallNumberContract.PresenterContract) getPresenter());
        // Appending this fragment's toString makes each tag unique to this container instance.
        transaction.add(R.id.cfn_container_order_area, orderAreaFragment, "CfnOrderAreaFragment" + this);

        searchFragment = new CfnSearchFragment();
        searchFragment.setArguments(arguments);
        searchFragment.setPresenter((CallNumberContract.PresenterContract) getPresenter());
        transaction.add(R.id.cfn_container_search_area, searchFragment, "CfnSearchFragment" + this);
        // A synchronous commit attaches the children before the presenter is asked for the control
        // state below.
        transaction.commitNow();

        // Must be assigned before loadControlState, because showControlState ignores the call
        // while controlView is null.
        controlView = findView(R.id.view_control);
        ((CallNumberContract.PresenterContract) getPresenter()).loadControlState();
    }

    @Override
    protected void onPageShown(boolean isShown) {
        // Each time the page becomes visible, asks the registered IOrderProvider to preload,
        // passing 10.
        if (isShown) {
            ServiceLocator.getService(IOrderProvider.class)
                    .preload(10);
        }
    }

    @Override
    public void showControlState(boolean isModeTV) {
        if (controlView != null) {
            // TV mode hides the control view; every other mode shows it.
            controlView.setVisibility(isModeTV ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected NgTitlebar createTitlebar(NgTitlebar.Builder builder) {
        // In POS mode, where no header fragment exists, the CfnTitlebarHelper titlebar provides
        // page switching by passing the chosen page to the presenter's switchPage.
        return isPosMode()
                ? CfnTitlebarHelper.createTitlebar(
                getContext(),
                new PageSelectListener() {
                    @Override
                    public void onPageChanged(CfnPage pageId) {
                        ((CallNumberContract.PresenterContract) getPresenter()).switchPage(pageId);
                    }
                })
                : super.createTitlebar(builder);
    }

    /**
     * Uses the same test as the first branch of setupViews: true when arguments exist and
     * SHOW_TYPE is POS or absent.
     */
    private boolean isPosMode() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getString(SHOW_TYPE, POS).equals(POS);
    }

    @Override
    public boolean isPosEnabled() {
        return isPosMode();
    }

    /**
     * This and the forwarding methods below drop calls that arrive before setupViews creates the
     * child fragments.
     */
    @Override
    public void showHistoryList(List<CNOrder> orderList, String totalCount) {
        if (orderAreaFragment != null) {
            orderAreaFragment.showHistoryList(orderList, totalCount);
        }
    }

    @Override
    public void showCallingList(List<CNOrder> orderList, String totalCount) {
        if (orderAreaFragment != null) {
            orderAreaFragment.showCallingList(orderList, totalCount);
        }
    }

    @Override
    public void showEmptyCalling() {
        if (orderAreaFragment != null) {
            orderAreaFragment.showEmptyCalling();
        }
    }

    @Override
    public void showEmptyHistory() {
        if (orderAreaFragment != null) {
            orderAreaFragment.showEmptyHistory();
        }
    }

    @Override
    public void showCallingCount(String countText) {
        if (orderAreaFragment != null) {
            orderAreaFragment.showCallingCount(countText);
        }
    }

    @Override
    public void showHistoryCount(String countText) {
        if (orderAreaFragment != null) {
            orderAreaFragment.showHistoryCount(countText);
        }
    }

    /**
     * Keeps the header's selected tab and the visible order page matched to the presenter's page.
     */
    @Override
    public void showPage(CfnPage pageId) {
        if (headerFragment != null) {
            headerFragment.onPageSelected(pageId);
        }
        if (orderAreaFragment != null) {
            orderAreaFragment.showPage(pageId);
        }
    }

    @Override
    public void clear() {
        if (searchFragment != null) {
            searchFragment.clear();
        }
    }

    /**
     * Callback the POS titlebar uses to report the selected page.
     */
    public interface PageSelectListener {
        void onPageChanged(CfnPage pageId);
    }
}
