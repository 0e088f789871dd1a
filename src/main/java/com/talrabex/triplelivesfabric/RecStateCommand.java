/*
 * Registers recstate. With a boolean argument it sets the mod's recState flag and reports the new
 * value. Without an argument it reports the current flag. The flag decides whether PlayerListener
 * removes lives on death.
 */
package com.talrabex.triplelivesfabric;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.class_12099;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class RecStateCommand {
   public static void register(CommandDispatcher<class_2168> dispatcher, TripleLivesFabric mod) {
      dispatcher.register(
         class_2170.method_9247("recstate")
            .requires(source -> source.method_75037().hasPermission(class_12099.field_63209))
            .then(
               class_2170.method_9244("value", BoolArgumentType.bool())
                  .executes(
                     context -> {
                        boolean val = BoolArgumentType.getBool(context, "value");
                        // The flag is a plain field on the mod and LivesManager does not save it,
                        // so it starts as false again whenever the mod instance is created.
                        mod.setRecState(val);
                        context.getSource().method_9226(() -> class_2561.method_43470("Recstate changed to " + val), true);
                        return 1;
                     }
                  )
            )
            .executes(
               context -> {
                  context.getSource().method_9226(() -> class_2561.method_43470("recstate is set to " + mod.isRecState()), false);
                  return 1;
               }
            )
      );
   }
}
