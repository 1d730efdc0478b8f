/*
 * Operations on ordered goods, URGE, LINED and SERVE, each with a display description.
 */
package com.sankuai.sjst.rms.ls.order.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum GoodsOperateType {

    URGE("催菜"),
    LINED("划菜"),
    SERVE("起菜"),

    ;
    String desc;
}
