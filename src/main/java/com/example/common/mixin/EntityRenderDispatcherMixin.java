package com.example.common.mixin;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;
import com.example.common.screenshot.ScreenshotHandler;

import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4604;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts the entity render dispatcher's should-render check to hide entity
 * categories according to {@link FocusModeConfig} settings.
 */
@Mixin(class_898.class)
public class EntityRenderDispatcherMixin {

    /**
     * At {@code HEAD} of the should-render check, decide whether this entity should
     * be rendered based on which focus-mode toggles are currently off.
     *
     * Order of precedence:
     * <ol>
     *   <li>Screenshot mode — only players and spectators render.</li>
     *   <li>Focus mode — per-category toggles.</li>
     * </ol>
     */
    @Inject(at = @At("HEAD"), method = "method_3950(Lnet/minecraft/class_1297;Lnet/minecraft/class_4604;DDD)Z", cancellable = true)
    private void onShouldRender(class_1297 entity, class_4604 frustum, double camX, double camY, double camZ,
                                CallbackInfoReturnable<Boolean> cir) {

        // Screenshot mode: hide everything except players / spectators.
        if (ScreenshotHandler.isRunning() && !(entity instanceof class_1657) && !entity.method_7325()) {
            // Setting a return value at HEAD cancels the original check, so the frustum test never
            // runs for this entity. The return keeps focus-mode rules from applying while
            // screenshot mode runs.
            cir.setReturnValue(false);
            return;
        }

        // If focus mode is off, no further filtering.
        if (!FocusModeState.isActive()) {
            // Returning without a value lets the original check decide, including its frustum
            // culling.
            return;
        }

        // The config is read only once focus mode is known to be active.
        FocusModeConfig cfg = FocusModeConfig.get();

        // Animals.
        if (!cfg.areAnimalsVisible() && entity instanceof class_1429) {
            cir.setReturnValue(false);
            return;
        }

        // Monsters (hostile entities).
        if (!cfg.areMonstersVisible() && entity instanceof class_1588) {
            cir.setReturnValue(false);
            return;
        }

        // Dropped items on the ground.
        if (!cfg.areItemsVisible() && entity instanceof class_1542) {
            cir.setReturnValue(false);
            return;
        }

        // Other players. The local player is always kept visible.
        if (!cfg.areOtherPlayersVisible()
            && entity instanceof class_1657
            && entity != class_310.method_1551().field_1724) {
            // If field_1724 is null, the identity test never matches and every class_1657 entity
            // is hidden. This is the last rule; any rule added below needs its own early return so
            // it cannot overwrite this false.
            cir.setReturnValue(false);
        }
    }
}
