/*
 * A shared, stateless predicate that counts a refund record as successful when its status code
 * differs from REFUND_FAILED, so any non-failed state passes. Each value is cast to
 * RefundOrderBase.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.common.cloud.enums.RefundStatusEnum;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderBase;

final class RefundSuccessPredicate implements Predicate {

  private static final RefundSuccessPredicate INSTANCE = new RefundSuccessPredicate();

  private RefundSuccessPredicate() {
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }
  @Override
  public boolean test(Object value) {
    return ((RefundOrderBase) value).getStatus() != RefundStatusEnum.REFUND_FAILED.getCode();
  }
}
