/*
 * Header of the dish detail panel for one TerminalVo. It shows the current price, a struck-through
 * original price, the member price, combo or campaign tips, and the minimum-sale and stock notes.
 * Views are looked up in onFinishInflate, so the header must be inflated from XML before bind is
 * called. bind stores the TerminalVo in a field that every later helper reads, then runs bindFlow,
 * the price update and the attach-message update. Subclasses can override bindFlow,
 * getCurrentPriceString and getTipMsg to change parts of the output.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.mobile.utils.GoodsCountText;
import com.sankuai.ng.business.shoppingcart.mobile.helper.StockWarningHelper;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.TerminalVo;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;

public class HeaderView extends LinearLayout {
    /**
     * Colors are resolved from resources when each HeaderView is created. getMinCountAndRetain
     * uses the black one for the minimum count.
     */
    public static class Colors {
        public int textBlackColor = ResourceUtils.getColor(R.color.NcTextBlack);
        public int warningColor = ResourceUtils.getColor(R.color.NcTextWarning);
    }

    protected TextView priceView;
    protected TextView originPriceView;
    protected TextView attachMsgView;
    protected TextView comboTipView;
    protected ViewGroup flowContainer;
    protected ViewGroup memberPriceLayout;
    protected TextView memberPriceView;
    protected TextView realTimePriceView;
    protected Colors colors = new Colors();

    protected TerminalVo terminalVo;

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(TerminalVo aTerminalVo) {
        // The field is set first because the helpers called below read it rather than the
        // argument.
        this.terminalVo = aTerminalVo;

        bindFlow(flowContainer, aTerminalVo);
        updateOriginPrice();
        updateAttachMsg();
        // This sets the member price text itself; updatePriceViews separately toggles
        // memberPriceLayout with the same showMemberPrice test.
        memberPriceView.setVisibility(aTerminalVo.isShowMemberPrice() ? VISIBLE : GONE);
        memberPriceView.setText(MoneyUtils.formatPriceWithSymbol(aTerminalVo.getMemberPrice()));
        realTimePriceView.setVisibility(!terminalVo.isEnableModifyPrice() ? GONE : VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        flowContainer = findViewById(R.id.dish_spu_flow);
        attachMsgView = findViewById(R.id.dish_spu_attach_msg);
        priceView = findViewById(R.id.dish_spu_price);
        originPriceView = findViewById(R.id.dish_spu_origin_price);
        memberPriceLayout = findViewById(R.id.nw_ll_spu_member_price);
        memberPriceView = findViewById(R.id.nw_tv_spu_member_price);
        realTimePriceView = findViewById(R.id.dish_real_time_price);
        comboTipView = findViewById(R.id.dish_spu_combo_tip);
    }

    private void updateAttachMsg() {
        CharSequence attachMsg = getMinCountAndRetain();

        if (TextUtils.isEmpty(attachMsg)) {
            attachMsgView.setVisibility(GONE);

        } else {
            attachMsgView.setVisibility(VISIBLE);
            attachMsgView.setText(attachMsg);
        }
    }

    protected void updateOriginPrice() {
        // The original price prefers this SKU's entry in DealDataContext's price table and falls
        // back to the TerminalVo's own original price when no entry exists. The strike span covers
        // the whole formatted string.
        boolean showStrike = this.terminalVo.isShowOriginalPrice();

        CharSequence priceStr = getCurrentPriceString();
        SpannableString originStr = null;
        GoodsPrice2 skuPriceDTO = DealOperations.getGoodsOperation().getSkuPrices(terminalVo.getSpuId()).get(terminalVo.getSkuId());
        String originalPrice = MoneyUtils.formatNullable(Long.valueOf(skuPriceDTO != null ? skuPriceDTO.originalPrice : terminalVo.getOriginPrice()));
        if (showStrike) {
            originStr = new SpannableString(originalPrice);
            originStr.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        updatePriceViews(priceStr, showStrike, originStr);
    }

    protected CharSequence getCurrentPriceString() {
        long price = terminalVo.getCurrentPrice();
        // Produces a bold ¥ at 12sp and the bold amount at 21sp. For items not inside a combo, it
        // then adds a normal-weight /unit at 14sp in the button color.
        SpannableBuilder builder = SpannableBuilder.create()
                .appendWithSpans("¥", new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_12)), new StyleSpan(Typeface.BOLD))
                .appendWithSpans(MoneyUtils.formatPrice(price), new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_21)), new StyleSpan(Typeface.BOLD));
        if (!terminalVo.isComboInner()) {
            builder.appendWithSpans("/" + terminalVo.getUnit(),
                    new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_14)),
                    new ForegroundColorSpan(getResources().getColor(R.color.NcButtonColor)),
                    new StyleSpan(Typeface.NORMAL));
        }
        return builder;
    }

    private void updatePriceViews(CharSequence priceStr, boolean showStrike, SpannableString originStr) {
        // Items inside a combo, and campaign items being edited, hide the price, the original
        // price and the member price layout. The combo tip below is updated in every case.
        if (terminalVo.isComboInner() || (terminalVo.isCampaign() && terminalVo.isEdit())) {
            priceView.setVisibility(GONE);
            originPriceView.setVisibility(GONE);
            memberPriceLayout.setVisibility(GONE);
        } else {
            priceView.setVisibility(VISIBLE);
            priceView.setText(priceStr);
            if (showStrike) {
                originPriceView.setVisibility(VISIBLE);
                originPriceView.setText(originStr);
            } else {
                originPriceView.setVisibility(GONE);
            }

            if (terminalVo.isShowMemberPrice()) {
                memberPriceLayout.setVisibility(VISIBLE);
                memberPriceView.setText(MoneyUtils.formatPriceWithSymbol(terminalVo.getMemberPrice()));
            } else {
                memberPriceLayout.setVisibility(GONE);
            }
        }
        CharSequence comboTipMsg = getTipMsg();

        if (TextUtils.isEmpty(comboTipMsg)) {
            comboTipView.setVisibility(GONE);
        } else {
            comboTipView.setVisibility(VISIBLE);
            comboTipView.setText(comboTipMsg);
        }
    }

    /**
     * Tips appear only when showComboTips is true. Combo inner items get the combo order tip and
     * campaign items get their spec name. Anything else returns an empty string, which hides the
     * tip view.
     */
    protected CharSequence getTipMsg() {
        if (!terminalVo.showComboTips()) {
            return "";
        } else if (terminalVo.isComboInner()) {
            return getComboOrderDishTipMsg();
        } else if (terminalVo.isCampaign()) {
            return terminalVo.getSpecName();
        } else {
            return "";
        }
    }

    /**
     * Empty hook that bind calls first; subclasses fill the flow container here.
     */
    protected void bindFlow(ViewGroup aGroup, TerminalVo aTerminalVo) {

    }

    public CharSequence getComboOrderDishTipMsg() {
        SpannableBuilder builder = SpannableBuilder.create();
        // An optional red surcharge comes first, only when the combo add price is above zero. It
        // is followed by the struck original price and then the quantity. Weighed items show the
        // raw required count with its unit and a fixed 1份. Other items show the spec name, if set,
        // and the count cast to int, which drops any fraction.
        if (terminalVo.getComboAddPrice() > 0) {
            builder.appendWithSpans("+ " + MoneyUtils.formatPriceWithSymbol(terminalVo.getComboAddPrice()), new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningRed))).append("  ");
        }
        builder.appendWithSpans(MoneyUtils.formatPriceWithSymbol(terminalVo.getOriginPrice()), new StrikethroughSpan(), new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcButtonColor))).append("   ");
        if (terminalVo.isWeight()) {
            builder.append(terminalVo.getComboRequireCount() + terminalVo.getUnit()).append("   ").append("1份");
        } else {
            if (!StringUtils2.isEmpty(terminalVo.getSpecName())) {
                builder.append(terminalVo.getSpecName()).append("   ");
            }
            builder.append((int) terminalVo.getComboRequireCount() + terminalVo.getUnit());
        }
        return builder;
    }


    public CharSequence getMinCountAndRetain() {
        SpannableBuilder builder = SpannableBuilder.create();
        // Example: if the minimum formats as 2 with unit 份 and a stock warning applies, the text
        // is the bold 2, then " 份起售", a space, and StockWarningHelper's warning. With neither flag
        // set, the builder stays empty and updateAttachMsg hides the view.
        String minSaleCountString = GoodsCountText.formatCount(terminalVo.getMinSaleCount());
        if (terminalVo.showMinMsg()) {
            builder
                    .appendWithSpans(minSaleCountString, new ForegroundColorSpan(colors.textBlackColor), new StyleSpan(Typeface.BOLD))
                    .append(" ")
                    .append(terminalVo.getUnit())
                    .append("起售");
        }

        if (terminalVo.showRetainMsg()) {
            if (terminalVo.showMinMsg()) {
                builder.append(" ");
            }
            StockWarningHelper.appendWarningText(builder, terminalVo.getStockState());
        }

        return builder;
    }

    public void setChangePriceBtnClickListener(OnClickListener clickListener) {
        // The listener goes to the real-time price view found in onFinishInflate, which bind shows
        // only when price editing is enabled.
        ViewUtils2.setOnClickListener(realTimePriceView, clickListener);
    }

    public void setCloseClickListener(OnClickListener clickListener) {
        // 点击事件不做处理
    }

    public TerminalVo getTerminalVo() {
        return terminalVo;
    }

}
