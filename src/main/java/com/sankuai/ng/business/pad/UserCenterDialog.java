/*
 * Side menu dialog for the pad. It shows the signed-in user's name, role, shop info, avatar and
 * shop icon, plus a list of items that open printer settings, settings, about or the guide, or log
 * out. onViewCreated binds the widgets and builds the menu, then asks the presenter to load user
 * info, avatar and shop icon. The presenter answers through the UserCenterView callbacks. Each
 * menu click is dispatched by item name and then reported to an optional ActionCallback, with a
 * flag set only for printer settings and about.
 */
package com.sankuai.ng.business.pad;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.business.pad.beans.PadItemInfo;
import com.sankuai.ng.business.usercenter.mobile.usercenter.UserCenterPresenterImpl;
import com.sankuai.ng.business.usercenter.mobile.usercenter.contract.UserCenterPresenter;
import com.sankuai.ng.business.usercenter.mobile.usercenter.contract.UserCenterView;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.mvp.BaseMvpDialogFragment;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.view.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.ng.commonutils.StringUtils2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.List;

public class UserCenterDialog extends BaseMvpDialogFragment implements UserCenterView {

    public static final String TAG = "UserCenterDialog";

    /**
     * These are the menu item names compared in onMenuItemClick; a PadItemInfo triggers an action
     * only when its name equals one of them exactly.
     */
    protected static final String TAG_LOGOUT = "TAG_LOGOUT";

    protected static final String TAG_ABOUT = "TAG_ABOUT";

    protected static final String TAG_PRINT_SETTING = "TAG_PRINT_SETTING";

    private static final String TAG_UPDATE = "TAG_UPDATE";

    private static final String TAG_SETTINGS = "TAG_SETTINGS";

    private static final String TAG_GUIDE = "TAG_GUIDE";

    protected RecyclerView menuList;

    protected MenuAdapter menuAdapter;

    protected ImageView portraitView;

    protected TextView nameView;

    protected TextView roleView;

    protected TextView shopInfoView;

    protected ImageView shopIconView;

    /**
     * The list lives only in this field, not in the fragment arguments. A dialog rebuilt through
     * the no-argument constructor starts with it null, and MenuAdapter accepts a null list.
     */
    private List<PadItemInfo> menuItems;

    /**
     * Optional listener told after every menu click; while it is null, clicks are not reported.
     */
    private ActionCallback callback;

    /**
     * isDialogShow is true when the chosen item opened printer settings or about, and false for
     * every other name.
     */
    public interface ActionCallback {
        void onAction(boolean isDialogShow);
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static UserCenterDialog newInstance(List<PadItemInfo> menuItems) {
        UserCenterDialog dialog = new UserCenterDialog();
        dialog.menuItems = menuItems;
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter loads start, because the results are written into
        // these fields.
        bindViews(view);
    }

