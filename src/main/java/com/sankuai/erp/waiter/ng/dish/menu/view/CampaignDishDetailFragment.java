/*
 * Shows and edits one campaign dish in two modes: setMenuDish edits a dish held in a DishCart, and
 * setDish edits an order dish and reports back through DishChangeListener. Both setters keep the
 * given bean as currentDish and hand dish.cloneCompleted() to the base class, which the fragment
 * edits as orderDish. The CampaignDiscountHandler decides whether the spec can change, prices the
 * dish in order mode and supplies goods numbers for stock requests. Counts run from 1 to maxCount
 * in steps of 1 and are checked against stock. On close, the order is recalculated and the count
 * validated before the edited dish is passed on and the dialog dismissed.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignDiscountHandler;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.SpannableBuilder;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动菜品的详情界面
 */
public class CampaignDishDetailFragment extends AbsDishDetailFragment {
    /**
     * Receives the edited dish when close succeeds; cleared in onDetach.
     */
    private DishChangeListener callback;
    /**
     * createStockInfo and the order-mode branch of refreshPrice call this without a null check, so
     * a handler must be set before they run.
     */
    private CampaignDiscountHandler discountFactory;
    /**
     * The bean given to a setter, not the edited one; menu mode replaces it in the cart on close,
     * and getParentBean returns it.
     */
    private OrderDishBean currentDish;
    private DishCart menuData;
    /**
     * Only setMenuDish sets this to true, and nothing here sets it back.
     */
    private boolean menuMode;
    /**
     * Comes from setDish or pickAvailableSku and goes to the side-dish view and to stock requests.
     */
    private List<OrderDishBean> alreadySelectedDishes;

    public interface DishChangeListener {
        void onDishChanged(OrderDishBean newDish);
    }

    @Override
    public CharSequence getDishDesc(OrderDishBean dish) {
        // getDishNo returns null here, so the description is always null.
        return getDishNo(dish);
    }

    @Override
    public void refreshAllViews() {
        super.refreshAllViews();
        // The holders can be null before the views exist, so nothing is touched until all three
        // are present.
        if (viewHolder != null && spuHeaderHolder != null && weightHeaderHolder != null) {
            // 活动允许切换规格时才显示多规格并可修改数量
            boolean canChangeSpec = discountFactory != null && discountFactory.canChangeSpec();
            viewHolder.dishMultiSpec.setVisibility(canChangeSpec ? View.VISIBLE : View.GONE);
            if (menuMode) {
                // Only menu mode ties the count control to the spec rule; order mode keeps the
                // base class setting.
                spuHeaderHolder.spuNumberPeekLayout.setEnabled(canChangeSpec);
            }
        }
    }

    public void setDish(@NonNull OrderDishBean dish, CampaignDiscountHandler discountFactory, List<OrderDishBean> pickDishes) {
        currentDish = dish;
        super.setOrderDish(dish.cloneCompleted());
        this.discountFactory = discountFactory;
        this.alreadySelectedDishes = pickDishes;
        // A dish that already has a positive count is read-only; for example, count 2 gives true
        // and also tags the stock request in createStockInfo.
        readOnly = dish.dish != null && dish.dish.count > 0;
    }

    public void setMenuDish(@NonNull OrderDishBean dish, DishCart menuData, CampaignDiscountHandler discountFactory) {
        this.menuMode = true;
        currentDish = dish;
        this.menuData = menuData;
        super.setOrderDish(dish.cloneCompleted());
        this.discountFactory = discountFactory;
        readOnly = dish.dish != null && dish.dish.count > 0;
    }

    @Override
    public double getExtraAmount() {
        // The extra amount is simply the dish count.
        return orderDish.dish.count;
    }

    @Override
    public int getMinCountValue() {
        return 1;
    }

    @Override
    public int getMaxCount() {
        // A maxCount of 0 or less falls back to the base limit; maxCount 3 gives 3.
        return orderDish.maxCount > 0 ? orderDish.maxCount : super.getMaxCount();
    }

    @Override
    public int getStep() {
        return 1;
    }

    @Override
    public void updateSpuHeader() {
        super.updateSpuHeader();
        spuHeaderHolder.spuNumberPeekLayout.setMaxToastTip(AppUtils.getString(R.string.nw_menu_max_tip_d));
    }

    public String getDishNo(OrderDishBean dish) {
        return null;
    }

    @Override
    public boolean shouldPickDefaultSku() {
        return false;
    }

