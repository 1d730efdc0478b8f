/*
 * Checks that a round image view given a stroke in code, before it is measured and laid out,
 * paints the stroke colour at its edge while the image colour stays in the middle. The view is
 * drawn into a 40 by 40 bitmap under native graphics, so real pixel values can be read back and
 * compared.
 */
package com.sankuai.ng.business.shoppingcart.pad.single.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * 圆角图片：没有描边的图片在代码里设上描边（在它布局之前）后，边上画出描边的颜色
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundImageViewTest {

    @Test
    public void aStrokeSetInCodeIsDrawnOnAViewWithoutOne() {
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication());
        view.setImageDrawable(new ColorDrawable(Color.WHITE));
        // The stroke is set before measure and layout, which is the order of calls this case
        // depends on.
        view.setStroke(Color.RED, 4);
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 40);

        Bitmap shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        // Pixel (1, 20) lies at the left edge halfway down, inside the stroke; (20, 20) is the
        // centre, which the white drawable fills.
        assertEquals(Color.RED, shown.getPixel(1, 20));
        assertEquals(Color.WHITE, shown.getPixel(20, 20));
    }
}
