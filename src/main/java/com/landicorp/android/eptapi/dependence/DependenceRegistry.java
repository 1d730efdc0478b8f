/*
 * Keeps a singleton in-memory table of the module versions that classes and methods require,
 * parsed from XML. parseStream reads each class element's direct dependent and method children
 * into a ClassDependence with MethodDependence entries. It appends these to one shared list, which
 * all lookups and exports then scan in load order. Class lookups convert dots to slashes and
 * compare against each entry's getVersion(). Method lookups filter by name and then choose by
 * optional signature. Loaded data is only ever appended, never replaced or cleared.
 */
package com.landicorp.android.eptapi.dependence;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DependenceRegistry implements DependenceSource {

    /**
     * This is the only instance, because the constructor is private.
     */
    private static DependenceSource INSTANCE = new DependenceRegistry();

    /**
     * Only parseStream fills this list, and every lookup and export walks it linearly.
     */
    private List<ClassDependence> classes = new ArrayList<>();

    private DependenceRegistry(){

    }

    public static DependenceSource getInstance(){
        return INSTANCE;
    }

    @Override
    public ModuleDependence getClassDependence(String className) {
        return findClass(className);
    }

    @Override
    public ModuleDependence getMethodDependence2(String className, String methodName) {
        return getMethodDependence(className, methodName);
    }

    @Override
    public ModuleDependence getMethodDependenceBySignature2(String className, String methodName, String signature) {
        return getMethodDependenceBySignature(className, methodName, signature);
    }

    @Override
    public String toXml(){
        // Writes each entry's getVersion() as the name attribute, followed by its dependent
        // elements and one method element per method. Method signatures are not written.
        StringBuffer sb = new StringBuffer();
        for (ClassDependence clazz: classes) {
            sb.append("<class name=\"").append(clazz.getVersion()).append("\">").append("\n");
            Map<String, String> dependences = clazz.getDependencies();
            for (String module: dependences.keySet()) {
                sb.append("\t").append("<dependent module=\"").append(module).append("\" ")
                        .append("since=\"").append(dependences.get(module)).append("\"/>").append("\n");
            }
            List<MethodDependence> methods = clazz.getMethods();
            for (MethodDependence method: methods) {
                sb.append("\t").append("<method name=\"").append(method.getVersion()).append("\">").append("\n");
                Map<String, String> methodDependences = method.getDependencies();
                for (String module: methodDependences.keySet()) {
                    sb.append("\t\t").append("<dependent module=\"").append(module).append("\" ")
                            .append("since=\"").append(methodDependences.get(module)).append("\"/>").append("\n");
                }
                sb.append("\t").append("</method>").append("\n");
            }
            sb.append("</class>").append("\n");
        }
        return sb.toString();
    }

    @Override
    public void loadFromResource(String resourceName) throws Exception {
        // A null name loads nothing and throws nothing.
        if(resourceName != null){
            ClassLoader cl = getClass().getClassLoader();
            InputStream is = cl.getResourceAsStream(resourceName);
            // getResourceAsStream returns null for a missing resource, and parseStream ignores
            // null, so a missing file leaves the table unchanged without error.
            try {
                parseStream(is);
            } finally {
                if(is != null){
                    is.close();
                }
            }
        }
    }

    @Override
    public void parseStream(InputStream is) throws Exception {
        if(is != null){
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = db.parse(is);
            Element root = doc.getDocumentElement();
            // Finds class elements at any depth below the root, in document order.
            NodeList clases = root.getElementsByTagName("class");
            for (int i = 0; i < clases.getLength(); i++) {
                Node clazzNode = clases.item(i);
                // A class element with no name attribute makes getNamedItem return null, and the
                // call then throws NullPointerException, ending the parse midway.
                String className = clazzNode.getAttributes().getNamedItem("name").getNodeValue();
                ClassDependence clazz = new ClassDependence(className);
                NodeList children = clazzNode.getChildNodes();
                // Only direct children are examined. Text and comment nodes have names such as
                // #text, so they match neither branch and are skipped.
                for (int j = 0; j < children.getLength(); j++) {
                    Node child = children.item(j);
                    String nodeName = child.getNodeName();
                    if("dependent".equals(nodeName)){
                        clazz.addDependence(child.getAttributes().getNamedItem("module").getNodeValue(),
                                child.getAttributes().getNamedItem("since").getNodeValue());
                    }
                    if("method".equals(nodeName)){
                        String methodName = child.getAttributes().getNamedItem("name").getNodeValue();
                        MethodDependence method = new MethodDependence(className,methodName);
                        // The signature is optional. Without it, the method entry matches any
                        // signature in getMethodDependenceBySignature.
                        Node signature = child.getAttributes().getNamedItem("signature");
                        if(signature != null){
                            method.setSignature(signature.getNodeValue());
                        }
                        NodeList mchildren = child.getChildNodes();
                        for (int k = 0; k < mchildren.getLength(); k++) {
                            Node mchild = mchildren.item(k);
                            String mNodeName = mchild.getNodeName();
                            if("dependent".equals(mNodeName)){
                                method.addDependence(mchild.getAttributes().getNamedItem("module").getNodeValue(),
                                        mchild.getAttributes().getNamedItem("since").getNodeValue());
                            }
                        }
                        clazz.getMethods().add(method);
                    }
                }
                // Appending without a duplicate check means loading the same XML twice stores each
                // class twice, and findClass then always returns the first copy.
                classes.add(clazz);
            }
        }
    }

    public ClassDependence findClass(String className){
        // With className a.b.C, the lookup compares a/b/C with each entry. A null className throws
        // NullPointerException here.
        className = className.replace('.','/');
        for (ClassDependence clazz: classes) {
            if(className.equals(clazz.getVersion())){
                return clazz;
            }
        }
        return null;
    }

    public MethodDependence getMethodDependence(String className, String methodName){
        return getMethodDependenceBySignature(className, methodName, null);
    }

    public MethodDependence getMethodDependenceBySignature(String className, String methodName, String signature){
        MethodDependence result = null;
        ClassDependence clazz = findClass(className);
        if(clazz != null){
            List<MethodDependence> methodCollect = clazz.getMethods();
            List<MethodDependence> methods = new ArrayList<>();
            for (MethodDependence method: methodCollect) {
                // Candidates are collected by name first, and a null methodName throws
                // NullPointerException.
                if(methodName.equals(method.getVersion())){
                    methods.add(method);
                }
            }
            int size = methods.size();
            if(size < 1){
                return result;
            }
            if(size == 1){
                MethodDependence method = methods.get(0);
                // With a single candidate that has a signature, the requested signature must equal
                // it exactly. A null request returns null, while an unsigned candidate matches
                // anything.
                if(method.hasSignature()){
                    if(method.getSignature().equals(signature)){
                        result = method;
                    }
                }else{
                    result = method;
                }
                return result;
            }
            if(size > 1){
                // An exact signature match wins; otherwise the last unsigned entry is used
                for (MethodDependence method: methods) {
                    if(!method.hasSignature()){
                        result = method;
                        continue;
                    }
                    // Example: candidates U (unsigned) and S with signature (I)V. A request for
                    // (I)V returns S. A request for null, or for any other signature, falls back
                    // to U.
                    if(method.getSignature().equals(signature)){
                        result = method;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public List<ModuleDependence> listAllDependences() {
        // Class entries come first, then every method entry class by class, as ModuleDependence
        // values.
        List<ModuleDependence> result = new ArrayList<>();
        result.addAll(classes);
        for(ClassDependence clazz: classes){
            result.addAll(clazz.getMethods());
        }
        return result;
    }

    @Override
    public Set<String> collectModuleNames() {
        // The TreeSet removes repeats and keeps module names in sorted order.
        Set<String> names = new TreeSet<>();
        for (ClassDependence clazz: classes) {
            addModuleNames(names, clazz.getDependencies());
            for (MethodDependence method: clazz.getMethods()) {
                addModuleNames(names, method.getDependencies());
            }
        }
        return names;
    }

    private void addModuleNames(Set<String> names, Map<String, String> dependencies){
        for (String name: dependencies.keySet()) {
            // Null and empty keys are skipped, so they are never requested as module versions.
            if(name != null && !"".equals(name)){
                names.add(name);
            }
        }
    }
}
