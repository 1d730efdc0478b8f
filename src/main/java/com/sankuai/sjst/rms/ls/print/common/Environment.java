/*
 * Lists the four runtime environments, each constant carrying a Chinese display label returned by
 * getName, separate from name().
 */
package com.sankuai.sjst.rms.ls.print.common;

/**
 * 打印模板里的运行环境名称（BaseTemplate.environment），与启动参数 -env 的环境一一对应
 */
public enum Environment {
    DEV("开发环境"),
    TEST("测试环境"),
    STAGE("预发环境"),
    PROD("线上环境");

    private final String name;

    Environment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
