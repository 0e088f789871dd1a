/*
 * Runs the mod against the small server in Main. Each test gets a fresh MinecraftServer and ends
 * by firing the stopping event. Commands go through the shared dispatcher as a level-4 console.
 * Each check reads one of three things: the newest feedback line, the newest line a player
 * received, or the count the lives manager holds for a player's UUID. Joins, deaths and kicks are
 * driven through Main's join and kill helpers.
 */
package com.talrabex.triplelivesfabric;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.*;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.*;
import net.minecraft.server.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// The mod loads once, as in a server; each test starts a server on a new world, with new names
class TripleLivesFabricTest {
   /**
    * Static because loadMods fires command registration once; a second call would also run the
    * entrypoints again.
    */
   static CommandDispatcher<class_2168> dispatcher;
   static TripleLivesFabric mod;
   @TempDir
   Path world;
   MinecraftServer server;
   class_2168 console;

   @BeforeAll
   static void loadMod() throws Exception {
      dispatcher = Main.loadMods();
      mod = TripleLivesFabric.getInstance();
   }

   @BeforeEach
   void startServer() throws Exception {
      this.server = Main.start(this.world);
      // Level 4 clears the level the commands require; onlyModeratorsRunTheCommands shows that
      // level 1 passes and level 0 fails.
      this.console = new class_2168(this.server, 4);
   }

   @AfterEach
   void stopServer() {
      // Fires the stopping event so the mod writes triplelives.json into the world folder; the
      // save test also calls this mid-test so it can read that file.
      ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this.server);
   }

   String run(String command) throws CommandSyntaxException {
      dispatcher.execute(command, this.console);
      // Returns the newest feedback line; if the feedback list is empty, get(-1) throws
      // IndexOutOfBoundsException.
      return this.console.feedback.get(this.console.feedback.size() - 1);
   }

   static String last(class_3222 player) {
      return player.received.get(player.received.size() - 1);
   }

   static int lives(class_3222 player) {
      // Keyed by UUID, which the player derives from its name, so a rejoin under the same name
      // reads the same count.
      return mod.getLivesManager().getLives(player.method_5667());
   }

   @Test
   void joinGivesThreeLivesAndTheHeartAndARejoinKeepsTheCount() throws Exception {
      assertEquals("[Joiner] action bar: §c❤ §f3", last(Main.join(this.server, "Joiner")));
      this.run("setlives Joiner 1");
      // The second join makes a new player object with the same name-based UUID, so the count of 1
      // must have survived the join handler.
      assertEquals(1, lives(Main.join(this.server, "Joiner")));
   }

   @Test
   void heartColourFollowsTheCountAndTheTimerRefreshesIt() throws Exception {
      class_3222 player = Main.join(this.server, "Hud");
      this.run("setlives Hud 2");
      assertEquals("[Hud] action bar: §4❤ §f2", last(player));
      this.run("setlives Hud 1");
      assertEquals("[Hud] action bar: §6❤ §f1", last(player));
      // A join while a tick waits for the server leaves the timer running
      synchronized (this.server) {
         // Sleeping inside the block holds the server lock, so any other thread calling
         // server.execute waits; the join re-enters the lock from this thread.
         Thread.sleep(1100);
         Main.join(this.server, "Late");
      }
      int sent = player.received.size();
      Thread.sleep(2200);
      // At least two new lines within 2.2 seconds of the lock's release show that the refresh kept
      // running after the stall.
      assertTrue(player.received.size() >= sent + 2);
   }

   @Test
   void deathCostsALifeWhileRecstateIsOnAndTheLastOneKicksAndResets() throws Exception {
      class_3222 player = Main.join(this.server, "Dier");
      this.run("recstate false");
      Main.kill(this.server, "Dier");
      // With recstate off, the death leaves the count at 3.
      assertEquals(3, lives(player));
      this.run("recstate true");
      Main.kill(this.server, "Dier");
      // No player is named zombie, so kill fires for a plain entity, which must not change
      // anyone's count.
      Main.kill(this.server, "zombie");
      assertEquals(2, lives(player));
      assertTrue(player.received.contains("[Dier] chat: §cYou died! Lives remaining: 2"));
      this.run("setlives Dier 1");
      Main.kill(this.server, "Dier");
      // Dying on the last life resets the count to 3 and kicks the player, whose disconnect line
      // becomes the newest one received.
      assertEquals(3, lives(player));
      assertEquals("Dier left: You have run out of lives. Do not rejoin until we tell you to!", last(player));
      assertNull(this.server.method_3760().getPlayer("Dier"));
   }

   @Test
   void recstateIsSetAndReported() throws Exception {
      assertEquals("Recstate changed to true", this.run("recstate true"));
      assertEquals("recstate is set to true", this.run("recstate"));
      assertEquals("Recstate changed to false", this.run("recstate false"));
      assertThrows(CommandSyntaxException.class, () -> this.run("recstate maybe"));
   }

   @Test
   void getlivesAndSetlivesReportAndRefuseBadInput() throws Exception {
      Main.join(this.server, "Counted");
      assertEquals("Set Counted's lives to 2", this.run("setlives Counted 2"));
      assertEquals("Counted has 2 lives", this.run("getlives Counted"));
      // -1 is below the argument's minimum, "two" is no integer and Nobody is not online, so each
      // throws before the count changes.
      for (String refused : new String[] {"setlives Counted -1", "setlives Counted two", "setlives Nobody 1"}) {
         assertThrows(CommandSyntaxException.class, () -> this.run(refused), refused);
      }
      assertEquals("Counted has 2 lives", this.run("getlives Counted"));
   }

   @Test
   void onlyModeratorsRunTheCommands() throws Exception {
      Main.join(this.server, "Guarded");
      for (String command : new String[] {"recstate", "getlives Guarded", "setlives Guarded 1"}) {
         // At level 0 the requirement hides every child, so the dispatcher finds no node and
         // throws.
         assertThrows(CommandSyntaxException.class, () -> dispatcher.execute(command, new class_2168(this.server, 0)), command);
      }
      assertEquals(1, dispatcher.execute("recstate", new class_2168(this.server, 1)));
   }

   @Test
   void countsAreSavedAtStopAndMergedInAtStart() throws Exception {
      class_3222 saved = Main.join(this.server, "Saved");
      this.run("setlives Saved 1");
      this.stopServer();
      Map<?, ?> file = new Gson().fromJson(Files.readString(this.world.resolve("triplelives.json")), Map.class);
      // Gson reads JSON numbers into a raw Map as Double, hence 1.0 under the UUID string key.
      assertEquals(1.0, file.get(saved.method_5667().toString()));
      // The file's count comes back over the one in memory, and a count it lacks stays
      this.run("setlives Saved 2");
      class_3222 unsaved = Main.join(this.server, "Unsaved");
      this.run("setlives Unsaved 0");
      // Starts a second server on the same folder, whose starting event reads the file written by
      // the stop above; the fixture's stopServer stops this one afterwards.
      this.server = Main.start(this.world);
      assertEquals(1, lives(saved));
      assertEquals(0, lives(unsaved));
   }
}
