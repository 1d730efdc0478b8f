/*
 * Static view helpers for the pad goods dialog: loading a dish poster with Picasso and checking
 * whether a ScrollView's content overflows it.
 */
package com.sankuai.ng.business.shoppingcart.pad.single;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ImageUrlUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class DishViewHelper {

    /**
     * A non-empty url is resized to a square of half the screen's long side; a 2048x1536 screen
     * requests 1024x1024. A null or empty url goes to Picasso as null (no image: the placeholder). Urls
     * containing ".gif" skip the rounding transform.
     */
    public static void loadImage(String url, ImageView dishImage, Transformation imageTransform) {
        if (!CollectionUtils3.isEmpty(url)) {
            int screenWidth = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            //取屏幕长边的一半作为图片尺寸
            int size = screenWidth / 2;
            url = ImageUrlUtils.getResizedUrl(url, size, size);
        }
        Logger2.info("当前的图片为：" + url);
        RequestCreator picassoRequest =
                Picasso.with(dishImage.getContext()).load(CollectionUtils3.isEmpty(url) ? null : url).placeholder(
                        R.drawable.shopping_pad_nw_pad_image_placeholder);
        if (url != null && url.contains(".gif")) {
            picassoRequest.noFade();
        } else {
            picassoRequest
                    .transform( imageTransform).fit();

        }
        picassoRequest.into(dishImage);

    }
    /**
     * Returns true only when the first child is taller than the ScrollView. No child, or both
     * heights still 0 before layout, gives false.
     */
    public static boolean isScrollable(ScrollView scrollView) {
        View view = scrollView.getChildAt(0);
        if (view != null) {
            int childHeight = view.getHeight();
            if (scrollView.getHeight() < childHeight) {
                return true;
            }
        }
        return false;
    }
}
