/*
 * Base RecyclerView adapter that shows a list of OrderDishBean rows, each either a group header or
 * a dish row. onCreateViewHolder and onBindViewHolder only forward to createDishViewHolder and
 * bindDishViewHolder. For dish rows, binding runs in a fixed order: name and prices, then the
 * count controls, tags, sale and stock status, divider and click listener. Counts come from the
 * shared DishCart in menuData. Subclasses supply the stepper callback and the item click listener.
 * setDishes, clearDishes and the constructor do not notify the RecyclerView, so callers must
 * trigger a refresh themselves.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignFlowAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishPriceUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.DishItemViewHolder;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.EmptyUtils;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.KeyboardUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 菜品适配器基类
 */
public abstract class BaseDishAdapter extends RecyclerView.Adapter {
    /**
     * View type for rows whose bean reports isGroup(); these get the header layout and only a
     * title.
     */
    private static final int TYPE_GROUP = 1;
    /**
     * View type for every other row; these get the full dish layout.
     */
    private static final int TYPE_ITEM = 2;
    private final static String TAG = "BaseDishAdapter";
    /**
     * Shared cart that supplies the temporary count shown on the selection badge and the stepper.
     * Subclasses can read it.
     */
    protected DishCart menuData;
    private Activity activity = null;
    /**
     * Adapter-owned list. It stays null until the first setDishes call, and getDish and
     * findPosition treat null like an empty list.
     */
    private List<OrderDishBean> dishList;

    /**
     * Keeps the activity for inflating layouts and reading resources and strings during binding.
     */
    public BaseDishAdapter(Activity activity, DishCart menuData) {
        this.activity = activity;
        this.menuData = menuData;
    }

