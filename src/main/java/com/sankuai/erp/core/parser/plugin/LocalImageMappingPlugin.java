/*
 * Fills in image urls on top-level img elements from the configured local image mappings, matching
 * on mapping id. A null receipt or a null element list throws NullPointerException, and when no
 * mappings are configured nothing changes. Each img element with an image looks up its mappingId
 * through findMappingById; a match overwrites the image url. An image with no match is logged and
 * keeps its url. Child elements are not visited.
 */
package com.sankuai.erp.core.parser.plugin;

import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.LocalImageMapping;
import com.sankuai.erp.core.bean.PrintElement;
import com.sankuai.erp.core.bean.PrintReceiptData;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.List;

/**
 * 本地图片插件，将自定义的图片映射成真实图片URL
 *
 */
public class LocalImageMappingPlugin implements ReceiptPlugin<PrintReceiptData<PrintElement>> {

    private static final Logger2 logger = LoggerFactory2.getLogger("LocalImageMappingPlugin");

    @Override
    public void apply(PrintReceiptData<PrintElement> printReceiptData, PrintReceiptParams printReceiptParams) {
        if (printReceiptData == null) {
            throw new NullPointerException("LocalImageMappingPlugin -> receiptData is null");
        }

        List<PrintElement> elements = printReceiptData.getElements();
        if (elements == null) {
            throw new NullPointerException("LocalImageMappingPlugin -> No element");
        }

        List<LocalImageMapping> localImageMappings = Environment.CONFIG.getLocalImageMappings();
        if (CollectionUtil.isAnyEmpty(localImageMappings)) {
            return;
        }
        for (PrintElement element : elements) {
            ReceiptImage receiptImage = element.receiptImage;
            // Only elements whose id is img and that carry an image are mapped; other elements are
            // skipped.
            if (receiptImage == null || !PrinterTextUtils.equalsNullSafe(element.elementId, "img")) {
                continue;
            }
            LocalImageMapping imageMapping = findMappingById(receiptImage.mappingId, localImageMappings);
            if (imageMapping == null) {
                logger.error("imageMapping is null, mappingId: {}, localImageMappings: {}", receiptImage.mappingId, localImageMappings);
                continue;
            }
            receiptImage.url = imageMapping.getUrl();
        }
    }

    /**
     * 根据mappingId查找到指定的映射记录
     *
     * @param targetId     目标id
     * @param imageConfigs 映射配置
     * @return 符合条件的映射记录
     */
    public LocalImageMapping findMappingById(String targetId, List<LocalImageMapping> imageConfigs) {
        // A null or empty id never matches. Otherwise the first mapping with an equal id wins, so
        // later duplicates are ignored; imageConfigs must not be null.
        if (PrinterTextUtils.isEmpty(targetId)) {
            return null;
        }
        for (LocalImageMapping imageConfig : imageConfigs) {
            if (PrinterTextUtils.equalsNullSafe(imageConfig.getMappingId(), targetId)) {
                return imageConfig;
            }
        }
        return null;
    }
}
