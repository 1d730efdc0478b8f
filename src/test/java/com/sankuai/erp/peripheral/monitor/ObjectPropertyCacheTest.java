/*
 * Checks that ObjectPropertyCache keeps separate entries for two objects whose class name joined
 * with their hash gives the same string, using classes whose hashCode is fixed by the constructor.
 */
package com.sankuai.erp.peripheral.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * 对象属性缓存按对象（类名与哈希）分开保存属性。
 */
public class ObjectPropertyCacheTest {

    /** 类名以数字结尾（如匿名类 Outer$1、Outer$12）的两个对象，类名与哈希接起来相同，属性也不能混 */
    @Test
    public void objectsWhoseClassNameAndHashRunTogetherKeepTheirOwnProperties() {
        Object first = new Reader1(23);
        // Reader1 with hash 23 and Reader12 with hash 3 both join to the same string ending in
        // $Reader123, so a key built only by joining the two would collide.
        Object second = new Reader12(3);
        ObjectPropertyCache.putValue(first, "puid", "reader-1");
        try {
            assertNull(ObjectPropertyCache.getValue(second, "puid"));
            assertEquals("reader-1", ObjectPropertyCache.getValue(first, "puid"));
        } finally {
            // remove runs in finally, so the static cache does not keep this entry for other
            // tests.
            ObjectPropertyCache.remove(first, true);
        }
    }

    private static class Reader1 {
        private final int hash;

        Reader1(int hash) {
            this.hash = hash;
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }

    private static class Reader12 extends Reader1 {
        Reader12(int hash) {
            super(hash);
        }
    }
}
