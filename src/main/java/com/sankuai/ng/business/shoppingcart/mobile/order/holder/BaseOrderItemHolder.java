/*
 * Binds one ordered goods entry, an OrderItemVO wrapping an IGoods, into a list row. The row shows
 * a tagged title, the price and a struck-through original price, a remark, a refund reason, the
 * quantity and a weight-confirmation marker. bind is the single entry point: it runs the private
 * bind steps and the subclass hook bindGoods, then wires click and long-click handling. Every step
 * writes to the protected view fields without null checks, so a subclass must assign them before
 * bind is called.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.holder;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.shoppingcart.mobile.CartItemViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.tag.GoodsTagBuilder;
import com.sankuai.ng.business.shoppingcart.mobile.tag.TagCellFactory;
import com.sankuai.ng.business.shoppingcart.sdk.helper.ConfigSwitchHelper;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.utils.TagSpan;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.utils.tag.TagTextBuilder;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.common.widget.mobile.view.TextWithTagView;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrderItemHolder extends CartItemViewHolder<OrderItemVO<IGoods>> {
    protected TextWithTagView tagTitleView;
    protected TextView countView;
    protected TextView priceView;
    protected TextView unitView;
    protected TextView originalPriceView;
    protected TextView remarkView;
    protected TextView refundReasonView;
    /**
     * Visible only when the item's weight still needs confirming and the item is not inside a
     * combo.
     */
    protected View weightConfirmView;
    /**
     * May be null: handleLongClick checks for null before forwarding, and long clicks are still
     * consumed without a listener.
     */
    protected View.OnClickListener itemClickListener;

    protected BaseOrderItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(OrderItemVO<IGoods> data) {
        IGoods goods = data.getData();
        bindTags(data);
        bindPrice(data);
        bindRemark(goods);
        bindGoods(goods);
        bindRefund(goods);
        bindCount(goods);

        weightConfirmView.setVisibility(
                (data.isWeightNeedConfirm() && !data.isComboInnerDish()) ? View.VISIBLE : View.GONE);
        // Puts the goods on the row view, so a listener that receives only the View can read it
        // back through getTag.
        itemView.setTag(goods);
        ViewUtils2.setOnClickListener(itemView, itemClickListener);
        itemView.setOnLongClickListener(new ItemLongClickListener(this));
    }

    /**
     * Turns a long click into a click on itemClickListener. It always returns true, so the long
     * click counts as consumed even when the listener is null.
     */
    boolean handleLongClick(View v) {
        if (itemClickListener != null)
            itemClickListener.onClick(v);
        return true;
    }

    protected abstract void bindGoods(IGoods goods);

    /**
     * A box-type goods that is also a combo. For these, both bindCount and bindPrice scale by
     * getSpuCount.
     */
    private boolean isBoxCombo(IGoods item) {
        return item.getType() == GoodsTypeEnum.BOX && item.isCombo();
    }

    /**
     * Weighed goods show the formatted weight and box combos show count times spu count. For
     * example, count 2 with spu count 3 gives "x6". All other goods show the plain count.
     */
    private void bindCount(IGoods goods) {
        if (goods.isWeight()) {
            countView.setText("x" + GoodsHelper.formatDecimal(goods.getWeight()));
        } else if (this.isBoxCombo(goods)) {
            countView.setText("x" + (goods.getCount() * goods.getSpuCount()));
        } else {
            countView.setText("x" + goods.getCount());
        }
    }

    /**
     * 退菜原因的展示
     */
    private void bindRefund(IGoods goods) {
        // The text is filled on every bind, whether or not the view ends up visible; visibility is
        // decided separately below.
        refundReasonView.setText(ResourceUtils.getString(R.string.shopping_mobile_order_dish_refunds_reason, goods.getReason()));
        boolean needShowRefund = goods.getStatus() == GoodsStatusEnum.CANCEL &&
                !TextUtils.isEmpty(goods.getReason());
        // 套餐内的菜品不显示退菜原因
        refundReasonView.setVisibility(needShowRefund && !(goods.isCombo() && goods.isInnerDish()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks one of four layouts. Box combos show the unit price times spu count. Combo inner
     * dishes show only their surcharge. Cancelled goods show the original price. All others show
     * the actual price, with the original struck through beside it. priceView is made visible
     * first, so an INVISIBLE state left by an earlier bind of this holder does not carry over.
     */
    private void bindPrice(OrderItemVO<IGoods> data) {
        IGoods goods = data.getData();
        // The formatted original price. It serves both as the cancelled price and as the
        // struck-through original.
        String originalPriceText = GoodsHelper.formatAmount(goods);
        priceView.setVisibility(View.VISIBLE);
        if (this.isBoxCombo(goods)) {
            originalPriceView.setVisibility(View.GONE);
            priceView.setText(MoneyUtils.formatPrice(Long.valueOf(com.sankuai.ng.deal.common.sdk.calculate.GoodsCalculator.getAmount(goods, true) * goods.getSpuCount())));
        } else if (goods.isCombo() && goods.isInnerDish()) {
            originalPriceView.setVisibility(View.GONE);
            // The per-unit surcharge is multiplied by the weight for weighed goods, or by the
            // count otherwise, then cast to long. For example, count 2 with an add price of 300
            // formats 600 after a "+". A surcharge of zero or less hides the price but keeps its
            // space.
            if (goods.getComboAddPrice() > 0) {
                String addPriceStr = "+" + MoneyUtils
                        .formatPriceNumber((long) ((goods.isWeight() ? goods.getWeight() : goods.getCount()) * goods.getComboAddPrice()));
                priceView.setText(addPriceStr);
            } else {
                priceView.setVisibility(View.INVISIBLE);
            }
        } else if (goods.getStatus() == GoodsStatusEnum.CANCEL) {
            originalPriceView.setVisibility(View.GONE);
            priceView.setText(originalPriceText);
        } else {
            String totalPriceStr = GoodsHelper.formatQuantity(goods);
            priceView.setText(totalPriceStr);

            SpannableStringBuilder originalPriceStr = SpannableBuilder.create().appendWithSpan(originalPriceText, new StrikethroughSpan()).build();
            originalPriceView.setText(originalPriceStr);
            // The original price is hidden when both formatted strings are equal, so an
            // undiscounted item shows a single price.
            boolean isSame = TextUtils.equals(totalPriceStr, originalPriceText);
            originalPriceView.setVisibility(isSame ? View.GONE : View.VISIBLE);
        }

    }

    protected void bindRemark(IGoods goods) {
        if (TextUtils.isEmpty(goods.getComment())) {
            remarkView.setVisibility(View.GONE);
        } else {
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText("备注：" + goods.getComment());
        }
    }

    /**
     * Builds two tag lists: display tags placed before the title, and summary tags plus visible
     * discount descriptions placed after it. The title is the optional code followed directly by
     * the name, with specs in parentheses when specs display is switched on. The parts are then
     * laid out either here in multi-line mode or by TextWithTagView.setData in single-line mode.
     */
    private void bindTags(OrderItemVO<IGoods> data) {
        IGoods goods = data.getData();
        List<TextTag> tags = GoodsTagBuilder.forDisplay(goods).buildTagCells();
        // Discount tags are added to this list below, so the list returned by buildTagCells must
        // be mutable.
        List<TextTag> discountTagList = GoodsTagBuilder.forSummary(goods).buildTagCells();

        List<GoodsDiscountInfo> goodsDiscountInfo = data.getGoodsDiscountInfo();
        if (!CollectionUtils2.isEmpty(goodsDiscountInfo)) {
            for (GoodsDiscountInfo info : goodsDiscountInfo) {
                // Discounts without a description are skipped. The rest are kept unless
                // OrderGoodsDiscountHelper hides them for the current order from DealDataContext.
                if (TextUtils.isEmpty(info.getDes())) {
                    continue;
                }
                if (!OrderGoodsDiscountHelper.isPayDiscountValid(info, DealDataContext.getInstance().getOrder())) {
                    discountTagList.add(TagCellFactory.buildDiscountCell(info));
                }
            }
        }
        String subTitle = data.getParentGoodsName();
        if (!TextUtils.isEmpty(subTitle)) {
            subTitle = "（" + subTitle + ")";
        }
        String title;
        // The code is prefixed with no separator; for example, code "A1" and name "Tea" give
        // "A1Tea".
        if (TextUtils.isEmpty(data.getCode())) {
            title = goods.getName();
        } else {
            title = data.getCode() + goods.getName();
        }

        if (GoodsSwitch.isSpecsShown() && !StringUtils2.isEmpty(goods.getSpecs())) {
            title = title + "(" + goods.getSpecs() + ")";
        }

        // In multi-line mode the title wraps without a line limit, the end tag view is hidden, and
        // the start tag view holds only the dot-mark tags.
        if (ConfigSwitchHelper.isFeatureEnabled()) {
            tagTitleView.getTitleTv().setMaxLines(Integer.MAX_VALUE);
            tagTitleView.getTitleTv().setSingleLine(false);
            tagTitleView.getEndTagTv().setVisibility(View.GONE);
            tagTitleView.getStartTagTv().setVisibility(View.VISIBLE);

            tagTitleView.setAlignment(1);

            SpannableBuilder spannableBuilder = SpannableBuilder.create();
            List<TextTag> leftTextTags = new ArrayList<>();
            if (!CollectionUtils3.isEmpty(tags)) {
                for (TextTag item : tags) {
                    // Tags carrying the DOT mark go to the start tag view. Every other display tag
                    // is inlined as a span before the title.
                    if (StringUtils2.equals(item.getMark(), TagInfo.DOT.getMark())) {
                        leftTextTags.add(item);
                    } else {
                        // A space is added only when the text does not already end with one, so
                        // neighbouring tags stay one space apart.
                        if (!spannableBuilder.toString().endsWith(" ")) {
                            spannableBuilder.append(" ");
                        }
                        spannableBuilder.appendWithSpan(item.getText(), new TagSpan(item));
                        spannableBuilder.append(" ");
                    }
                }
            }
            appendTitle(spannableBuilder, title);

            if (!CollectionUtils3.isEmpty(discountTagList)) {
                for (TextTag item : discountTagList) {
                    if (!spannableBuilder.toString().endsWith(" ")) {
                        spannableBuilder.append(" ");
                    }
                    spannableBuilder.appendWithSpan(item.getText(), new TagSpan(item));
                    spannableBuilder.append(" ");
                }
            }
            tagTitleView.getTitleTv().setText(spannableBuilder);

            tagTitleView.getStartTagTv().setText(TagTextBuilder.from(leftTextTags).build());

            if (CollectionUtils3.isEmpty(subTitle)) {
                tagTitleView.getSubTitleTv().setVisibility(View.GONE);
            } else {
                tagTitleView.getSubTitleTv().setVisibility(View.VISIBLE);
                tagTitleView.getSubTitleTv().setText(subTitle);
            }
        } else {
            // One-line limits are set again here because multi-line mode may have removed them in
            // an earlier bind of this holder.
            tagTitleView.getTitleTv().setMaxLines(1);
            tagTitleView.getTitleTv().setSingleLine();
            tagTitleView.setData(tags, title, subTitle, discountTagList);
        }
    }

    /**
     * Colours the title with NcTitleColor and appends a trailing space. Because of that space, the
     * discount loop adds no extra separator before its first tag.
     */
    protected void appendTitle(SpannableBuilder sb, String title) {
        sb.appendWithSpan(title, new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcTitleColor))).append(" ");
    }
}
