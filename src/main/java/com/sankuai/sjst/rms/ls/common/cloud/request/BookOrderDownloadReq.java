/*
 * Paged query between two checkout times; the only constructor takes all five fields positionally,
 * in declared order.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BookOrderDownloadReq {

    private Long sCheckoutTime;

    private Long eCheckoutTime;

    private Integer order;

    private Integer pageNo;

    private Integer pageSize;

}
