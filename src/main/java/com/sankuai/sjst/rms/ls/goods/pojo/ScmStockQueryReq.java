/*
 * Lombok query bean; primitive fields default to 0 or false when unset.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import lombok.Data;

@Data
public class ScmStockQueryReq {
    private long itemId;
    private boolean weight;
    private int channelCode;
}
