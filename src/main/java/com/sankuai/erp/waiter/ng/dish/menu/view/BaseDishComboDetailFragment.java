/*
 * Shows the detail screen for a single item chosen inside a combo and returns the edited item to a
 * listener. setParams must run first, because it unpacks a ComboDetailBuilder into the combo,
 * combo SKU, group and origin dishes that pricing, stock and close handling read later.
 * refreshTotal prices a clone of the item twice through OrderCalculator, once with its children
 * and attributes and once without, and displays the difference plus the combo add price.
 * onCloseClick rebuilds the goods, copies the combo SKU's extra, parent and numbering onto the
 * item, passes it to the listener and then dismisses. Stock checks scale the entered count by the
 * whole combo's count.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.TextStyles;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.common.GoodsGroupTypeEnum;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

public class BaseDishComboDetailFragment extends AbsDishDetailFragment {

    /**
     * The whole combo order dish; it is the calculator base in refreshTotal and the count
     * multiplier in the stock checks.
     */
    protected OrderDishBean comboDish;
    /**
     * Read from comboSkuDish.parent.extra, and set only when that parent exists.
     */
    private PosComboGroupV1TO comboGroup;
    /**
     * Supplies the extra, parent, parentNo and spuCount that onCloseClick and refreshTotal copy
     * onto the edited item.
     */
    private OrderDishBean comboSkuDish;
    private OrderDishBean originDish;
    /**
     * When true, refreshTotal skips pricing, the flow layout is hidden and createStockInfo uses
     * the edit-mode branches.
     */
    private boolean editMode;
    private PosComboSkuV1TO comboSku;
    private BaseDishComboDetailFragment.ComboDishListener comboListener;
    /**
     * True when the combo group's type equals the FIX type; it hides the number view and changes
     * the layout of formatSpecText.
     */
    private boolean fixedGroup;
    /**
     * A value of zero or less falls back to the parent class limit in getMaxCount.
     */
    private int maxCount;

    public BaseDishComboDetailFragment() {
    }

    /**
     * Returns null here, so getDishDesc also yields null unless a subclass overrides this method.
     */
    public String assignDishNo(OrderDishBean orderDishBean) {
        return null;
    }

    @Override
    public CharSequence getDishDesc(OrderDishBean orderDishBean) {
        return assignDishNo(orderDishBean);
    }

    @Override
    public void refreshAllViews() {
        super.refreshAllViews();
        // The header holders may not exist yet, so every visibility change below is skipped until
        // all three are present.
        if (viewHolder == null || spuHeaderHolder == null || weightHeaderHolder == null) {
            return;
        }
        if (fixedGroup) {
            viewHolder.mNumberView.setVisibility(View.GONE);
        }
        viewHolder.dishMultiSpec.setVisibility(View.GONE);
        spuHeaderHolder.spuFlowLayout.setVisibility(View.GONE);
        spuHeaderHolder.spuPrice.setVisibility(View.GONE);
        spuHeaderHolder.spuOriginPrice.setVisibility(View.GONE);
        // formatSpecText returns null when the item's extra is not a spu or its sku is not found,
        // and the tip is then hidden.
        String tip = formatSpecText(orderDish.dish.count + "");
        if (TextUtils.isEmpty(tip)) {
            spuHeaderHolder.spuComboTip.setVisibility(View.GONE);
        } else {
            spuHeaderHolder.spuComboTip.setVisibility(View.VISIBLE);
            // The highlight runs from the leading "+" to the first double space, which marks the
            // add-price segment that formatSpecText puts first and follows with four spaces.
            if (orderDish.dish.comboAddPrice != 0) {
                spuHeaderHolder.spuComboTip.setText(TextStyles.highlightRange(
                        tip,
                        tip.indexOf("+"), tip.indexOf("  "),
                        AppUtils.getColor(R.color.NcWarningRed)));
            } else {
                spuHeaderHolder.spuComboTip.setText(tip);
            }
        }
    }

    /**
     * 将附加项的份数同步为套餐SKU的数量（至少为1）
     */
    private void updateComment() {
        if (CollectionUtils2.isEmpty(orderDish.children)) {
            return;
        }
        // Clamped to at least 1 so the add-ons never get spuCount 0 when the combo SKU count is 0.
        int count = Math.max(comboSkuDish.dish.count, 1);
        for (OrderDishBean item : orderDish.children) {
            if (item == null || item.dish == null) {
                continue;
            }
            item.dish.spuCount = count;
        }
    }

    @Override
    public void updateBoxInfo() {
        // Box info is always hidden for combo items.
        viewHolder.mBoxLayout.setVisibility(View.GONE);
    }

    @Override
    public void refreshPrice() {
        refreshTotal();
    }

    @Override
    public void refreshTotal() {
        // In edit mode the confirm price label keeps whatever text it already had.
        if (editMode) {
            return;
        }
        buildOrderGoods();
        // The parent is set before cloning so the priced copy keeps its link to the combo group.
        orderDish.parent = comboSkuDish.parent;
        //复制当前菜品，带上套餐SKU的extra用于算价
        OrderDishBean parentBean = orderDish.cloneCompleted();
        // Only the clone gets the combo SKU's extra; orderDish keeps its own extra until
        // onCloseClick.
        parentBean.extra = comboSkuDish.extra;

        //计算出包含所有附加项的价格
        OrderCalculateResult includeResult = OrderCalculator.fromDish(comboDish)
                .setQuantity(1)
                .setDish(parentBean)
                .setReplace(readOnly)
                .build()
                .calculate();
        LogHelper.info("AbsDishDetailFragment", "includeResult算价结果是：\n{}", includeResult);

        //计算出排除所有附加项的价格
        OrderCalculateResult excludeResult = OrderCalculator.fromDish(comboDish)
                .setQuantity(1)
                .setClearChildren(true)
                .setClearAttrs(true)
                .setDish(parentBean)
                .setReplace(readOnly)
                .build()
                .calculate();
        LogHelper.info("AbsDishDetailFragment", "excludeResult算价结果是：\n{}", excludeResult);


        // The empty message template means this line logs no readable text for the difference.
        LogHelper.info("AbsDishDetailFragment", "", includeResult.getGoodsAmount() - excludeResult.getGoodsAmount());

        // Example: include 1500, exclude 1000, comboAddPrice 200 and a picker count of 2 give 500
        // + 400 = 900.
        long price = includeResult.getGoodsAmount() - excludeResult.getGoodsAmount() +
                orderDish.dish.comboAddPrice * spuHeaderHolder.spuNumberPeekLayout.getCount();
        // The label is left unchanged only when the price is 0 and both combo-contains flags are
        // true.
        if (price != 0 || !orderDish.dish.isComboContainMethodPrice || !orderDish.dish.isComboContainSidePrice) {
            viewHolder.mConfirmPriceTv.setText(NumberUtils.formatPrice(price));
        }
    }

    public void setParams(BaseDishComboDetailFragment.ComboDetailBuilder builder) {
        // Casts without checking the type, so the builder's combo SKU dish must carry a
        // PosComboSkuV1TO as its extra.
        comboSku = (PosComboSkuV1TO) builder.comboSkuDish.extra;
        comboSkuDish = builder.comboSkuDish;
        // Without a parent, comboGroup stays null and fixedGroup stays false.
        if (builder.comboSkuDish.parent != null) {
            comboGroup = (PosComboGroupV1TO) builder.comboSkuDish.parent.extra;
            fixedGroup = comboGroup.type == GoodsGroupTypeEnum.FIX.getType().intValue();
        }
        maxCount = builder.maxCount;
        // The fragment edits the result of cloneCompleted() rather than builder.dish itself.
        super.setOrderDish(builder.dish.cloneCompleted());
        editMode = builder.editMode;
        // includeMode becomes readOnly, which drives setReplace in pricing, the stock tags and the
        // flow layout.
        readOnly = builder.includeMode;
        originDish = builder.originDish;
        comboDish = builder.comboDish;
        // This runs after setOrderDish because it reads orderDish.children and comboSkuDish.
        updateComment();
    }

    @Override
    public int getStep() {
        // The step and the minimum for a combo item are both fixed at one whole unit.
        return 1;
    }

    @Override
    public int getMinCountValue() {
        return 1;
    }

    @Override
    public double getMinCount(OrderDishBean orderDishBean) {
        return 1.0d;
    }

    @Override
    public int getMaxCount() {
        return maxCount > 0 ? maxCount : super.getMaxCount();
    }

    @Override
    public void updateSpuHeader() {
        super.updateSpuHeader();
        spuHeaderHolder.spuNumberPeekLayout.setMaxToastTip(AppUtils.getString(R.string.nw_menu_max_tip_d));
        spuHeaderHolder.realTimePrice.setVisibility(View.GONE);
    }

    @Override
    public void updateWeightHeader() {
        super.updateWeightHeader();
        spuHeaderHolder.realTimePrice.setVisibility(View.GONE);
    }

    @Override
    public void bindSpecText(TextView textView, OrderDishBean orderDishBean) {
        textView.setText(OrderDishUtils.removeSpaces(OrderDishUtils.getDishName(orderDishBean)));
    }

    @Override
    public boolean shouldPickDefaultSku() {
        return false;
    }

    @Override
    public void updateFlowLayout() {
        // A weighed item uses the weight header's flow layout; any other item uses the spu
        // header's layout.
        FlowLayout flowLayout = OrderDishUtils.isWeighed(orderDish) ? weightHeaderHolder.weightFlowLayout : spuHeaderHolder.spuFlowLayout;
        if (readOnly || editMode) {
            flowLayout.setVisibility(View.GONE);
        } else {
            super.updateFlowLayout();
        }
    }

    @Override
    public void updateSideDishes() {
        super.updateSideDishes();
        viewHolder.dishSide.setComboDish(comboDish);
        viewHolder.dishSide.setComboSkuDish(comboSkuDish);
        viewHolder.dishSide.setComboEditMode(editMode);
    }

    @Override
    public boolean canAddCount(int i) {
        // Example: i = 3 with a combo count of 2 checks 6 units against stock.
        double count = NumberUtils.multiply((double) i, comboDish.dish.count, 3);
        return checkStock(orderDish, count);
    }

    @Override
    public boolean submitCount(WaiterNumberInputPopupWindowFragment fragment, double v) {
        // The entered value is per combo, so it is multiplied by the combo count before the stock
        // check.
        double count = NumberUtils.multiply(v, comboDish.dish.count, 3);
        boolean valid = checkStock(orderDish, count);
        if (!valid && fragment != null) {
            // On failure the input is refilled with the available stock per combo; for example, 10
            // available with a combo count of 4 gives 2.5.
            double per = getAvailableStock(orderDish);
            count = NumberUtils.divide(per, comboDish.dish.count, 3);
            fragment.inputNumber(count);
        }
        return valid;
    }

    @Override
    public SellingOffRequest createStockInfo(OrderDishBean orderDishBean) {
        SellingOffRequest.SellingOffRequestBuilder builder;
        // Edit mode sets the combo as the secondary dish, and otherwise adds it as a dish;
        // readOnly also tags the request with the combo SKU's number.
        if (editMode) {
            if (readOnly) {
                builder = new SellingOffRequest.SellingOffRequestBuilder().setPrimaryDish(orderDishBean)
                        .addTag(comboSkuDish.dish.no);
            } else {
                builder = new SellingOffRequest.SellingOffRequestBuilder().setPrimaryDish(orderDishBean).setSecondaryDish
                        (comboDish);
            }
        } else {
            if (readOnly) {
                builder = new SellingOffRequest.SellingOffRequestBuilder().setPrimaryDish(orderDishBean)
                        .addDish(comboDish).addTag(comboSkuDish.dish.no);
            } else {
                builder = new SellingOffRequest.SellingOffRequestBuilder().setPrimaryDish(orderDishBean)
                        .addDish(comboDish);
            }
        }
        return builder.build();
    }

    @Override
    public String formatSpecText(String spec) {
        // Returns null when the extra is not a PosGoodsSpuV1TO, when skuId is zero or negative, or
        // when no sku in the list matches.
        if (!PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
            return null;
        }
        PosGoodsSpuV1TO posGoodsSpuV1TO = (PosGoodsSpuV1TO) orderDish.extra;
        long skuId = orderDish.dish.skuId;
        if (skuId <= 0) {
            return null;
        }
        boolean hasMultipleSkus = OrderDishUtils.hasMultipleSkus(orderDish);
        for (PosGoodsSkuV1TO sku : posGoodsSpuV1TO.goodsSkuList) {
            if (sku.id == skuId) {
                // Fixed-group layout: optional spec and four spaces, then the passed count, the
                // unit, four spaces and the original-price label.
                if (fixedGroup) {
                    StringBuilder sb = new StringBuilder();
                    if (hasMultipleSkus) {
                        sb.append(sku.spec);
                        sb.append("    ");
                    }
                    return sb.append(spec).append(TextUtils.isEmpty(posGoodsSpuV1TO.unitName) ? "" : posGoodsSpuV1TO
                            .unitName)
                            .append("    ")
                            .append(AppUtils.getString(R.string.nw_dish_original_price)).toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (orderDish != null
                            && orderDish.dish != null
                            && orderDish.dish.comboAddPrice != 0) {

                        // Optional-group layout: an optional "+" and add price, an optional spec,
                        // each followed by four spaces, and then the original-price label.
                        sb.append("+")
                                .append(NumberUtils.formatMoney(orderDish.dish.comboAddPrice,
                                        NumberUtils.MONEY_UNIT.RMB,
                                        new String[0]))
                                .append("    ");
                    }
                    if (hasMultipleSkus) {
                        sb.append(sku.spec);
                        sb.append("    ");
                    }
                    return sb.append(AppUtils.getString(R.string.nw_dish_original_price)).toString();
                }
            }
        }
        return null;
    }

    @Override
    public void onDetach() {
        // Clears the listener so the fragment no longer holds it once it is detached.
        if (comboListener != null) {
            comboListener = null;
        }
        super.onDetach();
    }

    @Override
    public boolean isFlavorEnabled() {
        return FlavorChecker.isDefaultFlavor();
    }

    @Override
    public void onCloseClick() {
        super.onCloseClick();
        // When the methods are not ready, the fragment stays open and nothing is returned.
        if (!isMethodsReady()) {
            return;
        }
        buildOrderGoods();
        // Rejected only when both count and weight are zero or less; the toast says that the
        // quantity cannot be 0.
        if (orderDish.dish.count <= 0 && orderDish.dish.weight <= 0) {
            ToastUtils.show("商品数量不能为0");
            return;
        }
        // The item takes the combo SKU's extra and parent so the listener receives it in the
        // combo's context instead of the spu context.
        orderDish.extra = comboSkuDish.extra;
        orderDish.parent = comboSkuDish.parent;
        orderDish.dish.isCombo = true;

        if (comboSkuDish.dish != null) {
            orderDish.dish.parentNo = comboSkuDish.dish.parentNo;
            // spuCount is clamped to at least 1, as in updateComment.
            orderDish.dish.spuCount = Math.max(comboSkuDish.dish.spuCount, 1);
        }

        if (comboListener != null) {
            comboListener.onDishSelected(orderDish);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    @Override
    public void buildOrderGoods() {
        // The picker count is read before the super call and written back afterwards, but only
        // when children exist; with no children the early return keeps super's values.
        int count = spuHeaderHolder.spuNumberPeekLayout.getCount();
        super.buildOrderGoods();
        if (CollectionUtils2.isEmpty(orderDish.children)) {
            return;
        }
        for (OrderDishBean item : orderDish.children) {
            if (item == null || item.dish == null) {
                continue;
            }
            // Before close, each add-on is set to one per item, unlike updateComment, which uses
            // the combo SKU count.
            item.dish.spuCount = 1;
        }
        orderDish.dish.count = count;
        orderDish.dish.spuCount = 1;
    }

    @Override
    @Nullable
    public OrderDishBean getParentBean() {
        // May be null when the builder was given no origin dish.
        return originDish;
    }

    public void setListener(BaseDishComboDetailFragment.ComboDishListener listener) {
        this.comboListener = listener;
    }

    public interface ComboDishListener {
        /**
         * Called once from onCloseClick with the finished item, just before dismiss.
         */
        void onDishSelected(OrderDishBean dish);
    }

    /**
     * Collects the inputs for setParams, and each setter returns the builder so the calls can be
     * chained.
     */
    public static class ComboDetailBuilder {
        protected OrderDishBean dish;
        protected OrderDishBean comboSkuDish;
        protected OrderDishBean originDish;
        protected OrderDishBean comboDish;
        protected boolean includeMode;
        protected boolean editMode;
        protected int maxCount;
        protected int minCount;

        public ComboDetailBuilder() {
        }

        public BaseDishComboDetailFragment.ComboDetailBuilder setDish(OrderDishBean dish) {
            this.dish = dish;
            return this;
        }

        public BaseDishComboDetailFragment.ComboDetailBuilder setComboSkuDish(OrderDishBean dish) {
            this.comboSkuDish = dish;
            return this;
        }

        public BaseDishComboDetailFragment.ComboDetailBuilder setOriginDish(OrderDishBean dish) {
            this.originDish = dish;
            return this;
        }

        public BaseDishComboDetailFragment.ComboDetailBuilder setComboDish(OrderDishBean dish) {
            this.comboDish = dish;
            return this;
        }

        /**
         * Stores the value in includeMode, which setParams copies into readOnly.
         */
        public BaseDishComboDetailFragment.ComboDetailBuilder setIncludeMode(boolean editMode) {
            this.includeMode = editMode;
            return this;
        }

        public BaseDishComboDetailFragment.ComboDetailBuilder setEditMode(boolean editMode) {
            this.editMode = editMode;
            return this;
        }

        public BaseDishComboDetailFragment.ComboDetailBuilder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public BaseDishComboDetailFragment.ComboDetailBuilder setMinCount(int minCount) {
            this.minCount = minCount;
            return this;
        }
    }
}
