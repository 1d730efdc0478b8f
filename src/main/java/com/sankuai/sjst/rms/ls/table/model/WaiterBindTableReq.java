/*
 * 服务员负责桌台的设置：门店、服务员、方式（1 为所列桌台由该服务员负责，2 为除所列桌台外都由其负责）与桌台 id 列表
 */
package com.sankuai.sjst.rms.ls.table.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class WaiterBindTableReq implements Serializable {
    /**
     * Deserialized from the request body; bind ignores this field and uses the store id from the
     * context.
     */
    private int poiId;
    private int waiterId;
    private int type;
    private List<Long> tableIdList;
}
