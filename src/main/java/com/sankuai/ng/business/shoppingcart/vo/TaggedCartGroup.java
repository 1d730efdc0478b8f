/*
 * A CartGroup with an extra flagged boolean. Its constructors pass every argument straight to
 * CartGroup, so the first argument again lands in count.
 */
package com.sankuai.ng.business.shoppingcart.vo;

public class TaggedCartGroup extends CartGroup{

    boolean flagged;

    public TaggedCartGroup(int count, String name) {
        super(count, name);
    }

    public TaggedCartGroup(int count, long key, String name) {
        super(count, key, name);
    }

    public TaggedCartGroup(int count, int weight, String name) {
        super(count, weight, name);
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
