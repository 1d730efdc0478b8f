/*
 * Renders a combo group header into the item view, which must be a TextView. Fixed groups show the
 * name and the item count. Selection groups show the name, how many portions to pick, a
 * repeatability note and how many are picked. Any other group type hides the row. Group names are
 * sized with the 14sp dimension and counts are coloured dark red.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuOptionType;

/**
 * @ClassName ComboGroupTitleViewHolder
 * @Description 套餐组信息
 */
public abstract class ComboGroupTitleViewHolder extends RecyclerView.ViewHolder {

    protected ComboGroupTitleViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
    }


    public void bindGroupTitle(ComboGroupVo groupVo) {
        // Any other root view leaves the header untouched, with no text set.
        if (!(itemView instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) itemView;
        ComboSkuGroup skuGroup = groupVo.getConfig();
        itemView.setVisibility(View.VISIBLE);
        // Both branches read the group type from the config, while counts and limits come from the
        // ComboGroupVo itself.
        if (skuGroup.getGroupType() == ComboSkuGroupType.FIX_COMBO) {
            CharSequence groupName = SpannableBuilder.create()
                    .appendWithSpans(skuGroup.getName(), new AbsoluteSizeSpan(ResourceUtils.getDimen(R.dimen.sp_14)))
                    .append("（固定菜品，共 ")
                    .appendWithSpans(String.valueOf(groupVo.getItemCount()), new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningDarkRed)))
                    .append(" 份）")
                    .build();
            textView.setText(groupName);
        } else if (skuGroup.getGroupType() == ComboSkuGroupType.SELECT_COMBO) {
            SpannableBuilder spannableBuilder = SpannableBuilder.create()
                    .appendWithSpans(skuGroup.getName(), new AbsoluteSizeSpan(ResourceUtils.getDimen(R.dimen.sp_14)))
                    .append("（必选 ");
            // Interval options print getMinSelect() then getMaxSelect() around a tilde, so min 1
            // and max 3 gives 1~3. All other options print only getMinSelect().
            if (groupVo.getOptionType() == ComboSkuOptionType.INTERVAL_OPTION) {
                spannableBuilder.append(String.valueOf(groupVo.getMinSelect())).append("~").append(String.valueOf(groupVo.getMaxSelect()));
            } else {
                spannableBuilder.append(String.valueOf(groupVo.getMinSelect()));
            }
            // The repeatability wording is chosen by groupVo.isRequired().
            spannableBuilder.append(" 份")
                    .append(groupVo.isRequired() ? "可重复选" : "不可重复选").append("，")
                    .append("已选 ").appendWithSpans(String.valueOf(groupVo.getItemCount()), new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningDarkRed)))
                    .append(" 份）");
            textView.setText(spannableBuilder.build());
        } else {
            // Groups of any other type hide the whole header row.
            itemView.setVisibility(View.GONE);
        }
    }
}
