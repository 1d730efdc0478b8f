package com.sankuai.sjst.rms.ls.order.db;

import com.sankuai.sjst.local.server.annotation.DataBase;

/**
 * 订单数据库
 */
@DataBase
public class OrderDB {
}
