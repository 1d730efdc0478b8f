/*
 * Lombok data holder that carries a list of order and invoice-status entries.
 */
package com.sankuai.sjst.rms.ls.invoice.bo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class InvoiceResultMnsMsgBO {
    private List<OrderIdTypeBO> orderIdTypeBOs;
}
