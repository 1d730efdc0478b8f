/*
 * 叫号设置页左侧的一个标签：编号、标题、是否带红点、是否选中，以及选中时显示的 Fragment 类。
 */
package com.sankuai.ng.business.callnumber.setting;

/**
 * Everything except the selected flag is fixed at construction, so switching tabs only calls
 * setSelected on the old tab and the new one.
 */
public class CallNumberSettingTab {

    private final int id;

    private final String title;

    private final boolean redDot;

    private boolean selected;

    /**
     * Class of the page to show for this tab; this object never creates the page.
     */
    private final Class<?> fragmentClass;

    public CallNumberSettingTab(int id, String title, boolean redDot, boolean selected, Class<?> fragmentClass) {
        this.id = id;
        this.title = title;
        this.redDot = redDot;
        this.selected = selected;
        this.fragmentClass = fragmentClass;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasRedDot() {
        return redDot;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
