/*
 * 生成二维码图片：内容画成黑色方形二维码，中央嵌入给定的图标（可为空）。
 */
package com.sankuai.erp.component.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.sankuai.erp.component.vision.code.zxing.BarcodeBitmaps;

public final class QrCodeManager {

    /**
     * Created eagerly and holds no state, so every getInstance call shares this one object.
     */
    private static final QrCodeManager INSTANCE = new QrCodeManager();

    private QrCodeManager() {
    }

    public static QrCodeManager getInstance() {
        return INSTANCE;
    }

    /**
     * 二维码是方的，边长取宽高中较小的一个；生成失败时返回 null
     */
    public Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        // Example: width 300 and height 200 give a square with side 200, drawn in black, with the
        // logo passed on as given.
        return BarcodeBitmaps.createQrCodeWithLogo(content, Math.min(width, height), Color.BLACK, logo);
    }
}
