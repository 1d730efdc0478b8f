/*
 * Builds a mixed RecyclerView list of side dishes from a SideListVo. The list is a flat Object
 * list with a title marker first, then, for each group, the group's config followed by its side
 * items. The view type of each row is taken from its position and from the class of its entry.
 * Item rows show name, price, stock warnings and a plus and minus counter, and a press is
 * forwarded to SideActionListener. The adapter changes no counts itself.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideGroupWrapper;
import com.sankuai.ng.business.shoppingcart.dialogs.side.SideItem;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.business.shoppingcart.mobile.CartUtils;
import com.sankuai.ng.business.shoppingcart.mobile.helper.StockWarningHelper;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.SideListVo;
import com.sankuai.ng.business.shoppingcart.sdk.stock.StockState;
import com.sankuai.ng.business.shoppingcart.vo.AttrLabelVo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.PropertyLabel;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;

import java.util.ArrayList;
import java.util.List;

public class SideDishAdapter extends RecyclerView.Adapter {

    private static final String TAG = SideDishAdapter.class.getSimpleName();

    /**
     * These values are both the results of getItemViewType and the branches of onCreateViewHolder,
     * so a new type must be added in both places.
     */
    static final int TYPE_TITLE = 1; // 标题
    static final int TYPE_GROUP = 2; // 二级分组
    static final int TYPE_ITEM = 3; // 加料

    private Context context;
    private SideActionListener listener;
    private SideListVo sideList;
    private long spuId;

    /**
     * Stays null until the first accepted setSideList, and getItemCount reports 0 until then.
     */
    private List<Object> items;

    public SideDishAdapter(final Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_TITLE) {
            holder = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.shopping_mobile_nw_side_title_layout, viewGroup, false));
        } else if (viewType == TYPE_GROUP) {
            holder = new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.shopping_mobile_nw_side_group_title_layout, viewGroup, false));
        } else if (viewType == TYPE_ITEM) {
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.shopping_mobile_nw_item_side_dish_item, viewGroup, false));
        } else {
            // Reached only if getItemViewType returns a value outside the three constants.
            throw new IllegalArgumentException("类型错误");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The dispatch is by holder class, so each holder casts its entry to the type that
        // getItemViewType matched for that position.
        if (viewHolder instanceof TitleViewHolder) {
            ((TitleViewHolder) viewHolder).bind();
        } else if (viewHolder instanceof GroupViewHolder) {
            ((GroupViewHolder) viewHolder).bind((SideGroupGoods) items.get(position));
        } else if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).bind((SideItem) items.get(position));
        } else {
            Logger2.e(TAG, "未知异常");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        int type;
        final Object obj = items.get(position);
        // Position 0 is always the title, whatever object it holds. Other positions must hold a
        // SideGroupGoods or a SideItem, and anything else, including null, throws.
        if (position == 0) {
            type = TYPE_TITLE;
        } else if (obj instanceof SideGroupGoods) {
            type = TYPE_GROUP;
        } else if (obj instanceof SideItem) {
            type = TYPE_ITEM;
        } else {
            throw new IllegalArgumentException("类型错误");
        }
        return type;
    }

    public void setSideList(final SideListVo sideList) {
        if (sideList == null) {
            // A null list or a list with no SPU is ignored entirely. The previous rows, sideList
            // and spuId stay in place and no refresh happens.
            return;
        }
        final GoodsConfig spu = sideList.getGoodsSpu();
        if (spu == null) {
            return;
        }
        this.sideList = sideList;
        this.spuId = spu.getId();
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        // 增加加料的title标识
        items.add("加料");
        // For example, two groups with 2 and 3 items give 1 + (1+2) + (1+3) = 8 rows. Null groups
        // are skipped and add no rows.
        for (final SideGroupWrapper group : sideList.getGroupVoList()) {
            if (group == null) {
                continue;
            }
            // 二级分组作为分割标题
            items.add(group.getRule());
            // 添加子集
            items.addAll(group.getItems());
        }
        notifyDataSetChanged();
    }

    public void setListener(final SideActionListener listener) {
        this.listener = listener;
    }

    private class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        TitleViewHolder(final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.dish_side_title);
        }

        void bind() {
            // Relies on sideList having been set by setSideList. The free or extra-charge suffix
            // is shown only for combo items.
            if (sideList.isCombo()) {
                if (sideList.isFree()) {
                    titleView.setText("加料（免费）");
                } else {
                    titleView.setText("加料（另外收费）");
                }
            } else {
                titleView.setText("加料");
            }
        }
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {

        private TextView groupTitle;
        private PropertyLabel groupLabel;

        GroupViewHolder(final View itemView) {
            super(itemView);
            groupTitle = itemView.findViewById(R.id.dish_side_group_title);
            groupLabel = itemView.findViewById(R.id.dish_side_group_title_label);
        }

        void bind(final SideGroupGoods group) {
            groupTitle.setText(group.getName());
            // The label is fetched by the current spuId and this group's id, so spuId must belong
            // to the same setSideList call that produced the rows.
            final AttrLabelVo label = CartControl.findSideLabel(spuId, group.getId());
            // 根据label是否含有文案来决定是否显示label
            if (label == null || CollectionUtils3.isEmpty(label.getText1()) || CollectionUtils3.isEmpty(label.getText2())) {
                groupLabel.setVisibility(View.GONE);
            } else {
                groupLabel.setVisibility(View.VISIBLE);
                groupLabel.setText1(label.getText1());
                groupLabel.setText2(label.getText2());
            }
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView priceView;
        private TextView errorView;

        public NumberPeekLayout peekLayout;

        ItemViewHolder(final View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            errorView = itemView.findViewById(R.id.tv_error);
            peekLayout = itemView.findViewById(R.id.number_peek);
        }

        void bind(final SideItem sideItem) {
            if (sideItem == null) {
                return;
            }
            final StockState sideItemState = sideItem.getStockState();
            // 名称--基础名（库存提示信息）
            final SpannableBuilder nameBuilder = SpannableBuilder.create();
            nameBuilder.append(sideItem.getName());
            // Combines having a positive count with availability. It drives both the enabled state
            // of the text and the way the counter is set up below.
            final boolean isSelected = CartUtils.isItemEnabled(sideItem.getCount() > 0, sideItem.isAvailable());
            // 价格是否可用
            final boolean stateIsPriceEnable = sideItemState.isPriceEnable();
            final boolean priceIsEnable = isSelected && stateIsPriceEnable;
            // A parenthesised suffix is added only for saleable items whose stock is not normal.
            // When the price is enabled, the helper's warning text is used, and otherwise the
            // stock state's message. The result reads as the name followed by the message in
            // brackets.
            if (sideItem.isSaleable() && !sideItemState.isNormal()) {
                nameBuilder.append("(");
                if (priceIsEnable) {
                    StockWarningHelper.appendWarningText(nameBuilder, sideItemState);
                } else {
                    nameBuilder.append(sideItemState.getMessage());
                }
                nameBuilder.append(")");
            }
            nameView.setText(nameBuilder.build());
            nameView.setEnabled(priceIsEnable);
            // 商品价格
            priceView.setText(sideItem.getPriceText());
            priceView.setEnabled(priceIsEnable);

            // Saleable items get the counter. Unsaleable items hide it and show the stock state's
            // message in the disabled error view.
            if (sideItem.isSaleable()) {
                errorView.setVisibility(View.GONE);
                peekLayout.setVisibility(View.VISIBLE);
                // peek
                peekLayout.setStep(1);
                peekLayout.setIsZeroDismiss(true);
                peekLayout.setHightPlusWhenZero(true);
                peekLayout.setNumberEditable(false);
                // When the item is not selected, the counter's count and maximum are set from this
                // item so a recycled row shows no earlier values; the plus button is styled last,
                // because setCount sets its own plus background.
                if (!isSelected) {
                    peekLayout.setCount(sideItem.getCount());
                    peekLayout.setMaxCount(sideItem.isAddable() ? Integer.MIN_VALUE : sideItem.getCount());
                    peekLayout.setMaxToastTip(sideItem.getMaxToastTip());
                    peekLayout.setNormalBackground(peekLayout.getPlusView());
                } else {
                    peekLayout.setCount(sideItem.getCount());
                    // When the item cannot be added to, the maximum equals the current count, so
                    // the counter cannot rise above what is already chosen. Integer.MIN_VALUE is
                    // passed when adding is allowed.
                    peekLayout.setMaxCount(sideItem.isAddable() ? Integer.MIN_VALUE : sideItem.getCount());
                    peekLayout.setMaxToastTip(sideItem.getMaxToastTip());
                }
                peekLayout.setCallback(new NumberPeekLayout.NumberPeekCallback() {
                    @Override
                    public boolean onNumberInput(final NumberInputDialog dialog, final View view, final double number) {
                        // Typed input always returns true, which, together with
                        // setNumberEditable(false), leaves changes to plus and minus only.
                        return true;
                    }

                    @Override
                    public boolean onPlusIntercept(final View v, final int count) {
                        // Returns the listener's answer, or false when no listener is set. The
                        // callback captures this bind's sideItem, and it is replaced on every
                        // bind, so recycled rows report the right item.
                        return (listener != null && listener.onPlusClick(sideItem));
                    }

                    @Override
                    public boolean onReduceIntercept(final View v, final int count) {
                        return (listener != null && listener.onMinusClick(sideItem));
                    }

                    @Override
                    public void onCountUpdated(final View v, final int count) {

                    }
                });
            } else {
                errorView.setVisibility(View.VISIBLE);
                errorView.setEnabled(false);
                errorView.setText(sideItemState.getMessage());
                peekLayout.setVisibility(View.GONE);
            }
        }
    }

    public interface SideActionListener {

        boolean onPlusClick(SideItem item);

        boolean onMinusClick(SideItem item);

    }
}
