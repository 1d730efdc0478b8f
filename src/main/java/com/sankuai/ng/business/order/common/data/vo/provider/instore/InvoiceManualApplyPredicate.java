/*
 * A shared, stateless predicate that matches invoice records whose apply source parses to the
 * manual-apply method. Because it is raw, it casts each value to OrderInvoiceInfo, so any other
 * element type throws ClassCastException.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.order.common.data.vo.common.constant.InvoiceMethodEnum;
import com.sankuai.sjst.rms.ls.invoice.model.OrderInvoiceInfo;

final class InvoiceManualApplyPredicate implements Predicate {

  private static final InvoiceManualApplyPredicate INSTANCE = new InvoiceManualApplyPredicate();

  private InvoiceManualApplyPredicate() {
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object value) {
    return InvoiceMethodEnum.parseInvoiceMethodEnum(((OrderInvoiceInfo) value).getApplySource()) == InvoiceMethodEnum.INVOICE_MANUAL_APPLY;
  }
}
