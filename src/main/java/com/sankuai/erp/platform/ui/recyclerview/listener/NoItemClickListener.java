/*
 * Single-method callback for taps that land on no list item.
 */
package com.sankuai.erp.platform.ui.recyclerview.listener;

/**
 * 列表空白处点击监听：按下时没有点中任何列表项时回调
 */
public interface NoItemClickListener {

    void onNoItemClick();
}
