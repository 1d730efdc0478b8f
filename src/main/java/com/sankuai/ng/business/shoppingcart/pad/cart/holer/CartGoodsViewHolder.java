/*
 * Renders one goods row of the pad shopping cart: the title with its tags and item code, the price
 * column, the combo text and the remark. The constructor looks up the shared views, so every
 * subclass layout must contain those ids. Subclasses check that the item carries goods before
 * calling bind, because bind reads the goods without a null check. Cancelled goods show only the
 * total. Other goods show the quantity price, plus a struck-through total when the two texts
 * differ.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart.holer;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.shoppingcart.mobile.CartItemViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.business.shoppingcart.mobile.builder.GoodsDescriptionBuilder;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.tag.GoodsTagBuilder;
import com.sankuai.ng.business.shoppingcart.mobile.tag.TagCellFactory;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.common.widget.mobile.view.TextWithTagView;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.List;

public class CartGoodsViewHolder extends CartItemViewHolder<CartGoodsItemVO> {

    protected TextWithTagView titleView;

    protected TextView originPriceView;

    protected TextView attachMsgView;

    protected TextView commentView;

    protected TextView priceView;

    protected GoodsSelectListener listener;

    public void setListener(GoodsSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Only subclasses call this, each with its own inflated layout; findViewById returns null for
     * an id the layout lacks, and bind would then fail on that view.
     */
    protected CartGoodsViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.cart_item_title);
        originPriceView = itemView.findViewById(R.id.cart_item_origin_price);
        attachMsgView = itemView.findViewById(R.id.cart_item_attach_msg);
        commentView = itemView.findViewById(R.id.cart_item_comment);
        priceView = itemView.findViewById(R.id.cart_item_price);
    }

    @Override
    public void bindData(CartGoodsItemVO cartItem) {
        IGoods goods = cartItem.getIGoods();
        bindTags(cartItem);
        String sumPrice = GoodsHelper.formatAmount(goods);
        // Cancelled goods hide the struck-through line and show the total amount by itself.
        if (goods.getStatus() == GoodsStatusEnum.CANCEL) {
            originPriceView.setVisibility(View.GONE);
            priceView.setText(sumPrice);
        } else {
            String quantityPrice = GoodsHelper.formatQuantity(goods);

            priceView.setText(quantityPrice);
            // The struck-through total is always built, but it is made visible only when its text
            // differs from the quantity price.
            SpannableStringBuilder originPrice = SpannableBuilder
                    .create()
                    .appendWithSpan(sumPrice, new StrikethroughSpan())
                    .build();
            originPriceView.setText(originPrice);
            // This is a string comparison: if both helpers format to the same text, the row shows
            // one price and no strike line.
            boolean isDiff = !TextUtils.equals(quantityPrice, sumPrice);
            originPriceView.setVisibility(isDiff ? View.VISIBLE : View.GONE);
        }

        // The flag is true only for a top-level combo, not for a dish inside a combo; only then is
        // the discount title hidden and feeding counts merged.
        boolean displayFeedingCount = goods.isCombo() && !goods.isInnerDish();
        // The text uses raw specs without spec labels or attribute names and shows the pack tag.
        // It leaves out the remark, which commentView shows separately, and joins entries with a
        // full-width semicolon.
        CharSequence attachText = GoodsDescriptionBuilder.create(goods)
                .setHideSpecLabel(true)
                .setHideAttrName(true)
                .setUseRawSpecs(true)
                .setShowPackTag(true)
                .setHideComment(true)
                .setHideDiscountTitle(displayFeedingCount)
                .setMergeFeedingCounts(displayFeedingCount)
                .setSeparator('；')
                .buildComboText();
        // An empty combo text collapses the line instead of leaving a blank gap in the row.
        if (TextUtils.isEmpty(attachText)) {
            attachMsgView.setVisibility(View.GONE);
        } else {
            attachMsgView.setVisibility(View.VISIBLE);
            attachMsgView.setText(attachText);
        }

        // TextUtils.isEmpty is true for null, so a missing remark also hides the view; otherwise
        // the remark follows a fixed label prefix.
        if (TextUtils.isEmpty(goods.getComment())) {
            commentView.setVisibility(View.GONE);
        } else {
            commentView.setVisibility(View.VISIBLE);
            commentView.setText("备注：" + goods.getComment());
        }
    }

    /**
     * Builds two tag lists, display tags before the name and summary tags after it, then sets them
     * on the title view together with the name text.
     */
    private void bindTags(CartGoodsItemVO cartItem) {
        IGoods goods = cartItem.getIGoods();
        List<TextTag> titleTags = GoodsTagBuilder.forDisplay(goods).buildTagCells();
        List<TextTag> summaryTags = GoodsTagBuilder.forSummary(goods).buildTagCells();
        // A discount is added as a summary tag only if it has a description and isPayDiscountValid
        // returns false for the order currently held by DealDataContext; add assumes the list from
        // buildTagCells is modifiable.
        if (!CollectionUtils2.isEmpty(cartItem.getGoodsDiscountInfo())) {
            for (GoodsDiscountInfo discountInfo : (List<GoodsDiscountInfo>) cartItem.getGoodsDiscountInfo()) {
                if (!TextUtils.isEmpty(discountInfo.getDes())
                        && !OrderGoodsDiscountHelper.isPayDiscountValid(
                        discountInfo, DealDataContext.getInstance().getOrder())) {
                    summaryTags.add(TagCellFactory.buildDiscountCell(discountInfo));
                }
            }
        }
        String content;
        // The code is joined to the name with no separator: code "A12" and name "Tea" give
        // "A12Tea". A null or empty code gives the name alone.
        if (TextUtils.isEmpty(cartItem.getCode())) {
            content = goods.getName();
        } else {
            content = cartItem.getCode() + goods.getName();
        }
        titleView.setData(titleTags, content, null, summaryTags);
    }
}
