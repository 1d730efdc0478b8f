/*
 * Drives a member detail screen. It loads a member card, the owning member and the tag library,
 * keeps the latest of each in memberDetail, cardDetail and labels, and pushes them to the view as
 * they arrive. Each request shows a loading dialog, registers its Disposable through
 * addDisposable, and calls hideLoadingDialog once it ends, whether it succeeded or failed.
 * Parallel lookups are combined with Observable.merge, so a single observer tells results apart by
 * runtime type. Label editing, card switching and the id getters read the cached fields, so they
 * depend on a load having finished first.
 */
package com.sankuai.ng.business.mobile.member.manager.contracts.presenter;

import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.common.pay.IMemberComponent;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPortraitUpdatedEvent;
import com.sankuai.ng.business.mobile.member.common.pay.exceptions.MemberLogoutException;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.ChangeMemberTagReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.ChangeMemberTagResp;
import com.sankuai.ng.business.mobile.member.manager.contracts.CardInfoContract;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerService;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerServiceImpl;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.LabelDTO;
import com.sankuai.ng.member.verification.sdk.to.MemberLabelDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.member.verification.sdk.to.TaglibResp;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MemberDetailPresenter extends BasePresenter<CardInfoContract.CardInfoView2> implements CardInfoContract.CardInfoPresenterOps {

    private static final String TAG = "MemberDetailPresenter";

    private MemberManagerService memberService = new MemberManagerServiceImpl();
    /**
     * Last member info received. It is null until a member query succeeds and is replaced by each
     * load, refresh or card switch.
     */
    private CompleteMemberInfoResp memberDetail;
    /**
     * Tag library from the latest taglib query. It may be null or empty, and in that case
     * getLabels starts another load.
     */
    private List<LabelDTO> labels;
    /**
     * Last full card info. selectCard compares its id with the requested card so it can skip
     * switching to the card already shown.
     */
    private CompleteCardInfoDTO cardDetail;

    /**
     * With a summary in hand, the header is drawn at once and card, member and tags are re-queried
     * together. With only an id, the card must be fetched first because the member id comes from
     * it.
     */
    @Override
    public void selectCardWithId(SimpleCardDTO targetCard, long memberCardId) {
        if (targetCard != null) {
            getView().showCardSummary(targetCard);
            refreshCard(targetCard);
        } else {
            loadCard(memberCardId);
        }
    }

    private void loadCard(long cardId) {
        showLoadingDialog();
        // Loads in sequence: card info first, then member and tags in parallel, using the member
        // id from that card. The card result is consumed in map and never reaches the observer,
        // which sees only member and tag results.
        DealOperations.getInstance().getCompleteCardInfo(cardId).map(new Function<CompleteCardInfoDTO, SimpleCardDTO>() {//查询会员卡信息

            @Override
            public SimpleCardDTO apply(CompleteCardInfoDTO cardDTO) throws Exception {
                // The view is updated inside map, on whatever thread getCompleteCardInfo emits on. The
                // converted summary then feeds flatMap.
                cardDetail = cardDTO;
                SimpleCardDTO simpleCardDTO = toSimpleCard(cardDTO);
                getView().showCardSummary(simpleCardDTO);
                getView().showCardInfo(cardDTO);
                return simpleCardDTO;
            }

        }).flatMap(new Function<SimpleCardDTO, ObservableSource<Object>>() {

            @Override
            public ObservableSource<Object> apply(SimpleCardDTO card) throws Exception {
                // An exception thrown here, for example by a card with no card info, is turned by
                // RxJava into onError for the whole chain.
                return loadMemberAndLabels(card);
            }

        }).doAfterTerminate(new Action() {

            @Override
            public void run() throws Exception {
                hideLoadingDialog();
            }

        }).subscribe(new MemberObserver<Object>() {//加载会员，标签信息

            @Override
            public void onSubscribe(Disposable d) {
                MemberDetailPresenter.this.addDisposable(d);
            }

            @Override
            public void handleResult(Object result) {
                // Merged results arrive in whichever order the two queries finish, so each is
                // matched by type rather than by position.
                if (result instanceof CompleteMemberInfoResp) {
                    memberDetail = (CompleteMemberInfoResp) result;
                    getView().showMemberInfo(memberDetail);
                    // hideChangeCard runs only when the member's card list is present and holds zero
                    // or one card. For example, 1 card calls it, while 2 cards or a null list do
                    // not.
                    if (memberDetail != null && memberDetail.getCards() != null && memberDetail.getCards().size() <= 1) {
                        getView().hideChangeCard();
                    }
                } else if (result instanceof TaglibResp) {
                    labels = ((TaglibResp) result).getLabels();
                }
            }

            @Override
            public void onComplete() {
                // Fires only after the card, member and tag queries have all finished without
                // error.
                getView().onDetailLoaded();
            }
        });
    }

    /**
     * merge subscribes to both queries at once; if either fails, the merged stream errors and the
     * other is cancelled. card.getCardInfo() must be non-null.
     */
    private Observable<Object> loadMemberAndLabels(SimpleCardDTO card) {
        Observable<CompleteMemberInfoResp> memberObs = DealOperations.getInstance().getCompleteMemberInfo(card.getCardInfo().getMemberId());
        Observable<TaglibResp> labelObs = memberService.queryTaglibs();
        return Observable.merge(memberObs, labelObs);
    }

    /**
     * Builds the summary given to showCardSummary from only the card info and assets of the full
     * card; no other fields are set here.
     */
    private SimpleCardDTO toSimpleCard(CompleteCardInfoDTO cardDTO) {
        SimpleCardDTO simpleCardDTO = new SimpleCardDTO();
        simpleCardDTO.setCardInfo(cardDTO.getCardInfo());
        simpleCardDTO.setAssets(cardDTO.getAssets());
        return simpleCardDTO;
    }

    /**
     * Unlike loadCard, this observer has no onComplete override, so onDetailLoaded is not called
     * after a refresh.
     */
    private void refreshCard(SimpleCardDTO card) {
        showLoadingDialog();

        buildRefreshObservable(card)
                .doAfterTerminate(new Action() {

                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }

                })
                .subscribe(new MemberObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        MemberDetailPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void handleResult(Object result) {
                        if (result instanceof CompleteMemberInfoResp) {
                            memberDetail = (CompleteMemberInfoResp) result;
                            getView().showMemberInfo(memberDetail);
                        } else if (result instanceof CompleteCardInfoDTO) {
                            cardDetail = (CompleteCardInfoDTO) result;
                            getView().showCardInfo(cardDetail);
                        } else if (result instanceof TaglibResp) {
                            labels = ((TaglibResp) result).getLabels();
                        }
                    }

                });
    }

    /**
     * Runs three independent queries keyed by the card's member id and card id, and emits each
     * result as it finishes; an error from any one ends the stream. Shared by refreshCard and
     * selectCard.
     */
    private Observable<Object> buildRefreshObservable(SimpleCardDTO card) {
        Observable<CompleteMemberInfoResp> memberObs = DealOperations.getInstance().getCompleteMemberInfo(card.getCardInfo().getMemberId());
        Observable<CompleteCardInfoDTO> cardObs = DealOperations.getInstance().getCompleteCardInfo(card.getCardInfo().getId());
        Observable<TaglibResp> labelObs = memberService.queryTaglibs();
        return Observable.merge(memberObs, cardObs, labelObs);
    }

    /**
     * Returns the id of the loaded member info, or -1 when no member has been loaded.
     */
    @Override
    public long getMemberId() {
        if (memberDetail != null && memberDetail.getMemberInfo() != null) {
            return memberDetail.getMemberInfo().getId();
        }
        return -1L;
    }

    /**
     * Returns the id from the cached card info, or -1 while cardDetail or its card info is null.
     */
    @Override
    public long getCardId() {
        if (cardDetail != null && cardDetail.getCardInfo() != null) {
            return cardDetail.getCardInfo().getId();
        }
        return -1;
    }

    /**
     * Only refreshes the labels cache and does not notify the view, so newly loaded tags become
     * visible through a later getLabels call.
     */
    private void loadLabels() {
        showLoadingDialog();
        memberService.queryTaglibs().doAfterTerminate(new Action() {

            @Override
            public void run() throws Exception {
                hideLoadingDialog();
            }

        }).subscribe(new MemberObserver<TaglibResp>() {

            @Override
            public void handleResult(TaglibResp result) {
                labels = result.getLabels();
            }

            @Override
            public void onSubscribe(Disposable d) {
                MemberDetailPresenter.this.addDisposable(d);
            }
        });
    }

    /**
     * Returns the cached labels immediately, possibly null or empty. When they are empty it also
     * starts loadLabels, whose result shows up only in a later call.
     */
    @Override
    public List<LabelDTO> getLabels() {
        if (CollectionUtils2.isEmpty(labels)) {
            loadLabels();
        }
        return labels;
    }

    /**
     * Requires loaded member info; otherwise it shows a toast and sends nothing. The selected
     * labels are sent as the member's full tag list.
     */
    @Override
    public void changeMemberLabels(List<LabelDTO> selectedLabels) {
        if (memberDetail == null || memberDetail.getMemberInfo() == null) {
            showToast2("会员信息为空，更新失败");
            return;
        }

        showLoadingDialog();
        final ChangeMemberTagReq req = new ChangeMemberTagReq();
        final CompleteMemberInfoResp member = memberDetail;
        req.memberId = memberDetail.getMemberInfo().getId();
        req.memberName = memberDetail.getMemberInfo().getName();
        // selectedLabels must be non-null, since toMemberLabels iterates it directly.
        req.labels = toMemberLabels(selectedLabels);
        memberService.changeMemberTag(req)
                .doAfterTerminate(new Action() {

                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }

                }).subscribe(new MemberObserver<ChangeMemberTagResp>() {

            @Override
            public void onSubscribe(Disposable d) {
                MemberDetailPresenter.this.addDisposable(d);
            }

            @Override
            public void handleResult(ChangeMemberTagResp result) {
                // On success, the view, the cached portrait, DealOperations and RxBus listeners
                // all receive the same request labels, so they agree without a new query.
                // The portrait and the event are updated only when portrait info is present.
                getView().showMemberLabels(req.labels);
                if (member.getPortraitInfo() != null) {
                    member.getPortraitInfo().setMemberLabels(req.labels);
                }

                DealOperations.getInstance().updateMemberInfo(member);
                showToast2("更新成功");
                if (member.getPortraitInfo() != null) {
                    RxBus.getInstance().post(new MemberPortraitUpdatedEvent(member.getMemberInfo().getId(), member.getPortraitInfo()));
                }
            }
        });
    }

    /**
     * Keeps only the id and name of each label, in input order; duplicates are kept.
     */
    private List<MemberLabelDTO> toMemberLabels(List<LabelDTO> selectedLabels) {
        List<MemberLabelDTO> labels = new ArrayList<>();
        for (LabelDTO label : selectedLabels) {
            labels.add(new MemberLabelDTO(label.getId(), label.getName()));
        }
        return labels;
    }

    /**
     * Collects label ids from the cached member portrait into a new list. Any missing link (no
     * member, no portrait, no label list) yields an empty list, never null.
     */
    @Override
    public List<Long> getMemberLabelIds() {
        List<Long> labelIds;
        if (memberDetail == null) {
            labelIds = new ArrayList<>();
        } else if (memberDetail.getPortraitInfo() == null || memberDetail.getPortraitInfo().getMemberLabels() == null) {
            labelIds = new ArrayList<>();
        } else {
            List<MemberLabelDTO> memberLabels = memberDetail.getPortraitInfo().getMemberLabels();
            labelIds = new ArrayList<>();
            if (!CollectionUtils2.isEmpty(memberLabels)) {
                for (MemberLabelDTO memberLabelDTO : memberLabels) {
                    labelIds.add(memberLabelDTO.getLabelId());
                }
            }
        }
        return labelIds;
    }

    /**
     * Logs out through IMemberComponent and closes the page with RESULT_OK on success. When no component is
     * registered, it only logs and returns.
     */
    @Override
    public void logout() {
        IMemberComponent component = ServiceLocator.getService(IMemberComponent.class);
        Logger2.info(TAG, "退出登录：component == null" + (component == null));
        if (component != null) {
            showLoadingDialog();
            component.logout()
                    .doAfterTerminate(new Action() {

                        @Override
                        public void run() throws Exception {
                            hideLoadingDialog();
                        }

                    })
                    .subscribe(new MemberObserver<Integer>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            MemberDetailPresenter.this.addDisposable(d);
                        }

                        @Override
                        public void handleResult(Integer result) {
                            getView().closeWithResultOk();
                        }

                        @Override
                        public void showErrorToast(ApiException e) {
                            // A MemberLogoutException cause closes the page without a message;
                            // any other error shows its error text.
                            if (e.getCause() instanceof MemberLogoutException) {
                                getView().closePage();
                            } else {
                                getView().showMessage(e.getErrorMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Switches the active card through IMemberComponent, then reloads member, card and tags for
     * the new card. A null card, or one without card info, is rejected before any request.
     */
    @Override
    public void selectCard(final SimpleCardDTO card) {
        if (card == null || card.getCardInfo() == null) {
            Logger2.error("会员卡信息异常");
            return;
        }
        IMemberComponent component = ServiceLocator.getService(IMemberComponent.class);
        if (component != null) {
            // Matching ids mean the card is already shown, so only a toast appears and no request
            // is made. While cardDetail is still null, any card is switched to.
            if (cardDetail != null && cardDetail.getCardInfo() != null && card.getCardInfo().getId() == cardDetail.getCardInfo().getId()) {
                showToast2("相同会员卡，无需切换");
            } else {
                showLoadingDialog();
                // The summary is drawn before the switch request, so it stays on screen even if
                // switching fails.
                getView().showCardSummary(card);
                component.changeCard(card)
                        .flatMap(new Function<Integer, ObservableSource<Object>>() {

                            @Override
                            public ObservableSource<Object> apply(Integer integer) throws Exception {
                                // The Integer from changeCard is ignored; any successful emission
                                // triggers the reload.
                                return refreshForCard(card);
                            }

                            private ObservableSource<Object> refreshForCard(SimpleCardDTO card) {
                                return buildRefreshObservable(card);
                            }

                        })
                        .doAfterTerminate(new Action() {

                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }

                })
                        .subscribe(new MemberObserver<Object>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                MemberDetailPresenter.this.addDisposable(d);
                            }

                            @Override
                            public void handleResult(Object result) {
                                if (result instanceof CompleteMemberInfoResp) {
                                    memberDetail = (CompleteMemberInfoResp) result;
                                    getView().showMemberInfo(memberDetail);
                                } else if (result instanceof CompleteCardInfoDTO) {
                                    cardDetail = (CompleteCardInfoDTO) result;
                                    getView().showCardInfo(cardDetail);
                                } else if (result instanceof TaglibResp) {
                                    labels = ((TaglibResp) result).getLabels();
                                }
                            }

                            @Override
                            public void showErrorToast(ApiException e) {
                                if (e.getCause() instanceof MemberLogoutException) {
                                    getView().closePage();
                                } else {
                                    getView().showMessage(e.getErrorMsg());
                                }

                            }
                        });
            }
        }
    }
}
