/*
 * Event carrying a LauncherItemType on the rx bus, plus a Predicate factory that lets subscribers
 * keep only events of chosen types. The predicate compares enum constants by identity against the
 * types given when it was created.
 */
package com.sankuai.ng.component.home.event;

import com.sankuai.ng.component.home.LauncherItemType;
import com.sankuai.ng.rxbus.RxEvent;

import io.reactivex.functions.Predicate;

public class LauncherItemEvent implements RxEvent {

    private final LauncherItemType itemType;

    public LauncherItemType getItemType() {
        return this.itemType;
    }

    public LauncherItemEvent(LauncherItemType itemType) {
        this.itemType = itemType;
    }

    /**
     * The varargs array is stored as given and not copied; with no arguments, the predicate
     * rejects every event.
     */
    public static Predicate<LauncherItemEvent> filterByTypes(LauncherItemType... itemTypes) {
        return new LauncherItemTypeFilter(itemTypes);
    }

    private static class LauncherItemTypeFilter implements Predicate<LauncherItemEvent> {

        private final LauncherItemType[] types;

        public LauncherItemTypeFilter(LauncherItemType[] types) {
            this.types = types;
        }

        @Override
        public boolean test(LauncherItemEvent event) throws Exception {
            boolean result = false;
            for (LauncherItemType type : this.types) {
                if (type == event.itemType) {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }
}
