// Stand-in for Brigadier's IntegerArgumentType: a whole number no lower than its minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum) implements ArgumentType<Integer> {
   public static IntegerArgumentType integer(int min) {
      return new IntegerArgumentType(min);
   }

   public static int getInteger(CommandContext<?> context, String name) {
      return context.getArgument(name, Integer.class);
   }

   public Integer parse(String word) throws CommandSyntaxException {
      int value;
      try {
         // A leading plus sign is accepted here, unlike Brigadier, whose reader takes only digits,
         // minus and dot.
         value = Integer.parseInt(word);
      } catch (NumberFormatException e) {
         throw new CommandSyntaxException("Invalid integer '" + word + "'");
      }
      if (value < this.minimum) {
         throw new CommandSyntaxException("Integer must not be less than " + this.minimum + ", found " + value);
      }
      return value;
   }
}
