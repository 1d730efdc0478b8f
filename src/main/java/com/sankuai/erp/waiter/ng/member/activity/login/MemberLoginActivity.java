/*
 * Drives the member login screen: the user types a keyword or scans a member code, LoginViewModel
 * searches cards, and the results fill a list through an observer. Tapping a card, or getting
 * exactly one result, runs login, which rejects cards that are neither active nor virtual and
 * shows a toast for the status. For a usable card, the activity either asks the view model to bind
 * the member to the existing order, or attaches the card to the TableInfo, posts it on RxBus and
 * closes. Each accepted login also prefetches full member info into MemberPayRepository's cache.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding;
import com.sankuai.erp.waiter.ng.event.action.TableAction;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberActivity;
import com.sankuai.erp.waiter.ng.member.activity.scan.MemberScanActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.ng.business.mobile.member.base.constant.enums.CardInfoStatusEnum;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

public class MemberLoginActivity extends BaseMemberActivity<LoginViewModel> {
    /**
     * Intent extra keys; KEY_SCAN_CODE is also the extra read from the scanner's result in
     * onActivityResult.
     */
    public static final String KEY_TABLE_INFO = "key_table_info";
    public static final String KEY_ORDER = "key_order";
    public static final String KEY_SCAN_CODE = "key_scan_code";
    
    private String TAG = MemberLoginActivity.class.getSimpleName();
    
    /**
     * Created in onCreate; the text watcher and every listener reach views through it, so it must
     * be set before any of them fire.
     */
    private MemberLoginBinding binding;
    private MemberCardInfoAdapter adapter;
    
    /**
     * Each toMemberLogin overload puts just one of these extras, so the other reads back as null;
     * login checks order first.
     */
    private TableInfo tableInfo;
    private Order order;
    
    @Override
    public LoginViewModel getViewModel() {
        // NewInstanceFactory builds LoginViewModel through its no-argument constructor, and
        // ViewModelProviders keeps the same instance for this activity across configuration
        // changes.
        return ViewModelProviders.of(this, new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        
        }
    
        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        
        }
    
        // Enables the search button only while the input is non-empty, and greys it out otherwise.
        @Override
        public void afterTextChanged(final Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                binding.searchTextView.setEnabled(false);
                binding.searchTextView.setTextColor(getResources().getColor(R.color.np_gray_cc));
            } else {
                binding.searchTextView.setEnabled(true);
                binding.searchTextView.setTextColor(getResources().getColor(R.color.NcAssistOrange));
            }
        }
    };
    
    /**
     * Returns without starting the screen when tableInfo is null; the table travels as a
     * Parcelable extra.
     */
    public static void toMemberLogin(Context context, TableInfo tableInfo) {
        if (tableInfo == null) return;
        Intent intent = new Intent(context, MemberLoginActivity.class);
        intent.putExtra(KEY_TABLE_INFO, tableInfo);
        context.startActivity(intent);
    }
    
    /**
     * Same as the table overload but for an existing order, sent as a Serializable extra; a null
     * order opens nothing.
     */
    public static void toMemberLogin(Context context, Order order) {
        if (order == null) return;
        Intent intent = new Intent(context, MemberLoginActivity.class);
        intent.putExtra(KEY_ORDER, order);
        context.startActivity(intent);
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlebarTheme(false);
        setStatusBarColor(getResources().getColor(R.color.NcMainBackgroundColor));
        
        // A missing extra reads back as null, and login relies on those nulls to choose between
        // order mode and table mode.
        tableInfo = getIntent().getParcelableExtra(KEY_TABLE_INFO);
        order = (Order) getIntent().getSerializableExtra(KEY_ORDER);
        
        // The layout gets both the view model and this activity, and setLifecycleOwner lets
        // LiveData bindings in the layout update.
        binding = DataBindingUtil.setContentView(this, R.layout.nw_activity_member_login);
        binding.setLoginViewModel(viewModel);
        binding.setMemberLoginActivity(this);
        binding.setLifecycleOwner(this);
        binding.memberListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items; onCardsLoaded fills it when searchResults emits.
        adapter = new MemberCardInfoAdapter(null);
        binding.memberListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CardItemClickListener(this));
        // Search results arrive through the view model's LiveData and are observed only while this
        // activity's lifecycle is active.
        viewModel.searchResults.observe(this, new CardListObserver(this));
        binding.inputEditText.setOnEditorActionListener(new EditorActionListener(this));
        binding.inputEditText.addTextChangedListener(textWatcher);
        binding.toolbar.setOnBackClickListener(new ViewClickListener(this));
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_cqgfklfx", null);
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_jgniqyh4_mv", null, "c_eco_cqgfklfx");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_txffswhc_mv", null, "c_eco_cqgfklfx");
        
    }
    
    public final void onCardItemClick(View view, int position, SimpleCardDTO item) {
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_soxv2q7x_mc", null, "c_eco_cqgfklfx");
        login(item);
    }
    
    /**
     * Shows every result, and when exactly one card comes back, logs in with it at once without a
     * tap. Zero or several results wait for the user to choose.
     */
    public final void onCardsLoaded(List cards) {
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_soxv2q7x_mv", null, "c_eco_cqgfklfx");
        adapter.setItems(cards);
        if (cards.size() == 1) {
            login((SimpleCardDTO) cards.get(0));
        }
    }
    
    /**
     * Only the keyboard's search action triggers a search and consumes the event; returning false
     * leaves other actions to default handling.
     */
    public final boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }
    
    public final void onBackClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher added in onCreate.
        binding.inputEditText.removeTextChangedListener(textWatcher);
    }
    
    @Override
    public void onDetachedFromWindow() {
        // Dismisses any loading indicator before the window goes away.
        dismissLoading();
        super.onDetachedFromWindow();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 counts as a successful scan. The code is written into searchKeyword, so
        // the search runs just as if it had been typed.
        if (resultCode == 1 && data != null) {
            String code = data.getStringExtra(KEY_SCAN_CODE);
            viewModel.searchKeyword.setValue(code);
            search();
        }
    }
    
    public void toScan() {
        // 扫描会员码
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_jgniqyh4_mc", null, "c_eco_cqgfklfx");
        // Request code 1; onActivityResult does not check it and only looks at the result code.
        startActivityForResult(new Intent(this, MemberScanActivity.class), 1);
    }
    
    public void search() {
        // Hides the keyboard first so the results list is not covered.
        KeyboardUtils.hideSoftInput(this);
        viewModel.searchCard();
    }
    
    public void login(SimpleCardDTO cardDTO) {
        MemberLogger.logFormatted(TAG, "[method = login] cardDTO:", cardDTO);
        
        // A null card only clears loading; nothing is logged in or prefetched.
        if (cardDTO == null) {
            dismissLoading();
            return;
        }
    
        // 只对已激活和虚拟卡进行登录
        if (cardDTO.cardInfo.status != CardInfoStatusEnum.ACTIVE.getStatus() && cardDTO.cardInfo.status != CardInfoStatusEnum.VIRTUAL.getStatus()) {
            // Each listed status gets its own toast; a status outside the listed ones is still
            // rejected, just without a message.
            if (cardDTO.cardInfo.status == CardInfoStatusEnum.DEACTIVE.getStatus()) {
                ToastUtils.show(R.string.nw_member_common_deactive);
            } else if (cardDTO.cardInfo.status == CardInfoStatusEnum.REFUNDED.getStatus()) {
                ToastUtils.show(R.string.nw_member_common_refunded);
            } else if (cardDTO.cardInfo.status == CardInfoStatusEnum.LOST.getStatus()) {
                ToastUtils.show(R.string.nw_member_common_lost);
            } else if (cardDTO.cardInfo.status == CardInfoStatusEnum.OVERDUE.getStatus()) {
                ToastUtils.show(R.string.nw_member_common_overdue);
            } else if (cardDTO.cardInfo.status == CardInfoStatusEnum.DEPRECATED.getStatus()) {
                ToastUtils.show(R.string.nw_member_common_deprecated);
            }
            // A rejection is reported to the business monitor only in order mode, with the raw
            // status code.
            if (order != null) {
                BusinessMonitor.logMemberManage("会员卡不可用", order.getOrderId(), "status:" + (int) cardDTO.cardInfo.status, "", 0L, -1);
            }
            
            // Rejected cards stop here, so no login and no prefetch happen for them.
            dismissLoading();
            return;
        }
        
        // In order mode this method neither dismisses loading nor finishes; that is left to what
        // viewModel.login does.
        if (order != null) {
            // 订单登录会员
            viewModel.login(order, cardDTO);
        } else if (tableInfo != null) {
            // 开台登录会员
            tableInfo.setCardDTO(cardDTO);
            // The chosen card reaches other screens through a TableAction event carrying the
            // updated TableInfo; the activity then closes.
            RxBus.getInstance().post(new TableAction(tableInfo));
            ToastUtils.show(R.string.nw_member_login_success);
            if (order != null) {
                BusinessMonitor.logMemberManage("开台登陆会员-成功", order.getOrderId(), "status:" + (int) cardDTO.cardInfo.status, "", 0L, 0);
            }
            dismissLoading();
            finish();
        }
        
        // 预取会员信息
        prefetchMemberInfo(cardDTO.cardInfo.memberId);
    }
    
    /**
     * The result goes to the shared PrefetchInfoSuccessAction and PrefetchInfoErrorAction
     * instances, and the returned subscription is discarded.
     */
    private void prefetchMemberInfo(final long memberId) {
        MemberPayRepository.getInstance()
                .queryMemberInfo(memberId)
                .subscribe(PrefetchInfoSuccessAction.instance, PrefetchInfoErrorAction.instance);
    }
    
    /**
     * Static, so it holds no activity reference; it stores the fetched details in the repository's
     * cache.
     */
    public static final void onPrefetchInfoSuccess(CompleteMemberInfoResp resp) {
        MemberPayRepository.getInstance().cacheMemberInfo(resp);
    }
    
    /**
     * A failure is shown as a toast of the exception message and logged; the login itself is not
     * undone.
     */
    public static final void onPrefetchInfoError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
        LoganLogger.error("getMemberInfo", "[/api/v1/adapters/crm/members/completeinfo/query]获取会员详情失败:", throwable);
    }
}
