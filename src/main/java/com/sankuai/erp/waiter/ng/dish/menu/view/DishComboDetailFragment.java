/*
 * Detail popup for one ordered dish on the pad, built on BaseDishComboDetailFragment. setParams
 * records a fixed container height, and applyWindowStyle and updateSkuList size the window and the
 * scroll area from it, or from screen fractions when it is zero. onPopupShown loads the image and
 * wires the back and close buttons; the back and weight-close buttons dismiss the popup and post a
 * DishBusEvent on RxBus. bindSpecText and updateFlowLayout fill either the weighed or the
 * unweighed set of views, chosen by OrderDishUtils.isWeighed. showWeightInput prepares a decimal
 * weight-entry popup.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.graphics.drawable.ColorDrawable;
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

import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.rms.waiter.pad.PadWeightNumberInputPopupWindowFragment;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishBusEvent;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSpuAttrV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;

/**
 * Each UI field comes in a spu and a weight variant; only the one matching the dish's weighed
 * state is filled on each bind.
 */
public class DishComboDetailFragment extends BaseDishComboDetailFragment {
    private TextView spuDesc;
    private TextView spuTitleTag;
    private TextView weightTitleTag;
    private TextView weightDesc;
    private TextView hourDishHint;
    private TextView attrLabel;
    private View headerTopAnchor;
    private ImageView headerBack;
    private RoundImageView avatar;
    private View footerTopBg;
    private RecyclerView spuDiscountsList;
    private RecyclerView weightDiscountsList;
    private LinearLayout spuSpicyDegreeContainer;
    private LinearLayout weightSpicyDegreeContainer;
    private ScrollView scrollView;

    /**
     * Zero means no fixed height was given, so sizes are derived from the screen instead.
     */
    private int containerHeight; // 容器高度

