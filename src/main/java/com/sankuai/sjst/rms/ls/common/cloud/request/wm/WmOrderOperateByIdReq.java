/*
 * 按订单 id 操作外卖商单的请求：带内部订单 id；补打厨打通知、商品可售/不可售处理等请求在它之上加各自的字段。
 */
package com.sankuai.sjst.rms.ls.common.cloud.request.wm;

import lombok.Data;

@Data
public class WmOrderOperateByIdReq {

    /**
     * 内部订单id
     */
    public Long orderId;
}
