/*
 * Pulses GPIO 29 through root shell commands written to the sysfs GPIO files. The pin is exported
 * and set to output, driven low, held for half a second, then driven high again. Every command
 * batch goes through runSuCommands, which starts a fresh su process per call, feeds it the
 * commands, ends the shell and logs its output. Failures are only printed, so callers never learn
 * whether the pulse happened.
 */
package com.sankuai.erp.print.utils;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class OpenBoxGpioUtil {
    private static final Logger2 LOG = LoggerFactory2.getLogger("ZQOpenBoxUtil");

    public static final String NEWLINE = "\n";
    public static final String EXIT_COMMAND = "exit\n";

    /**
     * Builds a single echo command that writes value as decimal text, so 0 and 1 drive the pin low
     * and high.
     */
    private static void setGpioValue(String num, int value) {
        String[] cmd = {
                "echo " + value + " > /sys/class/gpio/gpio" + num + "/value",
        };
        runSuCommands(cmd);
    }

    /**
     * Synchronized on the class so that command batches from concurrent callers never interleave
     * in time. Null entries in cmds are skipped.
     */
    private static synchronized void runSuCommands(String[] cmds) {
        BufferedReader suErrReader = null;
        BufferedReader suReader = null;
        Process process = null;
        DataOutputStream dos = null;
        try {
            process = Runtime.getRuntime().exec("su");
            dos = new DataOutputStream(process.getOutputStream());

            for (String tmpCmd : cmds) {
                if (tmpCmd != null) {
                    dos.write((tmpCmd).getBytes());
                    dos.writeBytes(NEWLINE);
                    dos.flush();
                }
            }
            // The trailing exit ends the su shell, which closes its output so the readLine loops
            // below reach end of stream instead of waiting.
            dos.writeBytes(EXIT_COMMAND);
            dos.flush();

            StringBuilder successMsg = new StringBuilder();
            StringBuilder errorMsg = new StringBuilder();
            suReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            suErrReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String s;
            // Standard output is drained completely before standard error is read. The lines of
            // each stream are joined without separators for the log.
            while ((s = suReader.readLine()) != null) {
                successMsg.append(s);
            }
            LOG.info("successMsg: {}", successMsg.toString());
            while ((s = suErrReader.readLine()) != null) {
                errorMsg.append(s);
            }
            LOG.info("errorMsg: {}", errorMsg.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (suReader != null) {
                    suReader.close();
                }
                if (suErrReader != null) {
                    suErrReader.close();
                }
                if (dos != null) {
                    dos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The process is destroyed even when a close above failed, because this step sits
            // outside the inner try.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * 将开钱箱信号置为低，0.5秒后置高
     */
    public static void pulseOpenBoxGpio() {
        // Export and direction setup run before every pulse rather than once, each batch in its
        // own su process.
        setupGpio(false, "29");
        try {
            setGpioValue("29", 0);
            Thread.sleep(500);
            setGpioValue("29", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化GPIO
     *
     * @param isInput true，输入模式；false，输出模式
     */
    private static void setupGpio(Boolean isInput, String value) {

        String cmd = "echo " + value + " > /sys/class/gpio/export";
        String direction = isInput ? ("echo in >  /sys/class/gpio/gpio" + value + "/direction")
                : ("echo out >  /sys/class/gpio/gpio" + value + "/direction");
        String permission = "chmod 0777 /sys/class/gpio/gpio" + value + "/value";

        String[] cmds = { cmd, direction, permission };
        runSuCommands(cmds);
    }

}
