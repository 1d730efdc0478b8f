/*
 * Small helpers for HTML color markup and Rx disposal. wrapWithRgba formats four channel values as
 * a hex color and passes it to wrapWithColor, which wraps the text in a font tag.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.commonutils.StringUtils2;
import io.reactivex.disposables.Disposable;

public final class HtmlColorUtils {
    public static final String HIGHLIGHT_COLOR = "#FE8C00";

    private HtmlColorUtils() {
    }

    public static void disposeQuietly(Disposable disposable) {
        // Skips null and already-disposed handles, so repeated calls do nothing more.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static String wrapWithColor(String color, String text) {
        // Empty text yields an empty string rather than an empty tag.
        return StringUtils2.isEmpty((CharSequence) text) ? "" : String.format("<font color=\"%s\">%s</font>", color, text);
    }

    public static String wrapWithRgba(String text, int red, int green, int blue, int alpha) {
        StringBuilder sb = new StringBuilder();
        sb.append('#');
        // Each channel becomes two uppercase hex digits in R, G, B, A order. For example, (254,
        // 140, 0, 255) gives #FE8C00FF.
        for (int value : new int[]{red, green, blue, alpha}) {
            sb.append(String.format("%02X", Integer.valueOf(value)));
        }
        return wrapWithColor(sb.toString(), text);
    }
}
