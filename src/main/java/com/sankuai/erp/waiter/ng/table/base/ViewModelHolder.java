/*
 * Pairs an isArea flag, set at construction, with a view model that is created lazily. viewModel()
 * goes through preLoadViewModel, which calls the subclass's createViewModel only while no model is
 * held, so later calls return the same instance. Callers may call preLoadViewModel early to build
 * the model ahead of first use.
 */
package com.sankuai.erp.waiter.ng.table.base;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ViewModel持有者
 */

public abstract class ViewModelHolder<T extends ViewModel2> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isArea;

    /**
     * Marked transient, so Java serialization skips it and a deserialized holder rebuilds the
     * model on first access.
     */
    private transient T viewModel;

    /**
     * 初始化 viewModel 对象
     *
     * @return vm holder
     */
    public ViewModelHolder<T> preLoadViewModel() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1cbef1bd3c98deaacf16835f7f47c7a", 4611686018427387904L, new Class[0], ViewModelHolder.class)) {
            return (ViewModelHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1cbef1bd3c98deaacf16835f7f47c7a", new Class[0], ViewModelHolder.class);
        }

        // Creates the model only when none is held. If createViewModel returned null despite its
        // annotation, the next call would try again.
        if (this.viewModel == null) {
            this.viewModel = createViewModel();
        }
        return this;
    }

    /**
     * Subclasses build their model here; it runs once per holder while the result is non-null.
     */
    @NonNull
    public abstract T createViewModel();

    @NonNull
    public T viewModel() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8808eb3121520401b56a6b4a8fba09b9", 4611686018427387904L, new Class[0], ViewModel2.class)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8808eb3121520401b56a6b4a8fba09b9", new Class[0], ViewModel2.class);
        }

        // Returns the held model, creating it first if needed.
        return preLoadViewModel().viewModel;
    }

    public ViewModelHolder(boolean isArea) {

        if (PatchProxy.isSupport(new Object[]{new Byte(isArea ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "10fce9453087b7101da22f06aa466811", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isArea ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "10fce9453087b7101da22f06aa466811", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        this.isArea = isArea;
    }
}
