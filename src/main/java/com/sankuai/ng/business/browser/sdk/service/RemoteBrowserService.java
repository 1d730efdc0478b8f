/*
 * Implements BrowserService with network calls. Each fetch turns its parameter bean into a string
 * map through ParamMapUtils, passes it to the BrowserApi endpoint and applies the shared API
 * transformer. Results arrive on the main thread, so the BrowserUtils callbacks can drive the
 * loading and dialog UI directly. The caller's observer is subscribed as given, so it also
 * receives the Disposable.
 */
package com.sankuai.ng.business.browser.sdk.service;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

/**
 * 描述：远程Service 实现类
 *
 */
public class RemoteBrowserService implements BrowserService {

  @Override
  public void fetchLoginCode(@NonNull LoginCodeParam param,
      @NonNull Observer<LoginCodeTO> observer) {
    ApiClient.getApi(BrowserApi.class)
        .getLoginCode(ParamMapUtils.toStringMap(param))
        .compose(ApiTransformers.transformer())
        .observeOn(Schedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void fetchAccountPhone(@NonNull AccountPhoneParam param,
      @NonNull Observer<SimplePhoneTO> observer) {
    ApiClient.getApi(BrowserApi.class)
        .getAccountPhone(ParamMapUtils.toStringMap(param))
        .compose(ApiTransformers.transformer())
        .observeOn(Schedulers.mainThread())
        .subscribe(observer);
  }
}
