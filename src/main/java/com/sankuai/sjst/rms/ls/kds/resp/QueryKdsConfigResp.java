/*
 * 按类别查询 KDS 配置（/api/v1/kds/config/queryV2）的应答。
 */
package com.sankuai.sjst.rms.ls.kds.resp;

import lombok.Data;

@Data
public class QueryKdsConfigResp {
}
