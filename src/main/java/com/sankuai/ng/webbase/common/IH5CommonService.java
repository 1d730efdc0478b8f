/*
 * The contract for opening a generic H5 page from an H5PageConfig. It either starts an activity
 * directly or returns a fragment or dialog, which may be null. H5Navigator calls these methods.
 */
package com.sankuai.ng.webbase.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public interface IH5CommonService {

    String KEY = "IH5CommonService";

    /**
     * 启动通用H5ACtivity
     *
     * @param h5PageConfig 配置
     */
    void startH5Activity(@NonNull H5PageConfig h5PageConfig);

    /**
     * 获取通用H5Fragment
     *
     * @param h5PageConfig 配置
     */
    @Nullable
    H5Fragment getH5Fragment(@NonNull H5PageConfig h5PageConfig);

    /**
     * 获取通用H5Dialog
     *
     * @param h5PageConfig 配置
     */
    @Nullable
    H5Dialog getH5Dialog(@NonNull H5PageConfig h5PageConfig);


    String KEY_H5_PAGE_CONFIG = "KEY_H5_PAGE_CONFIG";
}
