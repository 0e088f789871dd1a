/*
 * Shows each player a heart icon and life count through method_43502. start stores the server and
 * schedules forceUpdateAll once a second on a single background thread. forceUpdateAll and
 * updatePlayerHud both hand their work to the server through execute, so the player list is read
 * and the text is sent there. The server is only set in start, so start must run before either
 * update method. stop ends the timer.
 */
package com.talrabex.triplelivesfabric;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

public class HudManager {
   private final TripleLivesFabric mod;
   /**
    * Null until start creates it, which is why stop checks for null.
    */
   private ScheduledExecutorService executor;
   private MinecraftServer server;

   public HudManager(TripleLivesFabric mod) {
      this.mod = mod;
   }

   public void start(MinecraftServer server) {
      this.server = server;
      this.executor = Executors.newSingleThreadScheduledExecutor();
      // Refresh every player's action bar once a second
      this.executor.scheduleAtFixedRate(this::forceUpdateAll, 0L, 1L, TimeUnit.SECONDS);
   }

   public void stop() {
      if (this.executor != null) {
         // Once shutdown is called, the fixed-rate task is not run again.
         this.executor.shutdown();
      }
   }

   public void forceUpdateAll() {
      if (this.server != null) {
         // Read the player list on the server thread, which changes it
         this.server.execute(() -> {
            for (class_3222 player : this.server.method_3760().method_14571()) {
               this.updatePlayerHud(player);
            }
         });
      }
   }

   public void updatePlayerHud(class_3222 player) {
      this.server.execute(() -> {
         int lives = this.mod.getLivesManager().getLives(player.method_5667());
         class_5250 heartIcon;
         // The heart colour depends on the count: 3 or more uses field_1061, exactly 2 uses
         // field_1079, and anything lower uses field_1065. That last case includes 1, 0 and
         // negative counts.
         if (lives >= 3) {
            heartIcon = class_2561.method_43470("❤ ").method_27692(class_124.field_1061);
         } else if (lives == 2) {
            heartIcon = class_2561.method_43470("❤ ").method_27692(class_124.field_1079);
         } else {
            heartIcon = class_2561.method_43470("❤ ").method_27692(class_124.field_1065);
         }

         class_2561 livesCount = class_2561.method_43470(String.valueOf(lives)).method_27692(class_124.field_1068);
         // An empty root text with the icon and then the count appended gives, for example, "❤ 2",
         // with each part keeping its own colour.
         class_2561 message = class_2561.method_43470("").method_10852(heartIcon).method_10852(livesCount);
         player.method_43502(message, true);
      });
   }
}
