// Stand-in for Brigadier's CommandSyntaxException: a refused command, with the reason shown to the one who typed it.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
   public CommandSyntaxException(String message) {
      super(message);
   }
}
