/*
 * 订单详情 orderExtra.extraInfo 的 JSON：服务费列表。
 */
package com.sankuai.ng.waiter.ordertaking.bean;

import java.util.List;

public class OdcOrderDetailExtraInfo {

    public List<OdcOrderServiceFee> serviceFees;
}
