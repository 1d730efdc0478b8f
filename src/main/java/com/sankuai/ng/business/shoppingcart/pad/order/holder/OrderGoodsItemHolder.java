/*
 * Shows one goods row of the pad order detail. createGoodsHolder inflates the row layout, the
 * constructor wires the inherited view fields, and the factory then sets the click listener.
 * bindData lets the base class fill the row and then hides the extra-info block when both the unit
 * text and the original price are hidden. bindGoods fills the unit text with a goods description,
 * but only for normal, combo and banquet combo types.
 */
package com.sankuai.ng.business.shoppingcart.pad.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.builder.GoodsDescriptionBuilder;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.order.holder.BaseOrderItemHolder;
import com.sankuai.ng.common.widget.mobile.view.TextWithTagView;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

public class OrderGoodsItemHolder extends BaseOrderItemHolder {

    private View extraView;

    /**
     * Every inherited view field is looked up here once, so the base class can bind into this
     * layout's widgets.
     */
    private OrderGoodsItemHolder(@NonNull View itemView) {
        super(itemView);
        tagTitleView = itemView.findViewById(R.id.goods_name_ttv);
        countView = itemView.findViewById(R.id.tv_goods_count);
        priceView = itemView.findViewById(R.id.tv_goods_amount);
        unitView = itemView.findViewById(R.id.tv_goods_extra);
        originalPriceView = itemView.findViewById(R.id.tv_goods_origin_amount);
        remarkView = itemView.findViewById(R.id.tv_item_comment);
        refundReasonView = itemView.findViewById(R.id.tvReason);
        weightConfirmView = itemView.findViewById(R.id.view_weight_warning);
        extraView = itemView.findViewById(R.id.goods_extra_view);
    }

    public TextWithTagView getGoodsNameView() {
        return tagTitleView;
    }

    public static OrderGoodsItemHolder createGoodsHolder(Context context, ViewGroup parent, View.OnClickListener clickListener) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.shopping_pad_order_detail_goods_item, parent, false);
        OrderGoodsItemHolder holder = new OrderGoodsItemHolder(itemView);
        // Set after construction; it may be null if the adapter had no listener yet.
        holder.itemClickListener = clickListener;
        return holder;
    }

    @Override
    public void bindData(OrderItemVO<IGoods> item) {
        super.bindData(item);
        // Reads the visibilities left by super.bindData, so it must run after that call; if either
        // the unit text or the original price is showing, the block stays visible.
        boolean hide = unitView.getVisibility() == View.GONE && originalPriceView.getVisibility() == View.GONE;
        extraView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void bindGoods(IGoods goods) {
        // Only a combo that is not itself an inner dish gets bracket wrapping and combo styling.
        boolean isCombo = goods.isCombo() && !goods.isInnerDish();
        // Every branch sets unitView's visibility explicitly, so a recycled holder never keeps the
        // previous row's unit visibility.
        if (goods.getType() == GoodsTypeEnum.NORMAL || goods.getType() == GoodsTypeEnum.COMBO || goods.getType() == GoodsTypeEnum.BANQUET_COMBO) {
            GoodsDescriptionBuilder descriptionBuilder = GoodsDescriptionBuilder.create(goods)
                    .setHideComment(true)
                    .setHideBoxes(true)
                    .setSeparator('\uff1b');
            CharSequence extraStr = isCombo ? descriptionBuilder.buildComboText() : descriptionBuilder.buildDisplayText();
            // An empty description hides unitView, which can in turn hide extraView in bindData.
            if (TextUtils.isEmpty(extraStr)) {
                unitView.setVisibility(View.GONE);
            } else {
                unitView.setVisibility(View.VISIBLE);
                unitView.setText(extraStr);
            }
        } else {
            // Other goods types never show unit text here.
            unitView.setVisibility(View.GONE);
        }
    }
}
