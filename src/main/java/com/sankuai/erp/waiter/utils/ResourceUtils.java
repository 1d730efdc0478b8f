/*
 * Static helpers that read strings and colors through the application object returned by
 * BaseApplication.getInstance(), plus a join of a collection into one string that tolerates nulls.
 * The string getters come in pairs with identical bodies: getString with getResString, and
 * getFormattedString with getFormattedResString. join checks for a null collection and passes the
 * collection's iterator to joinIterator, which does the concatenation. getColor logs a missing
 * resource and returns 0, while the string getters catch nothing, so their lookup errors reach the
 * caller. Each method first offers the call to PatchProxy and returns that result instead when a
 * replacement is registered.
 */
package com.sankuai.erp.waiter.utils;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.util.Collection;
import java.util.Iterator;

public class ResourceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ResourceUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dbfb84335efd848228aaab56157bfc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dbfb84335efd848228aaab56157bfc4", new Class[0], Void.TYPE);
        }
    }

    public static String getString(@StringRes int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "fb4ef46f80ac342a92761bb9791cb46d", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "fb4ef46f80ac342a92761bb9791cb46d", new Class[]{Integer.TYPE}, String.class);
        }
        return BaseApplication.getInstance().getString(id);
    }

    /**
     * formatArgs are substituted using the platform's String.format rules. For example, a resource
     * "%1$d items" with argument 3 gives "3 items".
     */
    public static String getFormattedString(@StringRes int id, Object... formatArgs) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), formatArgs}, null, changeQuickRedirect, true, "1b8e7ec44d697f2d4edf62f36709dc46", 4611686018427387904L, new Class[]{Integer.TYPE, Object[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(id), formatArgs}, null, changeQuickRedirect, true, "1b8e7ec44d697f2d4edf62f36709dc46", new Class[]{Integer.TYPE, Object[].class}, String.class);
        }
        return BaseApplication.getInstance().getString(id, formatArgs);
    }

    public static String getResString(@StringRes int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "8c45adbd1b4bbd17f634b8824efa7023", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "8c45adbd1b4bbd17f634b8824efa7023", new Class[]{Integer.TYPE}, String.class);
        }
        return BaseApplication.getInstance().getString(id);
    }

    public static String getFormattedResString(@StringRes int id, Object... formatArgs) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), formatArgs}, null, changeQuickRedirect, true, "bde5118e72639dbf2bf7c4f2236223f5", 4611686018427387904L, new Class[]{Integer.TYPE, Object[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(id), formatArgs}, null, changeQuickRedirect, true, "bde5118e72639dbf2bf7c4f2236223f5", new Class[]{Integer.TYPE, Object[].class}, String.class);
        }
        return BaseApplication.getInstance().getString(id, formatArgs);
    }

    /**
     * Returns null both for a null iterator and for one with no elements, so the result alone
     * cannot tell these two cases apart.
     */
    private static String joinIterator(Iterator iterator, String separator) {
        if (PatchProxy.isSupport(new Object[]{iterator, separator}, null, changeQuickRedirect, true, "940c652d2d4b46d46c035eb079781d02", 4611686018427387904L, new Class[]{Iterator.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{iterator, separator}, null, changeQuickRedirect, true, "940c652d2d4b46d46c035eb079781d02", new Class[]{Iterator.class, String.class}, String.class);
        } else if (iterator == null) {
            return null;
        } else {
            if (!iterator.hasNext()) {
                return null;
            }
            Object first = iterator.next();
            // With exactly one element the result is String.valueOf(first), so a lone null element
            // gives the text "null". In longer sequences a null element adds nothing.
            if (!iterator.hasNext()) {
                return String.valueOf(first);
            }
            // 256 is only the starting capacity, and the builder grows as needed for longer
            // results.
            StringBuilder buf = new StringBuilder(256);
            if (first != null) {
                buf.append(first);
            }
            while (iterator.hasNext()) {
                // A null separator joins the elements with nothing between them. Traced for [a,
                // null, c] with ", ": "a" is added, then ", " is added and the null is skipped,
                // then ", c" is added, giving "a, , c".
                if (separator != null) {
                    buf.append(separator);
                }
                Object obj = iterator.next();
                if (obj != null) {
                    buf.append(obj);
                }
            }
            return buf.toString();
        }
    }

    /**
     * An empty collection gives null, not an empty string, because joinIterator returns null when
     * there is no first element.
     */
    public static String join(Collection collection, String separator) {
        if (PatchProxy.isSupport(new Object[]{collection, separator}, null, changeQuickRedirect, true, "f08bf43b162de2f6ee4208a9e2a10bb4", 4611686018427387904L, new Class[]{Collection.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{collection, separator}, null, changeQuickRedirect, true, "f08bf43b162de2f6ee4208a9e2a10bb4", new Class[]{Collection.class, String.class}, String.class);
        } else if (collection == null) {
            return null;
        } else {
            return joinIterator(collection.iterator(), separator);
        }
    }

    public static int getColor(@ColorRes int colorRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorRes)}, null, changeQuickRedirect, true, "1fe9dd9198296d068900679298bfece8", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(colorRes)}, null, changeQuickRedirect, true, "1fe9dd9198296d068900679298bfece8", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // When the id is missing, the exception is logged through LoganLogger and 0 is returned.
        // As a color int, 0 is fully transparent, so a caller cannot tell a failed lookup from a
        // real transparent color.
        try {
            return BaseApplication.getInstance().getResources().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
            LoganLogger.log(e);
            return 0;
        }
    }
}
