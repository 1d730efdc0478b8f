package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiResponse;

import rx.functions.Func1;

/**
 * 把 ApiResponse 和查询参数交给 MemberPayRepository 处理的函数
 */
public final class  ApiResponseFunc implements Func1 {


    private final String cardNo;
    /**
     * The page index is boxed, so null can be captured here and is passed on as it is.
     */
    private final Integer pageIndex;
    private final long timestamp;


    public ApiResponseFunc(String cardNo, Integer pageIndex, long timestamp) {
        super();
        this.cardNo = cardNo;
        this.pageIndex = pageIndex;
        this.timestamp = timestamp;
    }

    /**
     * Each ApiResponse goes to the static onLogoutSuccess with the captured card number, page
     * index and timestamp; any other value type fails the cast.
     */
    @Override
    public Object call(Object response) {
        return PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "28bd6b21aa3594d163e7177bf01b596b", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "28bd6b21aa3594d163e7177bf01b596b", new Class[]{Object.class}, Object.class) : MemberPayRepository.onLogoutSuccess(cardNo, pageIndex, timestamp, (ApiResponse) response);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
