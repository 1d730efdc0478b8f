/*
 * 配置模块 staff（staffConfig）：门店员工列表。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.util.List;

import java.io.Serializable;

import lombok.Data;

@Data
public class StaffConfigTO implements Serializable {

    /**
     * The list keeps the order of the parsed JSON array; nothing here sorts it.
     */
    private List<StaffTO> staffList;
}
