// Stand-in for the game's PlayerManager: the online players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
   private final List<class_3222> players = new ArrayList<>();

   public List<class_3222> method_14571() {
      return this.players;
   }

   /**
    * Case-sensitive here; the game's lookup ignores case.
    */
   public class_3222 getPlayer(String name) {
      return this.players.stream().filter(player -> player.method_5477().getString().equals(name)).findFirst().orElse(null);
   }
}
