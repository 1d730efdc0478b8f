/*
 * 诊断 SDK 的替身（stand-in）：一条诊断配置（从 diagnosis_sop_for_printer.json 读出）。
 */
package com.sankuai.diagnosis.support;

public class DiagnosisConfigVO {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
