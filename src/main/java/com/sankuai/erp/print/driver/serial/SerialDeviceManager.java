/*
 * Holds the serial printer configuration loaded by initDevice and looks up entries by the serial
 * id derived for each one. findSerial and getPuidList read the static device field. They return
 * null or an empty list when initDevice has not run or the device lists no printer serials, so
 * initDevice must be called before either.
 */
package com.sankuai.erp.print.driver.serial;

import android.text.TextUtils;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.GsonUtil2;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 串口打印机配置
 */
public class SerialDeviceManager {

    private static final Logger2 LOGGER = LoggerFactory2.getLogger("SerialService");

    private static SerialDevice device;

    public static void initDevice() {
        device = SerialUtils.getDevice();
        LOGGER.info("SerialDeviceManager: {}", GsonUtil2.toJson3(device));
    }

    public static SerialDevice.Serial findSerial(String puid) {
        // A null puid never matches; the loop returns the first serial whose id equals puid, so
        // duplicate ids resolve to the earliest entry.
        if (device == null || CommonUtils.isAnyEmpty(device.getPrinterSerials()) || puid == null) {
            return null;
        }
        for (SerialDevice.Serial seria : device.getPrinterSerials()) {
            String serialId = SerialUtils.getSerialId(seria);
            if (TextUtils.equals(puid, serialId)) {
                return seria;
            }
        }
        return null;
    }

    /**
     * 获取所有支持不同设备的serial id
     */
    public static List<String> getPuidList() {
        List<String> puidlist;
        // The empty list returned here is immutable, so callers must not add to the result in this
        // case.
        if (device == null || CommonUtils.isAnyEmpty(device.getPrinterSerials())) {
            puidlist = Collections.emptyList();
        } else {
            puidlist = new ArrayList<>(device.getPrinterSerials().size() + 1);
            for (SerialDevice.Serial seria : device.getPrinterSerials()) {
                String serialId = SerialUtils.getSerialId(seria);
                // Serials with an empty id are skipped, so the list can be shorter than the
                // configured serial count.
                if (!TextUtils.isEmpty(serialId)) {
                    puidlist.add(serialId);
                }
            }
        }

        return puidlist;
    }
}