    /**
     * 设置数据源
     *
     * @param dishList 源数据
     */
    public void setDishes(List<OrderDishBean> dishList) {
        // The list is created once and then reused. Each call clears it and copies the elements
        // in, so later changes to the caller's list do not change the rows.
        if (this.dishList == null) {
            this.dishList = new ArrayList<>();
        }
        this.dishList.clear();
        if (!CollectionUtils.isEmpty(dishList)) {
            this.dishList.addAll(dishList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        OrderDishBean dish = getDish(position);
        if (dish.isGroup()) {
            return TYPE_GROUP;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    public DishItemViewHolder createDishViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        // Both view types share DishItemViewHolder, so the fields a row uses must exist in the
        // layout it was inflated from.
        if (TYPE_GROUP == viewType) {
            View view = layoutInflater.inflate(R.layout.nw_fragment_ordermenus_item_menuheader, parent, false);
            return new DishItemViewHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.nw_fragment_ordermenus_item_menuitem, parent, false);
            return new DishItemViewHolder(view);
        }

    }

    public void bindDishViewHolder(@NonNull DishItemViewHolder holder, int position) {
        final OrderDishBean bean = getDish(position);
        if (bean == null) {
            return;
        }
        // Header rows set only the title and return early, so none of the dish-row binding below
        // touches them.
        if (getItemViewType(position) == TYPE_GROUP) {
            holder.titleView.setText(getActivity().getString(R.string.nw_dish_pin_view, bean.dishGroup));
            return;
        }

        // The order matters. bindCountControls sets the stepper, select button and status
        // visibility first, and bindStatus may then hide them or replace the status text when the
        // dish is outside sale time or out of stock. Swapping the two would let the controls
        // reappear on unavailable dishes.
        bindDishInfo(holder, bean);
        bindCountControls(holder, bean);
        bindTags(holder, bean);
        bindStatus(holder, bean);
        updateDividerVisibility(holder, position);
        bindClickListener(holder, bean);
    }

    private void updateDividerVisibility(DishItemViewHolder holder, int position) {
        // The spacer shows only under the last row. For example, with 5 rows only position 4 shows
        // it.
        holder.itemSpace.setVisibility(position != getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定菜品信息，包含菜名及价格
     *
     * @param holder 视图holder
     * @param bean   菜品对象
     */
    private void bindDishInfo(DishItemViewHolder holder, OrderDishBean bean) {
        //菜名展示
        bindNameText(holder.titleView, bean);
        //菜价展示
        CharSequence price = DishPriceUtils.buildPriceText(bean);
        holder.priceView.setText(price);
        //会员价格展示
        if (!EmptyUtils.isEmpty(DishPriceUtils.getMemberPrice(bean)) && bean.dish.priceModified == 2) {
            holder.memberPriceLayout.setVisibility(View.VISIBLE);
            if (OrderDishUtils.hasMultipleSkus(bean)) {
                holder.memberPriceView.setText("");
            } else {
                holder.memberPriceView.setText(NumberUtils.formatNumber(DishPriceUtils.getMemberPriceValue(bean)));
            }
        } else {
            holder.memberPriceLayout.setVisibility(View.GONE);
        }
        // An empty minimum-sale label hides the message view. This matters because holders are
        // recycled and may still show an earlier row's label.
        CharSequence subText = OrderDishUtils.buildMinSaleLabel(bean);
        if (TextUtils.isEmpty(subText)) {
            holder.attachMessageView.setVisibility(View.GONE);
        } else {
            holder.attachMessageView.setVisibility(View.VISIBLE);
            holder.attachMessageView.setText(subText);
        }
        // Logs the displayed name together with the stock result for each bound row.
        LoganLogger.info(TAG, String.format("%s:%s", holder.titleView.getText(), SellingOffManager.getInstance().getRetainResult(bean)));
    }

    /**
     * 绑定点菜或选做法按钮
     *
     * @param holder 视图holder
     * @param bean   菜品对象
     */
    private void bindCountControls(DishItemViewHolder holder, OrderDishBean bean) {
        //非可点状态
        if (!OrderDishUtils.isOnShelf(bean)) {
            // Off-shelf dishes show the "停售" (stopped) status in place of both the stepper and the
            // select button.
            holder.numberPeekLayout.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText("停售");
            holder.tipView.setVisibility(View.GONE);
        } else if (OrderDishUtils.isLimitedTimeOffer(bean) || OrderDishUtils.isWeighed(bean)
                || OrderDishUtils.isMultiSpecDish(bean) || OrderDishUtils.isPriceModifiable(bean)) {
            // These dish kinds get a select button instead of a stepper. The bean is stored as the
            // button's tag so the subclass click listener can identify the dish.
            holder.numberPeekLayout.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.VISIBLE);
            holder.selectView.setTag(bean);
            holder.selectView.setOnClickListener(getItemClickListener());
            holder.statusView.setVisibility(View.GONE);
            holder.selectView.setText(OrderDishUtils.isWeighed(bean) ? R.string.nw_order_weight_choose : R.string.nw_ordermenus_choose);
            // The badge shows the cart's temporary count and is shrunk for three or more digits.
            // For example, 120 uses size 8 and 99 uses size 10.
            int qty = menuData.countTempDishes(bean);
            if (qty > 0) {
                holder.tipView.setVisibility(View.VISIBLE);
                String qtyStr = String.valueOf(qty);
                if (qtyStr.length() > 2) {
                    holder.tipView.setTextSize(8);
                } else {
                    holder.tipView.setTextSize(10);
                }
                holder.tipView.setTip(qtyStr, false);
            } else {
                holder.tipView.setVisibility(View.GONE);
            }
        } else {
            // For plain dishes the stepper is used directly.
            holder.selectView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
            holder.numberPeekLayout.setVisibility(View.VISIBLE);
            holder.tipView.setVisibility(View.GONE);
            holder.numberPeekLayout.setHightPlusWhenZero(true);
            // The bean is tagged on the layout and on its reduce, number and plus views, so the
            // count callback can recover the dish from whichever view fired.
            holder.numberPeekLayout.setTag(bean);
            holder.numberPeekLayout.setTitle(activity
                    .getResources().getString(R.string.nw_menu_edit_count));

            holder.numberPeekLayout.getReduceView().setTag(bean);
            holder.numberPeekLayout.getNumberView().setTag(bean);
            holder.numberPeekLayout.getPlusView().setTag(bean);
            holder.numberPeekLayout.setIsZeroDismiss(true);
            holder.numberPeekLayout.setMaxToastTip(activity.getResources()
                    .getString(R.string.nw_menu_max_tip));
            holder.numberPeekLayout.setIsInterceptPlus(true);
            // The count range is 0 to 99999. The step comes from the dish's increment, and the
            // shown count comes from the cart.
            holder.numberPeekLayout.setMaxCount(99999);
            holder.numberPeekLayout.setMinCount(0);
            holder.numberPeekLayout.setCallback(getCountCallback());
            holder.numberPeekLayout.setStep(OrderDishUtils.getIncrementCount(bean));
            holder.numberPeekLayout.setInitCount(OrderDishUtils.getDishCount(bean));
            holder.numberPeekLayout.setCount(menuData.countTempDishes(bean));
        }
    }

    /**
     * 绑定标签
     *
     * @param holder 视图holder
     * @param bean   菜品对象
     */
    private void bindTags(DishItemViewHolder holder, OrderDishBean bean) {
        // getTags always returns a list, possibly empty. An empty list hides the flow layout.
        List<String> tags = getTags(bean);
        if (EmptyUtils.isEmpty(tags)) {
            holder.flowLayout.setVisibility(View.GONE);
        } else {
            holder.flowLayout.setVisibility(View.VISIBLE);
            holder.flowLayout.setAdapter(new CampaignFlowAdapter(activity, tags));
        }
    }

    /**
     * 绑定菜品状态
     *
     * @param holder 视图holder
     * @param bean   菜品对象
     */
    private void bindStatus(DishItemViewHolder holder, OrderDishBean bean) {
        // The stock check runs only for dishes inside their sale time, so the "not started"
        // message takes priority over sold-out text.
        boolean hasSaleState = OrderDishUtils.isInSaleTime(bean);
        applySaleState(holder, bean, hasSaleState);
        if (hasSaleState) {
            applySoldOutState(holder, bean);
        }
    }

    /**
     * 绑定条目点击事件
     *
     * @param holder 视图holder
     * @param bean   菜品对象
     */
    private void bindClickListener(DishItemViewHolder holder, OrderDishBean bean) {
        // The tag is refreshed on every bind because recycled holders keep the tag of the row they
        // showed before.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                OrderDishBean dishBean = (OrderDishBean) v.getTag();
                // The shelf check uses the bean captured at bind time. A missing tag still
                // forwards the click to the subclass listener, with the item view as the clicked
                // view.
                if (dishBean == null || OrderDishUtils.isOnShelf(bean)) {
                    if (getItemClickListener() != null) {
                        getItemClickListener().onClick(holder.itemView);
                    }
                    KeyboardUtils.hideKeyboard(v);
                } else {
                    // Toast text means the dish has stopped selling.
                    ToastUtils.show("该菜品已停售");
                }
            }
        });
    }

