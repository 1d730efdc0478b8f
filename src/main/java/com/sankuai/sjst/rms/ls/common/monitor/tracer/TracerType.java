/*
 * Two constants, each with a code and a description assigned once in the constructor and read
 * through getters.
 */
package com.sankuai.sjst.rms.ls.common.monitor.tracer;

/**
 * 链路上报的模块类型：NULL 表示不切换当前上下文的类型；上报时带模块编码与描述
 * 编码在树中没有出处，是选定的。
 */
public enum TracerType {
    NULL(0, "无"),
    LOGIN_MODULE(1, "登录");

    private int code;
    private String desc;

    TracerType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
