/*
 * Binds one dish row of an order's detail list. The row shows tag badges, the display name, a red
 * promotion badge, the quantity, the total amount, an optional note line and a nested list of
 * combo children. Each child list gets a fresh OdcSubDishAdapter on every bind, so the nested
 * RecyclerView reflects only the current row. Formatting and filtering come from
 * OrderDisplayUtils, and the tag helpers build their text through DishTagSpanBuilder and
 * TagSpanBuilder.
 */
package com.sankuai.ng.waiter.ordertaking.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.ng.common.widget.mobile.view.recyclerviewadapter.BaseViewHolder;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.ng.waiter.ordertaking.utils.DishTagSpanBuilder;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;
import com.sankuai.ng.waiter.ordertaking.utils.TagSpanBuilder;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Collection;
import java.util.List;

public class OdcDishAdapter extends BaseQuickAdapter<OdcOrderDishBean, BaseViewHolder> {

    public OdcDishAdapter(@Nullable List<OdcOrderDishBean> data) {
        super(R.layout.ordertaking_odc_order_dish_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OdcOrderDishBean item) {
        // Items without a dish return before any view is touched, so a recycled view keeps its
        // previous content for them.
        if (helper == null || item == null || item.dish == null) {
            return;
        }

        // 菜品标签
        addTags(helper, item);

        // 菜品名称
        helper.setText(R.id.tv_goods_name, OrderDisplayUtils.getDishDisplayName(item));

        // 优惠菜品Tag
        addPromotionTag(helper, item);

        // 菜品数量
        helper.setText(R.id.tv_goods_count, OrderDisplayUtils.getGoodsQuantityText(item.dish));

        // 菜品金额
        helper.setText(R.id.tv_goods_amount, formatAmount(OrderDisplayUtils.getDishTotalPrice(item)));

        // 套餐子菜品
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.ls_sub_dishes);
        // Only children that pass filterNormalDishes are listed. If none remain, the nested list
        // is hidden even when the combo has children.
        List<OdcOrderDishBean> filteredChildren = OrderDisplayUtils.filterNormalDishes(item.children);
        if (!CollectionUtils.isEmpty((Collection) filteredChildren)) {
            // A new adapter replaces the old one on each bind, so a recycled row never shows the
            // previous row's children.
            setupSubDishes(recyclerView, filteredChildren);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        // 备注及做法
        String extra = OrderDisplayUtils.buildDishDescription(item);
        if (!TextUtils.isEmpty(extra)) {
            helper.setText(R.id.tv_goods_extra, extra);
            helper.setVisible(R.id.tv_goods_extra, true);
        } else {
            helper.setGone(R.id.tv_goods_extra, false);
        }
    }

    private void setupSubDishes(RecyclerView recyclerView, List<OdcOrderDishBean> subDishes) {
        OdcSubDishAdapter subAdapter = new OdcSubDishAdapter(subDishes);
        Context context = recyclerView.getContext();
        // With no context the layout manager is left unchanged, and the adapter is still set,
        // relying on whatever layout manager the view already has.
        if(context != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        recyclerView.setAdapter(subAdapter);
    }

    /**
     * Formats the long named priceCent with formatYuanBrief.
     */
    private String formatAmount(long priceCent) {
        return OrderDisplayUtils.formatYuanBrief(priceCent);
    }

    /**
     * Tags are enabled only when the dish status equals the cancel type. The list is joined into
     * bracketed text, so tags A and B become "[A][B]", drawn at 0.85 size with a space
     * placeholder. An empty list writes an empty string, so a recycled row loses old tags.
     */
    private void addTags(@NonNull BaseViewHolder helper, @NonNull OdcOrderDishBean item) {
        // 获取标签列表
        List<String> tags = new DishTagSpanBuilder()
                .setDish(item)
                .setEnabled(item.dish.status == GoodsStatusEnum.CANCEL.getType().intValue())
                .getTags();
        if (!CollectionUtils.isEmpty((Collection) tags)) {
            String result = "";
            for (String tag : tags) {
                result += "[" + tag + "]";
            }
            // 显示标签
            helper.setText(R.id.tv_tags, new TagSpanBuilder()
                    .setText(result)
                    .setRatio(0.85f)
                    .setPlaceholder(' ')
                    .build());

        } else {
            // 没有标签
            helper.setText(R.id.tv_tags, "");
        }
    }

    /**
     * The hint becomes one bracketed red badge at 0.9 size. The view gets LinkMovementMethod so
     * that clickable spans in the built text receive taps. An empty hint clears the view.
     */
    private void addPromotionTag(@NonNull BaseViewHolder helper, @NonNull OdcOrderDishBean item) {
        if (item.dish == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.dish.hint)) {
            helper.setText(R.id.tv_tags_promotion, new TagSpanBuilder()
                    .setText("[" + item.dish.hint + "]")
                    .setRatio(0.9f)
                    .setPlaceholder(' ')
                    .setPrimaryColor("#FFC62D2D")
                    .build());
            ((TextView) helper.getView(R.id.tv_tags_promotion)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // 没有标签
            helper.setText(R.id.tv_tags_promotion, "");
        }
    }
}
