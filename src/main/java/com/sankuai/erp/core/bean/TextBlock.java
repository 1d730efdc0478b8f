/*
 * 一段已定位的文本：内容与它在小票上的起始横坐标（像素），由 TextWrapUtil 按标点拆分得出。
 */
package com.sankuai.erp.core.bean;

/**
 * An immutable text fragment and its starting x, both fixed in the constructor without checks.
 */
public class TextBlock {
    private final String content;
    private final int x;

    public TextBlock(String content, int x) {
        this.content = content;
        this.x = x;
    }

    public String getContent() {
        return content;
    }

    public int getX() {
        return x;
    }
}
