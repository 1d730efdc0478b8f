/*
 * Runs the pad login screen: it inflates a data-bound layout, wires the click handlers and swaps
 * child login fragments whenever the view model publishes a login type. A login tap asks the
 * visible child for a LoginStrategy and gives the same strategy to the view model and to the
 * LoginProcessor, whose results come back through the listener methods near the end. Named view
 * model events drive navigation to the loading screen, PoiSelectActivity and the binding dialogs,
 * and the PoiSelectActivity result is fed back into the view model in onActivityResult. The
 * processor is stopped on every pause and destroyed on destroy, together with local server
 * discovery and the keyboard helper.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.modules.login.model.User;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.common.utils.PerformanceUtils;
import com.sankuai.erp.waiter.ng.base.NamedValue;
import com.sankuai.erp.waiter.ng.base.NullableObserver;
import com.sankuai.erp.waiter.ng.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.databinding.LoginFragmentBinding;
import com.sankuai.erp.waiter.ng.entry.login.base.AuthResultListener;
import com.sankuai.erp.waiter.ng.entry.login.base.OfflineAuthListener;
import com.sankuai.erp.waiter.ng.entry.login.base.UserBindInfo;
import com.sankuai.erp.waiter.ng.entry.login.component.BaseLoginFragment;
import com.sankuai.erp.waiter.ng.entry.login.component.LoginType;
import com.sankuai.erp.waiter.ng.entry.login.logic.LoginProcessor;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiBindInfo;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiEntity;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiSelectActivity;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;
import com.sankuai.erp.waiter.ng.load.LocalServerDiscovery;
import com.sankuai.erp.waiter.ng.tech.net.utils.NetTypeUtils;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.util.ViewClickUtils;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.utils.SoftKeyboardHelper;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

public class NgPadLoginFragment extends WaiterBaseFragment implements OfflineAuthListener
{
	private static final String logTag = NgPadLoginFragment.class.getName();

	/**
	 * Child login fragment now on screen; null until the first login type arrives, and doLogin,
	 * onInputChanged and the SMS callbacks all read it.
	 */
	private BaseLoginFragment currentFragment = null;

	private LoginFragmentBinding binding;

	private LoginViewModel viewModel;

	/**
	 * Built at field initialisation with this fragment passed in, so it exists before any view is
	 * created and must be stopped and destroyed by the lifecycle methods below.
	 */
	private LoginProcessor loginLogic = LoginProcessor.create(this);
	private SoftKeyboardHelper loadingHelper = null;

	private LoginGuideHelper navigator = new LoginGuideHelper();

	@Override
	public void onResume()
	{
		super.onResume();
		// The flag is consumed here: the resume meter is recorded once and the flag cleared.
		// onViewCreated reads it without clearing it, and it runs before onResume, so on a first
		// show both the create and resume meters finish.
		if (ConfigCenter2.getInstance().configReady) {
			PerformanceUtils.finishMeter("loginResume", true);
			ConfigCenter2.getInstance().configReady = false;
		}
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.nw_pad_login_fragment, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Must run first, because the click listeners, init and observers below all use viewModel.
		bindViewModel();

		// Title taps toggle the network type, but only through the throttling wrapper.
		binding.titleText.setOnClickListener(ViewClickUtils.withClickThrottle(NgPadLoginFragment::resetNetwork, 5));

		navigator.checkAppUpdate(this);
		// onNetworkSettingsClick opens the legal notices page, and onLoginHelpClick opens the
		// privacy policy.
		binding.agreementBinding.legalNoticesView.setOnClickListener(this::onNetworkSettingsClick);

		binding.agreementBinding.privacyPolicyView.setOnClickListener(this::onLoginHelpClick);

		binding.appNameText.setOnLongClickListener(this::onLongClickAction);

		binding.footerText.setOnClickListener(new ThrottledClickListener()
		{
			@Override
			public void onDebouncedClick(View v)
			{
				showUnbindDialog();
			}
		});

		binding.loginButton.setOnClickListener(new ThrottledClickListener()
		{
			@Override
			public void onDebouncedClick(View v)
			{
				NgPadLoginFragment.this.doLogin();
			}
		});

		initKeyboardHelper();

		viewModel.init();

		observeViewModel();

		if (ConfigCenter2.getInstance().configReady) {
			PerformanceUtils.finishMeter("loginCreate", false);
		}
	}

	public static final void resetNetwork(View v)
	{
		NetTypeUtils.toggle4G();
	}

	public final void onNetworkSettingsClick(View v)
	{
		navigator.openLegalNotices(getActivity());
	}

	public final void onLoginHelpClick(View v)
	{
		navigator.openPrivacyPolicy(getActivity());
	}

	public final boolean onLongClickAction(View v)
	{
		navigator.openDeveloperIfNeeded(getActivity());
		return true;
	}

	private void bindViewModel()
	{

		// Scoped to this fragment, so the same view model instance is returned across
		// configuration changes.
		viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

		// Needed so binding expressions observe the view model's LiveData with this fragment's
		// lifecycle.
		binding.setLifecycleOwner(this);
		binding.setViewModel(viewModel);
	}

	private void observeViewModel()
	{

		viewModel.loginType.observe(this, new NullableObserver<LoginType>()
		{
			@Override
			public void onValue(@NonNull LoginType loginType)
			{
				switchLoginType(loginType);
			}
		});

		// loginResult holds the login button's enabled state, written by onInputChanged.
		viewModel.loginResult.observe(this, new NullableObserver<Boolean>()
		{
			@Override
			public void onValue(@NonNull Boolean b)
			{

				updateLoginButton(b);
			}
		});

		viewModel.merchantNo.observe(this, new NullableObserver<String>()
		{
			@Override
			public void onValue(@NonNull String merchantNo)
			{
				// No discovery search is started until a merchant number is known.
				if (TextUtils.isEmpty(merchantNo))
				{
					return;
				}

				LocalServerDiscovery.startSearch(merchantNo);
			}
		});

		viewModel.observeEvent(this, new NullableObserver<NamedValue>()
		{
			@Override
			public void onValue(@NonNull NamedValue event)
			{
				// Unknown event names are ignored. force_bind still shows its dialog with an empty
				// message when the value isn't a String, while confirm_dialog and goto_poi_select
				// do nothing in that case.
				switch (event.name)
				{
					case "goto_main":
						navigator.restartToLoading(getActivity());
						break;

					case "force_bind":
						String errorMessage = event.value instanceof String ? (String) event.value : "";
						NgPadLoginFragment.this.showForceBindDialog(errorMessage);
						break;

					case "confirm_dialog":
						if (event.value instanceof String)
						{
							NgPadLoginFragment.this.showConfirmDialog((String) event.value);
						}
						break;

					case "goto_poi_select":
						if (event.value instanceof String)
						{
							PoiSelectActivity.launch(getActivity(), (String) event.value);
						}
						break;
				}
			}
		});

	}

	private void showUnbindDialog()
	{
		final ConfirmDialog dialog = new ConfirmDialog(getActivity());
		dialog.setMessage("\u89e3\u7ed1\u540e\u5fc5\u987b\u8fde\u63a5\u4e86\u4e92\u8054\u7f51\u624d\u80fd\u8fde\u63a5\u4e3b\u6536\u94f6");
		dialog.setCancelText("");
		dialog.setConfirmText("");

		dialog.setConfirmListener(new ThrottledClickListener()
		{
			@Override
			public void onDebouncedClick(View v)
			{
				// After unbinding, the visible child's inputs are cleared so stale credentials are
				// not reused.
				viewModel.unbind();

				if (currentFragment != null)
				{
					currentFragment.clearInputs();
				}

			}
		});
		dialog.show();

		reportEvent("", null);
	}

	private void updateLoginButton(boolean isSingleAccountLoginBtnEnable)
	{
		// Enabled gives the yellow background with a 10dp shadow, and disabled gives the disabled
		// colour with no shadow.
		binding.shadowLayout.setBgColor(AppUtils.getColor(isSingleAccountLoginBtnEnable ? R.color.NcStandardYellow : R.color.NcBtnDisableColor));
		binding.shadowLayout.setShadowRadius(AppUtils.getResources().getDimension(isSingleAccountLoginBtnEnable ? R.dimen.dp_10 : R.dimen.dp_0));
	}

	private void switchLoginType(@NonNull LoginType type)
	{
		// Children are cached by the login type's tag: an existing one is reused and is added only
		// if it isn't attached yet, then it is shown and the previous child hidden.
		Fragment fragment = getChildFragmentManager().findFragmentByTag(type.tag());
		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		if (fragment == null)
		{
			fragment = BaseLoginFragment.create(type);
		}
		if (!fragment.isAdded())
		{
			transaction.add(R.id.view_container, fragment, type.tag());
		}
		transaction.show(fragment);
		if (currentFragment != null)
		{
			transaction.hide(currentFragment);
		}
		// The commit is synchronous, so the fragment is attached before it becomes currentFragment
		// and is asked to notify.
		transaction.commitNow();
		currentFragment = (BaseLoginFragment) fragment;

		// Asks the newly shown child to report its input state, which refreshes the button for the
		// new form.
		currentFragment.notifyInputChanged();
	}

	private void doLogin()
	{
		// Taps are ignored, with only a log line, when no child is shown or its input is invalid.
		if (currentFragment == null)
		{
			LoganLogger.e(logTag, "currentFragment == null");
			return;
		}
		if (!currentFragment.isInputValid())
		{
			LoganLogger.e(logTag, "AccountLogin: input text is empty");
			return;
		}

		// A single strategy instance goes to both the view model and the processor.
		LoginStrategy strategy = currentFragment.createStrategy();
		viewModel.login(strategy);
		loginLogic.login(strategy);
	}

	private void initKeyboardHelper()
	{
		loadingHelper = new SoftKeyboardHelper(getActivity());
		loadingHelper.setKeyboardListener(this::animateContentShift);
	}

	// Moves the form up while the soft keyboard is shown
	public final void animateContentShift(boolean keyboardUp, int availableDiff)
	{
		// When the keyboard opens, the form slides up by 120dp over 100ms after a 10ms delay, and
		// on close it snaps back at once. The height difference passed in is not used.
		if (keyboardUp)
		{
			float availableHeight = getResources().getDimension(R.dimen.dp_120);
			binding.formLayout.animate().translationY(-availableHeight * 1f).setDuration(100).setStartDelay(10);
		}
		else
		{
			binding.formLayout.animate().translationY(0f).setDuration(0);
		}

	}

	/**
	 * The account event wins when deviceValid is true and the event is non-empty; otherwise the
	 * batch event is sent if non-empty; a null deviceValid counts as false.
	 */
	private void reportEvent(@Nullable String accountInputLatestEvent, @Nullable String batchInputLatestEvent)
	{
		if (viewModel.deviceValid.getValue() != null && viewModel.deviceValid.getValue() && !TextUtils.isEmpty(accountInputLatestEvent))
		{
			AnalyticsUtils.reportEvent(getPageName(), accountInputLatestEvent, null, "");
		}
		else if (!TextUtils.isEmpty(batchInputLatestEvent))
		{
			AnalyticsUtils.reportEvent(getPageName(), batchInputLatestEvent, null, "");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		// A null result means there is no selection to apply, so the view model is left untouched.
		PoiEntity poiEntity = PoiSelectActivity.parseResult(requestCode, resultCode, data);
		if (poiEntity == null)
		{
			return;
		}
		// Both the merchant number and the local server IP from the selection are pushed into the
		// view model.
		viewModel.selectMerchant(poiEntity.merchantNo);
		viewModel.setIp(poiEntity.ip);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Stops the processor every time the screen leaves the foreground, not only on destroy.
		loginLogic.stop();
	}

	@Override
	public void onDestroy()
	{
		// The finally block makes sure super.onDestroy runs even if a cleanup step throws; the
		// steps after a throwing one are skipped, and the exception is only logged.
		try
		{
			viewModel.unsubscribeAll();
			loginLogic.destroy();
			LocalServerDiscovery.stopSearch();
			if (loadingHelper != null)
			{
				loadingHelper.detach();
			}
		}
		catch (Exception e)
		{
			LoganLogger.e(logTag, "Login Activity onDestroy failed", e);
		}
		finally
		{
			super.onDestroy();
		}
	}

	public void showForceBindDialog(String errorMessage)
	{
		// Turns a null message into an empty one before it reaches the dialog.
		errorMessage = TextUtils.isEmpty(errorMessage) ? "" : errorMessage;
		final ConfirmDialog dialog = new ConfirmDialog(getActivity());
		dialog.setMessage(errorMessage);
		dialog.setCancelText("");
		dialog.setCancelListener(new ThrottledClickListener()
		{
			@Override
			public void onDebouncedClick(View v)
			{
				// Cancel re-checks the device binding instead of binding.
				viewModel.refreshDeviceBinding();
			}
		});
		dialog.setConfirmText("");
		dialog.setConfirmListener(new ThrottledClickListener()
		{
			@Override
			public void onDebouncedClick(View v)
			{
				// Confirm forces the bind by passing true.
				viewModel.bindDevice(true);
			}
		});
		DialogUtils2.showDialog(dialog);
	}

	public void showConfirmDialog(String errorMessage)
	{
		// Pending loading dialogs are dismissed first so they don't cover the confirm dialog,
		// whose action is onRetryBindingClick.
		LoadingDialogManager.postDismissDialogs();
		ConfirmDialogUtils.showDialog(50, errorMessage, this::onRetryBindingClick);
	}

	public final void onRetryBindingClick(View v)
	{
		viewModel.refreshDeviceBinding();
	}

	public void onInputChanged()
	{
		// The button is enabled only while a child is shown and reports valid input.
		this.viewModel.loginResult.setValue(currentFragment != null && currentFragment.isInputValid());
	}

	public void sendSmsCode(LoginStrategy strategy)
	{
		this.loginLogic.sendSmsCode(strategy);
	}

	@Override
	public void onSendSmsSuccess()
	{
		// SMS results reach the child only if it implements AuthResultListener; otherwise they are
		// dropped.
		if (currentFragment instanceof AuthResultListener)
		{
			((AuthResultListener) currentFragment).onSuccess();
		}
	}

	@Override
	public void onSendSmsFailed(Throwable failure)
	{
		if (currentFragment instanceof AuthResultListener)
		{
			((AuthResultListener) currentFragment).onFailure(failure);
		}
	}

	@Override
	public void onLoginSuccess(User user)
	{
		// An online login wraps the returned User and hands it to the view model, which decides
		// what happens next.
		viewModel.onLoginSuccess(UserBindInfo.create(user));
	}

	@Override
	public void onLoginFailed(Throwable error)
	{
		LoganLogger.e(logTag, "ep login failed", error);
		// The error is always logged, but a toast appears only when the parsed exception is marked
		// for display.
		EpassportException cause = com.meituan.epassport.base.error.ErrorParser.getInstance().parse(error);
		if (cause != null && cause.isShow())
		{
			ToastUtils.show(cause.getShowMessage());
		}
	}

	@Override
	public FragmentActivity getFragmentActivity()
	{
		return getActivity();
	}

	@Override
	public void showLoading()
	{
		LoadingDialogManager.showLoading();
	}

	@Override
	public void hideLoading()
	{
		// Hiding posts the dismissal rather than dismissing right away.
		LoadingDialogManager.postDismissDialogs();
	}

	@Override
	public void onAuthOfflineSucceed(UserTO userTO)
	{
		// An offline login builds both the user and the Poi binding info from the same UserTO.
		viewModel.onOfflineLogin(UserBindInfo.create(userTO), PoiBindInfo.create(userTO));
	}

	@Override
	public void onAuthOfflineFailed(Throwable error)
	{
		// Offline failures are shown to the user through RxErrorTransformer.
		RxErrorTransformer.showError(error, "");
	}
}
