// Stand-in for the game's MinecraftServer: its world folder, its players and its task queue.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.class_3324;
import net.minecraft.class_5218;

public class MinecraftServer {
   private final Path worldFolder;
   private final class_3324 playerManager = new class_3324();

   public MinecraftServer(Path worldFolder) {
      this.worldFolder = worldFolder;
   }

   // ROOT, the one save path the mod asks for, is the world's own folder
   public Path method_27050(class_5218 savePath) {
      return this.worldFolder;
   }

   public class_3324 method_3760() {
      return this.playerManager;
   }

   // Runs the task under the lock that the console holds while it runs a line
   public synchronized void execute(Runnable task) {
      task.run();
   }
}
