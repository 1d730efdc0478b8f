/*
 * Tree node for ObjectPropertyCache that holds string key/value pairs, a list of children and a
 * parent link. A child can share its parent's map outright, or, when inheritable, fall back to the
 * parent's map when its own value is missing. The children list is copy-on-write, so removeNode
 * can remove entries while a for-each runs over it.
 */
package com.sankuai.erp.peripheral.monitor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class CacheNode {
    public CacheNode(String name) {
        this.name = name;
    }

    public List<CacheNode> children = new CopyOnWriteArrayList<>();
    public String name;

    private Map<String, String> values = new ConcurrentHashMap<>();

    private boolean inheritable = false;
    private boolean keepValues = false;
    private CacheNode parent;

    public void setInheritable(boolean inheritable) {
        this.inheritable = inheritable;
    }

    public void setKeepValues(boolean keepValues){
        this.keepValues = keepValues;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public void addChild(CacheNode node) {
        children.add(node);
    }

    public void removeChild(CacheNode node){
        children.remove(node);
    }

    public void setParent(CacheNode parent, boolean isShared) {
        this.parent = parent;
        if (isShared) {
            // The child now holds the parent's map itself, so writes through either node are seen
            // by both.
            this.values = parent.values;
        }
    }

    public CacheNode getParent() {
        return this.parent;
    }

    /**
     * Detaches the node from its parent. With keepValues set, the node also gets a new empty map,
     * so it no longer refers to a map it shared.
     */
    public void reset(){
        this.parent = null;
        if(this.keepValues){
            this.values = new ConcurrentHashMap<>();
        }
    }

    public String getValue(String key) {
        if (key == null)
            return null;

        String value = values.get(key);

        // An empty string counts as missing. The fallback reads only the parent's own map, so a
        // grandparent is never consulted.
        if (value == null || value.length() == 0) {
            if (inheritable && parent != null && parent.values != null) {
                value = parent.values.get(key);
            }
        }
        return value;
    }

    public void putValue(String key, String value) {
        // Null keys and values are dropped here; ConcurrentHashMap would reject them with an
        // exception.
        if (key == null || value == null)
            return;
        values.put(key, value);
    }

    public void removeValue(String key){
        values.remove(key);
    }

    public void clear(){
        if(children != null) {
            children.clear();
        }
        // With keepValues set, clear empties the children but leaves the stored values.
        if(values != null && this.keepValues == false){
            values.clear();
        }
    }

}
