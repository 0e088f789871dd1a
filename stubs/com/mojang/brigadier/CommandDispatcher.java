// Stand-in for Brigadier's CommandDispatcher: holds the command trees and runs typed commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
   private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

   public void register(LiteralArgumentBuilder<S> command) {
      this.root.then(command);
   }

   public int execute(String input, S source) throws CommandSyntaxException {
      Map<String, Object> parsed = new HashMap<>();
      ArgumentBuilder<S, ?> node = this.root;
      // Each word moves to the first child that is there for the source and takes the word
      for (String word : input.split(" ")) {
         ArgumentBuilder<S, ?> parent = node;
         node = null;
         for (ArgumentBuilder<S, ?> child : parent.arguments) {
            if (child.requirement.test(source) && child.parse(word, parsed)) {
               node = child;
               break;
            }
         }
         if (node == null) {
            break;
         }
      }
      if (node == null || node.command == null) {
         throw new CommandSyntaxException("Unknown or incomplete command: " + input);
      }
      return node.command.run(new CommandContext<>(source, parsed));
   }
}
