/*
 * Each instance pairs one listener with one source id fixed at construction; both fields are
 * final, so the id a click reports never changes once the listener is set on a view.
 */
package android.databinding.generated.callback;

import android.view.View;

/**
 * 绑定类里布局表达式的点击回调：把 View 的点击连同来源编号转给绑定类的
 * _internalCallbackOnClick，由它按编号分派到对应的处理方法。
 */
public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
