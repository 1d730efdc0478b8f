/*
 * Turns a list of strings into one numbered text with one item per line.
 */
package com.sankuai.ng.business.mobile.member.pay.utils;

import com.google.common.base.Joiner;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.List;

public final class NumberedListUtils {

    private NumberedListUtils() {
    }

    /**
     * 合并多个带换行的数字文本
     * 如: 1.asdfasfasf
     * 2.asdfasf
     */
    public static String joinNumberedItems(final List<String> items) {
        if (!CollectionUtils2.isEmpty(items)) {
            // Indices run from 0, so numbering starts at 1: [a, b] gives 1.a and 2.b, joined by a
            // newline. blockingGet makes the Observable pipeline finish before the method returns.
            List<String> descList = Observable.range(0, items.size())
                    .map(new Function<Integer, String>() {
                        @Override
                        public String apply(@NonNull Integer index) throws Exception {
                            return String.format("%d.%s", index + 1, items.get(index));
                        }
                    })
                    .toList()
                    .blockingGet();
            return Joiner.on("\n").join(descList);
        }
        // Null or empty input returns an empty string.
        return "";
    }

}
