/*
 * Checks that PropertiesConfigSource rereads its file after the file changes, so a key dropped
 * from the file stops being found. The write helper replaces the file's whole text and then stamps
 * it with an explicit modification time. Because the second write gets a later stamp than the
 * first, the change is visible however quickly the two writes follow each other.
 */
package com.sankuai.peripheral.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 本地 properties 配置源：文件改动后重新读取
 */
@RunWith(RobolectricTestRunner.class)
public class PropertiesConfigSourceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File file, String text, long modified) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        // Setting the time explicitly means the two writes always carry different timestamps,
        // 1,000,000 ms and then 2,000,000 ms, even on file systems with coarse time resolution.
        file.setLastModified(modified);
    }

    @Test
    public void keyRemovedFromFileIsGoneAfterReload() throws IOException {
        File file = tmp.newFile("peripheral.properties");
        write(file, "printer=a\nscale=b\n", 1_000_000L);
        PropertiesConfigSource source = new PropertiesConfigSource(file.getAbsolutePath(), 4);
        assertEquals("b", source.findItem("scale").value);

        // The rewritten file keeps printer with a new value and drops scale entirely, so the
        // source must replace its contents rather than merge new keys into old ones.
        write(file, "printer=c\n", 2_000_000L);
        assertEquals("c", source.findItem("printer").value);
        assertNull(source.findItem("scale"));
    }
}
