/*
 * Creates card readers for Android: only MH_R6_U040N maps to an AndroidMhR6Reader, and every other
 * ReaderCardEnum value yields null, which callers of createReader must handle.
 */
package com.sankuai.erp.hid.device;

import com.sankuai.erp.hid.AbstractReaderFactory;
import com.sankuai.erp.hid.CardReader2;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.device.reader.AndroidMhR6Reader;

/**
 * IIC读卡器工厂
 */
public class AndroidIicReaderFactory extends AbstractReaderFactory {
    private static final String LOG_TAG = "AndroidIICReaderFactory";

    /**
     * Package-private, so only code in this package, such as AndroidPlatformManager, constructs
     * it.
     */
    AndroidIicReaderFactory() {
    }

    @Override
    protected CardReader2 createReader(ReaderCardEnum readerCardEnum) {
        AndroidMhR6Reader reader;
        switch (readerCardEnum) {
            case MH_R6_U040N:
                reader = new AndroidMhR6Reader();
                break;
            default:
                reader = null;
                break;
        }
        return reader;
    }

}
