/*
 * 桌台列表的规则：按状态筛选（拼桌看各份子桌的状态），以及各状态下桌台允许的操作
 * （转台、并台、撤台等），退单/作废和外卖记账桌台会去掉一部分操作。
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.mobile.table.filter.TableFilter;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TableRulesTest {

    /**
     * Sets only the status; sub tables start empty, and the shared case adds to getSubTables
     * directly.
     */
    private static TableTO table(TableShowStatus status) {
        TableTO table = new TableTO();
        table.setStatus(status);
        return table;
    }

    @Test
    public void statusFilterLooksAtEverySharedPart() {
        TableTO free = table(TableShowStatus.FREE);
        assertTrue(TableFilter.intersects(TableFilter.statusMask(free), TableFilter.FREE));
        assertFalse(TableFilter.intersects(TableFilter.statusMask(free), TableFilter.ORDER));

        TableTO shared = table(TableShowStatus.FREE);
        shared.getSubTables().add(table(TableShowStatus.OPEN));
        shared.getSubTables().add(table(TableShowStatus.ORDER));
        // For a table with sub tables, the mask is the OR of the sub tables' statuses. The
        // parent's own FREE is left out, so the mask is exactly OPEN | ORDER.
        int mask = TableFilter.statusMask(shared);
        assertEquals(TableFilter.OPEN | TableFilter.ORDER, mask);
        assertFalse(TableFilter.intersects(mask, TableFilter.FREE));
        // ALL intersects this mask, so the combined table still shows under the ALL filter.
        assertTrue(TableFilter.intersects(mask, TableFilter.ALL));
    }

    @Test
    public void actionsDependOnStatusChargeBackAndRecordType() {
        // A FREE table lacks FLAG_BIT_4, and a PAY table allows no action at all.
        assertFalse(TableActionUtils.hasAction(table(TableShowStatus.FREE), TableActionUtils.FLAG_BIT_4));
        assertTrue(TableActionUtils.isNonActionTable(table(TableShowStatus.PAY)));

        TableTO ordered = table(TableShowStatus.ORDER);
        assertTrue(TableActionUtils.hasAction(ordered, TableActionUtils.FLAG_BIT_8));
        assertFalse(TableActionUtils.hasAction(ordered, TableActionUtils.FLAG_BIT_2));
        // Marking the order as struck removes FLAG_BIT_8 but keeps FLAG_BIT_32.
        ordered.setStrike(true);
        assertFalse(TableActionUtils.hasAction(ordered, TableActionUtils.FLAG_BIT_8));
        assertTrue(TableActionUtils.hasAction(ordered, TableActionUtils.FLAG_BIT_32));

        TableTO takeout = table(TableShowStatus.ORDER);
        // The WQ_MT manual record type adds FLAG_BIT_128 to an ORDER table and removes
        // FLAG_BIT_32.
        takeout.setManualRecordType(SpecialTypeEnum.WQ_MT);
        assertTrue(TableActionUtils.hasAction(takeout, TableActionUtils.FLAG_BIT_128));
        assertFalse(TableActionUtils.hasAction(takeout, TableActionUtils.FLAG_BIT_32));
        // A charge-back on top of that leaves the table with no actions. A plain OPEN table still
        // has actions, and null counts as a table with no actions.
        takeout.setOrderChargeBack(true);
        assertTrue(TableActionUtils.isNonActionTable(takeout));
        assertFalse(TableActionUtils.isNonActionTable(table(TableShowStatus.OPEN)));
        assertTrue(TableActionUtils.isNonActionTable(null));
    }

    @Test
    public void aLongNameWithOneLetterBeforeTheNumberIsAbbreviated() {
        // The letter before the number is kept, the hyphen becomes .. followed by a dash, and the
        // digits stay as they are.
        assertEquals("A..—12345", TableUtil.abbreviateTableName("A-12345"));
    }
}
