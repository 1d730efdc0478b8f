/*
 * A member card view that switches between a not-logged-in block and a logged-in block inside one
 * inflated layout. It keeps a single LoginData holding the card info, member labels and card click
 * listener. The Builder seeds that data, and later calls to bindMemberInfo or refreshData
 * overwrite it and re-render the logged-in block. A null member DTO is treated as still loading.
 * The logged-in block's subscriptions go into a CompositeDisposable that is cleared when the view
 * leaves the window.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.component.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.pay.common.ui.MemberLoginView;
import com.sankuai.ng.business.mobile.member.pay.ui.component.login.block.HasLoginBlock;
import com.sankuai.ng.business.mobile.member.pay.ui.component.login.block.NotLoginBlock;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.MemberInfoAndCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.MemberLabelDTO;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class MemberLoginViewImpl extends MemberLoginView {
    /**
     * 用于解绑数据刷新事件
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This object is passed to HasLoginBlock by reference. Once it is bound there, later setter
     * calls such as setOnCardClick take effect on the next click without a re-render.
     */
    private LoginData loginData = new LoginData();

    private NotLoginBlock notLoginBlock;
    private HasLoginBlock hasLoginBlock;

    MemberLoginViewImpl(Builder builder) {
        super(builder.context);
        this.loginData.setCardClickListener(builder.cardClickListener);
        this.loginData.setMemberLabels(builder.memberLabels);
        this.loginData.setCompleteCardInfo(builder.cardInfo);
        // The Builder values must be stored in loginData before initViews, because the logged-in
        // block renders from it straight away.
        initViews(builder.context);
    }


    private void initViews(Context context) {
        // The layout is inflated with attachToRoot set to true, so the blocks can find their
        // containers through this view.
        LayoutInflater.from(context).inflate(R.layout.mobile_member_login_view, this, true);
        hasLoginBlock = new HasLoginBlock(disposables);
        hasLoginBlock.setHostView(this);
        hasLoginBlock.renderData(this.loginData);

        // The not-logged-in block is never given renderData here; its visibility is driven only
        // through showLoading.
        notLoginBlock = new NotLoginBlock();
        notLoginBlock.setHostView(this);
    }

    @Override
    public void bindMemberInfo(MemberInfoAndCardInfoDTO memberInfoAndCardInfoDTO) {
        if (memberInfoAndCardInfoDTO == null) {
            Logger2.e("MemberLoginViewImpl", "MemberInfoAndCardInfoDTO为null");
            // A null DTO shows the not-logged-in block and hides the logged-in one, and leaves
            // loginData untouched.
            showLoading(true);
            return;
        }
        showLoading(false);
        // Without member or portrait info only the card is rebound. Labels already in loginData
        // are kept, because bindCardInfo skips a null list.
        if (memberInfoAndCardInfoDTO.memberInfo == null || memberInfoAndCardInfoDTO.memberInfo.getPortraitInfo() == null){
            bindCardInfo(memberInfoAndCardInfoDTO.cardInfo, null);
            return;
        }
        // This sets the labels even when the list is empty, which bindCardInfo alone would skip;
        // for example, an empty portrait label list clears earlier labels.
        loginData.setMemberLabels(memberInfoAndCardInfoDTO.memberInfo.getPortraitInfo().getMemberLabels());
        bindCardInfo(memberInfoAndCardInfoDTO.cardInfo, memberInfoAndCardInfoDTO.memberInfo.getPortraitInfo().getMemberLabels());
    }

    @Override
    public void refreshData() {
        // Re-reads the member snapshot from the deal context and goes through the same null and
        // loading handling.
        bindMemberInfo(DealDataContext.getInstance().getMemberInfoAndCardInfo());
    }

    /**
     * 为 true 时显示未登录块并隐藏已登录块，反之亦然
     */
    public void showLoading(boolean show) {
        notLoginBlock.setVisible(show);
        hasLoginBlock.setVisible(!show);
    }

    private void bindCardInfo(CompleteCardInfoDTO cardInfoDTO, List<MemberLabelDTO> labels) {
        this.loginData.setCompleteCardInfo(cardInfoDTO);
        // Null or empty labels leave the previous ones in place.
        if (!CollectionUtils2.isEmpty(labels)) {
            this.loginData.setMemberLabels(labels);
        }
        this.hasLoginBlock.renderData(this.loginData);
    }

    @Override
    public void setOnCardClick(View.OnClickListener listener) {
        this.loginData.setCardClickListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes the RxBus and member-query subscriptions added by HasLoginBlock, while
        // leaving the container open for later additions.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    /**
     * Collects the initial card info, labels and click listener; any left unset stay null in
     * LoginData.
     */
    public static class Builder {
        private Context context;
        private CompleteCardInfoDTO cardInfo;
        private List<MemberLabelDTO> memberLabels;
        private View.OnClickListener cardClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder memberLabels(List<MemberLabelDTO> memberLabels) {
            this.memberLabels = memberLabels;
            return this;
        }

        public Builder cardInfo(CompleteCardInfoDTO cardInfo) {
            this.cardInfo = cardInfo;
            return this;
        }

        public Builder cardClickListener(View.OnClickListener onClickListener) {
            this.cardClickListener = onClickListener;
            return this;
        }

        /**
         * Returns the base type, so callers that need showLoading cast back, as
         * MemberPayUIComponentImpl does.
         */
        public MemberLoginView build() {
            return new MemberLoginViewImpl(this);
        }
    }
}
