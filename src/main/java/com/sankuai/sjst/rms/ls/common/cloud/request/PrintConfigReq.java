package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 打印配置请求实体
 *
 **/
@Data
@NoArgsConstructor
public class PrintConfigReq {

    /**
     * 打印配置ID
     */
    private Long id;

    /**
     * 打印配置名称
     */
    private String name;

    /**
     * 组合打印类型
     */
    private Integer type;

    /**
     * 小票是否合单
     */
    private Integer receiptMerge;

    /**
     * 小票是否分单打印
     */
    private Integer receiptSplit;

    /**
     * 小票菜品是否合并
     */
    private Integer itemMerge;

    /**
     * 小票菜品排序规则
     */
    private Integer sortOrder;

    /**
     * 小票是否过滤分区
     */
    private Integer filterArea;

    /**
     * 打印配置小票集合
     */
    private List<PrintConfigReceipt> configReceipts;

    /**
     * 关联菜品 id
     */
    private List<Long> itemIds;

    /**
     * 打印区域 关联的区域id合集
     */
    private List<Integer> areaIds;

    /**
     * 来源ID（渠道）
     */
    private Integer source;

    /**
     * 创建人
     */
    private Integer creator;

    /**
     * 修改人
     */
    private Integer modifier;

    /**
     * 创建时间
     */
    private Long createdTime;

    /**
     * 修改时间
     */
    private Long modifyTime;

    /**
     * 是否默认
     */
    private Integer defaulted;
}
