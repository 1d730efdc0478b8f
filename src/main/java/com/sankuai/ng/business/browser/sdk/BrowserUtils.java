/*
 * Opens web pages outside the app through an injected BrowserProvider, optionally after fetching
 * login data from a BrowserService. Plain URLs go straight to doOpenUrlInBrowser; the login
 * variants first ask the service for either the account phone (simple accounts) or a login code,
 * build a login URL with OuterJumpHelper, and open it from the observer callback. The provider and
 * service are shared static state: setProvider must run before any open call, and the service
 * stays RemoteBrowserService unless setService replaces it.
 */
package com.sankuai.ng.business.browser.sdk;

import com.sankuai.ng.business.browser.sdk.service.AccountPhoneParam;
import com.sankuai.ng.business.browser.sdk.service.BrowserService;
import com.sankuai.ng.business.browser.sdk.service.LoginCodeParam;
import com.sankuai.ng.business.browser.sdk.service.LoginCodeTO;
import com.sankuai.ng.business.browser.sdk.service.RemoteBrowserService;
import com.sankuai.ng.business.browser.sdk.service.SimplePhoneTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 描述：中心跳转外部应用的工具
 *
 */
public final class BrowserUtils {

  private static final String TAG = "BrowserUtils";
  /**
   * Stays null until setProvider runs; every open path and every loading callback dereferences it.
   */
  private static BrowserProvider provider;
  private static BrowserService service;

  static {
    service = new RemoteBrowserService();
  }

  private BrowserUtils() {
    throw new IllegalStateException("u can't instance me.");
  }

  /**
   * 注入自定义提供者，打开浏览器之前必须注入，如果未注入，则调用打开浏览器会报错；
   */
  public static void setProvider(final BrowserProvider provider) {
    if (provider == null) {
      throw new NullPointerException("provider is null");
    }
    BrowserUtils.provider = provider;
  }

  static void setService(final BrowserService service) {
    BrowserUtils.service = service;
  }

  /**
   * 打开固定的url
   *
   * @param url 要打开的url
   */
  public static void openUrl(String url) {
    doOpenUrlInBrowser(url, false);
  }

  /**
   * 带登录信息打开网页
   */
  public static void openUrlWithLogin(String url) {
    // Simple accounts log in with a phone number fetched from the service, all others with a login
    // code. A false flag means url is used as a path on the BOSS domain, not as a complete URL.
    if (OuterJumpHelper.isSimpleAccount2()) {
      // 简单账号使用手机号登录
      getAccountPhoneAndOpen(url, false);
    } else {
      openBossWebInBrowser(url, false);
    }
  }

  /**
   * 先登录后打开完整的url
   */
  public static void openUrlInNewTab(String completeUrl) {
    // A true flag makes the helpers append login fields to completeUrl itself, instead of building
    // the main page with completeUrl as its continueUrl path.
    if (OuterJumpHelper.isSimpleAccount2()) {
      //简单账号走先登录，后打开的登录逻辑
      getAccountPhoneAndOpen(completeUrl, true);
    } else {
      //提供一个完整的url路径，登录后直接跳转该路径
      openBossWebInBrowser(completeUrl, true);
    }
  }

  /**
   * 打开默认页面
   */
  public static void openDefault() {
    // An empty path leaves continueUrl out, so the user lands on the BOSS main page after login.
    openUrlWithLogin("");
  }

  private static void doOpenUrlInBrowser(final String url, final boolean showNotice) {
    // Empty and non-http(s) urls are only logged and dropped, and this happens before the provider
    // check, so a bad url never raises the missing-provider error.
    if (StringUtils2.isEmpty(url)) {
      Logger2.error(TAG, "doOpenUrlInBrowser: url is null");
      return;
    }
    if (!OuterJumpHelper.isHttpUrl(url) && !OuterJumpHelper.isHttpsUrl(url)) {
      Logger2.error(TAG, "doOpenUrlInBrowser: invalid url with " + url);
      return;
    }
    if (provider == null) {
      throw new NullPointerException("please call BrowserBossUtils.init at first");
    }
    Logger2.info(TAG, "doOpenUrlInBrowser: url=" + url);
    OuterJumpHelper.reportOuterJump(url, "OUTER_JUMP", "\u6267\u884c\u5916\u90e8\u8df3\u8f6c");
    // The callback only logs; provider.openUrl below runs right after the dialog request, without
    // waiting for a choice.
    provider.showNoticeDialog(showNotice, new NoticeDialogCallback() {
      @Override
      public void onConfirm() {
        Logger2.debug(TAG, "NoticeDialogCallback onConfirm");
      }

      @Override
      public void onCancel() {
        Logger2.debug(TAG, "NoticeDialogCallback onCalcel");
      }
    });
    provider.openUrl(url);
  }

