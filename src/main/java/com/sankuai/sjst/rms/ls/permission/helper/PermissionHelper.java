/*
 * Converts permission codes between a list and the comma-separated text stored on a grant; for
 * non-null codes, joinCodes and parseCodes undo each other.
 */
package com.sankuai.sjst.rms.ls.permission.helper;

import com.sankuai.sjst.local.server.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 权限码的存取：权限码列表与逗号分隔串互转。
 */
@Singleton
public class PermissionHelper {

    @Inject
    public PermissionHelper() {
    }

    public static String joinCodes(List<Integer> codes) {
        StringBuilder joined = new StringBuilder();
        // For example, [3, 7] becomes "3,7". An empty list becomes an empty string, which
        // parseCodes maps back to an empty list.
        for (Integer code : codes) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(code);
        }
        return joined.toString();
    }

    public static List<Integer> parseCodes(String codes) {
        List<Integer> result = new ArrayList<>();
        if (StringUtils.isBlank(codes)) {
            return result;
        }
        for (String code : codes.split(",")) {
            // Entries are trimmed, so "3, 7" parses. An empty or non-numeric entry, as in "3,,7",
            // throws NumberFormatException.
            result.add(Integer.valueOf(code.trim()));
        }
        return result;
    }
}
