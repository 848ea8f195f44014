// Stand-in host: the game's part. One client with its world and local player; reads one command a
// line and prints what the game would show. See README.md for the commands.
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5498;
import net.minecraft.class_7157;
import net.minecraft.class_898;

public class Game {
    private final class_310 client = new class_310();
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private final FabricClientCommandSource commandSource = new FabricClientCommandSource() {
        @Override
        public void sendFeedback(class_2561 message) { client.field_1724.method_7353(message, false); }

        // Errors are marked by an "error: " prefix; Fabric instead shows the message in red.
        @Override
        public void sendError(class_2561 message) {
            client.field_1724.method_7353(class_2561.method_43470("error: ").method_10852(message), false);
        }
    };

    void run(Reader input) throws IOException {
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        BufferedReader lines = new BufferedReader(input);
        for (String line; (line = lines.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            try {
                command(line);
            } catch (RuntimeException e) {
                System.out.println("host: cannot run '" + line + "': " + e);
            }
        }
    }

    private void command(String line) {
        String[] words = line.split(" +");
        String rest = line.substring(words[0].length()).trim();
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "key" -> {
                client.field_1690.keys.stream().filter(key -> key.translationKey.equals(rest)).findFirst().orElseThrow().press();
                tick(1);
            }
            case "tick" -> tick(rest.isEmpty() ? 1 : Integer.parseInt(rest));
            case "frame" -> frame();
            case "spawn" -> client.field_1687.entities.add(switch (words[1]) {
                case "animal" -> new class_1429(words[2]);
                case "monster" -> new class_1588(words[2]);
                case "item" -> new class_1542(words[2]);
                case "player" -> new class_1657(words[2]);
                default -> throw new IllegalArgumentException("no entity kind " + words[1]);
            });
            case "give" -> client.field_1724.method_31548().insert(
                new class_1799(words[1].equals("block") ? new class_1747() : new class_1792(), Integer.parseInt(words[2])));
            case "tp" -> client.field_1724.setPosition(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            case "perspective" -> client.field_1690.method_31043(
                Arrays.stream(class_5498.values()).filter(perspective -> perspective.label.equals(rest)).findFirst().orElseThrow());
            case "click" -> screen.children.stream()
                .filter(widget -> widget instanceof class_4185 && widget.message.getString().strip().startsWith(rest))
                .map(widget -> (class_4185) widget).findFirst().orElseThrow().press();
            case "scroll" -> screen.method_25401(0, 0, 0, Double.parseDouble(rest));
            case "esc" -> screen.method_25419();
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown command");
                // Here a command the client dispatcher cannot parse becomes an error; Fabric
                // passes unknown commands on to the server.
                try {
                    dispatcher.execute(line.substring(1), commandSource);
                } catch (CommandSyntaxException e) {
                    commandSource.sendError(class_2561.method_43470(e.getMessage()));
                }
            }
        }
    }

    /**
     * Between end-of-tick events only the world time advances, where the real client runs its
     * whole tick.
     */
    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            client.field_1687.time++;
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
    }

    /** Entities through the should-render check, then their tint and name tag; then the HUD and the screen. */
    private void frame() {
        System.out.println("camera " + client.field_1690.method_31044().label + ", fov " + client.field_1690.method_41808().method_41753());
        class_898 renderers = client.entityRenderDispatcher;
        for (class_1297 entity : client.field_1687.entities) {
            // The check gets a null frustum and a zero camera position, not the view frustum and
            // camera coordinates that the game passes.
            if (!renderers.method_3950(entity, null, 0, 0, 0)) continue;
            class_10017 state = entity instanceof class_1657 ? new class_10055() : entity instanceof class_1309 ? new class_10042() : new class_10017();
            state.name = entity.name;
            if (state instanceof class_10042 living) {
                System.out.printf("entity %s tint %08X%n", entity.name, renderers.livingRenderer.method_62484(living));
                renderers.livingRenderer.method_3926(state, null, null, null);
            } else {
                System.out.println("entity " + entity.name);
                renderers.otherRenderer.method_3926(state, null, null, null);
            }
        }
        class_332 context = new class_332(client.scaledWidth);
        client.hud.method_1753(context, null);
        if (client.field_1755 != null) client.field_1755.method_25394(context, 0, 0, 0);
    }
}
