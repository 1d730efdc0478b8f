/*
 * Checks every variable reference in a parsed Velocity template against the getters of a context
 * class, so a template that names an unknown property fails before rendering. The public validate
 * loads the class and walks the syntax tree depth first. It collects the literal text of every
 * reference that does not resolve and throws one ReceiptException listing them all. A shared map
 * gives each foreach loop variable its element type while the loop's subtree is walked, and the
 * map is restored afterwards. Types travel as ClassInfo pairs of raw class and generic type, where
 * Object stands for an unknown type and lets any further access through.
 */
package com.sankuai.sjst.print.receipt.definition.validator;

import com.sankuai.sjst.print.receipt.exception.ReceiptException;
import com.sankuai.sjst.print.receipt.velocity.type.Context;
import com.sankuai.sjst.print.receipt.velocity.type.ReceiptField;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.velocity.Template;
import org.apache.velocity.runtime.parser.node.ASTDirective;
import org.apache.velocity.runtime.parser.node.ASTReference;
import org.apache.velocity.runtime.parser.node.SimpleNode;
import org.apache.velocity.runtime.parser.node.StandardParserTreeConstants;

/**
 * 模板引用验证器
 */
public class TemplateValidator {

    /**
     * 对Velocity模板引擎处理过的模板的变量引用进行合法验证
     * @param template 模板数据
     * @param contextClassName 上下文对象类名
     * @throws ClassNotFoundException 未找到类
     * @throws ReceiptException 非法引用表达式
     */
    public void validate(Template template, String contextClassName) throws ClassNotFoundException, ReceiptException {
        // Class.forName throws ClassNotFoundException for an unknown name before any node is
        // visited.
        Class contextClass = Class.forName(contextClassName);
        // 非法引用表达式
        List<String> invalidRefs = new ArrayList<String>();
        // Starts empty; the recursion adds and removes loop bindings so that the map is empty
        // again when the walk ends.
        Map<String, ClassInfo> forEachVars = new HashMap<String, ClassInfo>();
        // The template's data is taken as the root of its syntax tree, and all invalid references
        // are gathered before anything is thrown.
        validate((SimpleNode) template.getData(), contextClass, forEachVars, invalidRefs);
        if (!invalidRefs.isEmpty()) {
            throw new ReceiptException("非法引用：" + invalidRefs.toString());
        }
    }

    /**
     * 检查变量引用是否合法
     * @param node AST节点
     * @param contextClass 上下文对象类信息
     * @param forEachVars foreach变量
     * @param invalidRefs 非法引用表达式
     */
    private void validate(SimpleNode node, Class<?> contextClass, Map<String, ClassInfo> forEachVars, List<String> invalidRefs) {
        // Set only for a foreach whose iterated value resolves; shadowed keeps any outer binding
        // of the same name.
        String varName = null;
        ClassInfo shadowed = null;
        switch (node.getType()) {
            // 引用
            case StandardParserTreeConstants.JJTREFERENCE:
                ASTReference reference = (ASTReference) node;
                // A null type means some step of the reference failed to resolve, and the
                // reference's whole literal text is recorded.
                if (validateReference(reference, contextClass, forEachVars) == null) {
                    invalidRefs.add(reference.literal());
                }
                break;
            // 指令
            case StandardParserTreeConstants.JJTDIRECTIVE:
                ASTDirective directive = (ASTDirective) node;
                if (directive.getDirectiveName().equals("foreach")) {
                    // The loop variable is the first child and the iterated value (a reference, or a
                    // literal list or range) the third.
                    // The variable gets the iterated type's element type.
                    ASTReference var = (ASTReference) directive.jjtGetChild(0);
                    SimpleNode obj = (SimpleNode) directive.jjtGetChild(2);
                    // A literal list or range has no known element type, so its loop variable gets
                    // Object and every access on it is accepted.
                    ClassInfo objClass = obj instanceof ASTReference
                            ? validateReference((ASTReference) obj, contextClass, forEachVars)
                            : new ClassInfo(Object.class, null);
                    // getGenericType returns null for a resolved value that is not an array,
                    // Collection or Map, and that also makes the loop invalid.
                    objClass = objClass == null ? null : getGenericType(objClass);
                    if (objClass != null) {
                        varName = var.getRootString();
                        // Bound before the children are walked because the loop variable is itself
                        // child 0; without the binding it would be looked up as a context property
                        // and reported.
                        shadowed = forEachVars.put(varName, objClass);
                    }
                    else {
                        // An iterated value that does not resolve leaves the variable unbound, so
                        // references to it inside the loop are checked against the context class
                        // instead.
                        invalidRefs.add(obj.literal());
                    }
                }
                break;
        }
        // Children are walked after any binding above, so references in the loop body resolve
        // against the element type.
        int numChildren = node.jjtGetNumChildren();
        for (int i = 0; i < numChildren; i++) {
            validate((SimpleNode) node.jjtGetChild(i), contextClass, forEachVars, invalidRefs);
        }
        // Unbinds the loop variable once its subtree is done, restoring any outer binding of the
        // same name. For other nodes varName is null and the removal does nothing.
        if (shadowed != null) {
            forEachVars.put(varName, shadowed);
        }
        else {
            forEachVars.remove(varName);
        }
    }

