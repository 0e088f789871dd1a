// Stand-in for the game's MutableText: text with a colour and appended parts; toString gives it with colour codes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
   private final String text;
   private final List<class_5250> siblings = new ArrayList<>();
   private class_124 color;

   class_5250(String text) {
      this.text = text;
   }

   public class_5250 method_27692(class_124 color) {
      this.color = color;
      return this;
   }

   public class_5250 method_10852(class_2561 sibling) {
      this.siblings.add((class_5250)sibling);
      return this;
   }

   public String getString() {
      return this.text + String.join("", this.siblings.stream().map(class_5250::getString).toList());
   }

   public String toString() {
      return (this.color == null ? "" : this.color) + this.text + String.join("", this.siblings.stream().map(class_5250::toString).toList());
   }
}
