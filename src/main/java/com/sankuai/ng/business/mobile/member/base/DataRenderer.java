/*
 * 把一份数据渲染到视图上的逻辑块。
 */
package com.sankuai.ng.business.mobile.member.base;

public interface DataRenderer<T> {

    /**
     * Called with the data to show; the type parameter fixes which data a renderer accepts.
     */
    void renderData(T data);
}