    /**
     * 检查引用是否合法
     * @param reference 引用
     * @param contextClass 上下文对象类信息
     * @param forEachVars foreach变量
     * @return 引用类型
     */
    private ClassInfo validateReference(ASTReference reference, Class<?> contextClass, Map<String, ClassInfo> forEachVars) {
        String rootName = reference.getRootString();
        // Loop variables are looked up first, so a foreach variable hides a context property of
        // the same name.
        ClassInfo nodeInfo = forEachVars.get(rootName);
        // 根对象
        if (nodeInfo == null) {
            nodeInfo = getFieldType(new ClassInfo(contextClass, null), rootName);
        }
        int numChildren;
        // A reference with no children is just its root, and the root's type is returned as it is.
        if (nodeInfo != null && (numChildren = reference.jjtGetNumChildren()) > 0) {
            for (int i = 0; i < numChildren; i++) {
                SimpleNode child = (SimpleNode) reference.jjtGetChild(i);
                switch (child.getType()) {
                    // 属性
                    case 10:
                        // This kind of child resolves a getter on the current type; for example,
                        // if a root of type Order has an items getter returning List<Item>, the
                        // result is ClassInfo(List, List<Item>).
                        nodeInfo = getFieldType(nodeInfo, child.getFirstTokenImage());
                        break;
                    // 泛型
                    case 19:
                        // This kind of child takes the element type, so List<Item> gives Item; a
                        // type that is not a container gives null and ends the walk.
                        nodeInfo = getGenericType(nodeInfo);
                        break;
                    // 方法
                    case 18:
                        // Method calls are not checked; their result becomes Object, which every
                        // later step passes through.
                        nodeInfo = new ClassInfo(Object.class, null);
                        break;
                    default:
                        // Any other kind of child stops the walk and accepts the type reached so
                        // far.
                        return nodeInfo;
                }
                if (nodeInfo == null) {
                    return null;
                }
            }
        }
        return nodeInfo;
    }

    /**
     * 获取类属性的Getter值类
     * @param classInfo 类信息
     * @param field 属性名
     * @return 属性getter
     */
    private ClassInfo getFieldType(ClassInfo classInfo, String field) {
        // Object marks an unknown type, so any property name on it is accepted.
        if (classInfo.getType() == Object.class) {
            return classInfo;
        }
        // Context.getFieldGetter supplies the getter's return class and generic type; a null
        // result here makes the reference invalid.
        ReceiptField rf = Context.getFieldGetter(classInfo.getType(), field);
        if (rf == null) {
            classInfo = null;
        }
        else {
            classInfo = new ClassInfo(rf.getType(), rf.getGenericType());
        }
        return classInfo;
    }

    /**
     * 获取数组、集合或散列表的泛型类
     * @param classInfo 类信息
     * @return 泛型类
     */
    private ClassInfo getGenericType(ClassInfo classInfo) {
        // An unknown type stays unknown instead of failing.
        if (classInfo.getType() == Object.class) {
            return classInfo;
        }
        Class genericClass = classInfo.getType();
        Type genericType = classInfo.getGenericType();
        // For an array the component class is used, and for a generic array its generic component
        // type is kept as well.
        if (genericClass.isArray()) {
            if (genericType instanceof GenericArrayType) {
                genericType = ((GenericArrayType) genericType).getGenericComponentType();
            }
            classInfo = new ClassInfo(genericClass.getComponentType(), genericType);
        }
        else if (Collection.class.isAssignableFrom(genericClass)) {
            Type genericInnerType;
            // Only the first type argument of a Collection is used: a plain class gives
            // ClassInfo(Item, null), and a nested type such as List<Item> keeps its raw class plus
            // its generic type. A raw Collection, a wildcard or a type variable falls back to
            // Object.
            if (genericType instanceof ParameterizedType
                    && (genericInnerType = ((ParameterizedType) genericType).getActualTypeArguments()[0]) instanceof Class) {
                classInfo = new ClassInfo((Class) genericInnerType, null);
            }
            else if (genericType instanceof ParameterizedType
                    && (genericInnerType = ((ParameterizedType) genericType).getActualTypeArguments()[0]) instanceof ParameterizedType) {
                classInfo = new ClassInfo((Class<?>) ((ParameterizedType) genericInnerType).getRawType(), genericInnerType);
            }
            else {
                classInfo = new ClassInfo(Object.class, null);
            }
        }
        else if (Map.class.isAssignableFrom(genericClass)) {
            Type genericInnerType;
            if (genericType instanceof ParameterizedType
                    && (genericInnerType = ((ParameterizedType) genericType).getActualTypeArguments()[1]) instanceof Class) {
                classInfo = new ClassInfo((Class) genericInnerType, null);
            }
            else if (genericType instanceof ParameterizedType
                    && (genericInnerType = ((ParameterizedType) genericType).getActualTypeArguments()[1]) instanceof ParameterizedType) {
                classInfo = new ClassInfo((Class<?>) ((ParameterizedType) genericInnerType).getRawType(), genericInnerType);
            }
            else {
                classInfo = new ClassInfo(Object.class, null);
            }
        }
        else {
            // Any other class has no element type here, so null marks the reference or loop as
            // invalid.
            classInfo = null;
        }
        return classInfo;
    }

    /**
     * 类信息
     */
    public static class ClassInfo {

        /**
         * Raw class used for getter lookup; Object.class means an unknown type and is accepted by
         * every later step.
         */
        private Class type;
        /**
         * Full generic type, used to read type arguments; it may be null, in which case
         * Collections and Maps fall back to Object elements.
         */
        private Type genericType;

        public ClassInfo(Class type, Type genericType) {
            this.type = type;
            this.genericType = genericType;
        }

        public Class getType() {
            return type;
        }

        public void setType(Class type) {
            this.type = type;
        }

        public Type getGenericType() {
            return genericType;
        }

        public void setGenericType(Type genericType) {
            this.genericType = genericType;
        }
    }
}
