/*
 * Translates generic NormalCode results into the IC reader and smart plate result code sets.
 */
package com.sankuai.erp.hid.util;

import com.sankuai.erp.hid.constants.ICReaderCode;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.constants.SmartPlateCode;

public class CodeConverter {

    /**
     * The result starts as UNKNOWN_ERROR, so any NormalCode constant without a case here maps to
     * it. A null argument throws NullPointerException, because a switch on a null enum throws.
     */
    public static ICReaderCode toICReaderCode(NormalCode normalCode) {
        ICReaderCode result = ICReaderCode.UNKNOWN_ERROR;
        switch (normalCode) {
            case SUCCESS:
                result = ICReaderCode.SUCCESS;
                break;
            case DEVICE_NO_PERMISSION:
                result = ICReaderCode.DEVICE_NO_PERMISSION;
                break;
            case DEVICE_NOT_FIND:
                result = ICReaderCode.DEVICE_NOT_FIND;
                break;
            case DEVICE_OPEN_FAILURE:
                result = ICReaderCode.DEVICE_OPEN_FAILURE;
                break;
            case DEVICE_NAME_ERROR:
                result = ICReaderCode.DEVICE_NAME_ERROR;
                break;
        }
        return result;
    }

    /**
     * Uses the same scheme with smart plate names: DEVICE_NOT_FIND becomes ERROR_DISCONNECT, and
     * unmatched codes keep the ERROR_UNKNOWN default. A null code also throws here.
     */
    public static SmartPlateCode toSmartPlateCode(NormalCode code) {
        SmartPlateCode result = SmartPlateCode.ERROR_UNKNOWN;
        switch (code) {
            case SUCCESS:
                result = SmartPlateCode.SUCCESS;
                break;
            case DEVICE_NO_PERMISSION:
                result = SmartPlateCode.ERROR_NO_PERMISSION;
                break;
            case DEVICE_NOT_FIND:
                result = SmartPlateCode.ERROR_DISCONNECT;
                break;
            case DEVICE_OPEN_FAILURE:
                result = SmartPlateCode.ERROR_OPEN_FAILURE;
                break;
            case DEVICE_NAME_ERROR:
                result = SmartPlateCode.ERROR_DEVICE_NAME;
                break;
        }
        return result;
    }

}
