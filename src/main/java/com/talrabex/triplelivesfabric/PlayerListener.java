/*
 * Handles a death event. It acts only while recState is on and only for entities of type
 * class_3222. It takes one life, refreshes that target's HUD, and then either resets the count to
 * 3 and disconnects them through method_52396, or messages the remaining count.
 */
package com.talrabex.triplelivesfabric;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class PlayerListener {
   public static void onDeath(TripleLivesFabric mod, class_1309 entity) {
      if (mod.isRecState()) {
         if (entity instanceof class_3222) {
            class_3222 player = (class_3222)entity;
            mod.getLivesManager().removeLives(player.method_5667(), 1);
            int remaining = mod.getLivesManager().getLives(player.method_5667());
            mod.getHudManager().updatePlayerHud(player);
            // The check also catches negative counts. For example, a count of 1 before death
            // leaves 0, which triggers the reset and the disconnect.
            if (remaining < 1) {
               // Reset the count before kicking so the player starts fresh when let back in
               mod.getLivesManager().setLives(player.method_5667(), 3);
               player.field_13987.method_52396(class_2561.method_43470("You have run out of lives. Do not rejoin until we tell you to!"));
            } else {
               player.method_64398(class_2561.method_43470("You died! Lives remaining: " + remaining).method_27692(class_124.field_1061));
            }
         }
      }
   }
}
