/*
 * Runs the mod end to end, one job per test: each test starts a fresh host process through HostRun
 * with an optional config JSON and a script of input lines, then checks what the host printed.
 * reply(i) gives the output of the i-th input line, counted from zero, so every index in an
 * assertion points at one script line. Some tests also read the saved config file or list the
 * screenshots folder in the run's directory. RulesTest reuses the key constants and drawn.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** One test a job of the mod, each through the stand-in host. */
class JobsTest {
    /**
     * Each constant is a host "key" line: the host presses the binding whose translation key
     * matches the rest of the line and then runs one tick, so a key line's reply also holds what
     * that tick printed.
     */
    static final String TOGGLE = "key key.focus-mode.toggle", SETTINGS = "key key.focus-mode.settings",
        SCREENSHOT = "key key.focus-mode.screenshot";

    /** The names of the entities that a frame drew. */
    static List<String> drawn(String frame) {
        // Multiline mode lets ^ match at each line start, so only lines that begin with "entity "
        // count, and the name is the first run of non-spaces after it: "entity Steve tint
        // 7FFFFFFF" gives Steve.
        return Pattern.compile("(?m)^entity (\\S+)").matcher(frame).results().map(match -> match.group(1)).toList();
    }

    @Test
    void toggleKeyTurnsFocusModeOnAndOff() throws Exception {
        // The first press turns focus mode on and the second turns it off, and each reply holds
        // both the action-bar line and the sound line.
        HostRun run = new HostRun(null, TOGGLE, TOGGLE);
        assertEquals("[action bar] ■ Focus Mode ON\n[sound] field_14622\n", run.reply(0));
        assertEquals("[action bar] ■ Focus Mode OFF\n[sound] field_14622\n", run.reply(1));
    }

    @Test
    void focusCommandTogglesWithFeedback() throws Exception {
        // endsWith lets other output come before the chat line without failing the check.
        HostRun run = new HostRun(null, "/focus", "/focus");
        assertTrue(run.reply(0).endsWith("[chat] ■ Focus mode ON\n"), run.reply(0));
        assertTrue(run.reply(1).endsWith("[chat] ■ Focus mode OFF\n"), run.reply(1));
    }

    @Test
    void focusCommandWithMinutesStartsCountdownAndSavesIt() throws Exception {
        // The /focus line itself runs no tick, so 20 ticks are one second and the countdown reads
        // 24:59. In the config check, the four-space indent puts durationMinutes one level deeper
        // than the top-level keys.
        HostRun run = new HostRun(null, "/focus 25", "tick 20", "frame");
        assertTrue(run.reply(0).endsWith("[chat] ⏱ Focus mode: 25 min\n"), run.reply(0));
        assertTrue(run.reply(2).contains("text 6,6 ⏱ 24:59\n"), run.reply(2));
        assertTrue(run.config().contains("\"enabled\": true,\n    \"durationMinutes\": 25,"), run.config());
    }

    @Test
    void countdownEndTurnsFocusModeOff() throws Exception {
        // One minute is 1200 ticks: after 1199 nothing is printed yet, the 1200th tick prints the
        // completion line, and the next frame draws no overlay text at x 6.
        HostRun run = new HostRun(null, "/focus 1", "tick 1199", "tick 1", "frame");
        assertEquals("", run.reply(1));
        assertEquals("[chat] ☕ Focus complete! Timer ended.\n", run.reply(2));
        assertFalse(run.reply(3).contains("text 6,"), run.reply(3));
    }

    @Test
    void pomodoroAlertsWhenToggledSessionReachesDuration() throws Exception {
        // Pomodoro is switched on through the config file, and the session is started by the key
        // rather than by /focus; reply 1 stays empty and the alert comes only on the tick after
        // it.
        HostRun run = new HostRun("{\"pomodoro\": {\"enabled\": true, \"durationMinutes\": 1}}", TOGGLE, "tick 1199", "tick 1");
        assertEquals("", run.reply(1));
        assertEquals("[chat] ☕ Focus complete! Take a break? (1 min)\n[sound] field_14622\n", run.reply(2));
    }

    @Test
    void settingsScreenFlipsSavesScrollsResetsAndCloses() throws Exception {
        // Reply indices: 2 is the frame after flipping Animals, 4 after scrolling by -1, 6 after
        // Reset All, 9 after esc closes the screen.
        HostRun run = new HostRun(null, SETTINGS, "click Animals", "frame", "scroll -1", "frame", "click Reset All", "frame", "click Monsters", "esc", "frame");
        assertTrue(run.reply(2).contains("text 60,53 Animals: ✔ ON\n"), run.reply(2));
        // Scrolling by -1 moves the Animals row from y 53 to y 33, 20 pixels up.
        assertTrue(run.reply(4).contains("text 60,33 Animals: ✔ ON\n"), run.reply(4));
        assertTrue(run.reply(4).contains("text 100,449 Done\n"), run.reply(4));
        assertTrue(run.reply(6).contains("text 60,53 Animals: ✘ OFF\n"), run.reply(6));
        // This file is the one saved after the last change: Reset All put Animals back off, and
        // the later click turned Monsters off.
        assertTrue(run.config().contains("\"animalsVisible\": false,\n  \"monstersVisible\": false"), run.config());
        assertFalse(run.reply(9).contains("Animals"), run.reply(9));
    }

