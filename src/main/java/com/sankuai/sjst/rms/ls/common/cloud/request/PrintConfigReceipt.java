/*
 * Holds num, receiptType and referenced config ids for one receipt; created empty and filled by
 * setters.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode()
@Data
@NoArgsConstructor
@ToString
public class PrintConfigReceipt {
    private Integer num;
    private Integer receiptType;
    private List<Long> refConfigIds;
}
