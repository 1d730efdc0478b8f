/*
 * Shows the campaigns that match an order in a two-column grid and lets the waiter apply or cancel
 * each one. setData keeps the original order, a converted working order and a copy of the cached
 * dish menu, then loads the matched list. The grid is built once both the data and the view exist.
 * Each click or dish-chooser callback builds a CampaignDiscountHandler over the working order and
 * menu, applies or cancels a discount, then reloads and redraws the list through bindEvents. The
 * original order is only read, to find discounts already used and to detect changed discount
 * goods, and the confirm button passes the results to a ConfirmListener.
 */
package com.sankuai.erp.waiter.ng.campaign;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignFragmentNavigator;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignDiscountHandler;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignChooseAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.DishCartActivity;
import com.sankuai.erp.waiter.ng.dish.menu.DishCartMvpActivity;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.List;

/**
 * 优惠活动选择 Fragment
 */
public class CampaignChooseFragment extends BaseCampaignFragment {

    /**
     * Order as passed to setData; only read, to look up its existing discounts and status.
     */
    private Order sourceOrder;
    /**
     * Bound by ButterKnife in onViewReady, so it is null before the view is ready.
     */
    @BindView(R.id.campaign_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.campaign_empty)
    public View mEmptyView;
    /**
     * Working order converted from sourceOrder; it is what every CampaignDiscountHandler and the
     * campaign matcher receive.
     */
    private Order order;
    /**
     * Copy of the cached menu for this order's id, handed to every handler and to the confirm
     * listener.
     */
    private DishCart dishMenuData;
    private CampaignChooseAdapter adapter;
    /**
     * Campaign ids taken from the cart singleton in setData; restoreDishPrice removes entries from
     * this list and onConfirm passes it on.
     */
    private List<Long> selectedIds;
    private ConfirmListener confirmListener;
    /**
     * Campaigns passed to setData, kept so loadCampaigns can rerun the match after each change.
     */
    private List<AbstractCampaign> activeCampaigns;

