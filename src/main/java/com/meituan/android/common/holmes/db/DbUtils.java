/*
 * Declares an empty final class with no fields or methods.
 */
package com.meituan.android.common.holmes.db;

public final class DbUtils {
}
