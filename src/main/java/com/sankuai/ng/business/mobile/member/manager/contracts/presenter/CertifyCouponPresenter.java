package com.sankuai.ng.business.mobile.member.manager.contracts.presenter;

import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.manager.contracts.CertifyCouponContract;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerService;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerServiceImpl;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.member.bean.result.QueryUserCouponResp;
import com.sankuai.ng.member.vo.CertifyCouponVO;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Loads a member's certify coupons for a card, sorts them in a fixed order and shows them on the
 * main thread. The comparator is built once in the constructor and ranks checked coupons first,
 * then usable ones, then smaller endTime, smaller sendTime and smaller couponTemplateId. The
 * loading dialog opened at the start is dismissed after the stream ends either way, and
 * onLoadComplete is sent on normal completion.
 */
public class CertifyCouponPresenter extends BasePresenter<CertifyCouponContract.CertifyCouponView> implements CertifyCouponContract.CertifyCouponPresenterOps {

    private MemberManagerService couponService;
    /**
     * Built once and reused for every load.
     */
    private Comparator<CertifyCouponVO> couponComparator;

    public CertifyCouponPresenter() {
        couponService = new MemberManagerServiceImpl();
        couponComparator = new Comparator<CertifyCouponVO>() {
            @Override
            public int compare(CertifyCouponVO o1, CertifyCouponVO o2) {
                // Every branch below overwrites this value, so the initial -1 is never returned as
                // is.
                int rst = -1;
                // If o1 is checked and o2 is not, the result is -1, so o1 sorts first; checked
                // state outranks every other key.
                if (o1.isChecked() && !o2.isChecked()) {
                    rst = -1;
                } else if (!o1.isChecked() && o2.isChecked()) {
                    rst = 1;
                } else {
                    // When both coupons share the same checked state, usable ones come before
                    // unusable ones.
                    if (o1.isUsable() && !o2.isUsable()) {
                        rst = -1;
                    } else if (!o1.isUsable() && o2.isUsable()) {
                        rst = 1;
                    } else {
                        // Ascending: an endTime of 100 against 200 gives -1, so the coupon with
                        // the smaller endTime comes first.
                        if (o1.endTime > o2.endTime) {
                            rst = 1;
                        } else if (o1.endTime < o2.endTime) {
                            rst = -1;
                        } else {
                            // Ties on endTime are broken by sendTime, again smaller first.
                            if (o1.sendTime > o2.sendTime) {
                                rst = 1;
                            } else if (o1.sendTime < o2.sendTime) {
                                rst = -1;
                            } else {
                                // The last tie-break is couponTemplateId. The result is 0 only
                                // when checked, usable, endTime, sendTime and couponTemplateId all
                                // match.
                                if (o1.couponTemplateId > o2.couponTemplateId) {
                                    rst = 1;
                                } else if (o1.couponTemplateId < o2.couponTemplateId) {
                                    rst = -1;
                                } else {
                                    rst = 0;
                                }
                            }
                        }
                    }
                }
                return rst;
            }
        };
    }

    @Override
    public void loadCertifyCoupons(long memberId, long cardId) {
        showLoadingDialog();
        // The sort runs on the computation scheduler, and the result moves back to the
        // main thread before any view call.
        couponService.queryUserCoupons(memberId, cardId)
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .map(new Function<QueryUserCouponResp, List<CertifyCouponVO>>() {
                    @Override
                    public List<CertifyCouponVO> apply(QueryUserCouponResp queryUserCouponResp) throws Exception {
                        // Sorts the response's own list in place and returns that same list. If
                        // coupons is null, the sort throws and the error goes to the observer.
                        Collections.sort(queryUserCouponResp.coupons, couponComparator);
                        return queryUserCouponResp.coupons;
                    }
                }).observeOn(SchedulerUtils.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success or error alike, so the dialog opened by
                        // showLoadingDialog is always dismissed.
                        getView().dismissLoading();
                    }
                }).subscribe(new MemberObserver<List<CertifyCouponVO>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }


            @Override
            public void handleResult(List<CertifyCouponVO> couponVOS) {
                getView().showCertifyCoupons(couponVOS);
            }

            @Override
            public void onComplete() {
                // Called only on normal completion, so an error never triggers onLoadComplete.
                getView().onLoadComplete();
            }
        });
    }
}
