/*
 * Static view helpers for dish screens. One loads a dish's first image into an ImageView through
 * Glide, with a placeholder; the other reports whether a ScrollView's content is taller than the
 * view itself.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

public class DishViewUtils {

    public static void loadDishImage(OrderDishBean orderDishBean, ImageView view) {
        // The placeholder is set both when a load starts and when it fails, so the view shows it
        // instead of an earlier image during this load or after an error.
        com.bumptech.glide.request.target.SimpleTarget target = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

            @Override
            public void onLoadStarted(Drawable placeholder) {
                view.setImageResource(R.drawable.nw_pad_image_placeholder);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                view.setImageResource(R.drawable.nw_pad_image_placeholder);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                view.setImageBitmap(resource);
            }
        };
        // The fixed size suffix is appended to whatever getFirstImageUrl returns, so every request
        // asks for the same sized variant.
        String imgUrl = OrderDishUtils.getFirstImageUrl(orderDishBean) + "@240w_240h";
        // Loading as a bitmap into a SimpleTarget means Glide delivers the decoded Bitmap to the
        // callbacks above instead of setting the view itself.
        com.bumptech.glide.Glide.with(view.getContext()).load(imgUrl).asBitmap().into(target);
    }

    public static boolean canScroll(ScrollView scrollView) {
        View childView = scrollView.getChildAt(0);
        // An empty ScrollView has nothing to scroll.
        if (childView == null) {
            return false;
        }
        int childHeight = childView.getHeight();
        int scrollHeight = scrollView.getHeight();
        // Only the first child is measured. A child of 800 px in a 600 px view gives true, and
        // equal heights give false. Heights are zero before layout, so an earlier call returns
        // false.
        return scrollHeight < childHeight;
    }
}
