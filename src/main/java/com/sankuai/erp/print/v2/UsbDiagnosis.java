/*
 * Runs a three-step USB check for the driver's device, reporting progress and a final list of item
 * ids through callback. The device must be found by the driver's puid and must have permission,
 * and its key should match only one attached device. A missing device or missing permission ends
 * the run early with just that item; a duplicate key adds its item but the run still finishes
 * normally. Cancellation is checked between steps and returns without calling onFinish.
 */
package com.sankuai.erp.print.v2;

import android.hardware.usb.UsbDevice;

import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;

import java.util.List;

public class UsbDiagnosis extends AbstractDiagnosis {

    UsbDiagnosis(Driver2 driver) {
        super(driver);
    }

    @Override
    protected void runDiagnosis() {
        // Clears items left from an earlier run so they do not carry into this result.
        messages.clear();
        final DiagnosisResultVO vo = new DiagnosisResultVO();
        vo.setDeviceId(deviceId);

        if (stopIfCancelled()) {
            return;
        }

        status = DiagnosisStatus.DIAGNOSIS_ING;
        final UsbDevice usbDevice = AndroidUsbService.findDeviceByKey(driver.getPuid());
        if (null == usbDevice) {
            messages.add(getItem(0));
            vo.setItemIds(messages);
            status = DiagnosisStatus.DIAGNOSIS_FINISH;
            callback.onFinish(deviceId, vo);
            return;
        }

        callback.onDiagnosis(deviceId, percentage(1, diagnosisCount));
        if (stopIfCancelled()) {
            return;
        }

        if (!AndroidUsbService.hasUsbPermission(usbDevice)) {
            messages.add(getItem(1));
            vo.setItemIds(messages);
            status = DiagnosisStatus.DIAGNOSIS_FINISH;
            callback.onFinish(deviceId, vo);
            return;
        }

        callback.onDiagnosis(deviceId, percentage(2, diagnosisCount));
        if (stopIfCancelled()) {
            return;
        }

        final List<UsbDevice> deviceList = AndroidUsbService.getAllDevices();
        // If two attached devices produce the same key as this printer, the count is 2 and item 2
        // is added, because the puid alone cannot tell them apart.
        if (countMatchingDevices(deviceList) > 1) {
            messages.add(getItem(2));
        }

        callback.onDiagnosis(deviceId, percentage(3, diagnosisCount));
        status = DiagnosisStatus.DIAGNOSIS_FINISH;
        vo.setItemIds(messages);
        callback.onFinish(deviceId, vo);
    }

    @Override
    protected DiagnosisItemInfo createItemInfo() {
        return DiagnosisItemInfo.USB_DIAGNOSIS;
    }

    /**
     * Counts attached devices whose key equals the driver's puid, giving 0 when none match.
     */
    private int countMatchingDevices(List<UsbDevice> deviceList) {
        int count = 0;
        for (UsbDevice device : deviceList) {
            if (AndroidUsbService.getDeviceKey(device).equals(driver.getPuid())) {
                count++;
            }
        }
        return count;
    }
}
