/*
 * Display text plus enabled, read-only and selected flags for one option.
 */
package com.sankuai.ng.business.shoppingcart.vo;

public class OptionState {
    String text;
    boolean enabled;
    boolean readOnly;
    boolean selected;

    /**
     * Defaults readOnly to false and selected to true, so an option built this way starts
     * selected. readOnly has no setter, so only the four-argument constructor can make an option
     * read-only.
     */
    public OptionState(String text, boolean enabled) {
        this(text, enabled, false, true);
    }

    public OptionState(String text, boolean enabled, boolean readOnly,
        boolean selected) {
        this.text = text;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
