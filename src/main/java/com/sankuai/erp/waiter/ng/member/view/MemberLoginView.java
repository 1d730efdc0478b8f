/*
 * A FrameLayout that shows the member-login entry for an order and switches its sections by three
 * flags: login, checkout and interactive. setCardInfoDTO fills the name, card type and grade, then
 * calls observeMemberData. That method listens on RxBus for portrait events and queries member
 * info through MemberPayRepository. The query result goes through memberInfoLiveData to
 * updateLabelsFromPortrait, which calls setMemberLabels, which calls refreshVisibility. Clicks
 * open the login, detail or benefit screen and report an analytics event chosen by the host
 * activity type. Both subscriptions are released in onDetachedFromWindow.
 */
package com.sankuai.erp.waiter.ng.member.view;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.helper.SubscriptionUtils;
import com.sankuai.erp.waiter.ng.databinding.MemberLoginViewBinding;
import com.sankuai.erp.waiter.ng.dish.menu.DishActivity;
import com.sankuai.erp.waiter.ng.dish.menu.DishMvpActivity;
import com.sankuai.erp.waiter.ng.event.action.MemberPortraitAction;
import com.sankuai.erp.waiter.ng.member.activity.benefit.MemberBenefitActivity;
import com.sankuai.erp.waiter.ng.member.activity.detail.MemberDetailActivity;
import com.sankuai.erp.waiter.ng.member.activity.login.MemberLoginActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.MemberLabelDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.CouponConverter;
import com.sankuai.erp.waiter.ng.member.utils.MemberFormatUtils;
import com.sankuai.erp.waiter.ng.order.OrderActivity;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

/**
 * 会员登录显示入口
 */
public class MemberLoginView extends FrameLayout {

    /**
     * Used as the tag for both the Logan log and logcat.
     */
    public static final String TAG = "MemberLoginView";

    /**
     * 布局
     */
    public MemberLoginViewBinding binding;
    /**
     * 订单
     */
    private Order order;
    /**
     * 会员卡详细信息
     */
    private CompleteCardInfoDTO cardInfoDTO;
    /**
     * Last non-null label list passed to setMemberLabels. refreshVisibility checks it with
     * CollectionUtils2.isEmpty to choose between the label prompt and the plain action row.
     */
    private List<MemberLabelDTO> memberLabels;
    /**
     * postValue lets the repository callback deliver from any thread. The observer registered in
     * observeMemberData then runs on the main thread while the lifecycle owner is active.
     */
    private MutableLiveData<CompleteMemberInfoResp> memberInfoLiveData = new MutableLiveData<>();
    /**
     * 是否已结账
     */
    private boolean checkout = false;
    /**
     * 是否已登录
     */
    private boolean login = false;
    /**
     * 是否可交互
     */
    private boolean interactive = true;

    /**
     * 订阅组件
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * The current member-info query, kept so that a newer query or a detach can cancel it.
     */
    private rx.Subscription memberInfoSubscription;

    public MemberLoginView(Context context) {
        super(context);
        initView(context);
    }

    public MemberLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemberLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout attached to this view and hands this view to the binding as its
     * variable.
     */
    private void initView(Context context) {
        binding = (MemberLoginViewBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.nw_member_login_view, this, true);
        binding.setMemberLoginView(this);
    }

    /**
     * 设置登录态
     */
    public void setLogin(boolean login) {
        this.login = login;
        // Visibility depends on all three flags, so every setter of a flag re-runs
        // refreshVisibility.
        refreshVisibility();
    }

