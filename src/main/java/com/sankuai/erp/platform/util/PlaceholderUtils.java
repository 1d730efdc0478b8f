/*
 * Declares an empty public class with no fields or methods.
 */
package com.sankuai.erp.platform.util;

public class PlaceholderUtils {
}