    private void bindViews(View root) {
        shopInfoView = root.findViewById(R.id.tvShopInfo);
        roleView = root.findViewById(R.id.role_tv);
        nameView = root.findViewById(R.id.name_tv);
        portraitView = root.findViewById(R.id.portrait_tv);
        shopIconView = root.findViewById(R.id.imageShopIcon);

        menuList = root.findViewById(R.id.menu_list);
        // In debug builds only, the user name gets a click listener that uses the /devlop/test
        // route path.
        if (AppInfo.isDebug) {
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new com.sankuai.waimai.router.common.a(getContext(), "/devlop/test").l();
                }
            });
        }
        // The menu is built before the three presenter loads. Each load reports back through
        // showUserInfo, showAvatar or showShopIcon.
        initMenu();
        ((UserCenterPresenter) getPresenter()).loadUserInfo();
        ((UserCenterPresenter) getPresenter()).loadAvatar();
        ((UserCenterPresenter) getPresenter()).loadShopIcon();
    }

    @Override
    public int getGravity() {
        return Gravity.START;
    }

    @Override
    public int getWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dp_270);
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 初始化菜单
     */
    protected void initMenu() {
        FragmentActivity context = getActivity();
        // The list is not built when the dialog is not attached to an activity.
        if (context == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        menuList.setLayoutManager(linearLayoutManager);
        // The adapter and its click listener are created once per dialog instance; later calls
        // reuse them with the same menuItems.
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(menuItems);
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    PadItemInfo padItemInfo = (PadItemInfo) adapter.getItem(position);
                    // A null item is skipped, so onMenuItemClick never receives null from here.
                    if (padItemInfo != null) {
                        onMenuItemClick(padItemInfo);
                    }
                }
            });
        }
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ResourceUtils.getDrawable(R.drawable.menu_divider));
        menuList.addItemDecoration(decoration);
        menuList.setAdapter(menuAdapter);
        menuList.setHasFixedSize(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.usercenter_dialog_layout;
    }

    public void onMenuItemClick(PadItemInfo item) {
        boolean isDialogShow = false;
        // A switch on a String throws NullPointerException when getName returns null.
        switch (item.getName()) {
            case TAG_LOGOUT:
                logout();
                // Each event id string is passed to writeMC after its action has run.
                writeMC("b_eco_10u825mm_mc");
                break;
            case TAG_PRINT_SETTING:
                openPrinterSettings();
                writeMC("b_eco_a6clbkca_mc");
                isDialogShow = true;
                break;
            case TAG_ABOUT:
                openAbout();
                isDialogShow = true;
                break;
            case TAG_UPDATE:
                break;
            case TAG_SETTINGS:
                openSettings();
                break;
            case TAG_GUIDE:
                showGuideDialog();
                break;
            default:
                break;
        }

        // The callback runs for every click, including names that match no case.
        if (callback != null) {
            callback.onAction(isDialogShow);
        }
    }

    private void showGuideDialog() {
        GuideDialog dialog = new GuideDialog(getContext());
        dialog.show();
    }

    private void openSettings() {
        // The settings click event is written here rather than in onMenuItemClick, unlike logout
        // and printer settings.
        new com.sankuai.waimai.router.common.a(getContext(), "/setting/main").l();
        writeMC("b_eco_dn9v4jbs_mc");
    }

    private void openPrinterSettings() {
        new com.sankuai.waimai.router.common.a(getContext(), "/setting/printer/setting").l();
    }

    private void openAbout() {
        new com.sankuai.waimai.router.common.a(getContext(), "/usercenter/about/pad").l();
        // The about item is the only one that dismisses this dialog itself after using its route
        // path, which matches AboutActivity's RouterPage path.
        dismiss();
    }

    private void logout() {
        ((UserCenterPresenter) getPresenter()).logout();
    }

    @Override
    public void showUserInfo(@Nullable String name, @Nullable String poiId, @Nullable String poiName, @Nullable String role) {
        nameView.setText(name);
        roleView.setText(role);
        // poiId and poiName fill the string resource's format arguments in that order; null values
        // are passed on as given.
        shopInfoView.setText(ResourceUtils.getString(R.string.usercenter_mine_poi_info, poiId, poiName));
    }

    @Override
    public void showAvatar(@Nullable String avatarUrl) {
        int size = ResourceUtils.getDimensionPixelSize(R.dimen.dp_40);
        // A null or empty URL leaves the current image unchanged; the avatar uses the dp_40 size
        // and the shop icon uses dp_14.
        if (!StringUtils2.isEmpty(avatarUrl)) {
            loadImage(avatarUrl, size, portraitView);
        }
    }

    @Override
    public void showShopIcon(@Nullable String shopIconUrl) {
        int size = ResourceUtils.getDimensionPixelSize(R.dimen.dp_14);
        if (!StringUtils2.isEmpty(shopIconUrl)) {
            loadImage(shopIconUrl, size, shopIconView);
        }
    }

    private void loadImage(String url, int size, ImageView imageView) {
        RequestCreator creator = Picasso.with(getContext())
                .load(url)
                .centerCrop();
        creator.resize(size, size);
        // Loads the bitmap synchronously, then sets it on the view through post()
        Bitmap bitmap = null;
        // On an IOException, bitmap stays null, so the post below sets a null bitmap and clears
        // the view.
        try {
            bitmap = creator.get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Copied into an effectively final local so the anonymous Runnable can capture it.
        Bitmap finalBitmap = bitmap;
        imageView.post(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(finalBitmap);
            }
        });

    }

    @NonNull
    public UserCenterPresenter newPresenter() {
        return new UserCenterPresenterImpl();
    }

    @Override
    public void showNormal() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * 是否显示中
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * 上报点击
     */
    private void writeMC(String bid) {
        AnalysisClient.getInstance().reportClick(getClass().getSimpleName(), bid, null);
    }

    /**
     * Set this before a menu click to receive it; a later call replaces the earlier listener.
     */
    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }
}
