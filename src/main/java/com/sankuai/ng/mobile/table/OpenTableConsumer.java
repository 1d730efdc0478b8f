/*
 * RxJava consumer that passes each OpenTableEvent, together with its fragment, to
 * TableMainFragment.access$15800.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.mobile.table.open.OpenTableEvent;

import io.reactivex.functions.Consumer;

class OpenTableConsumer implements Consumer<OpenTableEvent> {
    private final TableMainFragment tableItems;

    public OpenTableConsumer(final TableMainFragment tableItems) {
        this.tableItems = tableItems;
    }

    @Override
    public void accept(final OpenTableEvent event) {
        TableMainFragment.access$15800(this.tableItems, event);
    }
}
