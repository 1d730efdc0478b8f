/*
 * Works out which installed system modules are older than the versions this library requires. init
 * must run first: it loads the XML requirements into DependenceSource.INSTANCE, then fetches
 * installed versions of every named module into systemVersions through TmsClient. Before that,
 * getUpdates reports every required module with an empty system version, and getUpdatesForMethod
 * reports nothing. getUpdates compares the highest version required anywhere against the installed
 * version. getUpdatesForMethod does the same for one class and method. Both use VersionComparator.
 */
package com.landicorp.android.eptapi.dependence;

import android.content.Context;

import com.landicorp.android.eptapi.tms.TmsClient;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DependenceManager {
    private static DependenceManager INSTANCE = new DependenceManager();

    private DependenceManager() {
    }

    private Context context;

    private Comparator<String> versionComparator = new VersionComparator();

    /**
     * Maps module name to installed version. putAll only adds or overwrites entries, so reloading
     * never removes a module.
     */
    private Map<String, String> systemVersions = new HashMap<>();

    public static DependenceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) throws Exception {
        this.context = context;
        String depFileName = "eptand-api-dependence.xml";
        // A parse failure propagates from here, and loadSystemVersions is then not run.
        DependenceSource.INSTANCE.loadFromResource(depFileName);
        loadSystemVersions();
    }

    public void loadSystemVersions() {

        List<String> modules = new ArrayList<>();
        for (String moduleName : DependenceSource.INSTANCE.collectModuleNames()) {
            modules.add(moduleName);
        }
        TmsClient client = new TmsClient();
        // Queries only the module names found in the loaded dependences, under the /EPT_System/
        // path.
        systemVersions.putAll(client.getModuleVersions("/EPT_System/", modules));
    }

    public List<UpdateInfo> getUpdates() {
        List<UpdateInfo> results = null;
        Map<String, String> dep = new HashMap<>();

        List<ModuleDependence> moduleDeps = DependenceSource.INSTANCE.listAllDependences();

        // Keep the highest required version per module
        for (ModuleDependence moduleDep : moduleDeps) {
            Map<String, String> deps = moduleDep.getDependencies();
            for (String key : deps.keySet()) {
                String value = deps.get(key);
                if (dep.containsKey(key)) {
                    String val = dep.get(key);
                    // Example: if one entry requires A 1.2 and another requires A 1.10,
                    // compare(1.2, 1.10) is negative (2 < 10), so 1.10 is kept.
                    int compareResult = versionComparator.compare(val, value);
                    if (compareResult < 0) {
                        dep.put(key, value);
                    }
                } else {
                    dep.put(key, value);
                }
            }
        }

        if (dep.isEmpty()) {
            // With no requirements at all, the result is null rather than an empty list.
            return null;
        }
        results = new ArrayList<>();
        for (String moudle : dep.keySet()) {
            // A module with no installed version is reported with an empty systemVersion. An
            // installed module is reported only when its version is strictly lower.
            if (systemVersions.containsKey(moudle)) {
                int compareResult = versionComparator.compare(systemVersions.get(moudle), dep.get(moudle));
                if (compareResult < 0) {

                    UpdateInfo info = new UpdateInfo();
                    info.setUpdateModule(moudle);
                    info.setSystemVersion(systemVersions.get(moudle));
                    info.setUpdateVersion(dep.get(moudle));
                    results.add(info);
                }
            } else {
                UpdateInfo info = new UpdateInfo();
                info.setUpdateModule(moudle);
                info.setSystemVersion("");
                info.setUpdateVersion(dep.get(moudle));
                results.add(info);
            }
        }
        return results;
    }

    public List<UpdateInfo> getUpdatesForMethod(String className, String methodName, String signature) {
        ArrayList<UpdateInfo> result = new ArrayList<>();
        ModuleDependence clazz = DependenceSource.INSTANCE.getClassDependence(className);
        // An unknown class yields an empty list.
        if (clazz != null) {
            ModuleDependence method = DependenceSource.INSTANCE.getMethodDependenceBySignature2(className, methodName, signature);
            Map<String, String> classDependence = clazz.getDependencies();
            // With no method entry, or one without dependences, the class requirements apply
            // alone.
            if (method == null || method.getDependencies().isEmpty()) {
                for (String mudole : classDependence.keySet()) {
                    addUpdateIfNewer(result, mudole, classDependence.get(mudole), systemVersions.get(mudole));
                }
                return result;
            }
            Map<String, String> methodDependence = method.getDependencies();

            if (classDependence.isEmpty()) {
                for (String mudole : methodDependence.keySet()) {
                    addUpdateIfNewer(result, mudole, methodDependence.get(mudole), systemVersions.get(mudole));
                }
                return result;
            }
            // Every class module is paired with every method module. For a shared module, the
            // higher of the two versions is checked. For modules with different names, each side
            // that the other side does not also list is checked, once per pairing. Example: class
            // {A, B} and method {C} check C twice,
            // and can add it twice.
            for (String cm : classDependence.keySet()) {
                for (String mm : methodDependence.keySet()) {
                    String cdVersion = classDependence.get(cm);
                    String mdVersion = methodDependence.get(mm);
                    if (cm.equals(mm)) {
                        String sysVersion = systemVersions.get(cm);
                        int compareResult = versionComparator.compare(cdVersion, mdVersion);
                        if (compareResult >= 0) {
                            addUpdateIfNewer(result, cm, cdVersion, sysVersion);
                        } else {
                            addUpdateIfNewer(result, mm, mdVersion, sysVersion);
                        }
                    } else {
                        if (!methodDependence.containsKey(cm)) {
                            addUpdateIfNewer(result, cm, cdVersion, systemVersions.get(cm));
                        }
                        if (!classDependence.containsKey(mm)) {
                            addUpdateIfNewer(result, mm, mdVersion, systemVersions.get(mm));
                        }
                    }
                }
            }
        }
        return result;
    }

    private void addUpdateIfNewer(List<UpdateInfo> result, String module, String devVersion, String sysVersion) {
        // A module with no installed version is skipped here, unlike in getUpdates, which reports
        // it with an empty system version.
        if(module == null || devVersion == null || sysVersion == null){
            return;
        }
        int compareResult = versionComparator.compare(devVersion, sysVersion);
        // Only a required version strictly above the installed one produces an entry; equal
        // versions do not.
        if (compareResult > 0) {
            UpdateInfo info = new UpdateInfo();
            info.setUpdateModule(module);
            info.setSystemVersion(sysVersion);
            info.setUpdateVersion(devVersion);
            result.add(info);
        }
    }


    private class VersionComparator implements Comparator<String> {

        @Override
        public int compare(String o1, String o2) {
            return compareVersions(o1, o2);
        }

        public int compareVersions(String version1, String version2) {
            if (version1 == null && version2 == null) {
                return 0;
            }
            // Null ranks below any non-null version.
            if (version1 == null) {
                return -1;
            }
            if (version2 == null) {
                return 1;
            }
            // Runs of characters other than letters and digits split the parts, so 1.2-beta
            // becomes 1, 2 and beta. No part can carry a sign.
            String[] list1 = version1.split("[^a-zA-Z0-9]+");
            String[] list2 = version2.split("[^a-zA-Z0-9]+");
            int min = Math.min(list1.length, list2.length);
            int version1Num, version2Num;
            // The loop runs up to min inclusive so that the shorter list's end is reached.
            // Example: 1.2 against 1.2.0 stops at index 2, where list1 is exhausted, and returns
            // -1.
            for (int i = 0; i <= min; i++) {
                if (i == list1.length) {
                    return i == list2.length ? 0 : -1;
                }
                if (i == list2.length) {
                    return 1;
                }
                // Non-numeric parts count as larger than any number
                version1Num = Integer.MAX_VALUE;
                version2Num = Integer.MAX_VALUE;
                try {
                    version1Num = Integer.parseInt(list1[i]);
                } catch (Exception e) {
                }
                try {
                    version2Num = Integer.parseInt(list2[i]);
                } catch (Exception e) {
                }
                if (version1Num != version2Num) {
                    // Parsed parts are never negative, so the difference cannot overflow. Example:
                    // parts 3 and 10 give -7.
                    return version1Num - version2Num;
                } else {
                    // Equal numeric values can still differ as text. Example: 01 against 1 returns
                    // a negative result. Two non-numeric parts, both set to MAX_VALUE, are ordered
                    // lexically.
                    int flag = list1[i].compareTo(list2[i]);
                    if (flag != 0) {
                        return flag;
                    }
                }
            }
            return 0;
        }
    }

}
