/*
 * 配置模块 selfPickup（selfPickupConfig）：自提设置，设置类型 -> 值。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.util.Map;

import java.io.Serializable;

import lombok.Data;

@Data
public class SelfPickupConfigTO implements Serializable {

    /**
     * JSON object keys are strings; the parser turns them into Integer setting types.
     */
    private Map<Integer, String> settings;
}
