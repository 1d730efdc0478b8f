/*
 * 更新正餐订单（人数、备注、提成员工、取餐号）的应答；字段随调用方补充。
 */
package com.sankuai.sjst.rms.ls.order.to;

/**
 * No members at all; a serialized instance holds no data.
 */
public class UpdateDinnerOrderResp implements java.io.Serializable {
}
