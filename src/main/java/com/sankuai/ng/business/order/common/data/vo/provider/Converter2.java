/*
 * 订单数据的单向转换器：把订单详情、退款单等数据 S 转成界面展示用的 VO T。
 * 实现类无状态、有无参构造，由 ProviderFactory 按类创建一次并缓存共享。
 */
package com.sankuai.ng.business.order.common.data.vo.provider;

public interface Converter2<S, T> {

    T convert(S source);
}
