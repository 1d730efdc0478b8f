/*
 * Runs the print-app diagnosis item by reading the driver's status and reporting to the callback,
 * for this device, a result whose item list holds item name 0 when the status is not OK and is
 * empty otherwise.
 */
package com.sankuai.erp.print.support.printerapp;

import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.PrintDriver;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.bean.DriverStatus;

/**
 * 打印APP的诊断检查
 */
public class PrintAppDiagnosisChecker extends AbstractDiagnosis {

    public PrintAppDiagnosisChecker(PrintDriver driver) {
        super(driver);
    }

    @Override
    protected DiagnosisItemInfo createItemInfo() {
        return DiagnosisItemInfo.PRINT_APP_DIAGNOSIS;
    }

    @Override
    protected void runDiagnosis() {
        DriverStatus status = driver.getStatus();
        DiagnosisResultVO vo = new DiagnosisResultVO();
        vo.setDeviceId(deviceId);
        // Clearing first keeps items from an earlier run out of this result, so a run after the
        // driver recovers reports an empty list.
        diagnosisItems.clear();
        if (status != DriverStatus.OK) {
            diagnosisItems.add(getItemName(0));
        }
        vo.setItemIds(diagnosisItems);
        callback.onFinish(deviceId, vo);
    }
}