    /**
     * Both fields stay null until onCreateView and updateSkuList assign them, so the guard makes
     * calls before that a no-op.
     */
    public final void updateComment() {
        if (footerTopBg != null && scrollView != null) {
            // 如果scrollview有滚动能力，说明内容被截断，需要显示
            footerTopBg.setVisibility(DishViewUtils.canScroll(scrollView) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Must run before applyWindowStyle and onPopupShown, since both read containerHeight; the
     * value comes from the builder's minCount field as it stands.
     */
    @Override
    public void setParams(ComboDetailBuilder builder) {
        super.setParams(builder);
        containerHeight = builder.minCount;
    }

    @Override
    public void applyWindowStyle() {
        super.applyWindowStyle();
        // With zero the window keeps whatever height the base style set.
        if (containerHeight != 0) {
            setWindowHeight(containerHeight);
        }
        // Touches outside do not dismiss the popup; only the close and back handlers do.
        setCanceledOnTouchOutside(false);

    }

    /**
     * Built with this fragment and posted from updateSkuList 300 ms after the scroll view is
     * configured.
     */
    private Runnable pendingRunnable = new DishComboRefreshTask(this);

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // The lookups below assume the layout inflated by the base class contains these ids; a
        // missing id leaves the field null and later calls on it would throw.
        View view = super.onCreateView(container, inflater, savedInstanceState);

        spuDesc = view.findViewById(R.id.pad_dish_spu_desc);
        spuTitleTag = view.findViewById(R.id.dish_spu_title_tag);
        weightTitleTag = view.findViewById(R.id.dish_weight_title_tag);
        weightDesc = view.findViewById(R.id.pad_dish_weight_detail_desc);
        hourDishHint = view.findViewById(R.id.pad_dish_detail_hour_dish_hint);
        attrLabel = view.findViewById(R.id.pad_dish_detail_label);
        headerTopAnchor = view.findViewById(R.id.pad_dish_detail_header_top_anchor);
        headerBack = view.findViewById(R.id.pad_dish_detail_header_back);
        avatar = view.findViewById(R.id.pad_dish_detail_avatar);
        footerTopBg = view.findViewById(R.id.pad_dish_detail_footer_top_bg);

        spuDiscountsList = view.findViewById(R.id.dish_spu_discounts_list);
        weightDiscountsList = view.findViewById(R.id.dish_weight_discounts_list);
        spuSpicyDegreeContainer = view.findViewById(R.id.dish_spu_spicy_degree_container);
        weightSpicyDegreeContainer = view.findViewById(R.id.dish_weight_spicy_degree_container);
        return view;
    }

    @Override
    public void onPopupShown() {
        super.onPopupShown();

        // A transparent window background lets the layout's own shapes show instead of the default
        // dialog fill.
        setBackgroundDrawable(new ColorDrawable(AppUtils.getColor(android.R.color.transparent)));

        // Sizes the scroll area first, so the content bound afterwards is measured against the
        // final limits.
        updateSkuList();

        DishViewUtils.loadDishImage(orderDish, avatar);
        viewHolder.dishComment.setVisibility(View.GONE);
        headerTopAnchor.setVisibility(View.GONE);
        headerBack.setVisibility(View.VISIBLE);
        headerBack.setOnClickListener(this::onHeaderBackClicked);
        spuHeaderHolder.spuClose.setOnClickListener(this::onCloseClicked);

        // The weight footer's close goes through showRealTimePriceInput, unlike the spu close,
        // which only dismisses.
        weightHeaderHolder.weightClose.setOnClickListener(this::onFooterCloseClicked);
    }

    public final void onCloseClicked(View v) {
        dismiss();
    }

    public final void onHeaderBackClicked(View v) {
        showRealTimePriceInput();
    }

    public final void onFooterCloseClicked(View v) {
        showRealTimePriceInput();
    }

    /**
     * Dismisses first, then posts an empty DishBusEvent for whatever RxBus subscribers handle it.
     */
    private void showRealTimePriceInput() {
        dismiss();
        RxBus.getInstance().post(new DishBusEvent());
    }

    private void updateSkuList() {
        //                底部结算部分: 120
        //                配料部分: 全屏65%黄金视线
        int titleHeight = UiUtils.getDimenPixelOffset(R.dimen.dp_60);
        // Assuming each dp_N resolves to N px: with containerHeight 800, min and max both become
        // 800-60-120-115 = 505.
        int settlementHeight = UiUtils.getDimenPixelOffset(R.dimen.dp_120);
        int headerHeight = UiUtils.getDimenPixelOffset(R.dimen.dp_115);

        int minScrollViewHeight;
        int maxScrollViewHeight;

        // Without a fixed height, e.g. screen 1200 and status bar 40: golden = 1160*0.65 = 754 and
        // min = 754-295 = 459; max = 1044-120-115 = 809, since the title height is not subtracted
        // from the max.
        if (containerHeight != 0) {
            minScrollViewHeight = containerHeight - titleHeight - settlementHeight - headerHeight;
            maxScrollViewHeight = minScrollViewHeight;
        } else {
            int golden = (int) ((UiUtils.getScreenSize().height - UiUtils.getStatusBarHeight()) * 0.65);
            int maxHeight = (int) ((UiUtils.getScreenSize().height - UiUtils.getStatusBarHeight()) * 0.9);
            minScrollViewHeight = golden - titleHeight - settlementHeight - headerHeight;
            maxScrollViewHeight = maxHeight - settlementHeight - headerHeight;
        }

        scrollView = viewHolder.scrollView;
        scrollView.setMinimumHeight(minScrollViewHeight);

        // Only this subclass supports a max height and bottom callbacks; a plain ScrollView gets
        // just the minimum height and pendingRunnable is not posted.
        if (scrollView instanceof ScrollViewWithMaxHeight) {
            ((ScrollViewWithMaxHeight) scrollView).setMaxHeight(maxScrollViewHeight);
            ((ScrollViewWithMaxHeight) scrollView).setOnScrollListener(new ScrollViewWithMaxHeight.ScrollBottomListener() {
                @Override
                public void onScrollToBottom() {
                    footerTopBg.setVisibility(View.GONE);
                }

                @Override
                public void onScrollAwayFromBottom() {
                    footerTopBg.setVisibility(View.VISIBLE);
                }
            });

            // Posting through a view runs the task on the UI thread after 300 ms.
            footerTopBg.postDelayed(pendingRunnable, 300);
        }
    }

    @Override
    public void bindSpecText(TextView spec, OrderDishBean orderDish) {
        // The title shows the dish name with all spaces removed.
        spec.setText(OrderDishUtils.removeSpaces(OrderDishUtils.getDishName(orderDish)));
        final List<String> tags = new DishTagFormatter().setOrderDish(orderDish).getWeightTags();
        SpannableString span = null;
        // Tags are wrapped as "[A][B]" for tags A and B, then DishTagFormatter renders them grey
        // at 0.85 size with a space separator.
        if (!CollectionUtils2.isEmpty(tags)) {
            StringBuilder sb = new StringBuilder();
            for (String tag : tags) {
                sb.append("[").append(tag).append("]");
            }

            span = new DishTagFormatter()
                    .setText(sb.toString())
                    .setTextColor("#FF999999")
                    .setRatio(0.85f)
                    .setSeparator(' ')
                    .buildSpannable();
            // Only the variant for the current weighed state is updated here; the other keeps its
            // earlier content.
            final TextView titleTagTextView = OrderDishUtils.isWeighed(orderDish) ? weightTitleTag : spuTitleTag;
            titleTagTextView.setVisibility(View.VISIBLE);
            titleTagTextView.setText(span);
            // LinkMovementMethod lets clickable spans inside the tag text receive touches.
            titleTagTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            spuTitleTag.setText("");
            spuTitleTag.setVisibility(View.GONE);
            weightTitleTag.setText("");
            weightTitleTag.setVisibility(View.GONE);
        }

        // extra must be a non-null PosGoodsSpuV1TO, otherwise the cast or the desc access throws.
        final PosGoodsSpuV1TO extra = ((PosGoodsSpuV1TO) this.orderDish.extra);

        final boolean isBlank = TextUtils.isEmpty(extra.desc);
        // 描述为空时用INVISIBLE占位
        if (OrderDishUtils.isWeighed(orderDish)) {
            weightDesc.setVisibility(isBlank ? View.INVISIBLE : View.VISIBLE);
            if (!isBlank) {
                weightDesc.setText(extra.desc);
            }
        } else {
            spuDesc.setVisibility(isBlank ? View.INVISIBLE : View.VISIBLE);
            if (!isBlank) {
                spuDesc.setText(extra.desc);
            }
        }

        // The hour-dish hint appears only for dishes whose price can be changed.
        hourDishHint.setVisibility(OrderDishUtils.isPriceModifiable(orderDish) ? View.VISIBLE : View.GONE);

        LinearLayout spicyDegreeContainer;
        if (OrderDishUtils.isWeighed(orderDish)) {
            spicyDegreeContainer = weightSpicyDegreeContainer;
        } else {
            spicyDegreeContainer = spuSpicyDegreeContainer;
        }

        // spicyDegree is the icon count: 3 gives three 11x15 dp icons, the first with no start
        // margin and the rest with dp_half_3.
        if (extra.spicyDegree == 0) {
            spicyDegreeContainer.setVisibility(View.GONE);
        } else {
            spicyDegreeContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps icons from piling up when the dish is bound again.
            spicyDegreeContainer.removeAllViews();
            for (int i = 0; i < extra.spicyDegree; i++) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.nw_pad_hot_icon);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        UiUtils.getDimenPixelOffset(R.dimen.dp_11),
                        UiUtils.getDimenPixelOffset(R.dimen.dp_15));
                layoutParams.setMarginStart(i == 0 ?
                        UiUtils.getDimenPixelOffset(R.dimen.dp_0) : UiUtils.getDimenPixelOffset(R.dimen.dp_half_3));
                spicyDegreeContainer.addView(imageView, layoutParams);
            }
        }

