/*
 * 设备信息同步后收到云端下发的映射 id（dxMappingId）。
 */
package com.sankuai.ng.component.devicesdk.callback;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface DxMappingCallback {

    void onDxMappingId(String dxMappingId);
}
