package com.sankuai.sjst.rms.ls.common.constant;

/**
 * @description: 餐桌信息表常量值
 */
public interface TableConstant {

    /** 反结区ID，固定-3 **/
    int STRIKE_AREA_ID = -3;

    /** 反结区区域名称 **/
    String STRIKE_AREA_NAME = "反结区";

    /** 联台区区域名称 **/
    String UNION_AREA_NAME = "联台区";

}
