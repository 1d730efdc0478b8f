/*
 * Feeds a ViewPager with full-screen image pages built from a list of image URLs, each loaded
 * through Picasso. A special marker string, or a missing list or position, falls back to a bundled
 * default background drawable. When the list is null or empty the pager still has one page, and
 * that page shows the default.
 */
package com.sankuai.ng.business.goods.pad.welcome;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.squareup.picasso.Picasso;

import java.util.Collection;
import java.util.List;

public class BackgroundPageAdapter extends PagerAdapter {

    private List<String> pageImages;

    public void setImages(List<String> images) {
        // Keeps the caller's list itself, not a copy.
        this.pageImages = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The page is added to the container at once; Picasso fills the image later, after it
        // loads.
        container.addView(imageView);
        if (pageImages != null && pageImages.size() > position) {
            String url = pageImages.get(position);
            // The marker "DEFAULT_BG_PATH" in the list selects the bundled drawable instead of a
            // network load.
            if (StringUtils2.isEqual("DEFAULT_BG_PATH", url)) {
                Picasso.with(container.getContext()).load(R.drawable.nw_pad_welcome_default_bg).fit().into(imageView);
            } else {
                Picasso.with(container.getContext()).load(url).fit().into(imageView);
            }
        } else {
            // Reached for the single placeholder page that getCount reports when the list is null
            // or empty.
            Picasso.with(container.getContext()).load(R.drawable.nw_pad_welcome_default_bg).fit().into(imageView);
        }
        return imageView;
    }

    @Override
    public int getCount() {
        // Example: a null or empty list gives 1 page, and three URLs give 3 pages.
        return CollectionUtils2.isEmpty((Collection) pageImages) ? 1 : pageImages.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object returned by instantiateItem is the ImageView itself, so comparing the
        // view with it identifies the page.
        return CollectionUtils3.isEqual(view, object);
    }
}
