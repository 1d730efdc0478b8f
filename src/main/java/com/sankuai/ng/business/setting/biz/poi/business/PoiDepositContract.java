/*
 * Declares the MVP pair for deposit settings. The view hands user actions to the presenter, which
 * loads data, formats sale-plan goods, selections and refund-rule text, answers the switch checks,
 * and saves through saveBusinessSettings. The view receives the business config, deposit status,
 * messages, tips and errors, and onSaveSuccess.
 */
package com.sankuai.ng.business.setting.biz.poi.business;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.DishSalePlanTO;
import com.sankuai.ng.config.sdk.business.LimitRefundDepositRuleType;

import java.util.List;

public interface PoiDepositContract {

    interface DepositPresenter extends MvpPresenter<DepositView> {

        void loadData();

        void showSalePlanGoods(List<DishSalePlanTO> cqList);

        String formatSelectedItems(List<String> options);

        /**
         * The minute count is a boxed Integer, so implementations must allow it to be null.
         */
        String describeRefundRule(LimitRefundDepositRuleType ruleType, Integer minutes);

        boolean isLimitRefundEnabled();

        void saveBusinessSettings(PoiBusinessReq poiBusinessReq);

        boolean isSwitchStashEnabled();

        boolean isDepositUnavailable();

        boolean isOrderTakingEnabled();

        boolean isMixBusinessMode();
    }

    interface DepositView extends MvpView<DepositPresenter> {
        void showBusinessConfig(BusinessConfig3 businessConfig);

        void showDepositStatus(String msg, boolean status);

        void showMessage(String message);

        void showTip(String message);

        void showError(String message);

        void onSaveSuccess();
    }
}
