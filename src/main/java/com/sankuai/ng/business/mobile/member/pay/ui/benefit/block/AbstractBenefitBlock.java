/*
 * Base for the benefit-page UI blocks. A subclass's setFragment looks up its views through
 * findView and assigns container. renderData then stores the content, calls renderContent when
 * the content is non-null and isShow is true, and shows or hides container to match.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit.block;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ng.business.mobile.member.base.DataRenderer;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.contracts.MemberPayContract;
import com.sankuai.ng.business.mobile.member.pay.ui.benefit.MemberBenefitFragment;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;

public abstract class AbstractBenefitBlock<T extends MemberBenefitContentVO.BaseContentVO> implements DataRenderer<T> {

    protected final String logTag = "ConfirmUIBlock";

    protected MemberBenefitFragment fragment;
    protected ViewGroup container;
    protected T content;

    public void setFragment(@NonNull MemberBenefitFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Requires setFragment to have been called first; without a fragment it logs and throws
     * IllegalArgumentException.
     */
    protected MemberPayContract.MemberPayPresenter getPresenter() {
        if (fragment == null) {
            Logger2.error(this.logTag, "mFragment 为null");
            throw new IllegalArgumentException("mFragment为null，请先调用initView()");
        }
        return fragment.getMemberPayPresenter();
    }

    protected abstract void renderContent(T content);

    @Override
    public final void renderData(T content) {
        this.content = content;
        // container is dereferenced in both branches, so a subclass's setFragment must have set it
        // before the first bind. renderContent runs before the block is made visible.
        if (this.content != null && this.content.isShow()) {
            renderContent(content);
            this.container.setVisibility(View.VISIBLE);
        } else {
            this.container.setVisibility(View.GONE);
        }
    }

    protected void showToast(String toast) {
        ToastUtils.show(toast);
    }


    /**
     * The method's own type parameter T shadows the class's T. The cast is unchecked, so asking
     * for the wrong view type fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        return (T) fragment.findView(id);
    }

    public void logView(String mv) {
        // Empty ids, and calls made before setFragment, are ignored silently.
        if (fragment != null && !TextUtils.isEmpty(mv)) {
            fragment.writeMV(mv);
        }
    }

    public void logClick(String mc) {
        if (fragment != null && !TextUtils.isEmpty(mc)) {
            fragment.writeMC(mc);
        }
    }

    public boolean isVisible() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }
}
