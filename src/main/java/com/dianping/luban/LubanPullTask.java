/*
 * Collects module update requests from other threads and runs one worker loop that turns them into
 * encrypted pull requests. Immediate updates go into updateQueue and wake the worker. Delayed
 * updates are parked in delayedUpdates, under lock, until the DelayedBatchTask fires or the next
 * immediate update flushes them. The worker drains the queue into moduleCache, posts the cached
 * modules, and passes the response with that request's key to the callback. It waits on this
 * object's monitor while idle or backing off, and moduleCache is emptied after every cycle.
 */
package com.dianping.luban;

import android.text.TextUtils;
import android.util.Log;

import com.dianping.luban.utils.DelayedBatchTask;
import com.dianping.networklog.d;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

class LubanPullTask implements Runnable {
    private static final String TAG = "luban-->";
    interface PullCallback {
        void onPulled(byte[] resp, byte[] aesKey);
    }
    private final PullCallback callback;
    AtomicBoolean running = new AtomicBoolean();
    /**
     * Filled from caller threads and drained only by run; a module here is not yet part of the
     * next request.
     */
    private BlockingQueue<LubanModuleInfo> updateQueue = new LinkedBlockingQueue<>();
    /**
     * Keyed by module name, so a second delayed update for the same module replaces the first;
     * changes are made while holding lock.
     */
    private HashMap<String, LubanModuleInfo> delayedUpdates = new HashMap<>();
    private DelayedBatchTask<LubanModuleInfo> delayBatcher;
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Holds only the modules for the request being built and is cleared at the end of each cycle,
     * so the change tests in the update methods compare against this cycle's contents, not against
     * everything ever pulled.
     */
    private Map<String, LubanModuleInfo> moduleCache = new ConcurrentHashMap<>();
    private int prevBackoff = 0;
    private int backoffSeconds = 0;

    /**
     * When the batcher fires, onFlush calls flushDelayed(true), which queues the parked delayed
     * updates and wakes the worker.
     */
    public void scheduleDelayedPull(long delay){
        delayBatcher.schedule(delay,Integer.MAX_VALUE);
    }

    LubanPullTask(PullCallback callback) {
        this.callback = callback;
        // onFlush ignores the batcher's list because the delayed modules are kept in
        // delayedUpdates, not in the batcher.
        delayBatcher = new DelayedBatchTask<LubanModuleInfo>(30000, false) {
            @Override
            public void onFlushTime(long flushTimeStamp) {
            }

            @Override
            public void onFlush(List<LubanModuleInfo> list) {
                flushDelayed(true);
            }
        };

    }


    /**
     * Backoff is zeroed before notifying, so the woken worker does not start another timed wait.
     * notifyAll must run inside synchronized(this) or it throws IllegalMonitorStateException.
     */
    private void wakeUp(){
        resetBackoff();
        synchronized (this) {
            this.notifyAll();
        }
    }

    public volatile boolean waiting = false;

    boolean isWaiting(){
        return waiting;
    }

    private void resetBackoff(){
        backoffSeconds = 0;
        prevBackoff = 0;
    }

    // Fibonacci-style backoff, capped at 53 seconds
    private void increaseBackoff(){
        if(backoffSeconds == 0){
            backoffSeconds = 1;
            prevBackoff = 0;
        }else if(backoffSeconds > 50){
            backoffSeconds = 53;
        }else{
            int temp = backoffSeconds;
            backoffSeconds += prevBackoff;
            prevBackoff = temp;
        }
    }

