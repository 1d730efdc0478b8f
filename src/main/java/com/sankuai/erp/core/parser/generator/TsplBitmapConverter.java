/*
 * Reuses the bitmap pipeline but emits TSPL instead of ESC/POS. The composed bitmap is
 * gray-converted, wrapped as a single image and handed to a fresh TSPL converter, whose finish
 * call produces the bytes. No ESC/POS command set is given to the parent.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptLayout;
import com.sankuai.erp.core.parser.instruction.TsplInstruction;
import com.sankuai.erp.core.utils.BitmapUtils;

public class TsplBitmapConverter extends BitmapDataConverter {

    /**
     * Recreated on every init, so each receipt starts with a new TSPL converter; it stays null
     * until init runs.
     */
    private TsplDataConverter tsplConverter;

    public TsplBitmapConverter() {
        super(null);
    }

    @Override
    public void init(final ReceiptInitParameter parameter, final int maxWidth, final int maxWidthHalf) {
        super.init(parameter, maxWidth, maxWidthHalf);
        tsplConverter = new TsplDataConverter(new TsplInstruction());
        tsplConverter.init(parameter, maxWidth, maxWidthHalf);
        // The parameter is dereferenced here, so this init needs a non-null parameter.
        grayType = parameter.grayType;
        threshold = parameter.threshold;
    }

    @Override
    public byte[] getData() {
        return convert();
    }

    @Override
    public byte[] convert() {
        IBitmap bitmap = converter.getData();
        if (null == bitmap) {
            return new byte[0];
        }
        bitmap = BitmapUtils.convertGray(grayType, threshold, bitmap);
        // 适配图片类型，TSPL统一成单张Item处理
        ReceiptImage rImage = new ReceiptImage();
        rImage.bitmap = bitmap;
        rImage.imageHeight = bitmap.getHeight();
        rImage.imageWidth = bitmap.getWidth();
        tsplConverter.addImage(rImage, new ReceiptLayout());
        byte[] result = tsplConverter.finish();
        return result;
    }

}