        // Only the first attribute's name is shown, and the label is hidden when the list has no
        // items or that name is empty.
        if (ListUtils.size(extra.spuAttrList) > 0) {
            final PosSpuAttrV1TO posSpuAttrV1TO = extra.spuAttrList.get(0);
            attrLabel.setText(posSpuAttrV1TO.name);
            attrLabel.setVisibility(TextUtils.isEmpty(posSpuAttrV1TO.name)
                    ? View.GONE : View.VISIBLE);
        } else {
            attrLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateFlowLayout() {
        // The discount list also follows the weighed state; INVISIBLE keeps its space in the
        // layout.
        final RecyclerView discountsRecyclerView = OrderDishUtils.isWeighed(orderDish) ? weightDiscountsList : spuDiscountsList;
        if (readOnly) {
            discountsRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            List<String> discountList = DishDiscountUtils.buildDishTags(orderDish, false);
            if (CollectionUtils2.isEmpty(discountList)) {
                discountsRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                // A new adapter and a horizontal layout manager are installed on every call, using
                // the top activity as the adapter's context.
                final CampaignFlowAdapter campaignFlowAdapter = new CampaignFlowAdapter(AppUtils.getTopActivity(), discountList);
                discountsRecyclerView.setVisibility(View.VISIBLE);
                discountsRecyclerView.setAdapter(campaignFlowAdapter);
                discountsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                campaignFlowAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public int getItemSpacing() {
        // This 10 dp spacing matches the three gaps subtracted in getSkuItemWidth.
        return UiUtils.getDimenPixelOffset(R.dimen.dp_10);
    }

    @Override
    public int getSkuItemWidth() {
        // Four columns fit a 500 dp panel with 20 dp padding on each side: 500-40 = 460, minus
        // three 10 dp gaps = 430, /4 = 107 px at density 1, with the division truncating.
        int skuListContentWidth = UiUtils.getDimenPixelOffset(R.dimen.dp_500) - UiUtils.getDimenPixelOffset(R.dimen.dp_20) * 2;
        int singleColumnWidth = (skuListContentWidth - UiUtils.getDimenPixelOffset(R.dimen.dp_10) * 3) / 4;
        return singleColumnWidth;
    }

    @Override
    public void showWeightInput(OrderGoods orderGoods) {
        // The current activity must be a FragmentActivity; with no activity or no dish the method
        // returns without building anything.
        final FragmentActivity activity = (FragmentActivity) ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null || orderDish == null) {
            return;
        }

        // The popup is built and configured here and kept in the inherited numberInputFragment
        // field.
        numberInputFragment = new PadWeightNumberInputPopupWindowFragment();
        ((PadWeightNumberInputPopupWindowFragment) numberInputFragment).setOrderDish(orderDish);
        numberInputFragment.setCommitText(AppUtils.getString(R.string.nw_common_confirm));
        numberInputFragment.setDotEnabled(true);
        numberInputFragment.setTitleText(orderGoods.name);
        numberInputFragment.setUnit(AppUtils.getString(R.string.nw_pad_weight_waiter_confirm));
        // The tip text combines the dish price, formatted as RMB money, with the dish's unit.
        String contentText = AppUtils.getString(R.string.nw_menu_weight_price_tip,
                NumberUtils.formatMoney(orderDish.dish.price, NumberUtils.MONEY_UNIT.RMB, (String[]) null), orderDish.dish.unit);
        numberInputFragment.setContentText(contentText);
        // Weights accept up to 3 decimals and 9 characters, within 0 to 99999.0; setDotEnabled
        // above allows fractional entry.
        numberInputFragment.setDecimalDigits(3);
        numberInputFragment.setMaxLength(9);
        numberInputFragment.setMaxValue(99999.0);
        numberInputFragment.setMinValue(0.0);
    }
}
