/*
 * RxJava Function that turns an AreaTableList into a flat list of candidate target tables for one
 * operation chosen by selectEnum: transfer, merge or dish transfer. Areas are first reduced to the
 * normal special type through NormalAreaPredicate, which calls back into isNormalArea, and are
 * then sorted by area id. Each area's tables are tested against the chosen operation's rule. Every
 * match is converted by outer.transferTableComboTO, so the conversion details live in the
 * enclosing model.
 */
package com.sankuai.ng.tablemodel.model;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;
import com.sankuai.sjst.rms.ls.table.common.TableType;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class TargetTableMapper implements Function<AreaTableList, List<TableTO>> {
    final TableModelImpl outer;
    final TableSelectEnum selectEnum;
    /**
     * tableId and orderId identify the source table and order that the rules below exclude.
     */
    final long tableId;
    final String orderId;

    TargetTableMapper(TableModelImpl outer, TableSelectEnum tableSelectEnum, long tableId, String orderId) {
        this.outer = outer;
        this.selectEnum = tableSelectEnum;
        this.tableId = tableId;
        this.orderId = orderId;
    }

    @Override
    public List<TableTO> apply(AreaTableList areaTableList) throws Exception {
        // A null input, or one with no areas, yields this empty list rather than null.
        List<TableTO> tableTOList = new ArrayList();
        if (areaTableList != null && !CollectionUtils2.isEmpty(areaTableList.getAreaTables())) {
            // keep only areas of the normal special type
            List<AreaTables> areaTables = Stream.of(areaTableList.areaTables)
                    .filter(NormalAreaPredicate.INSTANCE)
                    .toList();

            // Sorts ascending by area id; if either entry is null, the pair counts as equal.
            Collections.sort(areaTables, new Comparator<AreaTables>() {
                @Override
                public int compare(AreaTables o1, AreaTables o2) {
                    if (o1 != null && o2 != null) {
                        return Long.compare(o1.area.id, o2.area.id);
                    }
                    return 0;
                }
            });

            // Result order is area order, then each area's own tableComboTOList order, because
            // matches are appended as they are found.
            for (AreaTables area : areaTables) {
                // Areas with no area record or with a negative id are skipped entirely.
                if (area != null && area.area != null && area.area.id >= 0) {
                    List<TableTO> normalTableList = new ArrayList();
                    for (TableComboTO tableComboTO : area.tableComboTOList) {
                        // Transfer excludes only the source table id and the two union types; any
                        // status qualifies, struck tables included.
                        if (selectEnum == TableSelectEnum.TRANSFER) {
                            if (tableId != tableComboTO.getTableId() && tableComboTO.type != TableType.DINNER_UNION.getType()
                                    && tableComboTO.type != TableType.YH_UNION.getType()) {
                                tableTOList.add(outer.transferTableComboTO(tableComboTO, area.area, false));
                            }
                        }
                        if (selectEnum == TableSelectEnum.MERGE) {
                            TableShowStatus tableShowStatus = TableShowStatus.getStatus(tableComboTO.getShowStatus());
                            // A table with the same id still passes when its order id differs.
                            // Example: with tableId 5 and orderId "A", table 5 holding order "B"
                            // is kept and table 5 holding "A" is dropped. orderId must be non-null
                            // here.
                            if ((tableId != tableComboTO.getTableId() || !orderId.equals(tableComboTO.getOrderId()))
                                    && tableComboTO.type != TableType.DINNER_UNION.getType() && tableComboTO.type != TableType.YH_UNION.getType()
                                    && (tableShowStatus == TableShowStatus.OPEN || tableShowStatus == TableShowStatus.ORDER || tableShowStatus == TableShowStatus.PREPAY)
                                    && !tableComboTO.isStrike()) {

                                tableTOList.add(outer.transferTableComboTO(tableComboTO, area.area, false));
                            }
                        }
                        // Same rule as merge, except that free tables are also accepted.
                        if (selectEnum == TableSelectEnum.TRANSFER_DISH) {
                            TableShowStatus tableShowStatus = TableShowStatus.getStatus(tableComboTO.getShowStatus());
                            if ((tableId != tableComboTO.getTableId() || !orderId.equals(tableComboTO.getOrderId()))
                                    && tableComboTO.type != TableType.DINNER_UNION.getType() && tableComboTO.type != TableType.YH_UNION.getType()
                                    && (tableShowStatus == TableShowStatus.FREE || tableShowStatus == TableShowStatus.OPEN
                                    || tableShowStatus == TableShowStatus.ORDER || tableShowStatus == TableShowStatus.PREPAY)
                                    && !tableComboTO.isStrike()) {
                                tableTOList.add(outer.transferTableComboTO(tableComboTO, area.area, false));
                            }
                        }
                    }
                    Collections.sort(normalTableList, new Comparator<TableTO>() {
                        @Override
                        public int compare(TableTO o1, TableTO o2) {
                            return Long.compare(o1.getTableBaseId(), o2.getTableBaseId());
                        }
                    });
                    tableTOList.addAll(normalTableList);
                }
            }
        }
        return tableTOList;
    }

    /**
     * area and area.area must be non-null; specialType is compared with the normal type code.
     */
    static boolean isNormalArea(AreaTables area) {
        return area.area.specialType == SpecialTypeEnum.NORMAL.getType();
    }
}
