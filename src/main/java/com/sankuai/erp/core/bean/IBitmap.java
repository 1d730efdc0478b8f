/*
 * 平台无关的位图：宽、高与ARGB像素。
 */
package com.sankuai.erp.core.bean;

public interface IBitmap {
    int getWidth();

    int getHeight();

    int[] getPixels();
}
