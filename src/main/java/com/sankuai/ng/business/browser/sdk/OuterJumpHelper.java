/*
 * Builds and checks the URLs that BrowserUtils opens, and reports each outer jump to monitoring.
 * Login URLs start from getBossDomainBuilder, which takes the scheme and host from the rmsAPI
 * environment config. App and shop identifiers from AppInfo and ShopInfoManager are added, plus
 * either a login code or a phone number. buildCompleteLoginUrl instead starts from a full URL
 * given by the caller, and returns that URL unchanged when it cannot be parsed.
 */
package com.sankuai.ng.business.browser.sdk;

import com.sankuai.ng.business.common.monitor.bean.manage.ReporterBuilder;
import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.retrofit2.HttpUrl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 * 描述：urlHelper
 *
 */
public final class OuterJumpHelper {

  private static final String TAG = "OuterJumpHelper";

  private OuterJumpHelper() {

  }

  static boolean isSimpleAccount2() {
    // Each link of the chain is null-checked, so a missing manager or account counts as a normal
    // account.
    return ShopInfoManager.getInstance() != null && ShopInfoManager.getInstance().getAccount() != null
        && ShopInfoManager.getInstance().getAccount().isSimpleAccount();
  }

  public static void reportOuterJump(String url, String action, String desc) {
    HashMap<String, String> context = new HashMap<>();
    context.put("url", url);
    // The business id is the formatted current time followed by the url, so repeated jumps to one
    // url differ only in their time part.
    String date = DateUtils.formatDate(TimeManager.getInstance().currentTimeMillis());
    String bookId = date + url;
    MonitorManager.getInstance().report(ReporterBuilder.aOrderBookingBuilder()
        .withBusinessId(bookId)
        .withAction(action)
        .withDesc(desc)
        .withContext(context)
        .build());
  }

  static boolean isHttpUrl(String url) {
    return url != null && url.length() > 6 && "http://".equalsIgnoreCase(url.substring(0, 7));
  }

  static boolean isHttpsUrl(String url) {
    return url != null && url.length() > 7 && "https://".equalsIgnoreCase(url.substring(0, 8));
  }

  /**
   * 构造BOSS登录跳转
   *
   * @param code 登录码
   * @param path url路径
   */
  static String buildLoginUrl(String code, String path) {
    HttpUrl.Builder builder = getBossDomainBuilder().k("/web/operation/main")
        .a("appCode", String.valueOf(AppInfo.appCode)).a("uuid", AppInfo.uuid)
        .a("merchantNo", ShopInfoManager.getInstance().getMerchantNo())
        .a("poiid", String.valueOf(ShopInfoManager.getInstance().getPoiId())).a("code", code)
        .a("loginType", "1");
    // An empty path leaves continueUrl out; a failure while building it is logged, and the URL is
    // returned without it.
    if (!StringUtils2.isEmpty(path)) {
      try {
        builder.a("continueUrl", getBossDomainBuilder().k(path).toString());
      } catch (Exception e) {
        Logger2.logException(TAG, e);
      }
    }
    return builder.c().toString();
  }

  /**
   * 构造BOSS登录跳转
   *
   * @param phone 手机号
   * @param path url路径
   */
  static String buildPhoneLoginUrl(String phone, String interCode, String path) {
    HttpUrl.Builder builder = getBossDomainBuilder().k("/web/operation/main")
        .a("appCode", String.valueOf(AppInfo.appCode)).a("uuid", AppInfo.uuid)
        .a("merchantNo", ShopInfoManager.getInstance().getMerchantNo())
        .a("poiid", String.valueOf(ShopInfoManager.getInstance().getPoiId()));
    // loginType, phone and intercode are added only with a non-empty phone, so the error fallback
    // in BrowserUtils yields a URL without login fields.
    if (!StringUtils2.isEmpty(phone)) {
      builder.a("loginType", "2");
      builder.a("phone", phone);
      builder.a("intercode", interCode);
    }
    if (!StringUtils2.isEmpty(path)) {
      try {
        builder.a("continueUrl", getBossDomainBuilder().k(path).toString());
      } catch (Exception e) {
        Logger2.logException(TAG, e);
      }
    }
    return builder.c().toString();
  }

  /**
   * 在完整url上追加登录信息，解析失败时返回原url
   *
   * @param phone 手机号
   */
  static String buildCompleteLoginUrl(String code, String completeUrl, String phone,
      String interCode) {
    String resultUrl = completeUrl;
    HttpUrl.Builder builder = builderWithCompleteUrl(completeUrl);
    if (builder == null) {
      Logger2.error(TAG, "builderWithCompleteUrl == null");
    } else {
      // loginType 1 is given when phone is empty. A non-empty phone adds loginType 2 instead, and
      // code is added only when it is non-empty.
      builder = builder.a("appCode", String.valueOf(AppInfo.appCode)).a("uuid", AppInfo.uuid)
          .a("merchantNo", ShopInfoManager.getInstance().getMerchantNo())
          .a("poiid", String.valueOf(ShopInfoManager.getInstance().getPoiId()));
      if (StringUtils2.isEmpty(phone)) {
        builder.a("loginType", "1");
      }

      if (!StringUtils2.isEmpty(code)) {
        builder.a("code", code);
      }
      if (!StringUtils2.isEmpty(phone)) {
        builder.a("loginType", "2");
        builder.a("phone", phone);
        builder.a("intercode", interCode);
      }
      resultUrl = builder.c().toString();
    }
    return resultUrl;
  }

  public static HttpUrl.Builder getBossDomainBuilder() {
    // The rmsAPI entry must exist; a malformed url in it yields a fresh builder with nothing set.
    EnvConfig.Config config = EnvManager.getInstance().getEnvConfig().getConfigByKey("rmsAPI");
    URL originUrl = null;
    try {
      originUrl = new URL(config.url);
    } catch (MalformedURLException e) {
      Logger2.error(TAG, "getBossDomainBuilder: invalid url", e);
      return new HttpUrl.Builder();
    }
    String host = originUrl.getHost();
    // With swimlane "s1" and host "api.host.com", the host becomes "s1-sl-api.host.com" before a
    // fixed substring replacement.
    if (!StringUtils2.isEmpty(config.swimlane)) {
      // 配置了泳道时使用泳道域名
      host = String
          .format("%1$s-sl-%2$s", config.swimlane, host)
          .replace(
              "examplecorp",
              "exampleinc");
    }
    String scheme = originUrl.getProtocol();
    // Only the protocol and host of the config URL are used; its port and path are not read.
    HttpUrl.Builder builder = new HttpUrl.Builder().a(scheme).f(host);
    return builder;
  }

  public static HttpUrl.Builder builderWithCompleteUrl(String completeUrl) {
    HttpUrl.Builder builder;
    try {
      // Any exception while parsing is logged and turned into null, which makes
      // buildCompleteLoginUrl keep the original url.
      builder = HttpUrl.c(completeUrl).u();
    } catch (Exception e) {
      Logger2.logException(TAG, e);
      builder = null;
    }
    return builder;
  }
}
