/*
 * Holds one pad item's name, index, label and enabled flag. The name, index and label are fixed
 * when the object is built, and only setEnabled can change its state afterward.
 */
package com.sankuai.ng.business.pad.beans;

public class PadItemInfo {
    private String name;
    private int index;
    private String label;
    /**
     * This is the only mutable field. The constructor sets it and setEnabled toggles it.
     */
    private boolean enabled;

    public PadItemInfo(String name, int index, String label, boolean enabled) {
        this.name = name;
        this.index = index;
        this.label = label;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
