/*
 * Pairs a view and a presenter for the navigation home screen. The presenter loads data and pushes
 * it out through the view's show methods, and each method takes one ready value such as a Bitmap
 * or a text.
 */
package com.sankuai.erp.waiter.ng.navigate;

import android.graphics.Bitmap;

import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.platform.PresenterAware;
import com.sankuai.erp.waiter.ng.base.LoadingWarningView;

public interface NavigateContract {

    interface NavigateContractView extends PresenterAware<NavigateContractPresenter>, LoadingWarningView {

        /**
         * A null bitmap is passed when the avatar URL is empty or the image fails to load.
         */
        void showStaffAvatar(Bitmap bitmap);
        void showStaffName(String name);
        void showStaffRoleName(String roleName);
        void showShopAvatar(Bitmap bitmap);
        void showShopInfo(String shopInfo);
    }

    interface NavigateContractPresenter extends BasePresenter {

        void loadShopAndStaffInfo();
        void openTechSupport();
    }
}
