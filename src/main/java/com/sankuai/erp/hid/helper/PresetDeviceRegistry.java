/*
 * Holds one process-wide set of preset devices, built once from every HIDAdapterData constant by
 * copying its puid, brand, model and type into a HIDevice. The instance is created on the first
 * getInstance call.
 */
package com.sankuai.erp.hid.helper;

import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.HIDeviceSet;
import com.sankuai.erp.hid.constants.HIDAdapterData;

public class PresetDeviceRegistry {
    private static final String TAG = "PresetDeviceConfig";
    private static volatile PresetDeviceRegistry INSTANCE;
    private final HIDeviceSet devices = new HIDeviceSet();

    private PresetDeviceRegistry() {
        for (HIDAdapterData adapterData : HIDAdapterData.values()) {
            devices.addDevice(new HIDevice.Builder().withPuid(adapterData.getPuid())
                    .withBrand(adapterData.getBrand())
                    .withModel(adapterData.getModel())
                    .withType(adapterData.getType())
                    .build());
        }
    }

    /**
     * Double-checked locking on a volatile field, so concurrent first callers still build the set
     * only once.
     */
    public static PresetDeviceRegistry getInstance() {
        if (INSTANCE == null) {
            synchronized (PresetDeviceRegistry.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PresetDeviceRegistry();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns the live set, so changes made through it are seen by every caller.
     */
    public HIDeviceSet getDevices() {
        return devices;
    }
}
