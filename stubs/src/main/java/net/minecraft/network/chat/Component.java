// Stand-in for Minecraft's Component: plain text, equal by text.
package net.minecraft.network.chat;

public interface Component {
    static Component literal(String text) { return new Literal(text); }

    static Component empty() { return new Literal(""); }

    String getString();

    record Literal(String text) implements Component {
        public String getString() { return text; }

        public String toString() { return text; }
    }
}
