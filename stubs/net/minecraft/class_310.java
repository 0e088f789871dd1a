// Stand-in for the game's MinecraftClient: only the class, which the client mixin targets.
package net.minecraft;

public class class_310 {
}
