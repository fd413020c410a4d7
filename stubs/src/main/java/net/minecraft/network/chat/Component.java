// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

public interface Component {
    static Component literal(String text) { return new Literal(text); }
    static Component empty() { return literal(""); }
    String getString();
    record Literal(String getString) implements Component {}
}
