/*
 * App-level result of a HID action, either a finished scan with content or an error with a
 * message, built through Builder and read through getters. BaseHidSdkImpl fills it and passes it
 * to HidScanListener.onHidEvent, and eventCode tells the kinds apart.
 */
package com.sankuai.ng.common.hid;

/**
 * Hid事件, 事件包括: 设备扫描完成、设备错误
 * 注意: app层事件, sdk层有对应的 {@link com.sankuai.erp.hid.bean.UnifiedKeyEvent}区分某个键盘事件
 *
 */
public class HidEvent {

    /**
     * BASE_EVENT_CODE is a compile-time constant, so referring to it before its declaration still
     * yields 2001, 2002 and 2003 for start, finish and error.
     */
    public static final int EVENT_CODE_SCAN_START = HidEvent.BASE_EVENT_CODE + 1;
    public static final int EVENT_CODE_SCAN_FINISH = HidEvent.BASE_EVENT_CODE + 2;
    public static final int EVENT_CODE_ERROR = HidEvent.BASE_EVENT_CODE + 3;
    private static final int BASE_EVENT_CODE = 2000;

    private String message;  // 错误信息
    private String content;  // 内容
    private HidDeviceType deviceType;   // 设备类型
    private ScanExtendInfo extendInfo; //扩展信息
    private IcCardInfo icCardInfo; //IC卡信息
    /**
     * An event built without setEventCode keeps 0, which matches none of the codes.
     */
    private int eventCode; // 事件码, 见 {@link #EVENT_CODE_SCAN_FINISH} {@link #EVENT_CODE_ERROR}
    private String puid;  // 标识一连串事件从开始到结束的唯一身份
    private String deviceName; // Hid设备名称

    /**
     * An event made with this constructor has every field null or 0, since only Builder can set
     * them.
     */
    public HidEvent() {
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }

    public HidDeviceType getDeviceType() {
        return deviceType;
    }

    public ScanExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public int getEventCode() {
        return eventCode;
    }

    public String getPuid() {
        return puid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public IcCardInfo getIcCardInfo() {
        return icCardInfo;
    }

    @Override
    public String toString() {
        // Prints extendInfo and icCardInfo under the labels extendInformation and
        // icCardInformation.
        return "HidEvent{" +
                "message='" + message + '\'' +
                ", content='" + content + '\'' +
                ", deviceType=" + deviceType +
                ", extendInformation=" + extendInfo +
                ", icCardInformation=" + icCardInfo +
                ", eventCode=" + eventCode +
                ", puid='" + puid + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }

    /**
     * Each setter writes straight into one HidEvent and build returns that same object, so use a
     * builder once: setters called after build change the event already handed out.
     */
    public static class Builder {
        private HidEvent mHidEvent = new HidEvent();

        public Builder()  {

        }

        public Builder setMessage(String message) {
            mHidEvent.message = message;
            return this;
        }

        public Builder setContent(String content) {
            mHidEvent.content = content;
            return this;
        }

        public Builder setDeviceType(HidDeviceType deviceType) {
            mHidEvent.deviceType = deviceType;
            return this;
        }

        public Builder setExtendInfo(ScanExtendInfo extendInfo) {
            mHidEvent.extendInfo = extendInfo;
            return this;
        }

        public Builder setIcCardInfo(IcCardInfo icCardInfo) {
            mHidEvent.icCardInfo = icCardInfo;
            return this;
        }

        public Builder setEventCode(int eventCode) {
            mHidEvent.eventCode = eventCode;
            return this;
        }

        public Builder setPuid(String puid) {
            mHidEvent.puid = puid;
            return this;
        }

        public Builder setDeviceName(String deviceName) {
            mHidEvent.deviceName = deviceName;
            return this;
        }

        public HidEvent build() {
            return mHidEvent;
        }
    }
}
