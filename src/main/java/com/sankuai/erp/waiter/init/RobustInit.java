/*
 * Starts the Robust report library with a provider that supplies version name, channel and uuid
 * from AppInfo, plus a numeric user id parsed from the shop code.
 */
package com.sankuai.erp.waiter.init;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.assistant.report.Robust;
import com.meituan.robust.assistant.report.RobustParamsProvider;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;

public class RobustInit extends BaseInit {

    @Override
    public String getInitName() {
        return "RobustInit";
    }


    @Override
    public void runInit() {
        RobustParamsProvider robustParamsProvider = new RobustParamsProvider() {
            @Override
            public long getUserID(Context context) {
                // The int shop id widens to long; 0 means there was no usable shop code.
                return parseShopId();
            }

            @Override
            public String getVersionName(Context context) {
                return AppInfo.versionName;
            }

            @Override
            public String getChannel(Context context) {
                return AppInfo.channel;
            }

            @Override
            public String getUUID(Context context) {
                return AppInfo.uuid;
            }
        };


        Robust.init(AppContext.getContext(), robustParamsProvider);
    }


    /**
     * Turns a shop code into an int. An empty code gives 0. A leading D or L causes every
     * occurrence of that letter to be removed, and the rest is parsed, so "D1024" becomes 1024 and
     * "L77" becomes 77. Text that is not a number, or is beyond int range, makes parseInt throw
     * NumberFormatException, which is logged and leaves the result at 0.
     */
    private int parseShopId() {
        int shopId = 0;
        String shopCodeStr = ShopInfoManager.getInstance().getShopCode();
        if (TextUtils.isEmpty(shopCodeStr)) {
            return shopId;
        }
        if (shopCodeStr.startsWith("D")) {
            shopCodeStr = shopCodeStr.replace("D", "");
        } else if (shopCodeStr.startsWith("L")) {
            shopCodeStr = shopCodeStr.replace("L", "");
        }
        try {
            shopId = Integer.parseInt(shopCodeStr);
        } catch (NumberFormatException e) {
            Logger2.logThrowable(e);
        }
        return shopId;
    }
}
