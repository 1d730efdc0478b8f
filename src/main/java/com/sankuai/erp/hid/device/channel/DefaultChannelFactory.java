/*
 * Maps each card reader model and smart plate model to the CommChannel implementation that talks
 * to it. A model not listed here gets null.
 */
package com.sankuai.erp.hid.device.channel;

import com.sankuai.erp.device.DeviceType;
import com.sankuai.erp.hid.ChannelProvider;
import com.sankuai.erp.hid.CommChannel;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.constants.SmartPlateEnum;

public class DefaultChannelFactory implements ChannelProvider {
    @Override
    public CommChannel getReaderChannel(ReaderCardEnum readerType) {
        CommChannel channelProxy;
        // readerType must not be null, because switching on a null enum throws
        // NullPointerException. Unlisted models fall through to default and return null, so
        // callers must check the result.
        switch (readerType) {
            case DHMF800:
                channelProxy = new AndroidUsbSerialChannel(DeviceType.ICREADER_DEVICE);
                break;
            case MTDPIC1:
                channelProxy = new AndroidMtdPicChannel();
                break;
            case URFR330:
                channelProxy = new AndroidHidControlChannel();
                break;
            default:
                channelProxy = null;
        }
        return channelProxy;
    }

    @Override
    public CommChannel getSmartPlateChannel(SmartPlateEnum smartPlateType) {
        CommChannel channelProxy;
        // All three plate models share one USB serial channel type, tagged SMART_PLATE_DEVICE. Any
        // other value returns null.
        switch (smartPlateType) {
            case HAO_SHUN:
            case LING_RUI:
            case LAN_KAI:
                channelProxy = new AndroidUsbSerialChannel(DeviceType.SMART_PLATE_DEVICE);
                break;
            default:
                channelProxy = null;
        }
        return channelProxy;
    }
}
