/*
 * Binds each child dish in a parent dish row's nested list the same way the parent adapter does,
 * but with no price and no further nested list. convert casts each item to OdcOrderDishBean, and
 * bindSubDish fills tags, name, promotion hint, count and description in that order. Tags and the
 * hint go through DishTagBuilder and DishTagFormatter with the same ratios, separator and colour
 * as the parent rows, so children match their parent's styling.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.ng.odc.utils.DishTagBuilder;
import com.sankuai.erp.waiter.ng.odc.utils.OdcOrderUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.List;

public class OdcOrderSubDishAdapter extends BaseQuickAdapter {

    public OdcOrderSubDishAdapter(@Nullable List data) {
        super(R.layout.nw_odc_order_sub_dish_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        OdcOrderDishBean data = (OdcOrderDishBean) o;
        bindSubDish(holder, data);
    }

    /**
     * A null holder, bean or dish skips the bind entirely. The count text is requested with true,
     * where the parent adapter passes false.
     */
    public void bindSubDish(BaseViewHolder holder, OdcOrderDishBean dishBean) {
        if (holder == null || dishBean == null || dishBean.dish == null) {
            return;
        }

        addTags(holder, dishBean);

        holder.setText(R.id.tv_goods_name, dishBean.dish.name);
        addPromotionTag(holder, dishBean);
        holder.setText(R.id.tv_goods_count, OdcOrderUtils.getCountText(dishBean.dish, true));

        // The description view is filled and made visible only when buildDishDescription returns
        // non-empty text.
        String dishDescription = OdcOrderUtils.buildDishDescription(dishBean);
        if (!TextUtils.isEmpty(dishDescription)) {
            holder.setText(R.id.tv_goods_extra, dishDescription);
            holder.setVisible(R.id.tv_goods_extra, true);
        } else {
            holder.setGone(R.id.tv_goods_extra, false);
        }
    }

    /**
     * Highlight is on only when the dish status equals the CANCEL type. Tags ["A", "B"] are joined
     * as "[A][B]" before formatting, and an empty or null tag list clears the view.
     */
    private void addTags(@NonNull BaseViewHolder holder, @NonNull OdcOrderDishBean dishBean) {
        List<String> tags = new DishTagBuilder()
                .setDishBean(dishBean)
                .setHighlight(dishBean.dish.status == GoodsStatusEnum.CANCEL.getType())
                .getTags();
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
            holder.setText(R.id.tv_tags, spannable);
            ((TextView) holder.getView(R.id.tv_tags)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.setText(R.id.tv_tags, "");
        }
    }

    /**
     * A non-empty hint becomes one bracketed tag in a fixed ARGB colour, and LinkMovementMethod
     * lets clickable spans in it receive taps. An empty hint clears the view for recycled rows.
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
}
