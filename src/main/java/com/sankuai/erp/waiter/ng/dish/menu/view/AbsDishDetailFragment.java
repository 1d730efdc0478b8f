/*
 * Shows one dish in an editable popup: spec (SKU) choice, cooking methods, side dishes, comment,
 * count or weight, box packing and price. refreshAllViews drives the first render and does nothing
 * until both the dish (setOrderDish) and the views (onCreateView) exist, so it runs again from
 * onPopupShown. User edits change orderDish.dish or the widgets and then call refreshPrice, which
 * reaches calculateOrder; that calls buildOrderGoods to rebuild orderDish.dish from the widgets
 * before pricing. Stock checks all go through createStockInfo and SellingOffManager. Subclasses
 * supply shouldPickDefaultSku and can override hooks such as getExtraAmount, formatSpecText,
 * getParentBean and getMaxCount.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignFlowAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishPriceUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishSpecFlowAdapter;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.service.core.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.erp.waiter.utils.KeyboardUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.SpannableBuilder;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbsDishDetailFragment extends BaseMenuPopupWindowFragment {

    protected static final String TAG = "AbsDishDetailFragment";
    /**
     * Id of the SKU whose spec matched the dish when the SKU list was built. Zero means no match
     * or a single-spec dish, and then isSkuChanged always reports false.
     */
    private long selectedSkuId = 0l;
    protected ViewHolder viewHolder;
    protected SpuHeaderViewHolder spuHeaderHolder;
    protected WeightHeaderViewHolder weightHeaderHolder;
    protected OrderDishBean orderDish;
    /**
     * SKU id to price in cents, for prices that differ from the SKU list price. It is filled from
     * the incoming dish and from real-time price edits, and read by refreshPrice and fillGoodsSku
     * whenever the price is not marked as explicitly set.
     */
    protected LongSparseArray<Long> skuPriceMap = new LongSparseArray<>();

    /**
     * Not assigned in this class. When true the popup edits an existing dish. No new dish no is
     * assigned, the box row is shown, discount tags are hidden, the total label is not updated and
     * the calculator runs in replace mode.
     */
    protected boolean readOnly;
    /**
     * Holds the box-packed state. It is read from DishBoxUtils.isPacked on refresh, changed by
     * setWeightMode, and applied by buildOrderGoods through packDish or unpackDish.
     */
    private boolean isWeightDish;
    /**
     * Created only for multi-spec dishes and null otherwise. Every reader checks for null and
     * falls back to orderDish.dish.skuId.
     */
    private DishSpecFlowAdapter skuAdapter;
    /**
     * Built by showWeightInput, which updateWeightHeader calls, and shown by showNumberInput.
     * showNumberInput dereferences it, so the weight header must have been refreshed first.
     */
    protected WaiterNumberInputPopupWindowFragment numberInputFragment;

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // The holders bind before the fragment itself so the fragment's own @OnClick binding sees
        // the same inflated tree.
        View inflate = inflater.inflate(R.layout.nw_fragment_dish_pop_window, container, false);
        viewHolder = new ViewHolder(inflate);
        spuHeaderHolder = new SpuHeaderViewHolder(inflate);
        weightHeaderHolder = new WeightHeaderViewHolder(inflate);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onPopupShown() {
        super.onPopupShown();
        // The dish may have been set before the views existed, when refreshAllViews returned
        // early, so the popup renders again once visible.
        refreshAllViews();
    }

    /**
     * Bound by a raw resource id. The base onCloseClick only reports an analytics event and does
     * not dismiss the window.
     */
    @OnClick(2131493155)
    public void onClick(View view) {
        onCloseClick();
    }

    public void onCloseClick() {
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_4wb9l5fn_mc", null, "c_eco_iwpi9wuc");
    }

    /**
     * 设置对应的菜品
     */
    public void setOrderDish(@NonNull OrderDishBean orderDish) {
        this.orderDish = orderDish;
        refreshAllViews();
    }

    /**
     * 刷新所有的界面
     */
    public void refreshAllViews() {
        // Either setOrderDish or onCreateView can come first, so this returns silently until both
        // have run.
        if (orderDish == null || viewHolder == null || spuHeaderHolder == null || weightHeaderHolder == null) {
            return;
        }
        // The order below matters. recordSkuPrice saves the dish's own price before the header
        // updates overwrite dish.price from the selected SKU. updateSkuList creates skuAdapter
        // before the headers read it. refreshStockState runs after the headers because it
        // overrides the stepper visibility they set. refreshPrice runs last and restores any
        // recorded price.
        isWeightDish = DishBoxUtils.isPacked(orderDish);
        assignDishNo(orderDish);
        recordSkuPrice(orderDish);
        updateSkuList();
        updateMethodList();
        updateComment();
        updateWeightHeader();
        updateSpuHeader();
        updateSideDishes();
        refreshStockState();
        updateBoxInfo();
        refreshPrice();
    }

    public void updateBoxInfo() {
        // The box row appears only when editing an existing dish whose SKU is found in the cart.
        // Otherwise it is hidden.
        if (readOnly && orderDish.dish != null) {
            PosGoodsSkuV1TO skuTo = DishCart.getInstance().findSkuById(orderDish.dish.skuId);
            if (skuTo != null) {
                viewHolder.mBoxLayout.setVisibility(View.VISIBLE);
                // Default text, used when the box dish, its name or its SKU list is missing.
                String boxInfo = AppUtils.getString(R.string.nw_box_info_spu_no);
                OrderDishBean dish = DishCart.getInstance().findSpuDishById(skuTo.getBoxId());
                if (dish != null) {
                    String dishName = OrderDishUtils.getDishName(dish);
                    if (!TextUtils.isEmpty(dishName)) {
                        PosGoodsSpuV1TO spu = dish.extra instanceof PosGoodsSpuV1TO ? (PosGoodsSpuV1TO) dish.extra : null;
                        if (spu != null && !CollectionUtils2.isEmpty(spu.goodsSkuList)) {
                            // Shows the box dish name, the price of its first SKU and the box
                            // count. A relationBoxCount of 0 is shown as 1.
                            boxInfo = AppUtils.getString(R.string.nw_box_info, dishName,
                                    NumberUtils.formatPriceValue(spu.goodsSkuList.get(0).price),
                                    Math.max(skuTo.relationBoxCount, 1));
                        }
                    }
                }
                viewHolder.mBoxTv.setText(boxInfo);
                viewHolder.mBoxCheckBox.setSelected(isWeightDish);
                // A fresh listener is installed on every refresh and replaces the previous one.
                viewHolder.mBoxCheckBox.setOnCheckerStatusChangeListener(new DishDetailCheckerListener(this));
                return;
            }
        }
        viewHolder.mBoxLayout.setVisibility(View.GONE);
    }

    public final void setWeightMode(boolean isWeightDish) {
        // The new flag takes effect when refreshPrice reaches buildOrderGoods, which packs or
        // unpacks the dish.
        this.isWeightDish = isWeightDish;
        refreshPrice();
    }

    /**
     * 给每个菜品分配唯一的no
     */
    private void assignDishNo(OrderDishBean orderDish) {
        // Only new dishes get a no, and each refresh gives them a fresh UUID. Side dishes built
        // later use dish.no as their parentNo, and onDetach uses it as the menu cache key.
        if (!readOnly && orderDish.dish != null) {
            orderDish.dish.no = UUIDUtil.randomUUID();
            orderDish.dish.parentNo = orderDish.dish.no;
        }
    }

    /**
     * 记录SKU的价格
     */
    private void recordSkuPrice(OrderDishBean orderDish) {
        // Only multi-spec dishes with a modifiable price are recorded. The cast assumes extra is a
        // PosGoodsSpuV1TO.
        if (!OrderDishUtils.isMultiSpecDish(orderDish) || !OrderDishUtils.isPriceModifiable(orderDish)
                || orderDish.extra == null) {
            return;
        }
        PosGoodsSpuV1TO extra = (PosGoodsSpuV1TO) orderDish.extra;
        // The first SKU whose spec text equals the dish specs gets the dish's current price.
        // Example: a dish with spec "Large" at 1500 cents, where the list price is 1200, maps that
        // SKU's id to 1500 so it survives the SKU sync that sets 1200.
        for (PosGoodsSkuV1TO sku : extra.goodsSkuList) {
            if (TextUtils.equals(sku.spec, orderDish.dish.specs)) {
                skuPriceMap.put(sku.id, orderDish.dish.price);
                break;
            }
        }
    }

    /**
     * 更新评论信息
     */
    private void updateComment() {
        String comment = orderDish.dish.comment;
        // An empty comment leaves the text view as it is rather than clearing it.
        if (TextUtils.isEmpty(comment)) {
            return;
        }
        viewHolder.setComment(comment);
    }

    public FragmentManager getCurrentFragmentManager() {
        // The cast assumes the tracked activity is a FragmentActivity. Null is returned when no
        // activity is tracked.
        FragmentActivity activity = (FragmentActivity) ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return null;
        } else {
            return activity.getSupportFragmentManager();
        }
    }

    /**
     * 编辑实时价格
     */
    private void showRealTimePriceInput() {
        // Needs SPU data to open. It silently does nothing without it or without a fragment
        // manager.
        if (!PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
            return;
        }
        FragmentManager fragmentManager = getCurrentFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        long price = orderDish.dish.price;
        WaiterNumberInputPopupWindowFragment popupWindowFragment = new WaiterNumberInputPopupWindowFragment();
        popupWindowFragment.setTitleText(
                AppUtils.getString(R.string.nw_real_time_price_input)
                        + "/" + OrderDishUtils.getGoodsUnit(orderDish.dish));
        // Input is in yuan, 0 to 99999 with two decimals. The default converts cents, so 1250
        // cents shows as 12.5.
        popupWindowFragment.setMaxValue(99999d);
        popupWindowFragment.setMinValue(0.0);
        popupWindowFragment.setMaxLength(8);
        popupWindowFragment.setCommitText(AppUtils.getString(R.string.nw_common_confirm));
        popupWindowFragment.setDefaultValue(MoneyUtils.centsToYuan(price));
        popupWindowFragment.setDecimalDigits(2);
        popupWindowFragment.setFirstInput(true);
        popupWindowFragment.setAllowEmpty(false);
        popupWindowFragment.setShowKeyboard(true);
        // The listener sends the confirmed value to applyRealTimePrice.
        popupWindowFragment.setDismissListener(new DishDetailNumberInputListener(this));
        popupWindowFragment.showDialog(fragmentManager);
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_k05ks02j_mc", null, "c_eco_iwpi9wuc");
    }

    public final void applyRealTimePrice(double aDouble, String s, double v) {
        // Yuan becomes cents rounding half away from zero, so 12.345 becomes 1235. The price is
        // marked as set so refreshPrice does not replace it with a recorded SKU price.
        long cents = MoneyUtils.roundHalfAwayToCents(aDouble);
        orderDish.dish.setPriceIsSet(true);
        orderDish.dish.setPrice(cents);
        refreshPrice();
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_j72jgaxa_mc", null, "c_eco_iwpi9wuc");
        // The price is also recorded under the currently selected SKU, so switching away and back
        // restores it.
        if (skuAdapter != null) {
            PosGoodsSkuV1TO firstSku = skuAdapter.getFirstSku();
            if (firstSku != null) {
                skuPriceMap.put(firstSku.id, cents);
            }
        }
        // The change is logged for monitoring only when the cart holds an order.
        if (DishCart.getInstance().getOrder() != null)
            BusinessMonitor.logOrderBooking("修改时价",
                    DishCart.getInstance().getOrder().getOrderId(),
                    GoodsRequestFactory.buildDishListText(Collections.singletonList(orderDish))
                            + "价格：" + cents, "", 0L, 0);
    }

    /**
     * 更新SKU列表
     */
    private void updateSkuList() {
        // The spec row is shown only for multi-spec dishes.
        if (!OrderDishUtils.isMultiSpecDish(orderDish)) {
            viewHolder.dishMultiSpec.setVisibility(View.GONE);
            return;
        }
        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this), "b_eco_nred52ue_mv", null, "c_eco_iwpi9wuc");
        PosGoodsSpuV1TO spuTo = (PosGoodsSpuV1TO) orderDish.extra;
        viewHolder.dishMultiSpec.setVisibility(View.VISIBLE);
        skuAdapter = new DishSpecFlowAdapter(spuTo.goodsSkuList);
        skuAdapter.setItemWidth(getSkuItemWidth());
        // Single select without deselect, so one clicked SKU stays chosen. getFirstSku can still
        // return null when nothing matched initially.
        skuAdapter.setSingleSelect(true);
        skuAdapter.setAllowDeselect(false);

        // The initial selection is the SKU whose spec equals the dish's, and selectedSkuId
        // remembers it for isSkuChanged.
        for (PosGoodsSkuV1TO skuTo : spuTo.goodsSkuList) {
            if (TextUtils.equals(skuTo.spec, orderDish.dish.specs)) {
                skuAdapter.setInitialItem(skuTo);
                selectedSkuId = skuTo.id;
                break;
            }
        }
        viewHolder.dishMultiFlowLayout.setAdapter(skuAdapter);
        skuAdapter.setSelectionListener(skuAdapterListener);

        // When the subclass asks, the matched SKU is replaced by one picked for stock
        // availability. If none is available the matched selection stays.
        if (shouldPickDefaultSku()) {
            PosGoodsSkuV1TO skuTo = pickAvailableSku(spuTo.goodsSkuList);
            if (skuTo != null) {
                skuAdapter.setInitialItem(skuTo);
                skuAdapter.notifyChanged(skuTo, -1);
            }
        }
    }

    /**
     * Fits three SKU items per row with four gaps of dp_15. Example: screen width 1080 and spacing
     * 45 px give (1080 - 180) / 3 = 300 px.
     */
    public int getSkuItemWidth() {
        int itemSpacing = getContext().getResources().getDimensionPixelSize(R.dimen.dp_15);
        return (UiUtils.getScreenSize().width - itemSpacing * 4) / 3;
    }

    public int getItemSpacing() {
        return UiUtils.getDimenPixelOffset(R.dimen.dp_15);
    }

    @Nullable
    private PosGoodsSkuV1TO pickAvailableSku(List<PosGoodsSkuV1TO> skuList) {
        PosGoodsSkuV1TO cheapestSku = null;
        // Works on a clone with a fresh OrderGoods so the real dish is not touched. The same probe
        // OrderGoods gets each SKU id in turn, and the real dish's selected options are reapplied
        // before each stock check.
        OrderDishBean orderDish = this.orderDish.cloneObject();
        orderDish.dish = new OrderGoods();
        for (PosGoodsSkuV1TO skuTo : skuList) {
            orderDish.dish.skuId = skuTo.id;
            OrderDishUtils.applySelectedOptions(orderDish, OrderDishUtils.getSelectedOptions(this.orderDish));

            SellingOffManager.RetainResult result = getRetainResult(orderDish);
            // A SKU counts as available when stock is enough or has no limit.
            boolean isAvailable = result.type == SellingOffManager.RetainResult.Type.ENOUGH
                    || result.type == SellingOffManager.RetainResult.Type.NOT_SET;
            boolean isDefaultSku = skuTo.defaultSku == 1;
            // The first available SKU marked as default wins at once. Otherwise the cheapest
            // available SKU is kept, with ties going to the earlier one. Example: default A sold
            // out, B at 1500, C at 1200 gives C. The result is null when no SKU is available.
            if (isAvailable && isDefaultSku) {
                return skuTo;
            } else if (isAvailable) {
                if (cheapestSku == null || skuTo.price < cheapestSku.price) {
                    cheapestSku = skuTo;
                }
            }
        }

        return cheapestSku;
    }

    private DishSpecFlowAdapter.SelectionListener skuAdapterListener = new DishSpecFlowAdapter.SelectionListener() {

        @Override
        public void onSelected() {
            // Writes the chosen SKU into orderDish.dish first, since the box, tag, price, label
            // and stock updates that follow all read the dish's SKU.
            syncSelectedSincException();
            updateBoxInfo();
            updateFlowLayout();
            refreshPrice();
            updateSpuAttachMsg();
            refreshStockState();
        }
    };

    private boolean isSkuChanged(OrderDishBean orderDish) {
        // True only when an original SKU was recorded and the dish now carries a different SKU id.
        return orderDish != null && orderDish.dish != null && selectedSkuId > 0 && orderDish.dish.skuId != selectedSkuId;
    }

    public boolean isCountEditable() {
        return isEditableDish(orderDish);
    }

    public boolean isEditableDish(OrderDishBean orderDish) {
        // The multi-spec test uses this fragment's dish, but the SKU-change test uses the
        // argument. An existing dish counts as editable only in read-only mode and, for multi-spec
        // dishes, only while it keeps its original SKU.
        if (OrderDishUtils.isMultiSpecDish(this.orderDish)) {
            return readOnly && !isSkuChanged(orderDish);
        } else {
            return readOnly;
        }
    }

    public SellingOffRequest createStockInfo(OrderDishBean dishBean) {
        SellingOffRequest sellingOffRequest;
        // Editable dishes tag the stock request with the parent dish no. In that case
        // getParentBean must return a bean with a dish, which the base implementation does not.
        if (isEditableDish(dishBean)) {
            OrderDishBean parentDish = getParentBean();
            sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(dishBean)
                    .addTag(parentDish.dish.no)
                    .build();
        } else {
            sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(dishBean)
                    .build();
        }

        return sellingOffRequest;
    }

    /**
     * 检查库存是否足够
     *
     * @param dishBean 需要提交的菜品信息
     * @param amount   需要提交的菜品数量
     * @return 库存是否足够
     */
    public boolean checkStock(OrderDishBean dishBean, double amount) {
        SellingOffRequest sellingOffRequest = createStockInfo(dishBean);
        // The request carries the dish and, for editable dishes, its parent tag. SellingOffManager
        // judges the amount against it.
        return SellingOffManager.getInstance().isStockEnough(sellingOffRequest, amount);
    }


    /**
     * 获取某个菜品最大可点数量
     *
     * @param dishBean 需要提交的菜品信息
     * @return 库存上限值
     */
    public double getAvailableStock(OrderDishBean dishBean) {
        SellingOffRequest sellingOffRequest = createStockInfo(dishBean);
        return SellingOffManager.getInstance().getAvailableCount(sellingOffRequest);
    }

    /**
     * 检查库存规则
     *
     * @param dishBean 菜品信息
     * @return 检查结果
     */
    private SellingOffManager.RetainResult getRetainResult(OrderDishBean dishBean) {
        double availableStock = getAvailableStock(dishBean);
        double minCount = getMinCount(dishBean);
        // An available count equal to Integer.MAX_VALUE is treated as no stock limit. Examples
        // with a start amount of 3: available 0 gives none, 2 gives not enough, 5 gives enough.
        if (NumberUtils.isEqual(availableStock, Integer.MAX_VALUE)) {
            return SellingOffManager.RetainResult.notSet();
        } else if (availableStock <= 0) {
            return SellingOffManager.RetainResult.none();
        } else if (availableStock < minCount) {
            return SellingOffManager.RetainResult.notEnough(availableStock);
        }
        return SellingOffManager.RetainResult.enough(availableStock);
    }

    /**
     * 刷新库存提示
     */
    public void refreshStockState() {
        SellingOffManager.RetainResult result = getRetainResult(orderDish);
        // Sold out or short of stock hides both count inputs and disables confirm with a status
        // text. Otherwise only the input that fits the dish type is shown.
        if (result.type == SellingOffManager.RetainResult.Type.NONE) {
            spuHeaderHolder.spuNumberPeekLayout.setVisibility(View.GONE);
            weightHeaderHolder.mWeightBottomView.setVisibility(View.GONE);
            setConfirmState("售罄", false);
        } else if (result.type == SellingOffManager.RetainResult.Type.NOT_ENOUGH) {
            spuHeaderHolder.spuNumberPeekLayout.setVisibility(View.GONE);
            weightHeaderHolder.mWeightBottomView.setVisibility(View.GONE);
            setConfirmState("库存不足", false);
        } else {
            if (OrderDishUtils.isWeighed(orderDish)) {
                spuHeaderHolder.spuNumberPeekLayout.setVisibility(View.GONE);
                weightHeaderHolder.mWeightBottomView.setVisibility(View.VISIBLE);
            } else {
                spuHeaderHolder.spuNumberPeekLayout.setVisibility(View.VISIBLE);
                weightHeaderHolder.mWeightBottomView.setVisibility(View.GONE);
            }
            setConfirmState("", true);
        }
    }

    private void setConfirmState(String buttonText, boolean enable) {
        if (enable) {
            // When enabled, the buttonText argument is ignored and the standard selected label is
            // shown.
            viewHolder.mNumberView.setVisibility(View.VISIBLE);
            viewHolder.mConfirmPriceTv.setVisibility(View.VISIBLE);
            viewHolder.dishConfirm.setEnabled(true);
            viewHolder.dishConfirmTv.setEnabled(true);
            viewHolder.dishConfirmTv.setText(AppUtils.getString(R.string.nw_txt_selected));
        } else {
            viewHolder.mNumberView.setVisibility(View.GONE);
            viewHolder.mConfirmPriceTv.setVisibility(View.GONE);
            viewHolder.dishConfirm.setEnabled(false);
            viewHolder.dishConfirmTv.setEnabled(false);
            viewHolder.dishConfirmTv.setText(buttonText);
        }
    }

    private void updateMethodList() {
        // The cast assumes extra is a PosGoodsSpuV1TO. The method section is hidden when the SPU
        // has no method groups.
        if (CollectionUtils.isEmpty(((PosGoodsSpuV1TO) orderDish.extra).goodsMethodGroupList)) {
            viewHolder.dishMethod.setVisibility(View.GONE);
            return;
        }
        viewHolder.dishMethod.setVisibility(View.VISIBLE);
        // Listener and bean are set again on every refresh before the view redraws.
        viewHolder.dishMethod.setOnItemOpsListener(new DishDetailActionListener(this));
        viewHolder.dishMethod.setOrderDishBean(orderDish);
        viewHolder.dishMethod.refresh();
        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this), "b_eco_wr6vpd54_mv", null, "c_eco_iwpi9wuc");

    }

    protected NumberPeekLayoutV2.NumberPeekCallback peekCallback = new NumberPeekLayoutV2.NumberPeekCallback() {

        // The view's grandparent is the stepper. Stock is checked for the next count raised to the
        // minimum, before increase() runs. For example, with minimum 3 and count 0, stock is checked
        // for 3, and the count jumps from 1 to 3. Returning true marks the click as handled.
        @Override
        public boolean onPlusIntercept(View view, int count) {
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_oyaisoc1_mc", null, "c_eco_iwpi9wuc");
            // The minimum sale count for a counted dish. The stepper's own minimum is 0, so these
            // callbacks enforce this value.
            int minCount = getMinCountValue();
            NumberPeekLayoutV2 peekLayoutV = (NumberPeekLayoutV2) view.getParent().getParent();
            int countTmp = peekLayoutV.getTryPlusCount();
            if (countTmp < minCount) {
                countTmp = minCount;
            }
            if (!canAddCount(countTmp)) {
                return true;
            }
            peekLayoutV.increase();
            int result = peekLayoutV.getCount();
            if (result < minCount) {
                peekLayoutV.setCount(minCount);
            }
            refreshPrice();
            return true;
        }

        @Override
        public boolean onReduceIntercept(View view, int count) {
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_6q1adshe_mc", null, "c_eco_iwpi9wuc");

            int minCount = getMinCountValue();
            // The stepper is the grandparent of the clicked view. Reducing needs no stock check. A
            // count that drops below the minimum is reset to it with a toast; with minimum 2 and
            // count 2, one click leaves 2.
            NumberPeekLayoutV2 peekLayoutV = (NumberPeekLayoutV2) view.getParent().getParent();
            peekLayoutV.decrease();
            int result = peekLayoutV.getCount();
            if (result < minCount) {
                ToastUtils.show("起售数为" + minCount);
                peekLayoutV.setCount(minCount);
            }
            refreshPrice();
            return true;
        }

        @Override
        public void onCountUpdated(View view, int count) {
            int minCount = getMinCountValue();
            NumberPeekLayoutV2 peekLayoutV = (NumberPeekLayoutV2) view.getParent().getParent();
            // A typed count below the minimum is raised to it silently before repricing.
            if (count < minCount) {
                peekLayoutV.setCount(minCount);
            }
            refreshPrice();
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_k05ks02j_mc", null, "c_eco_iwpi9wuc");
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_67sf0a98_mc", null, "c_eco_iwpi9wuc");


        }

        @Override
        public boolean onNumberInput(WaiterNumberInputPopupWindowFragment popupWindowFragment, View view, double result) {
            // Typed counts must pass the minimum-count check first, then the stock check.
            // Returning false rejects the value.
            if (checkMinCount(result)) {
                return submitCount(popupWindowFragment, result);
            } else {
                return false;
            }
        }
    };

    private boolean checkMinCount(double count) {
        // Weighed dishes compare against the decimal start amount; a 0.5 start shows as "0.5" in
        // the toast. Counted dishes compare against the integer minimum count.
        if (OrderDishUtils.isWeighed(orderDish)) {
            double minCount = OrderDishUtils.getStartAmount(orderDish);
            if (count < minCount) {
                ToastUtils.show("起售数为" + NumberUtils.format(minCount, "0.###"));
                return false;
            }
        } else {
            int minCount = OrderDishUtils.getDishCount(orderDish);
            if (count < minCount) {
                ToastUtils.show("起售数为" + minCount);
                return false;
            }
        }
        return true;
    }

    /**
     * 更新附加菜品列表
     */
    public void updateSideDishes() {
        // The cast assumes extra is a PosGoodsSpuV1TO. The side-dish section is hidden when the
        // SPU has no side groups.
        if (CollectionUtils.isEmpty(((PosGoodsSpuV1TO) orderDish.extra).goodsSideGroupList)) {
            Logger.error("DishCartDetailFragment", "updateSideDishes mMenuSpuInfo is null");
            viewHolder.dishSide.setVisibility(View.GONE);
            return;
        }
        viewHolder.dishSide.setVisibility(View.VISIBLE);
        viewHolder.dishSide.setOnItemOpsListener(new DishDetailItemListener(this));
        viewHolder.dishSide.setOrderDishBean(orderDish);
        viewHolder.dishSide.setComboEditMode(false);
        // The side view's edit mode follows readOnly, so it is on when an existing dish is being
        // edited.
        viewHolder.dishSide.setEditMode(readOnly);
        viewHolder.dishSide.refreshSideDishes();
    }

    public double getMinCount(OrderDishBean orderDish) {
        // The start amount is the threshold getRetainResult uses to decide between not enough and
        // enough.
        return OrderDishUtils.getStartAmount(orderDish);
    }

    /**
     * 判断能否添加这个数量
     */
    public boolean canAddCount(int count) {
        // The stock checked is the count times getExtraAmount(). That amount is 0 in this class,
        // so any subclass that returns, for example, 2 would check 6 for a count of 3.
        return checkStock(orderDish, multiplyAmount(count, getExtraAmount()));
    }


    /**
     * 设置菜品文案
     *
     * @param textView        菜品文案控件
     * @param orderDishBean 待设置文案的菜品主数据
     */
    public void bindSpecText(TextView textView, OrderDishBean orderDishBean) {
        List<String> tagList = new DishTagFormatter().setOrderDish(orderDishBean).getDishTags();
        // The name is shown with its spaces removed. Each tag is appended in brackets, so tags
        // "Spicy" and "New" give "Name[Spicy][New]".
        String text = OrderDishUtils.removeSpaces(OrderDishUtils.getDishName(orderDishBean));
        // With no tags the plain name is shown and no spans are built.
        if (CollectionUtils2.isEmpty(tagList)) {
            textView.setText(text);
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (String tag : tagList) {
            sb.append("[").append(tag).append("]");
        }
        String dishText = text + sb.toString();
        // Spaces were removed from the name, so the space separator can only split the bracketed
        // tags.
        CharSequence spannableString = new DishTagFormatter().setText(dishText).setTextColor("#FF999999")
                .setRange(0, text.length() - 1)
                .setRatio(0.85f)
                .setSeparator(' ').buildSpannable();
        textView.setText(spannableString);
        // LinkMovementMethod is needed for any clickable spans in the formatted text to react to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 更新称重菜头部显示
     */
    public void updateWeightHeader() {
        PosGoodsSpuV1TO spuInfo = (PosGoodsSpuV1TO) orderDish.extra;
        // Counted dishes switch to the SPU header and return early, leaving the weight views
        // unbound.
        if (!OrderDishUtils.isWeighed(orderDish)) {
            weightHeaderHolder.weightHeader.setVisibility(View.GONE);
            weightHeaderHolder.mWeightBottomView.setVisibility(View.GONE);
            spuHeaderHolder.spuHeader.setVisibility(View.VISIBLE);
            spuHeaderHolder.mSpuBottomView.setVisibility(View.VISIBLE);
            return;
        } else {
            weightHeaderHolder.weightHeader.setVisibility(View.VISIBLE);
            weightHeaderHolder.mWeightBottomView.setVisibility(View.VISIBLE);
            spuHeaderHolder.spuHeader.setVisibility(View.GONE);
        }
        bindSpecText(weightHeaderHolder.weightTitle, orderDish);

        OrderGoods dish = orderDish.dish;
        double minCount = OrderDishUtils.getStartAmount(orderDish);
        // An existing weight at or above the start amount is shown. Otherwise the start amount is
        // shown, so weight 0 with start 0.5 shows "0.5".
        if (dish != null && dish.weight >= minCount) {
            weightHeaderHolder.weightEditText.setText(OrderDishUtils.formatNumber(dish.weight));
        } else if (minCount >= 0.0) {
            weightHeaderHolder.weightEditText.setText(Double.toString(minCount));
        }
        weightHeaderHolder.mWeightBottomView.setOnClickListener(new DishDetailClickListener(this));
        updateWeightLabel();
        if (!TextUtils.isEmpty(spuInfo.unitName)) {
            weightHeaderHolder.weightUnit.setText(spuInfo.unitName);
        }
        // For dishes that allow price changes, the price is taken from a saved real-time price
        // stored under the SPU id, with the current price as the fallback. For multi-spec dishes
        // the SKU sync below overwrites it.
        if (spuInfo.priceChangeSupport == 1) {
            orderDish.dish.price = ComponentHolder.getComponent().getSharedPreferences().getLong("real_time_goods_" + spuInfo.id, orderDish.dish.price);
        }
        weightHeaderHolder.realTimePrice.setOnClickListener(new DishDetailButtonListener(this));
        weightHeaderHolder.realTimePrice.setVisibility(spuInfo.priceChangeSupport == 1 ? View.VISIBLE : View.GONE);
        syncSelectedSincException();
        updateFlowLayout();
        // The weight input dialog is prepared here but only opened by showNumberInput.
        if (dish != null) {
            showWeightInput(dish);
        }
    }

    public final void onWeightConfirmClick(View v) {
        showNumberInput();
    }

    public final void onRealTimeClick(View view) {
        showRealTimePriceInput();
    }

    private void updateWeightLabel() {
        // The same sale label as getDishDesc, but always built from this fragment's dish. It is
        // hidden when empty.
        CharSequence label = OrderDishUtils.buildSaleLabel(orderDish, isCountEditable(), !readOnly);

        if (label.length() <= 0) {
            weightHeaderHolder.weightLabel.setVisibility(View.GONE);
        } else {
            weightHeaderHolder.weightLabel.setVisibility(View.VISIBLE);
            weightHeaderHolder.weightLabel.setText(label);
        }
    }

    protected WaiterNumberInputPopupWindowFragment.ResultListener numberInputListener = new WaiterNumberInputPopupWindowFragment.ResultListener() {

        @Override
        public void onResult(double aDouble, String s, double v) {
            // The chosen weight is written into the text field, which fillGoodsCount parses back
            // into dish.weight during the reprice.
            weightHeaderHolder.weightEditText.setText(OrderDishUtils.formatNumber(aDouble));
            refreshPrice();
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_p8urz51z_mc", null, "c_eco_iwpi9wuc");
        }
    };

    protected WaiterNumberInputPopupWindowFragment.InputValidator numberInputCheckListener = new WaiterNumberInputPopupWindowFragment.InputValidator() {

        @Override
        public boolean validate(double v) {
            // Only weighed dishes are validated here. The value must meet the start amount and
            // then the stock check. When stock is short, the dialog is told the available amount.
            if (!OrderDishUtils.isWeighed(AbsDishDetailFragment.this.orderDish)) {
                return true;
            }
            if (checkMinCount(v)) {
                boolean res = AbsDishDetailFragment.this.checkStock(AbsDishDetailFragment.this.orderDish, v);
                if (!res && AbsDishDetailFragment.this.numberInputFragment != null) {
                    AbsDishDetailFragment.this.numberInputFragment.setAvailableValue(
                            AbsDishDetailFragment.this.getAvailableStock(AbsDishDetailFragment.this.orderDish));
                }
                return res;
            } else {
                return false;
            }
        }
    };


    public boolean submitCount(WaiterNumberInputPopupWindowFragment fragment, double orderCount) {
        // Same scaled check as canAddCount, but on a double count. When stock is short, the dialog
        // shows how much is available.
        boolean res = checkStock(orderDish, multiplyAmount(orderCount, getExtraAmount()));
        if (!res && fragment != null) {
            fragment.setAvailableValue(getAvailableStock(orderDish));
        }
        return res;
    }

    public double multiplyAmount(final double a, final double b) {
        return NumberUtils.multiply(a, b);
    }

    public double subtractAmount(final double a, final double b) {
        double result = NumberUtils.subtract(a, b);
        // Negative differences are clamped to zero, so 1 - 3 gives 0.
        return result >= 0 ? result : 0;
    }

    public double getWeight() {
        return orderDish.dish.weight;
    }

    public double getExtraAmount() {
        // Multiplier for count-based stock checks. It is zero in this class.
        return 0;
    }

    /**
     * 展示称重文本输入数量
     *
     * @param goodsDetail 当前称重菜规格数据
     */
    public void showWeightInput(OrderGoods goodsDetail) {
        // 判空
        FragmentActivity parentActivity = (FragmentActivity) ActivityTracker.getInstance().getCurrentActivity();
        // Without a tracked activity or a dish, numberInputFragment stays unbuilt or keeps its
        // previous instance.
        if (parentActivity == null || orderDish == null) {
            return;
        }

        // 数据填充
        numberInputFragment = new WaiterNumberInputPopupWindowFragment();
        numberInputFragment.setCommitText(AppUtils.getString(R.string.nw_common_confirm));
        numberInputFragment.setShowKeyboard(true);
        // 输入标题
        numberInputFragment.setTitleText(goodsDetail.name);
        // The hint shows the unit price, converted from cents with the RMB unit, and the unit
        // name.
        String tips = AppUtils.getString(R.string.nw_menu_weight_price_tip,
                NumberUtils.formatMoney(orderDish.dish.price,
                        NumberUtils.MONEY_UNIT.RMB,
                        (String[]) null),
                orderDish.dish.unit);
        numberInputFragment.setContentText(tips);
        // Weight input allows three decimals, up to nine characters, from 0 to 99999.
        numberInputFragment.setDecimalDigits(3);
        numberInputFragment.setMaxLength(9);
        numberInputFragment.setMaxValue(99999.0d);
        numberInputFragment.setMinValue(0.0);
    }

    /**
     * 彈出數量輸入弹窗
     */
    public void showNumberInput() {
        // The default is the current weight when positive, else the start amount.
        if (orderDish.dish.weight > 0) {
            numberInputFragment.setDefaultValue(getWeight());
        } else {
            numberInputFragment.setDefaultValue(OrderDishUtils.getStartAmount(orderDish));
        }
        numberInputFragment.setFirstInput(true);
        // Listener and validator are attached on every open, so this does not depend on how the
        // dialog was built.
        numberInputFragment.setDismissListener(numberInputListener);
        numberInputFragment.setValidator(numberInputCheckListener);

        if (ActivityTracker.getInstance().getCurrentActivity() != null) {
            numberInputFragment.showDialog(((FragmentActivity) ActivityTracker.getInstance().getCurrentActivity()).getSupportFragmentManager());
        } else {
            AppLog.error(TAG, "popNumberInputWindow ActivityRecord.getInstance().currentActivity() is null！");
        }
    }

    public void updateSpuHeader() {
        PosGoodsSpuV1TO spuTo = (PosGoodsSpuV1TO) orderDish.extra;

        // Mirror of updateWeightHeader: weighed dishes keep the weight header and return before
        // the stepper is configured.
        if (OrderDishUtils.isWeighed(orderDish)) {
            weightHeaderHolder.weightHeader.setVisibility(View.VISIBLE);
            weightHeaderHolder.mWeightBottomView.setVisibility(View.VISIBLE);
            spuHeaderHolder.spuHeader.setVisibility(View.GONE);
            spuHeaderHolder.mSpuBottomView.setVisibility(View.GONE);
            return;
        } else {
            weightHeaderHolder.weightHeader.setVisibility(View.GONE);
            weightHeaderHolder.mWeightBottomView.setVisibility(View.GONE);
            spuHeaderHolder.spuHeader.setVisibility(View.VISIBLE);
            spuHeaderHolder.mSpuBottomView.setVisibility(View.VISIBLE);
        }

        bindSpecText(spuHeaderHolder.spuTitle, orderDish);
        updateSpuAttachMsg();

        int count = 0;
        OrderGoods dish = orderDish.dish;
        if (dish != null) {
            count = dish.count;
        }

        int defaultValue = 0;
        int minCount = getMinCountValue();
        // The stepper's floor is 0 so that peekCallback can enforce the minimum count itself, with
        // its toast.
        spuHeaderHolder.spuNumberPeekLayout.setMinCount(defaultValue);
        spuHeaderHolder.spuNumberPeekLayout.setMaxCount(getMaxCount());
        spuHeaderHolder.spuNumberPeekLayout.setCallback(peekCallback);
        spuHeaderHolder.spuNumberPeekLayout.setSelected(true);
        spuHeaderHolder.spuNumberPeekLayout.setMaxToastTip(AppUtils.getString(R.string.nw_menu_max_tip));
        spuHeaderHolder.spuNumberPeekLayout.setTitle(AppUtils.getString(R.string.nw_menu_edit_count));
        spuHeaderHolder.spuNumberPeekLayout.setIsInterceptPlus(true);
        spuHeaderHolder.spuNumberPeekLayout.setIsZeroDismiss(false);
        spuHeaderHolder.spuNumberPeekLayout.setHightPlusWhenZero(false);
        spuHeaderHolder.spuNumberPeekLayout.setNumberEditable(true);
        // With a minimum, the shown count is at least that minimum; count 0 with minimum 3 shows
        // 3. Without one, it is at least 1.
        if (minCount > 0) {
            spuHeaderHolder.spuNumberPeekLayout.setInitCount(minCount);
            count = Math.max(count, minCount);
            spuHeaderHolder.spuNumberPeekLayout.setCount(count);
        } else {
            spuHeaderHolder.spuNumberPeekLayout.setCount(Math.max(1, count));
        }
        int step = getStep();
        // Only a positive increment replaces the stepper's default step.
        if (step > 0) {
            spuHeaderHolder.spuNumberPeekLayout.setStep(step);
        }
        spuHeaderHolder.realTimePrice.setOnClickListener(new DishDetailViewListener(this));
        spuHeaderHolder.realTimePrice.setVisibility(spuTo.priceChangeSupport == 1 ? View.VISIBLE : View.GONE);
        syncSelectedSincException();
        updateFlowLayout();
    }


    public final void onSpuEditClick(View v) {
        showRealTimePriceInput();
    }

    private void updateSpuAttachMsg() {
        // When the count is editable the label is built from the parent bean, which this class
        // returns as null.
        CharSequence cs = getDishDesc(isCountEditable() ? getParentBean() : orderDish);
        if (TextUtils.isEmpty(cs)) {
            spuHeaderHolder.spuAttachMsg.setVisibility(View.GONE);
        } else {
            spuHeaderHolder.spuAttachMsg.setVisibility(View.VISIBLE);
            spuHeaderHolder.spuAttachMsg.setText(cs);
        }
    }

    private void syncSelectedSincException() {
        // Single-spec dishes have no adapter and keep their own SKU fields.
        if (skuAdapter == null) {
            return;
        }
        PosGoodsSkuV1TO skuTo = skuAdapter.getFirstSku();
        if (skuTo != null) {
            orderDish.dish.skuId = skuTo.id;
            orderDish.dish.specs = skuTo.spec;
            // The explicit-price flag is cleared on every sync, so refreshPrice may then restore a
            // recorded price from skuPriceMap for the selected SKU.
            orderDish.dish.setPriceIsSet(false);
            orderDish.dish.price = skuTo.price;
            orderDish.dish.memberPrice = skuTo.memberPrice;
        }
    }

    public void updateFlowLayout() {
        FlowLayout flowLayout;
        if (OrderDishUtils.isWeighed(orderDish)) {
            flowLayout = weightHeaderHolder.weightFlowLayout;
        } else {
            flowLayout = spuHeaderHolder.spuFlowLayout;
        }
        // Existing dishes hide the tag row entirely. Dishes with no discount tags use INVISIBLE,
        // which keeps the row's space.
        if (readOnly) {
            flowLayout.setVisibility(View.GONE);
        } else {
            List<String> userGroupNames = DishDiscountUtils.buildDishTags(orderDish, false);
            if (CollectionUtils2.isEmpty(userGroupNames)) {
                flowLayout.setVisibility(View.INVISIBLE);
            } else {
                CampaignFlowAdapter adapter = new CampaignFlowAdapter(AppUtils.getTopActivity(), userGroupNames);
                flowLayout.setVisibility(View.VISIBLE);
                flowLayout.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /***
     * 计算菜品描述
     */
    public CharSequence getDishDesc(OrderDishBean dish) {
        return OrderDishUtils.buildSaleLabel(dish, isCountEditable(), !readOnly);
    }

    /***
     * 更新价格
     */
    public void refreshPrice() {
        //　当前的skuId
        long skuId = 0l;
        // The SKU is taken from the adapter for multi-spec dishes. It stays 0 if the adapter has
        // no selection.
        if (skuAdapter == null) {
            skuId = orderDish.dish.skuId;
        } else if (skuAdapter.getFirstSku() != null) {
            skuId = skuAdapter.getFirstSku().id;
        }

        boolean hasSpecialPrice;
        // Available campaigns take precedence. Otherwise only the first applied discount is
        // examined, and its rule must cover the SKU.
        if (!CollectionUtils2.isEmpty(orderDish.availableCampaigns)) {
            hasSpecialPrice = OrderDishUtils.containsCampaign(orderDish.availableCampaigns, skuId);
        } else if (!CollectionUtils2.isEmpty(orderDish.applyDiscounts)) {
            AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail)
                    DiscountTransformUtils.transform(orderDish.applyDiscounts.get(0));
            hasSpecialPrice = CampaignUtil.hasSkuInSpecialCampaign(campaignDetail.getCampaignRule(), skuId);
        } else {
            hasSpecialPrice = false;
        }

        CharSequence price;
        Long skuPrice;
        SpannableString dishPriceSpan = null;
        // With a special price, the special price is shown large and the dish's own price is shown
        // struck through.
        if (hasSpecialPrice) {
            long specialPrice = DishPriceUtils.getSpecialPriceBySku(orderDish, skuId);
            price = new SpannableBuilder()
                    .appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_12)),
                            new StyleSpan(Typeface.BOLD)
                    )
                    .appendSpans(NumberUtils.formatPriceValue(specialPrice),
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_21)),
                            new StyleSpan(Typeface.BOLD)
                    );

            String originPrice = NumberUtils.formatPrice(orderDish.dish.price);
            dishPriceSpan = new SpannableString(originPrice);
            dishPriceSpan.setSpan(new StrikethroughSpan(), 0, originPrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            skuPrice = skuPriceMap.get(skuId);
            // Without a special price, a recorded SKU price replaces dish.price unless the price
            // was set explicitly. This is how the recorded 1500 survives the SKU sync's 1200.
            if (!orderDish.dish.isSetPrice() && skuPrice != null) {
                orderDish.dish.price = skuPrice;
            }

            // Both branches build a SpannableBuilder, which bindWeightPrice depends on when it
            // casts price to append the unit.
            price = new SpannableBuilder()
                    .appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_12)),
                            new StyleSpan(Typeface.BOLD)
                    )
                    .appendSpans(NumberUtils.formatPriceValue(orderDish.dish.price),
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_21)),
                            new StyleSpan(Typeface.BOLD)
                    );
        }

        if (OrderDishUtils.isWeighed(orderDish)) {
            bindWeightPrice(price, hasSpecialPrice, dishPriceSpan);
        } else {
            bindSpuPrice(price, hasSpecialPrice, dishPriceSpan);
        }
        refreshTotal();
    }

    private void bindWeightPrice(CharSequence price, boolean hasSpecialPrice, SpannableString dishPriceSpan) {
        ((SpannableBuilder) price)
                .appendSpans(" /" + orderDish.dish.unit,
                        new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_14)),
                        new ForegroundColorSpan(AppUtils.getColor(R.color.NcButtonColor)),
                        new StyleSpan(Typeface.NORMAL));

        weightHeaderHolder.weightPrice.setText(price);
        if (hasSpecialPrice) {
            weightHeaderHolder.weightOriginPrice.setVisibility(View.VISIBLE);
            weightHeaderHolder.weightOriginPrice.setText(dishPriceSpan);
        } else {
            weightHeaderHolder.weightOriginPrice.setVisibility(View.GONE);
        }

        // The member price is shown only when one exists (value above -1) and priceModified equals
        // 2.
        if (DishPriceUtils.getMemberPrice(orderDish) > -1 && orderDish.dish.priceModified == 2) {
            weightHeaderHolder.mWeightMemberVivew.setVisibility(View.VISIBLE);
            weightHeaderHolder.mWeightMemberPriceTv.setText(NumberUtils.formatPrice(DishPriceUtils.getMemberPrice(orderDish)));
        } else {
            weightHeaderHolder.mWeightMemberVivew.setVisibility(View.GONE);
        }

        // formatSpecText returns null in this class, so the tip stays hidden unless a subclass
        // supplies text.
        String specialPriceText = formatSpecText("" + orderDish.dish.weight);
        if (TextUtils.isEmpty(specialPriceText)) {
            weightHeaderHolder.weightComboTip.setVisibility(View.GONE);
        } else {
            weightHeaderHolder.weightComboTip.setVisibility(View.VISIBLE);
            weightHeaderHolder.weightComboTip.setText(specialPriceText);
        }
    }

    private void bindSpuPrice(CharSequence price, boolean hasSpecialPrice, SpannableString dishPriceSpan) {
        spuHeaderHolder.spuPrice.setText(price);

        if (hasSpecialPrice) {
            spuHeaderHolder.spuOriginPrice.setVisibility(View.VISIBLE);
            spuHeaderHolder.spuOriginPrice.setText(dishPriceSpan);
        } else {
            spuHeaderHolder.spuOriginPrice.setVisibility(View.GONE);
        }

        if (DishPriceUtils.getMemberPrice(orderDish) > -1 && orderDish.dish.priceModified == 2) {
            spuHeaderHolder.mSpuMemberView.setVisibility(View.VISIBLE);
            spuHeaderHolder.mSpuMemberPriceTv.setText(NumberUtils.formatPrice(DishPriceUtils.getMemberPrice(orderDish)));
        } else {
            spuHeaderHolder.mSpuMemberView.setVisibility(View.GONE);
        }

        String specialPriceText = formatSpecText("" + orderDish.dish.count);
        if (TextUtils.isEmpty(specialPriceText)) {
            spuHeaderHolder.spuComboTip.setVisibility(View.GONE);
        } else {
            spuHeaderHolder.spuComboTip.setVisibility(View.VISIBLE);
            spuHeaderHolder.spuComboTip.setText(specialPriceText);
        }
        refreshTotal();
    }

    /**
     * 刷新总价
     */
    public void refreshTotal() {

        // calculateOrder rebuilds orderDish.dish from the widgets, even for existing dishes whose
        // total is not displayed.
        OrderCalculateResult result = calculateOrder();
        if (result == null) {
            LoganLogger.log("total getPreferentialTotalPrice failed!");
            return;
        }

        if (readOnly) {
            return;
        }

        // The confirm button shows the result's reduction base price.
        long total = result.getReductionBasePrice();
        viewHolder.mConfirmPriceTv.setText(NumberUtils.formatPrice(total));
    }


    /**
     * 获取当前商品text展示
     */
    public String formatSpecText(String spec) {
        return null;
    }

    public int getStep() {
        return OrderDishUtils.getIncrementCount(orderDish);
    }

    public int getMinCountValue() {
        return OrderDishUtils.getDishCount(orderDish);
    }

    /**
     * 获取该商品的最大可点数量
     *
     * @return 最大可点数量
     */
    public int getMaxCount() {
        // Upper bound for the stepper. Reaching it shows the max-count toast.
        return 99999;
    }

    @Nullable
    public OrderDishBean getParentBean() {
        // Null in this class, yet createStockInfo and updateSpuAttachMsg read it when the dish is
        // editable.
        return null;
    }

    @Override
    public void onDetach() {
        try {
            // The keyboard is hidden only if the weight header is showing.
            if (weightHeaderHolder != null && weightHeaderHolder.weightHeader != null
                    && weightHeaderHolder.weightEditText != null) {
                if (weightHeaderHolder.weightHeader.getVisibility() == View.VISIBLE) {
                    KeyboardUtils.hideKeyboard(weightHeaderHolder.weightEditText);
                }
            }

            // Fetches the menu cache entry for this dish's no, creating it if absent.
            String uuid = orderDish.dish.no;
            if (!TextUtils.isEmpty(uuid)) {
                DishMenuCache.getInstance().getOrCreateMenu(uuid);
            }
        } catch (Exception e) {
            // Errors are logged and swallowed so super.onDetach always runs.
            LoganLogger.error(TAG, e);
        }
        super.onDetach();
    }

    public OrderCalculateResult calculateOrder() {
        // Rebuilding first makes the calculator see the current count, weight, SKU, methods, sides
        // and comment. The quantity is at least 1.
        buildOrderGoods();
        int quantity = Math.max(spuHeaderHolder.spuNumberPeekLayout.getCount(), 1);
        return OrderCalculator.fromDish(orderDish)
                .setQuantity(quantity)
                .setReplace(readOnly)
                .build()
                .enableCampaign(true)
                .enableMemberPrice(true)
                .calculate();
    }

    /**
     * 给菜品填充数量
     */
    private void fillGoodsCount(OrderGoods dish, int count) {
        // Weighed dishes take their weight from the text field and count as one item. spuCount
        // mirrors the count and later scales side dish counts.
        if (dish.isWeight) {
            dish.weight = NumberUtils.parseDouble(weightHeaderHolder.weightEditText.getText().toString());
            dish.count = 1;
        } else {
            dish.count = count;
        }
        dish.spuCount = dish.count;
    }

    private void fillGoodsSku(OrderGoods dish) {
        if (skuAdapter == null) {
            return;
        }
        PosGoodsSkuV1TO skuTo = skuAdapter.getFirstSku();
        if (skuTo != null) {
            dish.skuId = skuTo.id;
            dish.specs = skuTo.spec;
            // The price is filled only when not set explicitly: the recorded price for that SKU if
            // any, else its list price. actualPrice is always the SKU's list price.
            if (!orderDish.dish.isSetPrice()) {
                Long skuPrice = skuPriceMap.get(skuTo.id);
                if (skuPrice == null) {
                    dish.price = skuTo.price;
                } else {
                    dish.price = skuPrice;
                }
                dish.memberPrice = skuTo.memberPrice;
                NumberUtils.formatMoney(dish.price, NumberUtils.MONEY_UNIT.RMB, (String[]) null);
            }
            dish.actualPrice = skuTo.price;
        }
    }

    private void fillGoodsAttrs(OrderGoods dish) {
        // The list is emptied or created so repeated builds do not duplicate methods.
        if (!CollectionUtils.isEmpty(dish.attrs)) {
            dish.attrs.clear();
        } else {
            dish.attrs = new ArrayList<>();
        }
        List<OrderGoodsAttr> methodList = viewHolder.dishMethod.getSelectMethods();
        if (!CollectionUtils.isEmpty(methodList)) {
            dish.attrs.addAll(methodList);
        }
    }

    private void fillSideDishes(OrderGoods dish) {
        List<OrderGoods> sideList = viewHolder.dishSide.getSelectedOrderGoods();
        // With no side dish selected, feeding children are removed from the dish. Otherwise
        // existing feeding children are removed and the current selection is re-added.
        if (CollectionUtils.isEmpty(sideList)) {
            if (orderDish.children != null) {
                CollectionUtils2.removeMatching(orderDish.children, AbsDishDetailFragment::isFeedingGoods);
            }
        } else {
            if (orderDish.children == null) {
                orderDish.children = new ArrayList<>();
            } else {
                CollectionUtils2.removeMatching(orderDish.children, AbsDishDetailFragment::isFeedingDish);
            }

            for (OrderGoods orderGoods : sideList) {
                OrderDishBean sideBean = new OrderDishBean();
                sideBean.extra = OrderDishUtils.findSideSku(DishCart.getInstance().findSpuById(orderDish.dish.skuId), orderGoods.skuId);
                sideBean.dish = orderGoods;
                sideBean.dish.isCombo = false;
                sideBean.dish.spuCount = dish.spuCount;
                // Side counts scale with the main dish count, so a side of 2 under a main count of
                // 3 becomes 6. Each build gives every side a fresh no, with the main dish no as
                // its parent.
                sideBean.dish.count = sideBean.dish.count * dish.spuCount;
                sideBean.dish.no = UUIDUtil.randomUUID();
                sideBean.dish.parentNo = dish.no;
                sideBean.dish.createdTime = ServerTimeUtils.currentTimeMillis();
                sideBean.parent = this.orderDish;
                orderDish.children.add(sideBean);
            }
        }
    }

    public static final boolean isFeedingGoods(OrderDishBean item) {
        // True for a feeding-type dish. A bean without a dish is false.
        return item.dish != null && item.dish.type == GoodsTypeEnum.FEEDING.getType().intValue();
    }

    public static final boolean isFeedingDish(OrderDishBean item) {
        return item.dish != null && item.dish.type == GoodsTypeEnum.FEEDING.getType().intValue();
    }

    public void buildOrderGoods() {
        // orderDish.dish is replaced by a newly built OrderGoods on every call. Count and SKU are
        // filled before box packing is applied, and methods, sides and comment after it.
        int count = Math.max(spuHeaderHolder.spuNumberPeekLayout.getCount(), 1);
        OrderGoods dish = OrderDishUtils.buildDishGoods(orderDish);
        orderDish.dish = dish;
        orderDish.dish.createdTime = ServerTimeUtils.currentTimeMillis();
        fillGoodsCount(dish, count);
        fillGoodsSku(dish);
        if (isWeightDish) {
            DishBoxUtils.packDish(orderDish);
        } else {
            DishBoxUtils.unpackDish(orderDish);
        }
        fillGoodsAttrs(dish);
        fillSideDishes(dish);
        dish.comment = viewHolder.getComment();
    }

    public boolean isMethodsReady() {
        // A missing method view counts as ready.
        if (viewHolder == null || viewHolder.dishMethod == null) {
            return true;
        }
        return viewHolder.dishMethod.isSelectionComplete();
    }

    /**
     * Decides whether updateSkuList replaces the spec-matched SKU with one picked for stock
     * availability.
     */
    public abstract boolean shouldPickDefaultSku();

    final class ViewHolder {
        /**
         * Bridges the comment dialog to the comment text view, reporting an analytics event on
         * each save.
         */
        private CommentPopupWindowFragment.CommentProvider commentCallback = new CommentPopupWindowFragment.CommentProvider() {

            @Override
            public String getComment() {
                return ViewHolder.this.getComment();
            }

            @Override
            public void setComment(String comment) {
                ViewHolder.this.setComment(comment);
                // 埋点
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_fwid6m92_mc", null, "c_eco_iwpi9wuc");
            }
        };

        /**
         * Trailing marker stripped by getComment, so "No onion  >" is returned as "No onion".
         */
        private static final String COMMENT_SUFFIX = "  >";
        @BindView(R.id.scrollView)
        public ScrollView scrollView;

        @BindView(R.id.dish_multi_spec)
        public LinearLayout dishMultiSpec;

        @BindView(R.id.dish_multi_flow)
        public FlowLayout dishMultiFlowLayout;

        @BindView(R.id.dish_method)
        public DishDetailMethodView dishMethod;

        @BindView(R.id.dish_side)
        public DishDetailSideDishView dishSide;

        @BindView(R.id.comment)
        public TextView dishCommentEt;

        @BindView(R.id.comment_tv)
        public View dishComment;

        @BindView(R.id.number_view)
        public View mNumberView;
        @BindView(R.id.confirm_price_tv)
        public TextView mConfirmPriceTv;

        @BindView(R.id.bt_dish_confirm)
        public View dishConfirm;

        @BindView(R.id.bt_dish_confirm_tv)
        public TextView dishConfirmTv;

        @BindView(R.id.box_tv)
        public TextView mBoxTv;

        @BindView(R.id.box_layout)
        public RelativeLayout mBoxLayout;

        @BindView(R.id.box_checker)
        public CheckerView mBoxCheckBox;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            // Flow spacing is applied only while the fragment has a context.
            if (getContext() == null || rootView.getContext() == null) {
                return;
            }
            int itemViewSpacing = getItemSpacing();
            dishMultiFlowLayout.setHSpaceing(itemViewSpacing);
            dishMultiFlowLayout.setVSpaceing(itemViewSpacing);
        }

        /**
         * open the comment view
         *
         * @param view the view which has been clicked
         */
        @OnClick(R.id.comment_tv)
        public void onClick(View view) {
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_xu4u6j8a_mc", null, "c_eco_iwpi9wuc");

            // Clicks are disabled for 600 ms so a double tap does not open two dialogs. Dialogs
            // need a FragmentActivity context, and other contexts are only logged.
            ViewUtils2.disableClickTemporarily(view, 600);
            Context vContext = view.getContext();
            if (!(vContext instanceof FragmentActivity)) {
                if (vContext != null) {
                    AppLog.error(TAG, "该context不是一个FragmentActivity,是一个：" + vContext.getClass().getSimpleName());
                }
                return;
            }
            DishMenuDialogManager.getInstance()
                    .showCommentDialog(((FragmentActivity) view.getContext()).getSupportFragmentManager(),
                            1106, R.string.nw_input_comment_please, commentCallback);
        }

        public String getComment() {
            String comment = dishCommentEt.getText() != null ? dishCommentEt.getText().toString() : "";
            if (!TextUtils.isEmpty(comment) && comment.endsWith(COMMENT_SUFFIX)) {
                comment = comment.substring(0, comment.length() - COMMENT_SUFFIX.length());
            }
            return comment;
        }

        public void setComment(String comment) {
            // Null or empty comments clear the field.
            if (TextUtils.isEmpty(comment)) {
                dishCommentEt.setText("");
            } else {
                dishCommentEt.setText(comment);
            }
        }
    }

    final class SpuHeaderViewHolder {
        @BindView(R.id.spu_flow)
        public FlowLayout spuFlowLayout;

        @BindView(R.id.spu_number_peek)
        public NumberPeekLayoutV2 spuNumberPeekLayout;

        @BindView(R.id.header_spu)
        public LinearLayout spuHeader;

        @BindView(R.id.iv_dish_pop_close)
        public ImageView spuClose;

        @BindView(R.id.tv_dish_pop_title2)
        public TextView spuTitle;

        @BindView(R.id.tv_dish_pop_price2)
        public TextView spuPrice;

        @BindView(R.id.tv_dish_pop_origin_price2)
        public TextView spuOriginPrice;

        @BindView(R.id.dish_real_time_price)
        public TextView realTimePrice;

        @BindView(R.id.tv_dish_pop_desc2)
        public TextView spuAttachMsg;

        @BindView(R.id.tv_dish_pop_discount2)
        public TextView spuComboTip;

        @BindView(R.id.tv_dish_original_member_price)
        public TextView mSpuMemberPriceTv;

        @BindView(R.id.dish_pop_member_ll)
        public View mSpuMemberView;

        @BindView(R.id.vew_spu_bottom)
        public View mSpuBottomView;

        public SpuHeaderViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        /**
         * Bound by a raw resource id. Dismiss errors are logged and do not propagate.
         */
        @OnClick(2131493264)
        public void onClick(View view) {
            try {
                dismissWindow();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    final class WeightHeaderViewHolder {
        @BindView(R.id.weight_flow)
        public FlowLayout weightFlowLayout;

        @BindView(R.id.header_weight)
        public LinearLayout weightHeader;

        @BindView(R.id.tv_dish_pop_title)
        public TextView weightTitle;

        @BindView(R.id.tv_dish_pop_price)
        public TextView weightPrice;

        @BindView(R.id.tv_dish_pop_origin_price)
        public TextView weightOriginPrice;

        @BindView(R.id.tv_dish_pop_weight_unit)
        public TextView weightUnit;

        @BindView(R.id.tv_dish_pop_weight_edit)
        public TextView weightEditText;

        @BindView(R.id.dish_real_time_price)
        public TextView realTimePrice;

        @BindView(R.id.tv_dish_pop_desc)
        public TextView weightLabel;

        @BindView(R.id.tv_dish_pop_discount)
        public TextView weightComboTip;

        @BindView(R.id.vew_weight_bottom)
        public View mWeightBottomView;

        @BindView(R.id.iv_dish_pop_close2)
        public ImageView weightClose;
        @BindView(R.id.tv_dish_original_member_price2)
        public TextView mWeightMemberPriceTv;
        @BindView(R.id.dish_pop_member_ll2)
        public View mWeightMemberVivew;

        public WeightHeaderViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        /**
         * Same dismissal as the SPU header close, for the weight header's close icon.
         */
        @OnClick(R.id.iv_dish_pop_close2)
        public void onClick(View view) {
            try {
                dismissWindow();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }
}
