/*
 * A ViewHolder that caches child views by id after the first lookup and offers chainable setters
 * for text, text color, image resources and images loaded through GlideImageLoader. Each setter
 * resolves its view through findView and returns this holder, so several calls can be chained
 * inside one bindItem.
 */
package com.sankuai.erp.platform.ui.recyclerview;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.util.GlideImageLoader;

public class CommonViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Keyed by view id; SparseArray avoids boxing the int keys.
     */
    private SparseArray<View> views;

    public CommonViewHolder(View itemView)
    {
        super(itemView);
        views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int viewId)
    {
        View view = views.get(viewId);
        // A missing id is searched for again on every call, because a stored null reads back as
        // absent.
        if (view == null)
        {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view, or a
        // ClassCastException is thrown where the result is assigned; the setters below also expect
        // the id to exist in the item layout.
        return (T) view;
    }

    public CommonViewHolder setText2(@IdRes int viewId, String text)
    {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setText3(@IdRes int viewId, CharSequence content)
    {
        TextView textView = findView(viewId);
        textView.setText(content);
        return this;
    }

    public CommonViewHolder setImageResource2(@IdRes int viewId, @DrawableRes int resourceId)
    {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resourceId);
        return this;
    }

    public CommonViewHolder loadImage(@IdRes int viewId, String url)
    {
        ImageView imageView = findView(viewId);
        // Each call builds a new loader for the view, using the application context.
        GlideImageLoader.createLoader(BaseApplication.getAppContext(), imageView).loadUrl(url);
        return this;
    }

    public CommonViewHolder loadImageResized(@IdRes int viewId, String url, int radius)
    {
        ImageView imageView = findView(viewId);
        // The radius is applied through withRadius before the URL load starts.
        GlideImageLoader.createLoader(BaseApplication.getAppContext(), imageView).withRadius(radius).loadUrl(url);
        return this;
    }

    public CommonViewHolder loadResourceResized(@IdRes int viewId, @DrawableRes int resourceId, int radius)
    {
        ImageView imageView = findView(viewId);
        // Same rounded loading as loadImageResized, but from a drawable resource instead of a URL.
        GlideImageLoader.createLoader(BaseApplication.getAppContext(), imageView).withRadius(radius).loadResource(resourceId);
        return this;
    }

    public CommonViewHolder loadImageWithPlaceholder(@IdRes int viewId, String url, @DrawableRes int placeHolderId)
    {
        ImageView imageView = findView(viewId);
        // The placeholder resource goes to the loader together with the URL.
        GlideImageLoader.createLoader(BaseApplication.getAppContext(), imageView).loadUrlWithPlaceholder(url, placeHolderId);
        return this;
    }

    public CommonViewHolder setTextColor2(@IdRes int viewId, @ColorInt int textColor)
    {
        TextView textView = findView(viewId);
        textView.setTextColor(textColor);
        return this;
    }
}
