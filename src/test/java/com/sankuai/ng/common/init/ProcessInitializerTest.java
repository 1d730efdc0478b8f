/*
 * Builds a main-process ProcessInitializer from five tasks that record their names into ran, wires
 * dependencies between them, and checks the order start and startDeferred produce. Primaries are
 * added as net, crash, log yet run as log, net, crash, because log, itself primary, is a
 * dependency of net; net's other dependency login is secondary and does not run in start. crash
 * throws after recording and start still returns normally.
 */
package com.sankuai.ng.common.init;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * 启动任务：start 只跑 primary，依赖先跑，抛异常的任务不挡后面的任务；startDeferred 跑 secondary
 */
public class ProcessInitializerTest {

    private final List<String> ran = new ArrayList<>();

    private BaseInit task(final String name, final boolean fail) {
        return new BaseInit() {
            @Override
            public void runInit() {
                ran.add(name);
                if (fail) {
                    // The throw comes after the name is recorded, so a failing task still shows in
                    // ran.
                    throw new IllegalStateException(name);
                }
            }

            @Override
            public String getInitName() {
                return name;
            }
        };
    }

    @Test
    public void mainProcessRunsPrimaryThenDeferredSecondary() {
        final BaseInit log = task("log", false);
        final BaseInit crash = task("crash", true);
        final BaseInit net = task("net", false);
        final BaseInit router = task("router", false);
        final BaseInit login = task("login", false);
        net.addDependency(log);
        net.addDependency(login);
        login.addDependency(router);
        ProcessInitializer initializer = new ProcessInitializer() {
            @Override
            public ProcessDescription getProcessDescription() {
                return ProcessDescription.MAIN;
            }

            @Override
            public InitTaskGroup getMainTasks() {
                return new InitTaskGroup().addPrimaryTask(net).addPrimaryTask(crash).addPrimaryTask(log)
                        .addSecondaryTask(login).addSecondaryTask(router);
            }

            @Override
            public InitTaskGroup getSubProcessTasks() {
                return new InitTaskGroup();
            }
        };

        initializer.start();
        assertEquals(Arrays.asList("log", "net", "crash"), ran);

        ran.clear();
        initializer.startDeferred();
        // router runs before login because login depends on it, though login was added first.
        assertEquals(Arrays.asList("router", "login"), ran);
    }
}
