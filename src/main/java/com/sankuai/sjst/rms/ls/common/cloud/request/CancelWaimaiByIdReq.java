package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * 拒单/取消外卖订单请求（云端 wmOrderRejectAcceptanceOrCancelOrder）：树中没有调用方设置其成员，只作为 CloudApi 的参数类型。
 */
@Data
public class CancelWaimaiByIdReq {
}
