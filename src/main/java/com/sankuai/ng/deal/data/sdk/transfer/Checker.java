/*
 * PayHelper 的筛选条件：check 为 true 的元素被查找、保留或移除。
 */
package com.sankuai.ng.deal.data.sdk.transfer;

public interface Checker<T> {

    boolean check(T item);
}
