/*
 * Builds member login views for the payment UI and is registered under the key "member-pay-ui".
 * The two-argument overload reads the current member snapshot from DealDataContext and forwards it
 * to the three-argument one. That overload maps the DTO into a MemberLoginViewImpl Builder. The
 * scene argument is passed along but is not used in building.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.component.login;

import android.content.Context;

import com.sankuai.ng.business.mobile.member.pay.common.ui.IMemberPayUIComponent;
import com.sankuai.ng.business.mobile.member.pay.common.ui.MemberLoginView;
import com.sankuai.ng.business.mobile.member.pay.common.ui.MemberSceneEnum;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.member.verification.sdk.to.MemberInfoAndCardInfoDTO;

@ServiceInterface(interfaceClass = IMemberPayUIComponent.class, key = "member-pay-ui")
public class MemberPayUIComponentImpl implements IMemberPayUIComponent {
    @Override
    public MemberLoginView createLoginView(Context context, MemberInfoAndCardInfoDTO cardInfoDTO, MemberSceneEnum scene) {

        MemberLoginViewImpl loginView = null;
        // A null DTO gives an empty view in the loading state: the not-logged-in block is shown
        // and the logged-in block is hidden.
        if (cardInfoDTO == null) {
            loginView = (MemberLoginViewImpl) new MemberLoginViewImpl.Builder(context).build();
            loginView.showLoading(true);
        } else {
            MemberLoginViewImpl.Builder builder = new MemberLoginViewImpl.Builder(context)
                    .cardInfo(cardInfoDTO.cardInfo);

            // Labels are passed only when member and portrait info are both present; otherwise the
            // builder keeps null labels.
            if (cardInfoDTO.memberInfo != null && cardInfoDTO.memberInfo.getPortraitInfo() != null) {
                builder.memberLabels(cardInfoDTO.memberInfo.getPortraitInfo().getMemberLabels());
            }

            loginView = (MemberLoginViewImpl) builder.build();
            // This makes the logged-in block visible and hides the not-logged-in one, whether or
            // not cardInfo was null.
            loginView.showLoading(false);
        }
        return loginView;
    }

    @Override
    public MemberLoginView createLoginView(Context context, MemberSceneEnum scene) {
        MemberInfoAndCardInfoDTO memberInfoAndCardInfoDTO = DealDataContext.getInstance().getMemberInfoAndCardInfo();
        return createLoginView(context, memberInfoAndCardInfoDTO, scene);
    }
}
