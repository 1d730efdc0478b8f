/*
 * Contract for a named handler that turns a string input into a string result, linked to a
 * registry.
 */
package com.meituan.inf.xmdlog.remote.proccessunit;

public interface ProcessUnit {

    /**
     * 设置注册单元
     */
    void setRegistry(ProcessUnitRegistry registry);

    ProcessUnitRegistry getRegistry();

    /**
     * 获取注册单元名
     */
    String getName();

    /**
     * 以给定的输入作为参数，处理服务。
     *
     * @param input 模块处理的输入内容
     */
    String process(String input) throws Exception;

}
