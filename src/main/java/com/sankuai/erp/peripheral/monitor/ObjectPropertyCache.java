/*
 * Keeps a global static registry that attaches string properties to any object, keyed by the
 * object's class name plus its hashCode. Objects of the same class with the same hash therefore
 * share one node. getNode creates nodes on first write, link or setInheritable, while reads never
 * create one. Entries stay until remove is called. link and linkInverse build parent/child trees
 * in which a node can share or inherit its parent's values. The int and long helpers store decimal
 * strings.
 */
package com.sankuai.erp.peripheral.monitor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请慎重使用
 * 全局内存需通过 remove 自行回收
 */

public class ObjectPropertyCache {
    /**
     * 保存对象属性和父子关系。请注意对象是否重写了 hashcode 方法！
     */
    private static Map<String, CacheNode> nodes = new ConcurrentHashMap<>();

    public synchronized static String getValue(Object obj, String key) {

        if (obj == null) {
            return null;
        }
        // For example, an object of class a.B whose hashCode is 42 gets the key "a.B@42".
        String nodeId = keyOf(obj);

        CacheNode node = nodes.get(nodeId);
        if (node == null) {
            return null;
        }
        return node.getValue(key);

    }

    public synchronized static void putValue(Object name, String key, String value) {

        if (name == null) {
            return;
        }

        CacheNode node = getNode(name);
        node.putValue(key, value);
    }

    public static void putValue(Object name, String key, int value) {
        putInt(name, key, value);
    }

    public synchronized static void putInt(Object name, String key, int value) {
        String strValue = String.valueOf(value);
        if (name != null)
            putValue(name, key, strValue);
    }

    public synchronized static int getInt(Object name, String key) {
        // A missing key, a stored -1 and an unparseable value all give -1.
        int result = -1;

        String strValue = getValue(name, key);
        if (strValue != null) {
            try {
                // A parse failure prints the stack trace and leaves the result at -1.
                result = Integer.parseInt(strValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    public synchronized static void putLong(Object name, String key, long value) {
        String strValue = String.valueOf(value);
        putValue(name, key, strValue);
    }

    public synchronized static long getLong(Object name, String key) {
        // Same -1 default and parse handling as getInt.
        long value = -1;
        String strValue = getValue(name, key);
        if (strValue != null) {
            try {
                value = Long.parseLong(strValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return value;
    }

    /*
    将 name 对象的父对象设为 parent，并把 name 加为 parent 的下位；isShared 时 name 共享 parent 的属性。
    不会从上一个父对象中移除

    @name : child
    @parent : shared attribute
    */
    public synchronized static void link(Object name, Object parent, boolean isShared) {
        if (name == null || parent == null) return;

        CacheNode node = getNode(name);
        CacheNode parentNode = getNode(parent);

        // Any earlier parent keeps this node in its children list.
        node.setParent(parentNode, isShared);
        parentNode.addChild(node);
    }

    //上位设置为子的SharedAttr
    public synchronized static void linkInverse(Object name, Object parent, boolean isShard) {
        if (name == null || parent == null) return;
        CacheNode node = getNode(name);
        CacheNode parentNode = getNode(parent);

        // The roles are reversed: parent becomes a child of name, and with isShard the parent's
        // node takes over name's map.
        node.addChild(parentNode);
        parentNode.setParent(node, isShard);
    }

    private synchronized static CacheNode getNode(Object name) {
        if (name == null) {
            return null;
        }

        CacheNode node = nodes.get(keyOf(name));
        if (node == null) {
            // The node's name is its registry key, so removeNode can drop it from nodes by name.
            node = new CacheNode(keyOf(name));
            nodes.put(keyOf(name), node);
        }
        return node;
    }

    public static void setInheritable(Object name, boolean inheritable) {
        if (name != null) {
            CacheNode node = getNode(name);
            node.setInheritable(inheritable);
        }
    }

    public synchronized static void remove(Object name, boolean dietogether) {
        if (name != null) {
            CacheNode node = nodes.get(keyOf(name));
            removeNode(node, dietogether);
        }
    }

    public synchronized static void removeValue(Object name, String key) {
        if (name != null) {
            CacheNode node = nodes.get(keyOf(name));
            if (node != null) {
                node.removeValue(key);
            }
        }
    }

    /**
     * 删除节点。
     *
     * @param diewithchilds 如果 true ,与下位对象同时清除。如果 false ,仅重置下位对象的父对象
     */
    private synchronized static void removeNode(CacheNode node, boolean diewithchilds) {
        if (node == null) {
            return;
        }

        List<CacheNode> childs = node.children;
        // Each child is removed recursively, and with it its whole subtree. The loop repeats until
        // the list is empty. Removing from the copy-on-write list does not disturb the for-each,
        // which walks a snapshot.
        while (childs != null && childs.size() > 0 && diewithchilds) {
            for (CacheNode item : childs) {
                removeNode(item, true);
                childs.remove(item);
            }
        }
        // The node leaves the registry before it is unhooked from its parent.
        nodes.remove(node.name);

        CacheNode parent = node.getParent();
        if (parent != null) {
            parent.removeChild(node);
        }
        // When the children are kept, only their parent link is cleared by reset. They stay
        // registered and become roots.
        if (!diewithchilds && childs != null) {
            for (CacheNode item : childs) {
                if (item != null) {
                    item.reset();
                }
            }
        }

        // Clears the children and, unless keepValues is set, the values, so a map shared with a
        // parent is emptied too.
        node.clear();
    }

    /**
     * 对象可能重写hash
     */
    private static String keyOf(Object obj) {
        return obj != null ? obj.getClass().getName() + "@" + obj.hashCode() : "";
    }


}