    @Test
    void focusModeHidesChosenEntityKindsButNotTheLocalPlayer() throws Exception {
        // Before the toggle every entity is drawn, with the local player, named Player, first;
        // after it only Player and the zombie remain, so by default animals, items and other
        // players are hidden and monsters are kept.
        HostRun run = new HostRun(null, "spawn animal cow", "spawn monster zombie", "spawn item apple", "spawn player Steve",
            "frame", TOGGLE, "frame");
        assertEquals(List.of("Player", "cow", "zombie", "apple", "Steve"), drawn(run.reply(4)));
        assertEquals(List.of("Player", "zombie"), drawn(run.reply(6)));
    }

    @Test
    void focusModeHidesNameTagsWhenTheSettingIsOff() throws Exception {
        // The zombie is drawn in both frames, but its name tag only before focus mode is on.
        HostRun run = new HostRun("{\"nametagsVisible\": false}", "spawn monster zombie", "frame", TOGGLE, "frame");
        assertTrue(run.reply(1).contains("name tag zombie"), run.reply(1));
        assertEquals(List.of("Player", "zombie"), drawn(run.reply(3)));
        assertFalse(run.reply(3).contains("name tag"), run.reply(3));
    }

    @Test
    void playerOpacitySetsThePlayerTintAlpha() throws Exception {
        // otherPlayersVisible is true so that Steve is drawn at all; 0.5 of 255 is 127.5 and shows
        // as alpha 7F, on both players but not on the zombie.
        HostRun run = new HostRun("{\"playerOpacity\": 0.5, \"otherPlayersVisible\": true}",
            "spawn player Steve", "spawn monster zombie", TOGGLE, "frame");
        String frame = run.reply(3);
        assertTrue(frame.contains("entity Steve tint 7FFFFFFF\n") && frame.contains("entity Player tint 7FFFFFFF\n"), frame);
        assertTrue(frame.contains("entity zombie tint FFFFFFFF\n"), frame);
    }

    @Test
    void overlayShowsTimerCoordinatesDimensionAndBlockCount() throws Exception {
        // Coordinates 12.5 and -0.4 print as 13 and -0; the block count is 64 + 3 = 67, since the
        // 5 plain items do not count; the key tick plus 40 more give 41 ticks, 00:02. Rows step
        // down by 11 pixels from y 6.
        HostRun run = new HostRun(null, TOGGLE, "tp 12.5 64 -0.4", "give block 64", "give item 5", "give block 3", "tick 40", "frame");
        assertTrue(run.reply(6).endsWith("text 6,6 ⏱ 00:02\ntext 6,17 ⌂ 13 64 -0\ntext 6,28 🌍 minecraft:overworld\ntext 6,39 ▦ 67 blocks\n"),
            run.reply(6));
    }

    @Test
    void screenshotModeCapturesThenRestoresFovAndFrontCamera() throws Exception {
        // Replies 3 to 5 are the three capture frames: first person at FOV 90, the local player
        // fully transparent, the zombie not drawn and the label shown. Reply 6 saves the shot, and
        // reply 7 is back in front view at FOV 70.
        HostRun run = new HostRun("{\"screenshotFov\": 90}", "spawn monster zombie", "perspective front", SCREENSHOT,
            "frame", "frame", "frame", "frame", "frame");
        for (int frame = 3; frame <= 5; frame++) {
            assertEquals("camera first, fov 90\nentity Player tint 00000000\nname tag Player\ntext 124,8 📷 SCREENSHOT\n", run.reply(frame));
        }
        assertTrue(run.reply(6).contains("[screenshot] Saved screenshot as "), run.reply(6));
        assertTrue(run.reply(7).startsWith("camera front, fov 70\n"), run.reply(7));
        try (var files = Files.list(run.dir.resolve("screenshots"))) {
            assertEquals(1, files.filter(file -> file.toString().endsWith(".png")).count());
        }
    }

    @Test
    void configIsWrittenAsPrettyJsonOnEachChange() throws Exception {
        // Both clicks change a setting, so the file is written; hudVisible and silentMode lead the
        // key order.
        HostRun run = new HostRun(null, SETTINGS, "click Monsters", "click Silent Mode");
        String config = run.config();
        assertTrue(config.startsWith("{\n  \"hudVisible\": true,\n  \"silentMode\": true,\n"), config);
        assertTrue(config.contains("\n  \"monstersVisible\": false,\n"), config);
    }
}
