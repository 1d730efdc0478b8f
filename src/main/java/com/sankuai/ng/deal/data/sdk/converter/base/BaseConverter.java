/*
 * Implements two-way conversion between T and B. The public final from and to methods check their
 * input and hand everything else to the abstract fromInternal or toInternal. fromList, toList and
 * safeFromList send each element of a list through from or to. Subclasses supply only the two
 * internal methods, so those methods never receive an input the check rejects.
 */
package com.sankuai.ng.deal.data.sdk.converter.base;

import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for two-way converters. Inputs that CollectionUtils3 reports as empty give null
 * (or an empty list), and null results are left out of converted lists.
 */
public abstract class BaseConverter<T, B> implements Converter2<T, B> {

    /**
     * Final so a subclass cannot bypass the emptiness check; fromInternal runs only for input that
     * passes it.
     */
    @Override
    public final B from(@Nullable T source) {
        if (CollectionUtils3.isEmpty(source)) {
            return null;
        }
        return fromInternal(source);
    }

    @Override
    public final T to(@Nullable B b) {
        if (CollectionUtils3.isEmpty(b)) {
            return null;
        }
        return toInternal(b);
    }

    @Override
    public List<B> fromList(@Nullable List<T> sourceList) {
        if (CollectionUtils3.isEmpty(sourceList)) {
            return new ArrayList<>();
        }
        // Sized to the input, so 5 items of which 2 convert to null give a 3-element list without
        // regrowth.
        List<B> result = new ArrayList<>(sourceList.size());
        for (T t : sourceList) {
            B node = from(t);
            // Dropping null results means the output can be shorter than the input, and its
            // indexes no longer line up with the source list.
            if (node == null) {
                continue;
            }
            result.add(node);
        }
        return result;
    }

    @Override
    public List<T> toList(@Nullable List<B> bList) {
        if (CollectionUtils3.isEmpty(bList)) {
            return new ArrayList<>();
        }
        List<T> result = new ArrayList<>(bList.size());
        for (B b : bList) {
            T node = to(b);
            if (node == null) {
                continue;
            }
            result.add(node);
        }
        return result;
    }

    @Override
    public CopyOnWriteArrayList<B> safeFromList(@Nullable List<T> sourceList) {
        if (CollectionUtils3.isEmpty(sourceList)) {
            return new CopyOnWriteArrayList<>();
        }
        // Unlike fromList, this returns a CopyOnWriteArrayList. Its iterators read a snapshot, so
        // other threads can add while it is being iterated; each add copies the backing array.
        CopyOnWriteArrayList<B> result = new CopyOnWriteArrayList<>();
        for (T t : sourceList) {
            B node = from(t);
            if (node == null) {
                continue;
            }
            result.add(node);
        }
        return result;
    }

    protected abstract B fromInternal(@NotNull T t);

    protected abstract T toInternal(@NotNull B t);

}
