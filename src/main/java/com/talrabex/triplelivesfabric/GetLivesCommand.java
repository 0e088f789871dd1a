/*
 * Registers the getlives command, which takes one player argument, looks up that target's count in
 * the mod's LivesManager by its method_5667 key, and sends back a line of text naming the target
 * and the count.
 */
package com.talrabex.triplelivesfabric;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_12099;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class GetLivesCommand {
   public static void register(CommandDispatcher<class_2168> dispatcher, TripleLivesFabric mod) {
      dispatcher.register(
         class_2170.method_9247("getlives")
            .requires(source -> source.method_75037().hasPermission(class_12099.field_63209))
            .then(
               class_2170.method_9244("player", class_2186.method_9305())
                  .executes(
                     context -> {
                        class_3222 target = class_2186.method_9315(context, "player");
                        // getLives falls back to 3 for a key it has never stored, so a target who
                        // was never tracked still reports 3 lives.
                        int lives = mod.getLivesManager().getLives(target.method_5667());
                        context.getSource()
                           .method_9226(() -> class_2561.method_43470(target.method_5477().getString() + " has " + lives + " lives"), false);
                        // Brigadier takes the returned 1 as the command's result.
                        return 1;
                     }
                  )
            )
      );
   }
}
