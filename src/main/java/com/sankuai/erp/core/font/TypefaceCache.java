/*
 * 打印字体的来源：宿主按字体名给出字体（Android 上是 Typeface），没有该字体时给 null；
 * 图片小票画字时，缓存里没有的字体由它创建。
 */
package com.sankuai.erp.core.font;

public interface TypefaceCache<T> {

    T create(String fontName);
}
