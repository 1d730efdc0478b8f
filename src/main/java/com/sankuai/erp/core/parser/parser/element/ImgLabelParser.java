package com.sankuai.erp.core.parser.parser.element;

import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptImage;
import com.sankuai.erp.core.parser.parser.ReceiptConstants;
import com.sankuai.erp.core.utils.StringUtils2;
import com.sankuai.erp.core.utils.XmlEscapeUtils;

import org.w3c.dom.Element;

/**
 * img标签解析器
 */
public class ImgLabelParser extends ImageLabelParser {

    private static final String SRC_KEY = "src";

    private static final String CACHE_ID_KEY = "cache-id";

    public ImgLabelParser() {
        super(ReceiptConstants.IMG_TAG);
    }

    @Override
    protected ReceiptImage parseImage(final Element element, PrintReceiptParams params) {
        // 1.默认image
        ReceiptImage receiptImage = super.parseImage(element, params);

        // 2.img专属属性
        // 优先使用src属性，如果src不存在，那么配置在标签里面的url
        final String sourceSrc = element.getAttribute(SRC_KEY);
        // A non-empty src wins. Otherwise the tag's text is used as the address, and either value
        // is passed through toPlainText.
        final String abstractUrl = StringUtils2.isEmpty(sourceSrc) ? element.getTextContent() : sourceSrc;
        // 图片缓存id
        receiptImage.mappingId = element.getAttribute(CACHE_ID_KEY);

        // img链接
        receiptImage.url = XmlEscapeUtils.toPlainText(abstractUrl);

        // 3.其他
        return receiptImage;
    }
}
