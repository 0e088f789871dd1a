// Stand-in for the game's ServerPlayNetworkHandler: a player's connection.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
   private final MinecraftServer server;
   public final class_3222 field_14140;

   class_3244(MinecraftServer server, class_3222 player) {
      this.server = server;
      this.field_14140 = player;
   }

   // Disconnects the player, who leaves the player list
   public void method_52396(class_2561 reason) {
      this.server.execute(() -> this.server.method_3760().method_14571().remove(this.field_14140));
      this.field_14140.show(this.field_14140.method_5477().getString() + " left: " + reason);
   }
}
