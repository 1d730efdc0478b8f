/*
 * Decides which IC reader results are not worth reporting: an error message containing the text of
 * the device-not-found, no-card, unsupported-card or data-too-long codes is logged and skipped,
 * and anything else is reported.
 */
package com.sankuai.erp.hid.monitor;

import com.sankuai.erp.hid.constants.ICReaderCode;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.StringUtils2;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;

public class ICReaderFilter implements ErrorFilter {
    private static final String TAG = "ICReaderFilter";

    /**
     * Matching is by substring, so a longer message that merely includes one of these texts is
     * also skipped; the checks run in order and the first match wins.
     */
    @Override
    public boolean isIgnorableError(Object object) {
        String errorMessage = ObjectPropertyCache.getValue(object, "errorMessage");
        if (StringUtils2.contains(errorMessage, ICReaderCode.DEVICE_NOT_FIND.getMessage())) {
            HIDLog.i(TAG, "give up report : " + errorMessage);
            return true;
        }
        if (StringUtils2.contains(errorMessage, ICReaderCode.NO_CARD.getMessage())) {
            HIDLog.i(TAG, "give up report : " + errorMessage);
            return true;
        }
        if (StringUtils2.contains(errorMessage, ICReaderCode.CARD_NOT_SUPPORT.getMessage())) {
            HIDLog.i(TAG, "give up report : " + errorMessage);
            return true;
        }
        // 数据长度超过最大值，不上报
        if (StringUtils2.contains(errorMessage, ICReaderCode.WRITE_DATA_LEN_OVERLONG.getMessage())) {
            HIDLog.i(TAG, "give up report : " + errorMessage);
            return true;
        }
        return false;
    }
}
