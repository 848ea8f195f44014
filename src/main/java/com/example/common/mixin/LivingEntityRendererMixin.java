package com.example.common.mixin;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;
import com.example.common.screenshot.ScreenshotHandler;

import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts the living-entity renderer's model tint to override the alpha
 * channel of the returned colour for player render states when focus mode
 * has {@code playerOpacity < 1.0}.
 */
@Mixin(class_922.class)
public class LivingEntityRendererMixin {

    /**
     * Override the model tint.
     *
     * <ul>
     *   <li>If screenshot mode is active: always force tint to {@code 0}.</li>
     *   <li>If focus mode is active and the state is a player render state:
     *       replace the alpha byte with a value derived from
     *       {@link FocusModeConfig#getPlayerOpacity()}.</li>
     * </ul>
     *
     * @param state    The render state being tinted.
     * @param cir      CallbackInfoReturnable carrying the packed ARGB tint.
     */
    @Inject(at = @At("HEAD"), method = "method_62484(Lnet/minecraft/class_10042;)I", cancellable = true)
    private void onGetModelTint(class_10042 state, CallbackInfoReturnable<Integer> cir) {
        // Screenshot mode: force the tint to zero immediately.
        if (ScreenshotHandler.isRunning()) {
            // A tint of 0 has alpha 0 as well as zero RGB. The return skips the focus-mode opacity
            // logic.
            cir.setReturnValue(0x00000000);
            return;
        }

        if (!FocusModeState.isActive()) {
            return;
        }

        // Only target player render states.
        if (!(state instanceof class_10055)) {
            return;
        }

        double opacity = FocusModeConfig.get().getPlayerOpacity();
        // Leaving the return value unset keeps the original tint computation.
        if (opacity >= 1.0) {
            return; // fully opaque — no change needed
        }

        // Build packed ARGB: keep RGB white (0xFFFFFF), replace the alpha byte.
        int alpha = (int) (opacity * 255.0);
        // opacity is expected in [0, 1), and the cast truncates. For example, 0.5 gives 127, so
        // the tint is 0x7FFFFFFF.
        int tint = (alpha << 24) | 0x00FFFFFF;
        // This replaces the original tint entirely for player states, not just its alpha.
        cir.setReturnValue(tint);
    }
}
