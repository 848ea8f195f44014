// Stand-in host: Fabric Loader's part. As a java agent it boots Mixin with the mixin configs that
// fabric.mod.json lists and applies them to the game's classes as they load; main() then calls
// the mod's main and client entrypoints and hands over to the game.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Loader {
    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Each mixins entry is read as a plain string; Fabric Loader also accepts objects that
        // give a config name and an environment.
        for (JsonElement config : modJson().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        game.run(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    }

    private static JsonObject modJson() throws Exception {
        try (Reader in = new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * Entrypoints come only from class names with a no-argument constructor, while Fabric Loader
     * also takes member references, language adapters and object-form entries.
     */
    private static Object create(JsonElement entrypoint) throws Exception {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }
}
