/*
 * Gives presenters a weakly held view plus two containers, one for RxJava 2 disposables and one
 * for RxJava 1 subscriptions, which detachView empties before dropping the view. getView returns
 * the attached view while it is still reachable. Otherwise it returns a stub built by StubProxy
 * for the MvpView interface named in the presenter's generic type arguments. The stub is created
 * once and cached.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;
import com.sankuai.erp.waiter.ng.tech.mvp.StubProxy;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    protected io.reactivex.disposables.CompositeDisposable compositeDisposable;
    protected rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Held weakly so the presenter does not keep a detached screen alive; cleared and nulled in
     * detachView.
     */
    private WeakReference<V> viewRef;

    /**
     * Cached stub view, filled only by refreshMenu; it is kept across detach and reattach.
     */
    private V view;

    public BasePresenter() {
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        view = null;
    }

    /***
     * Set or attach the view to this presenter
     */
    @UiThread
    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    /***
     * Disposes all pending disposables and subscriptions, and releases the reference to the attached view.
     */
    @CallSuper
    @Override
    public void detachView() {
        if (!compositeDisposable.isDisposed()) {
            // A disposed CompositeDisposable is not reusable: RxJava 2 disposes anything added to
            // it afterwards at once.
            compositeDisposable.dispose();
        }
        // clear() unsubscribes the current entries but leaves the CompositeSubscription open, so
        // later addSubscription calls still work.
        subscriptions.clear();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void addSubscription(rx.Subscription subscription) {
        subscriptions.add(subscription);
    }

    /***
     * Called once the attached view is ready.
     */
    @UiThread
    @Override
    public void onViewReady() {
    }

    private V refreshMenu() {
        if (view == null) {
            // 懒加载：为泛型参数中声明的View接口反射生成一个替代实现
            Class<V> viewType = null;
            Class klass = getClass(); // 子类
            while (viewType == null) { // 查找当前类的View类型，如果是继承的，查找父类的
                Type genericSuperclass = klass.getGenericSuperclass();
                // Climbs past superclasses that are not generic, for example a plain intermediate
                // base class.
                while (!(genericSuperclass instanceof ParameterizedType)) {
                    klass = klass.getSuperclass();
                    genericSuperclass = klass.getGenericSuperclass();// 尝试继续向父类查找泛型
                }
                // 是泛型类型
                ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
                Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                for (int i = 0; i < actualTypeArguments.length; i++) {
                    // Type variables such as an unbound V are not Class instances, so they are
                    // skipped.
                    if (!(actualTypeArguments[i] instanceof Class)) {
                        continue;
                    }
                    Class<V> argType = (Class<V>) actualTypeArguments[i];
                    // For LoginPresenter extends BasePresenter<LoginView>, the argument LoginView
                    // is an interface extending MvpView, so it is chosen.
                    if (argType.isInterface() && MvpView.class.isAssignableFrom(argType)) {
                        viewType = argType;
                        break;
                    }
                }
                //没找到，继续找父类
                klass = klass.getSuperclass();
            }
            // 反射生成代理类
            view = (V) StubProxy.createStub(viewType);
        }
        return view;
    }

    @UiThread
    public V getView() {
        if (viewRef != null) {
            // A collected view, or no view attached, falls back to the stub.
            return viewRef.get() == null ? refreshMenu() : viewRef.get();
        } else {
            return refreshMenu();
        }
    }
}
