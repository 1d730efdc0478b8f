/*
 * Factory for Printer.c command objects that print text, a bitmap, or a feed. Each command does
 * its work only when its a(Printer) method is invoked, so bitmap scaling and byte conversion
 * happen at print time, not at creation. Empty text and missing bitmaps produce null instead of a
 * command, and callers must skip those.
 */
package com.sankuai.erp.print.v2;

import android.graphics.Bitmap;

import com.landicorp.android.eptapi.device.Printer;
import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.image.BitmapScaler;
import com.sankuai.erp.print.utils.PrintProcessors;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * @Description: SDK的Printer.c对象创建
 */
public class EscCommandConverter {
    /**
     * Fallback width, compared against the bitmap's pixel width, used when the printer reports 0
     * or less.
     */
    private static final int DEFAULT_PRINT_WIDTH = 384;
    private static final Logger2 log = LoggerFactory2.getLogger("EscInstructionControlConverter");


    /**
     * Text is always printed left-aligned; empty text is logged and yields null.
     */
    public static Printer.c createTextCommand(final String text) {
        if (PrinterTextUtils.isEmpty(text)) {
            log.error("text is empty");
            return null;
        }

        return new Printer.c() {
            @Override
            public void a(Printer printer) throws Exception {
                printer.a(PrintProcessors.toPrinterAlignment(Align.LEFT), text);
            }
        };
    }

    public static Printer.c createBitmapCommand(IBitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // The cast assumes every IBitmap passed here is an AndroidBitmap; any other type throws
        // ClassCastException.
        final Bitmap image = ((AndroidBitmap) bitmap).getBitmap();
        if (image == null) {
            return null;
        }

        return new Printer.c() {
            @Override
            public void a(Printer printer) throws Exception {
                Bitmap printBitmap = image;
                //bitmap图片缩放适应打印纸尺寸
                int printW = getPrintWidth();
                // Only images wider than the print width are scaled down to it; narrower images
                // print at their own width. A failed scale ends the command silently, without an
                // exception.
                if (printBitmap.getWidth() > printW) {
                    printBitmap = BitmapScaler.scaleBitmap(printBitmap, printW);
                    //图片缩放失败，则放弃本次打印
                    if (printBitmap == null) {
                        return;
                    }
                }
                printer.a(createDefaultFormat());
                // The height passes rounded up to a multiple of 8, for example 21 rows becomes 24,
                // while the column bytes come from the bitmap unchanged.
                printer.a(0, printBitmap.getWidth(), (printBitmap.getHeight() + 7) / 8 * 8, BitmapUtil.toColumnBytes(new AndroidBitmap(printBitmap)));
                // When no scaling happened, printBitmap is the captured image itself, so recycling
                // here also releases that image.
                printBitmap.recycle();
            }
        };
    }

    private static Printer.Format createDefaultFormat() {
        Printer.Format format = new Printer.Format();
        format.b(0);
        return format;
    }

    public static Printer.c createFeedCommand() {
        return new Printer.c() {
            @Override
            public void a(Printer printer) throws Exception {
                printer.i();
            }
        };
    }

    private static int getPrintWidth() {
        // Takes the value from m() on VellerelSdkService's printer, and uses 384 when that value is 0
        // or negative.
        int printW = VellerelSdkService.getPrinter().m();
        if (printW <= 0) {
            printW = DEFAULT_PRINT_WIDTH;
        }
        return printW;
    }
}
