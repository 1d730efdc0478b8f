/*
 * 诊断 SDK 的替身（stand-in）：可诊断设备的接口，外设自检页面通过它启动/取消一次诊断。
 * Stand-in for the maker's diagnosis SDK; only the members the print core calls.
 */
package com.sankuai.diagnosis.support;

public interface Diagnosticable {

    void startDiagnosis();

    void cancelDiagnosis();

    String getDiagnosisVersion();

    DeviceItemVO getDeviceInfo();

    void registerDiagnosisCallback(DiagnosisCallback callback);

    void reset();
}
