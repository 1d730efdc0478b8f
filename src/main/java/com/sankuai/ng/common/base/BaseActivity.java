/*
 * Base activity for screens. It removes the title bar, inflates the subclass layout and calls
 * initView whenever content is set, and hides the system bars on focus unless a subclass opts out.
 * It also wraps runtime permission requests: requestPermission asks only for permissions not yet
 * granted, under REQUEST_CODE_PERMISSION, and onRequestPermissionsResult reports back through
 * permissionGranted, permissionDenied or permissionNever, which subclasses override. Exceptions
 * thrown during back presses are swallowed.
 */
package com.sankuai.ng.common.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sankuai.ng.common.utils.WindowUtils;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    protected final static int REQUEST_CODE_PERMISSION = 2456;

    public abstract void initView();

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before any content is set, because AppCompat rejects
        // feature requests after setContentView, so the layout call below must stay after this
        // line.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        int layoutId = getLayoutId();
        // A layout id of 0 skips inflation so a subclass can set content itself; initView then
        // runs only when that subclass calls setContentView.
        if (layoutId != 0) {
            setContentView(getLayoutId());
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layout is inflated with a null parent, so the root's layout_* attributes from the
        // XML have no parent to apply to; the view then goes through setContentView(View), which
        // is where initView is called.
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // initView runs after every setContentView(View) call, including calls made through the
        // layout-id overload, so setting content twice calls initView twice.
        initView();
    }

    /**
     * 收银端页面默认全屏：返回 true 时页面获得焦点就隐藏系统栏；要显示系统栏的页面（如协议页）返回 false
     */
    public boolean hideSystemUI() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars are hidden again each time the window regains focus, for example after a dialog
        // closes.
        if (hasFocus && hideSystemUI()) {
            WindowUtils.hideSystemUi(getWindow());
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {

        }
    }

    /**
     * Returns the android.R.id.content container, or null if the lookup or the cast throws.
     */
    protected ViewGroup getDecorView() {
        ViewGroup parent = null;
        try {
            parent = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id
                    .content);
        } catch (Throwable e) {
        }
        return parent;
    }

    /**
     * No request is made when no permissions are passed or when all of them are already granted,
     * because checkPermission then returns null rather than an empty array.
     */
    protected void requestPermission(String... permissions) {
        if (permissions == null || permissions.length < 1) {
            return;
        }
        String[] permissionTemp = checkPermission(permissions);
        if (permissionTemp == null || permissionTemp.length < 1) {
            return;
        }
        ActivityCompat.requestPermissions(this, permissionTemp, REQUEST_CODE_PERMISSION);
    }

    // 检测权限，返回尚未授予的权限
    private String[] checkPermission(String[] permissions) {
        // The list is created only when a missing permission is found, so null means every
        // permission is granted; a RuntimeException during the checks also yields null, and
        // requestPermission then asks for nothing.
        try {
            List<String> permissionList = null;
            int len = permissions.length;
            String permission;
            for (int i = 0; i < len; i++) {
                permission = permissions[i];
                if (!checkPermission(permission)) {
                    if (permissionList == null) {
                        permissionList = new LinkedList<>();
                    }
                    permissionList.add(permission);
                }
            }
            if (permissionList != null) {
                return permissionList.toArray(new String[permissionList.size()]);
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // 检测单个权限
    private boolean checkPermission(String permission) {
        // Only PERMISSION_GRANTED counts as held, so results such as PERMISSION_DENIED_APP_OP are
        // treated as missing.
        return PermissionChecker.checkCallingOrSelfPermission(this, permission) ==
                PermissionChecker.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are handled by super only.
        if (requestCode != REQUEST_CODE_PERMISSION || grantResults == null) {
            // 不是申请权限的requestCode
            return;
        }
        // Stops at the first refusal, so only that permission gets a callback. An empty
        // grantResults array counts as not granted.
        boolean allGranted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PermissionChecker.PERMISSION_GRANTED) {
                // 有任何一个权限失败，则全部失败
                allGranted = false;
                // A refusal for which no rationale should be shown is read as the user having
                // chosen not to be asked again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permissions[i])) {
                    // 用户选择了不再询问
                    permissionNever(permissions[i]);
                } else {
                    // 用户拒绝，下次还会提示去申请
                    permissionDenied(permissions[i]);
                }
                break;
            }
            // 处理 API 23 以下的权限申请问题
            if (Build.VERSION.SDK_INT < 23) {
                // Below API 23 the reported result is checked again against the actual permission
                // state, so a permission reported as granted but not actually held is treated as
                // denied.
                if (!checkPermission(permissions[i])) {
                    permissionDenied(permissions[i]);
                    allGranted = false;
                    break;
                }
            }
        }
        // This also stays false when the API 23 recheck fails, so permissionGranted never follows
        // a permissionDenied or permissionNever call from the same result.
        if (allGranted) {
            // 所有权限都被允许
            permissionGranted();
        }
    }

    protected void permissionGranted() {
        // 所有权限都被允许
    }

    /**
     * These three callbacks are empty hooks; permissionDenied and permissionNever receive the
     * single permission that stopped the loop.
     */
    protected void permissionDenied(String denied) {
        // 拒绝授予权限
    }

    protected void permissionNever(String permission) {
        // 用户选择了禁止再次申请
    }
}
