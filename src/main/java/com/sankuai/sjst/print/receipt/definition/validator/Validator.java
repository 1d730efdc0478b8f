package com.sankuai.sjst.print.receipt.definition.validator;

import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.NodeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * HTML预定义验证器
 */
public class Validator {

    // 节点名集
    private static Map<String, NodeEnum> nodes = new HashMap<String, NodeEnum>(NodeEnum.values().length);
    // 节点属性名集
    private static Map<String, AttrEnum> attrs = new HashMap<String, AttrEnum>(AttrEnum.values().length);

    static {
        // 初始化节点名集
        for (NodeEnum node : NodeEnum.values()) {
            // Keyed by name, so a duplicate name keeps the later enum constant.
            nodes.put(node.getName(), node);
        }
        // 初始化节点属性名
        for (AttrEnum attr : AttrEnum.values()) {
            attrs.put(attr.getName(), attr);
        }
    }

    /**
     * 是否为“节点名”
     * @param name 节点名
     * @return 是否为节点
     */
    public static boolean isNode(String name) {
        return Validator.nodes.get(name) != null;
    }

    /**
     * 是否为某类型“节点名”
     * @param name 节点名
     * @param type 节点类型
     * @return 是否为某类型节点
     */
    public static boolean isNodeType(String name, int type) {
        NodeEnum node = Validator.nodes.get(name);
        // Types are bit masks, and sharing any bit counts as a match.
        return node != null ? (node.getType() & type) != 0 : false;
    }

    /**
     * 指定父节点名是否允许容纳某节点
     * @param parentName 要判断的父节点名
     * @param childName 子节点名
     * @return 父节点名是否合法
     */
    public static boolean isNodeParent(String parentName, String childName) {
        boolean result = false;
        NodeEnum child = nodes.get(childName);
        if (child != null) {
            NodeEnum parent = nodes.get(parentName);
            if (child == NodeEnum.PRINT) {
                // print is allowed only where the parent name is not a known node, null included,
                // i.e. at the root.
                result = parent == null;
            }
            else if (child == NodeEnum.TD) {
                // td is allowed only under tr, and every other known node only under print or
                // block. Unknown children are never allowed.
                result = parent == NodeEnum.TR;
            }
            else {
                result = parent == NodeEnum.PRINT || parent == NodeEnum.BLOCK;
            }
        }
        return result;
    }

    /**
     * 指定节点是否允许设置某属性
     * @param nodeName 节点名
     * @param attrName 属性名
     * @return 是否允许设置属性
     */
    public static boolean isNodeAttr(String nodeName, String attrName) {
        NodeEnum node = nodes.get(nodeName);
        AttrEnum attr = attrs.get(attrName);
        // Allowed when the node's and attribute's type masks share a bit. Unknown node or
        // attribute names give false.
        return node != null && attr != null ? (node.getType() & attr.getType()) != 0 : false;
    }

    /**
     * 是否为“断面”属性名
     * @param name 属性名
     * @return 是否为断面属性
     */
    public static boolean isAttrFace(String name) {
        AttrEnum attr = attrs.get(name);
        return attr == null ? false : attr.isFace();
    }

    /**
     * 是否为某类型“属性名”
     * @param name 属性名
     * @param type 属性类型
     * @return 是否为某类型属性名
     */
    public static boolean isAttrType(String name, int type) {
        AttrEnum attr = Validator.attrs.get(name);
        // Uses exact type equality here, not the shared-bit test used for nodes.
        return attr != null ? attr.getType() == type : false;
    }

    /**
     * 属性值是否合法
     * @param attrName 属性名
     * @param value 属性值
     * @return 属性值是否合法
     */
    public static boolean isAttrValue(String attrName, String value) {
        if (value == null) {
            return false;
        }
        AttrEnum attr = attrs.get(attrName);
        // matches() needs the whole value to fit the pattern. Null values and unknown names give
        // false.
        return attr == null ? false : attr.getPattern().matcher(value).matches();
    }
}
