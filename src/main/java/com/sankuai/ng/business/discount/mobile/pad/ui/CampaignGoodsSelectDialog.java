/*
 * Shows a fixed-size dialog that lists campaign configurations and routes every user action to a
 * choose presenter. newInstance stores the choose parameter and callback in fields, and
 * newPresenter picks the presenter class by whether that parameter carries auto-use campaign ids.
 * onCreateView inflates the layout, builds the list adapter around the presenter and wires the
 * buttons; onViewCreated then calls showChooser. The overridden contract methods let the presenter
 * fill the list, set the two text views, ask for a yes/no confirmation and close the dialog.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseParam;
import com.sankuai.ng.business.discount.common.interfaces.CampaignChooseCallback;
import com.sankuai.ng.business.discount.mobile.presenter.AutoUseCampaignPresenter;
import com.sankuai.ng.business.discount.mobile.presenter.CampaignOperatePresenter;
import com.sankuai.ng.business.discount.mobile.presenter.DiscountContract;
import com.sankuai.ng.business.shoppingcart.vo.CampaignConfig;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.base.BaseMvpDialogFragment;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public class CampaignGoodsSelectDialog extends BaseMvpDialogFragment implements DiscountContract.Presenter {
    private View okView;
    private AppCompatTextView chooseLaterView;
    private AppCompatImageView closeView;

    private RecyclerView recyclerView;
    private CampaignListAdapter goodsAdapter;
    private AppCompatTextView titleView;
    /**
     * Null whenever the dialog was not built through newInstance; newPresenter and onViewCreated
     * both check for that case.
     */
    private DiscountChooseParam chooseParam;

    private CampaignChooseCallback campaignCallback;

    /**
     * Delegates to newPresenter, so the presenter type depends on chooseParam already being set
     * when the base class asks for it; newInstance sets it right after construction.
     */
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static CampaignGoodsSelectDialog newInstance(DiscountChooseParam chooseParam, CampaignChooseCallback campaignCallback) {
        // The arguments Bundle stays empty; chooseParam and campaignCallback are passed only
        // through setters, so they are not restored if the system recreates the fragment, and
        // onViewCreated then dismisses.
        Bundle args = new Bundle();
        CampaignGoodsSelectDialog fragment = new CampaignGoodsSelectDialog();
        fragment.setArguments(args);
        fragment.setChooseParam(chooseParam);
        fragment.setCampaignCallback(campaignCallback);
        return fragment;
    }

    private void setChooseParam(DiscountChooseParam chooseParam) {
        this.chooseParam = chooseParam;
    }

    private void setCampaignCallback(CampaignChooseCallback campaignCallback) {
        this.campaignCallback = campaignCallback;
    }

    /**
     * Chooses CampaignOperatePresenter only when chooseParam exists and its auto-use id list is
     * empty; a null chooseParam or a non-empty list both yield AutoUseCampaignPresenter. For
     * example, ids [12] give the auto-use presenter and [] gives the operate presenter.
     */
    public DiscountContract.View2 newPresenter() {
        if (chooseParam != null && CollectionUtils.isEmpty(chooseParam.getAutoUseCampaignIds())) {
            return new CampaignOperatePresenter();
        } else {
            return new AutoUseCampaignPresenter();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without a choose parameter there is nothing to show, so the dialog closes at once and
        // super.onViewCreated is skipped.
        if (chooseParam == null) {
            dismiss();
        } else {
            ((DiscountContract.View2) getPresenter()).showChooser(chooseParam, campaignCallback);
            super.onViewCreated(view, savedInstanceState);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.discount_campaign_choose_layout, container, false);

        recyclerView = root.findViewById(R.id.rlv_campaign_list);
        chooseLaterView = root.findViewById(R.id.choose_later);
        closeView = root.findViewById(R.id.campaign_choose_close);
        okView = root.findViewById(R.id.choose_ok);
        titleView = root.findViewById(R.id.tv_title);

        // The adapter shares the dialog's presenter so rows can report to it; it must exist before
        // setupListeners, which attaches it to recyclerView.
        goodsAdapter = new CampaignListAdapter(getContext(), (DiscountContract.View2) getPresenter());


        setupListeners();
        // Mirrors the newPresenter split: when auto-use ids are present the title is left-aligned;
        // otherwise it keeps the gravity the layout gives it.
        if (chooseParam != null && !CollectionUtils.isEmpty(chooseParam.getAutoUseCampaignIds())) {
            titleView.setGravity(Gravity.LEFT);
        }
        return root;
    }

    /**
     * Wires the three buttons to presenter calls: choose-later to refreshView, close to hideDialog
     * and OK to clearDiscounts. It then gives the list a vertical LinearLayoutManager and the
     * adapter.
     */
    private void setupListeners() {
        ViewUtils2.setClickListener(chooseLaterView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DiscountContract.View2) getPresenter()).refreshView();

            }
        });
        ViewUtils2.setClickListener(closeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DiscountContract.View2) getPresenter()).hideDialog();
            }
        });
        ViewUtils2.setClickListener(okView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DiscountContract.View2) getPresenter()).clearDiscounts();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);

    }


    /**
     * Contract callback that only closes the dialog; nothing is sent to campaignCallback here.
     */
    @Override
    public void cancelDiscount() {
        dismiss();
    }

    /**
     * Replaces the adapter's list; goodsAdapter exists only after onCreateView, so this must not
     * be called before the view is created.
     */
    @Override
    public void setSelectedItems(List<CampaignConfig> items) {
        goodsAdapter.setItems(items);
    }

    /**
     * Puts the given text on the choose-later button itself rather than on a separate label.
     */
    @Override
    public void applyDiscountCode(String code) {
        chooseLaterView.setText(code);
    }

    /**
     * Builds and shows a CommonDialog inside the SingleOnSubscribe given to Single.create, so no dialog appears
     * until that callback runs. The emitter gets CheckResult(false) from the cancel button and
     * CheckResult(true) from confirm; those two listeners are the only places here that emit a
     * result.
     */
    @Override
    public Single<CheckResult> checkDiscount(String title, String message, String confirm) {
        return Single.create(new SingleOnSubscribe<CheckResult>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<CheckResult> emitter) throws Exception {
                CommonDialog commonDialog = new CommonDialog(getContext());
                commonDialog.setTitle(title);
                commonDialog.setMessage(message);
                commonDialog.setConfirmText(confirm);
                commonDialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        emitter.onSuccess(new CheckResult(false));
                    }
                });
                commonDialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        emitter.onSuccess(new CheckResult(true));
                    }
                });
                commonDialog.show();

            }
        });
    }

    /**
     * Shows the given text as the dialog title; nothing is removed from the list here.
     */
    @Override
    public void removeDiscount(String code) {
        titleView.setText(code);
    }


    /**
     * getDimension returns the dp_500 resource in pixels as a float, and the cast drops any
     * fraction.
     */
    @Override
    protected int getDialogWidth() {
        return (int) getResources().getDimension(R.dimen.dp_500);
    }

    /**
     * Height uses the same pixel conversion, from dp_691.
     */
    @Override
    protected int getDialogHeight() {
        return (int) getResources().getDimension(R.dimen.dp_691);
    }
}
