package com.sankuai.ng.common.mvp;

import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter层的基本添加
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    public static final String TAG = "BasePresenter";

    /**
     * Held weakly so the presenter does not keep a destroyed view alive. The view field holds a
     * proxy that still answers after detach.
     */
    private Reference<V> viewRef;

    private V view;

    /**
     * 本 Presenter 发起的订阅；detachView 时一并取消
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each attach replaces the reference and rebuilds the proxy. It throws if none of the
     * interfaces declared on the view class or its superclasses extends MvpView.
     */
    public final void attachView(V view) {
        viewRef = new WeakReference<>(view);
        this.view = createViewProxy();

        if (this.view == null) {
            throw new RuntimeException("you must implement IView interface in your View Layer");
        }

    }

    public void detachView() {
        // Clears the reference and cancels the subscriptions added through addDisposable. getView
        // still returns the proxy, whose calls then return default values. attachView must have
        // run first.
        viewRef.clear();
        disposables.clear();
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Presenter 结束时的回调，子类在此释放自己注册的监听；由持有它的页面调用
     */
    public void onDestroy() {
    }

    /**
     * 订阅事件总线（RxBus）上的一类事件，在主线程回调；订阅随 detachView 取消
     */
    protected <T> void subscribeEvent(Class<T> eventType, Observer<? super T> observer) {
        RxBus.getDefault().toObservable(eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        if (observer instanceof Disposable) {
            addDisposable((Disposable) observer);
        }
    }

    /**
     * 取消 addDisposable 加入的订阅，Presenter 仍可继续使用
     */
    protected void clearDisposables() {
        disposables.clear();
    }

    public final V getView() {
        return view;
    }

    /**
     * 为View创建动态代理：View存活时转发调用，否则返回与返回类型匹配的默认值
     */
    private V createViewProxy() {
        V baseView = viewRef.get();

        // Lists the interfaces declared on the runtime class itself; a class that declares none
        // that extends MvpView (a screen that inherits its view interface) is looked up through
        // its superclasses. A parameterized interface counts by its raw type.
        for (Class<?> viewClass = baseView.getClass(); viewClass != null; viewClass = viewClass.getSuperclass()) {
        Type[] interfaces = viewClass.getGenericInterfaces();

        if (interfaces != null && interfaces.length > 0) {
            int size = interfaces.length;
            for (int i = 0; i < size; i++) {
                Class<?> clazz = (Class<?>) (interfaces[i] instanceof ParameterizedType
                        ? ((ParameterizedType) interfaces[i]).getRawType() : interfaces[i]);
                // The proxy implements just this one interface, and the first one that extends
                // MvpView wins. For a view declaring "implements Runnable, MyView", where MyView
                // extends MvpView, the proxy is a MyView.
                Object obj = Proxy.newProxyInstance(baseView.getClass().getClassLoader(),
                        new Class[]{
                                clazz
                        },
                        new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                                Object resultValue = null;

                                // equals compares proxy identity; hashCode and toString run on the
                                // handler, not the view, so they still work after detach.
                                if (method.getDeclaringClass() == Object.class) {
                                    if ("equals".equals(method.getName())) {
                                        return proxy == args[0];
                                    }
                                    return method.invoke(this, args);
                                }

                                // A call is dropped once the view has been collected or isAlive
                                // returns false.
                                if (viewRef.get() != null && viewRef.get().isAlive()) {
                                    // 契约的 View 接口可以不是 public（只许本包实现），反射调用须先放开访问
                                    method.setAccessible(true);
                                    resultValue = method.invoke(viewRef.get(), args);
                                }

                                // This also applies when a live view returns null. Boxed number
                                // and Boolean types then get 0 or false; other reference types
                                // stay null.
                                if (resultValue == null) {
                                    try {
                                        resultValue = defaultReturnValue(method);
                                    } catch (Exception e) {
                                        Log.e(TAG, e.getMessage());
                                    }
                                }

                                return resultValue;
                            }
                        });
                if (obj instanceof MvpView) {
                    return (V) obj;
                }
            }
        }
        }

        return null;
    }

    /**
     * This method returns the default value which matches The method return type
     * @param method the method we will execute
     * @return        null or 0 or false
     */
    private Object defaultReturnValue(Method method) {
        Object returnValue = null;

        String retureName = method.getReturnType().getName();

        // For example: int gives 0, char gives (char) 0, and void gives null.
        if (method.getReturnType().isPrimitive() && !method.getReturnType().isArray()) {
            if (retureName.equals("boolean")) {
                returnValue = false;
            } else if (retureName.equals("float")) {
                returnValue = 0f;
            } else if (retureName.equals("double")) {
                returnValue = 0.0;
            } else if (!retureName.equals("void")) {
                if (retureName.equals("byte")) {
                    returnValue = (byte)0;
                } else if (retureName.equals("short")) {
                    returnValue = (short)0;
                } else if (retureName.equals("long")) {
                    returnValue = 0L;
                } else if (retureName.equals("char")) {
                    returnValue = (char)0;
                } else {
                    returnValue = 0;
                }
            }
        } else {
            if (retureName.equals("java.lang.Boolean")) {
                returnValue = false;
            } else if (retureName.equals("java.lang.Integer")) {
                returnValue = 0;
            } else if (retureName.equals("java.lang.Long")) {
                returnValue = 0L;
            } else if (retureName.equals("java.lang.Short")) {
                returnValue = (short)0;
            } else if (retureName.equals("java.lang.Byte")) {
                returnValue = (byte)0;
            } else if (retureName.equals("java.lang.Float")) {
                returnValue = 0.0f;
            } else if (retureName.equals("java.lang.Double")) {
                returnValue = 0.0;
            }
        }

        return returnValue;
    }
}
