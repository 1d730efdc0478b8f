package com.sankuai.ng.presenter.opentablepresenter;

import com.sankuai.ng.business.common.monitor.bean.manage.bean.OrderMainInfo;
import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.View2;
import com.sankuai.ng.config.sdk.staff.StaffInfo;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.bean.DeductTO;
import com.sankuai.ng.tablemodel.bean.VipTO;
import com.sankuai.sjst.rms.ls.order.bo.OrderVip;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;

/**
 * 开台 MVP 契约
 *
 */
public interface OpenTableContract {

    /**
     * 开台 View 接口
     */
    interface OpenTableView extends MvpPresenter<OpenTablePresenter> {

        /**
         * 显示桌台状态信息
         *
         * @param tableTO        桌台信息
         * @param status         开台状态 {@link OpenTableStatus}
         * @param countdown      是否高亮显示
         * @param deductStaffNos 交接人
         */
        void showTableStatus(TableTO tableTO, OpenTableStatus status,
                             boolean countdown, List<StaffInfo> deductStaffNos);

        /**
         * 格式化桌台状态
         *
         * @param size    桌台数量
         * @param index   当前桌台序号
         * @param status  开台状态
         * @return 开台状态语句
         */
        String formatTableStatus(int size, int index, OpenTableStatus status);

        /**
         * 显示开台散客确认弹窗
         *
         * @param table 桌台信息
         */
        void showOpenTableConfirm(TableTO table, List<DeductStaff> deductStaffs, int singlePersonPrice,
                                  OpenTableStatus status, String numberTel, String vipName);

        /**
         * 显示订金弹窗
         *
         * @param tableTO   桌台信息
         * @param tableTOS  交接人列表
         * @param orderId   订单号
         * @param remark    备注信息
         * @param orderInfo 订单信息
         */
        void showDepositDialog(TableTO tableTO, List<DeductStaff> tableTOS, int singlePersonPrice,
                               long orderId, String remark, DepositInfo orderInfo);

        /**
         * 显示存包下单弹窗
         *
         * @param tableTO    桌台信息
         * @param tableTOS   交接人列表
         * @param orderId    订单号
         * @param remark     备注信息
         * @param orderInfo  订单信息
         * @param vipInfoId  vip信息id
         * @param vipLevelId vip等级id
         * @param orderVip   会员信息
         * @param vipName    会员名称
         */
        void showDepositDialogWithVip(TableTO tableTO, List<DeductStaff> tableTOS,
                                      int singlePersonPrice, long orderId, String remark,
                                      DepositInfo orderInfo, int vipInfoId, int vipLevelId,
                                      OrderVip orderVip, String vipName);

        /**
         * 更新交接人
         *
         * @param staff    交接人信息
         * @param check    是否允许顾客暂离
         * @param position 交接人序号
         */
        void updateStaff(DeductStaff staff, boolean check, String position);

        /**
         * 告诉外界 View 要销毁了
         */
        void finish();

        /**
         * 隐藏加载框
         */
        void hideLoading();

        /**
         * 检查当前桌台状态
         *
         * @param selectedTableCount 已选桌台数
         * @return true 可往下流转 / false 不允许往下流转
         */
        boolean checkStatus(int selectedTableCount);

        /**
         * 外部调用页面刷新
         */
        void refresh();

        /**
         * 获取 OpenTableView 的 Disposable
         *
         * @return Disposable
         */
        io.reactivex.disposables.Disposable getDisposable();

        /**
         * 交接人元数据转为交接人信息
         *
         * @param deductStaff 交接人元数据
         * @return 交接人信息
         */
        StaffInfo toConfigStaff(DeductStaff deductStaff);

        /**
         * 交接人信息转为交接人元数据
         *
         * @param staff 交接人信息
         * @return 交接人元数据
         */
        DeductStaff toDeductStaff(StaffInfo staff);
    }

    /**
     * 开台 Presenter 接口
     */
    interface OpenTablePresenter<P extends OpenTableContract.OpenTableView> extends View2<P> {
        /**
         * 桌台完成时回调
         */
        void onViewCreated();

        /**
         * 桌台状态回调
         */
        void onTableSelected(TableTO tableTO);

        /**
         * 开台带单信息回调
         *
         * @param tableTO 桌台信息
         * @param orderTO 带单信息
         */
        void onOpenTableWithOrder(TableTO tableTO, OrderTO orderTO);

        /**
         * vip信息加载完成时的回调
         *
         * @param vipTO vip信息
         */
        void onVipsLoaded(List<VipTO> vipTO);

        /**
         * 交接人信息回调
         *
         * @param staff        交接人
         * @param check        是否允许顾客暂离
         * @param pageQuantity 初始化后回调为桌台总数
         * @param position     当前交接人序号
         */
        void onStaffDeducted(DeductStaff staff, boolean check, int pageQuantity, int position);

        /**
         * 多选桌台信息回调
         *
         * @param tableTO 多选桌台信息
         */
        void onDeductSelected(DeductTO tableTO);

        /**
         * 文本输入框信息回调
         *
         * @param remarkText 备注输入框内的信息
         */
        void onInputText(String remarkText);

        /**
         * 状态切换完成时的回调
         *
         * @param isOperating true 正在操作 / false 刷新完成
         */
        void onStateChanged(boolean isOperating);

        /**
         * 确认时的回调
         */
        void onConfirm();

        /**
         * 桌台切换完成时的回调
         *
         * @param tableTo 当前桌台信息
         */
        void onTableChanged(TableTO tableTo);

        /**
         * 触发收银/存包时的回调
         *
         * @param code 输入的code码
         */
        void onCodeInput(final String code);

        /**
         * 收银/开台切换时触发的回调
         *
         * @param isInDollarMode 是否为询价模式
         */
        void onSwitchChanged(final boolean isInDollarMode);

        /**
         * 返回上一页
         */
        void onBack();

        /**
         * 备注内容改变时回调
         *
         * @param remark 备注信息
         */
        void onRemarkChanged(String remark);

        /**
         * 获取开台信息
         *
         * @return 订单信息
         */
        OrderMainInfo getOrderInfo();
    }
}
