/*
 * Builds VIEW intents in the default category, optionally carrying a bundle's extras, including
 * ones for URIs with the rms_pad scheme and a fixed authority.
 */
package com.sankuai.ng.pad.table;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class RmsPadIntentHelper {

    public static Intent createViewIntent(Uri uri) {
        return createViewIntent(uri, null);
    }

    public static Intent createViewIntent(Uri uri, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A null bundle leaves the intent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static Intent createSchemeIntent(String path) {
        return createViewIntent(buildRmsPadUri(path));
    }

    public static Uri buildRmsPadUri(String path) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("rms_pad").authority("www.pad-app.example").path(path);
        return builder.build();
    }
}
