/*
 * Keeps per-category counters in memory and turns the whole object into JSON for periodic reports,
 * along with the host name, SDK labels and a timestamp. Callers raise counts or batchCounts
 * through the add and count methods, refresh the timestamp, then call toJson. Nothing here resets
 * the maps. Jackson writes out the public fields and getters, so changing their visibility changes
 * the JSON.
 */
package org.apache.logging.log4j.scribe.appender;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

public class MetricsRecorder {

    public long timestamp;
    public String sdkVersion = "1.3.9.2";
    public String sdkType = "sdk";
    /**
     * Resolved once per instance at construction; it stays "Unknown" when the local host lookup
     * throws.
     */
    public String hostName = resolveHostName();
    /**
     * These are plain HashMaps, so concurrent callers have to synchronize outside this class.
     */
    public Map<String, Long> counts = new HashMap<String, Long>();
    public Map<String, Long> batchCounts = new HashMap<String, Long>();

    /**
     * Private with no getter, so Jackson leaves this field and maxEntries out of the JSON.
     */
    private ObjectMapper jsonMapper = new ObjectMapper();
    private long maxEntries;

    public MetricsRecorder(long maxEntries) {
        this.maxEntries = maxEntries;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Map<String, Long> getCounts() {
        return counts;
    }

    public String getHostName() {
        return hostName;
    }

    public void setCounts(Map<String, Long> counts) {
        this.counts = counts;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }


    public void addCount (String category, Integer num) {
        // The cap is checked on the map size. Once the map holds maxEntries categories,
        // calls for new categories are ignored, while categories already present keep counting.
        if (!counts.containsKey(category) && counts.size() >= maxEntries) {
            return;
        }
        if (!counts.containsKey(category)) {
            counts.put(category, 0L);
        }
        counts.put(category, counts.get(category) + num);
    }

    public void count (String category) {
        addCount(category,1);
    }

    public void addBatchCount (String category, Integer num) {
        if (!batchCounts.containsKey(category) && batchCounts.size() >= maxEntries) {
            return;
        }
        if (!batchCounts.containsKey(category)) {
            batchCounts.put(category, 0L);
        }
        batchCounts.put(category, batchCounts.get(category) + num);
    }

    public void countBatch (String category) {
        addBatchCount(category, 1);
    }

    public void setTimestamp (long timestamp) {
        this.timestamp = timestamp;
    }

    public void updateTimestamp () {
        this.timestamp = System.currentTimeMillis();
    }


    public boolean isEmpty() {
        return counts.isEmpty();
    }


    private String resolveHostName() {
        String hostName = "Unknown";
        try {
            hostName = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
        }
        return hostName;
    }

    public String toJson() {
        String ret = "";
        try {
            // Jackson picks up the public fields and getters. isEmpty is a public boolean
            // is-getter, so the output also carries an empty property.
            ret = jsonMapper.writeValueAsString(this);
        } catch (Exception e) {
            // The failure is printed to standard output and the initial value of ret is returned
            // instead of throwing.
            System.out.println(e);
        }
        return ret;
    }

    /**
     * Builds a recorder capped at 10 categories, records one category twice and prints the
     * resulting JSON.
     */
    public static void main(String[] args) {
        MetricsRecorder recorder =new MetricsRecorder(10);
        recorder.count("data_update_test");
        recorder.addCount("data_update_test", 20);
        recorder.updateTimestamp();
        System.out.println(recorder.toJson());
    }
}
