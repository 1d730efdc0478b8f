/*
 * 诊断 SDK 的替身（stand-in）：一次诊断所处的阶段。
 */
package com.sankuai.diagnosis.support;

public enum DiagnosisStatus {
    DIAGNOSIS_INIT,
    DIAGNOSIS_START,
    DIAGNOSIS_ING,
    DIAGNOSIS_CANCEL,
    DIAGNOSIS_STOP,
    DIAGNOSIS_FINISH
}
