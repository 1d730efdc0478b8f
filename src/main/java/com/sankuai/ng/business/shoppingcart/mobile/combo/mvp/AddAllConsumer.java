/*
 * Appends every element of each received collection to the list given at construction, so repeated
 * calls accumulate into that one list.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Consumer;

import java.util.Collection;
import java.util.List;

final class AddAllConsumer implements Consumer {
    private final List items;

    public AddAllConsumer(List items) {
        this.items = items;
    }

    @Override
    public void accept(Object value) {
        items.addAll((Collection) value);
    }
}
