/*
 * Builds card readers by type and caches one per type. A lock guards the cache, so concurrent
 * callers for the same type get the same instance. Three types are built here on channels from the
 * given ChannelProvider, and any other type is delegated to the subclass's createReader(kind).
 * release frees the cached readers and empties the cache, so later calls build fresh ones.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.callback.Releasable;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.reader.mf800.DaHuaMF800Reader;
import com.sankuai.erp.hid.reader.mtdpic1.MTDPIC1Reader;
import com.sankuai.erp.hid.reader.urfr330.Urfr330Settings;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 读卡器工厂，按类型缓存已创建的读卡器
 */
public abstract class AbstractReaderFactory implements CardReaderFactory {
    private static final String TAG = "AbsICReaderFactory";
    private Map<ReaderCardEnum, CardReader2> readerCache = new EnumMap<>(ReaderCardEnum.class);
    private Lock lock = new ReentrantLock();

    @Override
    public CardReader2 createReader(ReaderCardEnum readerType, ChannelProvider channelProvider) {
        // A null type returns null before the lock is taken.
        if (readerType == null) {
            HIDLog.e(TAG, "readerType is null");
            return null;
        }
        lock.lock();
        try {
            CardReader2 reader = readerCache.get(readerType);
            if (reader != null) {
                return reader;
            }
            switch (readerType) {
                case MTDPIC1:
                    reader = new MTDPIC1Reader(channelProvider.getReaderChannel(ReaderCardEnum.MTDPIC1));
                    break;
                case DHMF800:
                    reader = new DaHuaMF800Reader(channelProvider.getReaderChannel(ReaderCardEnum.DHMF800));
                    break;
                case URFR330:
                    reader = new Urfr330Settings(channelProvider.getReaderChannel(ReaderCardEnum.URFR330));
                    break;
                default:
                    // The subclass hook runs while the lock is held; the lock is reentrant, so the
                    // hook may call back into this factory on the same thread.
                    reader = createReader(readerType);
                    break;
            }
            // A null reader is not cached, so the next call for that type tries to build it again.
            if (reader != null) {
                readerCache.put(readerType, reader);
            }
            return reader;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void release() {
        lock.lock();
        try {
            for (CardReader2 reader : readerCache.values()) {
                // Readers that are not Releasable are simply dropped from the cache.
                if (reader instanceof Releasable) {
                    ((Releasable) reader).release();
                }
            }
            readerCache.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 创建读卡器
     * @param kind 读卡器类型
     * @return 读卡器
     */
    protected abstract CardReader2 createReader(ReaderCardEnum kind);
}
