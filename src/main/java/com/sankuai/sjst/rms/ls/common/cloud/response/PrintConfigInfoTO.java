/*
 * Carries one print configuration as a plain data holder: Lombok @Data generates getters, setters,
 * equals, hashCode and toString, and the no-arg constructor lets it be built empty and filled by
 * setters.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PrintConfigInfoTO {

    /**
     * Every field uses a boxed type, so any value left unset stays null rather than zero.
     */
    private Long id;
    
    private String name;

    private Integer type;

    private Integer receiptMerge;

    private Integer receiptSplit;

    private Integer itemMerge;

    private Integer sortOrder;

    private Integer filterArea;

    /**
     * 回执单
     */
    private List<PrintConfigReceiptInfoTO> configReceipts;

    /**
     * 品项范围
     */
    private List<Long> itemIds;
    
    /**
     * 区域id列表
     */
    private List<Integer> areaIds;

    private Integer source;

    private Integer creator;
    
    private Integer modifier;

    
    private Long createdTime;

    private Long modifyTime;

    /**
     * 收银端打印方案是否默认
     */
    private Integer defaulted;

}
