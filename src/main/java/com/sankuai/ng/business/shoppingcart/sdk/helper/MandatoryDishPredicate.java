/*
 * Scheme filter built per call by isMandatoryDishMatched with the goods repository and the menu
 * id. A scheme passes only if its type is NUMBER_OF_PEOPLE and setMandatoryDishes returns true for
 * that scheme and menu.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.goods.common.MandatoryGroupService;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishesConfig;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSchemeType;

final class MandatoryDishPredicate implements Predicate {
    private final MandatoryGroupService repository;
    private final long menuId;

    private MandatoryDishPredicate(MandatoryGroupService repository, long menuId) {
        this.repository = repository;
        this.menuId = menuId;
    }

    public static Predicate create(MandatoryGroupService repository, long menuId) {
        return new MandatoryDishPredicate(repository, menuId);
    }

    @Override
    public boolean test(Object value) {
        MandatoryDishesConfig mandatoryDishes = (MandatoryDishesConfig) value;
        // The && short-circuits, so setMandatoryDishes is called only for NUMBER_OF_PEOPLE
        // schemes; other types never reach the repository.
        return mandatoryDishes.getSchemeType() == MandatoryDishSchemeType.NUMBER_OF_PEOPLE
                && repository.setMandatoryDishes(mandatoryDishes, menuId);
    }
}