    /**
     * Returns the selected SKU's spec when the SPU has several SKUs and an empty string when it
     * has one; returns null when extra is not an SPU, skuId is 0 or less, or no SKU has that id.
     */
    public String updateComment() {
        if (!PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
            return null;
        }
        PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) orderDish.extra;
        long skuId = orderDish.dish.skuId;
        if (skuId <= 0) {
            return null;
        }
        boolean multipleSKU = OrderDishUtils.hasMultipleSkus(orderDish);
        // 多规格的时候显示spec
        for (PosGoodsSkuV1TO sku : spu.goodsSkuList) {
            if (sku.id == skuId) {
                return multipleSKU ? sku.spec : "";
            }
        }
        return null;
    }

    @Override
    public void refreshPrice() {
        if (menuMode) {
            spuHeaderHolder.spuPrice.setVisibility(View.GONE);
            spuHeaderHolder.spuOriginPrice.setVisibility(View.GONE);
            spuHeaderHolder.mSpuMemberView.setVisibility(View.GONE);
        } else {
            // Shows 0 when there is no parent or parent extra; otherwise the handler computes the
            // campaign price from the dish price and the parent's extra.
            long originalValue = orderDish.parent == null || orderDish.parent.extra == null ? 0 : discountFactory.getValue(orderDish.dish.price, orderDish.parent.extra);
            SpannableBuilder strikeOriginPriceBuilder = new SpannableBuilder()
                    .appendSpan(NumberUtils.MONEY_UNIT.RMB.unit,
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_12)))
                    .append(NumberUtils.formatPrice(originalValue));

            String priceText = NumberUtils.toPriceText(orderDish.dish.price);
            SpannableString struckPrice = new SpannableString(priceText);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The strike covers the whole text, so the dish's own price shows as crossed out
            // beside the campaign price.
            struckPrice.setSpan(strikethroughSpan, 0, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spuHeaderHolder.spuPrice.setText(strikeOriginPriceBuilder);
            spuHeaderHolder.spuOriginPrice.setVisibility(View.VISIBLE);
            spuHeaderHolder.spuOriginPrice.setText(struckPrice);
            spuHeaderHolder.mSpuMemberView.setVisibility(View.GONE);
        }

        // This class's formatSpecText ignores its argument, so the count text is never shown; the
        // tip is the SKU spec or null.
        String comboTip = formatSpecText(orderDish.dish.count + "  ");

        // isEmpty treats both null and "" as empty, so single-SKU dishes hide the tip.
        if (TextUtils.isEmpty(comboTip)) {
            spuHeaderHolder.spuComboTip.setVisibility(View.GONE);
        } else {
            spuHeaderHolder.spuComboTip.setVisibility(View.VISIBLE);
            spuHeaderHolder.spuComboTip.setText(comboTip);
        }

        refreshTotal();
    }


    @Override
    public void refreshTotal() {
        // The calculation result is discarded here.
        calculateOrder();
    }

    @Override
    public void updateSideDishes() {
        super.updateSideDishes();
        if (menuData == null) {
            // The discount handler goes to the side-dish view only when no menu cart is set.
            viewHolder.dishSide.setDiscountFactory(discountFactory);
        }
        viewHolder.dishSide.setAlreadySelectedOrderDish(alreadySelectedDishes);
    }

    @Override
    public void updateFlowLayout() {
    }

    @Override
    public boolean isFlavorEnabled() {
        return FlavorChecker.isDefaultFlavor();
    }

    @Override
    public boolean submitCount(WaiterNumberInputPopupWindowFragment keyboard, double num) {
        // When stock is short, the keyboard's maximum drops to the available stock so the user can
        // enter a valid value.
        boolean hasStock = checkStock(orderDish, num);
        if (!hasStock && keyboard != null) {
            keyboard.setMaxValue(getAvailableStock(orderDish));
        }
        return hasStock;
    }

    @Override
    public boolean canAddCount(int count) {
        return checkStock(orderDish, count);
    }

    @Override
    public SellingOffRequest createStockInfo(OrderDishBean orderDish) {
        // Item keys are the handler's discount goods numbers, or an empty list when it has none.
        List<String> dedupKeys = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(discountFactory.getDiscountGoodsNos())) {
            dedupKeys.addAll(discountFactory.getDiscountGoodsNos());
        }
        SellingOffRequest.SellingOffRequestBuilder builder = new SellingOffRequest.SellingOffRequestBuilder()
                .setItemKeys(dedupKeys).setDishes(alreadySelectedDishes).setPrimaryDish(orderDish);
        if (readOnly) {
            // Read-only dishes add their own dish number as a tag to the request.
            builder.addTag(this.orderDish.dish.no);
        }
        return builder.build();
    }

    @Override
    public String formatSpecText(String comboTip) {
        if (!PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
            return null;
        }
        // Returns null for single-SKU dishes, so only multi-SKU dishes get spec text.
        return OrderDishUtils.hasMultipleSkus(orderDish) ? updateComment() : null;
    }

    @Override
    public void onDetach() {
        if (callback != null) {
            callback = null;
        }
        super.onDetach();
    }

    @Override
    public void onCloseClick() {
        super.onCloseClick();
        // After the base handling, stops without saving if the fragment's methods are not ready.
        if (!isMethodsReady()) {
            return;
        }
        OrderCalculateResult result = calculateOrder();
        // A null result counts as 0; a negative amount or one equal to Long.MAX_VALUE shows an
        // empty toast and keeps the dialog open.
        long totalAmount = result == null ? 0 : result.getReductionBasePrice();
        if (totalAmount > Long.MAX_VALUE - 1 || totalAmount < 0) {
            ToastUtils.show("");
            return;
        }
        // Rejected only when both count and weight are 0 or less; count 0 with weight 0.5 passes.
        if (orderDish.dish.count <= 0 && orderDish.dish.weight <= 0) {
            ToastUtils.show("商品数量不能为0");
            return;
        }
        if (menuMode) {
            // In menu mode the cart swaps the original bean for the edited one before the callback
            // runs.
            menuData.replaceDish(currentDish, orderDish);
        }
        if (callback != null) {
            callback.onDishChanged(orderDish);
        }
        dismiss();
    }

    public void setCallback(DishChangeListener callback) {
        this.callback = callback;
    }

    public void pickAvailableSku(List<OrderDishBean> data) {
        // Only replaces the selected-dish list used by side dishes and stock requests.
        this.alreadySelectedDishes = data;
    }

    @Nullable
    @Override
    public OrderDishBean getParentBean() {
        return currentDish;
    }
}
