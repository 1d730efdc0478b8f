/*
 * Holder of two final references whose equality compares components with CollectionUtils3.isEqual.
 * So nulls match nulls, and boxed numbers of different types, such as Integer 1 and Long 1L,
 * compare equal.
 */
package com.sankuai.ng.commonutils;

/**
 * 不可变的二元组
 */
public class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<>(first, second);
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return CollectionUtils3.isEqual(first, p.first) && CollectionUtils3.isEqual(second, p.second);
    }

    @Override
    public int hashCode() {
        // XOR of the component hashes makes Pair(a, b) and Pair(b, a) collide, and Pair(a, a)
        // hashes to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
