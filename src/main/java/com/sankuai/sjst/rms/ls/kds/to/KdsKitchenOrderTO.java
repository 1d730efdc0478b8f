package com.sankuai.sjst.rms.ls.kds.to;

import lombok.Data;

/**
 * KDS 后厨单TO：后厨单所属的交易单号（订单号或子单号），端上按它匹配当前订单
 */
@Data
public class KdsKitchenOrderTO {

    /**
     * 交易单号
     */
    private String tradeNo;

}
