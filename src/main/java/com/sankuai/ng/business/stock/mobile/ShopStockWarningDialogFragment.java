/*
 * Mobile stock warning dialog: a dialog fragment that lists goods with stock problems and routes
 * button clicks to the WarningDialog.Listener held in its WarningDialogParams. newInstance stores
 * the params, and onCreateView finds the views. onViewCreated checks the params, builds the list
 * and asks the presenter to showWarningList. showWarnings then fills titles, rows and buttons from
 * a ShopStockWarningVO. showDialog attaches the fragment to the current activity's support
 * FragmentManager under the params tag, and dismissDialog removes it at once.
 */
package com.sankuai.ng.business.stock.mobile;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.business.stock.model.bean.vo.ShopStockWarningVO;
import com.sankuai.ng.business.stock.page.edit.shop.WarningContract;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseMvpDialogFragment;
import com.sankuai.ng.commonutils.StringUtils;

import java.util.List;

public class ShopStockWarningDialogFragment
        extends BaseMvpDialogFragment<WarningContract.WarningPresenter>
        implements WarningDialog, WarningContract.WarningView {

    public static final String TAG = "ShopStockWarningDialogFragment";

    private ShopStockWarningAdapter adapter;
    /**
     * Set only by newInstance and kept in a field rather than in fragment arguments. An instance
     * created any other way reaches onViewCreated with null params and dismisses itself.
     */
    private WarningDialogParams params;
    private TextView titleView;
    private TextView subtitleView;
    private TextView tipsView;
    private TextView cancelView;
    private TextView confirmView;
    private RecyclerView listView;

    /**
     * Delegates to buildPresenter.
     */
    @Override
    public WarningContract.WarningPresenter createPresenter() {
        return buildPresenter();
    }

    public static ShopStockWarningDialogFragment newInstance(WarningDialogParams params) {
        ShopStockWarningDialogFragment fragment = new ShopStockWarningDialogFragment();
        fragment.params = params;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stock_dialog_mobile_shop_warning, container, false);

        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        tipsView = view.findViewById(R.id.tv_tips);
        listView = view.findViewById(R.id.rv);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without params nothing can be shown or routed, so the error is logged and the dialog
        // closes before the list is built.
        if (params == null) {
            Logger2.e(TAG, "必须设置 param");
            dismiss();
            return;
        }

        setupList();
    }

    /**
     * The adapter must exist before the item decoration, because the decoration reads the
     * adapter's item count. The adapter must also be attached before the presenter is asked for
     * data, because showWarnings submits rows to it.
     */
    private void setupList() {
        adapter = new ShopStockWarningAdapter();
        listView.setItemAnimator(null);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the row whose adapter position is adapter.getItemCount() - 1 gets a bottom
                // offset of yn30. With 3 rows that happens only for position 2; every other row
                // gets no offset.
                outRect.set(0, 0, 0,
                        parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1
                                ? getResources().getDimensionPixelSize(R.dimen.yn30)
                                : 0);
            }
        });
        listView.setAdapter(adapter);
        getPresenter().showWarningList(params);
    }


    public WarningContract.WarningPresenter buildPresenter() {
        return new AcceptOrderStockMessages();
    }


    @Override
    public int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dp_300);
    }


    @Override
    public void showWarnings(final ShopStockWarningVO vo) {
        titleView.setText(vo.getTitle());
        subtitleView.setText(vo.getSubtitle());
        tipsView.setText(vo.getLinkText());
        // The tips line is hidden when StringUtils.isEmpty reports the link text empty, so no
        // blank row is left.
        tipsView.setVisibility(StringUtils.isEmpty(vo.getLinkText()) ? View.GONE : View.VISIBLE);

        adapter.submitList(vo.getGoodsList());

        // The left button is shown and wired only when the VO asks for one; otherwise it is hidden
        // and cannot be clicked.
        if (vo.hasLeftButton()) {
            cancelView.setText(vo.getLeftButtonText());
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time; if it is null, the click does nothing.
                    if (params.getListener() != null) {
                        params.getListener().onLeftClick(ShopStockWarningDialogFragment.this);
                    }
                }
            });
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
        }

        confirmView.setText(vo.getRightButtonText());
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (params.getListener() != null) {
                    // If the VO's isBlockOrderProcess is true, the click goes to onBlockedConfirm;
                    // otherwise it goes to onConfirm. The dialog never closes itself here and
                    // leaves that to the listener, as WarningDialogAdapter does.
                    if (vo.isBlockOrderProcess()) {
                        params.getListener().onBlockedConfirm(ShopStockWarningDialogFragment.this);
                    } else {
                        params.getListener().onConfirm(ShopStockWarningDialogFragment.this);
                    }
                }
            }
        });
    }

    @Override
    public void setListener(Listener listener) {
        // Requires params from newInstance, because the listener is stored inside them rather than
        // in the fragment.
        params.setListener(listener);
    }

    @Override
    public void showDialog() {
        // Uses whatever activity ActivityUtils reports as current. If that activity is not a
        // FragmentActivity, or params are missing, the failure is logged and the dialog is not
        // shown.
        FragmentManager manager = currentFragmentManager();
        if (manager == null || params == null) {
            Logger2.e(TAG, "展示当前ShopStockWarningDialogFragment失败");
            return;
        }
        show(manager, params.getTag());
    }

    @Override
    public void dismissDialog() {
        removeFragment(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onDestroyed fires on every view destruction, whether a button, dismissDialog or anything
        // else closed the dialog.
        if (params != null && params.getListener() != null) {
            params.getListener().onDestroyed();
        }
    }

    /**
     * Removes the fragment only if its own FragmentManager still lists it, comparing by identity.
     * commitNowAllowingStateLoss applies the removal immediately, even after state is saved.
     * Returns true on removal. Returns false when the fragment is not listed, or when an
     * exception, such as one caused by a missing manager, has been caught and logged.
     */
    public static boolean removeFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fragmentItem : fragments) {
                if (fragmentItem == fragment) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragmentItem).commitNowAllowingStateLoss();
                    return true;
                }
            }
        } catch (Exception ex) {
            Logger2.e(TAG, "关闭弹窗失败", ex);
        }
        return false;
    }

    @Nullable
    public static FragmentManager currentFragmentManager() {
        Activity activity = ActivityUtils.getCurrentActivity();
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }
}
