package com.example.common.mixin;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;

import net.minecraft.class_10017;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts the entity renderer's name-tag submission to hide nametags according
 * to {@link FocusModeConfig} settings.
 */
@Mixin(class_897.class)
public class EntityRendererMixin {

    /**
     * At {@code HEAD} of the name-tag submission, suppress the nametag when focus
     * mode is active and the nametags toggle is off.
     */
    @Inject(at = @At("HEAD"), method = "method_3926(Lnet/minecraft/class_10017;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;Lnet/minecraft/class_12075;)V", cancellable = true)
    private void onSubmitNameTag(class_10017 state, class_4587 matrices,
                                  class_11659 commandCollector, class_12075 cameraState,
                                  CallbackInfo ci) {
        // Only interfere when focus mode is active.
        if (!FocusModeState.isActive()) {
            // Returning without cancelling leaves the original name-tag submission running
            // unchanged.
            return;
        }

        FocusModeConfig cfg = FocusModeConfig.get();

        // If nametags are disabled, skip the standard rendering.
        if (!cfg.areNametagsVisible()) {
            // Cancelling at HEAD skips the whole submission for this render state, not just the
            // drawing of the text.
            ci.cancel();
        }
        // If areNametagsVisible() is true we let the original method run untouched.
    }
}
