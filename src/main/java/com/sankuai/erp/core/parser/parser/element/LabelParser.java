package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptParams;

/**
 * 标签解析器
 * 接口
 */
public interface LabelParser<R, T> {

    /**
     * 小票标签解析
     *
     * @param t            需要解析的对象
     * @param printReceiptParams 打印参数
     * @return 解析结果
     */
    R parseLabel2(T t, PrintReceiptParams printReceiptParams);

    /**
     * 标签名称（元素 id）
     *
     * @return 当前标签解析的tag
     */
    String getElementId();
}
