/*
 * 代金券规则；只随 CertifyCouponVO 原样传递。
 */
package com.sankuai.ng.member.vo;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Empty Serializable type with no fields or methods of its own.
 */
@Keep
public class CashCouponRule implements Serializable {
}
