/*
 * Base class for two-way converters between T and B. The final methods from and to screen out
 * empty input, so subclasses only write doFrom and doTo for non-empty values. The list methods run
 * each element through from or to and drop null results, so a returned list can be shorter than
 * its input. An empty input list yields a new empty mutable list, never null.
 */
package com.sankuai.ng.business.setting.base.converter;

import com.sankuai.ng.commonutils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.sankuai.ng.deal.data.sdk.converter.base.Converter;

public abstract class AbstractConverter<T, B> implements Converter<T, B> {

    @Override
    public final B from(@Nullable T t) {
        // Input that EmptyUtils treats as empty returns null before doFrom runs, which is what
        // lets doFrom rely on its @NotNull contract.
        return EmptyUtils.isEmpty(t) ? null : doFrom(t);
    }

    @Override
    public final T to(@Nullable B b) {
        return EmptyUtils.isEmpty(b) ? null : doTo(b);
    }

    @Override
    public List<B> fromList(@Nullable List<T> list) {
        List<B> result;
        if (EmptyUtils.isEmpty(list)) {
            result = new ArrayList<>();
        } else {
            // Presized to the input length, though nulls are dropped: three inputs where one
            // converts to null give a list of two.
            result = new ArrayList<>(list.size());
            for (T t : list) {
                B b = from(t);
                if (b != null) {
                    result.add(b);
                }
            }
        }
        return result;
    }

    @Override
    public List<T> toList(@Nullable List<B> list) {
        List<T> result;
        // Same rules as fromList in the reverse direction, through to and doTo.
        if (EmptyUtils.isEmpty(list)) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>(list.size());
            for (B t : list) {
                T b = to(t);
                if (b != null) {
                    result.add(b);
                }
            }
        }
        return result;
    }

    @Override
    public CopyOnWriteArrayList<B> safeFromList(@Nullable List<T> list) {
        CopyOnWriteArrayList<B> result;
        if (EmptyUtils.isEmpty(list)) {
            result = new CopyOnWriteArrayList<B>();
        } else {
            // Both branches build the same empty list and it is not presized; elements are
            // appended one by one as in fromList.
            result = new CopyOnWriteArrayList<B>();
            for (T t : list) {
                B b = from(t);
                if (b != null) {
                    result.add(b);
                }
            }
        }
        return result;
    }

    /**
     * Reached only through from, so it only ever sees non-empty input.
     */
    protected abstract B doFrom(@NotNull T t);

    protected abstract T doTo(@NotNull B b);
}
