/*
 * Maps a group entry of the grouped goods list to the list of items in that group.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Function;

import java.util.Map;

class GroupValueMapper implements Function {
    public static final GroupValueMapper INSTANCE = new GroupValueMapper();

    public GroupValueMapper() {
    }

    @Override
    public Object apply(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
