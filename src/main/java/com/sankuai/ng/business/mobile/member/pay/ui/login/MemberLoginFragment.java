/*
 * Member login screen that looks up cards from a typed or scanned number. The search button, the
 * keyboard's search or Enter action and a returned scan result all lead into loginByNumber, which
 * drops rapid repeats and passes the text to the CardPresenter. Matches come back through
 * showCardList. A tapped card goes to the presenter's onCardChosen, and showCardDetail then posts
 * LoginSuccessEvent on the RxBus. Outside the benefit page it also finishes with the card as the
 * result.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.mobile.member.base.adapter.BaseMemberAdapter;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.base.FastClickGuard;
import com.sankuai.ng.business.mobile.member.common.pay.event.LoginSuccessEvent;
import com.sankuai.ng.business.mobile.member.common.ui.manager.component.IMemberManagerUIComponent;
import com.sankuai.ng.business.mobile.member.pay.contracts.CardSelectContract;
import com.sankuai.ng.business.mobile.member.pay.contracts.presenter.MemberSearchPresenter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.waimai.router.annotation.RouterPage;
import com.sankuai.waimai.router.common.d;
import com.sankuai.waimai.router.common.i;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

@RouterPage(path = "/mobile/member/login")
public class MemberLoginFragment extends BaseMemberFragment<CardSelectContract.CardPresenter> implements View.OnClickListener,
        BaseMemberAdapter.ItemClickListener<SimpleCardDTO>, CardSelectContract.CardView2 {
    // 扫描二维码结束回调的key
    public static final String scanCodeKey = "key_scan_code";
    private static final String logTag = "MemberLoginActivity";
    /**
     * 搜索按钮
     */
    private TextView searchText;

    /**
     * 输入框
     */
    private EditText numberInput;

    /**
     * 列表
     */
    private BaseMemberAdapter<SimpleCardDTO> memberListAdapter;

    /**
     * Read once in initViews from MemberCheckUtils.isMobileIndexSearchSwitchOn. It picks both the
     * input hint and the input type sent with every search, so the two always agree.
     */
    private boolean supportTel;

    @Override
    public CardSelectContract.CardPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        // Pad and waiter builds inflate different layouts, and both must contain every view id
        // that initViews looks up.
        return isPadMode() ? R.layout.mobile_member_page_pad_login : R.layout.mobile_member_page_waiter_login;
    }

    @Override
    protected int getPageBackgroundColor() {
        return isPadMode() ? ResourceUtils.getColor(R.color.NcSubPageBackgroundColor)
                : ResourceUtils.getColor(R.color.ns_white);
    }

    @Override
    public void initViews() {
        // The list adapter comes from the IMemberManagerUIComponent service and is cast unchecked
        // to SimpleCardDTO items. Its item taps come back to this fragment through
        // onItemClick.
        memberListAdapter = (BaseMemberAdapter<SimpleCardDTO>) ServiceLocator.getService(IMemberManagerUIComponent.class).getMemberCardAdapter(null);
        RecyclerView numberListView = (RecyclerView) findView(R.id.rv_member_list);
        numberListView.setLayoutManager(new LinearLayoutManager(getContext()));

        numberListView.setAdapter(memberListAdapter);
        memberListAdapter.setItemClickListener(this);


        numberInput = (EditText) findView(R.id.mobile_member_login_number_input);
        supportTel = MemberCheckUtils.isMobileIndexSearchSwitchOn();
        if (supportTel) {
            numberInput.setHint(R.string.mobile_member_login_hint_support_Tel);
        }

        searchText = (TextView) findView(R.id.mobile_member_search);
        ViewUtils2.setOnClickListener(searchText, this);

        ImageView memberScan = (ImageView) findView(R.id.mobile_member_scan);
        ViewUtils2.setOnClickListener(memberScan, this);

        // Focuses the input and raises the soft keyboard so typing can start as soon as the page
        // opens.
        focusNumberInput();
        // getString yields null when no order id was passed, and that null goes as is to the
        // presenter's onCardNoEntered at page start.
        String orderId = getArgumentsOrEmpty().getString("key_order");
        Logger2.info(logTag, "orderId:" + orderId);
        getPresenter().onCardNoEntered(orderId);
        listenForSearchAction();

    }

    private void focusNumberInput() {
        numberInput.requestFocus();
        KeyboardUtils.showSoftInput(requireContext());
    }

    private void listenForSearchAction() {
        // The text is searched only for IME_ACTION_SEARCH or IME_NULL. IME_NULL is what a hardware
        // Enter key sends, so both the on-screen search key and a physical Enter trigger
        // loginByNumber.
        addDisposable(RxTextView.editorActionEvents(numberInput)
                .filter(new Predicate<TextViewEditorActionEvent>() {
                    @Override
                    public boolean test(TextViewEditorActionEvent textViewEditorActionEvent) throws Exception {
                        return textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH
                                || textViewEditorActionEvent.actionId() == EditorInfo.IME_NULL;
                    }
                })
                .subscribe(new Consumer<TextViewEditorActionEvent>() {
                    @Override
                    public void accept(TextViewEditorActionEvent textViewEditorActionEvent) throws Exception {
                        loginByNumber(textViewEditorActionEvent.view().getText().toString());
                    }
                }));
    }

    private void loginByNumber(String number) {
        Logger2.error(logTag, "二维码：" + number);
        // The search button, the keyboard action and a scan result all end here. A second trigger
        // inside FastClickGuard's window is dropped, so the presenter gets one search.
        if (FastClickGuard.isFastClick()) {
            Logger2.info(logTag, "fast double click");
            return;
        }
        KeyboardUtils.hideSoftInput(getContext());
        // The input type sent with the number is 5 when phone search is on and 1 otherwise,
        // matching the hint chosen in initViews.
        int memberInputType = supportTel ? 5 : 1;
        getPresenter().onCardCodeInput(number, memberInputType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. MemberScanFragment returns the decoded
        // text under scanCodeKey, and that text is put into the input and then searched as if it
        // had been typed.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data != null) {
                String memberNum = data.getStringExtra(scanCodeKey);
                numberInput.setText(memberNum);
                loginByNumber(numberInput.getText().toString());
            }
        }
    }

    public CardSelectContract.CardPresenter newPresenter() {
        return new MemberSearchPresenter();
    }

    @Override
    public void showCardList(List<SimpleCardDTO> cardList) {
        // A null or empty list is ignored, so the cards shown before stay on screen and no view
        // event is written.
        if (!CollectionUtils.isEmpty(cardList)) {
            writeMV("b_eco_soxv2q7x_mv");
            memberListAdapter.setItems(cardList);
        }
    }

    @Override
    public void onItemClick(View v, int position, SimpleCardDTO item) {
        getPresenter().onCardChosen(item);
        writeMC("b_eco_soxv2q7x_mc");
    }

    @Override
    public void showCardDetail(SimpleCardDTO card) {
        Logger2.info(logTag, "会员登录成功");
        showToast(getString(R.string.mobile_member_login_successfully));
        KeyboardUtils.hideSoftInput(getContext());
        // LoginSuccessEvent is posted whether or not this is the benefit page. When it is the
        // benefit page, the fragment stays open after the toast.
        boolean isBenefitPage = getArgumentsOrEmpty().getBoolean("key_benefit_page", false);
        RxBus.getDefault().post(new LoginSuccessEvent(card, isBenefitPage));
        // 非权益页时带上卡信息返回
        if (isBenefitPage) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("INTENT_CARD_INFO", card);
        finishWithResult(Activity.RESULT_OK, intent);
        goBack();
    }

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.mobile_member_login_title);
    }

    private void openScanPage() {
        // Routes to the scan page path. The decoded code comes back through onActivityResult.
        d request = new d(
                this,
                i.c + "/mobile/member/scan");
        request.c(100);
        request.l();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mobile_member_search) {
            String code = numberInput.getText().toString();
            loginByNumber(code);

        } else if (id == R.id.mobile_member_scan) {
            openScanPage();
            writeMC("b_eco_jgniqyh4_mc");

        }
    }

    @Override
    public String getCid() {
        return "c_eco_cqgfklfx";
    }

    @Override
    public void onStart() {
        super.onStart();
        writeMV("b_eco_txffswhc_mv");
    }
}
