/*
 * Builds view intents for in-app pages. A path becomes a Uri with a fixed scheme and authority,
 * which is wrapped in an ACTION_VIEW intent in the default category, and optional extras are
 * copied in. The single-argument and path-based builders both end in the two-argument buildIntent,
 * so any change to the intent's shape belongs there.
 */
package com.sankuai.erp.waiter.ng.pad;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PadIntents {
    /**
     * Each method first asks PatchProxy whether a replacement is registered through this field. If
     * one is, its result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    public PadIntents() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "19691d84461c64619fb984f742df876e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "19691d84461c64619fb984f742df876e", new Class[0], Void.TYPE);
        }
    }

    public static Intent buildIntent(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeRedirect, true, "e8b6f81d523d11cd21ee23f89d183fb4", 4611686018427387904L, new Class[]{Uri.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{uri}, null, changeRedirect, true, "e8b6f81d523d11cd21ee23f89d183fb4", new Class[]{Uri.class}, Intent.class);
        }
        // Delegates with null extras, which the two-argument version treats as having no extras to
        // copy.
        return buildIntent(uri, null);
    }


    public static Intent buildIntent(Uri uri, Bundle extra) {
        if (PatchProxy.isSupport(new Object[]{uri, extra}, null, changeRedirect, true, "f1b014817d0c2572dd573b89e72b65c7", 4611686018427387904L, new Class[]{Uri.class, Bundle.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{uri, extra}, null, changeRedirect, true, "f1b014817d0c2572dd573b89e72b65c7", new Class[]{Uri.class, Bundle.class}, Intent.class);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Target activities must declare CATEGORY_DEFAULT in their intent filter to be matched by
        // this intent.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A null bundle is skipped; otherwise every extra in it is copied into the intent.
        if (extra != null) {
            intent.putExtras(extra);
        }
        return intent;
    }

    public static Intent buildIntentFromPath(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeRedirect, true, "7abc056a8a8dc4a419ae295739c90b8a", 4611686018427387904L, new Class[]{String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{path}, null, changeRedirect, true, "7abc056a8a8dc4a419ae295739c90b8a", new Class[]{String.class}, Intent.class);
        }
        return buildIntent(buildUri(path));
    }

    public static Uri buildUri(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, changeRedirect, true, "a1a022405b29dd067086acbb48b551ff", 4611686018427387904L, new Class[]{String.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{path}, null, changeRedirect, true, "a1a022405b29dd067086acbb48b551ff", new Class[]{String.class}, Uri.class);
        }
        Uri.Builder builder = new Uri.Builder();
        // The path goes to Uri.Builder.path unchanged, and the builder encodes characters that
        // need it; the scheme and authority are the same for every path.
        builder.scheme("rms_pad")
                .authority("www.vendor.example")
                .path(path);
        return builder.build();
    }

}
