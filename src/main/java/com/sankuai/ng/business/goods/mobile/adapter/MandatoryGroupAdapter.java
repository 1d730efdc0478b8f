/*
 * Adapter for a mandatory group's selection list that stores the callbacks given at construction
 * and returns them from the base hooks. It differs from the base in four ways: it never changes
 * the bottom spacer, it has its own choose-mode rule, its headers format a title plus a selection
 * count while the group is below its minimum, and it builds names with the list variant of the tag
 * span utility.
 */
package com.sankuai.ng.business.goods.mobile.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.mobile.holder.GoodsViewHolder;
import com.sankuai.ng.business.goods.mobile.utils.GoodsCountText;
import com.sankuai.ng.business.goods.mobile.utils.GoodsTagSpanUtil;
import com.sankuai.ng.business.goods.model.helper.GoodsHelper;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MandatoryGroupAdapter extends BaseGoodsAdapter {

    private NumberPeekLayout.NumberPeekCallback numberCallback;

    private NumberPeekLayout.OnNumberPeekInterceptor peekInterceptor;

    private View.OnClickListener itemClickListener;

    private View.OnClickListener chooseListener;

    private static final String template = "";

    public MandatoryGroupAdapter(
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

        this.itemClickListener = itemClickListener;
        this.chooseListener = chooseListener;
        this.numberCallback = numberCallback;
        this.peekInterceptor = peekInterceptor;
    }

    /**
     * Null or empty input becomes an empty list; as with setGoodsItems, the caller must notify the
     * adapter.
     */
    public void loadItems(List<GoodsItemVO> items) {
        if (CollectionUtils3.isEmpty(items)) {
            setGoodsItems(new ArrayList<GoodsItemVO>());
        } else {
            setGoodsItems(items);
        }
    }

    /**
     * Left empty, so the spacer keeps whatever visibility the layout or a previous bind gave it.
     */
    @Override
    protected void updateDivider(@NonNull GoodsViewHolder holder, int position) {

    }

    @Override
    protected boolean isChooseMode(GoodsItemVO itemVO) {
        GoodsVO vo = itemVO.getGoodsVO();
        if(vo == null){
            return false;
        }
        // Uses the choose button for goods without a positive sku id, combos, weighed goods, or
        // goods that need the add-dish popup with the false flag; unlike the base rule, a
        // changeable price alone does not trigger it.
        return (vo.getSkuId() <= 0 || vo.isCombo() || vo.isWeight() || GoodsHelper.needShowAddDishPopup(vo, false));
    }


    @Override
    protected void bindHeader(@NonNull GoodsViewHolder holder, GoodsItemVO vo) {
        MandatoryGroupVO mandatoryVO = vo.getMandatoryGroup();
        // Without group data the title view keeps its previous text.
        if (mandatoryVO == null) {
            return;
        }
        // Once the picked count reaches the group's minimum, the title is set as plain formatted
        // text with no count.
        if (mandatoryVO.getPickingCount() >= mandatoryVO.getMinCount()) {
            holder.titleView.setText(String.format(Locale.getDefault(), template,
                    mandatoryVO.getTitle(), ""));
        } else {
            // Below the minimum, the group renders its selection count using the given colors, and
            // the formatted title is parsed with Html.fromHtml so that markup is applied.
            String count = mandatoryVO.getDisplaySelectCount(11383996, ResourceUtils.getColor(R.color.NcWarningDarkRed));
            String title = String.format(Locale.getDefault(), template, mandatoryVO.getTitle(), count);
            holder.titleView.setText(Html.fromHtml(title));
        }
    }

    @Override
    protected CharSequence getSubtitle(GoodsItemVO vo) {
        // The subtitle uses the goods-count text with the false flag; a null item gives an empty
        // subtitle.
        return vo == null ? "" : GoodsCountText.getGoodsCountText(vo, false);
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
        // Names use the list variant of the tag span builder.
        return GoodsTagSpanUtil.createTagSpannableForList(paint, goodsVO, width);
    }
}
