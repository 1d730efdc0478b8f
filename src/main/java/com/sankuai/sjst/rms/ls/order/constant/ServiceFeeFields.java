package com.sankuai.sjst.rms.ls.order.constant;

/**
 * 记录服务费相关字段
 */
public interface ServiceFeeFields {


    /**
     * 开台时输入的数量
     */
    String FIELD_INPUT = "input";

    /**
     * 开台时输入的结束时间
     */
    String FIELD_END_TIME = "endTime";

    /**
     * 是否手动添加的标识,1:是;0:否
     */
    String FIELD_MANUAL = "manual";

    /**
     * 是,表示是手动添加的服务费菜品
     */
    int IS_MANUAL = 1;

}