    /**
     * A module is queued if the cache has no module of that name, its dataVersion is null or
     * empty, or its version or params differ. For example, cached version "3" and new version "3"
     * with equal params is not queued, but pending delayed updates are still flushed and the
     * worker is still woken.
     */
    void onModuleUpdate(LubanModuleInfo newModule) {
        if(newModule!=null){
            Log.d(TAG, "luban update ---> " +  newModule.moduleName);

            LubanModuleInfo oldModule = moduleCache.get(newModule.moduleName);

            if(oldModule == null
                    || TextUtils.isEmpty(newModule.dataVersion)
                    || !newModule.dataVersion.equals(oldModule.dataVersion)
                    || !LubanModuleInfo.mapIsEquals(oldModule.moduleParam,newModule.moduleParam)) {
                updateQueue.add(newModule);
            }

            lock.lock();
            // Drops any parked delayed copy of this module, so a later flush cannot queue an older
            // copy after this one.
            delayedUpdates.remove(newModule.moduleName);
            lock.unlock();
            flushDelayed(false);
            wakeUp();
        }
    }






    /**
     * Uses the same change test as onModuleUpdate but parks the module instead of queueing it, and
     * does not wake the worker. Starting the batcher, if needed, makes sure the parked update is
     * flushed later.
     */
    void onDelayedModuleUpdate(LubanModuleInfo newModule) {
        if(newModule!=null) {
            Log.d(TAG, "luban delay update ---> " +  newModule.moduleName);
            LubanModuleInfo oldModule = moduleCache.get(newModule.moduleName);

            if(oldModule == null
                    || TextUtils.isEmpty(newModule.dataVersion)
                    || !newModule.dataVersion.equals(oldModule.dataVersion)
                    || !LubanModuleInfo.mapIsEquals(oldModule.moduleParam,newModule.moduleParam)) {
                lock.lock();
                delayedUpdates.put(newModule.moduleName,newModule);
                lock.unlock();
            }

            if (!delayBatcher.isStarted()) {
                delayBatcher.start(false);
            }
        }
    }

    /**
     * At flush time only the name and params are compared against the cache, so a parked module
     * whose version alone differs is queued only if the cache no longer holds its name.
     */
    private void flushDelayed(boolean isTimeDelay) {
        if (!delayedUpdates.isEmpty()) {
            lock.lock();
            for (String string : delayedUpdates.keySet()) {
                LubanModuleInfo oldModule = moduleCache.get(string);
                LubanModuleInfo module = delayedUpdates.get(string);


                if(oldModule == null
                        || !LubanModuleInfo.mapIsEquals(oldModule.moduleParam,module.moduleParam)){
                    updateQueue.add(module);
                }
            }

            delayedUpdates.clear();
            lock.unlock();
            delayBatcher.clear();
            delayBatcher.start(true);
            // Only the timer path wakes the worker here, because immediate callers call wakeUp
            // themselves right after.
            if(isTimeDelay) {
                wakeUp();
            }
        }
    }

    /**
     * Skips modules with a null name and compares params only. It flushes and wakes once for the
     * whole list; a null list does nothing.
     */
    void onModulesUpdate(List<LubanModuleInfo> modules){
        if(modules!=null) {
            for (LubanModuleInfo module : modules) {
                if(module.moduleName!=null){
                    LubanModuleInfo oldModule = moduleCache.get(module.moduleName);
                    if(oldModule == null || !LubanModuleInfo.mapIsEquals(oldModule.moduleParam, module.moduleParam)) {
                        updateQueue.add(module);
                    }
                }
            }
            flushDelayed(false);
            wakeUp();
        }
    }

