/*
 * Starts PrinterSdk once for the class with the shared test environment but with an
 * AndroidDriverFactory. It then has the SDK create drivers for a COM-port puid and a Centerm puid
 * and checks which driver class DriverManager holds. A status listener fills a map that
 * awaitStatus polls. The Centerm test reads the Bluetooth address out of the driver's private
 * fields by reflection. Each test removes its driver, and the SDK is destroyed after the class.
 */
package com.sankuai.erp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.DriverVersion;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.print.driver.bluetooth.BluetoothChannel;
import com.sankuai.erp.print.driver.com.CommDriver;
import com.sankuai.erp.print.v2.AndroidDriverFactory;
import com.sankuai.erp.print.v2.CentermBluetoothDriver;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/**
 * 打印 SDK 用 Android 驱动工厂（AndroidDriverFactory）建驱动：COM 口打印机走串口驱动，经外设设备层开端口（此处设备层为替身、
 * 没有设备，报断开）；升腾打印机（不用升腾打印服务时）走虚拟蓝牙驱动，连已配对的升腾蓝牙设备。
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidPrinterDriversTest {
    /**
     * Latest status per puid, written by the status listener and polled by awaitStatus, so the map
     * has to be concurrent.
     */
    private static final Map<String, DriverStatus> statuses = new ConcurrentHashMap<>();

    @BeforeClass
    public static void initSdk() throws Exception {
        // Reuses PrinterSdkJobsTest's environment and only swaps the driver factory.
        PrinterSdk.init(new PrinterSdkJobsTest.TestEnvironment() {
            @Override
            protected DriverFactory.DriverCreator getDriverFactory() {
                // An empty anonymous subclass, so every creation path is AndroidDriverFactory's
                // own.
                return new AndroidDriverFactory() {
                };
            }
        });
        PrinterSdk.registerDriverStatusListener((puid, status) -> statuses.put(puid, status));
    }

    @AfterClass
    public static void destroySdk() {
        PrinterSdk.destroy();
    }

    @Test
    public void comPortPrinterWithoutDeviceLayerIsDisconnected() throws Exception {
        // A COM puid is the driver type's prefix followed by the serial device path.
        String puid = DriverType.COMM_DRIVER.getPrefix() + "/dev/ttyS3";
        PrinterSdk.createAndConnectDriver(puid, DriverBrand.OTHER.getBrand(), PrintType.ESC_THERMAL,
                new ExtraParam.Builder().setDriverVersion(DriverVersion.V2).build());
        assertTrue(String.valueOf(DriverManager.getDriver(puid)), DriverManager.getDriver(puid) instanceof CommDriver);
        // awaitStatus returns whatever status is current once it stops waiting, so a timeout fails
        // here and shows the actual status.
        assertEquals(DriverStatus.DISCONNECT, awaitStatus(puid, DriverStatus.DISCONNECT));
        PrinterSdk.removeDriver(puid);
    }

    @Test
    public void centermPrinterUsesTheBondedCentermBluetoothDevice() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadow = Shadows.shadowOf(adapter);
        shadow.setEnabled(true);
        // A second bonded device that is not the printer sits next to the Centerm one, so the
        // address check below shows which bonded device the driver chose.
        BluetoothDevice headset = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        Shadows.shadowOf(headset).setName("Headset");
        BluetoothDevice centerm = adapter.getRemoteDevice("00:11:22:33:44:55");
        Shadows.shadowOf(centerm).setName("CENTERM K9 Printer");
        Set<BluetoothDevice> bonded = new HashSet<>();
        bonded.add(headset);
        bonded.add(centerm);
        shadow.setBondedDevices(bonded);

        // The Centerm puid is the bare prefix with nothing after it.
        String puid = DriverType.CENTERM_PRINTER.getPrefix();
        PrinterSdk.createAndConnectDriver(puid, DriverBrand.Centerm.getBrand(), PrintType.ESC_THERMAL,
                new ExtraParam.Builder().setDriverVersion(DriverVersion.V2).build());
        Driver2 driver = DriverManager.getDriver(puid);
        assertTrue(String.valueOf(driver), driver instanceof CentermBluetoothDriver);
        // This takes two reflective steps: first the connectionHandler field declared on
        // AbstractPrinterDriver, then the address field of that BluetoothChannel.
        assertEquals("00:11:22:33:44:55", field(field(driver, AbstractPrinterDriver.class, "connectionHandler"),
                BluetoothChannel.class, "address"));
        PrinterSdk.removeDriver(puid);
    }

    /**
     * Reads a private field declared on owner, which may be a superclass of target's class.
     */
    private static Object field(Object target, Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Polls every 20 ms for up to 5 seconds, then returns the current status, which is null if
     * none was reported.
     */
    private static DriverStatus awaitStatus(String puid, DriverStatus expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (statuses.get(puid) != expected && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return statuses.get(puid);
    }
}
