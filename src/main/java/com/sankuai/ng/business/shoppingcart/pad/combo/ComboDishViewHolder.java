/*
 * Binds one combo dish row in the pad combo picker. The static create inflates the pad dish layout
 * and passes it to ComboGoodsViewHolder along with the listener. initViews fills the base class's
 * view fields from that layout, and buildPriceText builds the styled price line for a ComboItemVo.
 * The binding flow and the listener stay in the base class; this class supplies only the pad
 * layout ids and the price format.
 */
package com.sankuai.ng.business.shoppingcart.pad.combo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;
import com.sankuai.ng.business.shoppingcart.mobile.combo.ComboItemListener;
import com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder.ComboGoodsViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.helper.StockWarningHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public class ComboDishViewHolder extends ComboGoodsViewHolder {

    protected ComboDishViewHolder(ComboItemListener listener, @NonNull View itemView) {
        super(listener, itemView);
    }

    public static ComboDishViewHolder create(ComboItemListener listener, Context context, @NonNull ViewGroup parent) {
        // The view is inflated with attachToRoot false, so the parent only supplies layout params
        // and is left to add the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.shopping_pad_combo_item_dish, parent, false);
        return new ComboDishViewHolder(listener, itemView);
    }

    @Override
    protected void initViews() {
        // Every field set here is inherited from ComboGoodsViewHolder. Each cast assumes the id
        // maps to that view type in shopping_pad_combo_item_dish, and findViewById returns null
        // for an id the layout lacks.
        specText = (TextView) itemView.findViewById(R.id.nw_combo_attr);
        selectIndicator = itemView.findViewById(R.id.nw_combo_border);

        countText = (TextView) itemView.findViewById(R.id.nw_combo_count);

        minusButton = itemView.findViewById(R.id.nw_bottom_reduce_btn);
        plusButton = itemView.findViewById(R.id.nw_bottom_plus_btn);
        checkImage = (ImageView) itemView.findViewById(R.id.nw_bottom_plus_iv);
        stepperLayout = (LinearLayout) itemView.findViewById(R.id.nw_bottom_btn_layout);
        statusText = (TextView) itemView.findViewById(R.id.nw_bottom_status_txt);

        nameText = (TextView) itemView.findViewById(R.id.nw_combo_title);
        practiceText = (TextView) itemView.findViewById(R.id.nw_combo_info);
        commentText = (TextView) itemView.findViewById(R.id.nw_combo_comment);
        containerLayout = (ViewGroup) itemView.findViewById(R.id.nw_combo_item_container);
        tagText = (TextView) itemView.findViewById(R.id.nw_combo_props_label);

        extraLayout = (LinearLayout) itemView.findViewById(R.id.nw_combo_ll);
    }

    /**
     * 构建价格文本
     */
    @Override
    protected CharSequence buildPriceText(ComboItemVo data) {
        // The builder collects the segments in a fixed order: optional surcharge, struck-through
        // amount, count and unit, then an optional stock warning.
        SpannableBuilder spannableBuilder = SpannableBuilder.create();
        IGoods goods = data.getSourceGoods();
        ComboSkuItem comboSkuItem = data.getItemConfig();

        //追加价格
        if (data.getItemConfig().getAddPrice() > 0L) {
            spannableBuilder.appendWithSpans("+" + MoneyUtils.formatPrice(goods.getComboAddPrice()),
                    new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningRed)))
                    .append("  ");
        }

        //原价(删除线)
        spannableBuilder.appendWithSpans(MoneyUtils.formatMoney(goods.getPrice()),
                new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcButtonColor)),
                new StrikethroughSpan())
                .append("   ");

        //数量和单位
        String countUnitText = StringUtils2.ellipsize(GoodsHelper.getUnitName(goods), 4, true);
        // The goods unit name above is cut to 4 characters. Weighed goods show their weight in the
        // pattern 0.###, the unit, and a fixed one-portion label.
        if (goods.isWeight()) {
            spannableBuilder.append(NumberUtils.format(goods.getWeight(), "0.###"))
                    .append(countUnitText)
                    .append("  ")
                    .append("1份");
        } else {
            // Non-weighed goods show the combo item's own unit, cut to 8 characters, only when it
            // is non-empty. They then show the count configured on the ComboSkuItem, not any
            // quantity on the goods, followed by the unit name.
            if (!TextUtils.isEmpty(data.getUnit())) {
                spannableBuilder.append(StringUtils2.ellipsize(data.getUnit(), 8, true)).append("  ");
            }
            spannableBuilder.append(NumberUtils.format(comboSkuItem.getCount(), "0.###"))
                    .append(countUnitText);
        }

        //库存状态
        if (data.isSelectable()) {
            spannableBuilder.append("  ");
            StockWarningHelper.appendWarningText(spannableBuilder, data.getStockStatus());
        }

        return spannableBuilder.build();
    }
}
