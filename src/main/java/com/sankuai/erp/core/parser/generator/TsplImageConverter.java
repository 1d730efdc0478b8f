/*
 * Prints a whole bitmap on a TSPL label printer by reusing the bitmap source, printer config and
 * grayscale settings from EscBitmapGenerator. init must run before buildData, because init creates
 * the inner TsplDataConverter, which writes the label header. buildData takes the bitmap, can
 * double its size, processes and grayscale-converts it, then has the converter wrap it in TSPL
 * bitmap and print commands.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.instruction.TsplCommands;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.ImageToolHolder;

public class TsplImageConverter extends EscBitmapGenerator {

    /**
     * Created again on every init, so each init starts a new header buffer.
     */
    private TsplDataConverter converter;

    @Override
    public Object getData() {
        return buildData();
    }

    public TsplImageConverter() {
        super(null);
    }

    @Override
    public void init(PrintReceiptParams printReceiptParams, ReceiptInitParameter printerParams, int sourceType, int connectType) {
        super.init(printReceiptParams, printerParams, sourceType, connectType);
        converter = new TsplDataConverter(new TsplCommands());
        converter.init(printReceiptParams, printerParams, sourceType, connectType);
        // Grayscale mode and threshold are taken from the printer parameters and used later by
        // applyGrayType.
        grayType = printerParams.grayType;
        threshold = printerParams.threshold;
    }

    /**
     * 构建图片指令
     *
     * @return byte数组
     */
    @Override
    public byte[] buildData() {
        byte[] bytes;
        IBitmap requestBitmap = bitmapSource.getBitmap();
        boolean  allowStretch = requestBitmap != null && printerConfig != null && printerConfig.isStretchEnabled();
        // With stretching on, both sides are doubled, e.g. 200x100 becomes 400x200; otherwise the
        // bitmap is used unchanged.
        IBitmap stretchedBitmap = allowStretch
                ? ImageToolHolder.scaleBitmap(requestBitmap, 2 * requestBitmap.getWidth(), 2 * requestBitmap.getHeight())
                : requestBitmap;

        IBitmap realBitmap = bitmapSource.processBitmap(stretchedBitmap);
        // A null result from processBitmap gives an empty byte array, and the converter is not
        // touched.
        if (realBitmap == null) {
            bytes = new byte[0];
        } else {
            realBitmap = BitmapUtil.applyGrayType(grayType,threshold,realBitmap);
            ReceiptImage receiptImage = new ReceiptImage();
            receiptImage.bitmap = realBitmap;
            receiptImage.imageHeight = realBitmap.getHeight();
            receiptImage.imageWidth = realBitmap.getWidth();
            // The default layout supplies the x and y position used in the bitmap command.
            converter.writeImage(receiptImage, ReceiptLayout.defaultLayout());
            bytes = converter.flushData();
        }
        return bytes;
    }
}
