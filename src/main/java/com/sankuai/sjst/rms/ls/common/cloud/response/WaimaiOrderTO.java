package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 外卖订单（云端 wmOrderFindById / wmOrderFindByPlatformOrderId）：树中没有调用方读其成员，只作为 CloudApi 的返回类型。
 */
@Data
public class WaimaiOrderTO {
}
