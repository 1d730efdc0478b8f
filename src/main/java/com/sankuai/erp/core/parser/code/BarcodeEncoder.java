/*
 * Lets BarcodeCreator turn text into an int pixel array through either the Code128 or the QR
 * implementation.
 */
package com.sankuai.erp.core.parser.code;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

/**
 * 条形码、二维码编码标准
 */
public interface BarcodeEncoder {
    int[] encode(String contents, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
}
