/*
 * Persists the order list's device filter (all devices or this device) and a separate selected
 * flag in one named preference store, reached through a lazily created singleton. The device is
 * stored as the int 0 or 1 and mapped back to OrderDeviceEnum on read. The flag is a plain
 * boolean, false until first set.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.business.order.constants.enums.OrderDeviceEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.Preference;
import com.sankuai.ng.common.preference.PreferenceFactory;

/**
 * 订单筛选器设备筛选(所有设备/本设备)
 */
public final class OrderFilterDevice {

    private static final String LOG_TAG = "OrderFilterDevice";

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and class
     * initialisation makes that happen once.
     */
    private static class OrderFilterDeviceHolder {
        private static final OrderFilterDevice INSTANCE = new OrderFilterDevice();
    }

    private static final String SELECTED_FLAG_KEY = "is_selected_key";

    private static final String DEVICE_KEY = "selected_device_key";

    /**
     * 所有设备
     */
    private static final int ALL_DEVICE_VALUE = 0;

    /**
     * 本设备
     */
    private static final int LOCAL_DEVICE_VALUE = 1;

    private Preference preferences;

    public static OrderFilterDevice getInstance() {
        return OrderFilterDeviceHolder.INSTANCE;
    }

    private OrderFilterDevice() {
        preferences = PreferenceFactory.getInstance().getPreference("OrderFilterDevice");
    }

    /**
     * 获取设备筛选值
     * @return 当前过滤设备
     */
    public OrderDeviceEnum getDevice() {
        int device = preferences.getInt(DEVICE_KEY, ALL_DEVICE_VALUE);
        // Any stored value other than 1, including the 0 default when nothing was saved, reads
        // back as ALL.
        return device == LOCAL_DEVICE_VALUE ? OrderDeviceEnum.LOCAL_DEVICE : OrderDeviceEnum.ALL;
    }

    /**
     * 设置过滤设备
     * @param device 当前设备选项
     */
    public void setDevice(OrderDeviceEnum device) {
        // Only the two known enum values are written; null or any other value leaves the stored
        // choice as it was.
        if (device == OrderDeviceEnum.LOCAL_DEVICE) {
            preferences.putInt(DEVICE_KEY, LOCAL_DEVICE_VALUE);
        } else if (device == OrderDeviceEnum.ALL) {
            preferences.putInt(DEVICE_KEY, ALL_DEVICE_VALUE);
        }
    }

    /**
     * 获取当前设备是否选中
     * @return 是否被选择
     */
    public boolean isSelected() {
        return preferences.getBoolean(SELECTED_FLAG_KEY, false);
    }

    /**
     * 设置当前设备是否选中
     * @param selected 是否选中
     */
    public void setSelected(boolean selected) {
        preferences.putBoolean(SELECTED_FLAG_KEY, selected);
        Logger2.debug(SELECTED_FLAG_KEY, "setSelected -> " + SELECTED_FLAG_KEY);
    }
}
