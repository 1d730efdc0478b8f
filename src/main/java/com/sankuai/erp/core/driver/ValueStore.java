/*
 * Store with a label getter and a setter that takes a name and an int value.
 */
package com.sankuai.erp.core.driver;

public interface ValueStore {

    String getLabel();

    void setLabel(String name, int value);
}
