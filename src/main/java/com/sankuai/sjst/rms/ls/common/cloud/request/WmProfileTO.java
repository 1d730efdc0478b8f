package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * 外卖配置信息
 *
 */
@Data
public class WmProfileTO {

    /**
     * 接单操作模式
     */
    public Integer confirmMode;

    /**
     * 是否显示外卖接单弹窗
     */
    public Boolean showConfirmOrderHint;

}
