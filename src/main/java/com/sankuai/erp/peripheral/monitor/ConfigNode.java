/*
 * Models a tree of named nodes, each holding string properties in a concurrent map and children in
 * a concurrent list. The parent pointer and the parent's child list are kept apart: addChild and
 * removeChild touch only the list, and attachTo and detach touch only the pointer, so callers must
 * update both sides themselves. attachTo can make a node share its parent's property map.
 * getProperty can fall back one level to the parent when a value is missing or empty.
 */
package com.sankuai.erp.peripheral.monitor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 配置节点
 */
public class ConfigNode {
    /**
     * Copy-on-write, so iterating the children while another thread adds or removes one sees a
     * stable snapshot rather than failing.
     */
    public List<ConfigNode> children = new CopyOnWriteArrayList<>();
    public String name;
    /**
     * 父节点
     */
    private ConfigNode parent;
    /**
     * Not final: attachTo can swap in the parent's own map, and detach can swap in a new one.
     */
    private Map<String, String> properties = new ConcurrentHashMap<>();
    /**
     * 当读取属性时，因父节点的值，请参考 {@link #getProperty(String)}
     */
    private boolean fallbackToParent = false;
    /**
     * clear 时是否保留属性，为 true 时 detach 会重建属性表
     */
    private boolean keepProperties = false;

    public ConfigNode(String name) {
        this.name = name;
    }

    public void setFallbackToParent(boolean fallbackToParent) {
        this.fallbackToParent = fallbackToParent;
    }

    public void setKeepProperties(boolean keepProperties) {
        this.keepProperties = keepProperties;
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

    public void addChild(ConfigNode node) {
        this.children.add(node);
    }

    public void removeChild(ConfigNode node) {
        this.children.remove(node);
    }

    /**
     * 修改父节点指向
     * 这只修改父节点指向，不会改变父节点的子节点指向
     * 如果需要改变父子节点指向关系，请先手动移除父节点的子节点，并确保其着已为父节点的子节点
     * 参考 {@link #removeChild(ConfigNode)}
     *
     * @param parent          父节点
     * @param isInheritFields 是否继承字段
     */
    public void attachTo(ConfigNode parent, boolean isInheritFields) {
        this.parent = parent;
        if (isInheritFields) {
            // The node now shares the parent's map object, so setProperty, removeProperty and
            // clear on either node affect both. With keepProperties false, clear here also empties
            // the parent's properties.
            this.properties = parent.properties;
        }
    }

    /**
     * 获取父节点
     *
     * @return 父节点
     */
    public ConfigNode getParent() {
        return parent;
    }

    /**
     * 取消父子关系
     */
    public void detach() {
        parent = null;
        // With keepProperties false the node keeps its current map, which may still be the one
        // shared with the former parent.
        if (keepProperties) {
            properties = new ConcurrentHashMap<>();
        }
    }

    /**
     * 取字段值
     *
     * @param fieldName 字段名
     * @return 字段值
     */
    public String getProperty(String fieldName) {
        if (fieldName == null) {
            return null;
        }
        // An empty string counts as missing. The fallback reads the parent's map directly rather
        // than calling its getProperty, so it never climbs past one level. With child "" and
        // parent "x" the result is "x", but a value held only by the grandparent is not found.
        String value = properties.get(fieldName);

        // 本节点没有该属性时，从父节点获取
        if ((value == null || value.length() == 0)
                && fallbackToParent && parent != null && parent.properties != null) {
            value = parent.properties.get(fieldName);
        }

        return value;
    }

    /**
     * 赋值
     *
     * @param fieldName  字段名
     * @param fieldValue 字段值
     */
    public void setProperty(String fieldName, String fieldValue) {
        // ConcurrentHashMap rejects null keys and values, so nulls are dropped here instead of
        // being stored.
        if (fieldName == null || fieldValue == null) {
            return;
        }
        properties.put(fieldName, fieldValue);
    }

    /**
     * 清除字段
     *
     * @param fieldName 字段名
     */
    public void removeProperty(String fieldName) {
        properties.remove(fieldName);
    }

    /**
     * Emptying the child list does not reset those children's parent pointers.
     */
    public void clear() {
        if (children != null) {
            children.clear();
        }

        if (properties != null && !keepProperties) {
            properties.clear();
        }
    }

}
