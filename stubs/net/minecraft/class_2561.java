// Stand-in for Minecraft's text component (class_2561): a literal with appended parts. Colours
// and styles are accepted and dropped, as nothing here is drawn in colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) { this.text = text; }

    public static class_2561 method_43470(String text) { return new class_2561(text); }

    public class_2561 method_27661() {
        class_2561 copy = new class_2561(text);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_2561 method_27692(class_124 formatting) { return this; }
    public class_2561 method_27695(class_124... formattings) { return this; }
    public class_2561 method_27694(UnaryOperator<class_2583> styleUpdater) { return this; }

    public String getString() {
        StringBuilder out = new StringBuilder(text);
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }
}
