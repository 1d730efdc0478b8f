/*
 * Orders combos by ascending rank.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;

import java.util.Comparator;

/**
 * 套餐排序比较器
 */

public class ComboRankComparator implements Comparator {

    @Override
    public int compare(Object combo, Object otherCombo) {
        // The raw arguments are cast, so any element that is not a PosComboV1TO throws
        // ClassCastException.
        return compareRank((PosComboV1TO) combo, (PosComboV1TO) otherCombo);
    }

    public int compareRank(PosComboV1TO posComboV1TO, PosComboV1TO posComboV1TO2) {
        // A null combo logs a warning and counts as equal to the other one.
        if (posComboV1TO == null || posComboV1TO2 == null) {
            LoganLogger.warn("排序菜品为空");
            return 0;
        }
        // With ranks 7 and 2 the result is 5, so the second combo sorts first.
        return posComboV1TO.rank - posComboV1TO2.rank;
    }
}
