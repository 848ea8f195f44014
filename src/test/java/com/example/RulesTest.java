/*
 * Checks the edge cases under JobsTest's jobs, again through fresh HostRun processes: refused
 * /focus arguments, how a countdown or a pomodoro session ends, silent mode, the overlay switches,
 * a repeated screenshot press, config fallbacks and the preset buttons that wrap around. One test
 * also calls FocusModeConfig.PomodoroConfig directly to see how a zero duration is turned into
 * ticks.
 */
package com.example;

import static com.example.JobsTest.SCREENSHOT;
import static com.example.JobsTest.SETTINGS;
import static com.example.JobsTest.TOGGLE;
import static com.example.JobsTest.drawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.common.focus.FocusModeConfig;
import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest {
    @Test
    void focusMinutesOutOfRangeOrNotANumberAreRefusedAndChangeNothing() throws Exception {
        // 0 and 481 fall outside the argument's range and abc is no number; a final frame after 40
        // ticks shows whether any timer started anyway.
        HostRun run = new HostRun(null, "/focus 0", "/focus 481", "/focus abc", "tick 40", "frame");
        for (int line = 0; line < 3; line++) {
            // Each refusal is one chat line: it starts with "error: " and its only newline is the
            // last character.
            assertTrue(run.reply(line).startsWith("[chat] error: ") && run.reply(line).indexOf('\n') == run.reply(line).length() - 1,
                run.reply(line));
        }
        assertFalse(run.reply(4).contains("text 6,"), run.reply(4));
        // With no config given and nothing changed, no config file gets written.
        assertFalse(Files.exists(run.dir.resolve("config/focus-mode.json")));
    }

    @Test
    void countdownEndWithoutAutoDisableAsksForABreakOnceAndStaysOn() throws Exception {
        // The /focus line runs no tick, so the two tick lines make 4200 ticks; the timer keeps
        // counting past the end, and 4200 / 20 = 210 s reads 03:30. The break prompt comes once,
        // with no minutes in it, and 3000 more ticks print nothing.
        HostRun run = new HostRun("{\"pomodoro\": {\"autoDisable\": false}}", "/focus 1", "tick 1200", "tick 3000", "frame");
        assertEquals("[chat] ☕ Focus complete! Take a break?\n[sound] field_14622\n", run.reply(1));
        assertEquals("", run.reply(2));
        assertTrue(run.reply(3).contains("text 6,6 ⏱ 03:30\n"), run.reply(3));
    }

    @Test
    void pomodoroAlertsOnceASessionAndAgainInTheNext() throws Exception {
        // 5000 ticks are far past the 1200-tick minute, yet only one alert appears; splitting with
        // limit -1 counts the matches as pieces minus one. Toggling off and on starts a new
        // session, and 1200 more ticks alert again.
        HostRun run = new HostRun("{\"pomodoro\": {\"enabled\": true, \"durationMinutes\": 1}}",
            TOGGLE, "tick 5000", TOGGLE, TOGGLE, "tick 1200");
        assertEquals(1, run.reply(1).split("Take a break", -1).length - 1, run.reply(1));
        assertTrue(run.reply(4).contains("Take a break"), run.reply(4));
    }

    @Test
    void silentModeShowsAndPlaysNothing() throws Exception {
        HostRun run = new HostRun("{\"silentMode\": true, \"pomodoro\": {\"enabled\": true, \"durationMinutes\": 1}}",
            TOGGLE, "tick 1200", TOGGLE, "/focus 1", "tick 1200");
        // In silent mode the toggles and the pomodoro end print neither text nor sound.
        assertEquals("", run.reply(0) + run.reply(1) + run.reply(2) + run.reply(4));
        // The chat confirmation of /focus 1 is still printed even in silent mode.
        assertEquals("[chat] ⏱ Focus mode: 1 min\n", run.reply(3));
    }

    @Test
    void overlayElementsFollowTheirSettingsAndTheMasterHidesAll() throws Exception {
        // With the master switch off, no overlay text appears at x 6 even though the timer runs.
        HostRun noOverlay = new HostRun("{\"overlayEnabled\": false}", TOGGLE, "tick 40", "frame");
        assertFalse(noOverlay.reply(2).contains("text 6,"), noOverlay.reply(2));
        HostRun coordsOnly = new HostRun("{\"overlayTimer\": false, \"overlayBlockCount\": false}", TOGGLE, "tick 40", "frame");
        // With the timer and block count off, the two remaining rows move up to y 6 and 17, so no
        // gap is left; the player still stands at 0 0 0.
        assertTrue(coordsOnly.reply(2).endsWith("text 6,6 ⌂ 0 0 0\ntext 6,17 🌍 minecraft:overworld\n"), coordsOnly.reply(2));
    }

    @Test
    void secondScreenshotPressWhileRunningChangesNothing() throws Exception {
        // The second SCREENSHOT press comes in the middle of the capture.
        HostRun run = new HostRun("{\"screenshotFov\": 90}", "perspective back", SCREENSHOT, "frame", SCREENSHOT,
            "frame", "frame", "frame", "frame");
        // Over the whole output only one screenshot is saved, and reply 7 is back in the back
        // perspective at FOV 70.
        assertEquals(1, run.all().split("\\[screenshot]", -1).length - 1, run.all());
        assertTrue(run.reply(7).startsWith("camera back, fov 70\n"), run.reply(7));
    }

    @Test
    void configFallsBackToDefaultsForMalformedFileAndNullPomodoro() throws Exception {
        // The file lacks its closing brace, so all defaults apply: the cow stays hidden though the
        // file says animalsVisible true.
        HostRun malformed = new HostRun("{\"animalsVisible\": true", "spawn animal cow", TOGGLE, "frame");
        assertTrue(malformed.reply(1).contains("Focus Mode ON"), malformed.all());
        assertEquals(List.of("Player"), drawn(malformed.reply(2)));
        // Here the file parses: animalsVisible true is kept and the cow is drawn, while the null
        // pomodoro falls back to its defaults, shown as 25 min on the settings screen in reply 4.
        HostRun nullPomodoro = new HostRun("{\"animalsVisible\": true, \"pomodoro\": null}", "spawn animal cow", TOGGLE, "frame", SETTINGS, "frame");
        assertEquals("[action bar] ■ Focus Mode ON\n[sound] field_14622\n", nullPomodoro.reply(1));
        assertEquals(List.of("Player", "cow"), drawn(nullPomodoro.reply(2)));
        assertTrue(nullPomodoro.reply(4).contains("⏱ 25 min"), nullPomodoro.reply(4));

        // A zero duration still gives 1200 ticks, the length of one minute.
        FocusModeConfig.PomodoroConfig pomodoro = new FocusModeConfig.PomodoroConfig();
        pomodoro.setDurationMinutes(0);
        assertEquals(1200, pomodoro.getDurationTicks());
    }

    @Test
    void durationAndFovButtonsWrapAfterTheirLastPreset() throws Exception {
        // One click on each button moves the duration from 60 to 5 min and the FOV from 100 to 50;
        // the host matches a button by the start of its stripped label.
        HostRun run = new HostRun("{\"screenshotFov\": 100, \"pomodoro\": {\"durationMinutes\": 60}}", SETTINGS, "click ⏱", "click 📷", "frame");
        assertTrue(run.reply(3).contains(" ⏱ 5 min\n") && run.reply(3).contains(" 📷 FOV: 50\n"), run.reply(3));
        assertTrue(run.config().contains("\"screenshotFov\": 50,") && run.config().contains("\"durationMinutes\": 5,"), run.config());
    }
}
