/*
 * Registers three client keybindings and a /focus client command, then hooks the end of every
 * client tick. On each tick the queued presses of the toggle, settings and screenshot keys are
 * drained in that order, and FocusModeState.tick runs last, so a key-driven change lands before
 * the timer advances in the same tick. The command either starts focus mode with a countdown in
 * minutes or flips it on or off, replying with coloured feedback. FocusModeConfig.get is called
 * before any of this is registered.
 */
package com.example.fabric;

import com.example.common.focus.FocusModeConfig;
import com.example.common.focus.FocusModeState;
import com.example.common.gui.FocusModeOptionsScreen;
import com.example.common.screenshot.ScreenshotHandler;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

/**
 * Fabric client entrypoint.
 *
 * <p>Registers the three keybindings and the {@code /focus} client command,
 * then drives timer ticking on the client tick loop.
 */
public class FocusModeClientFabric implements ClientModInitializer {

    // ---- Keybindings -------------------------------------------------------
    private static class_304 focusKey, settingsKey, screenshotKey;

    @Override
    public void onInitializeClient() {
        // Load config early.
        FocusModeConfig.get();

        // Register keybindings.
        focusKey      = KeyBindingHelper.registerKeyBinding(new class_304("key.focus-mode.toggle",
                GLFW.GLFW_KEY_X, class_304.class_11900.field_62556));
        settingsKey   = KeyBindingHelper.registerKeyBinding(new class_304("key.focus-mode.settings",
                GLFW.GLFW_KEY_Y, class_304.class_11900.field_62556));
        screenshotKey = KeyBindingHelper.registerKeyBinding(new class_304("key.focus-mode.screenshot",
                GLFW.GLFW_KEY_F12, class_304.class_11900.field_62556));

        // Drive timer + keybinds on the client tick loop.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Focus mode on/off toggle.
            while (focusKey.method_1436()) {
                // The loop repeats while the key reports a press, and each pass flips the state,
                // so an even number of passes in one tick leaves focus mode unchanged.
                FocusModeState.toggle();
            }

            // Open the settings screen.
            while (settingsKey.method_1436()) {
                // The screen only opens while field_1755 is null; a press at any other time is
                // consumed and dropped.
                if (client.field_1755 == null) {
                    client.method_1507(new FocusModeOptionsScreen(null));
                }
            }

            // Screenshot mode.
            while (screenshotKey.method_1436()) {
                // run returns early while a sequence is already running or when the player or
                // world is null, so several presses in one tick start at most one capture.
                ScreenshotHandler.run();
            }

            // Advance timer logic.
            FocusModeState.tick();
        });

        // Register the client-side command: /focus [minutes]
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
            dispatcher.register(
                ClientCommandManager.literal("focus")
                    // /focus <minutes>
                    .then(ClientCommandManager.argument("minutes", IntegerArgumentType.integer(1, 480))
                        .executes(ctx -> {
                            // Brigadier rejects values outside 1 to 480 before this runs, so min
                            // is always in that range; for example, /focus 25 starts a 25-minute
                            // countdown.
                            int min = IntegerArgumentType.getInteger(ctx, "minutes");
                            FocusModeState.activateWithTimer(min);
                            ctx.getSource().sendFeedback(class_2561.method_43470(
                                "⏱ Focus mode: " + min + " min").method_27661()
                                .method_27692(class_124.field_1060));
                            // Returning 1 tells Brigadier the command succeeded once.
                            return 1;
                        })
                    )
                    // /focus — toggle.
                    .executes(ctx -> {
                        // The state is read before toggling, so wasActive true means focus mode is
                        // now off and the OFF message is sent.
                        boolean wasActive = FocusModeState.isActive();
                        FocusModeState.toggle();
                        if (wasActive) {
                            ctx.getSource().sendFeedback(
                                class_2561.method_43470("■ Focus mode OFF").method_27661()
                                    .method_27692(class_124.field_1061));
                        } else {
                            ctx.getSource().sendFeedback(
                                class_2561.method_43470("■ Focus mode ON").method_27661()
                                    .method_27692(class_124.field_1060));
                        }
                        return 1;
                    })
            )
        );
    }
}
