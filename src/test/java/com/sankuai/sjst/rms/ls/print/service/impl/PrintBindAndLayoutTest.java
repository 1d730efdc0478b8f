/*
 * Checks two parts of printing using a PrintTestDb in a temporary folder. The first is the
 * per-device receipt bindings kept by PrinterExtraServiceImpl. The second is TemplateLayout, which
 * turns receipt templates into the driver's XML. A device binds a receipt type either to a
 * printer, by printer id, or to a POS device, by device id, and printer lookups follow a POS
 * binding to that device's own printer binding. Layout takes the receipt type, the template and
 * the paper width in mm, and the width sets the column widths.
 */
package com.sankuai.sjst.rms.ls.print.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.common.PrinterBindEnum;
import com.sankuai.sjst.rms.ls.print.common.collection.EqualList;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;
import com.sankuai.sjst.rms.ls.print.template.CommentReceiptTemplate;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate;
import com.sankuai.sjst.rms.ls.print.template.bo.Item;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 设备的票据绑定（绑打印机、交给收银代打）决定票打到哪台打印机；订单票据排成打印驱动的票据 XML
 */
public class PrintBindAndLayoutTest {

    /**
     * With POS the bound id is a cashier device id; with PRINTER it is a printer id.
     */
    private static final int POS = PrinterBindEnum.BindType.POS.getValue();
    private static final int PRINTER = PrinterBindEnum.BindType.PRINTER.getValue();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PrintTestDb db;
    private PrinterExtraServiceImpl binds;

    @Before
    public void setUp() {
        db = new PrintTestDb(tmp.getRoot());
        binds = db.printerExtraService();
    }

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    @Test
    public void waiterReceiptBoundToPosPrintsOnThatPosPrinter() {
        PrinterDO front = db.savePrinter("前台", 5);
        // Device 5 binds the pre-bill to its own printer, and device 7 hands its pre-bill to
        // device 5.
        binds.updateBind(5, Collections.singletonList(new PrinterBindTO(front.getId(), ReceiptEnum.ORDER_PREPAY.getCode(), PRINTER)));
        binds.updateBind(7, Collections.singletonList(new PrinterBindTO(5, ReceiptEnum.ORDER_PREPAY.getCode(), POS)));

        // The lookup for device 7 follows its POS binding to device 5's printer, and queryBindPos
        // returns 5.
        assertEquals(front.getId(), binds.queryBindPrinter(7, ReceiptEnum.ORDER_PREPAY.getCode()).getId());
        assertEquals(5, binds.queryBindPos(7, ReceiptEnum.ORDER_PREPAY.getCode()));
        // 没绑的票据、直接绑打印机的设备都没有代打收银
        assertNull(binds.queryBindPrinter(7, ReceiptEnum.ORDER_PAY.getCode()));
        // -1 means no POS binding.
        assertEquals(-1, binds.queryBindPos(5, ReceiptEnum.ORDER_PREPAY.getCode()));

        // Once the printer is flagged deleted, the lookup returns null instead of that printer.
        front.setDeleted(true);
        db.printerDao.update(front);
        assertNull(binds.queryBindPrinter(7, ReceiptEnum.ORDER_PREPAY.getCode()));
    }

    @Test
    public void bindsAreReplacedWholeAndAnUnknownTypeChangesNothing() {
        PrinterDO front = db.savePrinter("前台", 5);
        binds.updateBind(5, Arrays.asList(new PrinterBindTO(front.getId(), ReceiptEnum.ORDER_PREPAY.getCode(), PRINTER),
                new PrinterBindTO(front.getId(), ReceiptEnum.ORDER_PAY.getCode(), PRINTER)));
        // updateBind replaces the device's whole binding list, so only ORDER_PAY remains.
        binds.updateBind(5, Collections.singletonList(new PrinterBindTO(front.getId(), ReceiptEnum.ORDER_PAY.getCode(), PRINTER)));
        assertEquals(1, binds.queryBind(5).size());

        try {
            // Bind type 3 is neither POS nor PRINTER, so the call fails with PRINT_PARAM_ERROR and
            // the existing binding is kept.
            binds.updateBind(5, Collections.singletonList(new PrinterBindTO(front.getId(), ReceiptEnum.ORDER_PREPAY.getCode(), 3)));
            fail();
        } catch (RmsException e) {
            assertEquals(ExceptionCode.PRINT_PARAM_ERROR.getCode(), e.getCode());
        }
        assertEquals(ReceiptEnum.ORDER_PAY.getCode(), binds.queryBind(5).get(0).getReceiptType());
    }

