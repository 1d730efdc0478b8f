/*
 * Orders categories by ascending rank.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;

import java.util.Comparator;

/**
 * 分类排序比较器
 */

public class CateRankComparator implements Comparator {
    @Override
    public int compare(Object goodsCate, Object goodsCateOther) {
        // The raw arguments are cast, so any element that is not a PosGoodsCateV1TO throws
        // ClassCastException.
        return compareRank((PosGoodsCateV1TO) goodsCate, (PosGoodsCateV1TO) goodsCateOther);
    }

    public int compareRank(PosGoodsCateV1TO goodsCate, PosGoodsCateV1TO goodsCateOther) {
        // A null category logs a warning and counts as equal to the other one.
        if (goodsCate == null || goodsCateOther == null) {
            LoganLogger.warn("排序菜品为空");
            return 0;
        }
        // With ranks 3 and 5 the result is -2, so the lower rank comes first.
        return goodsCate.rank - goodsCateOther.rank;
    }

}
