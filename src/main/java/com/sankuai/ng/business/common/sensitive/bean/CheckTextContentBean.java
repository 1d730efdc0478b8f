/*
 * 要做敏感词检查的文字：一段或多段
 */
package com.sankuai.ng.business.common.sensitive.bean;

import java.util.List;

public class CheckTextContentBean {

    /**
     * The list is stored and returned as the same reference, and is null until setTexts is called.
     */
    private List<String> texts;

    public List<String> getTexts() {
        return texts;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }
}
