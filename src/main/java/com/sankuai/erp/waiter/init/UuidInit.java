/*
 * Fills AppInfo.uuid at startup, taking the uuid SDK's local cache first. When that is empty, it
 * falls back to the device id and asks the SDK for a cloud value. The cloud answer arrives later
 * through UuidNotifier, which calls storeUuid and overwrites AppInfo.uuid. Until then, readers
 * such as CatInit's union id see the device-id fallback.
 */
package com.sankuai.erp.waiter.init;

import android.content.Context;

import com.meituan.uuid.GetUUID;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.DeviceIdUtils;
import com.sankuai.ng.commonutils.StringUtils2;

public class UuidInit extends BaseInit {

    public static final String TAG = "UUIDInit";

    @Override
    public void runInit() {
        //首先从uuidSDK本地读取uuid，立即返回
        String uuid = GetUUID.getInstance().loadUUIDFromLocalCacheInstant(AppContext.getContext());
        Logger2.info(TAG, "get UUID from uuidsdk local, uuid is " + uuid);
        AppInfo.uuid = uuid;
        //如果为空，从DeviceIdUtils获取，并启动uuidSDK云端交互
        if (StringUtils2.isEmpty(uuid)) {
            String did = DeviceIdUtils.getDeviceId(AppContext.getContext());
            Logger2.info(TAG, "get UUID from DeviceIdUtils, uuid is " + did);
            AppInfo.uuid = did;
            // The cloud fetch starts only when the local cache returned nothing, and its result is
            // delivered to UuidNotifier.INSTANCE.
            GetUUID.getInstance().getUUID(AppContext.getContext(), UuidNotifier.INSTANCE);
        }
    }

    private static void storeCloudUuid(Context context, String uuid) {
        Logger2.info(TAG, "get UUID from uuidsdk cloud, uuid is " + uuid);
        AppInfo.uuid = uuid;
    }

    /**
     * UUID更新时，保存新的UUID
     *
     * @param context 上下文
     * @param uuid    更新的UUID
     */
    public static void storeUuid(Context context, String uuid) {
        storeCloudUuid(context, uuid);
    }

    @Override
    public String getInitName() {
        return TAG;
    }
}
