/*
 * Extends the ESC parsing with TSPL label settings. It first takes gray and threshold from the
 * parent, then reads gap, bline, speed, offset, density, direction, x, y and degrees, each with a
 * fallback of 0, and orientation as a raw string. As a side effect it rewrites the receipt width
 * and height in the shared PrintReceiptConfig: it subtracts the x/y offsets and swaps the axes for
 * a 90 or 270 degree rotation, so later steps read the reduced printable area.
 */
package com.sankuai.erp.core.parser.parser.init;

import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.utils.StringUtils2;

import org.w3c.dom.Element;

/**
 * TSPL门店小票项
 *
 **/

public class TsplXmlInitParser extends EscXmlInitParser {

    public static final String HORIZONTAL = "horizontal";

    public static final String VERTICAL = "vertical";

    public static final String CENTER = "center";

    private static final String GAP_ATTR = "gap";

    private static final String BLINE_ATTR = "bline";

    private static final String SPEED_ATTR = "speed";

    private static final String DENSITY_ATTR = "density";

    private static final String DIRECTION_ATTR = "direction";

    private static final String OFFSET_ATTR = "offset";

    private static final String X_ATTR = "x";

    private static final String Y_ATTR = "y";

    private static final String DEGREES_ATTR = "degrees";

    private static final String ORIENTATION_ATTR = "orientation";



    @Override
    public ReceiptInitParameter parseLabel2(Element element, PrintReceiptParams printReceiptParams) {
        // Starting from the parent result keeps gray and threshold handling in one place; the
        // lines below only add TSPL fields to the same object.
        ReceiptInitParameter ticketInitParameter = super.parseLabel2(element, printReceiptParams);

        Paper paper = printReceiptParams.getPaper();
        int width = paper.getWidth();
        int height = paper.getHeight();
        int gap = StringUtils2.toInt(element.getAttribute(GAP_ATTR), 0);
        int bline = StringUtils2.toInt(element.getAttribute(BLINE_ATTR), 0);
        int speed = StringUtils2.toInt(element.getAttribute(SPEED_ATTR), 0);
        int offset = StringUtils2.toInt(element.getAttribute(OFFSET_ATTR), 0);
        int density = StringUtils2.toInt(element.getAttribute(DENSITY_ATTR), 0);
        int direction = StringUtils2.toInt(element.getAttribute(DIRECTION_ATTR), 0);
        int x = StringUtils2.toInt(element.getAttribute(X_ATTR), 0);
        int y = StringUtils2.toInt(element.getAttribute(Y_ATTR), 0);
        // Orientation gets no default and is stored exactly as the attribute string.
        String orientation = element.getAttribute(ORIENTATION_ATTR);
        // Degrees is a float, and only exact values 90 and 270 take the landscape branch below; 45
        // or 180 fall to the portrait branch.
        float degrees = StringUtils2.toFloat(element.getAttribute(DEGREES_ATTR), 0);

        // The config is changed in place, so parsing twice against the same config subtracts the
        // x/y offsets a second time.
        PrintReceiptConfig printReceiptConfig = printReceiptParams.getPrintReceiptConfig();
        int receiptWidth = printReceiptConfig.getReceiptWidth();
        int receiptHeight = printReceiptConfig.getReceiptHeight();

        // Example: with receipt 400x240, x=10, y=20 and degrees=90, width becomes 240-20=220,
        // height becomes 400-10=390, and image width becomes 220. With degrees=0 the result is 390
        // wide and 220 high.
        if (90 == degrees || 270 == degrees) {
            // 横向
            printReceiptConfig.setReceiptWidth(receiptHeight - y);
            printReceiptConfig.setReceiptHeight(receiptWidth - x);
            // Only the landscape branch sets the image width to the new receipt width; the
            // portrait branch leaves the image width as it was.
            printReceiptConfig.setImageWidth(printReceiptConfig.getReceiptWidth());
        } else {
            // 竖向
            printReceiptConfig.setReceiptWidth(receiptWidth - x);
            printReceiptConfig.setReceiptHeight(receiptHeight - y);
        }

        ticketInitParameter.setX(x);
        ticketInitParameter.setY(y);
        ticketInitParameter.setDirection(direction);
        ticketInitParameter.setDensity(density);
        ticketInitParameter.setOffset(offset);
        ticketInitParameter.setSpeed(speed);
        ticketInitParameter.setBline(bline);
        ticketInitParameter.setGap(gap);
        // Width and height come from the Paper, not from the adjusted receipt config.
        ticketInitParameter.setHeight(height);
        ticketInitParameter.setWidth(width);
        ticketInitParameter.setRotateDegrees(degrees);
        ticketInitParameter.setOrientation(orientation);
        return ticketInitParameter;
    }

    @Override
    public String getElementId() {
        return JobType.TSPL_XML.name();
    }
}
