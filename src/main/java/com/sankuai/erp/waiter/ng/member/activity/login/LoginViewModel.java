/*
 * Searches member cards by keyword and logs a chosen card onto an order. searchCard reads
 * searchKeyword, queries MemberPayRepository and subscribes callback objects that hold this view
 * model, while onSearchSuccess and onSearchError publish the outcome. login builds a VipLoginReq
 * from the order and card and passes the order, card and start time to its callbacks, so
 * onLoginSuccess and onLoginError can save state and record timing. loadingLiveData and
 * logoutLiveData come from BaseMemberViewModel, and because setValue is used throughout, these
 * methods must run on the Android main thread.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberViewModel;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.SimpleSearchCardResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;

import java.util.ArrayList;
import java.util.List;

public class LoginViewModel extends BaseMemberViewModel {
	/**
	 * Robust patch slot checked at the top of each method; it is static, so one installed patch
	 * applies to every instance.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当前页面tag
     */
    public String tag;

    /**
     * 搜索关键字
     */
    public MutableLiveData<String> searchKeyword;

    /**
     * 搜索结果
     */
    public MutableLiveData<List<SimpleCardDTO>> searchResults;

    public LoginViewModel() {
		// If a patch takes over the constructor, the assignments below are skipped and tag,
		// searchKeyword and searchResults stay null.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9188d52f9a9fe74947b58f36fb538369", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9188d52f9a9fe74947b58f36fb538369", new Class[0], Void.TYPE);
			return;
		}
        // Used as the logging tag by login.
        tag = LoginViewModel.class.getSimpleName();
        searchKeyword = new MutableLiveData<>();
        searchResults = new MutableLiveData<>();
    }

    /**
     * 搜索用户
     */
    public void searchCard() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d07eb3e67fb47571524c0d0a4d5f72b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d07eb3e67fb47571524c0d0a4d5f72b8", new Class[0], Void.TYPE);
			return;
		}
        // TextUtils.isEmpty rejects both null and an empty string, so neither the request nor the
        // loading flag happens; a keyword of only spaces still passes.
        if (TextUtils.isEmpty(searchKeyword.getValue())) {
            ToastUtils.showError("输入为空");
            return;
        }
        // Raised before the request; onSearchError always clears it, onSearchSuccess only in some
        // cases.
        loadingLiveData.setValue(true);
        MemberPayRepository.getInstance()
                .searchCardByText(searchKeyword.getValue(), 1, 200)
                .subscribe(new SearchResultAction(LoginViewModel.this),
                        new ErrorAction(LoginViewModel.this));
    }

    public final void onSearchSuccess(SimpleSearchCardResp simpleSearchCardResp) {
		if (PatchProxy.isSupport(new Object[]{simpleSearchCardResp}, this, changeQuickRedirect, false, "c23d26756eb0e39fc69ef5214531e7ee", 4611686018427387904L, new Class[]{SimpleSearchCardResp.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{simpleSearchCardResp}, this, changeQuickRedirect, false, "c23d26756eb0e39fc69ef5214531e7ee", new Class[]{SimpleSearchCardResp.class}, Void.TYPE);
			return;
		}
        // Loading is cleared for a null response, a null or empty list, or more than one card;
        // with exactly one card (size 1) the flag stays true and is left for other code, such as
        // stopLoading, to clear.
        if (simpleSearchCardResp == null || CollectionUtils2.isEmpty(simpleSearchCardResp.list) ||
                simpleSearchCardResp.list.size() != 1) {
            loadingLiveData.setValue(false);
        }

        // searchResults receives the list as is, empty included; a null response counts as an
        // empty list. An empty list also shows the no-member toast.
        List<SimpleCardDTO> list = simpleSearchCardResp == null ? new ArrayList<>() : simpleSearchCardResp.list;
        searchResults.setValue(list);
        if (CollectionUtils2.isEmpty(list)) {
            ToastUtils.show(R.string.nw_member_common_no_search_member);
        }
    }

    public final void onSearchError(Throwable throwable) {
		if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "3ef69f103690180c94ef3a41ba31f4e6", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "3ef69f103690180c94ef3a41ba31f4e6", new Class[]{Throwable.class}, Void.TYPE);
			return;
		}
        // Clears loading before the inherited handleException, so the spinner stops whatever that
        // handler does.
        loadingLiveData.setValue(false);
        handleException(throwable);
    }

    /**
     * order, selectedCard and selectedCard.cardInfo are dereferenced without checks; a null in any
     * of them throws NullPointerException before the loading flag is raised.
     */
    public void login(Order order, SimpleCardDTO selectedCard) {
		if (PatchProxy.isSupport(new Object[]{order, selectedCard}, this, changeQuickRedirect, false, "6d025f53af10fd4ee64dd652b57d96b1", 4611686018427387904L, new Class[]{Order.class, SimpleCardDTO.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{order, selectedCard}, this, changeQuickRedirect, false, "6d025f53af10fd4ee64dd652b57d96b1", new Class[]{Order.class, SimpleCardDTO.class}, Void.TYPE);
			return;
		}
        VipLoginReq vipLoginReq = new VipLoginReq();
        vipLoginReq.orderId = order.orderId;
        vipLoginReq.orderVersion = order.orderVersion;
        vipLoginReq.vipCardId = selectedCard.cardInfo.id;
        loadingLiveData.setValue(true);
        MemberLogger.logFormatted(tag, "[method = login] req:", vipLoginReq);
        MemberLogger.logFormatted(tag, "[method = login] cardDTO:", selectedCard);

        // Taken just before the request and passed to both callbacks, so
        // BusinessMonitor.elapsedSince in onLoginSuccess and onLoginError covers the whole round
        // trip.
        final long requestStart = com.meituan.android.time.ServerTimeUtils.currentTimeMillis();
        // doAfterTerminate runs RefreshAction once the stream ends, on success or error, after the
        // matching callback; onLoginError does not clear loadingLiveData itself.
        MemberPayRepository.getInstance()
                .loginWithOrder(vipLoginReq, order)
                .doAfterTerminate(new RefreshAction(LoginViewModel.this))
                .subscribe(new CardLoginAction(LoginViewModel.this, selectedCard, order, requestStart),
                        new OrderLoginErrorHandler(LoginViewModel.this, order, selectedCard, requestStart));

    }

    /**
     * 结束加载效果
     */
    public final void stopLoading() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1bc8b5f64b7ff3c5f6746c789df3749", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1bc8b5f64b7ff3c5f6746c789df3749", new Class[0], Void.TYPE);
			return;
		}
        // Same clearing as in onSearchError, without error handling; useful where onSearchSuccess
        // leaves the flag set for a single result.
        loadingLiveData.setValue(false);
    }

    /**
     * counterOrderVersion is unboxed with intValue, so a null throws NullPointerException before
     * the card is saved or any signal is sent.
     */
    public final void onLoginSuccess(SimpleCardDTO selectedCard, Order order, long requestStart,
                                Integer counterOrderVersion) {
		if (PatchProxy.isSupport(new Object[]{selectedCard, order, new Long(requestStart), counterOrderVersion}, this, changeQuickRedirect, false, "5f249ae77cfce55f132f39982887d160", 4611686018427387904L, new Class[]{SimpleCardDTO.class, Order.class, long.class, Integer.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{selectedCard, order, new Long(requestStart), counterOrderVersion}, this, changeQuickRedirect, false, "5f249ae77cfce55f132f39982887d160", new Class[]{SimpleCardDTO.class, Order.class, long.class, Integer.class}, Void.TYPE);
			return;
		}
        MemberPayRepository.getInstance().saveCardAndPostEvent(selectedCard, order,
                counterOrderVersion.intValue());
        // 显示登录成功消息
        ToastUtils.show(R.string.nw_member_login_success);
        // Observers of logoutLiveData get true after the card has been saved; loadingLiveData is
        // not changed in this method.
        logoutLiveData.setValue(true);
        // Records the success with the order id, the card as JSON and the time elapsed since
        // requestStart.
        BusinessMonitor.logMemberManage("订单登陆会员-成功", order.getOrderId(), JsonUtils.toJson(selectedCard),
                "", BusinessMonitor.elapsedSince(requestStart), 0);
    }

    public final void onLoginError(Order order, SimpleCardDTO selectedCard, long requestStart,
                              Throwable throwable) {
		if (PatchProxy.isSupport(new Object[]{order, selectedCard, new Long(requestStart), throwable}, this, changeQuickRedirect, false, "165642e9bbee96b3f8b916987ec5f328", 4611686018427387904L, new Class[]{Order.class, SimpleCardDTO.class, long.class, Throwable.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{order, selectedCard, new Long(requestStart), throwable}, this, changeQuickRedirect, false, "165642e9bbee96b3f8b916987ec5f328", new Class[]{Order.class, SimpleCardDTO.class, long.class, Throwable.class}, Void.TYPE);
			return;
		}
        // Records the failure with order id, card JSON, elapsed time and the throwable before the
        // inherited handleException runs.
        BusinessMonitor.logMemberManageError("订单登陆会员-失败", order.getOrderId(), JsonUtils.toJson(selectedCard),
                BusinessMonitor.elapsedSince(requestStart), throwable);
        handleException(throwable);
    }
}
