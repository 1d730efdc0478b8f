/*
 * Describes one receipt entry nested in PrintConfigInfoTO's receipt list; its primitive int fields
 * default to 0 when unset.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PrintConfigReceiptInfoTO {

    private int num;

    private int receiptType;

    private List<Long> refConfigIds;

}