    private List<String> getTags(OrderDishBean bean) {
        // An empty or null result is replaced with a new list so that "时价" (market price) can be
        // appended for price-modifiable dishes.
        List<String> tags = DishDiscountUtils.buildDishTags(bean, true);
        if (EmptyUtils.isEmpty(tags)) {
            tags = new ArrayList<>();
        }
        if (OrderDishUtils.isPriceModifiable(bean)) {
            tags.add("时价");
        }
        return tags;
    }

    /**
     * 绑定菜名文本
     *
     * @param nameView 文本控件
     * @param bean     菜品对象
     */
    private void bindNameText(TextView nameView, OrderDishBean bean) {
        // Extra tags are appended to the name as "[tag]" and styled by DishTagFormatter. Names
        // without tags are set as plain text.
        List<String> abbrevs = new DishTagFormatter().setOrderDish(bean).getExtraTags();
        String dishName = OrderDishUtils.removeSpaces(OrderDishUtils.getDishName(bean));
        if (EmptyUtils.isEmpty(abbrevs)) {
            nameView.setText(dishName);
        } else {
            StringBuilder tagBuilder = new StringBuilder();
            for (String abbrev : abbrevs) {
                tagBuilder.append("[");
                tagBuilder.append(abbrev);
                tagBuilder.append("]");
            }
            String tagStr = tagBuilder.toString();

            int dishNameSize = dishName.length();
            // The available width is the screen width minus the dp_124 dimension, measured at the
            // sp_16 text size.
            int maxWidth = AppUtils.getResources().getDisplayMetrics().widthPixels - AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_124);
            // 逐字截短菜名，直到菜名加标签能放进可用宽度
            while (OrderDishUtils.measureTextWidth(dishName + tagStr, getActivity().getResources().getDimensionPixelSize(R.dimen.sp_16)) >= maxWidth) {
                dishName = dishName.substring(0, dishName.length() - 1);
            }
            // When the name was cut and more than one character is left, one more character is
            // dropped and "..." is added. For example, "ABCDEFG" trimmed to "ABCDE" becomes
            // "ABCD...".
            if (dishNameSize != dishName.length() && dishName.length() > 1) {
                dishName = dishName.substring(0, dishName.length() - 1) + "...";
            }

            String finalStr = dishName + tagStr;


            // The span range is computed from the final, possibly shortened, name length, so the
            // styled boundary follows the truncated name and not the original one.
            nameView.setText(new DishTagFormatter()
                    .setText(finalStr)
                    .setTextColor("#FF999999")
                    .setRatio(0.85f)
                    .setRange(0, dishName.length() - 1)
                    .setSeparator(' ')
                    .buildSpannable());
        }
    }

    /**
     * 配置菜品销售状态
     *
     * @param holder  holder
     * @param dish    菜品对象
     * @param hasSale hasSale
     */
    private void applySaleState(DishItemViewHolder holder, OrderDishBean dish, boolean hasSale) {
        // Null holders or beans leave the row unchanged.
        if (holder == null || dish == null) {
            return;
        }

        // Outside sale time the row is disabled, the controls and minimum-sale label are hidden,
        // and a "not started" status is shown.
        if (!hasSale) {
            holder.titleView.setEnabled(false);
            holder.priceView.setEnabled(false);
            holder.itemView.setEnabled(false);
            holder.attachMessageView.setVisibility(View.GONE);
            holder.numberPeekLayout.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(AppUtils.getString(R.string.nw_dish_not_start_sale));
            holder.tipView.setVisibility(View.GONE);
        } else {
            // Rows are re-enabled explicitly because a recycled holder may have been disabled for
            // an earlier dish.
            holder.titleView.setEnabled(true);
            holder.priceView.setEnabled(true);
            holder.itemView.setEnabled(true);
        }
    }

    /**
     * 配置菜品售罄状态
     *
     * @param holder holder
     * @param dish   菜品对象
     */
    private void applySoldOutState(DishItemViewHolder holder, OrderDishBean dish) {
        if (holder == null || dish == null) {
            return;
        }
        // Mandatory dishes skip the stock check and keep the state set by applySaleState.
        if (dish.dish != null && dish.dish.mandatoryDish) {
            return;
        }
        SellingOffManager.RetainResult result = SellingOffManager.getInstance().getRetainResult(dish);

        // ENOUGH and NOT_SET both count as sellable. NOT_ENOUGH shows "库存不足" (insufficient stock),
        // and any other type shows "售罄" (sold out).
        if (result.type == SellingOffManager.RetainResult.Type.ENOUGH
                || result.type == SellingOffManager.RetainResult.Type.NOT_SET) {
            holder.titleView.setEnabled(true);
            holder.priceView.setEnabled(true);
            holder.itemView.setEnabled(true);
        } else {
            holder.titleView.setEnabled(false);
            holder.priceView.setEnabled(false);
            holder.itemView.setEnabled(false);
            holder.numberPeekLayout.setVisibility(View.GONE);
            holder.selectView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
            if (result.type == SellingOffManager.RetainResult.Type.NOT_ENOUGH) {
                holder.statusView.setText("库存不足");
            } else {
                holder.statusView.setText("售罄");
            }
            holder.tipView.setVisibility(View.GONE);
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    public int findPosition(OrderDishBean bean) {
        // Returns -1 for a null or empty list. Otherwise it uses indexOf, so matching follows
        // OrderDishBean.equals.
        return CollectionUtils.isEmpty(dishList) ? -1 : dishList.indexOf(bean);
    }

    /**
     * Returns null for an empty list or any position outside 0 to size-1, so callers must handle
     * null.
     */
    public OrderDishBean getDish(int position) {
        if (CollectionUtils.isEmpty(dishList)) {
            return null;
        }
        if (position < 0 || CollectionUtils.size(dishList) <= position) {
            return null;
        }
        return dishList.get(position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(dishList);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as holders come from createDishViewHolder, which always returns
        // DishItemViewHolder.
        bindDishViewHolder((DishItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createDishViewHolder(parent, viewType);
    }

    /**
     * Empties the list but does not notify. The RecyclerView keeps stale rows until a notify call.
     */
    public void clearDishes() {
        if (dishList != null) {
            dishList.clear();
        }
    }

    /**
     * Matches rows by reference equality of extra and refreshes every matching row, not only the
     * first one.
     */
    public void notifyDishChanged(OrderDishBean dish) {
        if (CollectionUtils.isEmpty(dishList) || dish == null) {
            return;
        }
        for (int i = 0; i < dishList.size(); i++) {
            if (dishList.get(i).extra == dish.extra) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 计数结果回调
     *
     * @return 计数回调
     */
    public abstract NumberPeekLayoutV2.NumberPeekCallback getCountCallback();

    /**
     * 条目点击回调
     *
     * @return 条目点击回调
     */
    public abstract View.OnClickListener getItemClickListener();
}
