/*
 * Keeps one process-wide background thread named "daemon" with its own Looper. start() launches it
 * and waits on a future until the thread has prepared that Looper. stop() ends the loop, joins the
 * thread and clears the statics so start() can run again, and getLooper() starts the thread on
 * demand.
 */
package com.dianping.monitor.impl;

import android.os.Looper;

public class DaemonLooper {
    private static Looper looper;
    private static volatile boolean quit;
    private static Thread thread;
    
    DaemonLooper() {
    }
    
    public static synchronized void start() {
        if (thread != null) {
            return;
        }
        
        final LooperFuture<Looper> future = new LooperFuture<>();
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                Looper myLooper = Looper.myLooper();
                future.set(myLooper);
                // keep looping after a message throws, until stop() is called
                while (!quit) {
                    try {
                        Looper.loop();
                    } catch (Exception e) {
                    }
                }
            }
        }, "daemon");
        
        quit = false;
        thread.start();
        try {
            // If the wait is interrupted, looper stays null and getLooper() falls back to the main
            // Looper.
            looper = future.get();
        } catch (InterruptedException e) {
        }
        
    }
    
    public static synchronized void stop() {
        // Set before looper.quit() so that when loop() returns, the thread's while check fails and
        // run() ends, letting join() finish.
        quit = true;
        if (thread == null || looper == null) {
            return;
        }
        looper.quit();
        try {
            thread.join();
        } catch (Exception e) {
        
        }
        thread = null;
        looper = null;
        
    }
    
    public static Looper getLooper() {
        if (looper == null) {
            start();
        }
        
        return looper != null ? looper : Looper.getMainLooper();
    }
}
