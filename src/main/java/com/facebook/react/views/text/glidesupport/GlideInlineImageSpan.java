/*
 * Renders an image inline in text: getSize reserves the space, and draw starts loading the image
 * on the first draw that has no drawable. Draw builds a Picasso request from the image source. The
 * first image that arrives is stored, and the attached TextView is invalidated so the next draw
 * paints it. The lifecycle overrides pass to Picasso static calls, and all of them skip work when
 * there is no context. The TextView must be attached through a(TextView) before a load finishes,
 * or nothing triggers a redraw.
 */
package com.facebook.react.views.text.glidesupport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import com.facebook.common.logging.b;
import com.facebook.react.uimanager.am;
import com.facebook.react.views.image.c;
import com.facebook.react.views.text.o;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ac;
import com.squareup.picasso.n;
import com.squareup.picasso.p;
import com.squareup.picasso.z;

import javax.annotation.Nullable;

/**
 * 给ReactTextView使用的渲染在Text中的Image
 */
public class GlideInlineImageSpan extends o {
    /**
     * Stays null until the first load result arrives; once it is set, draw stops building
     * requests.
     */
    @Nullable private Drawable drawable;
    /**
     * Width and height serve both as the reserved layout size and as the drawable bounds.
     */
    private int width;
    private int height;

    private Context context;
    private c imageSource;
    /**
     * May be null; it is then neither invalidated nor set as the drawable callback.
     */
    @Nullable private TextView textView;

    public GlideInlineImageSpan(Context context, c imageSource, int width, int height) {
        this.context = context;
        this.imageSource = imageSource;
        this.width = width;
        this.height = height;
    }

    @Override
    public void b() {

        if (null == context) {
            return;
        }
        // Unlike c(), this call is skipped when the context resolves to a destroyed Activity.
        if(!isActivityDestroyed(context))
            Picasso.g(context);
    }

    private static boolean isActivityDestroyed(Context context) {
        // Activity.isDestroyed exists only from API 17, so older devices always report not
        // destroyed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof am) {
            Context baseContext = ((am) context).getBaseContext();
            if (baseContext instanceof Activity) {
                activity = (Activity) baseContext;
            }
        }
        return activity != null && activity.isDestroyed();
    }

    @Override
    public void c() {

        if (null == context) {
            return;
        }
        Picasso.g(context);
    }

    @Override
    public void d() {

        if (null == context) {
            return;
        }
        Picasso.h(context);
    }

    @Override
    public void e() {

        if (null == context) {
            return;
        }
        Picasso.h(context);
    }

    @Override
    @Nullable
    public Drawable a() {
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Places the whole image above the baseline; with height 40, ascent and top become -40,
        // and descent and bottom become 0.
        if (fm != null) {
            fm.ascent = -height;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return width;
    }

    @Override
    public void a(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (drawable == null && null != context) {
            z requestCreator = null;
            if (imageSource != null) {
                Uri uri = imageSource.e();

                // Sources are tried in a fixed order; if none matches, a message is logged, no
                // request is made, and the next draw tries again.
                if(imageSource.g()) {
                    requestCreator = com.facebook.react.c.a(context, imageSource.e());
                }else if (uri != null) {
                    requestCreator = Picasso.o(context.getApplicationContext()).a(uri);
                }else if((imageSource.f() && imageSource.h() > 0)) {
                    requestCreator = Picasso.o(context.getApplicationContext()).a(imageSource.h());
                }else if( imageSource.i() != null){
                    requestCreator = Picasso.o(context.getApplicationContext()).a(imageSource.i());
                }else{
                    b.c("[GlideBasedReactTextInlineImageSpan@draw]", uri + " " + imageSource.h());
                }
            }

            if (requestCreator != null) {
                if(imageSource.a() != 0) {
                    requestCreator.a(imageSource.a());
                }
                if(imageSource.b() != 0){
                    requestCreator.b(imageSource.b());
                }
                // Adds 0.5 before truncating so that positive sizes round: 12.4 becomes 12 and
                // 12.6 becomes 13.
                if(imageSource.c() != 0.0 && imageSource.d() != 0.0) {
                    requestCreator.c((int) (imageSource.c() + 0.5),(int)(imageSource.d()+0.5));
                }

                requestCreator.a(DiskCacheStrategy.SOURCE);
                requestCreator.a(new p() {
                    @Override
                    public void a(n drawable, Picasso.LoadedFrom from) {
                        // Only the first result is kept; later callbacks are ignored once a
                        // drawable exists.
                        if (GlideInlineImageSpan.this.drawable == null) {
                            GlideInlineImageSpan.this.drawable = drawable;

                            if (textView != null) {
                                textView.invalidate();
                            }
                        }
                    }

                    @Override
                    public void a(ac resize) {
                        // The span's own size is passed only when both dimensions are positive;
                        // otherwise the superclass handling applies.
                        if( width > 0 && height > 0) {
                            resize.a(width, height);
                        }else{
                            super.a(resize);
                        }
                    }

                });
            }
        }

        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.setCallback(textView);
            canvas.save();
            // Since the bounds bottom equals height, a baseline of y=100 with height 40 puts the
            // image's top at 60, so it rests on the baseline.
            canvas.translate(x, y - drawable.getBounds().bottom);
            drawable.draw(canvas);
            canvas.restore();
        }


    }


    @Override
    public int f() {
        return width;
    }

    @Override
    public int g() {
        return height;
    }
}
