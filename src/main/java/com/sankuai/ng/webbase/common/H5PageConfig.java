/*
 * A page configuration for the generic H5 container: an optional title and a required complete
 * URL, built through Lombok's SuperBuilder and kept by @Keep.
 */
package com.sankuai.ng.webbase.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.retrofit2.HttpUrl;

import lombok.ToString;
import lombok.experimental.SuperBuilder;

@Keep
@SuperBuilder
@ToString
public class H5PageConfig {

    public static final String DEFAULT_TITLE = "通用H5容器";

    @Nullable
    public String title;

    /**
     * Marked non-null, but the builder does not enforce it.
     */
    @NonNull
    public HttpUrl completeUrl;
}