    @Test
    public void orderReceiptIsLaidOutAsDriverXml() {
        OrderTemplate order = new OrderTemplate();
        order.setPoiName("一号店");
        // The angle brackets check that text is XML-escaped.
        order.setTable(new OrderTemplate.Table(1L, "A<1>", 2, "大厅", null, "NO1"));
        // A count of 2.000 must print as 2.
        order.setItems(Arrays.asList(item("宫保鸡丁", "1", 3800L), item("酸辣土豆丝", "2.000", 2400L)));
        order.setPriceAmount(6200L);
        // Automatic rounding of -20 cents gives 6200 - 20 = 6180 receivable, printed as -0.20 and
        // 61.80.
        order.setOddmentAuto(-20L);
        order.setPriceReceive(6180L);
        order.setPays(Collections.singletonList(new OrderTemplate.Pay("现金", 6180L)));
        order.setQrcode("http://127.0.0.1/pay?o=NO1&t=5");
        // The comments are joined with a full-width comma on one remarks line.
        EqualList<String> comments = new EqualList<>(2);
        comments.add("少辣");
        comments.add("打包");
        order.setComments(comments);

        // At 58 mm the item table columns are 20, 4 and 8 wide.
        String xml = TemplateLayout.layout(ReceiptEnum.ORDER_PREPAY, order, 58);

        assertTrue(xml, xml.startsWith("<print>\n  <div align=\"center\" font=\"WHB\">预结单</div>\n"));
        assertTrue(xml, xml.contains("<div font=\"W\">桌台：A&lt;1&gt;</div>"));
        assertTrue(xml, xml.contains("<tr><td width=\"20\">宫保鸡丁</td><td width=\"4\">1</td><td width=\"8\">38.00</td></tr>"));
        assertTrue(xml, xml.contains("<td width=\"4\">2</td><td width=\"8\">24.00</td>"));
        assertTrue(xml, xml.contains("<div align=\"right\">系统抹零：-0.20</div>"));
        // The receivable line must come before the payment lines.
        assertTrue(xml, xml.indexOf("应收：61.80") < xml.indexOf("现金：61.80"));
        assertTrue(xml, xml.contains("<div>备注：少辣，打包</div>"));
        // 二维码交给打印驱动画图
        assertTrue(xml, xml.endsWith("  <qr>http://127.0.0.1/pay?o=NO1&amp;t=5</qr>\n</print>"));
        // 80mm 纸每行 48 字，菜名列随之加宽
        assertTrue(TemplateLayout.layout(ReceiptEnum.ORDER_PAY, order, 80).contains("<td width=\"36\">宫保鸡丁</td>"));
    }

    @Test
    public void templatePrintedOnTheCashierPrinterKeepsItsOwnTitle() {
        // A comment receipt laid out under the ORDER_PAY type keeps its own heading instead of the
        // checkout title.
        CommentReceiptTemplate comment = new CommentReceiptTemplate();
        comment.setContent("上菜慢");
        comment.setTableName("A1");

        String xml = TemplateLayout.layout(ReceiptEnum.ORDER_PAY, comment, 58);

        assertTrue(xml, xml.contains("<div align=\"center\" font=\"WHB\">差评单</div>"));
        assertTrue(xml, !xml.contains("结账单"));
        assertTrue(xml, xml.contains("上菜慢"));
        assertTrue(xml, xml.contains("A1"));
    }

    /**
     * The count is taken as a string so that scaled decimals like 2.000 can be built.
     */
    private static Item item(String name, String count, Long priceTotal) {
        Item item = new Item();
        item.setName(name);
        item.setCount(new BigDecimal(count));
        item.setPriceTotal(priceTotal);
        return item;
    }
}
