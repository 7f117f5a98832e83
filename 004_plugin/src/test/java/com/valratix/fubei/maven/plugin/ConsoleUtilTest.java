/*
 * Checks that ConsoleUtil.getInput prompts again while the answer fails its pattern.
 */
package com.valratix.fubei.maven.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valratix.fubei.maven.plugin.common.utils.ConsoleUtil;

import org.junit.Test;

public class ConsoleUtilTest {

    @Test
    public void asksAgainUntilTheAnswerMatches() throws Exception {
        String[] answer = new String[1];
        // "pay-test" fails \w+ because of the hyphen, so a second prompt follows and "pay" is
        // accepted; the array lets the lambda hand back the result.
        String out = Console.run("pay-test\npay\n", () -> answer[0] = ConsoleUtil.getInput("请输入项目名称", "\\w+"));

        assertEquals("pay", answer[0]);
        assertTrue(out.contains("-》请输入项目名称《-\n-》格式不正确，请重新输入《-"));
    }
}
