/*
 * The system unit that changes log levels. Its input is the request detail, a JSON list of
 * {"loggerName": ..., "level": ...}; each named logger (the root logger for an empty name) is set
 * to its level in the running log4j2 configuration. Replies "success", or "fail" when the detail
 * cannot be read or names an unknown level, in which case nothing is changed.
 */
package com.meituan.inf.xmdlog.remote.proccessunit.changeloglevel;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.meituan.inf.xmdlog.remote.constants.ProcessUnitType;
import com.meituan.inf.xmdlog.remote.proccessunit.ProcessUnit;
import com.meituan.inf.xmdlog.remote.proccessunit.ProcessUnitRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;

public class ChangeLogLevelUnit implements ProcessUnit {

    private ProcessUnitRegistry registry;

    public ChangeLogLevelUnit(ProcessUnitRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void setRegistry(ProcessUnitRegistry registry) {
        this.registry = registry;
    }

    @Override
    public ProcessUnitRegistry getRegistry() {
        return registry;
    }

    @Override
    public String getName() {
        return ProcessUnitType.CHANGE_LOG_LEVEL.getName();
    }

    @Override
    public String process(String input) throws Exception {
        List<Map<String, String>> items = new ObjectMapper().readValue(input,
                new TypeReference<List<Map<String, String>>>() {
                });
        List<LogLevelConfig> configs = new ArrayList<>();
        for (Map<String, String> item : items) {
            LogLevelConfig config = new LogLevelConfig(item.get("loggerName"), item.get("level"));
            if (config.level == null || Level.getLevel(config.level.toUpperCase()) == null) {
                return "fail";
            }
            configs.add(config);
        }
        for (LogLevelConfig config : configs) {
            String name = config.loggerName == null || config.loggerName.isEmpty()
                    ? LogManager.ROOT_LOGGER_NAME : config.loggerName;
            Configurator.setLevel(name, Level.getLevel(config.level.toUpperCase()));
        }
        return "success";
    }
}
