/*
 * Builds the concrete printer driver for a connection type on Android, through two entry points.
 * createDriverByParams derives the instruction set, flow control, connection and font-width
 * parameters from the given DriverParams; createDriverByBrand derives them from brand and print type with
 * DriverBuilder. Both then branch on type: Bluetooth, USB and serial get channel drivers, and
 * network types use the inherited network builders. The private protocol tries a
 * ReliablePrinterDriver and falls back to a network driver. Remaining types go to
 * createDriverByType, which picks a built-in device driver and may return null.
 */
package com.sankuai.erp.print.v2;

import android.os.Build;

import com.sankuai.erp.core.AbstractPrinterDriver;
import com.sankuai.erp.core.DefaultDriverFactory;
import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.Environment;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.ExtraParam;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.FontWidthParameter;
import com.sankuai.erp.core.bean.PrintType;
import com.sankuai.erp.core.driver.ByteArrayJobBuilder;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.DriverParameter;
import com.sankuai.erp.core.parser.instruction.ProtoInstructionSet;
import com.sankuai.erp.core.parser.instruction.TsplCommands;
import com.sankuai.erp.print.driver.bluetooth.BluetoothDriver;
import com.sankuai.erp.print.driver.com.CommDriver;
import com.sankuai.erp.print.driver.serial.SerialDriver;
import com.sankuai.erp.print.driver.serial.TelpoSerialDriver;
import com.sankuai.erp.print.support.reliable.ReliablePrinterDriver;
import com.sankuai.erp.print.utils.DriverModelUtils;
import com.sankuai.erp.print.utils.DriverInstructionHelper;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * Android端驱动建造工厂
 */
public class AndroidDriverFactory extends DefaultDriverFactory {
    private static final Logger2 LOG = LoggerFactory2.getLogger("AndroidDriverFactory");

    /**
     * Volatile so the double-checked lock in getInstance never shows another thread a half-built
     * factory.
     */
    private volatile static AndroidDriverFactory instance;

