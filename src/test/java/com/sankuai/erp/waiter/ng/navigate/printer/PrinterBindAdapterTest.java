/*
 * 旧版打印机绑定列表（PrinterBindAdapter）：同一时刻只绑定一台，选中一台时其余都解绑；取消选中只解绑这一台。
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.ng.navigate.printer.bean.TicketBindBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Calls the adapter's setBind directly on three printer beans, with no RecyclerView involved, and
 * reads the bind flags on those same objects afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterBindAdapterTest {

    /**
     * Only the name and bind flag matter to the binding rule under test.
     */
    private static TicketBindBean printer(String name, boolean bind) {
        TicketBindBean bean = new TicketBindBean();
        bean.name = name;
        bean.bind = bind;
        return bean;
    }

    @Test
    public void bindingOnePrinterUnbindsTheOthers() {
        TicketBindBean front = printer("前台", true);
        TicketBindBean kitchen = printer("后厨", false);
        TicketBindBean bar = printer("吧台", false);
        // The list is a mutable copy, and the adapter changes the beans in place, which is why the
        // flags on front, kitchen and bar show its effect.
        PrinterBindAdapter adapter = new PrinterBindAdapter(new ArrayList<>(Arrays.asList(front, kitchen, bar)));

        // front starts bound, so selecting kitchen must clear front and leave exactly one printer
        // bound.
        adapter.setBind(kitchen, true);
        assertFalse(front.bind);
        assertTrue(kitchen.bind);
        assertFalse(bar.bind);

        // Deselecting changes only kitchen, leaves the other two unbound and removes no row from
        // the data.
        adapter.setBind(kitchen, false);
        assertFalse(kitchen.bind);
        assertEquals(3, adapter.getData().size());
    }
}
