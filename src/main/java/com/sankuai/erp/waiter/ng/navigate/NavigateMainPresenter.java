/*
 * Presenter for the navigation home screen that reads the current shop configuration and the
 * logged-in staff member, then pushes their text and images into a NavigateContractView. The
 * constructor links both sides by handing itself to the view. start resets global component state
 * left over from an earlier login. loadShopAndStaffInfo fills in the shop line and the staff name
 * and role, then starts asynchronous Glide loads whose callbacks later deliver avatar Bitmaps, or
 * null, to the view. Images are loaded only when the view is an Activity or a support Fragment,
 * because the Glide request is tied to that host's lifecycle.
 */
package com.sankuai.erp.waiter.ng.navigate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.org.thrift.model.poi.PoiCoreInfoTO;

public final class NavigateMainPresenter implements NavigateContract.NavigateContractPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = "NavigateMainPresenter";

    /**
     * The presenter's only state is this view, which receives all output. It is set once in the
     * constructor and read again by the Glide callbacks after loads finish.
     */
    private NavigateContract.NavigateContractView view;

    public NavigateMainPresenter(NavigateContract.NavigateContractView view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a772684ca0f0c2f204c3ab3f1e65c8f9", 4611686018427387904L, new Class[]{NavigateContract.NavigateContractView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a772684ca0f0c2f204c3ab3f1e65c8f9", new Class[]{NavigateContract.NavigateContractView.class}, Void.TYPE);
            return;
        }

        this.view = view;
        // Gives the view its presenter so the two hold references to each other; from here on the
        // view can call back into this object.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdb585db43ba6f6a397401b2b3521b04", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdb585db43ba6f6a397401b2b3521b04", new Class[0], Void.TYPE);
            return;
        }

        clearCache();
    }

    /**
     * 清理一些全局缓存
     */
    private void clearCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51e61b34badbb2a7766c475eefb0a8f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51e61b34badbb2a7766c475eefb0a8f9", new Class[0], Void.TYPE);
            return;
        }

        //清理上一次登录的遗留的缓存数据
        ComponentHolder.resetComponent();
    }

    @Override
    public void loadShopAndStaffInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c75022825daa8f47dfb64729cc7f652", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c75022825daa8f47dfb64729cc7f652", new Class[0], Void.TYPE);
            return;
        }

        // Shop info and staff info are handled independently: a null shop configuration skips only
        // the shop line and logo, and staff info is still shown.
        PoiCoreInfoTO shopInfo = ConfigCenter2.getInstance().getPoiConfig();
        if (shopInfo != null) {
            // poiName and merchantNo are combined into one formatted line; getLogo supplies the
            // URL for the shop avatar.
            showShopInfo2(shopInfo.poiName, shopInfo.merchantNo, shopInfo.getLogo());
        }

        WaiterUser user = WaiterUser.getInstance();
        // With no WaiterUser instance, the staff fields on the view are left unchanged.
        if (user != null) {
            showStaffInfo(user.getStaffName(), user.getStaffRole(), user.getStaffAvatarUrl());
        }
    }

    @Override
    public void openTechSupport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c28f94ef504139068f4ef9203120f76b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c28f94ef504139068f4ef9203120f76b", new Class[0], Void.TYPE);
            return;
        }

        // The whole effect of this method is AppHelper.clearSessionData; the view is not touched.
        AppHelper.clearSessionData();
    }

    private void showStaffInfo(String name, String role, String avatar) {
        if (PatchProxy.isSupport(new Object[]{name, role, avatar}, this, changeQuickRedirect, false, "23411d0038a8af2683e96a88b0039e4d", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, role, avatar}, this, changeQuickRedirect, false, "23411d0038a8af2683e96a88b0039e4d", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }

        // Name and role are shown at once, while the avatar arrives later through a Glide
        // callback, so the view can display the text before the picture.
        view.showStaffName(name);
        view.showStaffRoleName(role);
        loadStaffAvatar(avatar);
    }

    private void showShopInfo2(String name, String code, String avatar) {
        if (PatchProxy.isSupport(new Object[]{name, code, avatar}, this, changeQuickRedirect, false, "5c27fb101423b698dcfddb79ac0353d4", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, code, avatar}, this, changeQuickRedirect, false, "5c27fb101423b698dcfddb79ac0353d4", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }

        // The nw_shop_info string resource is formatted with name as the first argument and code
        // as the second.
        view.showShopInfo(ResourceUtils.getFormattedString(R.string.nw_shop_info, name, code));
        loadShopAvatar(avatar);
    }

    private void loadStaffAvatar(String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{imageUrl}, this, changeQuickRedirect, false, "f541af0ece2254428e774ced13779002", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl}, this, changeQuickRedirect, false, "f541af0ece2254428e774ced13779002", new Class[]{String.class}, Void.TYPE);
            return;
        }

        // An empty or null URL shows a null avatar at once; the method then goes on to the Glide
        // request below.
        if (TextUtils.isEmpty(imageUrl)) {
            view.showStaffAvatar(null);
        }

        // The anonymous target keeps an implicit reference to this presenter and reads view only
        // when Glide calls back.
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (PatchProxy.isSupport(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, "649e386a3b83edd3b4e91082bf4cfcad", 4611686018427387904L, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, "649e386a3b83edd3b4e91082bf4cfcad", new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE);
                    return;
                }

                // Runs once the image is decoded to a Bitmap, which is passed straight to the
                // view.
                view.showStaffAvatar(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (PatchProxy.isSupport(new Object[]{e, errorDrawable}, this, changeQuickRedirect, false, "9352c8742039f24c4370094c234e2c27", 4611686018427387904L, new Class[]{Exception.class, Drawable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e, errorDrawable}, this, changeQuickRedirect, false, "9352c8742039f24c4370094c234e2c27", new Class[]{Exception.class, Drawable.class}, Void.TYPE);
                    return;
                }

                // Any load failure maps to a null avatar, the same value used for an empty URL, so
                // the view handles both with one case.
                view.showStaffAvatar(null);
            }
        };

        // Glide.with ties the request to the Activity or Fragment lifecycle, so it is paused or
        // cleared along with that host. A view that is neither starts no load and gets no
        // callback.
        if (view instanceof Activity) {
            // asBitmap makes Glide decode to a Bitmap, which matches the SimpleTarget<Bitmap>
            // type.
            Glide.with((Activity) view).load(imageUrl).asBitmap().into(simpleTarget);
        } else if (view instanceof Fragment) {
            Glide.with((Fragment) view).load(imageUrl).asBitmap().into(simpleTarget);
        }
    }

    private void loadShopAvatar(String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{imageUrl}, this, changeQuickRedirect, false, "2043e390d0decb8450524a75ecf0f575", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl}, this, changeQuickRedirect, false, "2043e390d0decb8450524a75ecf0f575", new Class[]{String.class}, Void.TYPE);
            return;
        }

        // Same empty-URL handling as the staff avatar: the shop avatar is set to null and the load
        // still goes ahead.
        if (TextUtils.isEmpty(imageUrl)) {
            view.showShopAvatar(null);
        }

        // This target mirrors the staff avatar target, but sends its results to showShopAvatar.
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (PatchProxy.isSupport(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, "e0388836b0235941a2dc84a0d347c105", 4611686018427387904L, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, "e0388836b0235941a2dc84a0d347c105", new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE);
                    return;
                }

                view.showShopAvatar(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (PatchProxy.isSupport(new Object[]{e, errorDrawable}, this, changeQuickRedirect, false, "04336079e4eed367a0e1c604cf1472e2", 4611686018427387904L, new Class[]{Exception.class, Drawable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e, errorDrawable}, this, changeQuickRedirect, false, "04336079e4eed367a0e1c604cf1472e2", new Class[]{Exception.class, Drawable.class}, Void.TYPE);
                    return;
                }

                view.showShopAvatar(null);
            }
        };

        if (view instanceof Activity) {
            Glide.with((Activity) view).load(imageUrl).asBitmap().into(simpleTarget);
        } else if (view instanceof Fragment) {
            Glide.with((Fragment) view).load(imageUrl).asBitmap().into(simpleTarget);
        }
    }
}
