/*
 * Base for generators that draw receipt content into a bitmap and can turn it by 90, 180 or 270
 * degrees, without scaling. init records the requested angle and, for quarter turns, builds a
 * transform with the horizontal and vertical scales in reverse order. rotateBitmap then applies
 * the recorded angle to a finished bitmap for subclasses.
 */
package com.sankuai.erp.core.parser.generator;

import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.bean.ReceiptInitParameter;
import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.parser.ImageTool;

/**
 * 判断旋转角度进行旋转90 180 270
 * 注意：没有做缩放
 */
public abstract class RotatableGenerator implements DataConverter<IBitmap> {
    //旋转角度
    protected float rotateDegrees = 0;
    protected ReceiptTransform transform;
    /**
     * Keeps the constructor's transform so repeated init calls always start from the original
     * scales, never from an already swapped transform.
     */
    private final ReceiptTransform baseTransform;

    public RotatableGenerator(final ReceiptTransform transform) {
        this.transform = transform;
        this.baseTransform = transform;
    }

    @Override
    public void init(final ReceiptInitParameter parameter, final int maxWidth, final int maxWidthHalf) {
        // A null parameter or transform returns early, leaving the angle and transform from the
        // previous init.
        if (null == parameter || null == transform) {
            return;
        }

        rotateDegrees = parameter.getRotateDegrees();
        // Only exactly 90 or 270 rebuild the transform with the base scales passed in reverse
        // order; any other angle, such as 45 or 180, restores the base transform.
        if (90.0f == rotateDegrees || 270.0f == rotateDegrees) {
            transform = new ReceiptTransform(baseTransform.scaleY, baseTransform.scaleX);
        } else {
            transform = baseTransform;
        }

    }

    /**
     * 将位图根据RotateDegree进行旋转
     *
     * @param srcBitmap 输入的图片
     * @return 旋转后的图片
     */
    protected IBitmap rotateBitmap(final IBitmap srcBitmap) {
        // Angles other than exactly 90, 180 or 270 return the same bitmap untouched, as does a
        // null bitmap.
        if (!isRotated() || srcBitmap == null) {
            return srcBitmap;
        }

        // Pixels are copied row by row with a stride equal to the width; for example a 384 by 100
        // bitmap needs a 38,400-entry array.
        final int[] pixelData = new int[srcBitmap.getWidth() * srcBitmap.getHeight()];
        srcBitmap.getPixels(pixelData, 0, srcBitmap.getWidth(), 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        final IBitmap rotateBitmap = ImageTool.rotate(pixelData, srcBitmap.getWidth(), srcBitmap.getHeight(),
                rotateDegrees);

        // The source is recycled after rotation, so callers must use only the returned bitmap.
        srcBitmap.recycle();
        return rotateBitmap;
    }

    private boolean isRotated() {
        return 90.0f == rotateDegrees || 180.0f == rotateDegrees || 270.0f == rotateDegrees;
    }
}
