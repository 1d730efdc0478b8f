package com.sankuai.erp.component.vision.code.zxing;

import android.content.Context;
import android.util.AttributeSet;

import com.sankuai.erp.component.vision.code.core.QRCodeView;

/**
 * 替身（stand-in for the maker's ZXing-based scanning view）：相机与识别见 QRCodeView。
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
