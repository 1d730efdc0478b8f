package com.sankuai.ng.common.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderStrategy {
    void display(Context context, Object obj, ImageView target);

    /**
     * obj is passed on untouched. GlideImageLoader hands it straight to Glide's load, so its
     * accepted types are whatever Glide accepts.
     */
    void display(Context context, int placeholder, Object obj, ImageView target);

    /**
     * @param context     上下文
     * @param placeholder 占位图
     * @param obj         链接地址
     * @param target      目标控件
     * @param type        缩放类型
     */
    void display(Context context, int placeholder, Object obj, ImageView target, ImageView.ScaleType type);
}