  /**
   * 获取简单账号并打开url
   */
  private static void getAccountPhoneAndOpen(final String completeUrl, final boolean showNotice) {
    // Loading is shown on subscribe and hidden in both onNext and onError, so each request shows
    // and hides it once.
    service.fetchAccountPhone(AccountPhoneParam.buildDefault(), new ApiObserver<SimplePhoneTO>() {

      @Override
      public void onSubscribe(Disposable d) {
        Logger2.info(TAG, "getAccountPhone: onSubscribe");
        provider.showLoading();
      }

      @Override
      public void onNext(SimplePhoneTO simplePhoneTO) {
        Logger2.info(TAG, "getAccountPhone: onNext:" + simplePhoneTO);
        provider.hideLoading();
        if (simplePhoneTO != null) {
          final String url = showNotice ? OuterJumpHelper
              .buildCompleteLoginUrl("", completeUrl, simplePhoneTO.phone,
                  simplePhoneTO.interCode) : OuterJumpHelper
              .buildPhoneLoginUrl(simplePhoneTO.phone, simplePhoneTO.interCode, completeUrl);
          // Pages opened with the phone login always pass the notice flag as true, whichever
          // builder made the url.
          doOpenUrlInBrowser(url, true);
        }
      }

      @Override
      public void onApiError(ApiException e) {
        Logger2.error(TAG, "getAccountPhone: onError ", e);
        provider.hideLoading();
        // On failure the page still opens: the phone and interCode are empty, so
        // the builders leave out the phone login fields.
        final String url = showNotice ? OuterJumpHelper.buildCompleteLoginUrl("", completeUrl, "", "")
            : OuterJumpHelper.buildPhoneLoginUrl("", "", completeUrl);
        doOpenUrlInBrowser(url, true);
      }
    });
  }

  /**
   * 在BOSS网页中打开
   */
  private static void openBossWebInBrowser(final String completeUrl, final boolean showNotice) {
    service.fetchLoginCode(LoginCodeParam.buildDefault(), new ApiObserver<LoginCodeTO>() {

      @Override
      public void onSubscribe(Disposable d) {
        Logger2.info(TAG, "openBossWebInBrowser: onSubscribe");
        provider.showLoading();
      }

      @Override
      public void onNext(final LoginCodeTO to) {
        Logger2.info(TAG, "openBossWebInBrowser: onNext");
        provider.hideLoading();
        // The code is passed in both branches; buildCompleteLoginUrl gets empty phone fields, so
        // only loginType 1 is added.
        final String url =
            showNotice ? OuterJumpHelper.buildCompleteLoginUrl(to.code, completeUrl, "", "")
                : OuterJumpHelper.buildLoginUrl(to.code, completeUrl);
        doOpenUrlInBrowser(url, false);
      }

      @Override
      public void onApiError(ApiException e) {
        Logger2.error(TAG, "openBossWebInBrowser: onError ", e);
        provider.hideLoading();
        // Unlike the phone path, a failed code fetch opens nothing and only shows the server's
        // error message.
        ToastUtils.show(e.getErrorMsg());
      }
    });
  }

  /**
   * 提供者
   */
  public interface BrowserProvider {

    void openUrl(String url);

    boolean isLoggedIn();

    /**
     * 显示是否在浏览器中打开提示框；
     */
    void showNoticeDialog(boolean confirmClose, NoticeDialogCallback callback);

    /**
     * 显示loading
     */
    void showLoading();

    /**
     * 隐藏loading
     */
    void hideLoading();
  }

  /**
   * 是否在浏览器中打开提示框回调
   */
  public interface NoticeDialogCallback {

    void onConfirm();

    void onCancel();
  }
}
