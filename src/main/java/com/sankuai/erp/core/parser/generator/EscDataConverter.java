/*
 * Turns receipt text, images, barcodes and QR codes into ESC printer bytes and collects them in
 * one in-memory buffer until getData or flushData drains it. The converter remembers the last
 * alignment, colour, font size and right pitch it wrote, so each write method emits a setting
 * command only when the value changes. Text, barcode and QR writes share this state, and image
 * writes update the remembered alignment and colour too. Barcodes and QR codes become printer
 * instructions in instruction mode or when the matching config switch is on; otherwise they are
 * printed as bitmaps through writeImage.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.Align;
import com.sankuai.erp.core.bean.FontDeformation;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.utils.BitmapUtil;
import com.sankuai.erp.core.utils.ByteUtil;
import com.sankuai.peripheral.config.ConfigCenter;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * esc二进制数据转换器
 */
public class EscDataConverter extends InstructionGenerator<byte[]> {

    private static final Logger2 LOG = LoggerFactory2.getLogger("EscDataConverter");
    //二维码打印指令使能开关
    private static final String QR_ENABLE_KEY = "print.instruction.qr.enable";
    //一维码打印指令使能开关
    private static final String BARCODE_ENABLE_KEY = "print.instruction.barcode.enable";

    /**
     * When image.mode equals this value, barcodes and QR codes are always sent as printer
     * instructions, whatever the config switches say.
     */
    private static final String MODE_INSTRUCTION = "instruction";

    //上次写入的字体变形
    private FontDeformation lastFontDeformation = null;
    //上次写入的对齐方式
    private Align lastAlign = null;
    //上次写入的字体宽度倍数
    private int lastFontWidth = 0;
    //上次写入的字体高度倍数
    private int lastFontHeight = 0;
    //上次写入的右间距
    private int lastRightPitch = 0;
    //上次写入的颜色
    private boolean lastColor = false;

    //指令集
    private final EscInstructionSet commands;
    //数据转换缓存
    private final ByteArrayOutputStream buffer;

    //获取并清空已转换的指令数据
    @Override
    public Object getData() {
        // Drains the buffer, so each call returns only the bytes written since the previous drain.
        return flushData();
    }

    /**
     * 默认初始化
     *
     * @param commands 指令集
     */
    public EscDataConverter(EscInstructionSet commands) {
        this.commands = commands;
        // A single buffer is used for the converter's whole life; flushData empties it and close
        // ends it.
        this.buffer = new ByteArrayOutputStream();
    }

    /**
     * Clearing alignment and deformation and zeroing the pitch makes the next text line write
     * those commands again; font width, height and colour keep their earlier values across init.
     */
    @Override
    public void init(PrintReceiptParams printReceiptParams, ReceiptInitParameter receiptInitParameter, int sourceType, int connectType) {
        this.lastAlign = null;
        this.lastFontDeformation = null;
        this.lastRightPitch = 0;
    }

    /**
     * 通用换行
     */
    private void feedLine() {
        write(this.commands.getLineFeedCommand());
    }

    /**
     * CENTER and RIGHT have their own commands; every other value, including LEFT, falls to the
     * default branch and gets the left-align command.
     */
    private byte[] getAlignCommand(Align align) {
        byte[] alignCmd;
        switch (align) {
            case CENTER:
                alignCmd = this.commands.alignCenter();
                break;
            case RIGHT:
                alignCmd = this.commands.alignRight();
                break;
            default:
                alignCmd = this.commands.alignLeft();
                break;
        }
        return alignCmd;
    }

    //写入字符串数据
    private void writeString(String msg) {
        // Text is encoded as GBK; if encoding fails the error is logged and nothing is written for
        // that string.
        try {
            write(msg.getBytes("GBK"));
        } catch (Exception e) {
            LOG.error("failed to convertToData string to GBK byte, errorMsg", e);
        }
    }

    //写入二进制指令数据
    public void write(byte[] data) {
        // Empty command arrays are skipped, so instruction methods that produce no bytes add
        // nothing to the buffer.
        if (ByteUtil.isEmptyBytes(data)) {
            return;
        }
        try {
            this.buffer.write(data);
        } catch (IOException e) {
            LOG.error("ByteArrayOutputStream write fault");
        }
    }

    //刷新数据
    public byte[] flushData() {
        byte[] bytes = this.buffer.toByteArray();
        // Resetting after the copy lets the next job start from an empty buffer without creating a
        // new stream.
        this.buffer.reset();
        return bytes;
    }


    //关闭资源
    @Override
    public void close() {
        try {
            this.buffer.close();
        } catch (IOException e) {
            LOG.error("ByteArrayOutputStream close fault");
        }
    }

    @Override
    public void writeCut() {
        write(this.commands.getCutCommand());
    }

    @Override
    public void writeImage(ReceiptImage image, ReceiptLayout layout) {
        Align align = image.align;
        IBitmap bitmap = image.bitmap;
        //获取画笔颜色
        boolean newColor = image.color;
        // The XOR is true only when the new colour differs from the last one written, e.g. last
        // false and new true gives true.
        boolean colorChanged = (lastColor ^ newColor);
        //黑白模式兼容， 支持黑白切换打印指令的打印机才会触发
        if (commands.supportsColorSwitch() && colorChanged) {
            write(this.commands.getPaperCommand(newColor));
            this.lastColor = newColor;
        }
        // Images always write their alignment, unlike text, and then record it so a following text
        // line with the same alignment can skip its own.
        write(getAlignCommand(align));
        // The bitmap's own width is passed, so the image is converted at its native size.
        write(BitmapUtil.convertByMode(bitmap, this.commands, bitmap.getWidth()));
        if (layout.feedLine) {
            feedLine();
        }
        this.lastAlign = align;
    }

