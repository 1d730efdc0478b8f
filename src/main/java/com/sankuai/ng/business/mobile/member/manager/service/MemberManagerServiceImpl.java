/*
 * Implements each member-management call as an RxJava chain with the same steps. It builds a
 * request, calls the matching MemberCrmApi method through ApiClient, unwraps the reply with
 * ApiTransformers.handleResponse(), subscribes on io.reactivex.schedulers.Schedulers.io() and
 * delivers on the main thread. Both card searches go through doSearchCards, which also moves cards
 * with status 2 to the end of the list. The SMS calls fill their request inside flatMap, so the IP
 * lookup runs on the subscription scheduler and not on the caller's thread. No state is kept
 * between calls, and each method creates its own API proxy.
 */
package com.sankuai.ng.business.mobile.member.manager.service;

import com.sankuai.ng.business.mobile.member.base.utils.PasswordUtil;
import com.sankuai.ng.business.mobile.member.manager.api.MemberCrmApi;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.AccurateCheckReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.ChangeMemberTagReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.CheckVerificationCodeReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.SendVerificationCodeReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.SimpleSearchReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.TaglibReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.ChangeMemberTagResp;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.CheckPasswordResp;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.RepResultBaseResp;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.NetworkUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.member.bean.result.QueryUserAvailableCouponSummaryReq;
import com.sankuai.ng.member.bean.result.QueryUserAvailableCouponSummaryResp;
import com.sankuai.ng.member.bean.result.QueryUserCouponResp;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;
import com.sankuai.ng.member.verification.sdk.to.TaglibResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;

public class MemberManagerServiceImpl implements MemberManagerService {

    @Override
    public Observable<SimpleSearchCardResp> searchCards(String condition, int pageNum, int size, int isBluetoothCard, int accurateSearch) {
        // Free-text search: the caller's accurateSearch value is sent as searchType, and
        // searchScope is fixed at 3.
        SimpleSearchReq simpleSearchReq = SimpleSearchReq.newSimpleSearchReq()
                .condition(condition)
                .pageNum(pageNum)
                .size(size)
                .searchType(accurateSearch)
                .searchScope(3)
                .build();
        // 查询卡信息
        return doSearchCards(simpleSearchReq);
    }

    @Override
    public Observable<SimpleSearchCardResp> searchCardsByCardNo(long cardNo, int pageNum, int size) {
        // Card-number search: the long is sent as its decimal string, so card 12345 becomes the
        // condition "12345". searchType is fixed at 2 and searchScope at 1.
        SimpleSearchReq simpleSearchReq = SimpleSearchReq.newSimpleSearchReq()
                .condition(String.valueOf(cardNo))
                .pageNum(pageNum)
                .size(size)
                .searchType(2)
                .searchScope(1)
                .build();

        return doSearchCards(simpleSearchReq);
    }

