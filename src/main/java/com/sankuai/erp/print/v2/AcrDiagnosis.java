/*
 * 机身内置打印机（ACR、MT-S4 打印服务）的自检：只有一项，驱动须处于 OK 状态（服务已连上且就绪）；
 * 不通过时记下该项，结果与进度照 AbstractDiagnosis 的回调报告。
 */
package com.sankuai.erp.print.v2;

import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.bean.DriverStatus;

class AcrDiagnosis extends AbstractDiagnosis {

    AcrDiagnosis(Driver2 driver) {
        super(driver);
    }

    @Override
    protected void runDiagnosis() {
        // Clears the failed items kept in the shared list, so a rerun does not report items
        // recorded by an earlier run.
        messages.clear();
        DiagnosisResultVO resultVO = new DiagnosisResultVO();
        resultVO.setDeviceId(deviceId);
        status = DiagnosisStatus.DIAGNOSIS_ING;
        // The only check: any driver status other than OK records item 0 as failed.
        if (driver.getStatus() != DriverStatus.OK) {
            messages.add(getItem(0));
        }
        // A cancelled run returns here, so neither the progress callback nor the finish callback
        // fires for it.
        if (stopIfCancelled()) {
            return;
        }
        // One of diagnosisCount items is done at this point.
        callback.onDiagnosis(deviceId, percentage(1, diagnosisCount));
        resultVO.setItemIds(messages);
        status = DiagnosisStatus.DIAGNOSIS_FINISH;
        // An empty item list in the result means the check passed.
        callback.onFinish(deviceId, resultVO);
    }

    @Override
    protected DiagnosisItemInfo createItemInfo() {
        return DiagnosisItemInfo.ACR_DIAGNOSIS;
    }
}
