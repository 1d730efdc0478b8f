/*
 * Plain mutable value object for one home entry, with public fields written directly.
 */
package com.sankuai.ng.component.home.vo;

import java.util.Objects;

public class HomeItem {
    public String key;
    public String title;
    public String description;
    public String subtitle;
    public boolean selected;
    public boolean enabled;
    public int count;

    /**
     * Two items are equal when selected, count, enabled, title, subtitle and key match, with null
     * strings compared through Objects.equals. description is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        HomeItem homeItem = (HomeItem) obj;
        return selected == homeItem.selected
                && count == homeItem.count
                && enabled == homeItem.enabled
                && Objects.equals(title, homeItem.title)
                && Objects.equals(subtitle, homeItem.subtitle)
                && Objects.equals(key, homeItem.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(selected, count, enabled, title, subtitle, key);
    }

}
