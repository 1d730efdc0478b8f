/*
 * 交易容器的展示样式：普通，或规格/做法/加料常显。
 */
package com.sankuai.ng.business.deal.host.common.constants;

public enum BusinessStyleEnum {
    /**
     * Declared first, ordinal 0; ATTR_SIDE_ALWAYS_SHOW is 1.
     */
    NORMAL,
    ATTR_SIDE_ALWAYS_SHOW
}
