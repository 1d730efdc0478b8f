/*
 * Binds one ordered dish per row of a RecyclerView list built on BaseQuickAdapter, filling in
 * tags, name, promotion hint, count, total price, an optional description and a nested list of
 * child dishes. convert casts each item to OdcOrderDishBean and hands it to bindDish, which calls
 * the tag and promotion helpers before filling the remaining views. Child dishes are filtered
 * through OdcOrderUtils and drawn by a fresh OdcOrderSubDishAdapter inside the row, so each
 * top-level row shows its own sub-list. Views are set or cleared on each bind because row holders
 * are recycled.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.ng.odc.utils.DishTagBuilder;
import com.sankuai.erp.waiter.ng.odc.utils.OdcOrderUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

public class OdcOrderDishAdapter extends BaseQuickAdapter {

    /**
     * Every element must be an OdcOrderDishBean, because convert casts without a type check and
     * any other type throws ClassCastException.
     */
    public OdcOrderDishAdapter(@Nullable List data) {
        super(R.layout.nw_odc_order_dish_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        OdcOrderDishBean data = (OdcOrderDishBean) o;
        bindDish(holder, data);
    }

    /**
     * Public, so a caller can bind a holder directly. When the holder, the bean or its dish is
     * null it returns without touching any view, which leaves whatever the recycled holder showed
     * before. The count text is requested with false, while the sub-dish adapter passes true.
     */
    public void bindDish(BaseViewHolder holder, OdcOrderDishBean dishBean) {
        if (holder == null || dishBean == null || dishBean.dish == null) {
            return;
        }

        addTags(holder, dishBean);

        holder.setText(R.id.tv_goods_name, dishBean.dish.name);
        addPromotionTag(holder, dishBean);
        holder.setText(R.id.tv_goods_count, OdcOrderUtils.getCountText(dishBean.dish, false));
        holder.setText(R.id.tv_goods_amount, formatAmount(OdcOrderUtils.getDishTotalPrice(dishBean)));
        RecyclerView recyclerViewSub = (RecyclerView) holder.getView(R.id.ls_sub_dishes);
        // Only children that filterNormalDishes keeps are shown. When none remain, the nested list
        // is hidden so a recycled row does not keep a previous dish's children.
        List<OdcOrderDishBean> subDishes = OdcOrderUtils.filterNormalDishes(dishBean.children);
        if (!com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(subDishes)) {
            setupSubDishes(recyclerViewSub, subDishes);
            recyclerViewSub.setVisibility(View.VISIBLE);
        } else {
            recyclerViewSub.setVisibility(View.GONE);
        }

        String dishDescription = OdcOrderUtils.buildDishDescription(dishBean);
        if (!TextUtils.isEmpty(dishDescription)) {
            holder.setText(R.id.tv_goods_extra, dishDescription);
            holder.setVisible(R.id.tv_goods_extra, true);
        } else {
            holder.setGone(R.id.tv_goods_extra, false);
        }
    }

    /**
     * A new adapter is built on every bind rather than reused. The vertical LinearLayoutManager is
     * installed only when the view has a context, and a RecyclerView with no layout manager lays
     * out no items.
     */
    private void setupSubDishes(RecyclerView recyclerView, List<OdcOrderDishBean> subDishes) {
        OdcOrderSubDishAdapter subDishAdapter = new OdcOrderSubDishAdapter(subDishes);
        Context context = recyclerView.getContext();
        if (context != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        recyclerView.setAdapter(subDishAdapter);
    }

    private void addTags(@NonNull BaseViewHolder holder, @NonNull OdcOrderDishBean dishBean) {
        // Tags are built with highlight set only when the dish status equals the CANCEL type.
        List<String> tags = new DishTagBuilder()
                .setDishBean(dishBean)
                .setHighlight(dishBean.dish.status == GoodsStatusEnum.CANCEL.getType())
                .getTags();
        // Each tag is wrapped in brackets and concatenated, so tags ["A", "B"] give "[A][B]".
        // DishTagFormatter then turns that string into a spannable at ratio 0.85 with a space
        // separator.
        String tagDataStr = "";
        if (!CollectionUtils2.isEmpty(tags)) {
            for (String tag : tags) {
                tagDataStr = tagDataStr + "[" + tag + "]";
            }
            CharSequence spannable = new DishTagFormatter()
                    .setText(tagDataStr)
                    .setRatio(0.85f)
                    .setSeparator(' ')
                    .buildSpannable();
            // LinkMovementMethod is attached so any clickable spans the formatter produced receive
            // taps. The else branch clears the text so a recycled row shows no stale tags.
            holder.setText(R.id.tv_tags, spannable);
            ((TextView) holder.getView(R.id.tv_tags)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.setText(R.id.tv_tags, "");
        }
    }

    /**
     * The null check repeats bindDish's guard so this method does not dereference a null dish when
     * called on its own. The hint is shown as one bracketed tag, so hint "X" becomes "[X]", styled
     * at ratio 0.9 with a fixed ARGB colour. An empty or null hint clears the view.
     */
    private void addPromotionTag(@NonNull BaseViewHolder holder, @NonNull OdcOrderDishBean dishBean) {
        if (dishBean.dish == null) {
            return;
        }
        if (!TextUtils.isEmpty(dishBean.dish.hint)) {
            CharSequence promotionPanel = new DishTagFormatter()
                    .setText("[" + dishBean.dish.hint + "]")
                    .setRatio(0.9f)
                    .setSeparator(' ')
                    .setTextColor("#FFC62D2D")
                    .buildSpannable();
            holder.setText(R.id.tv_tags_promotion, promotionPanel);
            ((TextView) holder.getView(R.id.tv_tags_promotion)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.setText(R.id.tv_tags_promotion, "");
        }
    }

    /**
     * Amounts are long values passed straight to MoneyUtils with the symbol flag set to true.
     */
    private String formatAmount(long amount) {
        return MoneyUtils.formatMoneyWithSymbol(amount, true);
    }
}
