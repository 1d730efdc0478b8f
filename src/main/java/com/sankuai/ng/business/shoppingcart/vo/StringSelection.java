/*
 * Holds a list of string values and whether more than one may be chosen. values starts as an empty
 * immutable list and multiple starts as false.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import java.util.Collections;
import java.util.List;

public class StringSelection {

    private boolean multiple = false;
    private List<String> values = Collections.emptyList();

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public List<String> getValues() {
        return values;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
