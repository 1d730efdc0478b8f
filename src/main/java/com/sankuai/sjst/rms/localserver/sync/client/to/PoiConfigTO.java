/*
 * 配置模块 poi（poiConfig）：门店名称与电话（键名同门店核心信息）。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class PoiConfigTO implements Serializable {

    /**
     * Both are plain strings; a missing key leaves the field null.
     */
    private String poiName;

    private String phone;
}
