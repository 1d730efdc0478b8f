/*
 * These status codes are stored in ROTA_BASE.ROTA_STATUS. The DAO queries compare that column
 * against getCode(), so renumbering a constant would stop existing rows from matching.
 */
package com.sankuai.sjst.rms.ls.rota.common.enums;

/**
 * 班次状态：当班中、已交班（代码为本项目所定，云端同步时按此上报）
 */
public enum RotaStatusEnum {

    ON_DUTY(1, "当班中"),
    FINISH(2, "已交班");

    private final Integer code;
    private final String name;

    RotaStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
