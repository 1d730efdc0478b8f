package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 会员卡操作记录（QueryCardOperationsResp.cardOperations 的元素；调用方未读写任何字段）
 */
@Data
public class CardOperationVO {
}
