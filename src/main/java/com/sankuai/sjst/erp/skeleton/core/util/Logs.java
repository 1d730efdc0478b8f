/*
 * Turns a method's argument array into one log line. Each argument is serialized with
 * Jsons.stringifySafely, so sensitive fields are left out, and the results are joined with single
 * spaces. Arguments whose simple class name is one of the listed request, response or session
 * types are skipped. A null or empty array gives "".
 */
package com.sankuai.sjst.erp.skeleton.core.util;

import com.google.common.collect.Sets;

import java.util.Set;

public abstract class Logs {

    private static final Set<String> IGNORE_CLASS_NAMES = Sets.newHashSet("Request", "Response", "HttpServletRequest",
            "HttpServletResponse", "HttpSession", "MonitorResponse", "HttpRequestContext");

    private Logs() {
    }

    public static String buildLog(Object[] objects) {
        String argStr = "";
        if (objects != null && objects.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < objects.length; i++) {
                String str = null;
                // Classes are matched on simple name only, so a class named "Request" in any
                // package is skipped. Example: [order, servletRequest, null] gives the order's
                // JSON, then a space, then "null".
                if (objects[i] == null || objects[i].getClass() == null
                        || !IGNORE_CLASS_NAMES.contains(objects[i].getClass().getSimpleName())) {
                    str = Jsons.stringifySafely(objects[i]);
                    builder.append(str).append(" ");
                }
            }
            // Removes the space left after the last appended argument.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            argStr = builder.toString();
        }
        return argStr;

    }
}
