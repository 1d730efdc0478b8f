/*
 * Holds one goods category as a Lombok @Data bean: its id, name, type, rank and parent, plus the
 * spu ids of the goods filed under it.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import java.util.List;

import lombok.Data;

@Data
public class GoodsCategory {
    /**
     * 分类id
     */
    private Long id;
    /**
     * 分类名称
     */
    private String name;
    /**
     * 品类类型
     */
    private Short type;
    /**
     * 排序
     */
    private Integer rank;
    /**
     * 父品类id
     */
    private Long parentId;
    /**
     * 父品类名称
     */
    private String parentName;
    /**
     * 分类下商品spuid列表
     */
    private List<Long> spuIds;
}