    /**
     * Settings are written in a fixed order before the content: alignment, colour, font size, then
     * right pitch; each is written only when it differs from the remembered value.
     */
    @Override
    public void writeText(ReceiptText text, ReceiptLayout layout) {
        Align currentAlign = text.align;
        PrintFont printFont = text.printFont;
        FontDeformation currentFontDeformation = printFont.fontDeformation;
        boolean bold = printFont.bold;
        //获取字体颜色
        boolean newColor = text.color;
        // Float scales are truncated and capped, e.g. 2.7 becomes 2 and 9.5 becomes 8.
        int xFontScale = toFontScale(printFont.xFontScale);
        int yFontScale = toFontScale(printFont.yFontScale);

        if (lastAlign != currentAlign) {
            write(getAlignCommand(currentAlign));
            this.lastAlign = currentAlign;
        }
        //单行设置颜色生成鉴别
        boolean colorChanged = (lastColor ^ newColor);
        //黑白模式兼容， 支持黑白切换打印指令的打印机才会触发
        if (commands.supportsColorSwitch() && colorChanged) {
            write(this.commands.getPaperCommand(newColor));
            this.lastColor = newColor;
        }

        // A change in deformation, width or height rewrites the whole font size command, and all
        // three remembered values are updated together.
        if (lastFontDeformation != currentFontDeformation
                || lastFontWidth != xFontScale
                || lastFontHeight != yFontScale) {
            write(this.commands.getFontSizeCommand(xFontScale, yFontScale, bold));
            lastFontDeformation = currentFontDeformation;
            lastFontHeight = yFontScale;
            lastFontWidth = xFontScale;
        }

        // Pitch is written only when pitch control is on for this layout and the value changed;
        // both the normal and kanji pitch commands get the same value.
        if (lastRightPitch != layout.rightPitch && layout.openPitchControl) {
            write(this.commands.getSpacingCommand(layout.rightPitch));
            write(this.commands.kanjiRightPitch(layout.rightPitch));
            lastRightPitch = layout.rightPitch;
        }

        writeString(text.content);
        if (layout.feedLine) {
            feedLine();
        }
    }

    /**
     * 获取字体的放大倍数
     *
     * @param scale 缩放比例
     * @return 放大倍数，最大为8
     */
    private int toFontScale(float scale) {
        int fontScale;
        // Any scale above 8 is clamped to 8; at or below 8 the fraction is dropped by the int
        // cast, e.g. 1.5 gives 1.
        if (scale > 8) {
            fontScale = 8;
        } else {
            fontScale = (int) scale;
        }
        return fontScale;
    }

    @Override
    public void writeBarcode(ReceiptImage image, ReceiptLayout layout) {
        //指令模式或配置开启时使用条码指令，否则按图片打印
        if (MODE_INSTRUCTION.equals(image.mode) || Boolean.parseBoolean(ConfigCenter.getConfig(BARCODE_ENABLE_KEY))) {
            Align currentAlign = image.align;
            boolean newColor = image.color;
            //单行设置颜色生成鉴别
            boolean colorChanged = (lastColor ^ newColor);
            //黑白模式兼容， 支持黑白切换打印指令的打印机才会触发
            if (commands.supportsColorSwitch() && colorChanged) {
                write(this.commands.getPaperCommand(newColor));
                this.lastColor = newColor;
            }
            write(getAlignCommand(currentAlign));

            // The module width is fitted to the box, e.g. a 12-character code in a 576-dot box
            // gives 576 / (11*12 + 35) = 576 / 167 = 3, and a default of 2 keeps 2.
            int moduleWidth = calcModuleWidth(image.url.length(),layout.measuredBoxWidth, image.moduleWidth);
            if (moduleWidth != image.moduleWidth) {
                LOG.info("条码模块宽度从{}调整到{}", image.moduleWidth, moduleWidth);
            }

            // The barcode height comes from the layout's measured content height, not from the
            // image.
            write(this.commands.getBarcodeCommand(image.url, moduleWidth, layout.measuredContentHeight));

            this.lastAlign = currentAlign;
        } else {
            // writeImage prints the pre-rendered bitmap and also updates the remembered colour and
            // alignment.
            writeImage(image, layout);
        }
    }

    @Override
    public void writeQrCode(ReceiptImage image, ReceiptLayout layout) {
        //指令模式或配置开启时使用二维码指令，否则按图片打印
        if (MODE_INSTRUCTION.equals(image.mode) || Boolean.parseBoolean(ConfigCenter.getConfig(QR_ENABLE_KEY))) {
            //预处理参数
            Align currentAlign = image.align;
            boolean newColor = image.color;
            //单行设置颜色生成鉴别
            boolean colorChanged = (lastColor ^ newColor);
            //黑白模式兼容， 支持黑白切换打印指令的打印机才会触发
            if (commands.supportsColorSwitch() && colorChanged) {
                write(this.commands.getPaperCommand(newColor));
                this.lastColor = newColor;
            }
            write(getAlignCommand(currentAlign));
            // Unlike the barcode path, the QR module width is passed unchanged, with no fitting to
            // the box width.
            write(this.commands.getQrCodeCommand(image.url, image.moduleWidth, null, null));
            this.lastAlign = currentAlign;
        } else {
            writeImage(image, layout);
        }
    }

    //计算模块宽度
    private int calcModuleWidth(int contentLength, int boxWidth, int defaultModuleWidth) {
        // Integer division truncates, and Math.min means the result can only shrink the default,
        // e.g. boxWidth 100 with 10 characters gives 100 / 145 = 0, which is raised to 1.
        int moduleWidth = boxWidth / (11 * contentLength + 35);
        return Math.min(defaultModuleWidth, Math.max(1, moduleWidth));
    }
}
