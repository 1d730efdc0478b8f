package com.sankuai.sjst.rms.ls.book.model;

import lombok.Data;

/**
 * 交班认领订单的查询条件（IBookDataService 按门店、营业时间给出）。
 */
@Data
public class BookOrderClaimConditions {
}
