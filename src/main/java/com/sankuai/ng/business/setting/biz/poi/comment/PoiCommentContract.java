/*
 * Declares the two sides of the comment settings screen. The presenter reads PaymentItemConfig
 * entries, builds changed copies of them and sends updates to the server; the view shows the list,
 * the update result and errors. The presenter's edit methods return new configs, so a change
 * reaches the shown list only through replaceComment.
 */
package com.sankuai.ng.business.setting.biz.poi.comment;

import com.sankuai.ng.business.setting.base.net.bean.PoiCommentReq;
import com.sankuai.ng.business.setting.base.statistic.StatisticEvent;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.config.sdk.business.PaymentItemConfig;

import java.util.List;
import java.util.Map;

public interface PoiCommentContract {

    /**
     * Each edit method returns a rebuilt config, or null for null input, and leaves its argument
     * unchanged.
     */
    interface Presenter extends MvpPresenter<View2> {

        void loadCommentTypes();

        /**
         * 修改备注文本
         */
        void updateComment(PoiCommentReq commentParam);

        /**
         * 根据传入的备注文本信息新增或修改当前的文本备注,并返回最新的备注信息,只修改内存种得备注,未刷新的时候任然是老的数据
         *
         * @param paymentType
         * @param oldComment
         * @param newComment
         */
        PaymentItemConfig updateCommentItems(PaymentItemConfig paymentType, String oldComment, String newComment, boolean status);

        /**
         * 设置当前备注是否必填
         */
        PaymentItemConfig setCommentStatus(PaymentItemConfig commentParam, boolean status);

        /**
         * 设置当前备注的启用状态和必填状态
         */
        PaymentItemConfig setStatusAndRequired(PaymentItemConfig commentParam, boolean status, boolean required);

        /**
         * 根据备注配置构建请求
         */
        PoiCommentReq buildCommentReq(PaymentItemConfig param);

        /**
         * 用新的配置替换老的配置
         *
         * @param comments     所有备注配置
         * @param replacements 新的
         */
        void replaceComment(List<PaymentItemConfig> comments, PaymentItemConfig replacements);

        /**
         * 备注埋点
         */
        Map<String, StatisticEvent> getStatisticsMap(PaymentItemConfig param);

    }

    /**
     * Callbacks the presenter drives: showComments after loading, and onUpdateSuccess or showError
     * after the update request.
     */
    interface View2 extends MvpView<Presenter> {

        void showComments(List<PaymentItemConfig> paymentItems);

        void onUpdateSuccess();

        void showError(String errorMsg);


    }

}
