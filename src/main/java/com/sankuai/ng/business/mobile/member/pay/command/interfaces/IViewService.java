/*
 * 会员命令执行中要弹给用户的提示（ServiceLocator 的 "member-view"，实现为 ViewServiceImpl），以 Observable 发出用户的选择。
 */
package com.sankuai.ng.business.mobile.member.pay.command.interfaces;

import com.sankuai.ng.business.mobile.member.base.MemberResult;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;

import io.reactivex.Observable;

/**
 * Each prompt is an Observable, so a command chain waits on the user before its next step. The
 * meaning of a result code depends on the dialog: 1 acknowledges the notices, continues the
 * conflict and queries the pay result, while the withdraw-failed prompt ends with an error
 * instead.
 */
public interface IViewService {

    /** 提示一条消息，点“我知道了”后发出结果码 1 */
    Observable<MemberResult> showNotice(String message);

    /** 带标题的提示，点“我知道了”后发出结果码 1 */
    Observable<MemberResult> showDialog(String title, String message);

    /** 会员价与已用优惠冲突时让用户选择：继续（1，强制应用会员价）或取消（2） */
    Observable<MemberResult> confirmDiscountConflict(VipLoginResp resp);

    /** 支付结果未知时让用户选择：查询支付结果（1）或暂不处理（2） */
    Observable<MemberResult> showPayResultDialog();

    /** 会员资产撤销失败的提示，点“我知道了”后以 MemberLogoutException 结束 */
    Observable<MemberResult> showWithdrawFailedDialog(String message);
}
