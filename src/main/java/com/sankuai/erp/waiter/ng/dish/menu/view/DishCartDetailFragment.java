/*
 * Pad version of the cart dish-detail popup. It fills either the spu set or the weighed-dish set
 * of views with tags, description, spicy icons, attribute label and discount chips, choosing the
 * set by OrderDishUtils.isWeighed. The base class drives the calls: onCreateView binds the extra
 * views, onPopupShown sizes the scroll area and loads the image, and the overridden hooks rebind
 * text and restyle headers. footerTopBg follows the scroll position through a listener and a
 * delayed footerUpdater task. showWeightInput only prepares the weight-entry popup in
 * numberInputFragment.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.rms.waiter.pad.PadWeightNumberInputPopupWindowFragment;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSpuAttrV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;

public class DishCartDetailFragment extends BaseDishCartDetailFragment {

    /**
     * Most views come in spu/weight pairs; for a given dish only the member matching its weighed
     * state is filled.
     */
    private TextView spuTitleTag;
    private TextView spuDesc;
    private TextView hourDishHint;
    private TextView label;
    private RoundImageView avatar;
    private TextView weightTitleTag;
    private TextView weightDetailDesc;
    private View footerTopBg;
    private ScrollView scrollView;
    private LinearLayout spuSpicyContainer;
    private LinearLayout weightSpicyContainer;
    private RecyclerView spuDiscountsList;
    private RecyclerView weightDiscountsList;

    /**
     * Posted from showRealTimePriceInput; it holds a reference to this fragment.
     */
    private Runnable footerUpdater = new DishCartRefreshTask(this);

    // 菜品不能滑动的时候隐藏拖动部分背景
    public final void updateComment() {
        // Both fields are null until onCreateView and onPopupShown have run, so an earlier call
        // does nothing.
        if (footerTopBg != null && scrollView != null) {
            footerTopBg.setVisibility(DishViewUtils.canScroll(scrollView) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void applyWindowStyle() {
        super.applyWindowStyle();
        setWeightMode(false);
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // The base class inflates the layout, so these lookups must come after it; an id absent
        // from that layout leaves its field null.
        View view = super.onCreateView(container, inflater, savedInstanceState);
        spuDesc = view.findViewById(R.id.pad_dish_spu_desc);
        spuTitleTag = view.findViewById(R.id.dish_spu_title_tag);
        weightTitleTag = view.findViewById(R.id.dish_weight_title_tag);
        weightDetailDesc = view.findViewById(R.id.pad_dish_weight_detail_desc);
        hourDishHint = view.findViewById(R.id.pad_dish_detail_hour_dish_hint);
        label = view.findViewById(R.id.pad_dish_detail_label);
        avatar = view.findViewById(R.id.pad_dish_detail_avatar);
        footerTopBg = view.findViewById(R.id.pad_dish_detail_footer_top_bg);
        spuDiscountsList = view.findViewById(R.id.dish_spu_discounts_list);
        weightDiscountsList = view.findViewById(R.id.dish_weight_discounts_list);
        spuSpicyContainer = view.findViewById(R.id.dish_spu_spicy_degree_container);
        weightSpicyContainer = view.findViewById(R.id.dish_weight_spicy_degree_container);
        return view;
    }

    @Override
    public void onPopupShown() {
        super.onPopupShown();
        viewHolder.dishComment.setVisibility(View.GONE);
        // This assigns scrollView from viewHolder, so updateComment has no effect before this
        // call.
        showRealTimePriceInput();
        DishViewUtils.loadDishImage(orderDish, avatar);
    }

    private void showRealTimePriceInput() {
        int paddingOffset = UiUtils.getDimenPixelOffset(R.dimen.dp_150);
        int bottomHeight = UiUtils.getDimenPixelOffset(R.dimen.dp_90);

        int screenHeight = UiUtils.getScreenSize().height - UiUtils.getStatusBarHeight();
        int originalScrollViewMaxHeight = (int) (0.65 * screenHeight) - paddingOffset - bottomHeight;
        scrollView = viewHolder.scrollView;
        // The figure computed as "max" is applied as the minimum height; the real cap is set just
        // below.
        scrollView.setMinimumHeight(originalScrollViewMaxHeight);

        // Only this subclass gets the cap, the bottom listener and the delayed refresh. A plain
        // ScrollView leaves footerTopBg as it was.
        if (scrollView instanceof ScrollViewWithMaxHeight) {
            int maxVisibleHeight = (int) (0.90 * screenHeight) - paddingOffset - bottomHeight;
            ((ScrollViewWithMaxHeight) scrollView).setMaxHeight(maxVisibleHeight);

            ((ScrollViewWithMaxHeight) scrollView).setOnScrollListener(new ScrollViewWithMaxHeight.ScrollBottomListener() {
                @Override
                public void onScrollToBottom() {
                    // The static accessor reaches the private field from inside the anonymous
                    // listener.
                    getFooterTopBg(DishCartDetailFragment.this).setVisibility(View.GONE);
                }

                @Override
                public void onScrollAwayFromBottom() {
                    getFooterTopBg(DishCartDetailFragment.this).setVisibility(View.VISIBLE);
                }
            });
            // footerTopBg's handler runs the refresh task on the UI thread 300 ms later.
            footerTopBg.postDelayed(footerUpdater, 300);
        }
    }

    @Override
    public void updateFlowLayout() {
        // Weighed dishes show chips in the weight layout; all others use the spu layout.
        RecyclerView discountsList = OrderDishUtils.isWeighed(orderDish) ?
                weightDiscountsList : spuDiscountsList;

        // Read-only popups never show discount chips.
        if (readOnly) {
            discountsList.setVisibility(View.GONE);
        } else {
            List<String> discountsListData = DishDiscountUtils.buildDishTags(orderDish, false);
            if (com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(discountsListData)) {
                discountsList.setVisibility(View.GONE);
            } else {
                // A new adapter and a horizontal layout manager are created on every call, so
                // chips appear in one scrolling row.
                CampaignFlowAdapter tagAdapter = new CampaignFlowAdapter(AppUtils.getTopActivity(), discountsListData);
                discountsList.setVisibility(View.VISIBLE);
                discountsList.setAdapter(tagAdapter);
                discountsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                tagAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void bindSpecText(TextView tv, OrderDishBean dish) {
        tv.setText(OrderDishUtils.removeSpaces(OrderDishUtils.getDishName(dish)));

        //菜品标签
        List<String> tagList = new DishTagFormatter().setOrderDish(dish).getTimedTags();
        if (!com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(tagList)) {
            StringBuilder tagBuilder = new StringBuilder();
            for (String tag : tagList) {
                tagBuilder.append("[");
                tagBuilder.append(tag);
                tagBuilder.append("]");
            }
            SpannableString tagText = new DishTagFormatter()
                    .setText(tagBuilder.toString())
                    .setTextColor("#FF999999")
                    .setRatio((float) 0.85)
                    .setSeparator(' ')
                    .buildSpannable();

            // When tags exist only the view for the current mode is updated. The empty branch
            // clears both views.
            TextView currentTv = OrderDishUtils.isWeighed(dish) ? weightTitleTag : spuTitleTag;
            currentTv.setVisibility(View.VISIBLE);
            currentTv.setText(tagText);
            currentTv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            spuTitleTag.setText("");
            spuTitleTag.setVisibility(View.GONE);
            weightTitleTag.setText("");
            weightTitleTag.setVisibility(View.GONE);
        }


        //菜品详细描述
        PosGoodsSpuV1TO spuDetail = (PosGoodsSpuV1TO) orderDish.extra;
        boolean emptyDesc = TextUtils.isEmpty(spuDetail.desc);
        // Both are hidden first. An empty description then becomes INVISIBLE, which keeps its
        // layout space, not GONE.
        spuDesc.setVisibility(View.GONE);
        weightDetailDesc.setVisibility(View.GONE);
        if (OrderDishUtils.isWeighed(dish)) {
            weightDetailDesc.setText(emptyDesc ? "" : spuDetail.desc);
            weightDetailDesc.setVisibility(emptyDesc ? View.INVISIBLE : View.VISIBLE);
        } else {
            spuDesc.setText(emptyDesc ? "" : spuDetail.desc);
            spuDesc.setVisibility(emptyDesc ? View.INVISIBLE : View.VISIBLE);
        }

        // 是否可改价, 可改价需要显示文字
        hourDishHint.setVisibility(OrderDishUtils.isPriceModifiable(dish) ? View.VISIBLE : View.GONE);


        //辣度
        LinearLayout spicyContainer = OrderDishUtils.isWeighed(dish) ? weightSpicyContainer : spuSpicyContainer;
        // Degree 3 adds three icons: the first with zero start margin, the rest with dp_half_3. A
        // negative degree leaves the container visible but empty.
        if (spuDetail.spicyDegree == 0) {
            spicyContainer.setVisibility(View.GONE);
        } else {
            //辣度叠加显示几个
            spicyContainer.setVisibility(View.VISIBLE);
            // Clearing first stops repeated binds from stacking extra icons.
            spicyContainer.removeAllViews();
            for (int i = 0; i < spuDetail.spicyDegree; i++) {
                ImageView spicyImage = new ImageView(getContext());
                spicyImage.setImageResource(R.drawable.nw_pad_hot_icon);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        UiUtils.getDimenPixelOffset(R.dimen.dp_11), UiUtils.getDimenPixelOffset(R.dimen.dp_15));
                int leftMargin = i == 0 ? UiUtils.getDimenPixelOffset(R.dimen.dp_0) : UiUtils.getDimenPixelOffset(R.dimen.dp_half_3);
                layoutParams.setMarginStart(leftMargin);
                spicyContainer.addView(spicyImage, layoutParams);
            }
        }

        //显示标签：如果包含属性中的一个即可
        if (CollectionUtils2.size(spuDetail.spuAttrList) > 0) {
            PosSpuAttrV1TO spuAttr = spuDetail.spuAttrList.get(0);
            label.setText(spuAttr.name);
            label.setVisibility(TextUtils.isEmpty(spuAttr.name) ? View.GONE : View.VISIBLE);
        } else {
            label.setVisibility(View.GONE);
        }
    }

    @Override
    public CharSequence getDishDesc(OrderDishBean dish) {
        // Whether the sale label can be edited follows isCountEditable and whether the popup is
        // not read-only.
        return OrderDishUtils.buildSaleLabelHighlight(dish, isCountEditable(), !readOnly);
    }

    @Override
    public void updateSpuHeader() {
        super.updateSpuHeader();
        // Reapplied after each base header, stock and price refresh, so the plus button keeps the
        // pop drawable.
        updateSkuList();
        // 隐藏实时价格
        spuHeaderHolder.realTimePrice.setVisibility(View.GONE);
    }

    @Override
    public void refreshStockState() {
        super.refreshStockState();
        updateSkuList();
    }

    @Override
    public void refreshPrice() {
        super.refreshPrice();
        updateSkuList();
    }

    private void updateSkuList() {
        spuHeaderHolder.spuNumberPeekLayout.getPlusView().setBackgroundResource(R.drawable.nw_dish_plus_pop);
    }

    @Override
    public int getItemSpacing() {
        return UiUtils.getDimenPixelOffset(R.dimen.dp_10);
    }

    @Override
    public int getSkuItemWidth() {
        // Four SKU items share the width with three gaps. At density 1: 500-20*2=460,
        // 460-10*3=430, and 430/4=107 with integer division.
        int skuAreaWidth = UiUtils.getDimenPixelOffset(R.dimen.dp_500) - UiUtils.getDimenPixelOffset(R.dimen.dp_20) * 2;
        int dividerWidth = UiUtils.getDimenPixelOffset(R.dimen.dp_10);
        return (skuAreaWidth - dividerWidth * 3) / 4;
    }

    @Override
    public void updateWeightHeader() {
        super.updateWeightHeader();
        weightHeaderHolder.realTimePrice.setVisibility(View.GONE);
    }

    @Override
    public void showWeightInput(OrderGoods dish) {
        FragmentActivity activity = (FragmentActivity) ActivityTracker.getInstance().getCurrentActivity();
        // With no current activity or no orderDish, numberInputFragment is left unchanged.
        if (activity == null || orderDish == null) {
            return;
        }
        // A new popup replaces any previous one on each call; this method only configures it and
        // leaves showing it to other code.
        numberInputFragment = new PadWeightNumberInputPopupWindowFragment();
        ((PadWeightNumberInputPopupWindowFragment) numberInputFragment).setOrderDish(orderDish);
        numberInputFragment.setCommitText(AppUtils.getString(R.string.nw_common_confirm));
        numberInputFragment.setDotEnabled(true);
        numberInputFragment.setTitleText(dish.name);
        numberInputFragment.setUnit(AppUtils.getString(R.string.nw_pad_weight_waiter_confirm));
        // The tip formats the dish unit price in RMB together with the dish unit.
        String tip = AppUtils.getString(R.string.nw_menu_weight_price_tip, NumberUtils.formatMoney(
                orderDish.dish.price, NumberUtils.MONEY_UNIT.RMB, (String[]) null), orderDish.dish.unit);
        numberInputFragment.setContentText(tip);
        // Input allows up to 3 decimals and 9 characters, in the range 0.0 to 99999.0.
        numberInputFragment.setDecimalDigits(3);
        numberInputFragment.setMaxLength(9);
        numberInputFragment.setMaxValue(99999.0);
        numberInputFragment.setMinValue(0.0);
    }


    /**
     * Static accessor used by the anonymous scroll listener to reach footerTopBg.
     */
    public static View getFooterTopBg(DishCartDetailFragment dishCartDetailFragment) {
        return dishCartDetailFragment.footerTopBg;
    }
}
