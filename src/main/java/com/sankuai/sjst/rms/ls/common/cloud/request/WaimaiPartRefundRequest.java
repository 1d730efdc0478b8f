package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * 外卖部分退款请求（云端 wmOrderDirectPartRefund）：树中没有调用方设置其成员，只作为 CloudApi 的参数类型。
 */
@Data
public class WaimaiPartRefundRequest {
}
