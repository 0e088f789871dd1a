// Stand-in for the game's ServerCommandSource: who runs a command, at which permission level.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
   public final MinecraftServer server;
   private final int level;
   public final List<String> feedback = new ArrayList<>();

   public class_2168(MinecraftServer server, int level) {
      this.server = server;
      this.level = level;
   }

   // The source is its own permission set
   public class_2168 method_75037() {
      return this;
   }

   public boolean hasPermission(int permission) {
      return this.level >= permission;
   }

   public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
      String text = feedback.get().toString();
      this.feedback.add(text);
      System.out.println(text);
   }
}
