/*
 * Mutable pair of a value and its int index. The constructor takes the value first and the index
 * second.
 */
package com.sankuai.ng.business.shoppingcart.vo;

public class IndexedValue<T> {
    int index;
    T value;

    public IndexedValue(T value, int index) {
        this.value = value;
        this.index = index;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
