/*
 * Static receipt toolkit. It parses receipt XML from a string, file or stream, and can run the
 * document and template validators. It then strips text children from the element tree and hands
 * the document to validators and transformers that share one SettingMerger. Velocity is set up
 * once in the static block, with a string resource loader, a custom resource manager and custom
 * directives. validateTemplate and fillTemplate depend on that setup: they put template text into
 * the shared string repository under a name, render or check it, and always remove the entry and
 * its cache afterwards.
 */
package com.sankuai.sjst.print.receipt;

import com.google.gson.JsonObject;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.validator.ReceiptValidator;
import com.sankuai.sjst.print.receipt.definition.validator.SettingValidator;
import com.sankuai.sjst.print.receipt.definition.validator.TemplateValidator;
import com.sankuai.sjst.print.receipt.definition.validator.Validator;
import com.sankuai.sjst.print.receipt.transformer.ExampleTransformer;
import com.sankuai.sjst.print.receipt.transformer.JsonTransformer;
import com.sankuai.sjst.print.receipt.transformer.SettingMerger;
import com.sankuai.sjst.print.receipt.transformer.TemplateTransformer;
import com.sankuai.sjst.print.receipt.util.StringUtil;
import com.sankuai.sjst.print.receipt.util.XmlUtil;
import com.sankuai.sjst.print.receipt.velocity.ReceiptResourceManager;
import com.sankuai.sjst.print.receipt.velocity.type.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.runtime.resource.loader.StringResourceLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 票据管理
 *
 * 该类提供小票加载、验证、转换及获取示例快照的接口
 *
 * 该类中接口建议只在ReceiptManager调用
 *
 */
public class ReceiptUtil {

    private static final Logger logger = LoggerFactory.getLogger(ReceiptUtil.class);

    /**
     * Validators and transformers are single static instances shared by every call on this class.
     */
    private static final TemplateValidator templateValidator = new TemplateValidator();
    private static final ReceiptValidator receiptValidator = new ReceiptValidator();
    private static final SettingValidator settingValidator = new SettingValidator();

    /**
     * One merger instance is passed to all three transformers, so they merge settings with the
     * same object.
     */
    private static final SettingMerger settingMerger = new SettingMerger();
    private static final ExampleTransformer exampleTansformer = new ExampleTransformer(settingMerger);
    private static final TemplateTransformer templateTransformer = new TemplateTransformer(settingMerger);
    private static final JsonTransformer jsonTransformer = new JsonTransformer(settingMerger);

    static {
        // Templates are looked up by name in the in-memory StringResourceLoader repository, where
        // validateTemplate and fillTemplate put them.
        Velocity.setProperty("resource.loader", "string");
        Velocity.setProperty("string.resource.loader.class", "org.apache.velocity.runtime.resource.loader.StringResourceLoader");
        // The custom manager instance is the one whose removeCache is called after each temporary
        // template is used.
        Velocity.setProperty("resource.manager.instance", ReceiptResourceManager.getInstance());
        Velocity.setProperty("runtime.introspector.uberspect", "com.sankuai.sjst.print.receipt.velocity.type.ReceiptUberspector");
        Velocity.setProperty("runtime.conversion.handler.class", "none");

        // "bc" selects Velocity's backward-compatible whitespace gobbling. Turning off the empty
        // check makes #if test only for null or false, not for empty values.
        Velocity.setProperty("space.gobbling", "bc");
        Velocity.setProperty("directive.if.emptycheck", false);

        // The comma-separated list of custom directive classes has no trailing comma after the
        // last entry.
        StringBuilder userdirective = new StringBuilder();
        userdirective.append("com.sankuai.sjst.print.receipt.velocity.directive.ListDirective,");
        userdirective.append("com.sankuai.sjst.print.receipt.velocity.directive.AndDirective,");
        userdirective.append("com.sankuai.sjst.print.receipt.velocity.directive.UnionDirective,");
        userdirective.append("com.sankuai.sjst.print.receipt.velocity.directive.OrDirective,");
        userdirective.append("com.sankuai.sjst.print.receipt.velocity.directive.NumberDirective,");
        userdirective.append("com.sankuai.sjst.print.receipt.velocity.directive.MoneyDirective,");
        userdirective.append("com.sankuai.sjst.print.receipt.velocity.directive.TimeDirective");
        Velocity.setProperty("userdirective", userdirective.toString());

        //开启模板缓存
        Velocity.setProperty("string.resource.loader.cache", true);
        //设置过期周期 秒
        Velocity.setProperty("string.resource.loader.modificationCheckInterval", "1");

        // Runs after all properties are set, so the settings above take effect when the class is
        // first loaded.
        Velocity.init();
    }

