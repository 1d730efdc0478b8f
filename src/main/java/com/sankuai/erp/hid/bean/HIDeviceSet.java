/*
 * Holds device whitelists, one list per supported HIDeviceType, in a map filled once by the
 * constructor. Adding and removing pick the list by the device's type, while lookup by puid scans
 * every type's list. A type without a list, such as DEFAULT, is rejected with a log message.
 */
package com.sankuai.erp.hid.bean;

import com.sankuai.erp.hid.annotation.KeepThis;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备白名单集合, 按设备类型分组
 */
@KeepThis
public class HIDeviceSet {

    private final static String TAG = "HIDeviceSet";

	/**
	 * 设备类型 -> 白名单设备列表
	 */
	private Map<HIDeviceType, List<HIDevice>> typeListMap = new ConcurrentHashMap<HIDeviceType, List<HIDevice>>();

	/**
	 * Only these six types get a list and no other key is ever put into the map, so the supported
	 * types are fixed here.
	 */
	public HIDeviceSet() {
		typeListMap.put(HIDeviceType.IC_READER, new ArrayList<HIDevice>());
		typeListMap.put(HIDeviceType.ID_READER, new ArrayList<HIDevice>());
		typeListMap.put(HIDeviceType.MAGSTRIPE_READER, new ArrayList<HIDevice>());
		typeListMap.put(HIDeviceType.SCAN_WHITE_BOX, new ArrayList<HIDevice>());
		typeListMap.put(HIDeviceType.SCAN_GUN, new ArrayList<HIDevice>());
		typeListMap.put(HIDeviceType.SMART_PLATE, new ArrayList<HIDevice>());
	}

    public boolean removeDevice(HIDevice entity) {
        if (entity == null){
            HIDLog.e(TAG, "removeDevice device is null");
            return false;
        }
        if (entity.getType() == null || StringUtils2.isBlank(entity.getPuid())) {
            HIDLog.e(TAG,"removeDevice params is error");
            return false;
        }
        List<HIDevice> list = typeListMap.get(entity.getType());
        if (list == null) {
            HIDLog.i(TAG, String.format("Unsupported remove device, type = %s, puid = %s",
                    entity.getType(), entity.getPuid()));
            return false;
        }
        HIDLog.i(TAG, String.format("Remove a device from white list -> type = %s, puid = %s",
                entity.getType(), entity.getPuid()));
        // Matches by puid only and keeps iterating, so every entry with that puid is removed; true
        // is returned even when nothing matched.
        for (Iterator<HIDevice> iterator = list.iterator(); iterator.hasNext();) {
            HIDevice temp = iterator.next();
            if (entity.getPuid().equals(temp.getPuid())) {
                iterator.remove();
            }
        }
        return true;
    }

    public void addDevice(HIDevice entity) {
        if (entity == null) {
            return;
        }
        List<HIDevice> list = typeListMap.get(entity.getType());
        if (list == null) {
            HIDLog.i(TAG, String.format("Unsupported add device, type = %s, puid = %s",
                    entity.getType(), entity.getPuid()));
            return;
        }
        HIDLog.i(TAG, String.format("Add a device to white list -> type = %s, puid = %s",
                entity.getType(), entity.getPuid()));
        // No duplicate check: adding the same device twice stores it twice, and a later
        // removeDevice drops both.
        list.add(entity);
    }

    /**
     * 根据puid获取当前设置
     */
	public HIDevice getHIDConfigByPuid(String id) {
		// Types are scanned in enum declaration order and the first match wins, so a puid listed
		// under two types resolves to the earlier type; types without a list make contains return
		// null and are skipped.
		for (HIDeviceType type : HIDeviceType.values()) {
			HIDevice config = contains(typeListMap.get(type), id);
			if (config != null) {
				return config;
			}
		}
		return null;
	}

	private HIDevice contains(List<HIDevice> list, String id) {
		// A blank id returns null, so no device is ever found for an empty puid.
		if (StringUtils2.isBlank(id) || list == null) {
			return null;
		}
		for (HIDevice config : list) {
			if (id.equals(config.getPuid())) {
				return config;
			}
		}
		return null;
	}

}
