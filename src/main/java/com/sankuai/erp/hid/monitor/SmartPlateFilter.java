/*
 * Filters smart plate results before reporting: it drops no-tag errors and, for automatic
 * read-all-tag operations, results the trackers treat as repeats. Both trackers live as long as
 * the filter, so each decision depends on earlier calls.
 */
package com.sankuai.erp.hid.monitor;

import com.sankuai.erp.hid.ValueTracker;
import com.sankuai.erp.hid.constants.SmartPlateCode;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.StringUtils2;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralActionEnum;

public class SmartPlateFilter implements ErrorFilter {
    private static final String TAG = "SmartPlateFilter";

    private final ValueTracker<String> seenErrors = new ValueTracker<>();
    private final ValueTracker<Integer> seenTagCounts = new ValueTracker<>();

    @Override
    public boolean isIgnorableError(Object object) {
        String error = ObjectPropertyCache.getValue(object, "errorMessage");
        // 过滤无标签错误
        if (StringUtils2.contains(error, SmartPlateCode.ERROR_NO_TAG.getMessage())) {
            HIDLog.i(TAG, "give up report : " + error);
            return true;
        }
        // 过滤重复消息
        String operateType = ObjectPropertyCache.getValue(object, "operateType");
        int resultType = ObjectPropertyCache.getInt(object, "resultType");
        int tagNum = ObjectPropertyCache.getInt(object, "tagNum");
        // resultType 1 tracks the error text and 0 tracks the tag count. Each branch clears the
        // other tracker, so switching between the two result types restarts that history. A result
        // is reported only when updateValue returns true. Other result types and operations are
        // always reported.
        if (StringUtils2.contains(operateType, PeripheralActionEnum.SMART_PLATE_AUTO_READ_ALL_TAG.name())) {
            if (resultType == 1) {
                seenTagCounts.clear();
                if (seenErrors.updateValue(error)) {
                    return false;
                }
                return true;
            }
            if (resultType == 0) {
                seenErrors.clear();
                if (seenTagCounts.updateValue(tagNum)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }
}
