/*
 * Adapter for a list of goods grouped under category headers that stores the callbacks given at
 * construction and returns them from the base hooks. It keeps the base divider and choose-mode
 * rules. Headers show the category name through a string resource, names use the standard tag span
 * builder, and subtitles use the goods-count text with the true flag.
 */
package com.sankuai.ng.business.goods.mobile.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.mobile.holder.GoodsViewHolder;
import com.sankuai.ng.business.goods.mobile.utils.GoodsCountText;
import com.sankuai.ng.business.goods.mobile.utils.GoodsTagSpanUtil;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.List;

public class PinGoodsAdapter extends BaseGoodsAdapter {

    private NumberPeekLayout.NumberPeekCallback numberCallback;

    private NumberPeekLayout.OnNumberPeekInterceptor peekInterceptor;

    private View.OnClickListener itemClickListener;

    private View.OnClickListener chooseListener;

    public PinGoodsAdapter(
            Activity context,
            List<GoodsItemVO> itemVOS,
            NumberPeekLayout.NumberPeekCallback numberCallback,
            NumberPeekLayout.OnNumberPeekInterceptor peekInterceptor,
            View.OnClickListener chooseListener,   //选菜实现
            View.OnClickListener itemClickListener) {//item点击事件
        super(context);
        // Items are loaded before the listeners are assigned, which works because nothing is bound
        // during construction.
        loadItems(itemVOS);

        this.chooseListener = chooseListener;
        this.itemClickListener = itemClickListener;
        this.numberCallback = numberCallback;
        this.peekInterceptor = peekInterceptor;
    }

    /**
     * Null or empty input becomes an empty list; the caller must notify the adapter after
     * reloading.
     */
    public void loadItems(List<GoodsItemVO> items) {
        if (CollectionUtils3.isEmpty(items)) {
            setGoodsItems(new ArrayList<GoodsItemVO>());
        } else {
            setGoodsItems(items);
        }
    }

    @Override
    protected NumberPeekLayout.NumberPeekCallback getNumberCallback() {
        return numberCallback;
    }

    @Override
    protected NumberPeekLayout.OnNumberPeekInterceptor getPeekInterceptor() {
        return peekInterceptor;
    }

    @Override
    protected View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    protected View.OnClickListener getChooseListener() {
        return chooseListener;
    }

    @Override
    protected SpannableStringBuilder buildName(Paint paint, GoodsVO goodsVO, int width) {
        // Unlike the mandatory-group adapter, this uses the non-list tag span builder.
        return GoodsTagSpanUtil.createTagSpannable(paint, goodsVO, width);
    }

    @Override
    protected void bindHeader(@NonNull GoodsViewHolder holder, GoodsItemVO vo) {
        // Every header row, category or mandatory group, shows its category name inserted into the
        // nw_dish_pin_view string.
        holder.titleView.setText(ResourceUtils.getString(R.string.nw_dish_pin_view, vo.getCategoryName()));
    }

    @Override
    protected CharSequence getSubtitle(GoodsItemVO vo) {
        // A null item gives an empty subtitle; otherwise the goods-count text is built with the
        // true flag.
        return vo == null?"":GoodsCountText.getGoodsCountText(vo,true);
    }
}
