/*
 * 诊断 SDK 的替身（stand-in）：诊断过程的回调。
 */
package com.sankuai.diagnosis.support;

public interface DiagnosisCallback {

    void onStart(String deviceId);

    void onDiagnosis(String deviceId, int percentage);

    void onFinish(String deviceId, DiagnosisResultVO result);

    void onCancel(String deviceId);

    void onStop(String deviceId);
}
