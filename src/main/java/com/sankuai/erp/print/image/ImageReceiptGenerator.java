/*
 * Renders a measured receipt onto an Android bitmap. init allocates an RGB_565 bitmap sized by the
 * transform's scale factors and binds a Canvas to it. addImage and addText then paint elements
 * at their layout positions, multiplied by the same scaleX and scaleY. Both draw methods use the
 * canvas that init creates, so init with a positive width and height must run before any drawing.
 * getData and getBitmap pass the drawn bitmap through the inherited rotateBitmap, and reset
 * recycles it and clears the field.
 */
package com.sankuai.erp.print.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.PrintFont;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.bean.TextBlock;
import com.sankuai.erp.core.parser.generator.RotatableGenerator;
import com.sankuai.erp.core.utils.ElementUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.TextWrapUtil;
import com.sankuai.erp.print.v2.AndroidBitmap;

import java.util.Arrays;
import java.util.List;

public class ImageReceiptGenerator extends RotatableGenerator {

    /**
     * Wrapped drawing target; it is null before a successful init and after release.
     */
    private IBitmap bitmap;
    private Canvas canvas;

    @Override
    public IBitmap getData() {
        return getBitmap();
    }

    public ImageReceiptGenerator() {
        this(new ReceiptTransform());
    }

    public ImageReceiptGenerator(ReceiptTransform transform) {
        super(transform);
    }

    /**
     * 初始化生成图片的宽高
     *
     * @param receiptInitParameter 初始化参数
     * @param width                图片的默认宽度
     * @param height               图片的默认高度
     */
    @Override
    public void init(ReceiptInitParameter receiptInitParameter,
                     int width, int height) {
        super.init(receiptInitParameter, width, height);
        if (width > 0 && height > 0) {
            int bitmapWidth = ElementUtils.scaleInt(width, transform.scaleX);
            int bitmapHeight = ElementUtils.scaleIntCeil(height, transform.scaleY);
            canvas = new Canvas();
            int[] arrayColor = new int[bitmapWidth * bitmapHeight];
            Arrays.fill(arrayColor, 0xffffff);
            // Bitmap.createBitmap from a color array returns an immutable bitmap, and
            // Canvas.setBitmap needs a mutable one, so the result is copied as mutable RGB_565
            // before being bound.
            Bitmap bitmap1 = Bitmap.createBitmap(arrayColor, bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565).copy(Bitmap.Config.RGB_565, true);
            bitmap = new AndroidBitmap(bitmap1);
            canvas.setBitmap(bitmap1);
        }
    }

    @Override
    public void addImage(ReceiptImage receiptImage, ReceiptLayout imageLayout) {
        IBitmap image = receiptImage.bitmap;
        if (image != null) {
            // A neutral font of size 1 with unit scales is built only to get a cached Paint from
            // PaintCache; text size settings have no effect on drawing a bitmap.
            PrintFont printFont = new PrintFont();
            printFont.fontSize = 1;
            printFont.xFontScale = 1;
            printFont.yFontScale = 1;
            printFont.bold = false;
            printFont.typeface = null;
            Paint paint = PaintCache.getPaint(printFont);
            // The image must be an AndroidBitmap; any other IBitmap fails here with a
            // ClassCastException.
            Bitmap bitmap1 = ((AndroidBitmap)image).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postScale(transform.scaleX, transform.scaleY); //长和宽放大缩小的比例
            // Takes the whole source and applies the scale matrix with filtering, then draws it at
            // the scaled content origin.
            Bitmap resizeBmp = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
            canvas.drawBitmap(resizeBmp, ElementUtils.scaleInt(imageLayout.measuredContentX, transform.scaleX), ElementUtils.scaleInt(imageLayout.measuredContentY, transform.scaleY), paint);
        }
    }

    @Override
    public void addText(ReceiptText receiptText, ReceiptLayout layout) {
        PrintFont printFont = receiptText.printFont;
        String text = receiptText.content;

        if (PrinterTextUtils.isEmpty(text) || printFont == null) {
            return;
        }

        // The copied font carries the scaled x and y factors so the Paint's glyph size matches the
        // bitmap's pixel scale. The original font is still passed to wrapping below, which works
        // in unscaled layout units.
        PrintFont newFont = new PrintFont(printFont);
        newFont.xFontScale = ElementUtils.scaleFloat(printFont.xFontScale, transform.scaleX);
        newFont.yFontScale = ElementUtils.scaleFloat(printFont.yFontScale, transform.scaleY);
        Paint paint = PaintCache.getPaint(newFont);
        // Each TextBlock supplies its own x. Every line is drawn at the same baseline,
        // measuredContentY plus the font's baseLine, converted to pixels.
        List<TextBlock> strings = TextWrapUtil.splitTextByWidth(text, layout.measuredContentX, new TextMeasurer(), printFont);
        for (TextBlock line : strings) {
            canvas.drawText(line.getContent(),
                    ElementUtils.scaleInt(line.getX(), transform.scaleX),
                    ElementUtils.scaleInt(layout.measuredContentY + receiptText.printFont.baseLine, transform.scaleY),
                    paint);
        }
    }

    /**
     * 获取Bitmap数据
     *
     * @return Bitmap结构实例
     */
    public IBitmap getBitmap() {
        return rotateBitmap(bitmap);
    }

    /**
     * 释放资源
     */
    @Override
    public void reset() {
        // Recycling frees the pixel memory, and nulling the field makes a second release a no-op.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

}
