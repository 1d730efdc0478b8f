/*
 * 诊断 SDK 的替身（stand-in）：被诊断设备的描述。
 */
package com.sankuai.diagnosis.support;

import java.util.List;

public class DeviceItemVO {
    private boolean connect;
    private String deviceId;
    private String configId;
    private int connectStatus;
    private List<String> diagnosisInfo;

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void setDiagnosisInfo(List<String> diagnosisInfo) {
        this.diagnosisInfo = diagnosisInfo;
    }
}
