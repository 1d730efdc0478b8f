/*
 * Thin static wrappers over DealOperations that read order counts for SPUs, SKUs, goods and
 * mandatory groups, report member login, and format a goods quantity as text. Every count comes
 * from the live goods operation, so results reflect the current order at call time.
 */
package com.sankuai.ng.business.goods.model.helper;

import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;

import java.text.NumberFormat;

public final class GoodsQuantityHelper {
    private GoodsQuantityHelper() {
    }

    public static int getSpuCount(long id) {
        return DealOperations.getGoodsOperation().getSpuCount(id);
    }

    public static int getSkuCount(long id) {
        return DealOperations.getGoodsOperation().getSkuCount(id);
    }

    public static int getCount(GoodsVO goodsVO) {
        if (goodsVO == null) {
            return 0;
        }
        // Mandatory goods are counted within their table and mandatory group by SKU; ordinary
        // goods are counted by goods ID.
        return !goodsVO.isMandatory() ? DealOperations.getGoodsOperation().getGoodsCountById(goodsVO.getId()) : DealOperations.getGoodsOperation().getMandatoryGoodsCount(goodsVO.getTableId(), goodsVO.getMandatoryGroupId(), goodsVO.getSkuId());
    }

    public static int getCount(MandatoryGroupVO mandatoryGroupVO) {
        if (mandatoryGroupVO == null) {
            return 0;
        }
        return DealOperations.getGoodsOperation().getMandatoryGroupCount(mandatoryGroupVO.getTableId(), mandatoryGroupVO.getId());
    }

    public static boolean isMemberLogin() {
        return DealOperations.getMemberOperation().isMemberLogin();
    }

    /**
     * Inner dishes put a space after the x. Weighed goods show their weight through the
     * default-locale NumberFormat, and other goods show the integer count. Examples: count 3 gives
     * "x3", and a weighed inner dish of 0.5 gives "x 0.5".
     */
    public static String getCountText(IGoods goods) {
        String format;
        NumberFormat instance = NumberFormat.getInstance();
        Object[] args = new Object[1];
        if (goods.isInnerDish()) {
            format = "x %s";
        } else {
            format = "x%s";
        }
        if (goods.isWeight()) {
            args[0] = instance.format(goods.getWeight());
        } else {
            args[0] = String.valueOf(goods.getCount());
        }
        return String.format(format, args);
    }
}
