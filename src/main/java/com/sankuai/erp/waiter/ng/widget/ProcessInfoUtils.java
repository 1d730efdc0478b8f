/*
 * Gathers diagnostic text and counts about the current process, and works out its name. Most
 * methods build a path under /proc from Process.myPid(). Some read a file directly through
 * readFileLines; others run a cat or ls command through ShellExecutor and return its standard
 * output, or its error output when standard output is empty. Thread figures come from
 * Thread.getAllStackTraces. The process name is found once and kept in the shared volatile
 * processName field, which isMainProcess also relies on.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.monitor.ShellExecutor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.List;

public final class ProcessInfoUtils {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Cache for getProcessName. It stays null until a lookup succeeds and is never cleared
     * afterwards, so later calls return the first name found without asking again.
     */
    private static volatile String processName;

    public ProcessInfoUtils() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "796f7bce9dfb1199cef6875be10151fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "796f7bce9dfb1199cef6875be10151fd", new Class[0], Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "544e452f5c8e01fc0f2d97e735333ed6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "544e452f5c8e01fc0f2d97e735333ed6", new Class[0], Void.TYPE);
        } else {
            processName = null;
        }
    }

    public static String getLimits() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "3e37a584add9cefb4faeb65d4af481c7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "3e37a584add9cefb4faeb65d4af481c7", new Class[0], String.class);
        }
        // Yields this process's resource-limits file as CRLF-separated text, or whatever was read
        // before an I/O error.
        return readFileLines("/proc/" + Process.myPid() + "/limits");
    }

    public static String listOpenFiles() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "6b237a1aa711d7fe349b6d0ed24e6f01", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "6b237a1aa711d7fe349b6d0ed24e6f01", new Class[0], String.class);
        }
        ShellExecutor.Result execute = ShellExecutor.execute("ls -ll /proc/" + Process.myPid() + "/fd", false);
        // If the command printed nothing to standard output, the error text is returned instead,
        // so a failed listing still yields a message rather than an empty string.
        return !TextUtils.isEmpty(execute.output) ? execute.output : execute.errorOutput;
    }

    public static String getTcpConnections() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "8efc65d5dfc5898d48f00283dab805dc", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "8efc65d5dfc5898d48f00283dab805dc", new Class[0], String.class);
        }
        // The tcp, udp, tcp6 and udp6 readers share this output-or-error pattern and differ only
        // in which net table they cat.
        ShellExecutor.Result execute = ShellExecutor.execute("cat /proc/" + Process.myPid() + "/net/tcp", false);
        return !TextUtils.isEmpty(execute.output) ? execute.output : execute.errorOutput;
    }

    public static String getUdpConnections() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "1bfc1f85aeaee10582b2dc37f1a2b78d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "1bfc1f85aeaee10582b2dc37f1a2b78d", new Class[0], String.class);
        }
        ShellExecutor.Result execute = ShellExecutor.execute("cat /proc/" + Process.myPid() + "/net/udp", false);
        return !TextUtils.isEmpty(execute.output) ? execute.output : execute.errorOutput;
    }

    public static String getTcp6Connections() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "b65125e3140db98fac092c22e08adcaa", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "b65125e3140db98fac092c22e08adcaa", new Class[0], String.class);
        }
        ShellExecutor.Result execute = ShellExecutor.execute("cat /proc/" + Process.myPid() + "/net/tcp6", false);
        return !TextUtils.isEmpty(execute.output) ? execute.output : execute.errorOutput;
    }

    public static String getUdp6Connections() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "2b6a70cdd0700f3c489ed66d0ed4db8b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "2b6a70cdd0700f3c489ed66d0ed4db8b", new Class[0], String.class);
        }
        ShellExecutor.Result execute = ShellExecutor.execute("cat /proc/" + Process.myPid() + "/net/udp6", false);
        return !TextUtils.isEmpty(execute.output) ? execute.output : execute.errorOutput;
    }

    public static int getOpenFdCount() {
        File[] listFiles;
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "52f41aa75c060371e68100fddee16353", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "52f41aa75c060371e68100fddee16353", new Class[0], Integer.TYPE)).intValue();
        }
        File file = new File("/proc/" + Process.myPid() + "/fd");
        // listFiles returns null when the directory cannot be read, and that case is reported as 0
        // rather than an error, so 0 can mean either no descriptors or no access.
        if (file == null || (listFiles = file.listFiles()) == null) {
            return 0;
        }
        return listFiles.length;
    }

    public static int getThreadCount() {
        // Counts the live threads that the runtime returns a stack trace for. This takes a
        // snapshot of every thread's stack, so it costs more than a simple counter.
        return PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "0e13dd0c6b3257df901d3465fae44d65", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "0e13dd0c6b3257df901d3465fae44d65", new Class[0], Integer.TYPE)).intValue() : Thread.getAllStackTraces().size();
    }

    public static String getThreadNames() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "6293a384b8a3b6fefe7c4e8087e65398", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "6293a384b8a3b6fefe7c4e8087e65398", new Class[0], String.class);
        }
        StringBuilder sb = new StringBuilder();
        // Names come out in the iteration order of the map from getAllStackTraces, which is not
        // sorted. Each name ends with CRLF.
        Iterator<Thread> it = Thread.getAllStackTraces().keySet().iterator();
        while (it.hasNext()) {
            sb.append(it.next().getName()).append("\r\n");
        }
        return sb.toString();
    }

    public static String getProcessStatus() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "fe99d03d32a3ae1a855a291563c46f0e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "fe99d03d32a3ae1a855a291563c46f0e", new Class[0], String.class);
        }
        // Reads the kernel's status file for this process through readFileLines.
        return readFileLines("/proc/" + Process.myPid() + "/status");
    }

    private static String readFileLines(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, quickRedirect, true, "4556fd60c797f2c341407cbd864c9fef", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, quickRedirect, true, "4556fd60c797f2c341407cbd864c9fef", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(str, "r")) {
                while (true) {
                    // RandomAccessFile.readLine maps each byte to one char, so non-ASCII bytes are
                    // not decoded as UTF-8. Each line is re-terminated with CRLF, whatever its
                    // original terminator was.
                    String readLine = randomAccessFile.readLine();
                    if (readLine != null) {
                        sb.append(readLine).append("\r\n");
                    } else {
                        return sb.toString();
                    }
                }
            } catch (IOException e) {
                // On an I/O error, including a missing file, the lines read so far are returned.
                // Try-with-resources closes the file on both paths.
                LoganLogger.log(e);
                return sb.toString();
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, "47accfffcdddf13808178e1f38f717ba", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, "47accfffcdddf13808178e1f38f717ba", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // TextUtils.equals accepts null, so an unknown process name gives false. For example, a
        // process named pkg:remote under package pkg also gives false.
        return TextUtils.equals(context.getPackageName(), getProcessName(context));
    }

    public static String getProcessName(Context context) {
        BufferedReader bufferedReader;
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, "4f38f8664b4eb6dc237cbd2a6027acb7", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, "4f38f8664b4eb6dc237cbd2a6027acb7", new Class[]{Context.class}, String.class);
        }
        // "activity" is the ACTIVITY_SERVICE key. A null manager skips straight to the cmdline
        // fallback.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // A cached name short-circuits both lookups. There is no lock, so two first callers may
        // both search and write the same value; the volatile field makes that write visible to
        // other threads.
        if (processName == null && activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            if (!CollectionUtils2.isEmpty(runningAppProcesses)) {
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                    // The loop does not break, so if several entries matched the pid, the last one
                    // would win.
                    if (runningAppProcessInfo.pid == Process.myPid()) {
                        processName = runningAppProcessInfo.processName;
                    }
                }
            }
        }
        // Fall back to the kernel's command line for this process
        if (processName == null) {
            bufferedReader = null;
            try {
                File file = new File("/proc/" + Process.myPid() + "/cmdline");
                bufferedReader = new BufferedReader(new FileReader(file));
                // The cmdline file separates its arguments with NUL characters, and trim removes
                // these at the ends because it strips every char up to U+0020. An empty file makes
                // readLine return null; the resulting NullPointerException is caught below,
                // leaving the name unset.
                String name = bufferedReader.readLine().trim();
                processName = name;
            } catch (Exception e) {
                // Errors are logged and swallowed, so the method returns null when neither source
                // yields a name.
                LoganLogger.log(e);
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        LoganLogger.log(e);
                    }
                }
            }
        }
        return processName;
    }
}
