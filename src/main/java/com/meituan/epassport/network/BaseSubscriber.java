/*
 * Adapts an RxJava 1 Subscriber into two callbacks: each emitted item goes to onSuccess, and any
 * error is first turned into a BizApiException, so onFailure always receives the converted form.
 */
package com.meituan.epassport.network;

import android.content.Context;

import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.epassport.network.errorhanding.ThrowableConverter;
import com.meituan.epassport.utils.ResourceUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private final Context mContext;

    public BaseSubscriber(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        BizApiException bizApiException;
        try {
            bizApiException = ThrowableConverter.toBizApiException(e);
        } catch (final Throwable t) {
            // If the converter itself throws, fall back to code 1000 with the generic system-error
            // text, so onFailure is still called.
            bizApiException = new BizApiException(e, 1000);
            bizApiException.setShowMessage(ResourceUtils.getString(R.string.epassport_system_error));
        }
        onFailure(bizApiException);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(BizApiException e);
}
