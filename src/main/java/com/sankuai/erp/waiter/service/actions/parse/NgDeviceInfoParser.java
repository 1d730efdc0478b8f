/*
 * Turns an encrypted scan payload into a DeviceInfo for one device type. decode() RC4-decrypts the
 * bytes with the key from AlphabetBuilder.build() and reads the plaintext as JSON into
 * NgRawDeviceInfo. convert() then copies its fields into a new DeviceInfo. The inherited parse()
 * runs the two in that order and stops on a null.
 */
package com.sankuai.erp.waiter.service.actions.parse;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.actions.bean.NgRawDeviceInfo;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.ng.common.cipher.rc4.Rc4Cipher;
import com.sankuai.ng.commonutils.GsonUtils;

public class NgDeviceInfoParser extends DeviceInfoParser<NgRawDeviceInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NgDeviceInfoParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.waiter.service.actions.parse.DeviceInfoParser
    @Nullable
    public DeviceInfo convert(@NonNull NgRawDeviceInfo t) {
        return toDeviceInfo(t);
    }

    @Override // com.sankuai.erp.waiter.service.actions.parse.DeviceInfoParser
    @Nullable
    public NgRawDeviceInfo decode(@NonNull byte[] bytes) {
        return decryptRaw(bytes);
    }

    @Nullable
    public DeviceInfo toDeviceInfo(@NonNull NgRawDeviceInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{NgRawDeviceInfo.class}, DeviceInfo.class)) {
            return (DeviceInfo) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "", new Class[]{NgRawDeviceInfo.class}, DeviceInfo.class);
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        // unionId and deviceId both come from String.valueOf(info.deviceId), so they always hold
        // identical text.
        deviceInfo.unionId = String.valueOf(info.deviceId);
        // configVersion is always 0 for this device type, whatever the payload holds.
        deviceInfo.configVersion = 0L;
        deviceInfo.poiName = info.poiName;
        deviceInfo.masterPosVersion = info.deviceVersonName;
        deviceInfo.poiId = info.poiId;
        deviceInfo.deviceId = String.valueOf(info.deviceId);
        deviceInfo.merchantNo = info.merchantNo;
        deviceInfo.ipAddress = info.deviceIp;
        return deviceInfo;
    }

    @Nullable
    public NgRawDeviceInfo decryptRaw(@NonNull byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{byte[].class}, NgRawDeviceInfo.class)) {
            return (NgRawDeviceInfo) PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "", new Class[]{byte[].class}, NgRawDeviceInfo.class);
        }
        // RC4 is a symmetric stream cipher, so the same crypt call decrypts. The plaintext bytes
        // are turned into a String with the platform default charset before GsonUtils reads them
        // as JSON.
        return GsonUtils.fromJson(new String(Rc4Cipher.crypt(bytes, AlphabetBuilder.build(), false)), NgRawDeviceInfo.class);
    }
}
