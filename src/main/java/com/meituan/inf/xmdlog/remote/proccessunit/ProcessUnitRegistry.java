/*
 * Keeps a concurrent map from string keys to process units, seeded with one system unit for
 * changing log levels that can never be unregistered. Units are added and removed through register
 * and unregister, which only this package can call. Callers look units up by key, copy them into a
 * list, or walk them with an iterator that refuses removal. Each unit is wrapped in an entry that
 * records whether it is a system unit.
 */
package com.meituan.inf.xmdlog.remote.proccessunit;

import com.meituan.inf.xmdlog.remote.constants.ProcessUnitType;
import com.meituan.inf.xmdlog.remote.proccessunit.changeloglevel.ChangeLogLevelUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.status.StatusLogger;

public final class ProcessUnitRegistry implements Iterable<ProcessUnit> {

    private static final Logger logger = StatusLogger.getLogger();

    /**
     * Eagerly created when the class loads and handed out by getInstance().
     */
    private static final ProcessUnitRegistry instance = new ProcessUnitRegistry();

    private static ConcurrentMap<String, RegistryEntry> units;

    public static ProcessUnitRegistry getInstance() {
        return instance;
    }

    public ProcessUnitRegistry() {
        units = new ConcurrentHashMap<>();

        // 系统中自带一些必须的模块
        units.putIfAbsent(ProcessUnitType.CHANGE_LOG_LEVEL.getName(), new RegistryEntry(ProcessUnitType.CHANGE_LOG_LEVEL.getName(), true, new ChangeLogLevelUnit(this)));
    }

    void register(String key, ProcessUnit unit) throws IllegalStateException {
        // An existing key is rejected before the unit is touched, so the unit's registry is set
        // only on success.
        RegistryEntry u = units.get(key);
        if (u != null) {
            throw new IllegalStateException(String.format("%s 模块多次注册", key));
        }

        unit.setRegistry(this);
        // The map key is the caller's key while the entry's name comes from unit.getName(), so the
        // two can differ.
        units.putIfAbsent(key, new RegistryEntry(unit.getName(), false, unit));
    }

    void unregister(String key) throws IllegalStateException {
        RegistryEntry entry = units.get(key);
        // An unknown key is ignored without error.
        if(entry != null){
            if (entry.isSystem()) {
                throw new IllegalStateException("系统模块不允许注销");
            } else {
                units.remove(key);
            }
        }
    }

    public ProcessUnit getUnit(String key) {
        RegistryEntry u = units.get(key);
        // Returns null when no unit is registered under the key.
        return u == null ? null : u.getUnit();
    }

    public List<ProcessUnit> getUnits() {
        // Builds a new list on each call, so changing it never alters the registry; the order
        // follows the map and is not fixed.
        List<ProcessUnit> result = new ArrayList<>();
        for (RegistryEntry r : units.values()) {
            result.add(r.getUnit());
        }

        return result;
    }

    @Override
    public Iterator<ProcessUnit> iterator() {
        // Reads the live map values, so units added or removed during a walk may or may not be
        // seen.
        return new Iterator<ProcessUnit>() {
            private final Iterator<RegistryEntry> entries = units.values().iterator();

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public ProcessUnit next() {
                return nextUnit();
            }

            public ProcessUnit nextUnit(){
                RegistryEntry next = entries.next();
                if (next == null) {
                    throw new NoSuchElementException();
                }
                return next.getUnit();
            }

            @Override
            public void remove() {
                throw new IllegalStateException("不支持删除");
            }
        };
    }

    static class RegistryEntry {
        final String name;
        final boolean system;
        final ProcessUnit unit;

        RegistryEntry(String op, boolean system, ProcessUnit unit) {
            this.name = op;
            this.system = system;
            this.unit = unit;
        }

        public String getName() {
            return name;
        }

        public boolean isSystem() {
            return system;
        }

        public ProcessUnit getUnit() {
            return unit;
        }
    }
}
