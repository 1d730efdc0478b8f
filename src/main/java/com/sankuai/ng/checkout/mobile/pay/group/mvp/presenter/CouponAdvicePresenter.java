/*
 * Loads group-coupon advice page by page from the KMP coupon service and keeps everything received
 * in one list that the view shows. loadCoupons requests the page held in nextPage; on success,
 * items are appended, nextPage and totalPages are updated from the response, and the view learns
 * whether the last page was reached. No request is made when the remote enableKmpGroupon flag is
 * off.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.checkout.mobile.BasePresenter;
import com.sankuai.ng.checkout.mobile.pay.group.GroupCouponManager;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.contract.GroupCouponContract;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.kmp.groupcoupon.bean.AdviceBean;
import com.sankuai.ng.kmp.groupcoupon.bean.AdviceResponse;
import com.sankuai.ng.kmp.groupcoupon.callback.AdviceCallback;
import com.sankuai.ng.kmp.groupcoupon.service.KmpGroupCouponService;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 团购券-建议信息-Presenter
 */
public class CouponAdvicePresenter extends BasePresenter<GroupCouponContract.CouponView> implements GroupCouponContract.CouponPresenter {

    /**
     * Stays at 1 until a response reports a positive total; compared with nextPage to detect the
     * end of the list.
     */
    private int totalPages = 1;

    private int nextPage = 1;
    /**
     * Grows across loads and is not cleared in this class, so each update passes every item loaded
     * so far.
     */
    public List<AdviceBean> adviceList = new ArrayList<>();

    /**
     * 加载建议
     */
    @Override
    public void loadCoupons() {
        if (HornConfigCenter.getInstance().businessConfig.enableKmpGroupon) {
            getView().showLoading();
            loadAdvice(nextPage, 30);
        }
    }

    private void loadAdvice(int page, int size) {
        KmpGroupCouponService couponService = GroupCouponManager.getInstance().getKmpCouponService();
        // Both services must be ready; otherwise a toast is shown and the loading indicator
        // started by loadCoupons is closed.
        if(couponService == null || GroupCouponManager.getInstance().getOrderLifecycleService() == null){//团购服务未就绪
            ToastUtils.show(ResourceUtils.getString(R.string.nw_checkout_group_error));
            getView().dismissLoading();
            return;
        }
        couponService.queryAdviceList(page, size, new AdviceCallback() {
            @Override
            public void onSuccess(@NotNull AdviceResponse adviceResponse) {
                if (adviceResponse != null) {
                    if (adviceResponse.getAdviceList() != null && adviceResponse.getAdviceList().size() > 0) {
                        adviceList.addAll(adviceResponse.getAdviceList());
                    }
                    if (adviceResponse.getPage() != null) {
                        if (adviceResponse.getPage().getPageNo() > 0) {
                            // Example: pageNo 2 sets nextPage to 3; a pageNo of 0 or less leaves
                            // nextPage unchanged.
                            nextPage = adviceResponse.getPage().getPageNo() + 1;
                        }
                        if (adviceResponse.getPage().getTotalPageSize() > 0) {
                            totalPages = adviceResponse.getPage().getTotalPageSize();
                        }
                    }
                }
                // With totalPages 3, this flag becomes true once page 3 has loaded and nextPage is
                // 4.
                getView().updateCouponList(adviceList, nextPage > totalPages);
                getView().dismissLoading();
            }

            @Override
            public void onError(int code, @NotNull String msg) {
                if(StringUtils2.isEmpty(msg)){
                    ToastUtils.show(ResourceUtils.getString(R.string.nw_checkout_group_suggest_load_data_error));
                }else {
                    ToastUtils.show(msg);
                }
                getView().dismissLoading();
            }
        });
    }
}
