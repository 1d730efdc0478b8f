/*
 * Describes one row on a settings page. It holds an id, texts, a mode telling which kind of
 * control edits the row, flags for selected, required and expandable, and a list of SettingOption
 * choices. Items are made only through SettingItemBuilder, whose fields the private constructor
 * copies one to one. After that, only selected, mode, hint and options can change. The option
 * helpers keep only options whose isEnabled is true.
 */
package com.sankuai.ng.business.callnumber.setting;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.ng.commonutils.CollectionUtils2;

public class SettingItem {

    /**
     * Values for mode. The class never checks them, so any int passes through the builder
     * unchanged.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int MODE_SWITCH = 3;
    public static final int MODE_INPUT = 4;
    public static final int MODE_TIME = 5;
    public static final int MODE_RANGE = 6;

    /**
     * Action codes, numbered from 100 so they never overlap the mode values 1 to 6.
     */
    public static final int ACTION_OPEN = 100;
    public static final int ACTION_CLOSE = 101;

    private int id;
    private String title;
    private String description;
    private String hint;
    private boolean selected;
    /**
     * 配置项类型
     */
    private int mode;
    private String summary;
    private boolean required;
    private boolean expandable;
    /**
     * May be null; the option helpers treat a null list and an empty list alike.
     */
    private List<SettingOption> options;

    /**
     * The builder's options list is stored as the same reference, so changes through the builder's
     * list also show in the item.
     */
    private SettingItem(SettingItemBuilder builder) {
        this.id = builder.id;
        this.title = builder.title;
        this.description = builder.description;
        setSelected(builder.selected);
        setMode(builder.mode);
        this.hint = builder.hint;
        this.summary = builder.summary;
        this.required = builder.required;
        this.expandable = builder.expandable;
        setOptions(builder.options);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getMode() {
        return mode;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isRequired() {
        return required;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isExpandable() {
        return expandable;
    }

    /**
     * Walks the options in order and returns the first non-null enabled one. It returns null when
     * the list is null or empty, or when no option is enabled.
     */
    public SettingOption getFirstEnabledOption() {
        if (!CollectionUtils2.isEmpty(options)) {
            for (SettingOption so : options) {
                if (so != null && so.isEnabled()) {
                    return so;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty list, but an empty list when options exist and none is
     * enabled, so callers must handle both. For example, options [disabled, null, enabled] give a
     * one-element list.
     */
    public List<SettingOption> getEnabledOptions() {
        List<SettingOption> result = null;
        if (!CollectionUtils2.isEmpty(options)) {
            result = new ArrayList<>();
            for (SettingOption so : options) {
                if (so != null && so.isEnabled()) {
                    result.add(so);
                }
            }
        }
        return result;
    }

    /**
     * Returns the live list, including null entries and disabled options.
     */
    public List<SettingOption> getOptions() {
        return options;
    }

    public void setOptions(List<SettingOption> options) {
        this.options = options;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Any field whose setter is not called stays 0, false or null. build does no checks, so a
     * missing mode stays 0, which matches no MODE constant.
     */
    public static final class SettingItemBuilder {
        private int id;
        private String title;
        private String description;
        private boolean selected;
        private int mode;
        private String hint;
        private String summary;
        private boolean required;
        private boolean expandable;
        private List<SettingOption> options;

        public SettingItemBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public SettingItemBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SettingItemBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public SettingItemBuilder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public SettingItemBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public SettingItemBuilder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public SettingItemBuilder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public SettingItemBuilder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public SettingItemBuilder setExpandable(boolean expandable) {
            this.expandable = expandable;
            return this;
        }

        public SettingItemBuilder setOptions(List<SettingOption> options) {
            this.options = options;
            return this;
        }

        /**
         * Each call makes a new item, but every item built from this builder shares the same
         * options list.
         */
        public SettingItem build() {
            return new SettingItem(this);
        }
    }
}
