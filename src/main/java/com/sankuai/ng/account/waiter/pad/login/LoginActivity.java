/*
 * Shows the pad login screen, with a tab for account-and-password login and a tab for SMS code
 * login. Each login method is a BaseLoginFragment pushed into the login_type_layout container. The
 * submit button takes a LoginReqTO builder from the current fragment and passes the built request
 * to the LoginContainerPresenter. The presenter calls back through showAccountLogin,
 * toAccountLogin, toPhoneLogin, toShortAccountLogin, updateLoginBtnEnable and unBindSuccess. A
 * keyboard listener shifts the content up while the soft keyboard is open, and back presses close
 * the keyboard before they leave the screen.
 */
package com.sankuai.ng.account.waiter.pad.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.init.WaiterInitConfig;
import com.sankuai.ng.account.waiter.login.BaseLoginFragment;
import com.sankuai.ng.account.waiter.login.container.BaseLoginActivity;
import com.sankuai.ng.account.waiter.login.container.LoginContainerPresenter;
import com.sankuai.ng.account.waiter.pad.login.fragment.AccountLoginFragment;
import com.sankuai.ng.account.waiter.pad.login.fragment.ShortAccountLoginFragment;
import com.sankuai.ng.account.waiter.pad.login.fragment.SmsLoginFragment;
import com.sankuai.ng.account.waiter.pad.login.widget.GuideDialog;
import com.sankuai.ng.account.waiter.pad.presenter.PadLoginPresenter;
import com.sankuai.ng.account.waiter.store.StoreManager;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.util.AccountUtils;
import com.sankuai.ng.account.waiter.util.KeyboardHelper;
import com.sankuai.ng.account.waiter.util.MultiClickListener;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.account.waiter.web.AgreementActivity;
import com.sankuai.ng.account.waiter.widget.ProtocolLayout;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import android.support.design.widget.TabLayout;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.waimai.router.annotation.RouterPage;
import com.sankuai.xm.base.util.DialogUtils;

@RouterPage(path = "/account/login")
public class LoginActivity extends BaseLoginActivity {
    private ViewGroup containerViewGroup;
    private FrameLayout mLoginTypeViewLayout;
    private View mContentContainer;
    private View mLoginContainer;
    private TextView mLoginSubmitBtn;
    private TextView mUnbindTv;
    private View mUnbindView;
    private TextView mVersionTv;
    private TextView mPoiNameTv;
    private TabLayout mLoginTypeTabLayout;
    private TextView mTvId;
    private TextView mAppNameTv;
    /**
     * 软键盘是否显示
     */
    private boolean mKeyBoardIsShowing;
    /**
     * Remembers which account fragment tab 0 shows, either the full or the short account login, so
     * that going back to that tab restores the same form.
     */
    private Class<? extends BaseLoginFragment> mCurrentAccountFragmentClass;
    private PadLoginPresenter mPresenter = new PadLoginPresenter();
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private ProtocolLayout mProtocolLayout;


    @Override
    public int getLayoutId() {
        return R.layout.account_pad_login;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShopInfoManager.getInstance().refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AccountUtils.onPageResume(this);
    }

    /**
     * Order matters: views must be bound before listeners and tabs use them, and the tabs must
     * exist before setDefaultStatus selects tab 0.
     */
    @Override
    public void initView() {
        super.initView();
        bindView();
        initViewBehavior();
        initOnclick();
        initTabLayout();
        showGuideDialog();

        setDefaultStatus();
    }

    private void setDefaultStatus() {
        // The login button starts disabled; the presenter is expected to enable it through
        // updateLoginBtnEnable.
        toAccountLogin();
        updateLoginBtnEnable(false);
        mUnbindView.setVisibility(AccountUtils.isBound() ? View.VISIBLE : View.GONE);
        // Builds the version text from an optional label, the version name and the version code in
        // full-width brackets. For example, with the label on, name 1.2 and code 34 it gives "版本
        // V1.2（34）".
        String versionDes = String.format("%sV%s（%s）",
                WaiterInitConfig.getInstance().isShowVersionLabel() ? "版本 " : "", AppInfo.versionName,
                WaiterInitConfig.getInstance().getVersionCode());
        mVersionTv.setText(ResourceUtils.getString(R.string.account_cashier_name, versionDes));
        getPresenter().refreshLoginInfo();
    }

    private void initViewBehavior() {

    }