    /**
     * 设置订单对象
     *
     * @param order 订单对象
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * 设置卡信息
     *
     * @param cardInfo 卡信息
     */
    public void setCardInfoDTO(CompleteCardInfoDTO cardInfo, LifecycleOwner lifecycleOwner) {
        // A null card leaves the earlier card, the views and the subscriptions unchanged.
        if (cardInfo == null) {
            return;
        }

        cardInfoDTO = cardInfo;

        // An empty or null member name shows the shared no-name string in both the full and the
        // simple views.
        if (TextUtils.isEmpty(cardInfo.cardInfo.memberName)) {
            String noName = getContext().getResources().getString(R.string.nw_member_common_no_name);
            binding.tvName.setText(noName);
            binding.tvNameSimple.setText(noName);
        } else {
            binding.tvName.setText(cardInfo.cardInfo.memberName);
            binding.tvNameSimple.setText(cardInfo.cardInfo.memberName);
        }

        // The full and simple variants get identical texts. info.type is passed directly as a
        // visibility value.
        MemberFormatUtils.CardDisplayInfo info = MemberFormatUtils.toCardDisplayInfo(cardInfo.cardInfo);
        binding.tvCardType.setText(info.cardTypeName);
        binding.tvCardGrade.setText(info.gradeName);
        binding.viewPoint.setVisibility(info.type);

        binding.tvCardTypeSimple.setText(info.cardTypeName);
        binding.tvCardGradeSimple.setText(info.gradeName);
        binding.viewPointSimple.setVisibility(info.type);

        // Logs whether MemberFormatUtils treats this card as a virtual card.
        LoganLogger.log(TAG,
                String.format("member_type == customer ? %s", MemberFormatUtils.isVirtualCard(cardInfo)));

        // 获取会员标签
        observeMemberData(cardInfo, lifecycleOwner);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both the RxBus and the query subscriptions stop here. Nothing resubscribes on reattach
        // until setCardInfoDTO is called again.
        SubscriptionUtils.disposeQuietly(disposables);
        SubscriptionUtils.unsubscribe(memberInfoSubscription);
    }

    private void observeMemberData(CompleteCardInfoDTO cardInfo, LifecycleOwner lifecycleOwner) {
        if (cardInfo == null || cardInfo.cardInfo == null) {
            return;
        }

        // Drops the previous card's portrait listener, so its lambda, which captured the old card,
        // stops filtering events.
        disposables.clear();
        disposables.add(RxBus.getInstance()
                .toObservable(MemberPortraitAction.class)
                .subscribe(memberEvent -> onMemberPortraitChanged(cardInfo, memberEvent)));

        // Query results reach setMemberLabels only through this observer, not directly from the
        // subscription.
        memberInfoLiveData.observe(lifecycleOwner, this::updateLabelsFromPortrait);

        long memberId = cardInfo.cardInfo.memberId;
        // Cancels any earlier query so that a late response for a previous member cannot be posted
        // after this one.
        SubscriptionUtils.unsubscribe(memberInfoSubscription);
        memberInfoSubscription = MemberPayRepository.getInstance()
                .queryMemberInfo(memberId)
                .subscribe(this::postMemberInfo, MemberLoginView::logPullLabelsError);
    }

    private void onMemberPortraitChanged(CompleteCardInfoDTO cardInfo, MemberPortraitAction memberEvent) {
        // Events for other members are ignored. For example, an event with memberId 5 is dropped
        // when this card's memberId is 7.
        if (memberEvent.memberId == cardInfo.cardInfo.memberId) {
            setMemberLabels(memberEvent.portrait.memberLabels);
        }
    }

    public void updateLabelsFromPortrait(CompleteMemberInfoResp completeMemberInfoResp) {
        // A null response or a missing portrait keeps the current labels.
        if (completeMemberInfoResp != null && completeMemberInfoResp.portraitInfo != null) {
            setMemberLabels(completeMemberInfoResp.portraitInfo.memberLabels);
        }
    }

    public void postMemberInfo(CompleteMemberInfoResp memberInfo) {memberInfoLiveData.postValue(memberInfo);
    }

    /**
     * Only logs, and the throwable is not printed. Labels stay as they were.
     */
    public static void logPullLabelsError(Throwable throwable) {
        Log.d(TAG, "pullMemberLabels: ");
    }

    /**
     * 设置会员标签
     *
     * @param memberLabels 标签
     */
    public void setMemberLabels(List<MemberLabelDTO> memberLabels) {
        // A null list changes nothing. An empty list clears the label text and stores the empty
        // list.
        if (memberLabels == null) {
            return;
        }

        this.memberLabels = memberLabels;

        StringBuilder labelText = new StringBuilder();

        // Joins the label names with "/" and leaves no trailing separator. For example, labels A,
        // B and C give "A/B/C", and a single label A gives "A".
        for (int i = 0; i < memberLabels.size(); i++) {
            MemberLabelDTO memberLabelDTO = memberLabels.get(i);

            if (i == memberLabels.size() - 1) {
                labelText.append(memberLabelDTO.name);
            } else {
                labelText.append(memberLabelDTO.name).append("/");
            }
        }

        binding.tvLabel.setText(labelText.toString());

        refreshVisibility();
    }

    /**
     * 设置当前界面是否已结账
     *
     * @param checkout 界面是否已结账
     */
    public void setCheckout(boolean checkout) {
        this.checkout = checkout;
        refreshVisibility();
    }

