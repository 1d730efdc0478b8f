/*
 * 限购规则的一个限制对象：对象类型与对象 id。
 */
package com.sankuai.sjst.rms.promotioncenter.base.bo.limit;

import lombok.Data;

@Data
public class LimitTarget {

    private Integer targetType;

    /**
     * Target ids are strings; targetType is boxed and null when unset.
     */
    private String targetId;
}
