/*
 * Routes one request from URI to screen. lazyInit runs once: it calls the generated loader's
 * static init by reflection, then fills the page and regex registries from instances the service
 * registry returns. startUri finds a route, passes the request through its interceptors one
 * callback at a time, then starts an Activity or adds a Fragment, and hands the numeric result to
 * the request's listener. Exceptions inside open become codes 400, 404 or 500 rather than being
 * thrown.
 */
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.core.d;
import com.sankuai.waimai.router.core.f;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.regex.b;
import com.sankuai.waimai.router.service.g;

/**
 * 根路由处理：lazyInit 加载生成的路由表（页面路由、正则路由）；
 * 一次跳转先按路径找路由（先精确路径，后正则），依次执行拦截器，再打开 Activity 或 Fragment，
 * 最后把结果通知请求的监听
 */
public class DefaultRootUriHandler {

    /**
     * Loaded by name rather than imported, so this class compiles and runs whether or not the
     * generated class exists.
     */
    private static final String SERVICE_LOADER_INIT = "com.sankuai.waimai.router.generated.ServiceLoaderInit";

    private final Context context;
    private final i pageRegistry = new i();
    private final b regexRegistry = new b();
    private boolean initialized;

    public DefaultRootUriHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public i getPageRegistry() {
        return pageRegistry;
    }

    public b getRegexRegistry() {
        return regexRegistry;
    }

    /**
     * 登记生成的路由表；只做一次
     */
    public synchronized void lazyInit() {
        if (initialized) {
            return;
        }
        // Set before loading, so a nested call on the same thread, which the reentrant lock lets
        // in, returns at once; a failure partway through is not retried on later calls.
        initialized = true;
        try {
            // init must be public, static and parameterless; an exception it throws arrives
            // wrapped in InvocationTargetException, a ReflectiveOperationException, and is
            // swallowed below.
            Class.forName(SERVICE_LOADER_INIT).getMethod("init").invoke(null);
        } catch (ReflectiveOperationException e) {
            // 没有生成的路由表时只用手工登记的路由
        }
        // Runs after the loader so that any services it registered in g are included.
        for (e pageInit : g.getAll(e.class)) {
            pageInit.a(pageRegistry);
        }
        for (com.sankuai.waimai.router.regex.a regexInit : g.getAll(com.sankuai.waimai.router.regex.a.class)) {
            regexInit.a(regexRegistry);
        }
    }

    /**
     * 执行跳转
     */
    public void startUri(final UriRequest request) {
        lazyInit();
        final Route route = findRoute(request);
        if (route == null) {
            complete(request, UriResult.CODE_NOT_FOUND);
            return;
        }
        next(request, route, 0);
    }

    private void next(final UriRequest request, final Route route, final int index) {
        // With interceptors [A, B]: index 0 runs A, A's a() calls next with 1 to run B, B's a()
        // calls next with 2, which equals the length and opens the target; with no interceptors
        // the target opens immediately.
        if (index >= route.interceptors.length) {
            complete(request, open(request, route.target));
            return;
        }
        h interceptor = route.interceptors[index];
        // The request must be a core.i or this cast throws ClassCastException; the chain resumes
        // on whichever thread the interceptor calls back from, so open may run there.
        interceptor.a((com.sankuai.waimai.router.core.i) request, new com.sankuai.waimai.router.core.UriCallback() {
            @Override
            public void a() {
                DefaultRootUriHandler.this.next(request, route, index + 1);
            }

            @Override
            public void a(int resultCode) {
                complete(request, resultCode);
            }
        });
    }

    private Route findRoute(UriRequest request) {
        Uri uri = request.getUri();
        if (uri == null || !isPageUri(uri)) {
            return null;
        }
        String path = uri.getPath();
        Route route = pageRegistry.get(path);
        // Fragment 路由只接带容器的请求；其余请求按正则找承载它的 Activity
        if (route != null && route.target instanceof com.sankuai.waimai.router.fragment.d
                && !request.hasField(com.sankuai.waimai.router.fragment.d.FIELD_CONTAINER_ID)) {
            route = null;
        }
        return route != null ? route : regexRegistry.match(path);
    }

    private static boolean isPageUri(Uri uri) {
        if (uri.getScheme() == null) {
            return true;
        }
        Uri page = Uri.parse(i.c);
        return page.getScheme().equals(uri.getScheme()) && page.getHost().equals(uri.getHost());
    }

