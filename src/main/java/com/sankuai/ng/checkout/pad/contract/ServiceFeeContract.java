/*
 * Declares the service-fee part of the checkout contracts. ServiceFeeBase is an empty marker for
 * presenters. ServiceFeeView holds the calls that show the fee title, fee list, a single fee or
 * its detail, the amount with a changed flag, and a failure message.
 */
package com.sankuai.ng.checkout.pad.contract;

import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

import java.util.List;

public interface ServiceFeeContract {
    /**
     * Has no methods; MemberPayPresenter mixes it in alongside its other contract.
     */
    interface ServiceFeeBase {

    }

    interface ServiceFeeView {

        /**
         * 设置服务费标题
         */
        void setServiceFeeTitle(String title);

        /**
         * 设置服务费
         */
        void setServiceFees(List<OrderServiceFee> serviceFees);

        /**
         * 设置服务费
         */
        void showServiceFee(String name, String amount);

        /**
         * 设置服务费明细
         */
        void showServiceFeeDetail(String serviceFeeTitle, String serviceFeeDetailName, String serviceFeeDes);

        /**
         * 设置服务费金额
         */
        void setServiceFeeAmount(long amount, boolean changed);

        /**
         * 配置服务费失败
         */
        void showServiceFeeError(String error);
    }

}
