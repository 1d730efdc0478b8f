/*
 * Paging request for book details, filtered by lists of payment-type and business-system codes.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BookDetailReq {
    private Integer pageNo;
    private Integer pageSize;
    private List<Integer> paymentTypes;
    private List<Integer> businessSystems;
}
