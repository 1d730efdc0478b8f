/*
 * 调整订单（改单）初始化请求；应用端 OrderFacade.initAdjustOrder 的参数，字段随调用方补充。
 */
package com.sankuai.sjst.rms.ls.order.to;

/**
 * No fields or methods; a serialized instance carries no state.
 */
public class AdjustOrderInitReq implements java.io.Serializable {
}
