package com.sankuai.sjst.rms.ls.rota.common.enums;

/**
 * 交班时认领的未完成单据的类别（店内订单、收支记账单据）；取值为本项目所定
 */
public enum ClaimOrderType {
    ORDER,
    BOOK
}
