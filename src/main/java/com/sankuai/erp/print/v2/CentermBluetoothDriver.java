/*
 * Centerm's built-in printer reached as a virtual Bluetooth printer, used when the Centerm print
 * service is off or not bound. Its puid is the bare CENTERM-PRINTER prefix and carries no address,
 * so the channel connects to the bonded device whose name holds the maker's name (CENTERM); with
 * no such device (or no adapter) the address is empty and the driver stays disconnected.
 * Everything else is the plain BluetoothDriver.
 */
package com.sankuai.erp.print.v2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.print.driver.bluetooth.BluetoothChannel;
import com.sankuai.erp.print.driver.bluetooth.BluetoothDriver;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.Locale;
import java.util.Set;

/**
 * 升腾虚拟蓝牙打印机
 */
public class CentermBluetoothDriver extends BluetoothDriver {

    private static final Logger2 log = LoggerFactory2.getLogger("CentermBluetoothDriver");

    public CentermBluetoothDriver(String puid, DriverParams params, ChannelParamsProvider channelParamsProvider, DriverType driverType, DriverInstructionSet instructionSet) {
        super(puid, params, channelParamsProvider, driverType, instructionSet);
    }

    @Override
    protected DataSender createConnectionHandler() {
        return new BluetoothChannel(findBondedAddress());
    }

    /**
     * 已配对设备中名称含 CENTERM 的设备地址，没有时返回空串
     */
    static String findBondedAddress() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return "";
        }
        String maker = DriverType.CENTERM_PRINTER.getPrefix().split("-")[0];
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                String name = device.getName();
                if (name != null && name.toUpperCase(Locale.ROOT).contains(maker)) {
                    log.info("findBondedAddress -> {} {}", name, device.getAddress());
                    return device.getAddress();
                }
            }
        }
        log.warn("findBondedAddress -> no bonded {} device", maker);
        return "";
    }
}
