/*
 * 储值规则里的一档充值明细；只随 CompleteRechargeRuleDTO 原样传递。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Empty Serializable class with no fields or methods; it serves as a type alone.
 */
@Keep
public class RechargeRuleDetail implements Serializable {
}
