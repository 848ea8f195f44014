package com.example.common.screenshot;

import com.example.common.focus.FocusModeConfig;

import java.lang.reflect.Method;

import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_5498;

/**
 * Manages the one-shot screenshot-mode sequence.
 *
 * <ol>
 *   <li>{@link #run()} — called from a keybind.</li>
 *   <li>Sets FOV, switches the camera perspective, disables shaders.</li>
 *   <li>Waits a few ticks so the renderer processes the new state.</li>
 *   <li>Captures the screenshot.</li>
 *   <li>Restores original settings from the capture callback.</li>
 * </ol>
 */
public class ScreenshotHandler {

    /**
     * All state is static, so only one capture sequence exists at a time.
     */
    private static boolean running = false;
    private static int     delayTicks          = 0;
    private static boolean cameraWasFirstPerson = false;
    private static class_5498 originalCamera;
    /**
     * 70 is used only until the first run() overwrites it.
     */
    private static int     originalFov         = 70;

    /** True while the capture sequence is in progress. */
    public static boolean isRunning() { return running; }

    /**
     * Entry point — call once from the keybind handler.
     */
    public static void run() {
        class_310 client = class_310.method_1551();
        // Re-entry is blocked so a second press cannot save the screenshot FOV and camera as the
        // "original" values.
        if (running || client.field_1724 == null || client.field_1687 == null) return;

        running         = true;
        // The delay is counted in tick() calls, one per HUD render. With 3, the capture fires on
        // the fourth call.
        delayTicks      = 3;   // wait ~3 ticks for renderer warm-up
        // The camera and FOV are saved before anything changes, so restore() can undo them.
        cameraWasFirstPerson = client.field_1690.method_31044().method_31034();
        originalCamera  = client.field_1690.method_31044();
        originalFov     = client.field_1690.method_41808().method_41753();

        FocusModeConfig cfg = FocusModeConfig.get();

        // Switch the camera perspective for the capture
        if (!cameraWasFirstPerson) {
            // The camera is switched only when method_31034 was false. restore() tests the same
            // flag.
            client.field_1690.method_31043(class_5498.field_26664);
        }
        // The FOV is applied after originalFov is saved.
        client.field_1690.method_41808().method_41748(cfg.getScreenshotFov());

        // Disable Iris shader rendering by signalling the mod's API
        disableShader();
    }

    /**
     * Called on each HUD render from {@link com.example.common.mixin.InGameHudMixin}.
     * When the delay expires, fires the screenshot and schedules restoration.
     */
    public static void tick(class_310 client) {
        // Once the sequence has finished, further calls do nothing.
        if (!running) return;

        if (delayTicks > 0) {
            delayTicks--;
            return;
        }

        // Fire screenshot
        if (client.field_1724 == null) { running = false; return; }
        class_318.method_1659(
            client.field_1697,
            client.method_1522(),
            component -> { // callback after file is written
                // Restoration happens in the capture callback, so the screenshot FOV and camera
                // stay in place until the file write reports back.
                restore(client);
            }
        );
        // running is cleared as soon as the capture is requested, before the callback runs.
        running = false;
    }

    // ---- internal helpers --------------------------------------------------

    private static void restore(class_310 client) {
        // Restore camera
        if (!cameraWasFirstPerson) {
            // This mirrors the condition in run() and sets back the perspective that run() saved.
            client.field_1690.method_31043(originalCamera);
        }
        client.field_1690.method_41808().method_41748(originalFov);

        // Shader hook
        enableShader();
    }

    /**
     * Disables IrisApi pack while screenshot mode is active.
     * Uses reflection to avoid a hard compile dependency.
     */
    private static void disableShader() {
        try {
            // The class is looked up by name on every call. A missing class, a missing method or
            // an invocation failure all end in the catch below.
            Class<?> irisApi = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
            Method   getInstance    = irisApi.getMethod("getInstance");
            Object   instance       = getInstance.invoke(null);
            Method   isShaderActive = irisApi.getMethod("isShaderActive");
            Object   active         = isShaderActive.invoke(instance);
            // The pack is changed only when isShaderActive returns TRUE.
            if (Boolean.TRUE.equals(active)) {
                Method setShader = irisApi.getMethod("setShaderpack", String.class);
                setShader.invoke(instance, "");   // empty string disables all shaders
            }
        } catch (Exception ignored) {
            // Iris not installed or API unavailable — screenshot still proceeds
        }
    }

    /**
     * Called on restore; passes an empty pack name, so shaders are left off.
     */
    private static void enableShader() {
        try {
            Class<?> irisApi = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
            Method   getInstance = irisApi.getMethod("getInstance");
            Object   instance    = getInstance.invoke(null);
            Method setShader = irisApi.getMethod("setShaderpack", String.class);
            setShader.invoke(instance, "");
        } catch (Exception ignored) { }
    }
}
