/*
 * Resolves which serial ports a printer is attached to and builds their device paths and ids.
 * getDevice first parses a JSON config file at a fixed path. Only when that yields nothing usable
 * does it fall back to a bundled asset list, matched against Build.BRAND, Build.MODEL and the
 * ro.product.firmware property. Each supported port entry becomes a SerialDevice.Serial whose name
 * and number come from splitting the port string, and whose chunk size and interval depend on its
 * crts flag. acquirePermission runs chmod through su when a device file is not readable and
 * writable.
 */
package com.sankuai.erp.print.driver.serial;

import android.os.Build;
import android.support.annotation.Nullable;

import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.GsonUtil2;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.utils.AssetTextReader;
import com.sankuai.erp.print.utils.PlatformUtils2;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SerialUtils {

    private static final Logger2 log = LoggerFactory2.getLogger("SerialUtils");

    /**
     * Flow parameters given to each Serial: entries flagged crts get the CRTS_ pair, the rest get
     * FLOW_SIZE and FLOW_INTERVAL.
     */
    private static final int FLOW_SIZE = 256;
    private static final int FLOW_INTERVAL = 400;
    private static final int CRTS_FLOW_SIZE = 8;
    private static final int CRTS_FLOW_INTERVAL = 300;

    public static SerialDevice getDevice() {
        try {
            SerialDevice serialDevice;
            serialDevice = getDeviceFromConfigFile(); // 优先读取saobaconfig配置
            // Null here covers a missing or empty config file, a null parse result and a config
            // with no usable serial printer.
            if (serialDevice == null) {
                log.info("getDevice -> assert config");
                String configListStr = AssetTextReader.readAssetText("SerialPrinterConfig.json");
                List<SerialDevice> serialList = GsonUtil2.fromJsonList(configListStr, SerialDevice.class);

                // An empty or unparsable asset list ends the search with null.
                if (CommonUtils.isAnyEmpty(serialList)) {
                    log.warn("SerialDevice is null");
                    return null;
                }
                serialDevice = matchDevice(
                        serialList,
                        Build.BRAND,
                        Build.MODEL,
                        PlatformUtils2.getSystemProperty("ro.product.firmware", null));
            }
            return serialDevice;
        } catch (Exception e) {
            log.error("getDevice ->  ", e);
        }
        return null;

    }


    /**
     * 从saobao文件中读取串口配置，支持 saobaconfig 配置优先读取
     */
    private static SerialDevice getDeviceFromConfigFile() {
        String deviceConfigStr = readDeviceConfigString();
        // readDeviceConfigString returns an empty string when the file is absent and null when
        // reading fails; both stop here.
        if (PrinterTextUtils.isEmpty(deviceConfigStr)) {
            log.error("getDeviceFromConfigFile -> not config file");
            return null;
        }
        log.info("getDeviceFromConfigFile -> {} ", deviceConfigStr);
        // A null parse result is passed on and turned into a null device by convertToSerialDevice.
        SaBaoDeviceConfig deviceConfig = GsonUtil2.fromJsonSafe(deviceConfigStr, SaBaoDeviceConfig.class);
        return convertToSerialDevice(deviceConfig);
    }

    /**
     * 设备配置转换
     */
    private static SerialDevice convertToSerialDevice(@Nullable SaBaoDeviceConfig saoBaoDeviceConfig) {
        if (saoBaoDeviceConfig == null) {
            return null;
        }

        SerialDevice serialDevice = new SerialDevice();
        // Brand and model are taken from the running device, not from the config file.
        serialDevice.setModel(Build.MODEL);
        serialDevice.setBrand(Build.BRAND);

        // 钱箱
        SaBaoDeviceConfig.CashBoxBean cashBox = saoBaoDeviceConfig.getCashBox();
        if (cashBox != null) {
            // The cash box is enabled only when support equals 1; with no cashBox section the
            // field keeps its default.
            serialDevice.setCashBox(cashBox.getSupport() == 1);
        }

        List<SerialDevice.Serial> serialList = convertToSerials(saoBaoDeviceConfig.getSerialPrinter());
        // A config whose serial entries are all unsupported or unsplittable is treated as no
        // config, so getDevice falls back to the asset list.
        if (serialList == null || serialList.isEmpty()) {
            log.error("convertToSerialDevice -> not serialPrinter");
            return null;
        }
        // 串口
        serialDevice.setPrinterSerials(serialList);
        return serialDevice;
    }

    private static List<SerialDevice.Serial> convertToSerials(List<SaBaoDeviceConfig.SerialPrinterBean> serialPrinters) {
        List<SerialDevice.Serial> serialList = new ArrayList<>();
        if (serialPrinters == null || serialPrinters.isEmpty()) {
            return serialList;
        }
        for (SaBaoDeviceConfig.SerialPrinterBean serialPrinterBean : serialPrinters) {
            // Null entries and entries whose support is not 1 are skipped.
            if (serialPrinterBean != null && serialPrinterBean.getSupport() == 1) {
                // 不支持的数据略过
                SerialDevice.Serial serial = null;
                String port = serialPrinterBean.getSerialPort();
                String[] strs = splitSerialPort(port);
                // Port strings that are empty or contain no digit are skipped.
                if (strs == null) {
                    continue;
                }
                serial = new SerialDevice.Serial();
                serial.setBaudRate(serialPrinterBean.getBaudRate());
                serial.setName(strs[0]);
                try {
                    // A number that fails to parse keeps the entry but flags its port invalid, so
                    // getSerialPath and getSerialId then use the name alone.
                    serial.setPort(Integer.parseInt(strs[1]));
                    serial.setPortValid(true);
                } catch (Exception e) {
                    serial.setPortValid(false);
                    log.error("getSerial() -> parseInt is Exception ", e);
                }
                serial.setCrts(serialPrinterBean.getCrtscts() == 1);
                serial.setCashBox(serialPrinterBean.getCashBox() == 1);

                // Example: with crts set the serial gets 8 and 300; otherwise it gets 256 and 400.
                serial.setFlowSize(serial.isCrts() ? CRTS_FLOW_SIZE : FLOW_SIZE);
                serial.setFlowInterval(serial.isCrts() ? CRTS_FLOW_INTERVAL : FLOW_INTERVAL);

                // 多串口支持
                serialList.add(serial);
            }
        }
        return serialList;
    }

    private static String[] splitSerialPort(String serialPort) {
        if (PrinterTextUtils.isEmpty(serialPort)) {
            return null;
        }
        String[] strs = new String[2];

        char c;
        int count = 0;
        // Counts every character outside the ASCII digits '0' to '9', wherever it sits in the
        // string, and uses that count as the split index. For ttyS3, four non-digits give name
        // ttyS and number 3; ttyS12 gives ttyS and 12.
        for (int i = 0; i < serialPort.length(); i++) {
            c = serialPort.charAt(i);
            if (c < 48 || c > 57) {
                ++count;
            }
        }
        // A string made only of non-digits has no number part, so null is returned.
        if (count >= serialPort.length()) {
            return null;
        }
        strs[0] = serialPort.substring(0, count);
        strs[1] = serialPort.substring(count);
        return strs;
    }

    /**
     * 一体机配置路径
     */
    private static String readDeviceConfigString() {
        StringBuilder deviceConfig = new StringBuilder();
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            File file = new File("/mnt/private/config/mainboardport.config");
            // When the file is missing, the empty builder's text is returned, which the caller
            // treats as no config.
            if (file.isFile() && file.exists()) {
                fileInputStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(fileInputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                String readLine = null;
                while ((readLine = bufferedReader.readLine()) != null) {
                    // Lines are concatenated with the line breaks dropped.
                    deviceConfig.append(readLine);
                }
            }
            return deviceConfig.toString();
        } catch (Exception e) {
            log.error("getSaobaDeviceConfigStr() -> 读取设备信息失败", e);
        } finally {
            // 关闭资源
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(fileInputStream);
        }
        return null;
    }


    /**
     * 从设备列表中查找匹配的设备
     */
    private static SerialDevice matchDevice(List<SerialDevice> deviceList, String brand,
                                            String model, String firmware) {

        final List<SerialDevice> modelMatchedList = new ArrayList<>();
        SerialDevice genericDevice = null;

        // One pass collects the entries whose model equals the device model and remembers a
        // generic entry with neither brand nor model. When several generic entries exist, the last
        // one wins.
        for (SerialDevice item : deviceList) {
            if (CommonUtils.isEqual(item.getModel(), model)) {
                modelMatchedList.add(item);
            }

            if (item.getBrand() == null && item.getModel() == null) {
                genericDevice = item;
            }
        }

        // 若列表中无此设备，返回通用设备
        if (modelMatchedList.size() == 0) {
            return genericDevice;
        }

        // 若列表中此设备只有一个，返回此设备
        if (modelMatchedList.size() == 1) {
            return modelMatchedList.get(0);
        }

        // 若列表中此型号设备有多个，需要根据extra从中再次筛选
        for (SerialDevice item : modelMatchedList) {
            if (item.getExtra() != null && firmware != null && firmware.contains(item.getExtra())) {
                return item;
            }
        }
        for (SerialDevice item : modelMatchedList) {
            if (item.getExtra() == null && CommonUtils.isEqual(brand, item.getBrand())) {
                return item;
            }
        }
        for (SerialDevice item : modelMatchedList) {
            if (item.getExtra() == null && item.getBrand() == null) {
                return item;
            }
        }
        // No candidate met any rule, so the generic entry, possibly null, is returned.
        return genericDevice;
    }

    public static String getSerialPath(SerialDevice.Serial serial) {
        if (serial == null) {
            return "";
        }
        // Example: name ttyS and port 3 give /dev/ttyS3; with an invalid port the path is
        // /dev/ttyS.
        return serial.isPortValid() ? "/dev/" + serial.getName() + serial.getPort() : "/dev/" + serial.getName();
    }

    public static String getSerialId(SerialDevice.Serial serial) {
        if (serial == null) {
            return "";
        }
        // Built from the same parts as the path: SERIAL-ttyS-3, or SERIAL-ttyS when the port is
        // invalid.
        return serial.isPortValid() ? "SERIAL-" + serial.getName() + "-" + serial.getPort()
                : "SERIAL-" + serial.getName();
    }

    public static boolean acquirePermission(File file) {
        if (file == null || !file.exists()) {
            return false;
        }

        // A file that is already readable and writable returns true without starting su.
        if (!file.canRead() || !file.canWrite()) {
            Process su = null;
            try {
                // Missing read/write permission, trying to chmod the file
                su = Runtime.getRuntime().exec("/system/bin/su");
                // The command is written to the su process's input, followed by exit, so the shell
                // ends and waitFor can return.
                String cmd = "chmod 777 " + file.getAbsolutePath() + "\n" + "exit\n";
                su.getOutputStream().write(cmd.getBytes());
                su.getOutputStream().flush();
                // Success needs a zero exit code and both permissions present on a fresh check.
                if ((su.waitFor() != 0) || !file.canRead() || !file.canWrite()) {
                    return false;
                }
            } catch (Exception e) {
                log.error("acquirePermission error -> file: " + file.getAbsolutePath(), e);

                return false;
            } finally {
                if (su != null) {
                    su.destroy();
                }
            }
        }

        return true;
    }
}
