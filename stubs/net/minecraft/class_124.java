// Stand-in for the game's Formatting: the text colours the mod uses, with their codes.
package net.minecraft;

public enum class_124 {
   field_1061('c'),
   field_1079('4'),
   field_1065('6'),
   field_1068('f');

   private final char code;

   class_124(char code) {
      this.code = code;
   }

   public String toString() {
      return "§" + this.code;
   }
}
