/*
 * Renders receipt content into one bitmap through a shared rotating generator, then turns that
 * bitmap into ESC/POS byte commands. Text and images pass straight through to the generator.
 * getData reads the composed bitmap, applies the gray mode and threshold saved by init, and
 * encodes the result. Callers run init, then the add calls, then getData, then reset.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.ConverterHolder;
import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.bean.ReceiptText;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;
import com.sankuai.erp.core.utils.BitmapUtils;

public class BitmapDataConverter implements DataConverter<byte[]> {

    /**
     * Fetched once at construction from ConverterHolder and may be null, so each method here calls
     * checkConverter first; a missing generator then fails with IllegalArgumentException instead
     * of a NullPointerException.
     */
    protected final RotatableGenerator converter;
    private final EscPosCommands instructions;
    /**
     * Gray mode and threshold keep their Java defaults (null and 0) until init receives a non-null
     * parameter.
     */
    protected GrayType grayType;
    protected int threshold;

    public BitmapDataConverter(final EscPosCommands escPosCommands) {
        converter = ConverterHolder.getConverter();
        this.instructions = escPosCommands;
    }

    @Override
    public void reset() {
        checkConverter();
        converter.reset();
    }

    protected void checkConverter() {
        if (null == converter) {
            throw new IllegalArgumentException("mBitmapDataConverter is null ");
        }

    }

    @Override
    public void init(final ReceiptInitParameter parameter, final int maxWidth, final int maxWidthHalf) {
        checkConverter();
        converter.init(parameter, maxWidth, maxWidthHalf);

        // A null parameter is still forwarded to the generator, but the gray settings from the
        // previous init are kept.
        if (parameter != null) {
            this.grayType = parameter.grayType;
            this.threshold = parameter.threshold;
        }
    }

    @Override
    public void addImage(final ReceiptImage receiptImage, final ReceiptLayout receiptLayout) {
        checkConverter();
        converter.addImage(receiptImage, receiptLayout);
    }

    @Override
    public void addText(final ReceiptText receiptText, final ReceiptLayout receiptLayout) {
        checkConverter();
        converter.addText(receiptText, receiptLayout);
    }

    @Override
    public byte[] getData() {
        return convert();
    }

    /**
     * A missing composed bitmap or a null from the gray conversion both yield an empty array, so
     * this method never returns null.
     */
    public byte[] convert() {
        checkConverter();
        IBitmap bitmap = converter.getData();
        if (null == bitmap) {
            return new byte[0];
        }

        bitmap = BitmapUtils.convertGray(grayType, threshold, bitmap);
        if (bitmap == null) {
            return new byte[0];
        }
        // The converted bitmap's own width is passed as the line width, so the encoded width
        // follows that bitmap.
        return BitmapUtils.toEscBytes(bitmap, instructions, bitmap.getWidth());
    }


}
