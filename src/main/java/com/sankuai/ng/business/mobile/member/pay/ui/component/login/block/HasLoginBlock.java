/*
 * The logged-in block, which fills the member card area from LoginData: name, card type and grade,
 * a point marker, a hint for selected benefit cards, and the joined member labels. renderData
 * shows the block and calls bindData when the LoginData has card info. Labels are refreshed in two
 * ways: a one-off member query for each bind, and an RxBus subscription to portrait updates for
 * the bound member. Both write into the same LoginData and label view, and both disposables go
 * into the CompositeDisposable owned by the host. Taps on the container are forwarded to the card
 * click listener stored in LoginData.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.component.login.block;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPortraitUpdatedEvent;
import com.sankuai.ng.business.mobile.member.common.ui.manager.CardInfoFormatter;
import com.sankuai.ng.business.mobile.member.pay.ui.component.login.LoginData;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.member.verification.sdk.to.BenefitCardAssetTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.MemberLabelDTO;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Collection;
import java.util.List;

public class HasLoginBlock extends BaseLoginUIBlock<LoginData> implements View.OnClickListener {
    private ViewGroup loggedInContainer;
    private TextView nameView;
    private TextView cardTypeView;
    private TextView gradeView;
    private ImageView pointView;
    private TextView labelView;
    private TextView benefitNameView;
    private LoginData loginData;
    /**
     * Owned by the host view, which clears it on detach.
     */
    private CompositeDisposable disposables;

    public HasLoginBlock(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    public void setHostView(@NonNull View view) {
        super.setHostView(view);
        loggedInContainer = (ViewGroup) findView(R.id.ll_has_login);
        nameView = findView(R.id.tv_name);
        cardTypeView = findView(R.id.tv_card_type);
        gradeView = findView(R.id.tv_card_grade);
        pointView = findView(R.id.view_point);
        labelView = findView(R.id.tv_label);
        benefitNameView = findView(R.id.tv_benefit_name);
        // Clicks go to onClick below. setHostView also starts the portrait event subscription, and
        // each call adds another one, so it should run once per block.
        ViewUtils2.setClickListener(loggedInContainer, this);
        subscribeCardSelectEvents();
    }

    @Override
    protected boolean shouldHide(LoginData data) {
        return hasData(data);
    }

    @Override
    protected void onHide(LoginData data) {
        bindData(data);
    }

    private void subscribeCardSelectEvents() {
        Disposable disposable = RxBus.getInstance().toObservable(MemberPortraitUpdatedEvent.class)
                .filter(new Predicate<MemberPortraitUpdatedEvent>() {
                    @Override
                    public boolean test(MemberPortraitUpdatedEvent event) throws Exception {
                        // Events are ignored until bindData has stored loginData. After that, only
                        // events whose memberId equals the bound card's member id pass.
                        return loginData != null && loginData.getCompleteCardInfo().getCardInfo() != null
                                && event.memberId == loginData.getCompleteCardInfo().getCardInfo().getMemberId();
                    }
                })
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<MemberPortraitUpdatedEvent>() {
                    @Override
                    public void accept(MemberPortraitUpdatedEvent memberPortraitUpdatedEvent) throws Exception {
                        // The event's labels replace the stored ones, and an empty list hides the
                        // label view.
                        loginData.setMemberLabels(memberPortraitUpdatedEvent.portraitInfo.getMemberLabels());
                        labelView.setText(joinLabelNames(loginData.getMemberLabels()));
                        labelView.setVisibility(CollectionUtils2.isEmpty((Collection) loginData.getMemberLabels()) ? View.GONE : View.VISIBLE);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 绑定数据
     *
     * @param data
     */
    protected void bindData(LoginData data) {
        // The data is stored first so that clicks and incoming label updates use it.
        this.loginData = data;
        // 更新会员名称
        String memberName = (data == null || data.getCompleteCardInfo() == null || data.getCompleteCardInfo().getCardInfo() == null) ? "会员" :
                TextUtils.isEmpty(data.getCompleteCardInfo().getCardInfo().getMemberName()) ? "会员" : data.getCompleteCardInfo().getCardInfo().getMemberName();
        nameView.setText(memberName);
        // Counts the benefit cards whose selected flag is set, skipping null entries. For example,
        // three cards with one selected gives 1, so the benefit name is shown. With no assets or
        // no card list the count is 0.
        long benefitCardCount = (data != null && data.getCompleteCardInfo() != null && data.getCompleteCardInfo().getAssets() != null && data.getCompleteCardInfo().getAssets().getBenefitCards() != null)
                ? Stream.of(data.getCompleteCardInfo().getAssets().getBenefitCards()).filter(new com.annimon.stream.function.Predicate<BenefitCardAssetTO>() {
            @Override
            public boolean test(BenefitCardAssetTO to) {
                return to == null ? false : to.getSelected();
            }
        }).count()
                : 0;
        if (benefitCardCount > 0) {
            benefitNameView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space reserved in the layout.
            benefitNameView.setVisibility(View.INVISIBLE);
        }

        // Card type, grade and point visibility all come from CardInfoFormatter for the current
        // card info.
        CardInfoFormatter.CardLabels cardLabels = CardInfoFormatter.buildCardLabels(data.getCompleteCardInfo().getCardInfo());
        cardTypeView.setText(cardLabels.cardType);
        gradeView.setText(cardLabels.grade);
        // Shows the labels already in LoginData at once; the query below may replace them later.
        labelView.setText(joinLabelNames(data.getMemberLabels()));
        pointView.setVisibility(cardLabels.visibility);
        // Each bind starts a new query and adds its disposable, so repeated binds run one query
        // per call. Without inner card info there is no member id, so no query is made.
        if (data.getCompleteCardInfo().getCardInfo() != null) {
            loadMemberLabels(data.getCompleteCardInfo().getCardInfo().getMemberId());
        }
    }

    protected boolean hasData(LoginData data) {
        // Having card info is enough to show the block; the member name or assets may still be
        // missing.
        return data != null && data.getCompleteCardInfo() != null;
    }

    @Override
    public void setVisible(boolean visible) {
        loggedInContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void loadMemberLabels(final long memberId) {
        // Only responses that carry portrait labels update the view, and a response without them
        // leaves the current text; a response that arrives after the block was rebound to another
        // member is dropped. On error the label view is hidden and the stack trace is
        // logged. This chain has no observeOn, so the view update runs on whatever thread
        // queryMemberInfo emits on.
        Disposable disposable = ServiceLocator.getService(IMemberManagerComponent.class)
                .queryMemberInfo(memberId)
                .filter(new Predicate<CompleteMemberInfoResp>() {
                    @Override
                    public boolean test(CompleteMemberInfoResp resp) throws Exception {
                        return resp.getPortraitInfo() != null && resp.getPortraitInfo().getMemberLabels() != null;
                    }
                })
                .subscribe(new Consumer<CompleteMemberInfoResp>() {
                               @Override
                               public void accept(CompleteMemberInfoResp resp)  {
                                   if (loginData == null || loginData.getCompleteCardInfo() == null
                                           || loginData.getCompleteCardInfo().getCardInfo() == null
                                           || loginData.getCompleteCardInfo().getCardInfo().getMemberId() != memberId) {
                                       return;
                                   }
                                   loginData.setMemberLabels(resp.getPortraitInfo().getMemberLabels());
                                   labelView.setText(joinLabelNames(loginData.getMemberLabels()));
                                   labelView.setVisibility(CollectionUtils2.isEmpty((Collection) loginData.getMemberLabels()) ? View.GONE : View.VISIBLE);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable)  {
                                   labelView.setVisibility(View.GONE);
                                   Logger2.e("LoginCompleteBlock", StringUtils2.getStackTraceString(throwable));
                               }
                           }
                );
        disposables.add(disposable);
    }

    private String joinLabelNames(List<MemberLabelDTO> labels) {
        // Joins label names with "/"; for example, two labels named A and B give "A/B", and an
        // empty list gives an empty string.
        return Stream.of(labels)
                .map(new Function<MemberLabelDTO, String>() {
                    @Override
                    public String apply(MemberLabelDTO t) {
                        return t.getName();
                    }
                })
                .collect(Collectors.joining("/"));
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until loginData is bound and holds a listener.
        if (loginData != null && loginData.getCardClickListener() != null) {
            loginData.getCardClickListener().onClick(v);
        }
    }
}
