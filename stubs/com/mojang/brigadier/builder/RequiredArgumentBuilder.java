// Stand-in for Brigadier's RequiredArgumentBuilder: a node whose word its argument type parses.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
   private final String name;
   private final ArgumentType<T> type;

   public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
      this.name = name;
      this.type = type;
   }

   /**
    * A refused word throws here; Brigadier instead records it and tries sibling nodes.
    */
   public boolean parse(String word, Map<String, Object> parsed) throws CommandSyntaxException {
      parsed.put(this.name, this.type.parse(word));
      return true;
   }
}
