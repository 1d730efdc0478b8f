/*
 * Stand-in for the HTTP-DNS SDK's collection helper (the SDK is not in the tree); the checkout's
 * pay-detail dialogs call only isEmpty.
 */
package com.meituan.android.httpdns;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
