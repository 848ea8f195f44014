package com.example.common.mixin;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;
import com.example.common.screenshot.ScreenshotHandler;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts the in-game HUD render to replace the HUD with a screenshot
 * indicator while a screenshot is pending, and draws timer / coords /
 * block-count overlays while focus mode is active.
 *
 * <p>Two injects:
 * <ul>
 *   <li><b>HEAD</b> — drives the screenshot sequence and cancels the HUD while it runs.</li>
 *   <li><b>TAIL</b> — draws custom overlays in focus mode.</li>
 * </ul>
 */
@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * At the head of the HUD render, advance the screenshot sequence; while it is
     * still running, draw only the screenshot-mode label and cancel the HUD.
     */
    @Inject(at = @At("HEAD"), method = "method_1753(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", cancellable = true)
    private void onRenderPre(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // tick is driven only from this HUD render, so the screenshot delay counts HUD render
        // calls, not game ticks.
        if (ScreenshotHandler.isRunning()) {
            ScreenshotHandler.tick(class_310.method_1551());
            // tick can end the sequence on this call. The capture has been requested by then, so
            // this frame's HUD renders normally.
            if (!ScreenshotHandler.isRunning()) {
                // Capture fired — let the HUD render normally.
                return;
            }
            // Draw a screenshot-mode indicator in the top-centre.
            int w = context.method_51421();
            String label = "\uD83D\uDCF7 SCREENSHOT";
            // The label is centred on the screen width. For example, width 320 and label width 60
            // give x = 160 - 30 = 130, at y = 8.
            context.method_27535(
                class_310.method_1551().field_1772,
                class_2561.method_43470(label).method_27661()
                    .method_27695(class_124.field_1068, class_124.field_1067),
                w / 2 - class_310.method_1551().field_1772.method_1727(label) / 2, 8,
                0xFFFFFFFF);
            // Cancelling at HEAD returns from the whole render, so the TAIL inject below does not
            // run either. Focus overlays are hidden too while the sequence runs.
            ci.cancel();
        }
    }

    /**
     * At the tail of the HUD render, draw overlay
     * elements (timer, coords, block count) when we're in focus mode.
     */
    @Inject(at = @At("TAIL"), method = "method_1753(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V")
    private void onRenderPost(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // At TAIL the vanilla HUD has already drawn, so these overlays sit on top of it.
        if (!FocusModeState.isActive()) {
            return;
        }

        FocusModeConfig cfg = FocusModeConfig.get();
        class_310 client = class_310.method_1551();
        class_327 font = client.field_1772;

        // If the overlay toggle is off, no element is drawn, whatever the per-element toggles say.
        if (!cfg.isOverlayEnabled()) {
            return;
        }

        // ---- Timer overlay (top-left corner) --------------------------------
        int x = 6, y = 6;
        // Each drawn element moves y down by lineH. Elements whose toggle is off, or that draw
        // nothing, leave no gap.
        int lineH = 11; // font height + small gap
        // The value is ARGB, and alpha 0xCC is 204 of 255.
        int colour = 0xCCFFFFFF; // slightly transparent white

        if (cfg.isOverlayTimer()) {
            // When a countdown is active, show remaining time instead of elapsed.
            long rem = FocusModeState.getRemainingTicks();
            // A running countdown takes precedence. With rem at 0 or below, the elapsed time is
            // shown instead.
            if (rem > 0) {
                // 20 ticks make one second. For example, rem = 7380 gives 369 s, which shows as
                // 06:09.
                int sec  = (int)(rem / 20L);
                int min  = sec / 60;
                sec      = sec % 60;
                // The colour switches once fewer than 5 whole minutes remain.
                class_124 tc = min < 5 ? class_124.field_1061 : class_124.field_1068;
                context.method_27535(font,
                    class_2561.method_43470(String.format("⏱ %02d:%02d", min, sec))
                        .method_27661().method_27692(tc), x, y, colour);
                y += lineH;
            } else {
                long ticks = FocusModeState.getActiveTicks();
                // With no elapsed ticks nothing is drawn and y is not advanced.
                if (ticks > 0) {
                    int sec = (int)(ticks / 20L);
                    int min = sec / 60;
                    sec     = sec % 60;
                    context.method_27535(font,
                        class_2561.method_43470(String.format("⏱ %02d:%02d", min, sec))
                            .method_27661().method_27692(class_124.field_1068), x, y, colour);
                    y += lineH;
                }
            }
        }

        // ---- Coordinates + dimension overlay ---------------------------------
        if (cfg.isOverlayCoords()) {
            if (client.field_1724 != null) {
                // The %.0f format below rounds half-up instead of truncating. So 12.5 shows as 13
                // and -0.4 shows as -0.
                double px = client.field_1724.method_23317();
                double py = client.field_1724.method_23318();
                double pz = client.field_1724.method_23321();
                // Format coordinates to integer precision (no sub-block decimals).
                context.method_27535(font,
                    class_2561.method_43470(String.format("⌂ %.0f %.0f %.0f", px, py, pz))
                        .method_27661().method_27692(class_124.field_1068), x, y, colour);
                y += lineH;

                // ---- Current dimension (shown whenever coords display is on) -------
                // Advances y so any future overlay elements stack below dimension.
                String dim = client.field_1687.method_27983().toString();
                // The toString of the value from method_27983 is shown as it is.
                context.method_27535(font,
                    class_2561.method_43470("🌍 " + dim)
                        .method_27661().method_27692(class_124.field_1080), x, y, colour);
                y += lineH;
            }
        }

        // ---- Inventory block count overlay -----------------------------------
        if (cfg.isOverlayBlockCount()) {
            if (client.field_1724 != null) {
                // Counts every slot up to method_5439 and sums stack sizes. For example, three
                // class_1747 stacks of 64 give 192.
                int blocks = 0;
                class_1661 inv = client.field_1724.method_31548();
                for (int i = 0; i < inv.method_5439(); i++) {
                    class_1799 stack = inv.method_5438(i);
                    if (!stack.method_7960() && stack.method_7909() instanceof class_1747) {
                        blocks += stack.method_7947();
                    }
                }
                // This is the last element, so y is not advanced after it.
                context.method_27535(font,
                    class_2561.method_43470("▦ " + blocks + " blocks")
                        .method_27661().method_27692(class_124.field_1068), x, y, colour);
            }
        }
    }
}
