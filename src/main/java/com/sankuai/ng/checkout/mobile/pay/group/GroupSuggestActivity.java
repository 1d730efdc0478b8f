/*
 * Shows a list of group-coupon suggestions for the current order. `open` first builds a coupon
 * service for the order when the remote `enableKmpGroupon` switch is on, and then starts this
 * activity. `initView` wires up the back button, the empty-state container and the list, then asks
 * the presenter for coupons right away. The same request runs again each time the list footer is
 * tapped. The presenter answers through `updateCouponList`, which shows the empty container only
 * for an empty answer and always hands the items and the finished flag to the adapter.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.checkout.mobile.CheckoutMobileBaseActivity;
import com.sankuai.ng.checkout.mobile.adapter.GroupSuggestAdapter;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.contract.GroupCouponContract;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter.GroupSuggestPresenter;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.groupcoupon.bean.AdviceBean;

import java.util.ArrayList;
import java.util.List;

public class GroupSuggestActivity extends CheckoutMobileBaseActivity<GroupCouponContract.CouponPresenter>
        implements GroupCouponContract.CouponView {

    private RecyclerView mSuggestList;
    private GroupSuggestAdapter mSuggestAdapter;
    private RelativeLayout mEmptyContainer;

    public static void open(Context context, int payType) {
        // The service is created before the activity starts, using the order from `DealOperations`
        // and the given `payType`. `payType` is used only here and is not put into the Intent.
        // With the switch off, no service is created.
        if (HornConfigCenter.getInstance().businessConfig.enableKmpGroupon) {
            GroupCouponManager.getInstance().createKmpGroupCouponService(DealOperations.getOrderFacade().getCachedOrder(), payType);
        }
        Intent it = new Intent();
        it.setClass(context, GroupSuggestActivity.class);
        context.startActivity(it);
    }

    @Override
    public void initView() {
        View leftTitleContainer = findViewById(R.id.group_suggest_toolbar_left_container);
        leftTitleContainer.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        mEmptyContainer = findViewById(R.id.group_suggest_empty_container);
        // Hidden at first, so the empty view only appears once an answer with no items has come
        // back.
        mEmptyContainer.setVisibility(View.GONE);

        mSuggestList = findViewById(R.id.group_suggest_list);
        mSuggestAdapter = new GroupSuggestAdapter();
        // A footer tap runs the same load as the first one at the end of `initView`, asking the
        // presenter for coupons again.
        mSuggestAdapter.setOnFooterClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                loadCouponInfo();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.b(LinearLayoutManager.VERTICAL);
        mSuggestList.setLayoutManager(layoutManager);
        mSuggestList.setAdapter(mSuggestAdapter);

        // Runs only after the adapter is attached, so the first answer always has a list to fill.
        loadCouponInfo();
    }

    @Override
    protected boolean needLoadOrder() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck_mobile_checkout_group_suggest;
    }

    @Override
    public GroupCouponContract.CouponPresenter createPresenter() {
        return new GroupSuggestPresenter();
    }

    @Override
    public void updateCouponList(List<AdviceBean> suggests, boolean loadFinish) {
        // For a null or empty list the empty container is shown. The adapter also gets an empty
        // list with the finished flag, so items from an earlier answer are not kept.
        if (suggests == null || suggests.size() <= 0) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mSuggestAdapter.setSuggestions(suggests == null ? new ArrayList<AdviceBean>() : suggests, loadFinish);
        } else {
            mEmptyContainer.setVisibility(View.GONE);
            mSuggestAdapter.setSuggestions(suggests, loadFinish);
        }
    }

    private void loadCouponInfo(){
        getPresenter().loadCoupons();
    }
}
