/*
 * Lists the two KDS modes, each pairing an integer code with a Chinese description; getMode scans
 * values() in declaration order and returns the first constant whose code matches, or null when
 * none does.
 */
package com.sankuai.sjst.rms.ls.kds.common;

public enum KdsModeEnum {

    POS(1,"pos叫号"),
    MT_KDS(2,"收银kds系统"),;

    private Integer mode;

    private String description;

    KdsModeEnum(Integer mode, String description) {
        this.mode = mode;
        this.description = description;
    }

    public static KdsModeEnum getMode(Integer mode) {
        for (KdsModeEnum kme : KdsModeEnum.values()) {
            // Uses Integer.equals on the constant's code, so a null argument matches nothing and
            // the method returns null rather than throwing.
            if (kme.getMode().equals(mode)) {
                return kme;
            }
        }
        return null;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
