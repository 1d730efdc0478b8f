/*
 * Paints its background colour like a plain ColorDrawable and then draws a line of a second colour
 * across the top of its bounds. The constructor hands the background colour to ColorDrawable and
 * keeps the line colour and a Paint for draw. Both the constructor and draw first ask PatchProxy
 * whether to forward the call to accessDispatch, and skip their own body when it does.
 */
package com.sankuai.erp.waiter.service.actions.pay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ColorLineDrawable extends ColorDrawable {
    public static ChangeQuickRedirect quickRedirect;
    private int color;
    private Paint paint;

    public ColorLineDrawable(int bgColor, int lineColor) {
        super(bgColor);
        if (PatchProxy.isSupport(new Object[]{bgColor, lineColor}, this, quickRedirect, false, "a9b5ddd6079ce1b3441dfc9c49c32b9f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(bgColor), Integer.valueOf(lineColor)}, this, quickRedirect, false, "a9b5ddd6079ce1b3441dfc9c49c32b9f", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.color = -16777216;
        this.paint = new Paint();
        this.color = lineColor;
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, quickRedirect, false, "eb2ff7a99f00723d857873474dced336", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, quickRedirect, false, "eb2ff7a99f00723d857873474dced336", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // The background is filled first so the line is drawn over it rather than covered by it.
        super.draw(canvas);
        this.paint.setColor(this.color);
        // Draw a line along the top edge
        if (getBounds() != null) {
            // The line runs from x 0 to the bounds width at y 0, using the Paint's default stroke
            // settings.
            canvas.drawLine(0.0f, 0.0f, getBounds().width(), 0.0f, this.paint);
        }
    }
}
