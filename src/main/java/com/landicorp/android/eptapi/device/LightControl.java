/*
 * Controls a multi-light board, with one cached LightControl per session name. Every operation
 * writes ints into a Parcel, sends a synchronous MasterController request with a numeric command
 * to that session, and reads a leading status int where 0 means success. The line-based methods
 * reject line numbers below 1 before sending anything. The three count queries share one request
 * code that takes a selector, an argument and modeOne, and skip one reply int before the value.
 * getLightTypes first calls getLightNumber and passes that count in a fourth query of the same
 * kind.
 */
package com.landicorp.android.eptapi.device;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.CharsetUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 灯控制类（多灯）:
 */
public class LightControl {
    /**
     * 灯状态：
     */
    public static final int STATE_ON = 1;

    public static final int MODE_ALL = 1;
    public static final int LIGHT_GREEN = 0x11;	/**< 绿灯*/
    public static final int LIGHT_BLUE = 0x12;	/**< 蓝灯*/
    public static final int LIGHT_OFF = 0x0;	/**< 灯灭*/
    /**
     * 行第一个灯:
     */
    public static final int LINE_FIRST = 0;

    public static final int CMD_LIGHT_STATUS = 0x8D;

    public static final int CMD_LIGHT_INFO = 0x8B;

    /**
     * RGB灯。有三灯（红，绿，蓝）
     */
    public static final int MODE_SINGLE = 1;	/**< 单灯模式。同一时间可点某种颜色的灯。*/
    /**
     * 三种灯:
     */
    public static final int LIGHT_RED = 0x10;		/**< 红灯*/

    /**
     * 非RGB灯
     */
    public static final int MODE_MULTI = 2;	/**< 多灯模式。可同时点多种颜色的灯。*/

    /**
     * 灯设置宏:
     */
    public static final int MODE_NONE = 0;	/**< 无效的灯方式*/
    public static final int CMD_SET_MODE = 0xB1;
    public static final int TYPE_B = 0x31;
    public static final int CMD_SET_TYPE = 0xB2;
    public static final int TYPE_A = 0x32;
    static final Logger log = Logger
            .getLogger(LightControl.class);

    /**
     * modeOne is the third argument of the line, light and max-light count queries.
     */
    private final int modeOne = 0x01;
    private final int modeTwo = 0x02;
    private final int modeThree = 0x03;
    private final int modeFour = 0x04;
    private String deviceName;
    /**
     * Shared by all callers; getInstance guards it by synchronizing on the map itself, and no
     * method here removes entries.
     */
    private static Map<String, LightControl> instances = new HashMap<String, LightControl>();

    private LightControl() {
    }

    /**
     * 获得灯控制对象
     *
     * @return 灯
     */
    public static LightControl getInstance() {
        return getInstance(MasterController.getInstance().getDefaultSessionName());
    }

    /**
     * 获得灯控制对象
     *
     * @param session 会话
     */
    public static LightControl getInstance(String session) {
        // Locking the map makes concurrent calls for the same session return one instance instead
        // of each creating its own.
        synchronized (instances) {
            LightControl result;
            if (instances.containsKey(session)) {
                result = instances.get(session);
            } else {
                result = new LightControl();
                // The session name is stored as deviceName, and every request below is routed to
                // it.
                result.deviceName = session;
                instances.put(session, result);
            }
            return result;
        }
    }

