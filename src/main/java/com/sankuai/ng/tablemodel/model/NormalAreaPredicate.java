/*
 * Stateless stream predicate, shared through INSTANCE, that keeps only normal-type areas by
 * delegating to TargetTableMapper.isNormalArea.
 */
package com.sankuai.ng.tablemodel.model;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;

class NormalAreaPredicate implements Predicate<AreaTables> {

    public static final NormalAreaPredicate INSTANCE = new NormalAreaPredicate();

    public NormalAreaPredicate() {
    }

    @Override
    public boolean test(AreaTables area) {
        return TargetTableMapper.isNormalArea(area);
    }
}
