/*
 * Reads lists of string ids that a selection screen returns as Intent serializable extras. There
 * is one accessor per result key: all selected ids, ids added and ids cancelled. All three go
 * through getStringList.
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import android.content.Intent;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 描述:从Intent中读取列表
 *
 */

public final class IntentListUtils {

    /**
     * A null intent, or an extra that is absent or not a List, gives Collections.emptyList(),
     * which cannot be modified. The cast is unchecked, so element types are never verified.
     */
    private static List<String> getStringList(Intent intent, String key) {
        if (intent == null) {
            return Collections.emptyList();
        }
        Serializable object = intent.getSerializableExtra(key);
        if (!(object instanceof List)) {
            return Collections.emptyList();
        }
        return (List) object;
    }

    /**
     * 获取选中的ID列表
     *
     * @param intent Intent
     * @return 选中的ID
     */
    public static List<String> getSelectList(Intent intent) {
        return getStringList(intent, "result_select_list");
    }

    /**
     * 获取加选的列表
     *
     * @param intent Intent
     * @return 加选的ID
     */
    public static List<String> getDiffAddSelectList(Intent intent) {
        return getStringList(intent, "result_diff_add_select_list");
    }

    /**
     * 获取减选的列表
     *
     * @param intent Intent
     * @return 减选的ID
     */
    public static List<String> getDiffCancelSelectList(Intent intent) {
        return getStringList(intent, "result_diff_cancel_select_list");
    }
}
