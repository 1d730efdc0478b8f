package com.sankuai.sjst.rms.ls.goods.pojo;

import java.util.List;

import lombok.Data;

/**
 * 沽清库存同步通知外卖后，外卖平台返回的结果
 */
@Data
public class WmStockSyncResult {

    /**
     * 执行结果
     */
    private boolean success = true;

    /**
     * 同步失败的目标来源
     */
    private List<Integer> failWmSourceList;

    /**
     * 失败提示信息
     */
    private String failInfo;

}
