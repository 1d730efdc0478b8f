/*
 * Holds a member bill cancellation reply: card id, order id and order time.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class CrmBillCancelResp {
    /**
     * 会员id
     */
    Long cardId;
    /**
     * 订单号
     */
    String orderId;
    /**
     * 订单时间
     */
    Long ctime;
}
