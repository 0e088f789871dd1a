// Stand-in for Brigadier's ArgumentBuilder: a node of a command tree, built by chaining.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
   public final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
   public Command<S> command;
   public Predicate<S> requirement = source -> true;

   // Whether this node takes the word; an argument node stores its parsed value under its name
   public abstract boolean parse(String word, Map<String, Object> parsed) throws CommandSyntaxException;

   public T then(ArgumentBuilder<S, ?> argument) {
      this.arguments.add(argument);
      return (T)this;
   }

   public T executes(Command<S> command) {
      this.command = command;
      return (T)this;
   }

   public T requires(Predicate<S> requirement) {
      this.requirement = requirement;
      return (T)this;
   }
}
