/*
 * RxJava consumer that passes each received Integer count, with its fragment, to
 * TableMainFragment.access$16500.
 */
package com.sankuai.ng.mobile.table;

import io.reactivex.functions.Consumer;

class TableCountConsumer implements Consumer<Integer> {
    private final TableMainFragment tableItems;

    public TableCountConsumer(final TableMainFragment tableItems) {
        this.tableItems = tableItems;
    }

    @Override
    public void accept(final Integer count) {
        TableMainFragment.access$16500(this.tableItems, count);
    }
}
