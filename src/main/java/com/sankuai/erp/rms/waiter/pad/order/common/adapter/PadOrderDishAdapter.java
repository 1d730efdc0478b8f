/*
 * Binds each OrderDishBean into the order dish row layout. convert hands every row to bindDish,
 * which fills in a fixed order: the promotion header, then name and count, then dish tags,
 * promotion tags and member tag, then the computed current and original amounts, then the refund
 * reason, and last a content line chosen by dish type. The set of excluded dish numbers, given at
 * construction or through setDishData, adds a member tag to matching rows and stops their original
 * price from being shown. Subclasses override bindDish and call super before adjusting the row.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.builder.DishTagTextBuilder;
import com.sankuai.erp.rms.waiter.pad.order.common.builder.DishTextBuilder;
import com.sankuai.erp.waiter.ng.calculate.CalculateResult2;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;
import java.util.Set;

public class PadOrderDishAdapter extends com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter<OrderDishBean, BaseViewHolder> {

    /**
     * The same grey is used as the tag color for both the dish tags and the promotion tags.
     */
    public final static String GRAY_TAG_COLOR = "#8D8D98";
    /**
     * May be null, which means no dish counts as excluded.
     */
    private Set<String> excludedDishNos;

    /**
     * 展示模式
     */
    private int displayMode;

    public PadOrderDishAdapter(@Nullable List<OrderDishBean> data, int displayMode, Set<String> excludedDishNos) {
        super(R.layout.nw_pad_order_dish_item, data);
        this.displayMode = displayMode;
        this.excludedDishNos = excludedDishNos;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDishBean item) {
        bindDish(helper, item);
    }

    protected void bindDish(BaseViewHolder helper, OrderDishBean orderDishBean) {
        // A row with a null helper, bean or dish is not bound at all.
        if (helper == null || orderDishBean == null || orderDishBean.dish == null) {
            return;
        }
        // Every optional view gets its visibility set explicitly in both branches, because a
        // recycled row would otherwise keep the state of the item it showed before.
        if (TextUtils.isEmpty(orderDishBean.headerString)) {
            helper.setGone(R.id.tv_promotion, false);
        } else {
            helper.setText(R.id.tv_promotion, orderDishBean.headerString);
            helper.setVisible(R.id.tv_promotion, true);
        }
        bindDishInfo(helper, orderDishBean);
        bindTags(helper, orderDishBean);
        bindPromotionTags(helper, orderDishBean);
        bindMemberTag(helper, orderDishBean);
        // Current and original amounts both come from OrderCalculator. Both texts are always set,
        // and the comparison below decides whether the original one is shown.
        CalculateResult2 calculateResult = OrderCalculator.fromDish(orderDishBean).build();
        long dishAmount = calculateResult.getAmount();
        helper.setText(R.id.tv_goods_amount, formatAmount(dishAmount));
        long originAmount = calculateResult.getOriginAmount();
        helper.setText(R.id.tv_goods_origin_amount, formatAmount(originAmount));

        // A refund reason is shown only for a cancelled dish that carries a non-empty reason.
        if (orderDishBean.dish.status == GoodsStatusEnum.CANCEL.getType() && !TextUtils.isEmpty(orderDishBean.dish.reason)) {
            String reason = ResourceUtils.getFormattedString(R.string.nw_order_dish_refunds_reason, orderDishBean.dish.reason);
            helper.setText(R.id.tvReason, reason);
            helper.setVisible(R.id.tvReason, true);
        } else {
            helper.setGone(R.id.tvReason, false);
        }

        // Example: with an amount of 1800 and an original of 2000, a normal dish that is not
        // excluded shows 2000 struck through beside 1800. The same numbers on an excluded dish, or
        // on a cancelled one, hide the original amount.
        if (originAmount != dishAmount && orderDishBean.dish.status != GoodsStatusEnum.CANCEL.getType() && !isExcludedDish(orderDishBean)) {
            TextView tvGoodsOriginAmount = helper.getView(R.id.tv_goods_origin_amount);
            tvGoodsOriginAmount.setPaintFlags(tvGoodsOriginAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setVisible(R.id.tv_goods_origin_amount, true);
        } else {
            helper.setGone(R.id.tv_goods_origin_amount, false);
        }

        // 菜品内容显示
        if (orderDishBean.dish.type == GoodsTypeEnum.NORMAL.getType()) {
            // 普通菜品
            bindNormalContent(helper, orderDishBean);
        } else if (orderDishBean.dish.type == GoodsTypeEnum.COMBO.getType()) {
            // 套餐
            bindComboContent(helper, orderDishBean);
        } else if (orderDishBean.dish.type == GoodsTypeEnum.FEEDING.getType() || orderDishBean.dish.type == GoodsTypeEnum.BOX.getType()) {
            // FEEDING / BOX 类型
            hideGoodsContent(helper);
        } else {
            // Any dish type not handled above also has its content line hidden.
            hideGoodsContentFallback(helper);
        }
    }

    /**
     * 绑定普通菜品内容
     */
    private void bindNormalContent(@NonNull BaseViewHolder helper, @NonNull OrderDishBean orderDishBean) {
        // Normal dishes and combos build their content the same way, as compact text from
        // DishTextBuilder. An empty result hides the line.
        String content = DishTextBuilder.create(orderDishBean)
                .setCompact(true)
                .buildText();

        if (!TextUtils.isEmpty(content)) {
            helper.setText(R.id.tv_goods_content, content);
            helper.setVisible(R.id.tv_goods_content, true);
        } else {
            helper.setGone(R.id.tv_goods_content, false);
        }
    }

    /**
     * 绑定套餐内容
     */
    private void bindComboContent(@NonNull BaseViewHolder helper, @NonNull OrderDishBean orderDishBean) {
        String content = DishTextBuilder.create(orderDishBean)
                .setCompact(true)
                .buildText();

        if (!TextUtils.isEmpty(content)) {
            helper.setText(R.id.tv_goods_content, content);
            helper.setVisible(R.id.tv_goods_content, true);
        } else {
            helper.setGone(R.id.tv_goods_content, false);
        }
    }

    /**
     * 隐藏商品内容（用于 FEEDING / BOX 类型）
     */
    private void hideGoodsContent(@NonNull BaseViewHolder helper) {
        helper.setGone(R.id.tv_goods_content, false);
    }

    /**
     * 隐藏商品内容（用于其他未知类型的后备处理）
     */
    private void hideGoodsContentFallback(@NonNull BaseViewHolder helper) {
        helper.setGone(R.id.tv_goods_content, false);
    }

    /**
     * Deprecated because it replaces the data without updating displayMode or the exclusions.
     * setDishData does both.
     */
    @Override
    @Deprecated
    public void setNewData(@Nullable List<OrderDishBean> data) {
        super.setNewData(data);
    }

    public void setDishData(@Nullable List<OrderDishBean> data, int displayMode, Set<String> excludedDishNos) {
        // The fields are assigned before super.setNewData, so that the rebinding it triggers
        // already reads the new exclusion set.
        this.excludedDishNos = excludedDishNos;
        this.displayMode = displayMode;
        super.setNewData(data);
    }

    /**
     * 绑定菜品信息，在 @{bindDish} 方法中调用，不适用于子类覆写
     *
     * @param helper        helper
     */
    private void bindDishInfo(@NonNull BaseViewHolder helper, @NonNull OrderDishBean orderDishBean) {
        // The name is always shown. The count text depends on the combo and weight rules in
        // formatGoodsCount.
        helper.setText(R.id.tv_goods_name, orderDishBean.dish.name);
        helper.setVisible(R.id.tv_goods_name, true);
        helper.setText(R.id.tv_goods_count, formatGoodsCount(orderDishBean.dish));

        // 主菜信息
        if ((orderDishBean.dish.type == GoodsTypeEnum.FEEDING.getType() || orderDishBean.dish.type == GoodsTypeEnum.BOX
                .getType()) &&
                orderDishBean.dish.status == GoodsStatusEnum.CANCEL.getType() &&
                orderDishBean.parent != null && orderDishBean.parent.dish != null) {
            // The parent dish name is shown only for a cancelled feeding or box item that has a
            // parent with a dish.
            String parentGoodsName = ResourceUtils.getFormattedString(R.string.nw_order_related_dish,
                    orderDishBean.parent.dish.name);
            helper.setText(R.id.tv_related_goods_name, parentGoodsName);
            helper.setVisible(R.id.tv_related_goods_name, true);
        } else {
            helper.setGone(R.id.tv_related_goods_name, false);
        }
    }

    private void bindTags(@NonNull BaseViewHolder helper, @NonNull OrderDishBean orderDishBean) {
        // For a cancelled dish the builder is told to exclude tags, which can change the list it
        // returns.
        List<String> tags = new DishTagTextBuilder()
                .setOrderDish(orderDishBean)
                .setExcludeTags(orderDishBean.dish.status == GoodsStatusEnum.CANCEL.getType())
                .getDishTags();
        String tagString = "";
        View dishTags = helper.getView(R.id.tv_tags);
        if (!CollectionUtils2.isEmpty(tags)) {
            for (String tag : tags) {
                // Each tag is wrapped in brackets and appended, so tags A and B become "[A][B]".
                // The builder then draws that string as grey rounded tags with a corner ratio of
                // 0.85.
                tagString += "[" + tag + "]";
            }
            SpannableString stringBuilder = new DishTagTextBuilder()
                    .setText(tagString)
                    .setCornerRatio(0.85f)
                    .setSeparator(' ')
                    .setEndColor(GRAY_TAG_COLOR)
                    .setStartColor(GRAY_TAG_COLOR)
                    .buildSpannable();
            dishTags.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_tags, true);
            helper.setText(R.id.tv_tags, stringBuilder);
        } else {
            // The text is cleared as well as hidden, so a recycled row keeps no tags from its
            // earlier item.
            dishTags.setVisibility(View.GONE);
            helper.setText(R.id.tv_tags, "");
        }
    }

    private void bindPromotionTags(BaseViewHolder helper, OrderDishBean orderDishBean) {
        // promotionTags is already a tag string and is rendered as it is, with only the start
        // color set. When it is empty the text is cleared, but the view's visibility is left
        // alone.
        if (!TextUtils.isEmpty(orderDishBean.promotionTags)) {
            SpannableString spannableString = new DishTagTextBuilder()
                    .setText(orderDishBean.promotionTags)
                    .setCornerRatio(0.9f)
                    .setSeparator(' ')
                    .setStartColor(GRAY_TAG_COLOR)
                    .buildSpannable();
            helper.setText(R.id.tv_tags_promotion, spannableString);
        } else {
            helper.setText(R.id.tv_tags_promotion, "");
        }
    }

    private void bindMemberTag(BaseViewHolder helper, OrderDishBean orderDishBean) {
        // Excluded dishes get a fixed bracketed label drawn as a tag with the builder's default
        // colors.
        if (isExcludedDish(orderDishBean)) {
            helper.setVisible(R.id.tv_tags_member, true);
            helper.setText(R.id.tv_tags_member,
                    new DishTagTextBuilder()
                            .setText("[\u4f1a\u5458]")
                            .setCornerRatio(0.85f)
                            .setSeparator(' ')
                            .buildSpannable());
        } else {
            helper.setGone(R.id.tv_tags_member, false);
        }
    }

    /**
     * 是否是排除菜品
     *
     * @param orderDishBean orderDishBean
     * @return boolean
     */
    private boolean isExcludedDish(OrderDishBean orderDishBean) {
        // Matching is done on dish.no against the excluded set. A null set matches nothing.
        return excludedDishNos != null && excludedDishNos.contains(orderDishBean.dish.no);
    }

    private String formatAmount(long amount) {
        return MoneyUtils.formatMoneyWithSymbol(amount, true);
    }

    private String formatGoodsCount(OrderGoods orderGoods) {
        if (orderGoods == null) {
            return "";
        }
        // A combo child is an item marked isCombo whose no differs from its parentNo. Its shown
        // count is count times spuCount, so a count of 2 with an spuCount of 3 shows 6. Weighed
        // items show their weight, everything else shows the plain count, and null goods give an
        // empty string.
        if (orderGoods.isCombo && !TextUtils.equals(orderGoods.no, orderGoods.parentNo)) {
            //套餐子项
            return ResourceUtils.getFormattedString(R.string.nw_order_count_format, orderGoods.count * orderGoods.spuCount);
        } else if (orderGoods.isWeight) {
            //称量
            return ResourceUtils.getFormattedString(R.string.nw_order_weight_format, orderGoods.weight);
        } else {
            return ResourceUtils.getFormattedString(R.string.nw_order_count_format, orderGoods.count);
        }
    }


}
