/*
 * Strips one leading slash from the pattern and the path, splits each on '/', and matches them
 * segment by segment; '**' recursively tries every count of path segments, including zero.
 */
package com.sankuai.erp.waiter.init.network.utils;

/**
 * 按 Ant 风格匹配请求路径：“**” 匹配任意多段，“*” 匹配一段内任意字符，其余逐字比较
 */
public class UrlPathMatcher {

    public boolean match(String pattern, String path) {
        if (pattern == null || path == null) {
            return false;
        }
        return matchSegments(split(pattern), 0, split(path), 0);
    }

    private static String[] split(String value) {
        String trimmed = value.startsWith("/") ? value.substring(1) : value;
        // An empty value or "/" gives zero segments, and split drops trailing empty strings, so
        // "/a/b/" matches "/a/b".
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    private static boolean matchSegments(String[] pattern, int pi, String[] path, int si) {
        if (pi == pattern.length) {
            return si == path.length;
        }
        if ("**".equals(pattern[pi])) {
            for (int k = si; k <= path.length; k++) {
                if (matchSegments(pattern, pi + 1, path, k)) {
                    return true;
                }
            }
            return false;
        }
        return si < path.length && matchSegment(pattern[pi], path[si]) && matchSegments(pattern, pi + 1, path, si + 1);
    }

    private static boolean matchSegment(String pattern, String segment) {
        // Literal text is quoted with \Q..\E and each '*' becomes '.*', so "user*" matches "user"
        // and "users"; a segment never contains '/'.
        String regex = ("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q");
        return segment.matches(regex);
    }
}