    /**
     * Shared by both searches. The request goes out as the map from converttomap(). Sorting runs
     * in doOnNext after handleResponse, so subscribers always receive the reordered list, and the
     * sort changes the response's own list in place.
     */
    private Observable<SimpleSearchCardResp> doSearchCards(SimpleSearchReq simpleSearchReq) {
        return ApiClient.create(MemberCrmApi.class)
                .searchCards(simpleSearchReq.converttomap())
                .compose(ApiTransformers.handleResponse())
                .doOnNext(new Consumer<SimpleSearchCardResp>() {
                    @Override
                    public void accept(SimpleSearchCardResp simpleSearchResp) throws Exception {
                        // 按卡状态排序，状态为2的卡往后排
                        if (simpleSearchResp != null && !CollectionUtils2.isEmpty(simpleSearchResp.list)) {
                            Collections.sort(simpleSearchResp.list, new Comparator<SimpleCardDTO>() {
                                @Override
                                public int compare(SimpleCardDTO o1, SimpleCardDTO o2) {
                                    int thisCardStatus = o1.getCardInfo().getStatus();
                                    int thatCardStatus = o2.getCardInfo().getStatus();
                                    // Status 2 is raised by 10, so it lands after any status below
                                    // 12. For example, statuses 1, 2, 3 become the keys 1, 12, 3
                                    // and end in the order 1, 3, 2. Collections.sort is stable, so
                                    // cards with equal keys keep the server's order.
                                    if (thisCardStatus == 2) {
                                        thisCardStatus += 10;
                                    }
                                    if (thatCardStatus == 2) {
                                        thatCardStatus += 10;
                                    }
                                    return thisCardStatus - thatCardStatus;
                                }
                            });
                        }
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    /**
     * 查询所有标签
     */
    @Override
    public Observable<TaglibResp> queryTaglibs() {
        // Fetches the tag library with a TaglibReq built from 0 and Integer.MAX_VALUE. The reply
        // is only unwrapped and moved across threads, with no post-processing.
        return ApiClient.create(MemberCrmApi.class)
                .queryTagList(new TaglibReq(0, Integer.MAX_VALUE).convertToMap())
                .compose(ApiTransformers.handleResponse())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    /**
     * 修改会员标签
     */
    @Override
    public Observable<ChangeMemberTagResp> changeMemberTag(ChangeMemberTagReq req) {
        // The caller's request object is sent as it is, not turned into a map as the search and
        // password calls do.
        return ApiClient.create(MemberCrmApi.class)
                .changeMemberTags(req)
                .compose(ApiTransformers.handleResponse())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    /**
     * 查询用户优惠券
     */
    @Override
    public Observable<QueryUserCouponResp> queryUserCoupons(long memberId, long cardId) {
        // The third argument to queryCertifyCoupons is always 1, and callers cannot change it.
        return ApiClient.create(MemberCrmApi.class)
                .queryCertifyCoupons(memberId, cardId, 1)
                .compose(ApiTransformers.handleResponse())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }


    /**
     * 验证短信验证码
     */
    @Override
    public Observable<RepResultBaseResp> checkVerificationCode(String mobile, String inputCode) {
        // The request object is created once, when this method runs. Its fields are filled inside
        // flatMap, so the IP lookup happens on the subscription scheduler. Subscribing to the same
        // Observable twice refills and resends that one object.
        return Observable.just(new CheckVerificationCodeReq())
                .flatMap(new Function<CheckVerificationCodeReq, ObservableSource<? extends
                        RepResultBaseResp>>() {
                    @Override
                    public ObservableSource<? extends RepResultBaseResp> apply(CheckVerificationCodeReq req) throws Exception {
                        req.mobile = mobile;
                        req.ip = NetworkUtils.getIpAddress(true);
                        // deviceType 23 and smsType 113 are the same fixed values that
                        // sendVerificationCode sends.
                        req.deviceType = 23;
                        req.smsType = 113;
                        req.smsCode = inputCode;
                        return ApiClient.create(MemberCrmApi.class)
                                .checkVerificationCode(req)
                                .compose(ApiTransformers.handleResponse());
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    /**
     * 会员密码验证
     */
    @Override
    public Observable<CheckPasswordResp> checkPassword(long cardId, String password) {
        // Unlike the SMS calls, this request is built eagerly on the caller's thread, so
        // PasswordUtil.digest also runs there. Only the digested value goes into the request, and
        // the raw password is never assigned to it.
        AccurateCheckReq req = new AccurateCheckReq();
        req.cardId = cardId;
        req.password = PasswordUtil.digest(password);
        return ApiClient.create(MemberCrmApi.class)
                .checkPassword(req.convertToMap())
                .compose(ApiTransformers.handleResponse())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());

    }


    @Override
    public Observable<RepResultBaseResp> sendVerificationCode(String mobileNumber) {
        // Same flatMap pattern as checkVerificationCode, but with no smsCode. ob is declared with
        // the raw Observable type and returned as Observable<RepResultBaseResp>.
        Observable ob = Observable.just(new SendVerificationCodeReq())
                .flatMap(new Function<SendVerificationCodeReq, ObservableSource<? extends RepResultBaseResp>>() {
                    @Override
                    public ObservableSource<? extends RepResultBaseResp> apply(SendVerificationCodeReq req) throws Exception {
                        req.mobile = mobileNumber;
                        req.ip = NetworkUtils.getIpAddress(true);
                        req.deviceType = 23;
                        req.smsType = 113;

                        return ApiClient.create(MemberCrmApi.class)
                                .sendVerificationCode(req)
                                .compose(ApiTransformers.handleResponse());

                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
        return ob;
    }

    @Override
    public Observable<QueryUserAvailableCouponSummaryResp> queryAvailableCouponSummary(long cardId, long memberId, int channelId) {
        // The request, including its timestamp from TimeManager, is built when this method is
        // called. An Observable subscribed later still carries that earlier time.
        QueryUserAvailableCouponSummaryReq req = new QueryUserAvailableCouponSummaryReq();
        req.setCardId(cardId);
        req.setMemberId(memberId);
        req.setChannelId(channelId);
        req.setTimestamp(TimeManager.getInstance().currentTimeMillis());

        return ApiClient.create(MemberCrmApi.class)
                .queryAvailableCouponSummary(req)
                .compose(ApiTransformers.handleResponse())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }


}
