/*
 * Registers setlives, which takes a player and then an integer amount. It stores the amount under
 * that target's method_5667 key in LivesManager and reports the new value.
 */
package com.talrabex.triplelivesfabric;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_12099;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class SetLivesCommand {
   public static void register(CommandDispatcher<class_2168> dispatcher, TripleLivesFabric mod) {
      dispatcher.register(
         class_2170.method_9247("setlives")
            .requires(source -> source.method_75037().hasPermission(class_12099.field_63209))
            .then(
               class_2170.method_9244("player", class_2186.method_9305())
                  .then(
                     class_2170.method_9244("amount", IntegerArgumentType.integer(0))
                        .executes(
                           context -> {
                              class_3222 target = class_2186.method_9315(context, "player");
                              int amount = IntegerArgumentType.getInteger(context, "amount");
                              // setLives refreshes every listed player's HUD through the
                              // singleton, so the new count shows without waiting for the next
                              // one-second tick.
                              mod.getLivesManager().setLives(target.method_5667(), amount);
                              context.getSource()
                                 .method_9226(() -> class_2561.method_43470("Set " + target.method_5477().getString() + "'s lives to " + amount), true);
                              return 1;
                           }
                        )
                  )
            )
      );
   }
}
