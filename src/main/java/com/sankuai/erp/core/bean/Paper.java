/*
 * Holds a paper size as a width and height pair with value equality on both, used by PaperWidth
 * and PrintJob.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

import java.util.Arrays;

@KeepThis
public class Paper {
    public Paper(int width) {
        // A height of -1 marks a size given by width only; such a Paper never equals one with a
        // real height.
        this(width, -1);
    }

    public Paper(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 对比 width height 是否相同
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The instanceof check lets a subclass instance compare equal to a plain Paper with the
        // same sizes.
        if (!(object instanceof Paper)) {
            return false;
        }
        Paper paper = (Paper) object;
        return width == paper.width && height == paper.height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed width and height, so papers that are equal always share a hash.
        return Arrays.deepHashCode(new Object[] {
            width, height
        });
    }

    @Override
    public String toString() {
        return "width=" + width + ", height=" + height;
    }

    private int width;
    private int height;
}
