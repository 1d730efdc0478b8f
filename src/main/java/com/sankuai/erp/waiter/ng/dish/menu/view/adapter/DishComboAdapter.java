/*
 * Shows the contents of a combo meal in a RecyclerView, built from one flat list of group header
 * rows and dish rows, where each dish row reaches its group through parent. Dish rows show name,
 * spec, price text, notes, a counter and sale status. Their plus, minus and item taps either
 * change counts in place or open a combo detail dialog, whose listener writes the chosen dish back
 * into the list. Counting helpers over the same list decide whether a group is full and whether
 * required amounts are met. Every change goes through notifyDataChanged, which informs the
 * optional DataChangedListener before refreshing the adapter.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTextBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.TextStyles;
import com.sankuai.erp.waiter.ng.dish.menu.view.BaseDishComboDetailFragment;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.service.core.utils.ViewUtils2;
import com.sankuai.erp.waiter.utils.SpannableBuilder;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsGroupTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of combo
 */
public class DishComboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "DishComboAdapter";
    private static final String EMPTY_TAG = "";
    /**
     * 文本为空
     */
    private static final String EMPTY_TEXT = "";
    /**
     * View types returned by getItemViewType: rows whose isGroup() is true are headers and all
     * other rows are dish items.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_ITEM = 2;
    private Context context;
    /**
     * The caller's list object itself is kept, so rows added, removed or recounted here are
     * visible to whoever passed it in.
     */
    private List<OrderDishBean> dishes;
    /**
     * The combo being edited; its quantity scales every stock check, and its count is handed to
     * the detail dialog as spuCount.
     */
    private OrderDishBean comboDish;

    /**
     * Built once in the constructor from the starting rows; findSnapshotBySku searches it by skuId
     * to supply the original dish for stock checks and the detail dialog.
     */
    private List<OrderDishBean> snapshot;
    private DataChangedListener dataChangedListener;

    /**
     * When true, stock requests name the combo as secondary dish, bindSellingOff checks the
     * snapshot entry instead of the live row, and the detail dialog opens in edit mode.
     */
    private boolean secondaryMode;

    public void setSecondaryMode(final boolean secondaryMode) {
        this.secondaryMode = secondaryMode;
    }

    /**
     * Computed once from the starting rows; when true, every dish inserted by addNewDish is packed
     * too, so it matches the existing children.
     */
    private boolean hasPackedDish;

    /**
     * When this returns a positive count, showComboDetail passes it to the dialog as the minimum
     * count.
     */
    private ComboCountProvider comboCountProvider;

    public void setComboCountProvider(final ComboCountProvider comboCountProvider) {
        this.comboCountProvider = comboCountProvider;
    }

    public DishComboAdapter(final Context context, final List<OrderDishBean> dishes, final OrderDishBean comboDish) {
        this.context = context;
        this.dishes = dishes;
        this.comboDish = comboDish;
        // Both values are derived from the list as it is at construction and are not recomputed
        // when rows change later.
        this.snapshot = com.sankuai.erp.base.service.utils.CollectionUtils2.mapDistinct(dishes, OrderDishCloner.instance);
        this.hasPackedDish = containsPackedDish();
    }

    /**
     * 套餐是否有打包的子菜品
     *
     * @return yes if has packed menu-dish
     */
    private boolean containsPackedDish() {
        // The scan stops at the first packed child; an empty list yields false.
        for (final OrderDishBean child : dishes) {
            if (DishBoxUtils.isPacked(child)) {
                return true;
            }
        }
        return false;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (TYPE_GROUP == viewType) {
            return new HeaderViewHolder(inflater.inflate(R.layout.nw_combo_header, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.nw_combo_item, parent, false));
        }
    }

    /**
     * @param holder   ViewHolder
     * @param position Position of the item
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Header rows are bound from their group bean; the width override below is applied only to
        // dish rows.
        if (TYPE_GROUP == getItemViewType(position)) {
            HeaderViewHolder vh = HeaderViewHolder.class.cast(holder);
            vh.bindGroup(dishes.get(position));
        } else {
            holder.itemView.getLayoutParams().width = getItemWidth();
            final ViewHolder vh = ViewHolder.class.cast(holder);
            vh.bindDish(dishes.get(position));
        }
    }

    /**
     * 获取每个item的宽度
     *
     * @return width of every item
     */
    public int getItemWidth() {
        // Width is half of the screen left after three dp_15 gaps, plus one gap. For example, with
        // a 1080 px screen and dp_15 of 30 px, the width is (1080 - 90) / 2 + 30 = 525 px, using
        // integer division.
        return (UiUtils.getScreenSize().width - UiUtils.getDimenPixelOffset(R.dimen.dp_15) * 3) / 2
                + UiUtils.getDimenPixelOffset(R.dimen.dp_15);
    }

    /**
     * 按钮颜色
     *
     * @return color of the button
     */
    public int getButtonColor() {
        return AppUtils.getColor(R.color.NcButtonColor);
    }

    /**
     * 深红
     *
     * @return color of the darkred
     */
    public int getDarkRedColor() {
        return AppUtils.getColor(R.color.NcWarningDarkRed);
    }

    /**
     * 套餐必选条件是否满足
     *
     * @return is combo satisfied
     */
    public boolean isComboSatisfied() {
        // Only groups of type 2 add their amount to the requirement, while counts from dish rows
        // in any group whose type is not 1 add to the selection. For example, a type 2 group with
        // amount 3 whose two rows have count 1 each gives 2 < 3, so the result is false. An empty
        // list gives 0 >= 0, which is true.
        int require = 0;
        int selected = 0;
        for (final OrderDishBean dish : dishes) {
            if (dish.isGroup()) {
                if (PosComboGroupV1TO.class.isInstance(dish.extra)) {
                    if (PosComboGroupV1TO.class.cast(dish.extra).type == 2) {
                        require += PosComboGroupV1TO.class.cast(dish.extra).amount;
                    }
                }
            } else {
                if (PosComboGroupV1TO.class.isInstance(dish.parent.extra)) {
                    if (PosComboGroupV1TO.class.cast(dish.parent.extra).type != 1) {
                        selected += dish.dish.count;
                    }
                }
            }
        }
        return selected >= require;
    }

    /**
     * Wraps the dish in a stock request and asks SellingOffManager whether newCount is sellable;
     * modify is passed through unchanged (true from the plus button, false while binding).
     */
    private boolean checkSellingOff(OrderDishBean bean, double newCount, boolean modify) {
        SellingOffRequest request = buildSellingOffRequest(bean);
        return SellingOffManager.getInstance().isSellable(request, newCount, modify);
    }

    /**
     * The dish's own number is used as the request tag. In secondary mode the combo is set as the
     * secondary dish; otherwise it is added as an extra dish alongside the primary one.
     */
    public SellingOffRequest buildSellingOffRequest(OrderDishBean dish) {
        if (secondaryMode) {
            return new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(dish)
                    .setSecondaryDish(comboDish)
                    .addTag(dish.dish.no)
                    .build();
        } else {
            return new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(dish)
                    .addDish(comboDish)
                    .addTag(dish.dish.no)
                    .build();
        }
    }


    @Override
    public int getItemViewType(final int position) {
        return !dishes.get(position).isGroup() ? TYPE_ITEM : TYPE_GROUP;
    }

    @Override
    public int getItemCount() {
        return com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.size(dishes);
    }

    /**
     * One dish row. bindDish fills it and stores the row's OrderDishBean in view tags, so the
     * click listeners read the current bean from the clicked view rather than from the adapter
     * position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nw_combo_border)
        public View comboBorder;
        @BindView(R.id.nw_combo_count)
        public TextView comboCount;
        @BindView(R.id.nw_bottom_status_txt)
        public TextView comboStatus;
        @BindView(R.id.nw_bottom_btn_layout)
        public LinearLayout comboLayout;
        @BindView(R.id.nw_bottom_reduce_btn)
        public View comboReduce;
        @BindView(R.id.nw_bottom_plus_btn)
        public View comboPlus;
        @BindView(R.id.nw_bottom_plus_iv)
        public ImageView comboPlusIv;
        @BindView(R.id.nw_combo_title)
        public TextView comboTitle;
        @BindView(R.id.nw_combo_attr)
        public TextView comboAttr;
        @BindView(R.id.nw_combo_info)
        public TextView comboInfo;
        @BindView(R.id.nw_combo_comment)
        public TextView comboComment;
        @BindView(R.id.nw_combo_item_container)
        public RelativeLayout shadowContainer;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Fills the @BindView fields below through DishComboAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        // Find sku
        private PosGoodsSkuV1TO findSku(final PosGoodsSpuV1TO spu, final long skuId) {
            // Linear search by id; returns null when the spu has no skus or none has this id.
            if (CollectionUtils2.isEmpty(spu.goodsSkuList)) {
                return null;
            }

            for (final PosGoodsSkuV1TO sku : spu.goodsSkuList) {
                if (sku.id == skuId) {
                    return sku;
                }
            }

            return null;
        }

        // Bind dish
        private void bindDish(final OrderDishBean dish) {
            // Binding stops silently at the first missing link: the sku extra, its spu in
            // DishCart, the parent group row, the group extra and the sku.
            if (!PosComboSkuV1TO.class.isInstance(dish.extra)) {
                return;
            }

            final PosComboSkuV1TO comboSku = PosComboSkuV1TO.class.cast(dish.extra);
            // The spu is looked up with the combo sku's skuId, and the same id then selects the
            // sku inside that spu.
            PosGoodsSpuV1TO spu = DishCart.getInstance().findSpuById(comboSku.skuId);
            if (spu == null) {
                return;
            }

            OrderDishBean group = dish.parent;
            if (group == null) {
                return;
            }

            if (!PosComboGroupV1TO.class.isInstance(group.extra)) {
                return;
            }

            final PosComboGroupV1TO comboGroup = PosComboGroupV1TO.class.cast(group.extra);
            if (comboGroup == null) {
                return;
            }

            // 查找SKU
            final PosGoodsSkuV1TO sku = findSku(spu, comboSku.skuId);
            if (sku == null) {
                return;
            }

            // 设置标题
            String title = dish.dish != null ? dish.dish.name : spu.name;
            comboTitle.setText(title);

            boolean isFix = comboGroup.type == GoodsGroupTypeEnum.FIX.getType();
            // 绑定信息
            if (isFix) {
                bindFixedInfo(spu, sku, dish);
            } else {
                bindFloatingInfo(spu, sku, dish);
            }

            // Only non-fixed rows show the counter. refresh is false here, so binding may clamp a
            // count but never removes a row.
            if (!isFix) {
                // 浮动数量
                updateCount(dish, false);
            }

            // 设置备注
            final String info = DishTextBuilder.of(dish).getText();
            // Notes placement: with no info text, the comment moves up into comboInfo. For
            // example, info "" and comment "no ice" puts "no ice" in comboInfo; info "large" and
            // comment "no ice" fills both fields.
            if (!TextUtils.isEmpty(info)) {
                comboInfo.setText(info);
            } else {
                comboInfo.setText(EMPTY_TEXT);
            }
            if (!TextUtils.isEmpty(dish.dish.comment)) {
                if (TextUtils.isEmpty(info)) {
                    comboInfo.setText(dish.dish.comment);
                } else {
                    comboComment.setText(dish.dish.comment);
                }
            } else {
                comboComment.setText(EMPTY_TEXT);
            }

            // 加减
            comboPlus.setTag(dish);
            // The plus icon is disabled when the group is full, or when canCheckBox is not
            // positive and this dish already has at least one.
            boolean disable = isGroupFull(dish) || comboGroup.canCheckBox <= 0 && dish.dish.count >= 1;
            comboPlusIv.setEnabled(!disable);
            comboPlus.setOnClickListener(createPlusListener());
            comboReduce.setTag(dish);
            comboReduce.setOnClickListener(createReduceListener());

            itemView.setTag(dish);
            itemView.setOnClickListener(createItemClickListener());

            // remain and not_start attribute
            bindStatus(dish);
        }

        private void bindStatus(OrderDishBean dish) {
            // 还没开售
            if (!OrderDishUtils.isWithinEffectiveTime(dish)) {
                bindNotStarted(dish);
            } else { // 如果此时sku也是售罄或者限量的
                bindSellingOff(dish);
            }
        }

        // 捆绑固定性信息
        private void bindFixedInfo(final PosGoodsSpuV1TO spu, final PosGoodsSkuV1TO sku,
                                   final OrderDishBean dish) {
            StringBuilder attrBuilder = new StringBuilder();
            if (CollectionUtils2.size(spu.goodsSkuList) > 1) {
                // 规格
                attrBuilder.append(sku.spec);
                // The two-space separator is added only when the spec was non-empty.
                if (attrBuilder.length() > 0) {
                    attrBuilder.append("  ");
                }
            } // 数量
            attrBuilder.append(dish.dish == null || dish.dish.count <= 0 ? 1 : dish.dish.count)
                    .append(spu.unitName);
            // 价格
            attrBuilder.append("  ").append(AppUtils.getString(R.string.nw_dish_original_price));
            comboAttr.setVisibility(View.VISIBLE);
            comboAttr.setText(attrBuilder.toString());

            comboLayout.setVisibility(View.GONE);
            comboStatus.setVisibility(View.VISIBLE);
            // The status colour depends on whether the spu has attached options; the text is
            // cleared in both cases.
            if (OrderDishUtils.hasAttachedOptions(spu, false)) {
                // 有属性
                comboStatus.setTextColor(AppUtils.getColor(R.color.NcAssistOrange));
                comboStatus.setText(EMPTY_TEXT);
            } else { // 规格等
                comboStatus.setTextColor(AppUtils.getColor(R.color.NcButtonColor));
                comboStatus.setText(EMPTY_TEXT);
            }
            comboCount.setVisibility(View.GONE);
        }

        // Bind float info
        private void bindFloatingInfo(final PosGoodsSpuV1TO spu, final PosGoodsSkuV1TO sku,
                                      final OrderDishBean dish) {
            // 包含浮动加价
            StringBuilder attrBuilder = new StringBuilder();
            // A non-zero surcharge comes first as "+" plus formatted money and four spaces, so the
            // first four-space run marks where the surcharge ends.
            if (dish.dish.comboAddPrice != 0) {
                attrBuilder.append("+");
                attrBuilder.append(NumberUtils.formatMoney(dish.dish.comboAddPrice,
                        NumberUtils.MONEY_UNIT.RMB));
                attrBuilder.append("    ");
            }
            // 规格
            if (CollectionUtils2.size(spu.goodsSkuList) > 1 && !TextUtils.isEmpty(sku.spec)) {
                attrBuilder.append(sku.spec);
                attrBuilder.append("    ");
            }
            // 价格
            attrBuilder.append(AppUtils.getString(R.string.nw_dish_original_price));
            if (attrBuilder.length() > 0) {
                comboAttr.setVisibility(View.VISIBLE);
                String attr = attrBuilder.toString();
                if (dish.dish.comboAddPrice != 0) {
                    // Colours the range from the "+" up to the first four-space separator, which
                    // covers exactly the surcharge text built above.
                    comboAttr.setText(TextStyles.highlightRange(attr, attr.indexOf("+"), attr.indexOf("    "),
                            AppUtils.getColor(R.color.NcWarningRed)));
                } else {
                    comboAttr.setText(attr);
                }
            } else {
                comboAttr.setVisibility(View.GONE);
            }

            // Floating rows show the counter; updateCount, called next from bindDish, decides
            // whether the count and minus button are visible.
            comboLayout.setVisibility(View.VISIBLE);
            comboStatus.setVisibility(View.GONE);
            comboCount.setVisibility(View.VISIBLE);
        }

        /**
         * A dish outside its effective sale time has the whole row disabled, shows the not-started
         * label, and hides both counter and count.
         */
        private void bindNotStarted(OrderDishBean dish) {
            itemView.setEnabled(false);
            comboTitle.setEnabled(false);
            comboAttr.setEnabled(false);
            comboBorder.setEnabled(false);

            comboStatus.setTextColor(AppUtils.getColor(R.color.NcButtonColor));
            comboStatus.setText(AppUtils.getString(R.string.nw_dish_not_start_sale));
            comboStatus.setVisibility(View.VISIBLE);
            comboCount.setVisibility(View.GONE);
            comboLayout.setVisibility(View.GONE);
        }

        /**
         * SPU售罄设置
         *
         * @param dish Dish holder
         */
        private void bindSellingOff(OrderDishBean dish) {
            SellingOffManager.RetainResult result;
            if (secondaryMode) {
                result = SellingOffManager.getInstance().getRetainResult(findSnapshotBySku(dish),
                        OrderDishUtils.getDishQuantity(comboDish), true);
            } else {
                result = SellingOffManager.getInstance().getRetainResult(dish,
                        OrderDishUtils.getDishQuantity(comboDish), false);
            }

            boolean offFlag = result.type == SellingOffManager.RetainResult.Type.NONE
                    || result.type == SellingOffManager.RetainResult.Type.NOT_ENOUGH;
            boolean disable = OrderDishUtils.getDishQuantity(dish) <= 0 && offFlag;
            itemView.setEnabled(!disable);
            comboTitle.setEnabled(!disable);
            comboAttr.setEnabled(!disable);
            comboBorder.setEnabled(!disable);
            if (disable) {
                comboStatus.setTextColor(getButtonColor());
                comboStatus.setText(result.type.desc);
                comboStatus.setVisibility(View.VISIBLE);
                comboCount.setVisibility(View.GONE);
                comboLayout.setVisibility(View.GONE);
            }

            // Stock need for one more unit across the whole order, rounded to three decimals. For
            // example, with a dish count of 1 and combo quantity 2, (1 + 1) * 2 = 4, and the plus
            // icon is disabled if 4 is not sellable.
            double newCount = NumberUtils.multiply(dish.dish.count + 1, OrderDishUtils.getDishQuantity(comboDish), 3);
            if (!checkSellingOff(dish, newCount, false)) {
                comboPlusIv.setEnabled(false);
            }
        }

        // Create reduce button listener
        private View.OnClickListener createReduceListener() {
            return new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(final View v) {
                    final OrderDishBean dish = OrderDishBean.class.cast(v.getTag());
                    // skuCount is the total count over all rows sharing this row's extra, so
                    // duplicate rows of the same sku are counted together.
                    int skuCount = countSameExtra(dish);
                    int originalCount = dish.dish.count;
                    int newCount = dish.dish.count - 1;

                    boolean reduceGuarded = false;
                    if (PosComboSkuV1TO.class.isInstance(dish.extra) && PosComboSkuV1TO.class.cast(dish.extra).requiredSku) {
                        reduceGuarded = true;
                        if (newCount <= 0) {
                            ToastUtils.show("必选菜品不可取消");
                        }
                    }

                    // A required sku needs a total above 1 before it can be reduced; any other sku
                    // needs a total above 0. For example, a required sku with a single row of
                    // count 1 shows the toast and keeps its count, while a non-required one drops
                    // to 0 and is reset.
                    if (skuCount > (reduceGuarded ? 1 : 0)) {
                        dish.dish.count = newCount;
                        if (dish.dish.count <= 0) {
                            OrderDishUtils.resetDishCount(dish);
                        } else {
                            // Child counts are rescaled from the original count to the new one, so
                            // sub-items shrink together with the dish.
                            OrderDishUtils.scaleChildCounts(dish, originalCount);
                        }
                        // With refresh true, updateCount may remove this row when another row of
                        // the same sku exists.
                        updateCount(dish, true);
                        DishComboAdapter.this.notifyDataChanged();
                    }
                }
            };
        }

        /**
         * 创建+号事件监听器
         *
         * @return view click event
         */
        private View.OnClickListener createPlusListener() {
            return new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(final View v) {

                    final OrderDishBean dish = OrderDishBean.class.cast(v.getTag());
                    // The tapped bean must belong to a combo group and resolve to an spu in
                    // DishCart before any limit is checked.
                    if (dish.parent == null || !PosComboGroupV1TO.class.isInstance(dish.parent.extra)) {
                        return;
                    }
                    PosComboGroupV1TO group = PosComboGroupV1TO.class.cast(dish.parent.extra);
                    if (group == null) {
                        return;
                    }

                    final PosComboSkuV1TO comboSku = PosComboSkuV1TO.class.cast(dish.extra);
                    if (comboSku == null) {
                        return;
                    }
                    final PosGoodsSpuV1TO spu = DishCart.getInstance().findSpuById(comboSku.skuId);
                    if (spu == null) {
                        return;
                    }

                    if (isGroupFull(dish)) {
                        Toast.makeText(context, "已选够，请点击已选菜品取消", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // When canCheckBox is not positive, a dish already holding one cannot be
                    // increased; this mirrors the disabled plus icon set in bindDish.
                    if (group.canCheckBox <= 0 && dish.dish.count >= 1) {
                        return;
                    }
                    // The stock check is made with modify true for the same count that
                    // bindSellingOff uses to grey the icon.
                    double newCount = NumberUtils.multiply(dish.dish.count + 1, OrderDishUtils.getDishQuantity(comboDish),
                            3);
                    if (!checkSellingOff(dish, newCount, true)) {
                        return;
                    }
                    // A throwaway bean carrying only the spu lets hasUnselectedOptions judge the
                    // spu alone, without this row's current choices.
                    OrderDishBean spuValidation = new OrderDishBean();
                    spuValidation.extra = spu;
                    // When this check is true, the count grows by one in place with a fresh
                    // server-time createdTime; otherwise the detail dialog opens with add false.
                    if (OrderDishUtils.hasUnselectedOptions(spuValidation, false)) {
                        dish.dish.count += 1;
                        dish.dish.createdTime = ServerTimeUtils.currentTimeMillis();
                        notifyDataChanged();
                        return;
                    }
                    showComboDetail(dish, false);
                }
            };
        }

        /**
         * 创建点击事件监听器
         *
         * @return View.OnClickListener 点击事件
         */
        private View.OnClickListener createItemClickListener() {
            return new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(final View v) {
                    // Adds a 600 ms click block on top of the throttling, so a fast second tap
                    // cannot open a second dialog.
                    ViewUtils2.disableClickTemporarily(v, 600);

                    final OrderDishBean dish = OrderDishBean.class.cast(v.getTag());
                    // Only an unselected dish in a full group is refused; dishes that already have
                    // a count can still be opened for editing.
                    if (dish.dish != null && dish.dish.count <= 0 && isGroupFull(dish)) {
                        Toast.makeText(context, "已选够，请点击已选菜品取消", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showComboDetail(dish, true);
                }
            };
        }

        // Show combo detail
        private void showComboDetail(final OrderDishBean spuDish, final boolean add) {
            // Builds a fresh bean with the spu as extra for the dialog. With add true (item tap)
            // it copies the row's goods and children into a new list, and the result goes to
            // createFixedListener. With add false (plus button) it builds new goods and copies
            // only the combo pricing, sku and spec fields, and the result goes to
            // createFloatingListener.
            if (!PosComboSkuV1TO.class.isInstance(spuDish.extra)) {
                return;
            }
            final PosComboSkuV1TO comboSku = PosComboSkuV1TO.class.cast(spuDish.extra);
            if (comboSku == null) {
                return;
            }

            final OrderDishBean group = spuDish.parent;
            if (group == null) {
                return;
            }

            // Only the plus path is checked here; the item-tap path already did its own full-group
            // check.
            if (!add && isGroupFull(spuDish)) {
                Toast.makeText(context, "已选够，请点击已选菜品取消", Toast.LENGTH_SHORT).show();
                return;
            }

            final OrderDishBean dish = new OrderDishBean();
            dish.extra = DishCart.getInstance().findSpuById(comboSku.skuId);

            if (add) {
                dish.dish = OrderDishUtils.copyGoods(spuDish.dish);
                if (!CollectionUtils2.isEmpty(spuDish.children)) {
                    dish.children = new ArrayList<>();
                    dish.children.addAll(spuDish.children);
                }
            } else {
                dish.dish = null;
                dish.dish = OrderDishUtils.buildDishGoods(dish);
                dish.dish.isCombo = spuDish.dish.isCombo;
                dish.dish.isComboContainMethodPrice = spuDish.dish.isComboContainMethodPrice;
                dish.dish.isComboContainSidePrice = spuDish.dish.isComboContainSidePrice;
                dish.dish.comboAddPrice = spuDish.dish.comboAddPrice;
                dish.dish.skuId = spuDish.dish.skuId;
                dish.dish.specs = spuDish.dish.specs;
            }

            // 传入套餐信息
            spuDish.dish.spuCount = comboDish.dish.count;
            // Looked up by the new bean's skuId, which both branches take from the row's goods.
            OrderDishBean origin = findSnapshotBySku(dish);
            BaseDishComboDetailFragment.ComboDetailBuilder builder = new BaseDishComboDetailFragment.ComboDetailBuilder()
                    .setDish(dish)
                    .setComboDish(comboDish)
                    .setComboSkuDish(spuDish)
                    .setMaxCount(computeMaxCount(dish, group))
                    .setEditMode(secondaryMode)
                    .setIncludeMode(add)
                    .setOriginDish(origin);
            // Only a positive count from the provider sets a minimum; otherwise the builder keeps
            // its own default.
            if (comboCountProvider != null && comboCountProvider.getCount() > 0) {
                builder.setMinCount(comboCountProvider.getCount());
            }
            DishMenuDialogManager.getInstance().showDishComboDetail(builder,
                    add ? createFixedListener(spuDish) : createFloatingListener(spuDish));
        }

        /**
         * Besides returning the limit, this clamps dish.dish.count into range in place. Fixed
         * groups return Integer.MAX_VALUE. When canCheckBox is not positive, both count and limit
         * are 1. Otherwise the limit is the group amount minus the group's selected total plus
         * this dish's own count. For example, amount 3 with 2 selected, 1 of them this dish, gives
         * 3 - 2 + 1 = 2, and the count is clamped to between 1 and 2.
         */
        private int computeMaxCount(OrderDishBean dish, OrderDishBean group) {
            // 计算最大可购买的数量
            int maxCount = Integer.MAX_VALUE;
            if (PosComboGroupV1TO.class.isInstance(group.extra)) {
                final PosComboGroupV1TO comboGroup = PosComboGroupV1TO.class.cast(group.extra);
                if (comboGroup != null && comboGroup.type != GoodsGroupTypeEnum.FIX.getType()) {
                    if (comboGroup.canCheckBox <= 0) {
                        dish.dish.count = 1;
                        maxCount = 1;
                    } else {
                        maxCount = PosComboGroupV1TO.class.cast(group.extra).getAmount() - countByParentExtra(group)
                                + dish.dish.count;
                        // An over-filled group would give a limit of zero or below, so the limit
                        // falls back to 1 and the dialog can still open.
                        if (maxCount <= 0) {
                            dish.dish.count = 1;
                            maxCount = 1;
                        }
                        if (dish.dish.count <= 0) {
                            dish.dish.count = 1;
                        }
                        if (dish.dish.count > maxCount) {
                            dish.dish.count = maxCount;
                        }
                    }
                }
            }
            return maxCount;
        }

        // Count same dish
        private int countSelectedSku(final OrderDishBean group, final long skuId) {
            int ret = 0;
            if (CollectionUtils2.isEmpty(dishes)) {
                return ret;
            }

            for (final OrderDishBean dish : dishes) {
                if (dish.parent == group) {
                    if (PosComboSkuV1TO.class.isInstance(dish.extra)) {
                        if (PosComboSkuV1TO.class.cast(dish.extra).skuId == skuId) {
                            if (dish.dish != null) {
                                ret += dish.dish.count;
                            }
                        }
                    }
                }
            }
            return ret;
        }

        // Check group is full
        private boolean isGroupFull(final OrderDishBean groupDish) {
            OrderDishBean group = groupDish.parent;
            if (group == null) {
                return false;
            }

            return countByParentExtra(group) >= ((PosComboGroupV1TO) group.extra).getAmount();
        }

        // Create fixed listener
        private BaseDishComboDetailFragment.ComboDishListener createFixedListener(final OrderDishBean origin) {
            // Writes the dialog's result back into the tapped row only when the result still
            // carries the same extra object. When no row matches, it refreshes just the group
            // header found by findParentPosition.
            return new BaseDishComboDetailFragment.ComboDishListener() {
                @Override
                public void onDishSelected(final OrderDishBean dish) {
                    if (CollectionUtils2.isEmpty(dishes)) {
                        return;
                    }

                    if (!PosComboSkuV1TO.class.isInstance(origin.extra)) {
                        return;
                    }

                    // 普通套餐品 直接更新品内
                    int i = 0;
                    for (; i < dishes.size(); ++i) {
                        OrderDishBean point = dishes.get(i);
                        if (point == origin && point.extra == dish.extra) {
                            point.dish = dish.dish;
                            point.children = dish.children;
                            notifyDataChanged();
                            break;
                        }
                    }
                    if (i >= dishes.size()) {
                        int index = findParentPosition(dish);
                        if (-1 != index) {
                            notifyItemChangedAt(index);
                        }
                    }
                }
            };
        }

        // Create floating listener
        private BaseDishComboDetailFragment.ComboDishListener createFloatingListener(final OrderDishBean origin) {
            // Routes the dialog's result either into an existing row of the same sku or into a new
            // row, as decided by updateMatching.
            return new BaseDishComboDetailFragment.ComboDishListener() {
                @Override
                public void onDishSelected(final OrderDishBean dish) {
                    if (CollectionUtils2.isEmpty(dishes)) {
                        return;
                    }
                    updateMatching(dish);
                }

                // Update matching
                private void updateMatching(final OrderDishBean dish) {
                    // Scans rows that share the result's extra object. A row in a fixed group, or
                    // one with no count, is simply overwritten. A row whose description (ignoring
                    // sub-items) equals the result's is merged with it. Any other row is passed
                    // over, and the scan continues.
                    int index = 0;
                    for (; index < dishes.size(); ++index) {
                        final OrderDishBean point = dishes.get(index);
                        if (point.extra == dish.extra) {
                            if (point.parent == null) {
                                continue;
                            }

                            // Class.cast returns null when the parent has no extra, which the
                            // check below skips.
                            final PosComboGroupV1TO group = PosComboGroupV1TO.class.cast(point.parent.extra);
                            if (group == null) {
                                continue;
                            }

                            if (group.type == GoodsGroupTypeEnum.FIX.getType()) {
                                point.dish = dish.dish;
                                point.children = dish.children;
                                notifyDataChanged();
                                break;
                            }

                            if (point.dish == null || point.dish.count <= 0) {
                                point.dish = dish.dish;
                                point.children = dish.children;
                                notifyDataChanged();
                                break;
                            }

                            final String saidOld = DishTextBuilder.of(point)
                                    .setOmitSubItems(true)
                                    .getText();
                            final String saidNew = DishTextBuilder.of(dish)
                                    .setOmitSubItems(true)
                                    .getText();
                            if (TextUtils.equals(saidOld, saidNew)) {
                                OrderDishUtils.mergeDish(dish, point, true);
                                notifyDataChanged();
                                break;
                            }
                        }
                    }

                    // The index reaches the list size only when the loop ended without a break,
                    // meaning nothing was overwritten or merged.
                    if (index == dishes.size()) {
                        addNewDish(dish);
                    }
                }

                // Add new dish
                private void addNewDish(final OrderDishBean newDish) {
                    // Finds the end of the run of rows sharing the new dish's parent and inserts
                    // there, so the dish lands last in its group. For example, rows [p, q, r, s]
                    // where q and r share the parent stop at index 3, and the dish is inserted
                    // before s. No match, or a run reaching the end, appends the dish.
                    int index = 0;
                    boolean find = false;
                    while (index < dishes.size()) {
                        final OrderDishBean point = dishes.get(index);
                        if (point.parent == newDish.parent) {
                            find = true;
                        } else if (find) {
                            break;
                        }
                        ++index;
                    }

                    if (index <= 0 || index >= dishes.size()) {
                        dishes.add(newDish);
                    } else {
                        dishes.add(index, newDish);
                    }

                    if (hasPackedDish) {
                        DishBoxUtils.packDish(newDish);
                    }

                    notifyDataChanged();
                }
            };
        }

        // Update count
        private void updateCount(final OrderDishBean dish, boolean refresh) {
            // Shows the counter and shows the minus button only for a positive count. The count is
            // then clamped in place so that this row plus earlier rows of the same group stay
            // within the group amount.
            final OrderGoods dishGoods = dish.dish;
            comboStatus.setVisibility(View.GONE);
            comboLayout.setVisibility(View.VISIBLE);
            comboReduce.setVisibility(dishGoods.getCount() > 0 ? View.VISIBLE : View.GONE);

            final int countBefore = countBeforeInSameGroup(dish);
            int maxCount = PosComboGroupV1TO.class.isInstance(dish.parent.extra) ?
                    PosComboGroupV1TO.class.cast(dish.parent.extra).getAmount() : 0;
            LoganLogger.info(TAG, "该分组已经选择的数量是：" + countBefore);
            // For example, with amount 3 and 2 already selected before this row, a count of 2
            // becomes 1; with 3 or more before it, the count becomes 0.
            if (dishGoods.getCount() + countBefore > maxCount) {
                dishGoods.setCount(countBefore < maxCount ? maxCount - countBefore : 0);
            }

            if (dishGoods.getCount() > 0) {
                comboCount.setVisibility(View.VISIBLE);
                comboCount.setText(dishGoods.getCount() + EMPTY_TEXT);
                comboBorder.setSelected(true);
            } else {
                comboCount.setVisibility(View.GONE);
                comboBorder.setSelected(false);
            }

            // The cleanup below runs only when the count reached zero during a refresh from the
            // minus button.
            if (dishGoods.count > 0) {
                return;
            }
            if (!refresh) {
                return;
            }
            // 最后一个品项， 没有保留复制的品项
            int count = 0;
            for (OrderDishBean child : dishes) {
                if (PosComboSkuV1TO.class.isInstance(child.extra)
                        && child.extra == dish.extra) {
                    count++;
                }
            }

            // A zero-count row is removed only while another row of the same sku exists, so every
            // sku keeps at least one row to tap.
            if (count > 1) {
                dishes.remove(dish);
            }
            DishComboAdapter.this.notifyDataChanged();
        }
    }

    @Nullable
    private OrderDishBean findSnapshotBySku(OrderDishBean dish) {
        // Returns the first snapshot entry with the same skuId, or null when the snapshot is
        // empty, the dish or its goods are null, or nothing matches.
        if (com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(snapshot) || dish == null || dish.dish == null) {
            return null;
        }
        for (OrderDishBean item : snapshot) {
            if (item.dish == null) {
                continue;
            }
            if (item.dish.skuId == dish.dish.skuId) {
                return item;
            }
        }
        return null;
    }

    private int findParentPosition(OrderDishBean child) {
        if (CollectionUtils2.isEmpty(dishes)) {
            return -1;
        }

        // Searches from the end for the row whose extra is the child's group extra, which is the
        // group header; returns -1 when it is absent.
        for (int i = dishes.size() - 1; i >= 0; i--) {
            if (child.parent.extra == dishes.get(i).extra) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Group viewholder
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindGroup(final OrderDishBean dish) {
            if (!PosComboGroupV1TO.class.isInstance(dish.extra)) {
                return;
            }
            PosComboGroupV1TO combo = PosComboGroupV1TO.class.cast(dish.extra);
            if (combo == null) {
                return;
            }

            // Fixed groups show the group name at 14sp, followed by the selected count in dark
            // red.
            if (combo.type == GoodsGroupTypeEnum.FIX.getType()) {
                final SpannableBuilder builder = new SpannableBuilder()
                        .appendSpan(dish.dishGroup,
                                new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_14)))
                        .append(EMPTY_TAG)
                        .appendSpan(String.valueOf(countByParentExtra(dish)),
                                new ForegroundColorSpan(getDarkRedColor()))
                        .append(EMPTY_TAG);
                TextView.class.cast(itemView).setText(builder);
            } else {
                // 已选择的菜品
                int selected = countByParentExtra(dish);
                final SpannableBuilder builder = new SpannableBuilder()
                        .appendSpan(dish.dishGroup,
                                new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_14)))
                        .append(EMPTY_TAG)
                        .append(String.valueOf(CollectionUtils2.size(combo.comboSkuList)))
                        .append(EMPTY_TAG)
                        .append(String.valueOf(combo.getAmount())).append(" ")
                        .append(combo.canCheckBox == 1 ? EMPTY_TAG : EMPTY_TEXT)
                        .append(EMPTY_TAG).append(EMPTY_TEXT)
                        .appendSpan(String.valueOf(Math.min(selected, combo.getAmount())),
                                new ForegroundColorSpan(getDarkRedColor()))
                        .append(EMPTY_TAG);

                TextView.class.cast(itemView).setText(builder);
            }
        }
    }

    //get counts of same sku
    private int countSameSku(OrderDishBean spu) {
        if (CollectionUtils2.isEmpty(dishes) || spu == null || spu.dish == null) {
            return 0;
        }
        int count = 0;
        for (OrderDishBean dish : dishes) {
            if (dish.dish == null) {
                continue;
            }
            if (dish.dish.skuId == spu.dish.skuId) {
                count += dish.dish.count;
            }
        }
        return count;
    }

    // get counts of same extra
    private int countSameExtra(OrderDishBean sku) {
        if (CollectionUtils2.isEmpty(dishes)) {
            return 0;
        }
        int count = 0;
        for (OrderDishBean dish : dishes) {
            if (dish.extra == sku.extra
                    && dish.dish != null
                    && dish.dish.count > 0) {
                count += dish.dish.count;
            }
        }
        return count;
    }

    // get counts of sku before group item
    private int countBeforeInSameGroup(OrderDishBean sku) {
        if (CollectionUtils2.isEmpty(dishes) || sku == null) {
            return 0;
        }
        int count = 0;
        for (OrderDishBean dish : dishes) {
            if (dish == sku) {
                break;
            }
            if (dish.parent.extra == sku.parent.extra
                    && dish.dish != null
                    && dish.dish.count > 0) {
                count += dish.dish.count;
            }
        }
        return count;
    }

    // get counts of dishes of the same group
    private int countByParentExtra(OrderDishBean group) {
        if (CollectionUtils2.isEmpty(dishes) || group == null) {
            return 0;
        }
        int count = 0;
        for (OrderDishBean dish : dishes) {
            if (dish.parent != null
                    && dish.parent.extra == group.extra
                    && dish.dish != null
                    && dish.dish.count > 0) {
                count += dish.dish.count;
            }
        }
        return count;
    }

    /**
     * The listener is told first and a full refresh follows; every count change, insert and
     * removal in the adapter ends here.
     */
    private void notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
        super.notifyDataSetChanged();
    }

    /**
     * Same order as notifyDataChanged, but only one position is rebound.
     */
    private void notifyItemChangedAt(int index) {
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
        super.notifyItemChanged(index);
    }

    public void setDataChangedListener(DataChangedListener listener) {
        this.dataChangedListener = listener;
    }

    /**
     * Called before each refresh that the adapter starts itself, so the owner can react to changed
     * counts.
     */
    public interface DataChangedListener {

        void onDataChanged();
    }

    /**
     * Supplies a minimum count for the detail dialog; only positive values are used.
     */
    public interface ComboCountProvider {

        int getCount();
    }
}
