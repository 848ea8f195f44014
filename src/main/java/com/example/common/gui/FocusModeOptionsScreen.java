/*
 * Builds a scrollable settings screen whose buttons read and write the shared FocusModeConfig
 * directly, saving after every click. method_41843 lays out all widgets from top to bottom, each
 * add helper placing one row at the given y and returning the y for the next, with every position
 * shifted up by scrollOffset. Scrolling changes scrollOffset and calls method_41843 again, so the
 * whole layout is recomputed rather than moved. Closing goes back to the screen passed in as
 * parent.
 */
package com.example.common.gui;

import com.example.common.focus.FocusModeConfig;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;

public class FocusModeOptionsScreen extends class_437 {
    private final class_437 parent;
    /**
     * Must stay in ascending order: the cycle picks the first preset above the current value and
     * wraps to the first entry.
     */
    private static final int[] DURATION_PRESETS = {5, 10, 15, 20, 25, 30, 45, 60};
    private int scrollOffset = 0;
    /**
     * Unscrolled height of the laid-out content, set at the end of each layout pass and used to
     * cap scrolling.
     */
    private int contentHeight = 0;

    public FocusModeOptionsScreen(class_437 parent) {
        super(class_2561.method_43470("■ Focus Mode"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_41843();
    }

    @Override
    protected void method_41843() {
        // method_37067 is called before any widget is added, since this method also runs on every
        // scroll step.
        method_37067();
        scrollOffset = Math.max(scrollOffset, 0);
        
        int cx = this.field_22789 / 2;
        int y = -scrollOffset + 35;

        y = addSection(cx, y, "ENTITY VISIBILITY", 0x88CCFF);
        // Each method reference binds to the config object current at layout time, so after a
        // reset a new screen must be built to pick up the new instance.
        y = addToggle(cx, y, "Animals", FocusModeConfig.get()::areAnimalsVisible, FocusModeConfig.get()::setAnimalsVisible);
        y = addToggle(cx, y, "Monsters", FocusModeConfig.get()::areMonstersVisible, FocusModeConfig.get()::setMonstersVisible);
        y = addToggle(cx, y, "Other Players", FocusModeConfig.get()::areOtherPlayersVisible, FocusModeConfig.get()::setOtherPlayersVisible);
        y = addToggle(cx, y, "Item Drops", FocusModeConfig.get()::areItemsVisible, FocusModeConfig.get()::setItemsVisible);
        y = addToggle(cx, y, "Nametags", FocusModeConfig.get()::areNametagsVisible, FocusModeConfig.get()::setNametagsVisible);

        y = addSection(cx, y, "TIMER", 0x88CCFF);
        y = addToggle(cx, y, "Timer Enabled", FocusModeConfig.get().getPomodoro()::isEnabled, FocusModeConfig.get().getPomodoro()::setEnabled);
        y = addDurationCycle(cx, y);
        y = addToggle(cx, y, "Play Sound", FocusModeConfig.get().getPomodoro()::shouldPlaySound, FocusModeConfig.get().getPomodoro()::setPlaySound);
        y = addToggle(cx, y, "Auto-Disable", FocusModeConfig.get().getPomodoro()::isAutoDisable, FocusModeConfig.get().getPomodoro()::setAutoDisable);

        y = addSection(cx, y, "DISPLAY", 0x88CCFF);
        y = addToggle(cx, y, "Silent Mode", FocusModeConfig.get()::isSilentMode, FocusModeConfig.get()::setSilentMode);
        
        y = addSection(cx, y, "BUILD OVERLAY", 0x88CCFF);
        y = addToggle(cx, y, "Overlay Enabled", FocusModeConfig.get()::isOverlayEnabled, FocusModeConfig.get()::setOverlayEnabled);
        y = addToggle(cx, y, "  Show Timer", FocusModeConfig.get()::isOverlayTimer, FocusModeConfig.get()::setOverlayTimer);
        y = addToggle(cx, y, "  Show Coords", FocusModeConfig.get()::isOverlayCoords, FocusModeConfig.get()::setOverlayCoords);
        y = addToggle(cx, y, "  Show Blocks", FocusModeConfig.get()::isOverlayBlockCount, FocusModeConfig.get()::setOverlayBlockCount);

        y = addSection(cx, y, "SCREENSHOT", 0x88CCFF);
        y = addFovCycle(cx, y);

        y += 14;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> this.method_25419())
            .method_46434(cx - 60, y, 120, 20).method_46431());
        y += 30;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset All"), btn -> {
            FocusModeConfig.reset();
            // Opens a fresh screen after reset so every toggle rebinds to the new default config
            // object; the old buttons would still point at the replaced one.
            class_310.method_1551().method_1507(new FocusModeOptionsScreen(parent));
        }).method_46434(cx - 60, y, 120, 20).method_46431());
        
        // y is shifted by the scroll offset; store the unscrolled height
        contentHeight = y + scrollOffset + 20;
    }

    private int addSection(int cx, int y, String label, int color) {
        this.method_37063(new class_7842(cx - 100, y, 200, 14,
            class_2561.method_43470("▶ " + label).method_27661().method_27694(style -> style.method_36139(color).method_10982(true)),
            this.field_22793));
        return y + 18;
    }

    private int addToggle(int cx, int y, String label, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470(label + ": " + (getter.get() ? "✔ ON" : "✘ OFF")), btn -> {
            // Flips the value through the setter, then relabels from the getter so the text shows
            // what is now stored.
            setter.accept(!getter.get());
            btn.method_25355(class_2561.method_43470(label + ": " + (getter.get() ? "✔ ON" : "✘ OFF")));
            // Each click persists the whole config at once.
            FocusModeConfig.get().save();
        }).method_46434(cx - 100, y, 200, 20).method_46431());
        return y + 22;
    }

    private int addDurationCycle(int cx, int y) {
        FocusModeConfig.PomodoroConfig pom = FocusModeConfig.get().getPomodoro();
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("⏱ " + pom.getDurationMinutes() + " min"), btn -> {
            int cur = pom.getDurationMinutes();
            int next = DURATION_PRESETS[0];
            // 25 becomes 30, a value that is not a preset, such as 27, also becomes 30, and 60 has
            // no larger preset so it wraps to 5.
            for (int p : DURATION_PRESETS) { if (p > cur) { next = p; break; } }
            pom.setDurationMinutes(next);
            btn.method_25355(class_2561.method_43470("⏱ " + pom.getDurationMinutes() + " min"));
            FocusModeConfig.get().save();
        }).method_46434(cx - 100, y, 200, 20).method_46431());
        return y + 22;
    }

    private int addFovCycle(int cx, int y) {
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("📷 FOV: " + FocusModeConfig.get().getScreenshotFov()), btn -> {
            int cur = FocusModeConfig.get().getScreenshotFov();
            int[] presets = {50, 60, 70, 80, 90, 100};
            int next = presets[0];
            // Same first-larger search as the duration cycle: 70 moves to 80, and 100 wraps to 50.
            for (int p : presets) { if (p > cur) { next = p; break; } }
            FocusModeConfig.get().setScreenshotFov(next);
            btn.method_25355(class_2561.method_43470("📷 FOV: " + FocusModeConfig.get().getScreenshotFov()));
            FocusModeConfig.get().save();
        }).method_46434(cx - 100, y, 200, 20).method_46431());
        return y + 22;
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        super.method_25394(ctx, mx, my, delta);
        // Draws the title centred using field_22789 at y 8, and the scroll hint 22 units above
        // field_22790, on top of what super drew.
        ctx.method_51439(this.field_22793, this.field_22785,
            (this.field_22789 - this.field_22793.method_27525(this.field_22785)) / 2, 8, 0x55FF55, false);
        
        ctx.method_51439(this.field_22793, class_2561.method_43470("↑↓ Scroll to see more").method_27661()
            .method_27694(style -> style.method_36139(0x666666)),
            (this.field_22789 - this.field_22793.method_1727("↑↓ Scroll to see more")) / 2,
            this.field_22790 - 22, 0xFFFFFF, false);
    }

    @Override
    public boolean method_25401(double mx, double my, double hAmount, double vAmount) {
        // Each unit of vAmount moves 20, with negative values scrolling down, and the offset is
        // capped at contentHeight - field_22790 + 30, then floored at 0; contentHeight 600 with
        // field_22790 400 allows at most 230, and when the cap goes negative the floor keeps the
        // offset at 0.
        scrollOffset = (int) Math.max(0, Math.min(contentHeight - this.field_22790 + 30, scrollOffset - vAmount * 20));
        // Recomputes the layout so widgets move with the new offset.
        method_41843();
        return true;
    }

    @Override
    public void method_25419() {
        // Both the Done button and this override return to parent through method_1507.
        class_310.method_1551().method_1507(parent);
    }
}
