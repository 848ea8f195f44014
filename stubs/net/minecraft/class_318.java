// Stand-in for Minecraft's screenshot recorder (class_318): writes a blank image of the
// framebuffer's size (nothing is rendered here) into screenshots/ under the given directory,
// then hands a message to the callback.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

public class class_318 {
    public static void method_1659(File gameDirectory, class_276 framebuffer, Consumer<class_2561> messageReceiver) {
        File dir = new File(gameDirectory, "screenshots");
        String name = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
        File file = new File(dir, name + ".png");
        for (int i = 1; file.exists(); i++) file = new File(dir, name + "_" + i + ".png");
        String message;
        try {
            dir.mkdirs();
            ImageIO.write(new BufferedImage(framebuffer.width(), framebuffer.height(), BufferedImage.TYPE_INT_ARGB), "png", file);
            message = "Saved screenshot as " + file.getName();
        } catch (IOException e) {
            message = "Couldn't save screenshot: " + e.getMessage();
        }
        System.out.println("[screenshot] " + message);
        messageReceiver.accept(class_2561.method_43470(message));
    }
}
