/*
 * Fills the shared AppInfo holder with device, app and path details that other startup tasks and
 * SDK configs read, then installs the utils adapter. init does the synchronous part: device model
 * and name, telephony operator and device id, fixed app identity and channel values, package
 * version data, the debug flag, and the cache and download paths. postInit later adds IP and MAC
 * addresses and location, so readers of those fields only see them after it has run.
 */
package com.sankuai.erp.waiter.init;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.InitTask;
import com.sankuai.ng.common.utils.AndroidUtilsAdapter;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.DeviceUtils;
import com.sankuai.ng.common.utils.LocationHelper;
import com.sankuai.ng.commonutils.NetworkUtils;
import com.sankuai.ng.commonutils.UtilsInitializer;

import java.io.File;

public class BaseConfigInit extends InitTask {
    public static final String DOWNLOAD_DIR = "Download";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getName() {
        return "BaseConfigInit";
    }

    @SuppressLint("MissingPermission")
    @Override
    public void init() {
        Context context = AppContext.getContext();
        AppInfo.deviceModel = Build.MODEL;
        AppInfo.deviceName = DeviceUtils.getDeviceName(context);
        AppInfo.deviceType = 0;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        AppInfo.networkOperator = tm.getNetworkOperator();
        // Reading the device id can throw, for example when the phone-state permission is absent.
        // Any Throwable is swallowed and deviceId keeps its previous value.
        try {
            AppInfo.deviceId = tm.getDeviceId();
        } catch (Throwable ignored) {
        }
        AppInfo.appType = 1;
        AppInfo.appName = "rms_waiter";
        AppInfo.appId = Integer.parseInt("58");
        AppInfo.channel = "ACME";
        AppInfo.subChannel = "ACME";
        // Runs before the debug flag and paths are set. A missing package leaves versionName,
        // versionCode and packageName unchanged.
        loadPackageInfo(context);
        AppInfo.manufacturer = Build.MANUFACTURER;
        AppInfo.debug = AppConstants.debugFlag;
        AppInfo.cacheDir = context.getCacheDir().getPath();
        // Resolves to the Download folder under external storage, such as
        // /storage/emulated/0/Download.
        AppInfo.downloadDir = new File(Environment.getExternalStorageDirectory(), "Download").getPath();
        AppInfo.initialized = true;
        AppInfo.platformCode = "32";
        AppInfo.platformVersion = "5321000";
        // Installed last, after every AppInfo field above has been assigned.
        UtilsInitializer.init(new AndroidUtilsAdapter());
    }

    @Override
    public void postInit() {
        // These lookups happen in postInit rather than init, so the latitude and longitude that
        // StatisticsInfo formats reflect them only once this has run.
        AppInfo.ipAddress = NetworkUtils.getIpAddress(true);
        AppInfo.macAddress = NetworkUtils.getMacAddress();
        AppInfo.location = LocationHelper.getCurrentLocation();
        AppInfo.latitude = LocationHelper.getLatitude();
        AppInfo.longitude = LocationHelper.getLongitude();
    }

    @SuppressLint("WrongConstant")
    private void loadPackageInfo(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0effb35cc0eb5813ded8f371bb004aea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0effb35cc0eb5813ded8f371bb004aea");
            return;
        }
        // The flags argument is passed as a raw int literal. A NameNotFoundException is ignored
        // and leaves all three version fields untouched.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
            AppInfo.versionName = pi.versionName;
            AppInfo.versionCode = pi.versionCode;
            AppInfo.packageName = context.getPackageName();
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        }
    }
}