    /**
     * 根据登录状态及是否结账刷新视图
     */
    private void refreshVisibility() {
        // When not interactive, only the detail link and arrow are hidden, and only if logged in.
        // The other sections keep whatever state they had before.
        if (!interactive) {
            // 非交互状态 不显示立即登录、查看详情
            if (login) {
                // 已登录
                binding.tvSeeDetail.setVisibility(View.GONE);
                binding.tvSeeDetailSimple.setVisibility(View.GONE);
                binding.imgRightArrow.setVisibility(View.GONE);
            }
            return;
        }
        // Logged out: only the not-logged-in section is shown.
        if (!login) {
            // 未登录
            // 显示立即登录
            binding.llNotLogin.setVisibility(View.VISIBLE);
            binding.llLoginPrompt.setVisibility(View.GONE);
            binding.llLoginAction.setVisibility(View.GONE);
        } else {
            // 已登录
            binding.tvSeeDetail.setVisibility(View.VISIBLE);
            binding.imgRightArrow.setVisibility(View.VISIBLE);
            // Logged in and checked out: the action row is shown without the simple detail text.
            if (checkout) {
                // 显示查看详情
                binding.llNotLogin.setVisibility(View.GONE);
                binding.llLoginPrompt.setVisibility(View.GONE);
                binding.llLoginAction.setVisibility(View.VISIBLE);
                binding.tvSeeDetailSimple.setVisibility(View.GONE);
            } else {
                // 是否显示会员名、标签
                if (CollectionUtils2.isEmpty(memberLabels)) {
                    binding.llNotLogin.setVisibility(View.GONE);
                    binding.llLoginPrompt.setVisibility(View.GONE);
                    binding.llLoginAction.setVisibility(View.VISIBLE);
                    binding.tvSeeDetailSimple.setVisibility(View.VISIBLE);
                } else {
                    binding.llNotLogin.setVisibility(View.GONE);
                    binding.llLoginPrompt.setVisibility(View.VISIBLE);
                    binding.llLoginAction.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置是否可交互
     */
    public void setInteractive(boolean interactive) {
        // Turning interaction back on re-runs the full branch, which restores the sections the
        // non-interactive branch skipped.
        this.interactive = interactive;
        refreshVisibility();
    }

    /**
     * 立即登录 点击
     */
    public void openMemberLogin() {
        // Login needs an order to pass to MemberLoginActivity. Without one, the click does nothing
        // and reports nothing.
        if (order == null) {
            return;
        }
        if (interactive) {
            MemberLoginActivity.toMemberLogin(getContext(), order);
            // 埋点
            Context context = getContext();
            // The event pair depends on whether the host is the order screen or a dish screen. Any
            // other context opens login but reports nothing.
            if (context instanceof OrderActivity) {
                // 打开会员登录
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_vtsm5ge0_mc", null, "c_eco_410l8euu");
            } else if (context instanceof DishActivity || context instanceof DishMvpActivity) {
                // 打开会员登录
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_ukmb2yya_mc", null, "c_eco_iwpi9wuc");
            }

        }
    }

    /**
     * 查看详情（会员 点击）
     */
    public void openMemberInfo() {
        // Needs the card from setCardInfoDTO, and does nothing when the view is not interactive.
        if (cardInfoDTO == null) {
            return;
        }
        if (!interactive) {
            return;
        }
        // After checkout the benefit screen opens, otherwise the detail screen opens. Both get the
        // same simple card and order.
        SimpleCardDTO simpleCard = CouponConverter.toSimpleCardDTO(cardInfoDTO);
        if (checkout) {
            MemberBenefitActivity.toMemberBenefit(getContext(), simpleCard, order);
        } else {
            MemberDetailActivity.toMemberDetail(getContext(), simpleCard, order);
        }
        // 埋点
        Context context = getContext();
        // Same host-type split as openMemberLogin, with a separate event pair for opening the
        // card.
        if (context instanceof OrderActivity) {
            // 打开会员卡
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_pf217xcp_mc", null, "c_eco_410l8euu");
        } else if (context instanceof DishActivity || context instanceof DishMvpActivity) {
            // 打开会员卡
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_zil9rni9_mc", null, "c_eco_iwpi9wuc");
        }
    }

    /**
     * 更新订单版本号
     *
     * @param orderVersion 新版本号
     */
    public void setOrderVersion(int orderVersion) {
        // Updates the held Order in place, so screens opened later from this view receive the new
        // version. With no order set, the call is ignored.
        if (order != null) {
            order.orderVersion = orderVersion;
        }
    }
}
