package com.sankuai.ng.business.mobile.member.manager.contracts;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.View2;

/**
 * Links a verification screen to its presenter. The screen supplies phone, code, password and card
 * id from its inputs and shows loading, while the presenter runs doVerify and reports countdown
 * seconds and error messages.
 */
public interface VerifyContract {
    interface VerifyView extends View2<VerifyPresenterOps> {
        void setPhone(String phone);

        String getPhone();

        String getCode();

        void clearInput();

        long getCardId();

        void setCardId(long cardId);

        String getPassword();

        void showLoading();

        void hideLoading();

        /** 验证通过 */
        void onVerifySuccess();
    }

    interface VerifyPresenterOps extends MvpPresenter<VerifyView> {
        void doVerify();

        void showCountdown(int second);

        void showError(String msg);
    }
}
