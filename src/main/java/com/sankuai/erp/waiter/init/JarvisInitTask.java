/*
 * Registers a reporter provider with JarvisManager that always hands back the same reporter. That
 * reporter writes every report map to Logger2 at info level under the tag "JarvisReporter".
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.init.BaseInitTask;
import com.sankuai.ng.common.jarvis.JarvisManager;
import com.sankuai.ng.common.jarvis.JarvisReporter;
import com.sankuai.ng.common.jarvis.JarvisReporterProvider;
import com.sankuai.ng.common.log.Logger2;

import java.util.Map;

public class JarvisInitTask extends BaseInitTask {

    @Override
    public String getName() {
        return "JarvisInit";
    }

    @Override
    public void execute() {
        super.execute();

        // The provider reads the reporter field at call time; field initialisers run during
        // construction, so reporter is already set before execute can run.
        JarvisManager.setReporterProvider(new JarvisReporterProvider() {
            @Override
            public JarvisReporter getReporter() {
                return reporter;
            }
        });
    }

    private JarvisReporter reporter = new JarvisReporter() {
        @Override
        public void report(Map<String, Object> report) {
            Logger2.info("JarvisReporter", report);
        }
    };
}
