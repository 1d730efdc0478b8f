/*
 * Holds a record of the module versions a piece of code requires. It pairs a moduleName and a
 * version with a map from each required module to the minimum version, under the key since.
 * addDependence overwrites an earlier entry for the same module, so each module holds one required
 * version. toString emits one line per dependency and an empty string when there are none.
 */
package com.landicorp.android.eptapi.dependence;

import java.util.HashMap;
import java.util.Map;

public class ModuleDependence {
    /**
     * The constructor leaves this as the empty string; only setName changes it.
     */
    private String name = "";
    private String version;
    private String moduleName;
    private Map<String,String> dependencies = new HashMap<>();
    public ModuleDependence(String moduleName, String version) {
        this.moduleName = moduleName;
        this.version = version;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
    public boolean matchesModuleName(String name) {
        if (name == null) {
            return false;
        }
        // The comparison is exact and case-sensitive, and a null argument returns false.
        return name.equals(moduleName);
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void addDependence(String module, String since){
        dependencies.put(module, since);
    }

    public Map<String, String> getDependencies() {
        // This returns the object's own map, so callers that change it change this record.
        return dependencies;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (String key : dependencies.keySet()) {
            // The prefix repeats on every line, once for each dependency.
            sb.append("[").append(moduleName).append("=").append(version).append("]:");
            sb.append("<dependent module=\"").append(key).append("\" ")
                    .append("since=\"").append(dependencies.get(key)).append("\"/>").append("\n");
        }
        return sb.toString();
    }
}
