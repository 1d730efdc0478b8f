/*
 * Runs a self-check for a serial printer and reports progress and the result through the inherited
 * callback. When the driver status is not OK it stops at once with the first diagnosis item.
 * Otherwise it checks that the configured device path exists and that permission on it can be
 * acquired, adding the first item on failure. The device path is resolved once, at construction,
 * from the serial configuration for the driver's puid.
 */
package com.sankuai.erp.print.driver.serial;

import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.bean.DriverStatus;

import java.io.File;

public class SerialDiagnosis extends AbstractDiagnosis {
    private final String devicePath;

    SerialDiagnosis(Driver2 driver) {
        super(driver);
        devicePath = SerialUtils.getSerialPath(SerialDeviceManager.findSerial(driver.getPuid()));
    }

    @Override
    protected void runDiagnosis() {
        // Cleared first so items from an earlier run do not carry into this one.
        messages.clear();
        int[] index = {0};
        DiagnosisResultVO resultVO = new DiagnosisResultVO();
        resultVO.setDeviceId(deviceId);
        // 驱动必须是OK状态的
        if (driver.getStatus() != DriverStatus.OK) {
            // This early exit calls onFinish without setting status to DIAGNOSIS_ING or
            // DIAGNOSIS_FINISH.
            messages.add(getItem(index[0]));
            resultVO.setItemIds(messages);
            callback.onFinish(deviceId, resultVO);
            return;
        }
        // A cancelled run returns without calling onFinish.
        if (stopIfCancelled()) {
            return;
        }
        status = DiagnosisStatus.DIAGNOSIS_ING;
        // 检查设备路径是否有效
        File file = new File(devicePath);
        if (!file.exists() || !SerialUtils.acquirePermission(file)) {
            messages.add(getItem(index[0]));
        }
        if (stopIfCancelled()) {
            return;
        }
        // Progress after the single check: index becomes 1, reported as percentage(1,
        // diagnosisCount).
        callback.onDiagnosis(deviceId, percentage(++index[0], diagnosisCount));

        // 结束自检
        resultVO.setItemIds(messages);
        status = DiagnosisStatus.DIAGNOSIS_FINISH;
        callback.onFinish(deviceId, resultVO);
    }

    @Override
    protected DiagnosisItemInfo createItemInfo() {
        return DiagnosisItemInfo.SERIAL_DIAGNOSIS;
    }
}