    /**
     * Lazily creates the single factory; the second null check inside the lock stops two racing
     * threads from each creating one.
     */
    static AndroidDriverFactory getInstance() {
        if (null == instance) {
            synchronized (AndroidDriverFactory.class) {
                if (null == instance) {
                    instance = new AndroidDriverFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Protected, so outside this package only subclasses can construct a factory; the usual path
     * is getInstance.
     */
    protected AndroidDriverFactory() {
        // nothing
    }

    @Override
    public Driver2 createDriverByParams(String puid, DriverParams params, DriverType type, ExtraParam extraParam) {
        // All five parameter objects come from the same params and type, so they are built once
        // here and shared by every branch below. Only the VELLEREL Bluetooth path later rebuilds them
        // for BLUETOOTH.
        final DriverInstructionSet driverInstructionSet = PrinterConfigs.getInstructionSet(params);
        final FlowControlParameter sendFlowControlParameter = PrinterConfigs.getBitmapFlowControl(type, params);
        final FlowControlParameter receiveFlowControlParameter = PrinterConfigs.getInstructionFlowControl(type, params);
        final ConnectionParameter connectionParameter = PrinterConfigs.getConnectionParameter(type, params);
        final FontWidthParameter widthParameterMap = FontWidthParameter.createDefault();

        LOG.info("params -> {} type -> {} parameter -> {}{}{} driverInstructionSet -> {}",
                params.toString(), type.getPrefix(), connectionParameter.toString(),
                sendFlowControlParameter.toString(), receiveFlowControlParameter.toString(),
                driverInstructionSet.getClass().getSimpleName());

        final ChannelParamsProvider parameter = new DriverParameter(connectionParameter,
                sendFlowControlParameter, receiveFlowControlParameter, widthParameterMap);
        // extraParam must be non-null: its driverVersion is copied onto params before any driver
        // reads them.
        params.setDriverVersion(extraParam.driverVersion);

        // 根据类型创建不同驱动
        switch (type) {
            case BLUETOOTH:
                return createBluetoothDriver(puid, params, type, driverInstructionSet, parameter);
            case USB:
                return createUsbDriver(puid, params, type, driverInstructionSet, parameter);
            case SERIAL:
                return createSerialDriver(puid, params, type, driverInstructionSet, parameter);
            case COMM_DRIVER:
                return new CommDriver(puid, params, parameter, type, driverInstructionSet);
            case NSD_DRIVER:
            case NETWORK:
                return createNetworkDriver2(puid, params, type, driverInstructionSet, parameter);
            case PRIVATE_PROTO:
                // The type and a ProtoInstructionSet are written onto params first, so they stay
                // changed even if construction fails.
                try {
                    params.setDriverType(type);
                    params.setInstructionSet(new ProtoInstructionSet());
                    // The double cast through Object compiles for any class and is checked only at
                    // run time. A ClassCastException, like any constructor failure, lands in the
                    // catch block.
                    return (Driver2) (new ReliablePrinterDriver(puid, params, (DriverParameter) (Object) parameter));
                } catch (Exception e) {
                    LOG.warn("Maybe a reliable printer supporter missing.");
                    LOG.error("AndroidDriverFactory -> 创建高可用打印机出错 ReliablePrinterDriver->{}", e);
                }
                // After a failed private-protocol build, control leaves the switch and a network
                // driver is returned instead, so this path never returns null.
                break;
            default:
                return createDriverByType(puid, params, type, driverInstructionSet, parameter);
        }
        return createNetworkDriver2(puid, params, type, driverInstructionSet, parameter);
    }

    private Driver2 createUsbDriver(String puid, DriverParams params, DriverType type, DriverInstructionSet driverInstructionSet, ChannelParamsProvider parameter) {
        // Throws NullPointerException when params carries no brand, before the adapter or the
        // driver sees them.
        params.getBrand().ordinal();
        // Adaptation runs first, so the USB driver is constructed from the adapted params.
        DriverInstructionHelper.applyInstructionFix(puid, params, driverInstructionSet);
        return new AndroidUsbDriver(puid, params, parameter, type, driverInstructionSet);
    }

    private Driver2 createSerialDriver(String puid, DriverParams params, DriverType type, DriverInstructionSet driverInstructionSet, ChannelParamsProvider parameter) {
        AbstractPrinterDriver<ByteArrayJobBuilder> driver;
        // The three listed device models get TelpoSerialDriver; every other model, including
        // unknown ones, gets the plain SerialDriver.
        switch (Build.MODEL) {
            case "TPS650mt1":
            case "MTDP-618A":
            case "MTDP-619A":
                driver = new TelpoSerialDriver(puid, params, parameter, type, driverInstructionSet);
                break;
            default:
                driver = new SerialDriver(puid, params, parameter, type, driverInstructionSet);
                break;

        }
        return driver;
    }

    private Driver2 createBluetoothDriver(String puid, DriverParams params, DriverType type, DriverInstructionSet driverInstructionSet, ChannelParamsProvider parameter) {
        return new BluetoothDriver(puid, params, parameter, type, driverInstructionSet);
    }

    private Driver2 createDriverByType(String puid, DriverParams params, DriverType type, DriverInstructionSet driverInstructionSet, ChannelParamsProvider parameter) {
        AbstractPrinterDriver<?> printerDriver = null;
        // For every type, even ones that end in null, the caller's model is overwritten with the
        // inner model mapped from this device's Build.MODEL.
        params.setModel(DriverModelUtils.getInnerDriverModel(Build.MODEL));
        switch (type) {
            case SUNMI:
                printerDriver = new SunmiDriver(puid, params, parameter, type, driverInstructionSet);
                break;
            case ACR:
                printerDriver = new AcrDriver(puid, params, parameter, type, driverInstructionSet);
                break;
            case VELLEREL:
                // Three-way choice: the SDK driver when config enables it; otherwise the serial
                // driver if the service is bound; otherwise a Bluetooth driver, with Bluetooth
                // channel parameters replacing those passed in.
                if (Environment.getConfig().isEnableVellerelSdkPrint()) {
                    printerDriver = new VellerelSdkDriver(puid, params, parameter, type, driverInstructionSet);
                } else if (VellerelPrinterManager.isBound()) {
                    LOG.info("VellerelService is exist, create VellerelDriver");
                    printerDriver = new VellerelSerialDriver(puid, params, parameter, type, driverInstructionSet);
                } else {
                    LOG.info("VellerelService is not exist, create VellerelBluetoothDriver");
                    final FlowControlParameter sendFlowControlParameter = PrinterConfigs.getBitmapFlowControl(DriverType.BLUETOOTH, params);
                    final FlowControlParameter receiveFlowControlParameter = PrinterConfigs.getInstructionFlowControl(DriverType.BLUETOOTH, params);
                    final ConnectionParameter connectionParameter = PrinterConfigs.getConnectionParameter(DriverType.BLUETOOTH, params);
                    final FontWidthParameter widthParameterMap = FontWidthParameter.createDefault();
                    parameter = new DriverParameter(connectionParameter, sendFlowControlParameter, receiveFlowControlParameter,
                            widthParameterMap);
                    LOG.info("type -> {} parameter -> {} jobBuilder -> {}", type.getPrefix(), parameter.toString());
                    printerDriver = new VellerelBluetoothDriver(puid, params, parameter, type, driverInstructionSet);
                }

                break;
            case MTS4S:
            case MTS4Sp:
                printerDriver = new MTS4Driver(puid, params, parameter, type, driverInstructionSet);
                break;
            case MTServiceDriver:
                printerDriver = new ServicePrinterDriver(puid, params, parameter, type, driverInstructionSet);
                break;
            case CENTERM_PRINTER:
                // waitForService is called only when the config flag is set, because &&
                // short-circuits. If it returns false, the virtual Bluetooth driver is used.
                if (Environment.getConfig().isEnableCentermServicePrint()
                        && CentermMobileService.waitForService()) {
                    LOG.info("创建升腾打印服务方案");
                    printerDriver = new VellerelBitmapDriver(puid, params, parameter, type, driverInstructionSet);
                } else {
                    LOG.info("创建升腾虚拟蓝牙方案");
                    printerDriver = new CentermBluetoothDriver(puid, params, parameter, type, driverInstructionSet);
                }
                break;
            // Unlisted types leave printerDriver null, so callers of this method can receive null.
            default:
                break;
        }
        return printerDriver;
    }

    @Override
    public Driver2 createDriverByBrand(String puid, DriverBrand brand, PrintType printType, DriverType type, ExtraParam extraParam) {
        // Here the parameters come from type, print type and brand rather than from a
        // caller-supplied DriverParams.
        DriverParams driverParams = DriverBuilder.createDriverParams(type, printType, brand);
        driverParams.setDriverVersion(extraParam.driverVersion);
        // 根据类型创建不同驱动
        ChannelParamsProvider parameter;
        parameter = DriverBuilder.createChannelParams(type, printType, brand);
        // Pairs the TSPL and ESC instruction sets cast from driverParams.
        DriverInstructionSet driverInstructionSet = new DriverInstructionSet((TsplCommands) driverParams.smartCastTsplInstructionSet(),
                driverParams.smartCastEscInstructionSet());
        LOG.info("createDriver -> 创建通用打印机 driverParams->{}   parameter -> {}",
                driverParams, parameter);
        switch (type) {
            case PRIVATE_PROTO:
                try {
                    return (Driver2) (new ReliablePrinterDriver(puid, driverParams, (DriverParameter) (Object) parameter));
                } catch (Exception e) {
                    LOG.warn("Maybe a reliable printer supporter missing.");
                    LOG.error("createDriver -> 创建高可用打印机出错 ReliablePrinterDriver->{}", e);
                }
                // Unlike createDriverByParams, params are not tagged with the type or a proto
                // instruction set before the attempt; a failure falls through to a network driver.
                break;
            case BLUETOOTH:
                // The Bluetooth, serial and default branches pass the type DriverBuilder recorded
                // in driverParams, while USB passes the requested type unchanged.
                return createBluetoothDriver(puid, driverParams, driverParams.getDriverType(), driverInstructionSet, parameter);
            case USB:
                return createUsbDriver(puid, driverParams, type, driverInstructionSet, parameter);
            case NSD_DRIVER:
            case NETWORK:
                return createNetworkDriverV2(puid, driverParams, parameter);
            case SERIAL:
                return createSerialDriver(puid, driverParams, driverParams.getDriverType(), driverInstructionSet, parameter);
            default:
                return createDriverByType(puid, driverParams, driverParams.getDriverType(), driverInstructionSet, parameter);
        }
        return createNetworkDriverV2(puid, driverParams, parameter);

    }


}