    /**
     * 选择灯行（数据类型：int） <br/>
     * 选择行后，对本行其它灯的设置、Get、Set操作都将针对本行灯进行。 <br/>
     * 一个灯板支持多行设置，每行灯数可不相同。 <br/>
     * 一行为一个独立灯环境，不同行的灯环境不同。其灯数、行数、速度可以不同。 <br/>
     * 开机选择第一行为默认行，此时可以对本行灯进行支持的操作。如：设置灯配置、点闪灭灯等。
     * 如果设备不支持多组灯，不支持此接口功能。
     */
    public boolean selectLine(int line) {
        boolean result = false;

        // Line numbers start at 1; a lower value is logged and returns false without contacting
        // the device.
        if (line < 1) {
            log.error("line number must >= 1");
            return result;
        }

        Parcel reply = Parcel.obtain();
        Parcel arg = Parcel.obtain();
        try {
            arg.writeInt(line);
            MasterController.getInstance().request(deviceName, 3589, arg, reply);
            // Only a first reply int of 0 counts as success; a RequestException is printed and
            // leaves the result false.
            result = (reply.readInt() == 0);
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * 设置灯环境，行号从1开始。（例如：第一行，第一个灯， 则 行号 = 1，灯号 = 1）。
     *
     * @param line      行号，从1开始
     * @param intensity 总亮度百分比
     * @return 返回结果信息
     */
    public boolean setLineConfig(int line, int type, String agent,
                                 float intensity) {
        boolean result = false;

        if (line < 1) {
            log.error("line number must >= 1");
            return result;
        }

        Parcel reply = Parcel.obtain();
        Parcel arg = Parcel.obtain();
        try {
            arg.writeInt(line);
            arg.writeInt(type);
            // The agent string is sent as GBK bytes; the device reads the fields in the order
            // line, type, agent, intensity.
            arg.writeByteArray(CharsetUtils.toGbkBytes(agent));
             arg.writeFloat(intensity);
            MasterController.getInstance().request(deviceName, 3587, arg, reply);
            result = (reply.readInt() == 0);
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * @param line   行号，从1开始
     * @param blocks 灯段数据，不能为空
     * @return 返回结果信息
     */
    public boolean setLineSegments(int line, int type, int[] blocks) {
        boolean result = false;

        if (line < 1) {
            log.error("line number must >= 1");
            return result;
        }

        // A null or empty segment array is rejected locally, because the device would otherwise
        // receive a zero count.
        if (blocks == null || blocks.length == 0) {
            log.error("seg is empty");
            return result;
        }

        Parcel reply = Parcel.obtain();
        Parcel arg = Parcel.obtain();
        try {
            arg.writeInt(line);
            arg.writeInt(type);
            final int size = blocks.length;
            arg.writeInt(size);
            for (int i = 0; i < size; i++) {
                arg.writeInt(blocks[i]);
            }
            MasterController.getInstance().request(deviceName, 3588, arg, reply);
            result = (reply.readInt() == 0);
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * 获取行数（1: 获取行数）
     *
     * @return 行数，失败返回-1
     */
    public int getLineNumber() {
        // -1 is returned for a device error and for a RequestException alike.
        int result = -1;
        Parcel reply = Parcel.obtain();
        Parcel arg = Parcel.obtain();
        try {
            // Selector 1 asks for the line count; the second argument is 0 because no particular
            // line applies.
            arg.writeInt(1);
            arg.writeInt(0);
            arg.writeInt(modeOne);
            MasterController.getInstance().request(deviceName, 3592, arg, reply);
            int errorCode = reply.readInt();
            if (errorCode == 0) {
                // The success reply holds the status, one int that is skipped, and then the
                // requested value.
                reply.readInt();
                result = reply.readInt();
            } else {
                log.error("fail to get line number, ret:" + errorCode);
            }
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * 获取灯数（2: 获取灯数）
     *
     * @return 灯数，失败返回-1
     */
    public int getLightNumber() {
        int result = -1;
        Parcel reply = Parcel.obtain();
        Parcel arg = Parcel.obtain();
        try {
            // Selector 2 asks for the light count, with the same argument layout and reply layout
            // as getLineNumber.
            arg.writeInt(2);
            arg.writeInt(0);
            arg.writeInt(modeOne);
            MasterController.getInstance().request(deviceName, 3592, arg, reply);
            int errorCode = reply.readInt();
            if (errorCode == 0) {
                reply.readInt();
                result = reply.readInt();
            } else {
                log.error("fail to get light number, ret:" + errorCode);
            }
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * 行的最大灯号（3：行的最大灯号）
     *
     * @return 灯号
     */
    public int getLineMaxLightNumber(int line) {
        int result = -1;

        if (line < 1) {
            log.error("line number must >= 1");
            return result;
        }

        Parcel reply = Parcel.obtain();
        Parcel arg = Parcel.obtain();
        try {
            // Selector 3 asks for one line's highest light number, so the line goes in the second
            // slot instead of 0.
            arg.writeInt(3);
            arg.writeInt(line);
            arg.writeInt(modeOne);
            MasterController.getInstance().request(deviceName, 3592, arg, reply);
            int errorCode = reply.readInt();
            if (errorCode == 0) {
                reply.readInt();
                result = reply.readInt();
            } else {
                log.error("fail to get line max light number, ret:" + errorCode);
            }
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * 灯颜色。灯的多个值的集合.
     *
     * @return 每个灯的类型，失败返回null
     */
    public int[] getLightTypes() {
        int[] result = null;
        // The light count is the third argument of the type query; a count of 0 or -1 (failure)
        // returns null without a second request.
        int lightNumber = getLightNumber();
        if (lightNumber <= 0) {
            log.error("light number must > 0");
            return result;
        }
        Parcel reply = Parcel.obtain();
        Parcel arg = Parcel.obtain();
        try {
            arg.writeInt(4);
            arg.writeInt(0);
            arg.writeInt(lightNumber);
            MasterController.getInstance().request(deviceName, 3592, arg, reply);
            int errorCode = reply.readInt();
            if (errorCode == 0) {
                // The array is sized from the count in the reply, not from lightNumber, so the two
                // may differ.
                final int size = reply.readInt();
                int[] blocks = new int[size];
                for (int i = 0; i < size; i++) {
                    blocks[i] = reply.readInt();
                }
                result = blocks;
            } else {
                log.error("fail to get light type, ret:" + errorCode);
            }
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * 获得灯状态
     *
     * @param light 灯索引从1开始，到最大灯号
     * @return 灯状态，如果返回负值，则表示失败
     */
    public int getLightStatus(int light) {
        // The light index is not range-checked here; it is sent as given, and -1 comes back on any
        // failure.
        int result = -1;
        Parcel reply = Parcel.obtain();
        Parcel arg = Parcel.obtain();
        try {
            arg.writeInt(light);
            MasterController.getInstance().request(deviceName, 3591, arg, reply);
            int errorCode = reply.readInt();
            if (errorCode == 0) {
                result = reply.readInt();
            } else {
                log.error("fail to get light status, ret:" + errorCode);
            }
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }

    /**
     * 设置灯状态
     *
     * @param light 灯索引从1开始，到最大灯号
     * @param state 状态（亮灭）
     * @return true表示成功，false表示失败
     */
    public boolean setLightStatus(int light, int state) {
        boolean result = false;
        Parcel reply = Parcel.obtain();
        Parcel arg = Parcel.obtain();
        try {
            arg.writeInt(light);
            arg.writeInt(state);
            MasterController.getInstance().request(deviceName, 3590, arg, reply);
            // true only when the device's status int is 0.
            result = (0 == reply.readInt());
        } catch (RequestException e) {
            e.printStackTrace();
        } finally {
            arg.recycle();
            reply.recycle();
        }
        return result;
    }


}
