/*
 * Builds one hall with three tables, one of which carries two orders, runs it through
 * TableDataRepository.initAreas and TableAdapter, and checks the per-status counts and what
 * remains after filtering by ORDER. Setup moves RxJava computation work and main-thread callbacks
 * onto the trampoline scheduler, so updateTables can be read with blockingFirst. Teardown undoes
 * those overrides and clears the repository's stored data.
 */
package com.sankuai.ng.mobile.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;

import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.mobile.table.filter.TableFilter;
import com.sankuai.sjst.rms.ls.table.model.AreaTO;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 桌台列表的状态筛选（TableAdapter）：本地服务给出大厅的 A1（待下单）、A2（空闲）和拼了两单的 A3（一单已下单、一单待下单）。
 * 每个状态的桌数按单计：拼桌的每一单各算一次；按“已下单”筛选时区域头总留着，只剩含已下单的 A3，选桌页收到的是 A3 两单的桌台 id
 */
@RunWith(RobolectricTestRunner.class)
public class TableAdapterFilterTest {

    @Before
    public void sameThread() {
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
    }

    @After
    public void reset() {
        Schedulers.setMainThread(null, -1);
        RxJavaPlugins.reset();
        TableDataRepository.clearAll();
    }

    @Test
    public void eachOrderOfASharedTableCountsAndTheFilterKeepsTheAreaHeader() {
        AreaTO hall = new AreaTO();
        hall.setId(1);
        hall.setName("大厅");
        AreaTables tables = new AreaTables();
        tables.area = hall;
        // The two 103 entries are the two orders of A3, with statuses 3 and 2. Counting per order
        // gives ALL 4, and the asserted counts tie status 2 to OPEN (A1 and A3's second order), 3
        // to ORDER and 1 to FREE.
        tables.tableComboTOList = new ArrayList<>(Arrays.asList(
                combo(101, "A1", 2, 1), combo(102, "A2", 1, 2), combo(103, "A3", 3, 3), combo(103, "A3", 2, 3)));
        List<BaseTableObject> rows = TableDataRepository.initAreas(Collections.singletonList(tables));

        TableAdapter adapter = new TableAdapter();
        assertTrue(adapter.updateTables(rows).blockingFirst());
        SparseIntArray counts = adapter.getTableCounts();
        assertEquals(4, counts.get(TableFilter.ALL));
        assertEquals(2, counts.get(TableFilter.OPEN));
        assertEquals(1, counts.get(TableFilter.ORDER));
        assertEquals(1, counts.get(TableFilter.FREE));

        // Filtering by ORDER keeps the hall header even though only A3 matches. A3 is kept whole,
        // including its OPEN order.
        adapter.loadTables(TableFilter.ORDER);
        List<BaseTableObject> shown = adapter.getTables();
        assertEquals(2, shown.size());
        assertEquals("大厅", ((AreaVO) shown.get(0)).getName());
        // initAreas merged both 103 entries into one TableTO with two sub tables, placed after the
        // area header row.
        assertEquals(2, ((TableTO) shown.get(1)).getSubTables().size());
        // getTableIds lists the table id once per order, so the shared table appears twice.
        assertEquals(Arrays.asList(103, 103), adapter.getTableIds());
    }

    /**
     * Sets only the id, name, show status and rank; every other field keeps its default.
     */
    private static TableComboTO combo(long tableId, String name, int showStatus, int rank) {
        TableComboTO combo = new TableComboTO();
        combo.tableId = tableId;
        combo.name = name;
        combo.showStatus = showStatus;
        combo.rank = rank;
        return combo;
    }
}
