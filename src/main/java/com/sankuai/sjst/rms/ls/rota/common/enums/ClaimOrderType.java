package com.sankuai.sjst.rms.ls.rota.common.enums;

/**
 * 交班时认领的未完成单据的类别（IBookDataService 的参数类型）；树中没有取用其取值的地方，故未列出常量
 */
public enum ClaimOrderType {
}