    /**
     * Result of the latest loadCampaigns; the adapter shows this list and an empty or null list
     * shows the empty view.
     */
    private List<CampaignDiscountInfo> campaigns;

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nw_fragment_campaigin_choose, container, false);
    }

    @Override
    public boolean isFlavorEnabled() {
        return FlavorChecker.isDefaultFlavor();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Views must be bound before setupRecyclerView, which uses mRecyclerView; the grid is
        // built here only if setData already loaded campaigns.
        ButterKnife.bind(this, getView());
        if (!CollectionUtils2.isEmpty(campaigns)) {
            setupRecyclerView();
        }
    }


    /**
     * 设置优惠活动信息
     */
    public void setData(final Order sourceOrder, List<AbstractCampaign> campaigns) {
        // Read before the order is converted, so the ids reflect the cart at the time the data is
        // set.
        selectedIds = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getDiscountIds();
        activeCampaigns = campaigns;
        this.sourceOrder = sourceOrder;
        this.order = (Order) ObjectConverter.convert(sourceOrder);
        // Needs the converted order's id, so it must follow the conversion.
        this.dishMenuData = DishMenuCache.getInstance().getOrCreateMenu(order.getOrderId()).copy();

        loadCampaigns();
        // If the view already exists onViewReady has run, so the grid is built here; otherwise
        // onViewReady builds it later.
        if (getContentView() != null) {
            setupRecyclerView();
        }
    }


    /**
     * 重新计算并刷新优惠活动列表
     */
    private void bindEvents() {
        // Rematches campaigns against the working order, whose discounts may have just changed.
        loadCampaigns();
        if (CollectionUtils2.isEmpty(campaigns)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Assumes the adapter exists, which holds when setupRecyclerView ran on a non-empty
            // list.
            adapter.setData(campaigns);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 前台购物车编辑中
     */
    private boolean isEditingOrder() {
        // True only when a dish-cart screen is on top and the working order has the ORDERED
        // status; this decides how campaigns are matched and whether goods changes are checked.
        return (DishCartActivity.class.isInstance(ActivityTracker.getInstance().getCurrentActivity())
                || DishCartMvpActivity.class.isInstance(ActivityTracker.getInstance().getCurrentActivity()))
                && order.base.status == OrderStatusEnum.ORDERED.getStatus();
    }

    /**
     * 查询原始订单中已使用的优惠
     * 1.同一活动编号
     * 2.同一活动
     */
    private OrderDiscount findMatchingDiscount(CampaignDiscountInfo campaign) {
        // With no discounts on the original order there is nothing to reuse.
        if (CollectionUtils2.isEmpty(sourceOrder.discounts)) {
            return null;
        }
        final OrderDiscount discount = campaign.getDiscount();
        final AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
        // A campaign id of 0 means the discount detail is not a campaign detail, so no match is
        // attempted.
        long campaignId = 0L;
        if (detail instanceof AbstractCampaignDetail) {
            campaignId = ((AbstractCampaignDetail) detail).getCampaignId();
        }
        if (campaignId == 0L) {
            return null;
        }

        for (OrderDiscount selectedDiscount : sourceOrder.discounts) {
            final AbstractDiscountDetail selectedDetail = DiscountTransformUtils.transform(selectedDiscount);

            // Non-campaign discounts on the original order are skipped.
            if (selectedDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()
                    || (!(selectedDetail instanceof AbstractCampaignDetail))) {
                continue;
            }
            final AbstractCampaignDetail selectedCampaignDetail = ((AbstractCampaignDetail) selectedDetail);
            // Matches on the same discount number or on the same campaign id; for example, a
            // campaign with id 5 matches an old discount for campaign 5 even when the discount
            // numbers differ.
            if (TextUtils.equals(selectedDiscount.discountNo, discount.discountNo)
                    || campaignId == selectedCampaignDetail.getCampaignId()) {
                return selectedDiscount;
            }
        }
        return null;
    }

    /**
     * 弹出取消对话框
     *
     * @return false 未弹出，true 已弹出
     */
    private boolean showCancelDialog(final OrderDiscount matchingDiscount) {
        // Only CUSTOM-mode discounts get the dialog; any other mode returns false so the click
        // handler tries the next case.
        if (DiscountMode.CUSTOM.getValue() != matchingDiscount.getMode()) {
            return false;
        }
        final ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
        dialog.setProgress(1);
        // Warns that once cancelled, the discount can only be applied again on the cash register.
        dialog.setMessage("取消后如要再次" + matchingDiscount.getDiscountInfo() + "，请到收银机操作");
        dialog.setConfirmText("取消活动");
        dialog.setCancelText("暂不取消");
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Cancels through a handler built from the custom discount itself, then closes the
                // dialog and refreshes the list.
                new CampaignDiscountHandler.Builder()
                        .withDishMenuStore(dishMenuData)
                        .withOrder(order)
                        .withCampaignData(new CampaignDiscountInfo(matchingDiscount))
                        .build()
                        .cancelDiscount();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                bindEvents();
            }
        });
        dialog.show();
        return true;
    }

    /**
     * 需要选菜的活动弹出选菜窗口
     *
     * @return true 已弹出选菜窗口
     */
    private boolean applyCampaign(CampaignDiscountInfo campaignDiscountInfo) {
        // Returns false for non-campaign discounts and for campaign types outside the five listed,
        // letting the click handler go on to toggle the campaign.
        final AbstractDiscountDetail detail = DiscountTransformUtils.transform(campaignDiscountInfo.getDiscount());
        if (DiscountMode.CAMPAIGN.getValue() != detail.getDiscountMode()) {
            return false;
        }
        // 仅以下活动类型需要选菜
        final int subDiscountTypeOfMode = detail.getSubDiscountTypeOfMode();
        if (subDiscountTypeOfMode != CampaignType.GOODS_FULL_ADDITION.getValue()
                && subDiscountTypeOfMode != CampaignType.GOODS_BUY_FREE.getValue()
                && subDiscountTypeOfMode != CampaignType.ORDER_FULL_ADDITION.getValue()
                && subDiscountTypeOfMode != CampaignType.GOODS_NTH_DISCOUNT.getValue()
                && subDiscountTypeOfMode != CampaignType.ORDER_FULL_FREE.getValue()) {
            return false;
        }

        //需要选餐弹出选餐
        CampaignFragmentNavigator.getInstance().showDishChooseCampaign(campaignDiscountInfo, order,
                dishMenuData, dishChooseListener);
        return true;
    }

    private void loadCampaigns() {
        // Rebuilds the list of campaigns matched to the working order; the editing flag comes from
        // isEditingOrder.
        campaigns = CampaignUtil.getMatchedCampaignData(order, activeCampaigns, isEditingOrder());
    }

    /**
     * 设置优惠信息RecyclerView
     */
    private void setupRecyclerView() {
        if (CollectionUtils2.isEmpty(campaigns)) {
            return;
        }
        // Two columns, vertical scrolling; the adapter gets the current campaign list and the
        // shared item listener.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        adapter = new CampaignChooseAdapter(getContext(), campaigns);
        adapter.setItemClickListener(itemListener);
        mRecyclerView.setAdapter(adapter);
    }

    private CampaignChooseAdapter.ItemClickListener itemListener = new CampaignChooseAdapter.ItemClickListener() {
        @Override
        public void onItemClick(CampaignDiscountInfo campaign) {
            final OrderDiscount discount = campaign.getDiscount();
            //取消优惠 温馨提示
            if (showCancelDialog(discount) || applyCampaign(campaign)) {
                return;
            }

            //已选中的活动，取消优惠
            if (campaign.getIndex() != 0) {
                // Computed before the cancel, from the discount as it is now.
                final boolean discountChanged = isDiscountGoodsChanged(discount);
                // Drops the campaign from selectedIds and tells the user when the dish prices were
                // restored.
                restoreDishPrice(CampaignChooseFragment.this.selectedIds, campaign);
                new CampaignDiscountHandler
                        .Builder()
                        .withDishMenuStore(dishMenuData)
                        .withOrder(order)
                        .withCampaignData(campaign)
                        .build()
                        .cancelDiscount();
                if (discountChanged) {
                    ToastUtils.show("优惠活动已变更");
                }
                bindEvents();
                return;
            }

            // If the original order already used this campaign, that old discount is applied
            // again; otherwise the promotion is calculated afresh.
            final OrderDiscount matchingDiscount = findMatchingDiscount(campaign);
            final CampaignDiscountHandler handler = new CampaignDiscountHandler.Builder()
                    .withDishMenuStore(dishMenuData)
                    .withOrder(order)
                    .withCampaignData(campaign)
                    .build();
            if (matchingDiscount != null) {
                handler.applyDiscount2(matchingDiscount);
            } else {
                final DiscountApplyResult applyResult = handler.applyPromotion();
                // A null result or a failed result is not logged.
                if (applyResult != null && applyResult.isSuccess()) {
                    LoganLogger.info("优惠活动已变更");
                }
            }
            bindEvents();
        }
    };


    /**
     * 组合优惠点餐弹窗回调
     */
    private CampaignDishChooseFragment.Callback2 dishChooseListener = new CampaignDishChooseFragment.Callback2() {
        @Override
        public void onCampaignConfirmed(final CampaignDiscountInfo campaignDiscountInfo,
                                        final List<OrderDishBean> dishBeans) {
            // Read before applying the promotion; the toast is shown only if the apply also
            // succeeds.
            final boolean discountChanged = isDiscountGoodsChanged(campaignDiscountInfo.getDiscount());
            final DiscountApplyResult applyResult = new CampaignDiscountHandler.Builder()
                    .withOrder(order)
                    .withDishMenuStore(dishMenuData)
                    .withCampaignData(campaignDiscountInfo)
                    .withDishBeans(dishBeans)
                    .build()
                    .applyPromotion();
            if (applyResult != null && applyResult.isSuccess()) {
                LoganLogger.info("优惠活动已变更");
                if (discountChanged) {
                    ToastUtils.show("优惠活动已变更");
                }
            }
            bindEvents();
        }

        @Override
        public void onCampaignCancelled(final CampaignDiscountInfo campaignDiscountInfo) {
            // Cancelling in the chooser removes the campaign from selectedIds and cancels its
            // discount, as for a second click on an applied campaign.
            restoreDishPrice(CampaignChooseFragment.this.selectedIds, campaignDiscountInfo);
            new CampaignDiscountHandler
                    .Builder()
                    .withDishMenuStore(dishMenuData)
                    .withOrder(order)
                    .withCampaignData(campaignDiscountInfo)
                    .build()
                    .cancelDiscount();
            bindEvents();
        }
    };

    @OnClick({2131493025, 2131493026})
    public void onClick(View v) {
        // Only the confirm button with a listener set passes data on; every click on either bound
        // view closes the window.
        if (v.getId() == R.id.campaign_confirm_btn && confirmListener != null) {
            confirmListener.onConfirm(selectedIds, order, dishMenuData);
        }
        dismissWindow();
    }

    /**
     * Removes the first id equal to the campaign's id and shows a toast only when one was found;
     * for ids [3, 7] and campaign 7, index 1 is removed and the toast shows, while for campaign 9
     * the loop ends at the count of 2 and no toast shows.
     */
    private void restoreDishPrice(final List<Long> selectedIds, final CampaignDiscountInfo campaignDiscountInfo) {
        if (CollectionUtils2.isEmpty(selectedIds)) {
            return;
        }
        final int count = CollectionUtils2.size(selectedIds);
        int i = 0;
        for (; i < count; i++) {
            if (selectedIds.get(i) == campaignDiscountInfo.getCampaignId()) {
                selectedIds.remove(i);
                break;
            }
        }
        // After a break the index stays below the count, so this tells a match apart from a full
        // loop.
        if (i < count) {
            ToastUtils.show("活动菜品已恢复原价");
        }
    }

    /**
     * 判断优惠的菜品是否有变动
     *
     * @param discount 现订单优惠
     */
    private boolean isDiscountGoodsChanged(OrderDiscount discount) {
        // Returns true only for an nth-item-discount campaign, on a dish-cart screen, when the
        // original order is ORDERED and has discounts, and a placed discount with the same number
        // lists different goods.
        final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
        final List<OrderDiscount> orderDiscounts = sourceOrder.getDiscounts();
        if (!isEditingOrder()
                || DiscountMode.CAMPAIGN.getValue() != discountDetail.getDiscountMode()
                || CampaignType.GOODS_NTH_DISCOUNT.getValue() != discountDetail.getSubDiscountTypeOfMode()
                || CollectionUtils2.isEmpty(orderDiscounts)
                || OrderStatusEnum.ORDERED.getStatus() != sourceOrder.base.status) {
            return false;
        }

        for (OrderDiscount selectedDiscount : orderDiscounts) {
            // 同一活动编号
            final AbstractDiscountDetail selectedDetail = DiscountTransformUtils.transform(selectedDiscount);
            // Compares only with the discount of the same number that has the PLACE status.
            if (!TextUtils.equals(selectedDetail.getDiscountNo(), discountDetail.getDiscountNo())
                    || selectedDiscount.getStatus() != OrderDiscountStatusEnum.PLACE.getStatus()) {
                continue;
            }
            // 优惠菜品有无变化
            final List<String> discountGoodsNoList = ((GoodsNthDiscountCampaignDetail) selectedDetail).getDiscountGoodsNoList();
            final List<String> currentDiscountGoods = discountDetail.getDiscountGoodsNoList();
            // A different count means the goods changed; with equal counts each current goods
            // number must be in the old list, so old [A, B] against current [A, C] returns true.
            if (CollectionUtils2.size(discountGoodsNoList) != CollectionUtils2.size(currentDiscountGoods)) {
                return true;
            }
            for (String currentDiscountGood : currentDiscountGoods) {
                if (!discountGoodsNoList.contains(currentDiscountGood)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Set by the caller before the user confirms; without it the confirm button only closes the
     * window.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Receives the selected campaign ids, the working order and the menu copy when the user
     * confirms.
     */
    public interface ConfirmListener {
        void onConfirm(List<Long> selectedIds, Order order, DishCart dishMenuData);
    }
}
