/*
 * A static entry point to IH5CommonService. The service is looked up once, when the class loads.
 * Each method quietly does nothing if the service is missing or returns no fragment or dialog.
 */
package com.sankuai.ng.webbase.common;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.service.ServiceLocator;

public final class H5Navigator {

    /**
     * Because the field is static final, a service registered only after this class loads is never
     * seen, and every call stays a no-op.
     */
    private static final IH5CommonService SERVICE = ServiceLocator.getService(IH5CommonService.class);

    private H5Navigator() {
    }

    /**
     * 根据配置启动通用H5
     *
     * @param h5PageConfig 配置
     */
    public static void startH5Activity(@NonNull H5PageConfig h5PageConfig) {
        if (SERVICE != null) {
            SERVICE.startH5Activity(h5PageConfig);
        }
    }

    /**
     * 根据配置获取通用H5 Fragment并展示
     *
     * @param containerId  填充容器
     * @param h5PageConfig 配置
     */
    public static void showH5Fragment(int containerId, @NonNull H5PageConfig h5PageConfig) {
        // Stays null both when the service is missing and when it returns no fragment, and both
        // cases skip show.
        H5Fragment h5Fragment = null;
        if (SERVICE != null) {
            h5Fragment = SERVICE.getH5Fragment(h5PageConfig);
        }
        if (h5Fragment != null) {
            h5Fragment.show(containerId);
        }
    }

    /**
     * 根据配置获取通用H5 Dialog并展示
     *
     * @param h5PageConfig 配置
     */
    public static void showH5Dialog(@NonNull H5PageConfig h5PageConfig) {
        // Follows the same null handling as showH5Fragment.
        H5Dialog h5Dialog = null;
        if (SERVICE != null) {
            h5Dialog = SERVICE.getH5Dialog(h5PageConfig);
        }
        if (h5Dialog != null) {
            h5Dialog.show();
        }
    }


}
