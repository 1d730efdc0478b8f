/*
 * Orders spus by ascending rank.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;

import java.util.Comparator;

/**
 * 单品排序比较器
 */

public class SpuRankComparator implements Comparator {
    @Override
    public int compare(Object spu, Object otherSpu) {
        // The raw arguments are cast, so any element that is not a PosGoodsSpuV1TO throws
        // ClassCastException.
        return compareRank((PosGoodsSpuV1TO) spu, (PosGoodsSpuV1TO) otherSpu);
    }

    public int compareRank(PosGoodsSpuV1TO posGoodsSpuV1TO, PosGoodsSpuV1TO posGoodsSpuV1TO2) {
        // A null spu logs a warning and counts as equal to the other one.
        if (posGoodsSpuV1TO == null || posGoodsSpuV1TO2 == null) {
            LoganLogger.warn("排序菜品为空");
            return 0;
        }
        // With ranks 1 and 4 the result is -3, so the first spu comes first.
        return posGoodsSpuV1TO.rank - posGoodsSpuV1TO2.rank;
    }
}
