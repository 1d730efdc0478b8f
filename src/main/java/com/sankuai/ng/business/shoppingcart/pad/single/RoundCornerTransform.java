/*
 * Picasso transformation that returns a copy of the source bitmap with its corners rounded by the
 * dp_7 dimension.
 */
package com.sankuai.ng.business.shoppingcart.pad.single;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.squareup.picasso.Transformation;

public class RoundCornerTransform implements Transformation {
    private Context context;
    public static final String KEY = "RoundCornerTransformation";

    public RoundCornerTransform(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        //通过原图宽高构造出一个相同宽高的bitmap以及canvas当做画布
        int width = source.getWidth();
        int height = source.getHeight();
        int round = ResourceUtils.getDimensionPixelSize(R.dimen.dp_7);
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //画圆角
        Paint paint = new Paint();
        //抗锯齿
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, width, height),
                round, round, paint);
        //取两层绘制交集
        Paint paint1 = new Paint();
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(source, 0, 0, paint1);
        // 释放原图
        source.recycle();


        return bitmap;
    }

    @Override
    public String key() {
        // The radius always comes from the same dimension, so one constant key identifies this
        // transformation in Picasso's cache.
        return KEY;
    }
}
