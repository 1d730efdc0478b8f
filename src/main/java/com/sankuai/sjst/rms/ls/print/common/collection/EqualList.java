/*
 * A list whose equality ignores element order but still counts how many times each element occurs,
 * so [a, a, b] equals [b, a, a] but not [a, b, b]. It extends ArrayList and overrides equals;
 * hashCode sums the element hash codes, so it does not depend on order.
 */
package com.sankuai.sjst.rms.ls.print.common.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 判断两个集合中的元素是否相等，仅关心两个集合中的元素，不关心顺序。
 */
public class EqualList<E> extends ArrayList<E> {

    public EqualList(int initialCapacity) {
        super(initialCapacity);
    }

    public EqualList() {
        super();
    }

    public EqualList(Collection<? extends E> c) {
        super(c);
    }

    /**
     * Sizes the backing array to the argument count, then adds each element in order.
     */
    public EqualList(E... eArr) {
        super(eArr.length);
        for (E e : eArr) {
            this.add(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }

        List<?> list = (List) obj;
        if (this.size() != list.size()) {
            return false;
        }

        // Works on a copy so the argument list is never reordered. Slots before curIndex hold
        // elements already matched, so each element of the other list is used at most once and
        // duplicates must match in number.
        List<Object> cloneList = new ArrayList<Object>(list);
        for (int curIndex = 0; curIndex < this.size(); curIndex++) {
            E item1 = get(curIndex);

            // Trace [a, b] against [b, a]: for a, index 0 holds b and is skipped, index 1 matches
            // and the swap gives [a, b]; then b matches at index 1, so the result is true.
            for (int index = curIndex; index < cloneList.size(); index++) {
                Object item2 = cloneList.get(index);
                if (item1 == null ? item2 != null : !item1.equals(item2)) {
                    if (index != cloneList.size() - 1) {
                        continue;
                    } else {
                        // 第index个在cloneList中找不到item1
                        return false;
                    }
                }

                // 找到之后，交换位置，已匹配的元素移到前面，后续只在未匹配部分中查找
                Object temp = cloneList.get(curIndex);
                cloneList.set(curIndex, item2);
                cloneList.set(index, temp);

                // 找到之后，跳出内部循环
                break;
            }
        }

        // Also reached for two empty lists, which are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // 无序的hashcode生成方式：各元素hashCode求和
        int h = 0;
        for (E e : this) {
            h += e == null ? 0 : e.hashCode();
        }
        return h;
    }

}
