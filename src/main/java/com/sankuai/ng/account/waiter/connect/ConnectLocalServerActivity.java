/*
 * Runs one attempt to connect to the local server and reacts to how it ends. Each attempt
 * (loadData) clears the presenter state and the ConnectManager2 reconnect count, then passes the
 * request from the ConnectLocalServerManager singleton to ConnectPresenter.connect. The presenter
 * reports back through the View2 callbacks: connection text, the retry button, the auth-code
 * prompt, error dialogs, and navigation once config sync ends. The manager singleton also holds
 * the state this screen shares with others: the connecting flag (true from initView until
 * onDestroy), the logOut flag set by bus events, and the request, which is saved and restored
 * across recreation. A new attempt starts on a retry click, an IP change event, a force-off event,
 * or a resume the presenter asks for.
 */
package com.sankuai.ng.account.waiter.connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.common.interfaces.IAccountLogoutModule;
import com.sankuai.ng.account.waiter.constant.AppCode;
import com.sankuai.ng.account.waiter.constant.StatConsts;
import com.sankuai.ng.account.waiter.forceoff.event.ForceOffEvent;
import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.account.waiter.init.RunnableScheduler;
import com.sankuai.ng.account.waiter.ip.IpChangedEvent;
import com.sankuai.ng.account.waiter.login.control.LoginControlActivity;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.monitor.AccountMonitorManager;
import com.sankuai.ng.account.waiter.to.ConnectReqTO;
import com.sankuai.ng.account.waiter.to.ShortAccountAuthResultTO;
import com.sankuai.ng.account.waiter.util.AnimationLoader;
import com.sankuai.ng.business.channel.ConnectManager2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectLocalServerActivity extends LoginControlActivity<ConnectPresenter> implements ConnectContract.View2<ConnectPresenter> {
    private ShortAccountAuthDialog mShortAccountAuthDialog;
    private TextView mTvText;
    private TextView mTvTitle;
    private ImageView imageTipsView;
    private View inputIpView;
    private View retryConnectView;
    /**
     * Holds the event-bus subscriptions, the delayed reveal of the IP entry and the logout chain,
     * so onDestroy can release them together.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private static final String TAG = "ConnectLocalServerActivity";
    /**
     * Bundle key under which onSaveInstanceState stores the request and onCreate reads it back.
     */
    public static final String CONNECT_DATA = "Connect_DATA";

    //防止onBackPressed多次回调
    private final AtomicBoolean mIsLogOut = new AtomicBoolean();

    /**
     * A context that is not an Activity has no task to start into, so NEW_TASK is added for it.
     * SINGLE_TOP keeps a second copy from stacking when this screen is already on top.
     */
    public static void show(Context context) {
        Logger2.info(TAG, "ConnectLocalServerActivity  start");
        Intent intent = new Intent(context, ConnectLocalServerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * The caller's onActivityResult gets REQUEST_CODE_LOADING (2), with RESULT_OK from
     * reConnectSuccess or RESULT_CANCELED from the back-press paths.
     */
    public static void startActivityForResult(Activity activity) {
        Logger2.info(TAG, "ConnectLocalServerActivity  start");
        Intent intent = new Intent(activity, ConnectLocalServerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, REQUEST_CODE_LOADING);
    }

    @Override
    public ConnectPresenter createPresenter() {
        return new ConnectPresenter<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only when the activity is recreated. In that case the saved
        // request is put back into the manager, so getConnectReq returns it as it was instead of
        // building a new one. Any failure, such as a bad cast, is logged and the manager keeps its
        // current request.
        if (savedInstanceState != null) {
            try {
                if (savedInstanceState.containsKey(CONNECT_DATA)) {
                    ConnectReqTO connectReqTO = (ConnectReqTO) savedInstanceState.getSerializable(CONNECT_DATA);
                    ConnectLocalServerManager.getInstance().setConnectReqTO(connectReqTO);
                }
            } catch (Exception e) {
                Logger2.info(TAG, "onCreate error ", e);
            }
        }


    }

    //返回码
    public static final int REQUEST_CODE_LOADING = 2;

    @Override
    public int getLayoutId() {
        return R.layout.account_connect_dialog;
    }

    /**
     * The order matters. The views are looked up before initData attaches listeners to them.
     * loadData starts the first attempt before initEvent subscribes, so bus events posted before
     * that point are not received by this instance.
     */
    @Override
    public void initView() {
        ConnectLocalServerManager.getInstance()
                .setConnecting(true);
        // Clears the guard so the first back press on this instance is handled.
        mIsLogOut.set(false);
        inputIpView = findViewById(R.id.view_input_ip);
        retryConnectView = findViewById(R.id.view_retry_btn);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvText = (TextView) findViewById(R.id.tv_text);
        imageTipsView = (ImageView) findViewById(R.id.iv_animation_tips);
        initData();
        loadData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter decides whether to reconnect on resume. One case is a return from the IP
        // settings screen, which the input-IP click opens after calling resetState.
        if (getPresenter().shouldReload()) {
            loadData();
        }
    }

    private void initEvent() {
        // The shared logOut flag is cleared here at start. Each bus handler below sets it before
        // reconnecting: an IP change sets false, a force-off sets true. loadData then runs with
        // that value already in place.
        ConnectLocalServerManager.getInstance().setLogOut(false);
        Disposable subscribe = RxBus.getInstance().toObservable(IpChangedEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IpChangedEvent>() {
                    @Override
                    public void accept(IpChangedEvent ipChangedEvent) throws Exception {
                        //设置未登出
                        ConnectLocalServerManager.getInstance().setLogOut(false);
                        loadData();
                    }
                });
        mDisposables.add(subscribe);


        // A force-off event marks the state as logged out and still starts a new attempt, so the
        // presenter runs with logOut true.
        Disposable forceOffDisposable = RxBus.getInstance()
                .toObservable(ForceOffEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ForceOffEvent>() {
                    @Override
                    public void accept(ForceOffEvent forceOffEvent) throws Exception {
                        //设置登出
                        ConnectLocalServerManager.getInstance().setLogOut(true);
                        loadData();
                    }
                });

        mDisposables.add(subscribe);
        mDisposables.add(forceOffDisposable);
    }


    private void initData() {

        // The GIF shown in imageTipsView is released again in onDestroy through
        // AnimationLoader.release.
        AnimationLoader.load(this, "account_loading_animation_tips.gif", imageTipsView);

        inputIpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Presenter state is cleared before leaving for the IP settings screen, so
                // shouldReload decides whether onResume reconnects.
                getPresenter().resetState();
                AccountComponent.getInstance().getEnvironment().getIpSettingNavigator()
                        .open(ConnectLocalServerActivity.this);
            }
        });

        retryConnectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        // After the delay of 3 (its unit is set by RunnableScheduler), the IP input entry becomes
        // visible. The returned disposable goes into mDisposables, so it is released together with
        // the others in onDestroy.
        Disposable delayDisposable = RunnableScheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputIpView.setVisibility(View.VISIBLE);
            }
        }, 3L);
        mDisposables.add(delayDisposable);


    }

    /**
     * Each call is a fresh attempt: presenter state and the global reconnect count are reset
     * first. The request is the restored or directly set one if present; otherwise it is built
     * from the manager's current fields.
     */
    private void loadData() {
        getPresenter().resetState();
        ConnectManager2.getInstance().resetReconnectCount();
        ConnectReqTO connectReqTO = ConnectLocalServerManager.getInstance().getConnectReq();
        getPresenter().connect(connectReqTO);
    }


    /**
     * Safe to call from any thread, because the visibility change is posted to the main thread.
     */
    @Override
    public void updateRetryConnectView(boolean visible) {
        RunnableScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                retryConnectView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }


    /**
     * Clearing the connecting flag makes ConnectLocalServerManager.isConnect report false once
     * this screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimationLoader.release(this, imageTipsView);
        ConnectLocalServerManager.getInstance()
                .setConnecting(false);
        // Released only once. A CompositeDisposable that is already disposed is left alone.
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.clear();
        }
    }

    @Override
    public void onSyncConfigEnd() {

        // When the account component reports a logout, no navigation happens and this screen stays
        // as it is.
        if (AccountComponent.getInstance().getLoggedOut().get()) {
            return;
        }

        // PAD app code routes to /table/main; every other code routes to /launcher/main. The
        // request carries the verify flag, the monitor biz id and a new, cleared task.
        String path = AccountComponent.getInstance().getEnvironment().getAppCode() == AppCode.PAD ? "/table/main" : "/launcher/main";
        // The request is started from the current top activity, which may not be this screen, for
        // example while a dialog activity is shown above it.
        Activity cxt = ActivityUtils.getTopActivity();
        new DefaultUriRequest(cxt, path)
                .putExtra("extra_key_verify", true)
                .putExtra("key_biz_id", AccountMonitorManager.getInstance().getBizId())
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .onComplete(new OnCompleteListener() {
                    @Override
                    public void onSuccess(@NonNull UriRequest request) {
                        // This screen finishes only after the route succeeds. On error it stays
                        // open, and only the path and result code are logged.
                        AccountMonitor.onLaunchFinished();
                        finish();
                    }

                    @Override
                    public void onError(@NonNull UriRequest request, int resultCode) {
                        Logger2.error(TAG, "跳转失败 -> " + request.m() + "  resultCode: " + resultCode);
                    }
                })
                .l();
    }

    @Override
    public void reConnectSuccess() {
        // Signals success to a caller that used startActivityForResult; a plain show() caller
        // ignores the result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Single<String> showAuthDialog(ShortAccountAuthResultTO shortAccountAuthResultTO) {
        // Nothing is shown until the Single is subscribed. One dialog instance is reused across
        // calls, and each subscription installs a new listener, so only the latest subscriber
        // receives the next code or cancel.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                if (mShortAccountAuthDialog == null) {
                    mShortAccountAuthDialog = new ShortAccountAuthDialog();
                }

                mShortAccountAuthDialog.setAuthListener(new ShortAccountAuthDialog.AuthListener() {
                    @Override
                    public void onAuthCodeComplete(String authCode) {
                        // Input is locked once a full code is entered. If the presenter prompts
                        // again, the branch below restores focus and the keyboard.
                        mShortAccountAuthDialog.setInputFocus(false);
                        Logger2.info(TAG, "authCodeComplete");
                        e.onSuccess(authCode);
                    }

                    @Override
                    public void onCancel() {
                        Logger2.info(TAG, "cancel");
                        // An empty string is the cancel signal to the subscriber. The back-press
                        // logic then runs, which either logs out or finishes.
                        e.onSuccess("");
                        onBackPressed();
                    }
                });

                // A dialog already on screen means an earlier code was rejected. Instead of
                // showing it again, the server message is toasted, input is refocused and the
                // number keyboard is set.
                if (mShortAccountAuthDialog.isShowing2()) {
                    showToast(shortAccountAuthResultTO.getShowMessage());
                    mShortAccountAuthDialog.setInputFocus(true);
                    mShortAccountAuthDialog.setNumberKeyboard();
                } else {
                    mShortAccountAuthDialog.show(getSupportFragmentManager(), "ShortAccountAuthDialog");
                }
                Logger2.info(TAG, "showAuthDialog");
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void dismissAuthDialog() {
        // Posted to the main thread because the presenter may call this from a background thread;
        // the null check covers the case where no prompt was ever shown.
        RunnableScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mShortAccountAuthDialog != null) {
                    mShortAccountAuthDialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // Unlike dismissAuthDialog, this dismisses on the calling thread.
        if (mShortAccountAuthDialog != null) {
            mShortAccountAuthDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void updateConnectInfo(String title, String text) {
        RunnableScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty value leaves that label unchanged, so a caller can update only
                // the title or only the text.
                if (!StringUtils2.isEmpty(title)) {
                    mTvTitle.setText(title);
                }

                if (!StringUtils2.isEmpty(text)) {
                    mTvText.setText(text);
                }
            }
        });
    }

    /**
     * 弹出重试对话框，按钮为取消与重试
     */
    @Override
    public Single<Boolean> showRetryDialog(String title, String message) {
        return showRetryDialog(message, title, "取消", "重试");
    }

    @Override
    public void showshortAccountVersionNotMatchDialog(final String content) {
        // After the user confirms, the account is unbound and then logged out with type 5. The
        // dialog has an empty title and the content as its message.
        showErrorDialog("", content, new Runnable() {
            @Override
            public void run() {
                AccountComponent.getInstance().unBind();
                IAccountLogoutModule logoutService = ServiceLocator.getService(IAccountLogoutModule.class);
                if (logoutService != null) {
                    logoutService.logoutWithType(5);
                }
            }
        });
    }

    @Override
    public void showLoginControlErrorDialog(String title, String message) {
        // On confirmation this logs out with type 5 too, but without unBind.
        showErrorDialog(title, message, new Runnable() {
            @Override
            public void run() {
                IAccountLogoutModule logoutService = ServiceLocator.getService(IAccountLogoutModule.class);
                if (logoutService != null) {
                    logoutService.logoutWithType(5);
                }
            }
        });
    }

    @Override
    public void showToast(final String message) {
        RunnableScheduler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The base toast always runs on the main thread, because presenter callbacks may
                // arrive on other threads.
                ConnectLocalServerActivity.super.showToast(message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The guard lets this run once per instance. It is reached both from the system back key
        // and from auth-dialog cancel.
        if(mIsLogOut.get()){
            return ;
        }
        Logger2.info(TAG, "onBackPressed");
        // The flag is set before the asynchronous logout starts, so a second press during logout
        // returns at once.
        mIsLogOut.getAndSet(true);
        ConnectReqTO connectReqTO = ConnectLocalServerManager.getInstance().getConnectReq();
        // With no request there is nothing to undo: the result is cancelled and the default back
        // behaviour runs.
        if (connectReqTO == null) {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
            return;
        }
        // When the attempt came from the initial login, going back means logging out. Logout type
        // 5 runs whatever Boolean the chain emits, and this screen does not finish itself on this
        // path.
        if (connectReqTO.getConnectSourceType() == ConnectSourceType.LOGIN_INIT) {
            Disposable subscribe = AccountComponent.getInstance().buildLogoutChain().subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean logoutSuccess) throws Exception {
                    IAccountLogoutModule logoutService = ServiceLocator.getService(IAccountLogoutModule.class);
                    if (logoutService != null) {
                        logoutService.logoutWithType(5);
                    }
                }
            });

            mDisposables.add(subscribe);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whatever getConnectReq returns is saved, including a request newly built from the
        // manager's fields, so onCreate can restore it after the process is recreated.
        outState.putSerializable(CONNECT_DATA, ConnectLocalServerManager.getInstance().getConnectReq());
    }

    @Override
    public String getCid() {
        return StatConsts.StatKeys.getHomeStatCode();
    }
}
