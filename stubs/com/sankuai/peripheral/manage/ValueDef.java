/*
 * Stand-in for the peripheral library's value annotation (device SDK, not in the tree): marks a
 * field or parameter whose values are the constants of the named class.
 */
package com.sankuai.peripheral.manage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValueDef {
    Class<?> value();
}
