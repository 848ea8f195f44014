/*
 * Holds the mod's user settings as one shared, lazily loaded object that is stored as
 * pretty-printed JSON at config/focus-mode.json, relative to the working directory. get reads the
 * file on first use and then keeps returning the same instance, so setters change values in memory
 * only until save writes the whole object back. Gson serializes every instance field, including
 * the nested timer settings, and leaves the static fields out of the file. reset swaps in a fresh
 * default object and writes it, so references obtained earlier still point at the old settings.
 */
package com.example.common.focus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FocusModeConfig {
    
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = Path.of("config", "focus-mode.json");
    
    /**
     * Shared instance; null until the first get or reset call.
     */
    private static FocusModeConfig instance;
    
    private boolean hudVisible = true;
    private boolean silentMode = false;

    private boolean overlayEnabled = true;
    private boolean overlayTimer = true;
    private boolean overlayCoords = true;
    private boolean overlayBlockCount = true;

    private boolean animalsVisible = false;
    private boolean monstersVisible = true;
    private boolean otherPlayersVisible = false;
    private boolean itemsVisible = false;
    private boolean nametagsVisible = true;

    private int screenshotFov = 70;
    private double playerOpacity = 1.0;
    private PomodoroConfig pomodoro = new PomodoroConfig();
    
    public static FocusModeConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    /** Replaces the shared settings with the defaults and saves them. */
    public static void reset() {
        instance = new FocusModeConfig();
        instance.save();
    }
    
    /**
     * A read or parse failure is printed and falls back to defaults instead of propagating, and a
     * missing file or JSON that parses to null, such as an empty file, also yields defaults;
     * nothing is written back here.
     */
    private static FocusModeConfig load() {
        try {
            if (Files.exists(CONFIG_PATH)) {
                String json = Files.readString(CONFIG_PATH);
                FocusModeConfig cfg = GSON.fromJson(json, FocusModeConfig.class);
                if (cfg != null) {
                    // Guards against a pomodoro value of null in the file, so callers of
                    // getPomodoro can chain on it without checking.
                    if (cfg.pomodoro == null) cfg.pomodoro = new PomodoroConfig();
                    return cfg;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new FocusModeConfig();
    }
    
    public void save() {
        try {
            // Creates the config directory first so the first save on a fresh setup does not fail;
            // a write error is only printed, which leaves the in-memory values changed but
            // unsaved.
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public boolean isHudVisible() { return hudVisible; }
    public void setHudVisible(boolean v) { this.hudVisible = v; }
    
    public boolean isSilentMode() { return silentMode; }
    public void setSilentMode(boolean v) { this.silentMode = v; }

    public boolean isOverlayEnabled() { return overlayEnabled; }
    public void setOverlayEnabled(boolean v) { this.overlayEnabled = v; }

    public boolean isOverlayTimer() { return overlayTimer; }
    public void setOverlayTimer(boolean v) { this.overlayTimer = v; }

    public boolean isOverlayCoords() { return overlayCoords; }
    public void setOverlayCoords(boolean v) { this.overlayCoords = v; }

    public boolean isOverlayBlockCount() { return overlayBlockCount; }
    public void setOverlayBlockCount(boolean v) { this.overlayBlockCount = v; }

    public boolean areAnimalsVisible() { return animalsVisible; }
    public void setAnimalsVisible(boolean v) { this.animalsVisible = v; }

    public boolean areMonstersVisible() { return monstersVisible; }
    public void setMonstersVisible(boolean v) { this.monstersVisible = v; }

    public boolean areOtherPlayersVisible() { return otherPlayersVisible; }
    public void setOtherPlayersVisible(boolean v) { this.otherPlayersVisible = v; }

    public boolean areItemsVisible() { return itemsVisible; }
    public void setItemsVisible(boolean v) { this.itemsVisible = v; }

    public boolean areNametagsVisible() { return nametagsVisible; }
    public void setNametagsVisible(boolean v) { this.nametagsVisible = v; }

    public int getScreenshotFov() { return screenshotFov; }
    public void setScreenshotFov(int v) { this.screenshotFov = v; }

    public double getPlayerOpacity() { return playerOpacity; }
    public void setPlayerOpacity(double v) { this.playerOpacity = v; }
    
    public PomodoroConfig getPomodoro() { return pomodoro; }
    
    /**
     * Timer settings, nested in the same JSON object under the pomodoro key.
     */
    public static class PomodoroConfig {
        private boolean enabled = false;
        /**
         * 25 minutes becomes 25 * 60 * 20 = 30000 ticks through getDurationTicks, which multiplies
         * in long so large minute counts cannot overflow int.
         */
        private int durationMinutes = 25;
        private boolean playSound = true;
        private boolean autoDisable = true;
        
        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean v) { this.enabled = v; }
        public int getDurationMinutes() { return durationMinutes; }
        /**
         * Clamps to at least one minute, so 0 or -5 is stored as 1.
         */
        public void setDurationMinutes(int v) { this.durationMinutes = Math.max(1, v); }
        // 20 game ticks per second
        public long getDurationTicks() { return (long) durationMinutes * 60 * 20; }
        public boolean shouldPlaySound() { return playSound; }
        public void setPlaySound(boolean v) { this.playSound = v; }
        public boolean isAutoDisable() { return autoDisable; }
        public void setAutoDisable(boolean v) { this.autoDisable = v; }
    }
}
