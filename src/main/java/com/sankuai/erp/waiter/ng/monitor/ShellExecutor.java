/*
 * Runs shell commands in a child process started with Runtime.exec, picking suCommand or shCommand
 * by isTryRoot, and returns the exit code, standard output and standard error in a Result. The
 * single-string execute wraps its argument in an array and delegates to the array form. The array
 * form writes each command and a newline to the process's stdin, sends exit, reads both output
 * streams to the end, then waits for the exit code. closeQuietly runs from the finally block to
 * close the streams and destroy the process.
 */
package com.sankuai.erp.waiter.ng.monitor;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class ShellExecutor {
    public static ChangeQuickRedirect patchRedirect;
    public static final String TAG = "CommandExecution";
    /**
     * The program passed to Runtime.exec when isTryRoot is true; shCommand is used otherwise.
     */
    public static final String suCommand;
    public static final String shCommand;
    /**
     * Sent after the commands so the shell ends and its output streams reach end of stream, which
     * lets the readLine loops finish.
     */
    public static final String EXIT_COMMAND = "exit\n";
    public static final String NEWLINE = "\n";

    static {
        suCommand = "";
        shCommand = "";
    }

    public ShellExecutor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * For example, execute("ls", false) becomes execute(new String[]{"ls"}, false).
     */
    public static Result execute(String command, boolean isTryRoot) {
        if (PatchProxy.isSupport(new Object[]{command, new Byte(isTryRoot ? (byte) 1 : 0)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Result.class)) {
            return (Result) PatchProxy.accessDispatch(new Object[]{command, new Byte(isTryRoot ? (byte) 1 : 0)}, null, patchRedirect, true, "", new Class[]{String.class, Boolean.TYPE}, Result.class);
        }
        return execute(new String[]{command}, isTryRoot);
    }

    // Writes each command to one shell, then collects its stdout, stderr and exit code.
    public static Result execute(String[] commands, boolean isTryRoot) {
        if (PatchProxy.isSupport(new Object[]{commands, new Byte(isTryRoot ? (byte) 1 : 0)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String[].class, Boolean.TYPE}, Result.class)) {
            return (Result) PatchProxy.accessDispatch(new Object[]{commands, new Byte(isTryRoot ? (byte) 1 : 0)}, null, patchRedirect, true, "", new Class[]{String[].class, Boolean.TYPE}, Result.class);
        }
        // A new Result has exitCode -1 and null output and errorOutput. A null or empty array
        // returns it unchanged, and an exception before the fields are assigned leaves them at
        // these defaults.
        Result result = new Result();
        if (commands == null || commands.length == 0) {
            return result;
        }
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        DataOutputStream outputStream = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isTryRoot ? suCommand : shCommand);
            outputStream = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped, so {"ls", null, "pwd"} writes only "ls\n" and "pwd\n"
                // before "exit\n".
                if (command == null) {
                    continue;
                }

                // getBytes uses the platform default charset. The flush after each command hands
                // it to the shell immediately.
                outputStream.write(command.getBytes());
                outputStream.writeBytes(NEWLINE);
                outputStream.flush();
            }
            outputStream.writeBytes(EXIT_COMMAND);
            outputStream.flush();

            StringBuilder successMsg = new StringBuilder();
            StringBuilder errorMsg = new StringBuilder();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String s;
            // Each line is stored with a trailing newline, so output lines a and b give "a\nb\n".
            // Stdout is read to its end before stderr is read at all.
            while ((s = successResult.readLine()) != null) {
                successMsg.append(s).append(NEWLINE);
            }
            while ((s = errorResult.readLine()) != null) {
                errorMsg.append(s).append(NEWLINE);
            }
            // Waited for only after the output is read, so stdout larger than the pipe buffer
            // cannot leave the shell and this thread waiting on each other.
            result.exitCode = process.waitFor();
            result.output = successMsg.toString();
            result.errorOutput = errorMsg.toString();

            // Joins exit code, stdout and stderr with " | ". For example, a command that printed a
            // and no errors logs "0 | a\n | ".
            Log.i(TAG, result.exitCode + " | " + result.output + " | " + result.errorOutput);
        } catch (Exception e) {
            LoganLogger.logException(e);
        } finally {
            closeQuietly(process, outputStream, successResult, errorResult);
        }
        return result;
    }

    /**
     * The three streams are closed inside one try, so an IOException from one close skips the
     * later closes. process.destroy still runs after the close attempts.
     */
    private static void closeQuietly(Process process, DataOutputStream outputStream, BufferedReader successResult, BufferedReader errorResult) {
        if (PatchProxy.isSupport(new Object[]{process, outputStream, successResult, errorResult}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Process.class, DataOutputStream.class, BufferedReader.class, BufferedReader.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{process, outputStream, successResult, errorResult}, null, patchRedirect, true, "", new Class[]{Process.class, DataOutputStream.class, BufferedReader.class, BufferedReader.class}, Void.TYPE);
            return;
        }
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (successResult != null) {
                successResult.close();
            }
            if (errorResult != null) {
                errorResult.close();
            }
        } catch (IOException e) {
            String message = e.getMessage();
            if (null != message) {
                Log.e(TAG, message);
            } else {
                e.printStackTrace();
            }
        }

        if (process != null) {
            process.destroy();
        }
    }

    public static class Result {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Stays -1 when no exit code was obtained; waitFor overwrites it on a completed run.
         */
        public int exitCode = -1;
        public String errorOutput;
        public String output;
    }
}
