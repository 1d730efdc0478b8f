/*
 * 券的使用明细（券的使用时间）；调用处只随券带着它，不读其中的字段。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;

/**
 * Declares no fields, so none of the usage detail is kept.
 */
public class CouponConsumeDetailVO implements Serializable {
}
