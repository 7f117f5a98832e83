/*
 * Prompts on the console and rereads until the input matches a regex.
 */
package com.valratix.fubei.maven.plugin.common.utils;

import cn.hutool.core.util.ReUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Scanner;

/**
 * 控制台输入
 */
public class ConsoleUtil {
    private ConsoleUtil() {
    }

    public static String getInput(String inputTip, String verifyRegex) {
        Scanner scanner = new Scanner(System.in);
        System.out.println(StrUtil.format("-》{}《-", inputTip));
        // next returns one whitespace-delimited token, so input never contains spaces; isMatch
        // requires the whole token to match.
        String input = scanner.next();
        while (!ReUtil.isMatch(verifyRegex, input)) {
            System.out.println("-》格式不正确，请重新输入《-");
            input = scanner.next();
        }
        return input;
    }
}
