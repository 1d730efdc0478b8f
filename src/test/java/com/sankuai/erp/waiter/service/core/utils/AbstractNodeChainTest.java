/*
 * 节点链（AbstractNodeChain）：按数据移除的节点不再属于链条，之后对它们的操作不改动链条。
 */
package com.sankuai.erp.waiter.service.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractNodeChainTest {

    @Test
    public void nodeRemovedWithoutNotifyDoesNotRelinkWhenEmptied() {
        // A chain created with argument 0 that matches keys with equals and builds plain Node2
        // nodes.
        AbstractNodeChain<String, String> chain = new AbstractNodeChain<String, String>(0) {
            @Override
            public boolean keysEqual(String lookupKey, String key) {
                return lookupKey.equals(key);
            }

            @Override
            public Node2<String, String> createNode(String lookupKey, String data, int count) {
                return new Node2<>(lookupKey, data, count);
            }
        };
        chain.obtain("a", "a", 1);
        AbstractNodeChain.Node2<String, String> b = chain.obtain("b", "b", 1);
        chain.obtain("c", "c", 1);
        // b and then a are removed by data without notification, leaving c as the only node in the
        // chain.
        chain.removeByData("b", false, AbstractNodeChain.Node2.class);
        chain.removeByData("a", false, AbstractNodeChain.Node2.class);

        // Setting b's count to 0 after its removal must not relink it or touch c, so the chain
        // still lists exactly one node.
        b.updateCount(0);

        assertEquals(1, chain.toList(AbstractNodeChain.Node2.class).size());
    }
}
