package com.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * One run of the stand-in host as README's start runs it (the host jar as java agent and main), in
 * a fresh scratch directory under target/, with an optional config file and the given input.
 */
final class HostRun {
    final Path dir;
    private final String[] replies;

    HostRun(String configJson, String... input) throws Exception {
        Path scratch = Files.createDirectories(Path.of(System.getProperty("scratch.dir")));
        dir = Files.createTempDirectory(scratch, "run");
        if (configJson != null) Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("focus-mode.json"), configJson);
        String jar = System.getProperty("host.jar");
        Process host = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-javaagent:" + jar, "-jar", jar).directory(dir.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = host.getOutputStream()) {
            in.write((String.join("\n", input) + "\n").getBytes(UTF_8));
        }
        String output = new String(host.getInputStream().readAllBytes(), UTF_8);
        assertTrue(host.waitFor(60, TimeUnit.SECONDS) && host.exitValue() == 0, output);
        replies = output.split("(?m)^> ");
    }

    /** What the host printed for the input line at this index, after its echo. */
    String reply(int line) { return replies[line + 1].substring(replies[line + 1].indexOf('\n') + 1); }

    /** Everything printed after the start. */
    String all() { return String.join("> ", replies).substring(replies[0].length()); }

    String config() throws Exception { return Files.readString(dir.resolve("config/focus-mode.json")); }
}
