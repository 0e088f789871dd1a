// Stand-in for the game's ServerPlayerEntity: an online player, with an offline-mode UUID.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 {
   private final String name;
   private final UUID uuid;
   public final class_3244 field_13987;
   // What reached the player, as printed
   public final List<String> received = new CopyOnWriteArrayList<>();

   public class_3222(MinecraftServer server, String name) {
      this.name = name;
      this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
      this.field_13987 = new class_3244(server, this);
   }

   public UUID method_5667() {
      return this.uuid;
   }

   public class_2561 method_5477() {
      return class_2561.method_43470(this.name);
   }

   /**
    * Records the line instead of sending a packet; the game delivers the message to the player's
    * client.
    */
   public void method_43502(class_2561 message, boolean overlay) {
      this.show("[" + this.name + (overlay ? "] action bar: " : "] chat: ") + message);
   }

   public void method_64398(class_2561 message) {
      this.method_43502(message, false);
   }

   void show(String line) {
      this.received.add(line);
      System.out.println(line);
   }
}
