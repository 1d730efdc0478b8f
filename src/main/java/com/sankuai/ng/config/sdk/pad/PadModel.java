/*
 * 平板点餐配置模型：分类展示模式、各类平板的 id 列表、欢迎页开关与欢迎页内容、菜品默认图。
 */
package com.sankuai.ng.config.sdk.pad;

import java.util.List;

/**
 * Holds pad ordering settings: display mode, pad id lists per type, two welcome configs, a default
 * image URL and a raw list. Only some fields have setters.
 */
public class PadModel {
    private CategoryDisplayMode mode;
    /**
     * One entry per pad type, each with its own id list.
     */
    private List<PadTypeConfig> padTypeConfigs;
    /**
     * welcomePage and welcomeConfig are separate fields of the same type with getters only.
     * Filling one does not fill the other.
     */
    private PadWelcomeConfig welcomePage;
    private PadWelcomeConfig welcomeConfig;
    private String defaultImageUrl;
    /**
     * Raw List with no element type, so readers must cast each element.
     */
    private List postTemplates;

    public CategoryDisplayMode getMode() {
        return mode;
    }

    public void setMode(CategoryDisplayMode mode) {
        this.mode = mode;
    }

    public List<PadTypeConfig> getPadTypeConfigs() {
        return padTypeConfigs;
    }

    public void setPadTypeConfigs(List<PadTypeConfig> padTypeConfigs) {
        this.padTypeConfigs = padTypeConfigs;
    }

    public PadWelcomeConfig getWelcomePage() {
        return welcomePage;
    }

    public PadWelcomeConfig getWelcomeConfig() {
        return welcomeConfig;
    }

    public String getDefaultImageUrl() {
        return defaultImageUrl;
    }

    public void setDefaultImageUrl(String defaultImageUrl) {
        this.defaultImageUrl = defaultImageUrl;
    }

    public List getPostTemplates() {
        return postTemplates;
    }
}
