/*
 * Tracks whether focus mode is on and drives two kinds of timed alert from a counter read through
 * class_310.method_1551().field_1687.method_75260(). toggle flips the mode and records the start
 * value, activateWithTimer starts an explicit countdown with a fixed end value, and tick, which
 * must be called repeatedly, compares the counter with either that end or the configured length
 * since the start. All state is static and shared, and alertPlayed makes each run alert only once
 * until toggle or activateWithTimer clears it. Messages and the sound are skipped in silent mode
 * or when field_1724 is null.
 */
package com.example.common.focus;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;

public class FocusModeState {
    
    private static boolean active = false;
    /**
     * Counter value when focus mode was last turned on or a timer started; -1 while off, which
     * getActiveTicks treats as zero elapsed.
     */
    private static long startTick = -1;
    private static boolean alertPlayed = false;
    /**
     * Counter value at which the explicit countdown ends, or -1 when none is running.
     */
    private static long timerEndTick = -1;
    private static boolean timerActive = false;
    
    public static boolean isActive() { return active; }
    public static boolean isTimerActive() { return timerActive; }
    
    public static void toggle() {
        class_310 client = class_310.method_1551();
        boolean silent = FocusModeConfig.get().isSilentMode();
        
        active = !active;
        
        if (active) {
            // Falls back to 0 when field_1687 is null, so elapsed time would then be measured from
            // counter zero.
            startTick = client.field_1687 != null ? client.field_1687.method_75260() : 0;
            alertPlayed = false;
            
            if (!silent && client.field_1724 != null) {
                client.field_1724.method_7353(
                    class_2561.method_43470("■ Focus Mode ON").method_27661().method_27692(class_124.field_1060),
                    true
                );
            }
        } else {
            // Turning off clears the countdown too, so a later toggle on starts with no timer
            // running.
            startTick = -1;
            timerEndTick = -1;
            timerActive = false;
            alertPlayed = false;
            
            if (!silent && client.field_1724 != null) {
                client.field_1724.method_7353(
                    class_2561.method_43470("■ Focus Mode OFF").method_27661().method_27692(class_124.field_1061),
                    true
                );
            }
        }
        
        // Runs for both on and off, gated on silent mode and on the timer's playSound setting.
        if (!silent && client.field_1724 != null && FocusModeConfig.get().getPomodoro().shouldPlaySound()) {
            client.field_1724.method_5783(class_3417.field_14622.comp_349(), 1.0f, 1.0f);
        }
    }
    
    public static void activateWithTimer(int durationMinutes) {
        // Reuses toggle to turn the mode on with its message and sound; startTick is overwritten
        // below so elapsed time counts from the timer start, and if the mode was already on the
        // run is restarted instead.
        if (!active) {
            toggle();
        }
        
        class_310 client = class_310.method_1551();
        long now = client.field_1687 != null ? client.field_1687.method_75260() : 0;
        startTick = now;
        // For 10 minutes starting at counter 1000 the end is 1000 + 10 * 60 * 20 = 13000.
        timerEndTick = now + (long) durationMinutes * 60 * 20;
        timerActive = true;
        alertPlayed = false;
        
        FocusModeConfig cfg = FocusModeConfig.get();
        // Stores the chosen length and enables the reminder so the choice persists and shows on
        // the options screen.
        cfg.getPomodoro().setDurationMinutes(durationMinutes);
        cfg.getPomodoro().setEnabled(true);
        cfg.save();
        
        if (!cfg.isSilentMode() && client.field_1724 != null) {
            client.field_1724.method_7353(
                class_2561.method_43470("⏱ Focus: " + durationMinutes + " min").method_27661().method_27692(class_124.field_1060),
                false
            );
        }
    }
    
    public static long getActiveTicks() {
        // Returns 0 rather than failing when the mode is off or field_1687 is null.
        if (!active || startTick < 0) return 0;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return 0;
        return client.field_1687.method_75260() - startTick;
    }
    
    public static long getRemainingTicks() {
        // -1 means no countdown; once the end has passed the result stays 0 instead of going
        // negative.
        if (!timerActive || timerEndTick < 0) return -1;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return -1;
        return Math.max(0, timerEndTick - client.field_1687.method_75260());
    }
    
    public static int getRemainingSeconds() {
        long ticks = getRemainingTicks();
        // Integer division rounds down, so 59 remaining ticks show as 2 seconds.
        return ticks < 0 ? -1 : (int) (ticks / 20);
    }
    
    public static void tick() {
        if (!active) return;
        
        class_310 client = class_310.method_1551();
        FocusModeConfig config = FocusModeConfig.get();
        
        // Countdown branch: it handles the explicit timer and returns, so the passive check below
        // is skipped on the tick the timer fires.
        if (timerActive && timerEndTick > 0 && client.field_1687 != null) {
            long now = client.field_1687.method_75260();
            
            if (now >= timerEndTick && !alertPlayed) {
                // Set first so the alert fires once; it also stays true after the countdown, which
                // keeps the passive check below from repeating the alert, since activateWithTimer
                // enabled that check.
                alertPlayed = true;
                timerActive = false;
                
                // With auto-disable the mode ends here without the sound toggle would play;
                // otherwise it stays on and only the message and optional sound are given.
                if (config.getPomodoro().isAutoDisable()) {
                    active = false;
                    startTick = -1;
                    timerEndTick = -1;
                    
                    if (!config.isSilentMode() && client.field_1724 != null) {
                        client.field_1724.method_7353(
                            class_2561.method_43470("☕ Focus complete! Timer ended.")
                                .method_27661().method_27692(class_124.field_1065),
                            false
                        );
                    }
                } else if (!config.isSilentMode() && client.field_1724 != null) {
                    client.field_1724.method_7353(
                        class_2561.method_43470("☕ Focus complete! Take a break?")
                            .method_27661().method_27692(class_124.field_1065),
                        false
                    );
                    if (config.getPomodoro().shouldPlaySound()) {
                        client.field_1724.method_5783(class_3417.field_14622.comp_349(), 1.0f, 1.0f);
                    }
                }
                return;
            }
        }
        
        // Passive reminder for a run started by toggle: compares elapsed ticks with the configured
        // length, so 25 minutes fires once getActiveTicks reaches 30000.
        if (!timerActive && config.getPomodoro().isEnabled()) {
            long ticks = getActiveTicks();
            if (ticks >= config.getPomodoro().getDurationTicks() && !alertPlayed) {
                alertPlayed = true;
                
                if (!config.isSilentMode() && client.field_1724 != null) {
                    client.field_1724.method_7353(
                        class_2561.method_43470("☕ ").method_27661().method_27692(class_124.field_1065)
                            .method_10852(class_2561.method_43470("Focus complete! Take a break?").method_27661().method_27692(class_124.field_1054))
                            .method_10852(class_2561.method_43470(" (" + config.getPomodoro().getDurationMinutes() + " min)").method_27661().method_27692(class_124.field_1080)),
                        false
                    );
                    if (config.getPomodoro().shouldPlaySound()) {
                        client.field_1724.method_5783(class_3417.field_14622.comp_349(), 1.0f, 1.0f);
                    }
                }
            }
        }
    }
}
