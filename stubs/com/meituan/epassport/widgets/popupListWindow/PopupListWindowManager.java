/*
 * 替身（stand-in）：旧版登录中心 SDK 挂在输入框下的下拉列表（系统 ListPopupWindow，每项一行文字）。
 * 显示、点选一项、收起时回调 PopWindowListener；点选后收起。
 */
package com.meituan.epassport.widgets.popupListWindow;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.List;

public class PopupListWindowManager<T> {

    private final FragmentActivity activity;

    private ListPopupWindow mListPopupWindow;

    private ArrayAdapter<PopupListAdapter.ItemModel> adapter;

    private PopWindowListener popWindowListener;

    public PopupListWindowManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setPopWindowListener(PopWindowListener popWindowListener) {
        this.popWindowListener = popWindowListener;
    }

    public void initSelf(View anchor, List<PopupListAdapter.ItemModel> items, int itemLayout) {
        adapter = new ArrayAdapter<>(activity, itemLayout, items);
        mListPopupWindow = new ListPopupWindow(activity);
        mListPopupWindow.setAnchorView(anchor);
        mListPopupWindow.setAdapter(adapter);
        mListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            if (popWindowListener != null) {
                popWindowListener.onItemClick(adapter.getItem(position));
            }
            mListPopupWindow.dismiss();
        });
        mListPopupWindow.setOnDismissListener(() -> {
            if (popWindowListener != null) {
                popWindowListener.onDismiss();
            }
        });
    }

    public void updatePopListData(List<PopupListAdapter.ItemModel> items) {
        adapter.clear();
        adapter.addAll(items);
    }

    /**
     * modal 为 true 时列表拿走焦点，点列表外即收起
     */
    public void showListPopupWindow(boolean modal) {
        mListPopupWindow.setModal(modal);
        mListPopupWindow.show();
        if (popWindowListener != null) {
            popWindowListener.onShowing();
        }
    }

    public interface PopWindowListener {
        void onShowing();

        void onItemClick(PopupListAdapter.ItemModel data);

        void onDismiss();
    }
}
