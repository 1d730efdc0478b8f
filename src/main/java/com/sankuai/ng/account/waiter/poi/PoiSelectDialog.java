/*
 * Shows a merchant list that fills its parent and highlights merchants whose numbers are keys in
 * DeviceDiscoverManager's device map. Callers set the merchants and the listener, then call show2.
 * onViewCreated builds the adapter, and bindEvents wires clicks and an RxBus subscription to
 * DeviceChangeEvent that refreshes the highlight set in place. disposeSubscriptions runs on dismiss,
 * on destroy, or on the first event after the dialog stops being alive.
 */
package com.sankuai.ng.account.waiter.poi;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.discover.DeviceDiscoverManager;
import com.sankuai.ng.account.waiter.discover.DeviceChangeEvent;
import com.sankuai.ng.account.waiter.to.PoiListTo.Merchant;
import com.sankuai.ng.common.base.BaseDialogFragment;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 门店选择Dialog
 */
public class PoiSelectDialog extends BaseDialogFragment {
    private static final String TAG = "PoiSelectDialog";

    private RecyclerView recyclerView;
    private View backButton;
    private List<Merchant> merchants;
    private PoiAdapter adapter;
    /**
     * Shared by reference with PoiAdapter, which reads it on every bind, so the event handler only
     * needs to refill it and notify the adapter.
     */
    private Set<String> selectedMerchantNos = new HashSet<>();   // 已链接的门店
    private OnPoiSelectedListener poiSelectedListener;
    private Disposable discoverSubscription;
    private CompositeDisposable disposables = new CompositeDisposable();
    private DialogInterface.OnDismissListener onDismissListener;

    public void show2(FragmentManager manager) {
        show(manager, TAG);
    }

    /**
     * Must be called before the view is created, because the adapter reads the list once when it
     * is built; a null list shows no rows.
     */
    public void setMerchants(List<Merchant> merchants) {
        this.merchants = merchants;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backButton = view.findViewById(R.id.iv_back);
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Seeds the highlight set from devices already known; for example, keys "A" and "B" mark
        // those two merchants as linked when the list first appears.
        Set<String> merchantNos = DeviceDiscoverManager.getInstance().getDeviceMap().keySet();
        if (!CollectionUtils2.isEmpty(merchantNos)) {
            selectedMerchantNos.addAll(merchantNos);
        }

        adapter = new PoiAdapter(merchants, selectedMerchantNos);
        recyclerView.setAdapter(adapter);
        bindEvents();
    }

    private void bindEvents() {
        adapter.setOnItemClickListener(new PoiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Merchant merchant, int position) {
                // Selection is reported only through the listener; the dialog does not dismiss
                // itself here.
                if (poiSelectedListener != null) {
                    poiSelectedListener.onPoiSelected(merchant);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger2.f(TAG, "back");
                dismiss();
            }
        });

        // Events are observed on the main thread because the handler changes adapter data and
        // calls notifyDataSetChanged.
        discoverSubscription = RxBus.getInstance().toObservable(DeviceChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeviceChangeEvent>() {
                    @Override
                    public void accept(DeviceChangeEvent event) throws Exception {
                        // Exceptions are caught and logged so that one bad event does not end the
                        // subscription, as an exception thrown from an RxJava consumer would.
                        try {
                            // Once isAlive() is false, the event is dropped and the subscriptions
                            // are disposed without touching the adapter.
                            if (!isAlive()) {
                                disposeSubscriptions();
                                return;
                            }
                            // Unlike the initial fill, the set is replaced entirely, so merchants
                            // whose devices left the map lose their highlight.
                            Set<String> merchantNos = DeviceDiscoverManager.getInstance().getDeviceMap().keySet();
                            selectedMerchantNos.clear();
                            selectedMerchantNos.addAll(merchantNos);
                            adapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            Logger2.e(TAG, "收到设备发现消息异常，", ex);
                        }

                    }
                });
        disposables.add(discoverSubscription);
        // Dismissing runs disposeSubscriptions immediately instead of waiting for onDestroy.
        final DialogInterface.OnDismissListener callerDismissListener = onDismissListener;
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                disposeSubscriptions();
                if (callerDismissListener != null) {
                    callerDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
    }

    private void disposeSubscriptions() {
        // Reached from several paths; the isDisposed check skips the call once disposables reports
        // itself disposed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public void setOnPoiSelectedListener(OnPoiSelectedListener poiSelectedListener) {
        this.poiSelectedListener = poiSelectedListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_poi_select_fragment;
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Poi选择监听器
     */
    public interface OnPoiSelectedListener {
        void onPoiSelected(Merchant merchant);
    }

}
