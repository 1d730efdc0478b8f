/*
 * 会员登录区（已登录块）展示用的数据：登录的会员卡完整信息、会员标签，以及点卡片时的回调。
 */
package com.sankuai.ng.business.mobile.member.pay.ui.component.login;

import android.view.View;

import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.MemberLabelDTO;

import java.util.List;

/**
 * A plain mutable holder. Each field starts null and is read back exactly as it was set, with the
 * label list not copied, so the view that renders it must cope with a missing card, missing labels
 * or a missing listener.
 */
public class LoginData {

    private CompleteCardInfoDTO completeCardInfo;

    /**
     * Kept apart from the card info, so setMemberLabels alone can replace the labels without
     * rebuilding the card.
     */
    private List<MemberLabelDTO> memberLabels;

    /**
     * Stored as given; a null value means no click callback is held.
     */
    private View.OnClickListener cardClickListener;

    public CompleteCardInfoDTO getCompleteCardInfo() {
        return completeCardInfo;
    }

    public void setCompleteCardInfo(CompleteCardInfoDTO completeCardInfo) {
        this.completeCardInfo = completeCardInfo;
    }

    public List<MemberLabelDTO> getMemberLabels() {
        return memberLabels;
    }

    public void setMemberLabels(List<MemberLabelDTO> memberLabels) {
        this.memberLabels = memberLabels;
    }

    public View.OnClickListener getCardClickListener() {
        return cardClickListener;
    }

    public void setCardClickListener(View.OnClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }
}
