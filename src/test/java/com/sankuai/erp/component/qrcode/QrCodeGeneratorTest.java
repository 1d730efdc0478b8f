/*
 * Runs QrCodeGenerator under Robolectric with native graphics so the bitmaps hold real pixels. One
 * test reads the generated code back with ZXing's QRCodeReader to check the text, and the other
 * samples pixels to check where a logo lands on a non-square code.
 */
package com.sankuai.erp.component.qrcode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 二维码生成：中文内容扫出来不变；宽高不等时 logo 画在码图正中
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeGeneratorTest {

    @Test
    public void chineseContentScansBackUnchanged() throws Exception {
        Bitmap code = QrCodeGenerator.getInstance().encode("桌台 12 点餐", 240, 240);
        int w = code.getWidth();
        int h = code.getHeight();
        // getPixels fills row-major ARGB ints with stride w, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[w * h];
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("桌台 12 点餐", text);
    }

    @Test
    public void logoIsCentredWhenWidthDiffersFromHeight() {
        Bitmap logo = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        Bitmap code = QrCodeGenerator.getInstance().encode("x", 300, 200, logo);
        assertEquals(300, code.getWidth());
        assertEquals(200, code.getHeight());
        // 正中一点及 logo 区（宽 90、高 60）的四角内侧都是 logo 的颜色
        assertEquals(Color.RED, code.getPixel(150, 100));
        // A 90×60 logo area centred on a 300×200 code spans x 105–195 and y 70–130, so (110,75)
        // and (190,125) lie just inside its corners.
        assertEquals(Color.RED, code.getPixel(110, 75));
        assertEquals(Color.RED, code.getPixel(190, 125));
    }
}
