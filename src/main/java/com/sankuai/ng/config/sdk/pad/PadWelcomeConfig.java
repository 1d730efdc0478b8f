/*
 * 平板欢迎页配置：开关状态（1 开启），背景图（逗号分隔）、标题、内容、模板，以及是否展示欢迎语。
 */
package com.sankuai.ng.config.sdk.pad;

/**
 * Welcome screen settings: a boxed status, several strings and a show flag. Every field except
 * showWelcome has a setter.
 */
public class PadWelcomeConfig {
    /**
     * Boxed Integer, so an unset status stays null. Compare with equals, or unbox only after a
     * null check, because unboxing null throws.
     */
    private Integer status;
    /**
     * Several image URLs packed into one comma-separated string, which callers split before use.
     */
    private String imageUrls;
    private String title;
    private String content;
    private String template;
    /**
     * Has no setter and defaults to false.
     */
    private boolean showWelcome;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public boolean isShowWelcome() {
        return showWelcome;
    }
}
