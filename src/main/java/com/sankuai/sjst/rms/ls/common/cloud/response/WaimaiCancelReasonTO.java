package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 外卖取消原因（云端 wmMetadataGetWmCancellationReasons）：树中没有调用方读其成员，只作为 CloudApi 的返回类型。
 */
@Data
public class WaimaiCancelReasonTO {
}
