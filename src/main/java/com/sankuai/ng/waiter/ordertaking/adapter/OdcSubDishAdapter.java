/*
 * Binds one combo child row inside a dish row's nested list. It repeats the parent adapter's
 * handling of tags, name, promotion badge and note, but shows no amount. Instead, the quantity
 * text carries any extra charge the child adds to the combo.
 */
package com.sankuai.ng.waiter.ordertaking.adapter;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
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

public class OdcSubDishAdapter extends BaseQuickAdapter<OdcOrderDishBean, BaseViewHolder> {

    public OdcSubDishAdapter(@Nullable List<OdcOrderDishBean> data) {
        super(R.layout.ordertaking_odc_order_sub_dish_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OdcOrderDishBean item) {
        // A null dish returns before any view is set, so a reused holder keeps the previous
        // child's text.
        if (helper == null || item == null || item.dish == null) {
            return;
        }

        // 菜品标签
        addTags(helper, item);

        // 菜品名称
        helper.setText(R.id.tv_goods_name, OrderDisplayUtils.getDishDisplayName(item));

        // 优惠菜品Tag
        addPromotionTag(helper, item);

        // 菜品数量(包含加价信息)
        String quantityText = OrderDisplayUtils.getGoodsQuantityText(item.dish);
        // A positive value is joined to the quantity through the nw_order_count_and_add_price
        // resource, using formatYuanWithSign. A zero or negative value shows the quantity text
        // alone.
        long comboAddPrice = OrderDisplayUtils.getComboAddPrice(item);

        helper.setText(R.id.tv_goods_count, comboAddPrice > 0 ?
                ResourceUtils.getString(R.string.nw_order_count_and_add_price, quantityText, OrderDisplayUtils.formatYuanWithSign(comboAddPrice)) : quantityText);

        // 备注及做法
        String extra = OrderDisplayUtils.buildDishDescription(item);
        if (!TextUtils.isEmpty(extra)) {
            helper.setText(R.id.tv_goods_extra, extra);
            helper.setVisible(R.id.tv_goods_extra, true);
        } else {
            helper.setGone(R.id.tv_goods_extra, false);
        }
    }

    /**
     * Follows the same rule as the parent row. Tags are enabled only for the cancel status, joined
     * as "[A][B]" at 0.85 size, and cleared when the list is empty.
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
     * Wraps the hint in brackets as a red badge at 0.9 size. An empty hint clears the view, which
     * matters because holders are reused.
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

            TextView textView = (TextView) helper.getView(R.id.tv_tags_promotion);
            // Needed so that any clickable span in the badge text reacts to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // 没有标签
            helper.setText(R.id.tv_tags_promotion, "");
        }
    }
}
