package com.sankuai.sjst.rms.ls.order.constant;

/**
 * @Description : 字段扩展
 */
public interface FieldExtraConstants {

    /**
     * 是否使用第三方点餐
     */
    String BASE_HAS_DC = "hasDc";

}
