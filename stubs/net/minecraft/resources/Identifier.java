// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public record Identifier(String id) {
    /**
     * Unlike Minecraft, accepts invalid characters.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace + ":" + path); }
    public static Identifier withDefaultNamespace(String path) { return fromNamespaceAndPath("minecraft", path); }
}
