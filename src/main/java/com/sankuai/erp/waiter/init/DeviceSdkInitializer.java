/*
 * Initialises the device SDK with an environment provider built as an anonymous class. Version
 * name, version code, package and channel are read from AppInfo each time a getter is called. The
 * other answers are fixed values, and the debug and test-environment flags are always false.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.component.devicesdk.android.DeviceSdk;
import com.sankuai.ng.component.devicesdk.env.DeviceEnvProvider;

/**
 * 设备SDK初始化
 */
public class DeviceSdkInitializer extends BaseInit {

    @Override
    public void runInit() {
        // AppContext must already hold a context when this runs, because the context is passed
        // straight to DeviceSdk.init.
        DeviceSdk.init(AppContext.getContext(), new DeviceEnvProvider() {
            @Override
            public String getVersionName() {
                return AppInfo.versionName;
            }

            @Override
            public int getVersionCode() {
                return AppInfo.versionCode;
            }

            @Override
            public String getPackageName() {
                return AppInfo.packageName;
            }

            @Override
            public String getChannel() {
                return AppInfo.channel;
            }

            @Override
            public String getVendor() {
                return "MEITUAN";
            }

            @Override
            public String getTenantId() {
                // Tenant, POI, device id and UUID are not supplied by this provider; each of these
                // getters returns a fixed literal.
                return "";
            }

            @Override
            public int getAppType() {
                return 2;
            }

            @Override
            public String getPoiId() {
                return "";
            }

            @Override
            public String getDeviceId() {
                return "";
            }

            @Override
            public String getUuid() {
                return "";
            }

            @Override
            public int getBuildCode() {
                // Parses a fixed numeric literal; the catch returns -1 only if parseInt throws a
                // NumberFormatException.
                try {
                    int appBuildCode = Integer.parseInt("58");
                    return appBuildCode;
                } catch (Exception e) {
                    return -1;
                }
            }

            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public boolean isTestEnv() {
                return false;
            }

            @Override
            public String getAccountId() {
                // Account id and account name both return null, so any SDK code that reads them
                // must accept null.
                return null;
            }
            @Override
            public String getAccountName() {
                return null;
            }
        });
    }

    @Override
    public String getInitName() {
        return "DeviceSdkInit";
    }
}
