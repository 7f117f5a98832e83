/*
 * Swaps System.in and System.out for the length of one action, then restores both. It returns what
 * was printed, decoded as UTF-8.
 */
package com.valratix.fubei.maven.plugin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: answers the goals' prompts on System.in one line per read, as a terminal does, and
 * returns what they print.
 */
final class Console {

    /**
     * Unlike Runnable, this may throw checked exceptions, so a goal's execute can be passed as a
     * method reference.
     */
    interface Action {
        void run() throws Exception;
    }

    private Console() {
    }

    static String run(String input, Action action) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // Scans from the current position to just past the next newline. For "pay\nx\n" a
                // read returns at most the 4 bytes "pay\n", so a buffering reader gets one line
                // per fill.
                int end = pos;
                while (end < count && buf[end++] != '\n') {
                }
                // At the end of input end equals pos, and the minimum of 1 lets super.read report
                // -1 instead of returning 0.
                return super.read(b, off, Math.min(len, Math.max(end - pos, 1)));
            }

            @Override
            public synchronized int available() {
                // Reports no bytes ready, as a terminal does before the next line is typed.
                return 0;
            }
        });
        // Autoflush pushes each println into the buffer at once.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            action.run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }
}
