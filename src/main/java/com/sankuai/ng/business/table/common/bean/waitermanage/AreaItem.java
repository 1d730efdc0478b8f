/*
 * 区域指示条上的一项：区域 id 和名称。
 */
package com.sankuai.ng.business.table.common.bean.waitermanage;

import java.util.Objects;

/**
 * Immutable pair of area id and name with value equality: two items are equal when their ids match
 * and their names are equal or both null, and hashCode hashes the same two fields, so equal items
 * hash alike.
 */
public class AreaItem {

    public final int id;

    public final String name;

    public AreaItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AreaItem)) {
            return false;
        }
        AreaItem that = (AreaItem) o;
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        return "AreaItem{id=" + id + ", name=" + name + "}";
    }
}
