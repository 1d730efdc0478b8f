package com.sankuai.sjst.rms.ls.book.model;

import lombok.Data;

/**
 * 按认领条件统计的认领订单情况。
 */
@Data
public class BookOrderClaimStats {
}