    /**
     * 加载小票XML
     */
    public static Document loadDocument(String xml, boolean validate) throws Exception {
        // The string is encoded as UTF-8 before parsing.
        Document document = XmlUtil.read(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        loadDocument(document, validate);

        return document;
    }

    /**
     * 加载小票XML
     */
    public static Document loadDocument(File file) throws Exception {
        // Unlike the other overloads, loading from a file always validates.
        Document document = XmlUtil.read(file);
        loadDocument(document, true);

        return document;
    }

    /**
     * 加载小票XML
     */
    public static Document loadDocument(InputStream is, boolean validate) throws Exception {
        Document document = XmlUtil.read(is);
        loadDocument(document, validate);

        return document;
    }

    /**
     * 加载小票XML
     */
    private static void loadDocument(Document document, boolean validate) throws Exception {
        Element element = document.getDocumentElement();

        // Validation runs on the parsed tree before text nodes are stripped.
        if (validate) {
            validateDocument(document);

            // The template check runs only when the root element has a non-blank class attribute,
            // whose value is used as the template name.
            String templateName = XmlUtil.getAttrString(element, AttrEnum.CLASS.getName());
            if (StringUtil.isNotBlank(templateName)) {
                validateTemplate(document, templateName);
            }
        }

        // Stripping happens whether or not validation was requested.
        loadDocumentClear(element);
    }


    /**
     * 加载小票时去除空白字符节点
     */
    private static void loadDocumentClear(Node node) {
        // Recursion stops at CDATA sections and at nodes whose name passes the validator's type
        // check with 32, so their text content is kept.
        if (Validator.isNodeType(node.getNodeName(), 32)
                ||  node.getNodeType() == Node.CDATA_SECTION_NODE) {
            return;
        }

        NodeList nodeList = node.getChildNodes();
        // Children are copied into lists first because getChildNodes is live; removing while
        // looping by index would skip the next sibling.
        List<Node> elementList = new ArrayList<Node>(nodeList.getLength());
        List<Node> textList = new ArrayList<Node>(nodeList.getLength());

        for (int i = 0; i < nodeList.getLength(); i++) {
            Node n = nodeList.item(i);
            // Every plain text child of a visited node is removed, whatever its content; any other
            // child type goes on to the recursion.
            if (n.getNodeType() == Node.TEXT_NODE) {
                textList.add(n);
            } else {
                elementList.add(n);
            }
        }

        for (Node n : textList) {
            node.removeChild(n);
        }
        for (Node n : elementList) {
            loadDocumentClear(n);
        }
    }

    /**
     * 校验小票XML合法性
     */
    public static void validateDocument(Document document) throws Exception {
        receiptValidator.validate(document);
    }

    /**
     * 校验小票模板合法性
     */
    public static void validateTemplate(Document document, String name) throws Exception {
        // A random name keeps concurrent validations from overwriting each other's entries in the
        // shared repository.
        String t = UUID.randomUUID().toString();
        try {
            String templateStr = templateTransformer.transformValidate(document);

            StringResourceLoader.getRepository().putStringResource(t, templateStr);
            // Parsing the generated template here is where template syntax errors surface, as
            // exceptions out of this method.
            Template template = Velocity.getTemplate(t);

            templateValidator.validate(template, name);
        } finally {
            // Cleanup runs on success and failure alike, removing both the repository entry and
            // the manager's cached copy so temporary templates do not build up.
            StringResourceLoader.getRepository().removeStringResource(t);
            ReceiptResourceManager.getInstance().removeCache(t);
        }
    }

    /**
     * 校验票据打印配置合法性
     */
    public static void validateSetting(Document document, JsonObject setting) throws Exception {
        settingValidator.validate(document, setting);
    }

    /**
     * 校验票据打印配置合法性，且清除打印配置中的非法项
     */
    public static boolean validateSettingClear(Document document, JsonObject setting) throws Exception {
        // Returns the validator's boolean as is; the setting object may be changed in place.
        return settingValidator.validateClear(document, setting);
    }

    /**
     * 获取小票配置JSON
     */
    public static String transformJson(Document document) throws Exception {
        return jsonTransformer.transformJson(document);
    }

    /**
     * 获取小票示例快照
     */
    public static String transformExample(Document document, JsonObject setting, int width)
            throws Exception {
        // Settings and the width are passed through unchanged to the example transformer.
        return exampleTansformer.transform(document, setting, width);
    }

    /**
     * 获取小票模板
     */
    public static String transformTemplate(Document document, JsonObject setting, int width)
            throws Exception {
        return templateTransformer.transform(document, setting, width);
    }

    /**
     * 获取XML 扩展信息
     */
    public static String extraGet(Document document) {
        Element element = document.getDocumentElement();
        List<CDATASection> cdataSections = XmlUtil.getCdataElement(document.getDocumentElement());
        // Only the first CDATA section found under the root is read; the result is null when there
        // is none.
        return cdataSections.size() > 0 ? cdataSections.get(0).getTextContent() : null;
    }

    /**
     * 分割XML 扩展信息
     */
    public static String extraSplit(Document document) {
        Element element = document.getDocumentElement();

        List<CDATASection> cdataSections = XmlUtil.getCdataElement(document.getDocumentElement());
        // Same lookup as extraGet, but the section is also detached from the root, so the document
        // no longer holds the extra text.
        CDATASection extraElement = cdataSections.size() != 0 ? cdataSections.get(0) : null;
        String extra = null;
        if (extraElement != null) {
            element.removeChild(extraElement);
            extra = extraElement.getTextContent();
        }

        return extra;
    }

    /**
     * 填充文本模版
     */
    public static String fillTemplate(String template, Object context) {
        // A random name gives each call its own repository entry.
        return fillTemplate(UUID.randomUUID().toString(), template, context);
    }

    /**
     * 填充文本模版
     */
    public static String fillTemplate(String name, String template, Object context) {
        try {
            StringResourceLoader.getRepository().putStringResource(name, template);

            VelocityContext vc = null;
            // A Map is wrapped directly as the Velocity context; any other object is first
            // converted through Context.toContext.
            if (context instanceof Map) {
                vc = new VelocityContext((Map)context);
            } else {
                vc = new VelocityContext(Context.toContext(context));
            }
            StringWriter writer = new StringWriter();
            // Renders by name through the string repository with UTF-8.
            Velocity.mergeTemplate(name, "UTF-8", vc, writer);

            return writer.toString();
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers see a null return rather than an
            // exception.
            logger.error("", e);
        } finally {
            // The entry is removed even when the caller supplied the name, so any resource already
            // stored under that name is replaced and then deleted.
            StringResourceLoader.getRepository().removeStringResource(name);
            ReceiptResourceManager.getInstance().removeCache(name);
        }
        return null;
    }

}
