/*
 * Adapts a two-argument item callback to a standard view click listener, binding a fixed index at
 * construction so every click forwards that index with the clicked view.
 */
package com.sankuai.ng.checkout.generated.callback;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final IndexedClickCallback callback;

    final int index;

    public IndexedClickListener(IndexedClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.callback._internalCallbackOnItemClick(this.index, view);
    }

    public interface IndexedClickCallback {
        void _internalCallbackOnItemClick(int index, View view);
    }
}
