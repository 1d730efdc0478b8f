/*
 * Stand-in for the peripheral library's status dispatch switch (device SDK, not in the tree):
 * dispatching is never turned off here.
 */
package com.sankuai.peripheral.manage.constant;

public final class DispatchSwitch {
    private DispatchSwitch() {
    }

    public static boolean isDisabled() {
        return false;
    }
}