    private void initTabLayout() {

        //tab
        mLoginTypeTabLayout.addTab(mLoginTypeTabLayout.newTab()
                .setText("帐号密码登录"));
        mLoginTypeTabLayout.addTab(mLoginTypeTabLayout.newTab()
                .setText("验证码登录"));

        mLoginTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows whichever account fragment was last chosen, not always the full
                // account form, so a short account login survives switching tabs.
                if (tab.getPosition() == 0) {
                    push(getCurrentAccountFragmentClass());
                } else {
                    push(SmsLoginFragment.class);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initOnclick() {
        // The checks run in order: the keyboard is hidden, then a current fragment must exist,
        // then the protocol box must be ticked, then the fragment must give a non-null builder. If
        // any check fails, no request is sent.
        mLoginSubmitBtn.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Logger2.info("BaseLoginActivity", "开始登录");
                hideKeyboard();
                BaseLoginFragment baseLoginFragment = getCurrentFragment();
                if (baseLoginFragment == null) {
                    Logger2.info("BaseLoginActivity", "开始登录 currentFragment = null");
                    return;
                }
                if (!mProtocolLayout.isAgreeProtocolChecked()) {
                    showToast("请同意并勾选协议");
                    return;
                }
                LoginReqTO.Builder loginReqTO = baseLoginFragment.getLoginReqBuilder();
                if (loginReqTO != null) {
                    ((LoginContainerPresenter) getPresenter()).login(loginReqTO.build());
                }

            }
        });
        mAppNameTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppInfo.isDebug) {
                    AccountUtils.showDebugEntry(LoginActivity.this);
                }
                // Returns false, so the long click is not reported as consumed.
                return false;
            }
        });

        // Wrapped by MultiClickListener with a count of 5, so the log upload responds to repeated
        // taps rather than a single one.
        mAppNameTv.setOnClickListener(MultiClickListener.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadLog();
            }
        }, 5));

        mUnbindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinding is only sent to the presenter while the device is bound.
                if (AccountUtils.isBound()) {
                    ((LoginContainerPresenter) getPresenter()).unbind();
                }
            }
        });

        mVersionTv.setOnClickListener(MultiClickListener.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch4GStatus();
            }
        }, 5));

        mOnGlobalLayoutListener = KeyboardHelper.register(this, new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isShowing) {
                mKeyBoardIsShowing = isShowing;
                // The local screenHeight actually holds KeyboardHelper.keyboardHeight. The shift
                // is the keyboard height minus the space below the login container, plus a margin
                // of 45. Example: keyboard 500, screen 1200, container bottom 900 gives 500 − 300
                // + 45 = 245, so the content moves up 245 px. A negative result means the
                // container is already clear, and the content is left where it is.
                int screenHeight = KeyboardHelper.keyboardHeight;
                int loginViewBottom = mLoginContainer.getBottom();
                int offset = 45;
                int keyboardHeight = screenHeight - (KeyboardHelper.screenHeight - loginViewBottom);
                keyboardHeight += offset;
                if (mKeyBoardIsShowing && keyboardHeight >= 0) {
                    mContentContainer.animate().translationY(-keyboardHeight).setDuration(200);
                } else if (!mKeyBoardIsShowing) {
                    mContentContainer.animate().translationY(0).setDuration(200);
                }
            }
        });

        mProtocolLayout.setClickListener(new ProtocolLayout.ProtocolClickListener() {
            @Override
            public void onLegalNoticesClick(Context context) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("INTENT_PAGE", "page_legal_notices_ipad.html");
                context.startActivity(intent);
            }

            @Override
            public void onPrivacyPolicyClick(Context context) {
                Intent intent = new Intent(context, AgreementActivity.class);
                intent.putExtra("INTENT_PAGE", "page_privacy_policy_ipad.html");
                context.startActivity(intent);
            }


        });
    }


    private void bindView() {
        mVersionTv = findViewById(R.id.version);
        mPoiNameTv = findViewById(R.id.tv_title);
        mLoginSubmitBtn = findViewById(R.id.btn_login_submit);
        mAppNameTv = findViewById(R.id.tvAppName);
        mUnbindTv = findViewById(R.id.view_unbind);
        // mUnbindTv and mUnbindView are bound to the same view, so one view is both the click
        // target and the view whose visibility is toggled.
        mUnbindView = findViewById(R.id.view_unbind);
        mLoginTypeTabLayout = findViewById(R.id.tablayout);
        mLoginTypeViewLayout = findViewById(R.id.login_type_layout);
        containerViewGroup = findViewById(R.id.content_card);
        mLoginContainer = findViewById(R.id.ll_login_container_layout);
        mContentContainer = findViewById(R.id.login_container);
        mTvId = findViewById(R.id.tv_id);
        mProtocolLayout = findViewById(R.id.protocollayout);
    }

    private void showGuideDialog() {
        // The guide is shown only while StoreManager reports it unseen. The flag is set right
        // after showing, so later calls skip the guide however the dialog is closed.
        if (!StoreManager.getInstance().isPadDialogShown()) {
            GuideDialog guideDialog = new GuideDialog(this);
            DialogUtils.showDialog(guideDialog, this);
            StoreManager.getInstance().setPadDialogShown();
        }
    }


    /**
     * 显示账号登录
     */
    @Override
    public void showAccountLogin(LoginInfoVO loginInfoVO) {
        // A null VO leaves every field unchanged.
        if (loginInfoVO != null) {
            mPoiNameTv.setText(loginInfoVO.getPoiName());
            mUnbindView.setVisibility(AccountUtils.isBound() ? View.VISIBLE : View.GONE);
            // The agreement checkbox follows the stored agreement state, and the submit handler
            // checks this box before logging in.
            mProtocolLayout.setIsCheckAgreeProtocol(loginInfoVO.isProtocolAgreed());
            String versionDes = String.format("%sV%s（%s）",
                    WaiterInitConfig.getInstance().isShowVersionLabel() ? "版本 " : "", AppInfo.versionName,
                    WaiterInitConfig.getInstance().getVersionCode());
            mVersionTv.setText(ResourceUtils.getString(R.string.account_cashier_name, versionDes));
            mTvId.setText(AccountUtils.getIdText());
        }

    }

    @Override
    public void toAccountLogin() {
        mCurrentAccountFragmentClass = AccountLoginFragment.class;
        push(mCurrentAccountFragmentClass);
        // Tab 0 is selected only if it is not already current. Selecting it fires onTabSelected,
        // which pushes getCurrentAccountFragmentClass; that is now AccountLoginFragment.
        if (mLoginTypeTabLayout.getSelectedTabPosition() != 0) {
            TabLayout.Tab tab = mLoginTypeTabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public void toPhoneLogin() {
        push(SmsLoginFragment.class);
        TabLayout.Tab tab = mLoginTypeTabLayout.getTabAt(1);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void toShortAccountLogin() {
        // The tab is not changed here. The short account form replaces the form under the current
        // tab and becomes what tab 0 shows from now on.
        mCurrentAccountFragmentClass = ShortAccountLoginFragment.class;
        push(mCurrentAccountFragmentClass);
    }

    @Override
    public void updateLoginBtnEnable(boolean valid) {
        mLoginSubmitBtn.setEnabled(valid);
        // Text color marks the state: NcContentColor when enabled, NcWhite when disabled.
        int resId = valid ? R.color.NcContentColor : R.color.NcWhite;
        mLoginSubmitBtn.setTextColor(ResourceUtils.getColor(resId));
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.login_type_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the global layout listener registered in initOnclick so that it no longer fires
        // after the activity is destroyed.
        if (mOnGlobalLayoutListener != null) {
            KeyboardHelper.unregister(this, mOnGlobalLayoutListener);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach here, so tapping empty space closes the
        // keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //按下
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        Logger2.info("BaseLoginActivity", "onBackPressed");
        //先隐藏软键盘
        if (mKeyBoardIsShowing) {
            hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    private void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    public Class<? extends BaseLoginFragment> getCurrentAccountFragmentClass() {
        // Falls back to the full account form when no account fragment has been chosen yet.
        return mCurrentAccountFragmentClass == null ? AccountLoginFragment.class : mCurrentAccountFragmentClass;
    }

    public static void show(Context context) {
        Logger2.info("BaseLoginActivity", "EntranceActivity  start");
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-Activity context start this screen. CLEAR_TASK removes the task's
        // other activities, so login becomes the only screen in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void unBindSuccess() {
        Logger2.info("BaseLoginActivity", "unBindSuccess");
        // After unbinding, the fragment stack is emptied and the login info is reloaded before the
        // account form is pushed again from a clean state.
        clearAllFragment();
        getPresenter().refreshLoginInfo();
        toAccountLogin();
    }
}
