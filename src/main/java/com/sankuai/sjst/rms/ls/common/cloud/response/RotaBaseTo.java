package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 云端班次基础信息（RotaInfoResp / RotaSyncTo 的 rotaBaseInfo；调用方未读写任何字段）
 */
@Data
public class RotaBaseTo {
}
