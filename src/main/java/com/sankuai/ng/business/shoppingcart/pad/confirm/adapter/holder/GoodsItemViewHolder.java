/*
 * Shows one ordered goods line on the pad confirm screen: it inflates the row layout, caches its
 * child views, and fills them from a CartGoodsItemVO<String> whose data string is a promotion
 * heading. bindData works in order: promotion header, then the name line with tags through
 * bindTags, then amounts and the cancel reason, then a description chosen by goods type, and last
 * the property prompts and the comment. Each branch sets visibility both ways, so a recycled
 * holder doesn't keep an earlier row's view showing. Adapters call applyTextColor once to recolor
 * a holder.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.adapter.holder;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.business.shoppingcart.mobile.CartItemViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.builder.GoodsDescriptionBuilder;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.tag.GoodsTagBuilder;
import com.sankuai.ng.business.shoppingcart.mobile.tag.TagCellFactory;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.posui.widgets.TagTextBuilder;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.utils.TagSpan;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.common.widget.mobile.view.TextWithTagView;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;

public class GoodsItemViewHolder extends CartItemViewHolder<CartGoodsItemVO<String>> {

    private TextView promotionView;
    private TextView promotionAdditionalView;
    private TextView goodsAmountView;
    private TextView goodsOriginAmountView;
    private TextView reasonView;

    private TextWithTagView goodsNameView;
    private TextView goodsCountView;

    private TextView goodsContentView;
    private TextView commentView;
    private TextView propertyLabelView;

    /**
     * attachToRoot is false because RecyclerView adds the row to its parent itself; the parent is
     * passed so the layout params resolve.
     */
    public static GoodsItemViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.shopping_pad_order_dish_item, parent, false);
        return new GoodsItemViewHolder(view);
    }

    public GoodsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        promotionView = itemView.findViewById(R.id.tv_promotion);
        promotionAdditionalView = itemView.findViewById(R.id.tv_promotion_additional);
        goodsAmountView = itemView.findViewById(R.id.tv_goods_amount);
        goodsOriginAmountView = itemView.findViewById(R.id.tv_goods_origin_amount);
        reasonView = itemView.findViewById(R.id.tvReason);
        goodsNameView = itemView.findViewById(R.id.goods_name_ttv);
        goodsCountView = itemView.findViewById(R.id.tv_goods_count);
        goodsContentView = itemView.findViewById(R.id.tv_goods_content);
        commentView = itemView.findViewById(R.id.tv_item_comment);
        propertyLabelView = itemView.findViewById(R.id.tv_goods_property_label);
    }

    @Override
    public void bindData(CartGoodsItemVO<String> data) {
        if (data == null || data.getIGoods() == null) {
            return;
        }
        IGoods iGoods = data.getIGoods();
        String promotionTag = data.getData();
        if (TextUtils.isEmpty(promotionTag)) {
            promotionView.setVisibility(View.GONE);
            promotionAdditionalView.setVisibility(View.GONE);
        } else {
            promotionView.setText(promotionTag);
            promotionView.setVisibility(View.VISIBLE);
            // The extra promotion view appears only under the campaign category heading and only
            // when the item allows changing campaign goods; ClickableGoodsAdapter puts its click
            // handler on this view.
            if (TextUtils.equals(promotionTag, ResourceUtils.getString(R.string.shopping_pad_campaign_category_title))
                    && data.isChangeCampaignGoods()) {
                promotionAdditionalView.setVisibility(View.VISIBLE);
            } else {
                promotionAdditionalView.setVisibility(View.GONE);
            }
        }
        bindTags(data);

        // Both totals are used only to decide whether to show a struck-through original amount;
        // the shown texts come from the format calls below.
        long discountSum = GoodsHelper.computeQuantity(iGoods, true);
        long originSum = GoodsHelper.computeQuantity(iGoods, false);
        goodsAmountView.setText(GoodsHelper.formatQuantity(iGoods));
        goodsOriginAmountView.setText(GoodsHelper.formatAmount(iGoods));
        //菜品退单原因
        if (GoodsStatusEnum.CANCEL.equals(iGoods.getStatus())
                && !TextUtils.isEmpty(iGoods.getReason())) {
            // Shown only for cancelled goods that carry a reason, which is inserted into the
            // formatted string resource.
            String reason = ResourceUtils.getString(R.string.shopping_pad_order_dish_refunds_reason, iGoods.getReason());
            reasonView.setText(reason);
            reasonView.setVisibility(View.VISIBLE);
        } else {
            reasonView.setVisibility(View.GONE);
        }

        //优惠前价格
        if (originSum == discountSum || GoodsStatusEnum.CANCEL.equals(iGoods.getStatus())) {
            // Equal totals, e.g. 3000 and 3000, mean no discount, so the original amount is
            // hidden; cancelled goods hide it in every case.
            goodsOriginAmountView.setVisibility(View.GONE);
        } else {
            // OR-ing the flag keeps the view's other paint flags.
            goodsOriginAmountView.setPaintFlags(goodsOriginAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            goodsOriginAmountView.setVisibility(View.VISIBLE);
        }

        // Normal goods and combos get different description texts; feeding and box items show
        // none, and any other type also hides the view.
        if (GoodsTypeEnum.NORMAL.equals(iGoods.getType())) {
            bindNormalContent(iGoods);
        } else if (GoodsTypeEnum.COMBO.equals(iGoods.getType())
                || GoodsTypeEnum.BANQUET_COMBO.equals(iGoods.getType())) {
            bindComboContent(iGoods);
        } else if (GoodsTypeEnum.FEEDING.equals(iGoods.getType())
                || GoodsTypeEnum.BOX.equals(iGoods.getType())) {
            hideContent();
        } else {
            clearContent();
        }
        bindProperties(iGoods);
        bindComment(iGoods);
    }

    /**
     * Builds the name line: display tags before the name, summary and discount tags after it, and
     * an optional auxiliary text.
     */
    private void bindTags(@NonNull CartGoodsItemVO<String> data) {
        goodsCountView.setText(formatCount(data.getIGoods()));
        List<TextTag> tags = GoodsTagBuilder.forDisplay(data.getIGoods()).buildTagCells();
        if (data.isMemberPrice()) {
            // Inserting at index 0 puts the member tag ahead of all display tags.
            tags.add(0, TagCellFactory.buildTagCell(TagInfo.MEMBER, null, 0.85f));
        }
        List<TextTag> discountTags = GoodsTagBuilder.forSummary(data.getIGoods()).buildTagCells();
        List<GoodsDiscountInfo> goodsDiscountInfo = data.getGoodsDiscountInfo();
        if (!CollectionUtils2.isEmpty(goodsDiscountInfo)) {
            for (GoodsDiscountInfo discountInfo : goodsDiscountInfo) {
                // A discount with a description becomes a tag only when isPayDiscountValid returns
                // false for the current order from DealDataContext.
                if (!TextUtils.isEmpty(discountInfo.getDes())
                        && !OrderGoodsDiscountHelper.isPayDiscountValid(discountInfo, DealDataContext.getInstance().getOrder())) {
                    discountTags.add(TagCellFactory.buildDiscountCell(discountInfo));
                }
            }
        }
        IGoods iGoods = data.getIGoods();
        String auxiliary;
        // Cancelled feeding or box items that have enclosing goods show that goods' name as
        // auxiliary text; every other case passes null.
        if ((GoodsTypeEnum.FEEDING.equals(iGoods.getType()) || GoodsTypeEnum.BOX.equals(iGoods.getType()))
                && GoodsStatusEnum.CANCEL.equals(iGoods.getStatus())
                && iGoods.getEnclosingGoods() != null) {
            auxiliary = ResourceUtils.getString(R.string.shopping_pad_order_related_dish, iGoods.getEnclosingGoods().getName());
        } else {
            auxiliary = null;
        }
        goodsNameView.setData(tags, iGoods.getName(), auxiliary, discountTags);
    }


    private void bindProperties(IGoods iGoods) {
        PropsControlCheckResult result = CartControl.checkGoods(iGoods);
        // The check result is a bit set: bit 1 adds the first prompt tag and bit 2 the second, so
        // 3 shows both and 0 hides the label.
        if (result.getCheckResult() > 0) {
            SpannableBuilder builder = SpannableBuilder.create();
            propertyLabelView.setVisibility(View.VISIBLE);
            if ((result.getCheckResult() & 1) != 0) {
                TextTag tag = TagTextBuilder.of("需选做法").withStyle().build();
                builder.appendWithSpan("需选做法", new TagSpan(tag));
                builder.append("  ");
            }
            if ((result.getCheckResult() & 2) != 0) {
                TextTag tag = TagTextBuilder.of("需选加料").withStyle().build();
                builder.appendWithSpan("需选加料", new TagSpan(tag));
            }
            builder.append("  ");
            builder.build();
            propertyLabelView.setText(builder);

        } else {
            propertyLabelView.setVisibility(View.GONE);
        }
    }

    private void bindComment(IGoods iGoods) {
        String comment = iGoods.getComment();
        if (TextUtils.isEmpty(comment)) {
            commentView.setVisibility(View.GONE);
        } else {
            commentView.setVisibility(View.VISIBLE);
            String content = "备注：" + comment;
            commentView.setText(content);
        }
    }

    private String formatCount(IGoods iGoods) {
        if (iGoods == null) {
            return "";
        }
        // A combo entry whose UUID differs from its parent UUID shows count times getSpuCount,
        // e.g. count 2 with spu count 3 shows 6; weighed goods show weight instead of count.
        if (iGoods.isCombo() && !TextUtils.equals(iGoods.getUUID(), iGoods.getParentUUID())) {
            return ResourceUtils.getString(R.string.shopping_pad_order_count_format, iGoods.getCount() * iGoods.getSpuCount());
        } else if (iGoods.isWeight()) {
            return ResourceUtils.getString(R.string.shopping_pad_order_weight_format, iGoods.getWeight());
        } else {
            return ResourceUtils.getString(R.string.shopping_pad_order_count_format, iGoods.getCount());
        }
    }

    /**
     * Normal goods keep the discount title and use raw spec text; comments are left out because
     * bindComment shows them in their own view.
     */
    private void bindNormalContent(@NonNull IGoods iGoods) {
        CharSequence contentText = GoodsDescriptionBuilder.create(iGoods)
                .setHideSpecLabel(true)
                .setHideAttrName(true)
                .setUseRawSpecs(true)
                .setHideComment(true)
                .setHideDiscountTitle(false)
                .setSeparator('；')
                .buildComboText();

        if (!TextUtils.isEmpty(contentText)) {
            goodsContentView.setText(contentText);
            goodsContentView.setVisibility(View.VISIBLE);
        } else {
            goodsContentView.setVisibility(View.GONE);
        }
    }

    /**
     * Combos merge feeding counts and show the pack tag; comments are left out here too, since
     * bindComment shows them.
     */
    private void bindComboContent(@NonNull IGoods iGoods) {
        CharSequence contentText = GoodsDescriptionBuilder.create(iGoods)
                .setHideSpecLabel(true)
                .setHideAttrName(true)
                .setMergeFeedingCounts(true)
                .setShowPackTag(true)
                .setHideComment(true)
                .setSeparator('；')
                .buildComboText();

        if (!TextUtils.isEmpty(contentText)) {
            goodsContentView.setText(contentText);
            goodsContentView.setVisibility(View.VISIBLE);
        } else {
            goodsContentView.setVisibility(View.GONE);
        }
    }

    private void hideContent() {
        goodsContentView.setVisibility(View.GONE);
    }

    private void clearContent() {
        goodsContentView.setVisibility(View.GONE);
    }

    public View getGoodsNameView() {
        return goodsNameView;
    }

    public TextView getPromotionAdditionalView() {
        return promotionAdditionalView;
    }

    /**
     * Resolves the color resource once and applies it to the name, count, amount and original
     * amount views; promotion, reason, content and comment views keep their colors.
     */
    public void applyTextColor(@ColorRes int strokeColor) {
        int colorRed = ResourceUtils.getColor(strokeColor);
        goodsNameView.setColor(colorRed);
        goodsCountView.setTextColor(colorRed);
        goodsAmountView.setTextColor(colorRed);
        goodsOriginAmountView.setTextColor(colorRed);
    }
}
