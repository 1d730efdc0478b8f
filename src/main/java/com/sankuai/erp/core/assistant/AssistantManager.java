/*
 * 驱动的辅助能力：按加入顺序把命令交给第一个接受它的插件，在驱动的连接上执行；没有插件接受时返回 null。
 */
package com.sankuai.erp.core.assistant;

import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.assistant.command.AssistantCommand;
import com.sankuai.erp.core.assistant.command.AssistantResult;
import com.sankuai.erp.core.driver.DataSender;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AssistantManager {

    public interface Plugin {
        boolean accept(AssistantCommand command);

        AssistantResult execute(AssistantCommand command, DataSender channel) throws PrinterException;
    }

    /**
     * Copy-on-write, so addPlugin can run while execute iterates; each execute sees the list as it
     * was when its loop began.
     */
    private final List<Plugin> plugins = new CopyOnWriteArrayList<>();

    public void addPlugin(Plugin plugin) {
        // Null is ignored; duplicates are kept.
        if (plugin != null) {
            plugins.add(plugin);
        }
    }

    public AssistantResult execute(AssistantCommand command, DataSender channel) throws PrinterException {
        for (Plugin plugin : plugins) {
            // Example: with plugins A then B both accepting, only A runs. Exceptions from execute
            // propagate, and when no plugin accepts, the result is null.
            if (plugin.accept(command)) {
                return plugin.execute(command, channel);
            }
        }
        return null;
    }
}
