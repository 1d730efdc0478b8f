/*
 * Supplies a new ComboItemChoice builder each time b() is called, giving each buildChoice run an
 * empty container to collect item choices into; the supplier itself is a single shared instance.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.ba;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;

final class ComboItemChoiceBuilderSupplier implements ba<ComboItemChoice.Builder> {

    private static final ComboItemChoiceBuilderSupplier INSTANCE = new ComboItemChoiceBuilderSupplier();

    private ComboItemChoiceBuilderSupplier() { }

    public static ba<ComboItemChoice.Builder> getInstance() {
        return INSTANCE;
    }

    @Override
    public ComboItemChoice.Builder b() {
        return ComboItemChoice.builder();
    }
}
