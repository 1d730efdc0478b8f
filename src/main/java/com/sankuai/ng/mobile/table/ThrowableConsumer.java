/*
 * Stateless error consumer, shared through INSTANCE, that passes each Throwable to the static
 * TableMainFragment.access$16600 with no fragment.
 */
package com.sankuai.ng.mobile.table;

import io.reactivex.functions.Consumer;

class ThrowableConsumer implements Consumer<Throwable> {
    public static final ThrowableConsumer INSTANCE;

    static {
        INSTANCE = new ThrowableConsumer();
    }

    public ThrowableConsumer() {
    }

    @Override
    public void accept(final Throwable throwable) {
        TableMainFragment.access$16600(throwable);
    }
}