    /**
     * 打开目标，返回结果码
     */
    private int open(UriRequest request, Object target) {
        Context from = request.getContext() != null ? request.getContext() : context;
        if (from == null) {
            return UriResult.CODE_BAD_REQUEST;
        }
        try {
            if (target instanceof com.sankuai.waimai.router.fragment.d) {
                return openFragment(request, from, ((com.sankuai.waimai.router.fragment.d) target).getFragmentClassName());
            }
            // A String target is resolved by name on every open; an unknown name is reported as
            // 404 below.
            Class<?> clazz = target instanceof Class ? (Class<?>) target : Class.forName(String.valueOf(target));
            if (!Activity.class.isAssignableFrom(clazz)) {
                return UriResult.CODE_NOT_FOUND;
            }
            Intent intent = new Intent(from, clazz);
            intent.setData(request.getUri());
            Bundle extras = request.getField(Bundle.class, c.FIELD_INTENT_EXTRA, null);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.addFlags(request.getField(Integer.class, c.FIELD_START_ACTIVITY_FLAGS, 0));
            Integer requestCode = request.getField(Integer.class, c.FIELD_REQUEST_CODE, null);
            Fragment fragment = request.getField(Fragment.class, com.sankuai.waimai.router.common.d.FIELD_FRAGMENT, null);
            // A request code goes to the source Fragment if one is attached, else to an Activity
            // sender; with neither it falls through to a plain start and the code is not used.
            if (requestCode != null && fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (requestCode != null && from instanceof Activity) {
                ((Activity) from).startActivityForResult(intent, requestCode);
            } else {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a
                // non-Activity Context.
                if (!(from instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                from.startActivity(intent);
            }
            return UriResult.CODE_SUCCESS;
        } catch (ClassNotFoundException | ActivityNotFoundException e) {
            return UriResult.CODE_NOT_FOUND;
        } catch (RuntimeException e) {
            return UriResult.CODE_ERROR;
        }
    }

    private int openFragment(UriRequest request, Context from, String className) throws ClassNotFoundException {
        Integer containerId = request.getField(Integer.class, com.sankuai.waimai.router.fragment.d.FIELD_CONTAINER_ID, null);
        if (containerId == null || !(from instanceof FragmentActivity)) {
            return UriResult.CODE_BAD_REQUEST;
        }
        // An unknown class throws ClassNotFoundException, which open reports as 404; the extras
        // Bundle becomes the Fragment's arguments.
        Fragment fragment = Fragment.instantiate(from, Class.forName(className).getName(),
                request.getField(Bundle.class, c.FIELD_INTENT_EXTRA, null));
        // 由某个 Fragment 打开时，结果回到它（target + requestCode）
        Fragment source = request.getField(Fragment.class, com.sankuai.waimai.router.common.d.FIELD_FRAGMENT, null);
        if (source != null) {
            fragment.setTargetFragment(source, request.getField(Integer.class, c.FIELD_REQUEST_CODE, -1));
        }
        FragmentTransaction transaction = ((FragmentActivity) from).getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment);
        String backStackName = request.getField(String.class, com.sankuai.waimai.router.fragment.d.FIELD_BACK_STACK_NAME, null);
        // The back stack is used only when a name is given and the enable flag is not false; a
        // missing flag counts as true.
        if (backStackName != null
                && request.getField(Boolean.class, com.sankuai.waimai.router.fragment.d.FIELD_ENABLE_BACK_STACK, true)) {
            transaction.addToBackStack(backStackName);
        }
        // Avoids the IllegalStateException that commit throws after the host has saved its state;
        // the transaction runs later, so 200 means it was scheduled.
        transaction.commitAllowingStateLoss();
        return UriResult.CODE_SUCCESS;
    }

    private static void complete(UriRequest request, int resultCode) {
        d listener = request.getOnCompleteListener();
        if (listener == null) {
            return;
        }
        // Only 200 goes to the success method; every other code, including any an interceptor
        // chose, goes to the error method.
        if (resultCode == UriResult.CODE_SUCCESS) {
            listener.a((com.sankuai.waimai.router.core.i) request);
        } else {
            listener.a((com.sankuai.waimai.router.core.i) request, resultCode);
        }
    }
}
