/*
 * Creates and caches one smart plate per SmartPlateEnum, so repeated requests for a type return
 * the same object. The three built-in types are built with the channel the provider returns for
 * that type. Any other type goes to the subclass's createOtherPlate. A lock makes the
 * check-then-create step atomic across threads.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.erp.hid.smart.haoshun.HaoShunSmartPlate;
import com.sankuai.erp.hid.smart.lankai.LanKaiSmartPlate;
import com.sankuai.erp.hid.smart.lingrui.LingRuiSmartPlate;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 智能托盘工厂。
 * 创建所有的智能托盘。
 *
 */
public abstract class AbsSmartPlateFactory implements SmartPlateFactory{

    private static final String TAG = "AbsSmartPlateFactory";

    // 缓存所有的智能托盘
    private Map<SmartPlateEnum, AbsSmartPlate> plateCache = new EnumMap<>(SmartPlateEnum.class);

    /**
     * Guards the lookup-and-insert on the EnumMap, which is not thread-safe on its own.
     */
    private Lock lock = new ReentrantLock();

    @Override
    public AbsSmartPlate createSmartPlate(SmartPlateEnum type, ChannelProvider channelProvider) {
        AbsSmartPlate plate = null;
        lock.lock();
        try {
            plate = plateCache.get(type);

            // On a cache hit the channelProvider is not consulted, so a different provider passed
            // on a later call has no effect.
            if (plate == null) {
                switch (type) {
                    case HAO_SHUN:
                        plate = new HaoShunSmartPlate(channelProvider.getSmartPlateChannel(type));
                        break;
                    case LING_RUI:
                        plate = new LingRuiSmartPlate(channelProvider.getSmartPlateChannel(type));
                        break;
                    case LAN_KAI:
                        plate = new LanKaiSmartPlate(channelProvider.getSmartPlateChannel(type));
                        break;

                    default:
                        // 扩展其他托盘
                        plate = createOtherPlate(type);
                        break;
                }
                // Null results are not cached, so the next request for that type calls
                // createOtherPlate again.
                if(plate!=null) {
                    plateCache.put(type, plate);
                }
            }
        } finally {
            // Unlocking in finally releases the lock even when a plate constructor or
            // createOtherPlate throws.
            lock.unlock();
        }
        return plate;
    }

    /**
     * 扩展其他托盘
     * @param type
     * @return
     */
    protected abstract AbsSmartPlate createOtherPlate(SmartPlateEnum type);
}
