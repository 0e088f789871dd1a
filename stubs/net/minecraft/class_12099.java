// Stand-in for the game's Permissions: the permission levels the commands ask for.
package net.minecraft;

public final class class_12099 {
   // The moderator permission
   public static final int field_63209 = 1;
}
