/*
 * Links an MVP view host to its presenter over the view's lifecycle. The constructor has the host
 * create and store its presenter. onCreate and onStart then fetch the presenter and view back from
 * the host and attach the view, and onStart also signals that the view is ready. onStop detaches
 * the view. Saved state is not kept here: saveState and restoreState pass straight through to the
 * host, and every presenter or view lookup also goes through it.
 */
package com.sankuai.erp.waiter.ng.tech.mvp.delegate.impl;

import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.ParcelableStateDelegate;
import com.sankuai.erp.waiter.ng.tech.mvp.delegate.RetainedPresenterHost;

public class MvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>> implements ParcelableStateDelegate<V, P> {

    public static ChangeQuickRedirect patchRedirect;
    private RetainedPresenterHost<V, P> delegate;

    public MvpDelegateImpl(RetainedPresenterHost<V, P> viewHost) {
        // If PatchProxy.isSupport finds a redirect for this method in patchRedirect,
        // accessDispatch handles the call and the local body is skipped; the same guard recurs in
        // the methods below.
        if (PatchProxy.isSupport(new Object[]{viewHost}, this, patchRedirect, false, "ca5bd5730d2057df9214809ef86dcbf6", 4611686018427387904L, new Class[]{RetainedPresenterHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHost}, this, patchRedirect, false, "ca5bd5730d2057df9214809ef86dcbf6", new Class[]{RetainedPresenterHost.class}, Void.TYPE);
            return;
        }
        delegate = viewHost;
        // The presenter is created and handed to the host during construction, so the host must
        // already be able to build it when this delegate is made; a null viewHost fails here with
        // a NullPointerException.
        delegate.setPresenter(delegate.createPresenter());
    }

    private P getPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "50f605aa0e49fb82205544d1c63f2bc2", 4611686018427387904L, new Class[0], MvpPresenter.class)) {
            return (P) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "50f605aa0e49fb82205544d1c63f2bc2", new Class[0], MvpPresenter.class);
        }
        P presenter = delegate.getPresenter();
        // Fails fast with a named message instead of letting attachView or detachView hit a bare
        // NullPointerException on the returned value.
        if (presenter == null) {
            throw new NullPointerException("Presenter returned from getPresenter() is null");
        }
        return presenter;
    }

    private V getView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1077a7dfe8ca8fed74cad8c36f17d512", 4611686018427387904L, new Class[0], MvpView.class)) {
            return (V) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1077a7dfe8ca8fed74cad8c36f17d512", new Class[0], MvpView.class);
        }
        V view = delegate.getMvpView();
        if (view == null) {
            throw new NullPointerException("View returned from getMvpView() is null");
        }
        return view;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3d487cfdcd9d5b5637f0d8f91e31f55a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3d487cfdcd9d5b5637f0d8f91e31f55a", new Class[0], Void.TYPE);
        } else {
            // Attaches on create; onStart attaches again with no detach in between, so a
            // create-then-start sequence calls attachView twice with the same view.
            getPresenter().attachView(getView());
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d480f489ba8960b3363b247483c85cb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d480f489ba8960b3363b247483c85cb3", new Class[0], Void.TYPE);
        } else {
            // Re-attaching here pairs with the detach in onStop, so a stop-then-start cycle gives
            // the presenter its view back before onViewReady runs.
            getPresenter().attachView(getView());
            getPresenter().onViewReady();
        }
    }

    @Override
    public void onStop() {
        // Only detaches; the presenter stays stored in the host, so the next onStart reuses the
        // same presenter.
        getPresenter().detachView();
    }

    @Override
    public void restoreState(Parcelable state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, patchRedirect, false, "5dcc16f24136121b0f0ac819cbe8f8e1", 4611686018427387904L, new Class[]{Parcelable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, patchRedirect, false, "5dcc16f24136121b0f0ac819cbe8f8e1", new Class[]{Parcelable.class}, Void.TYPE);
        } else {
            // This delegate keeps no state of its own, so whatever the host saved is all that is
            // restored.
            delegate.restoreState(state);
        }
    }

    @Override
    public Parcelable saveState() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b0cc4b54cdb002a2228276dd0a9b17ef", 4611686018427387904L, new Class[0], Parcelable.class) ? (Parcelable) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b0cc4b54cdb002a2228276dd0a9b17ef", new Class[0], Parcelable.class) : delegate.saveState();
    }

}
