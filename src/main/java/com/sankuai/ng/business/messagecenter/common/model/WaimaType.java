package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

/**
 * @Description: 外卖类型
 */
@Keep
public enum WaimaType {
    /**
     * 美团外卖
     */
    MEITUAN,
    /**
     * E外卖
     */
    ELEME;
}