    @Override
    public void run() {
        // pull the luban info from server
        while (true) {

            // wait releases the monitor, so wakeUp can end the backoff early; an interrupt is only
            // logged and the loop goes on.
            if(backoffSeconds > 0){
                synchronized (this) {
                    try {
                        waiting = true;
                        this.wait(backoffSeconds * 1000);
                        waiting  = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            LubanModuleInfo newModule;
            // A queued module is dropped if the cache holds one with equal params and time at
            // least as large. For example, cached time 100 and queued 90 is skipped, while queued
            // 120 replaces it. data is set to null before caching, so Gson, which omits null
            // fields by default, leaves it out of the body.
            while ((newModule = updateQueue.poll()) != null) {
                LubanModuleInfo moudleFromCache = moduleCache.get(newModule.moduleName);
                if(moudleFromCache != null && moudleFromCache.time >= newModule.time
                        && LubanModuleInfo.mapIsEquals(moudleFromCache.moduleParam,newModule.moduleParam)) {
                    continue;
                }
                newModule.data = null;
                moduleCache.put(newModule.moduleName, newModule);
            }

            // With nothing to send, the worker waits without a timeout until wakeUp notifies it,
            // then loops to drain the queue again.
            Collection<LubanModuleInfo> modules = moduleCache.values();
            if (modules.isEmpty()) {
                synchronized (this) {
                    try {
                        if (updateQueue.isEmpty()) {
                            this.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                continue;
            }

            StringBuilder url = new StringBuilder(getBaseUrl() + "/luban/luban.bin?");
            String dataString = "";
            try {
                Log.d(TAG, "start pull data, modules size:" + modules.size());
                url.append("a=").append(LubanService.appId)
                        .append("&a1=").append(URLEncoder.encode(LubanService.appVersion))
                        .append("&s=").append("2")
                        .append("&u=").append(URLEncoder.encode(LubanService.unionidCallback.getUnionId()))
                        .append("&p=1").append("&t=0");
                d.a("luban request url " + url.toString(),12);
                Gson gson = new Gson();
                Map<String, Collection<LubanModuleInfo>> objectObjectHashMap = new HashMap<>();
                objectObjectHashMap.put("m", modules);
                // A new key is made for each request; the body is encrypted with it and the same
                // key goes to the callback with the response.
                byte[] aesKey = LubanCrypto.generateKey();
                if(DebugConfig.debug) {
                    Log.d(TAG, "request:  " +gson.toJson(objectObjectHashMap));
                }
                url.append("&k=").append(LubanCrypto.getEncryptedKey());

                Log.d(TAG, "start pull data, url " + url.toString());

                dataString = gson.toJson(objectObjectHashMap);
                d.a("luban request body: " + dataString,12);
                byte[] toSend = LubanCrypto.encrypt(dataString,aesKey);

                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) LubanService.urlFactory.createUrl(url.toString()).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/octet-stream");

                    OutputStream os = connection.getOutputStream();
                    os.write(toSend);
                    os.close();

                    int respCode = connection.getResponseCode();
                    if(DebugConfig.debug) {
                        Log.d("luban_data", "resp code" + respCode);
                    }
                    d.a("luban response code " + respCode,12);

                    // A non-200 code reads no body, yet backoff is still reset below, as for any
                    // request that ends without an IOException.
                    if (respCode == 200) {
                        InputStream is = null;
                        try {
                            is = connection.getInputStream();

                            java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
                            int read = 0;
                            byte[] tmp = new byte[4096];
                            while ((read = is.read(tmp)) != -1) {
                                baos.write(tmp,0,read);
                            }
                            callback.onPulled(baos.toByteArray(), aesKey);

                            com.dianping.luban.LubanService.notifyX();

                        } finally {
                            if (is != null) {
                                is.close();
                            }
                        }
                    }
                    resetBackoff();
                } catch (java.io.IOException io) {
                    io.printStackTrace();
                    d.a("luban pull data failed ->error: " + io,12);
                    increaseBackoff();
                    updateQueue.addAll(modules);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                d.a("luban sdk encrypt data ->error: " + e,12);
                for(LubanModuleInfo moduleInfo : modules){
                    moduleInfo.dataVersion= "";
                    onDelayedModuleUpdate(moduleInfo);
                }
            }

            // Clearing here means the next request carries only modules queued or flushed after
            // this point.
            moduleCache.clear();
        }

    }

    private String getBaseUrl(){
        String baseUrl;
        if (DebugConfig.debug){
            baseUrl = "https://api-beta.example";
        } else{
            baseUrl = "https://api.example";
        }
        return baseUrl;
    }
}
