/*
 * Forwards each emitted value, cast to Boolean, to the fragment's onNetworkChanged, using the
 * fragment given at construction.
 */
package com.sankuai.ng.mobile.table;

import io.reactivex.functions.Consumer;

class FragmentBooleanConsumer implements Consumer {
    private final TableMainFragment fragment;

    public FragmentBooleanConsumer(TableMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        this.fragment.onNetworkChanged((Boolean) obj);
    }
}
