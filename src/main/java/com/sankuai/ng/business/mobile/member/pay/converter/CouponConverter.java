/*
 * 会员券数据的转换：把一种券对象（如会员云的券摘要）转成另一种（计算用的券信息、选券页的券明细）。
 */
package com.sankuai.ng.business.mobile.member.pay.converter;

/**
 * Each implementation fixes one source and one target type through S and T.
 */
public interface CouponConverter<S, T> {

    T convert(S source);
}
