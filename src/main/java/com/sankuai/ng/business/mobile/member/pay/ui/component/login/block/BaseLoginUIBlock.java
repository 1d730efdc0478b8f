/*
 * The base for login UI blocks that are attached to a host view. setHostView must be called before
 * findView, setVisible or renderData, since subclasses look up their views from the host.
 * renderData asks the subclass, through shouldHide, which branch to take and shows or hides the
 * block to match.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.component.login.block;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.ng.business.mobile.member.base.DataRenderer;
import com.sankuai.ng.common.log.Logger2;

/**
 * 会员登录逻辑块，负责不同情况的展示和隐藏
 */
public abstract class BaseLoginUIBlock<T> implements DataRenderer<T> {
    private static final String TAG = "BaseLoginUIBlock";
    protected View hostView;

    public void setHostView(@NonNull View view) {
        hostView = view;
    }

    /**
     * The cast is unchecked, so the caller's target type must match the view with that id or a
     * ClassCastException follows at the assignment.
     */
    public <T extends View> T findView(@IdRes int id) {
        return (T) hostView.findViewById(id);
    }

    /**
     * 渲染数据，子类重写 {@link #shouldHide(Object)} 来切换当前逻辑块的显示状态 <br />
     * 为 true 时显示当前逻辑块并通过 {@link #onHide(Object)} 更新视图，否则隐藏 <br />
     * @param data
     */
    @Override
    public final void renderData(T data) {
        // data may be null, for example in the not-logged-in state.
        Logger2.info(TAG, "渲染数据：" + (data == null ? "null" : data.getClass().getSimpleName() + " " + data.toString()));
        if (shouldHide(data)) {
            Logger2.info(TAG, "隐藏 block " + getClass().getName());
            // A true result makes the block visible and then lets onHide fill it from the data; a
            // false result only hides the block.
            setVisible(true);
            onHide(data);
        } else {
            Logger2.info(TAG, "显示 block " + getClass().getName());
            setVisible(false);
        }
    }

    protected void onHide(T data) {
        // 默认不用处理
    }

    protected abstract boolean shouldHide(T data);

    public abstract void setVisible(boolean visible);
}
