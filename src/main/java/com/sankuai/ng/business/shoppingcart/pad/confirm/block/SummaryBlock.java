/*
 * Renders the order totals: the original price, struck through and shown only when it differs from
 * the actual price, the dish count, and the actual amount. bindViews must run first, because
 * renderSummary writes straight to the bound views. shouldHide returns isDataValid, which is
 * always true here, and onHidden does the rendering.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.SummaryPriceVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;
import java.util.Locale;

/**
 * desc: summary block
 */
public class SummaryBlock extends BaseConfirmBlock {

    private static final String TAG = "SummaryBlock";

    
    private LinearLayout layout;
    
    private TextView cardCountView;
    
    private TextView amountView;


    
    private TextView originAmountView;


    @Override
    protected boolean shouldHide(Object data) {
        return isDataValid((SummaryPriceVO) data);
    }

    @Override
    protected void onHidden(Object data) {
        renderSummary((SummaryPriceVO) data);
    }

    @Override
    public void bindViews(@NonNull OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        layout = ((LinearLayout) findView(R.id.shopping_cart_summary_layout));
        cardCountView = (TextView) findView(R.id.shopping_cart_confirm_summary_goods_card_count);
        amountView = (TextView) findView(R.id.shopping_cart_confirm_summary_amount);
        originAmountView = (TextView) findView(R.id.shopping_cart_confirm_summary_origin_amount);
    }

    /**
     * Always true; a subclass can override it to change what shouldHide reports.
     */
    protected boolean isDataValid(SummaryPriceVO data) {
        return true;
    }

    @Override
    protected void setVisible(boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 渲染合计金额
     */
    protected void renderSummary(SummaryPriceVO data) {
        // 渲染金额相关
        originAmountView.setText(MoneyUtils.format(Long.valueOf(data.price)));
        // For example, price 100 with actualPrice 80 shows 100 struck through above 80. Once set,
        // the strike flag is never cleared, but the view is GONE whenever the two prices match.
        if (data.price != data.actualPrice) {
            // 如果有折扣信息，则原价要画中划线
            originAmountView.setPaintFlags(originAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            originAmountView.setVisibility(View.VISIBLE);
        } else {
            originAmountView.setVisibility(View.GONE);
        }

        Logger2.info(TAG, "菜品数量 ：" + "count=" + data.count);
        // Locale.CHINA fixes how the count is formatted, whatever the device locale.
        cardCountView.setText(String.format(
                Locale.CHINA,
                "共 %d 份菜品",
                data.count
        ));
        // A negative actual price is shown as the zero-yuan string rather than as a negative
        // figure.
        if (data.actualPrice < 0) {
            amountView.setText(R.string.shopping_pad_order_zero_yuan);
        } else {
            amountView.setText(MoneyUtils.format(data.actualPrice));
        }
    }

    /**
     * Weighed goods count as 1 each and other goods add getCount. For example, two weighed items
     * plus one item with count 3 give 5; a null or empty list gives 0.
     */
    private int countGoods(@NonNull List<IGoods> goodsInfoVOList) {
        if (goodsInfoVOList == null || goodsInfoVOList.size() == 0) {
            return 0;
        }

        int count = 0;
        for (IGoods goods : goodsInfoVOList) {
            if (goods.isWeight()) {
                count += 1;
            } else {
                count += goods.getCount();
            }
        }
        return count;
    }
}
