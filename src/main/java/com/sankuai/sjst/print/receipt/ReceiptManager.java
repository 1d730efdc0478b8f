/*
 * Builds printer output strings for receipts from Velocity templates kept in the
 * StringResourceLoader repository, one template per receipt name, paper width and driver value.
 * updateTemplate converts a receipt XML document into Velocity text for every width whose TSPL
 * flag matches the document and for every driver, stores it and drops the cached copy.
 * queryTemplate reads those bodies back, and fillTemplate merges a template with data. One lazily
 * created instance is shared, and its retry flag links the update and fill paths.
 */
package com.sankuai.sjst.print.receipt;

import com.google.gson.JsonObject;
import com.sankuai.sjst.print.receipt.definition.AttrEnum;
import com.sankuai.sjst.print.receipt.definition.Driver;
import com.sankuai.sjst.print.receipt.definition.Width;
import com.sankuai.sjst.print.receipt.util.XmlUtil;
import com.sankuai.sjst.print.receipt.velocity.ReceiptResourceManager;
import com.sankuai.sjst.print.receipt.velocity.type.Context;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.loader.StringResourceLoader;
import org.apache.velocity.runtime.resource.util.StringResource;
import org.apache.velocity.runtime.resource.util.StringResourceRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * 通过receiptName、paperWidth、driverValue、data，组装出来printString
 * 
 */
public class ReceiptManager {

    private static final Logger logger = LoggerFactory.getLogger(ReceiptManager.class);

    /**
     * The flag is read and written by fillTemplate and updateTemplate on different threads, hence
     * volatile. When it is false, a missing template fails at once instead of waiting.
     */
    private volatile boolean retrySwitch = true;
    
    private ReceiptManager() {

    }

    static {
        // 确保第一次调用该类的静态方法之前，将 ReceiptUtil 类进行初始化
        try {
            // Forces ReceiptUtil's static initialisation before any method here runs. A missing
            // class is only printed, not rethrown.
            Class.forName("com.sankuai.sjst.print.receipt.ReceiptUtil");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static class InstanceHolder {

        /**
         * The holder class is only initialised on the first getInstance call, and the JVM does
         * that once and thread-safely.
         */
        private static ReceiptManager instance = new ReceiptManager();

    }

    public static ReceiptManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 查询票据模板
     * 
     * @param receiptName
     * @return
     */
    public Map<String, String> queryTemplate(String receiptName) {
        Map<String, String> templateMap = new HashMap<>();
        // Every width and driver combination is tried and only names that exist are kept, so the
        // map is empty for a receipt that was never loaded.
        for (Width width : Width.values()) {
            for (Driver driver : Driver.values()) {
                String templateName = templateName(receiptName, width.getPaperWidth(), driver.getValue());
                StringResource stringResource = StringResourceLoader.getRepository().getStringResource(templateName);
                if (stringResource != null) {
                    templateMap.put(templateName, stringResource.getBody());
                }
            }
        }
        return templateMap;
    }

    /**
     * 查询票据模板
     * 
     * @param receiptName
     * @param width
     * @param driver
     * @return
     */
    public String queryTemplate(String receiptName, int width, int driver) {
        String templateName = templateName(receiptName, width, driver);
        StringResource stringResource = StringResourceLoader.getRepository().getStringResource(templateName);
        // Returns null, not an empty string, when no template is stored under that name.
        return stringResource == null ? null : stringResource.getBody();
    }

    /**
     * 更新票据模板
     *
     * @param receiptName
     * @param receiptDoc
     * @param actions
     * @throws Exception
     */
    public void updateTemplate(String receiptName, Document receiptDoc, JsonObject actions) throws Exception {
        // 重新开启失败重试
        retrySwitch = true;
        // Retries are switched back on before this check, so even a null document re-enables them
        // while storing nothing.
        if (receiptDoc == null) {
            return;
        }
        StringResourceRepository repository = StringResourceLoader.getRepository();
        // A document marked TSPL only produces templates for TSPL widths, and an unmarked one only
        // for the other widths, so some name combinations stay absent.
        boolean xmlTspl = XmlUtil.getAttrBooleanValue(receiptDoc.getDocumentElement(), AttrEnum.TSPL.getName());
        int count = 0;
        for (Width width : Width.values()) {
            // 宽度的tspl类型与模板不一致，直接忽略
            if (width.isTspl() != xmlTspl) {
                continue;
            }
            for (Driver driver : Driver.values()) {
                String templateName = templateName(receiptName, width.getPaperWidth(), driver.getValue());
                // 将ReceiptDoc转换为VelocityString
                String velocityString = ReceiptUtil.transformTemplate(receiptDoc, actions, width.getPaperWidth(), driver.getValue());
                // The repository is written first and the cached entry removed after, so the next
                // merge loads the new body instead of the earlier cached one.
                repository.putStringResource(templateName, velocityString);
                // 清除ReceiptResourceManager中的缓存
                ReceiptResourceManager.getInstance().removeCache(templateName);
                // Only the first generated template of each update is logged, as a single sample.
                if (count == 0) {
                    logger.info("票据转换成velocity string， receipt={}, velocityString={}", receiptName, velocityString);
                }
                count++;
            }
        }
    }

    /**
     * 用指定的数据，填充模板
     * 
     * @param receiptName
     * @param paperWidth
     * @param driverValue
     * @param data
     * @return
     * @throws Exception
     */
    public String fillTemplate(String receiptName, int paperWidth, int driverValue, Object data) throws Exception {
        StringWriter stringWriter = new StringWriter();
        VelocityContext velocityContext;
        // A Map is used directly as the Velocity context; any other object is converted through
        // Context.toContext first.
        if (data instanceof Map) {
            velocityContext = new VelocityContext((Map) data);
        } else {
            velocityContext = new VelocityContext(Context.toContext(data));
        }
        String templateName = templateName(receiptName, paperWidth, driverValue);
        // There are up to four attempts: the first plus three retries one second apart. Tracing a
        // template that never appears: attempts 0, 1 and 2 each sleep, and attempt 3 throws, after
        // about three seconds. Once retries are off, the first miss throws immediately.
        for (int i = 0; i < 4; i++) {
            try {
                Velocity.mergeTemplate(templateName, "UTF-8", velocityContext, stringWriter);
                break;
            } catch (ResourceNotFoundException e) {
                // 重试3次后仍报错，或重试已关闭时，关闭重试并抛出异常
                if (i == 3 || !retrySwitch) {
                    // Switching retries off here makes every later call for a missing template
                    // fail without sleeping, until updateTemplate runs again.
                    retrySwitch = false;
                    throw e;
                } else {
                    logger.warn("票据velocity资源未加载完毕，1s后重试, templateName={}", templateName);
                    // 资源可能尚未加载完成，延迟后再试
                    Thread.sleep(1000);
                }
            }
        }
        return stringWriter.toString();
    }

    /**
     * 模版名 = receiptName + 宽度 + 驱动
     * 
     * @param receiptName
     * @param paperWidth
     * @param driverValue
     * @return
     */
    private static String templateName(String receiptName, int paperWidth, int driverValue) {
        // For example, receipt order with width 58 and driver 2 gives order_58_2. The same format
        // is used both when storing and when merging, so the two must stay in step.
        return receiptName + "_" + paperWidth + "_" + driverValue;
    }
}
