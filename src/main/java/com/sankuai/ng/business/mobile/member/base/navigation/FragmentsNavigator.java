/*
 * 会员容器页的页面导航：会员页（Fragment 路由）经路由打开在容器里，路由的拦截器照常执行。
 * 由某页打开的页记入回退栈（名字取自打开它的页），并以打开它的页为 target，返回时结果回到那一页；
 * 容器的第一页不入回退栈，在它上面返回即关闭容器页。
 */
package com.sankuai.ng.business.mobile.member.base.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.waimai.router.common.c;
import com.sankuai.waimai.router.core.d;
import com.sankuai.waimai.router.core.i;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class FragmentsNavigator {

    private static final String TAG = "FragmentsNavigator";

    /**
     * Used to build container requests; navigateForResult builds its request from the fragment
     * instead.
     */
    private final Context context;
    /**
     * returnTo and navigateBack both pop from this manager's back stack.
     */
    private final FragmentManager fragmentManager;

    public FragmentsNavigator(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * 在容器 containerId 中打开 uri 对应的页面；from 为发起的页面，容器的第一页为 null。发出是否打开成功
     */
    public Single<Boolean> navigate(String uri, int containerId, Fragment from, Bundle extras) {
        // Passes -1 as the request code when no result is wanted.
        return navigateInContainer(uri, containerId, from, extras, -1);
    }

    /**
     * 同 navigate；返回 from 时以 requestCode 交回结果
     */
    public Single<Boolean> navigateInContainer(String uri, int containerId, Fragment from, Bundle extras, int requestCode) {
        c request = new c(context, uri).a(extras);
        // The container id is always set, while the fragment, back stack name and request code are
        // added only when there is a from page.
        request.putField(com.sankuai.waimai.router.fragment.d.FIELD_CONTAINER_ID, containerId);
        // With no from page nothing goes on the back stack. That is what lets navigateBack finish
        // the activity on the first page.
        if (from != null) {
            request.putField(com.sankuai.waimai.router.common.d.FIELD_FRAGMENT, from);
            // The entry is named after the opener, not the opened page, so returnTo(opener) can
            // pop down to it.
            request.putField(com.sankuai.waimai.router.fragment.d.FIELD_BACK_STACK_NAME, backStackName(from));
            request.c(requestCode);
        }
        return start(request);
    }

    /**
     * 由 from 以 startActivityForResult 打开 uri 对应的 Activity 页面，结果经 from 的 onActivityResult 交回
     */
    public Single<Boolean> navigateForResult(String uri, Bundle extras, Fragment from, int requestCode, int resultCode) {
        // Logs the uri, request code and result code before starting.
        Logger2.info(TAG, "navigateForResult " + uri + " requestCode=" + requestCode + " resultCode=" + resultCode);
        c request = new com.sankuai.waimai.router.common.d(from, uri).a(extras).c(requestCode);
        return start(request);
    }

    /**
     * 回到 target 打开的那一页（target 之上只留它打开的页），随后 navigateBack 即回到 target
     */
    public void returnTo(Fragment target) {
        // Flag 0 pops the entries above the named one but keeps that entry. Example: A opens B
        // (entry named after A), B opens C (entry named after B). returnTo(A) pops B's entry and
        // leaves B on top, and navigateBack then shows A. If no entry has that name, nothing is
        // popped.
        fragmentManager.popBackStackImmediate(backStackName(target), 0);
    }

    /**
     * 回到上一页；已是容器的第一页时关闭容器页
     */
    public void navigateBack(Activity activity) {
        // Zero entries means the current page was added without a back stack name, so it is the
        // container's first page.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            activity.finish();
        }
    }

    private static String backStackName(Fragment fragment) {
        // Class name plus identity hash gives each fragment instance its own name, such as
        // MemberFragment@1a2b3c. Two pages of the same class therefore get separate entries.
        return fragment.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(fragment));
    }

    private static Single<Boolean> start(final c request) {
        // Nothing starts until subscribe, and every new subscription starts the same request
        // again.
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> emitter) {
                // Both overrides complete the Single with a value, never an error, so callers
                // branch on the boolean. The first signals true; the second logs the uri and code
                // and signals false.
                request.a(new d() {
                    @Override
                    public void a(i rq) {
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void a(i rq, int resultCode) {
                        Logger2.info(TAG, "跳转失败 " + rq.getUri() + " code=" + resultCode);
                        emitter.onSuccess(false);
                    }
                });
                request.start();
            }
        });
    }
}
