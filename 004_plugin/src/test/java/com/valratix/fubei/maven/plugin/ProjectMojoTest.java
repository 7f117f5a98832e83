/*
 * Runs ProjectMojo in a temporary folder with typed console input, then checks that it made
 * exactly one project folder. The test also checks that the folder's pom and its test base class
 * were rewritten to the typed name and package.
 */
package com.valratix.fubei.maven.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.hutool.core.io.FileUtil;

import java.awt.HeadlessException;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProjectMojoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void makesTheProjectFromTheTemplateZipUnderTheTypedName() throws Exception {
        File root = tmp.getRoot();
        // Console.run feeds two input lines, the target folder and the name "pay"; the project
        // that comes out is called pay-test.
        try {
            // the tests run headless (surefire argLine), so opening the made folder fails last
            Console.run(root + "\npay\n", new ProjectMojo()::execute);
            // Reaching this line means the desktop open did not throw, so the run did not end as
            // expected.
            fail("opened the folder without a desktop");
        } catch (HeadlessException expected) {
        }

        File project = new File(root, "pay-test");
        // The temporary folder starts empty, so a single entry shows nothing else was left behind.
        assertArrayEquals(new String[]{"pay-test"}, root.list());
        assertTrue(FileUtil.readUtf8String(new File(project, "pom.xml")).contains("<artifactId>pay-test</artifactId>"));
        String base = FileUtil.readUtf8String(new File(project, "src/test/java/com/valratix/pay/TestDubboBase.java"));
        assertTrue(base.startsWith("package com.valratix.pay;"));
        // No trace of the template's package may remain in the copied source.
        assertTrue(!base.contains("templateproject"));
    }
}
