/*
 * 菜品码打印服务
 */
package com.sankuai.ng.print.common.interfaces;

public interface PrintService {

    void print();
}
