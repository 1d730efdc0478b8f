/*
 * Starts SnifferReporter with the app context, the debug flag and SnifferConfigProvider, whose
 * get() returns getParams(). Every call to getParams builds a new, empty JSONObject, so no extra
 * fields are supplied and one caller's changes never reach another.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.standard.sniffer.SnifferReporter;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.utils.AppContext;

import org.json.JSONObject;

public class SnifferInit extends BaseInit {

    @Override
    public void runInit() {
        SnifferReporter.initialize(
                AppContext.getContext(),
                AppInfo.isDebug,
                SnifferConfigProvider.INSTANCE
        );
    }

    private static JSONObject createEmptyParams() {
        return new JSONObject();
    }

    public static JSONObject getParams() {
        return createEmptyParams();
    }

    @Override
    public String getInitName() {
        return "SnifferInit";
    }
}
