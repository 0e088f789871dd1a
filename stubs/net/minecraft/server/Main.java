// Stand-in dedicated server: loads the mod as Fabric Loader does, and gives it a console.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class Main {
   public static void main(String[] args) throws Exception {
      CommandDispatcher<class_2168> dispatcher = loadMods();
      MinecraftServer server = start(Path.of(args.length > 0 ? args[0] : "world"));
      class_2168 console = new class_2168(server, 4);
      BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
      for (String line; (line = input.readLine()) != null && !line.equals("stop"); ) {
         // The console holds the server's lock while it runs a line
         synchronized (server) {
            if (line.startsWith("join ")) {
               join(server, line.substring(5));
            } else if (line.startsWith("kill ")) {
               kill(server, line.substring(5));
            } else {
               try {
                  dispatcher.execute(line, console);
               } catch (CommandSyntaxException e) {
                  System.out.println(e.getMessage());
               }
            }
         }
      }
      ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
   }

   // Creates the main entrypoints of fabric.mod.json, then has the commands registered
   public static CommandDispatcher<class_2168> loadMods() throws Exception {
      InputStreamReader modJson = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"));
      // Only the main list is read; Fabric Loader on a server also runs the server list.
      for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
         ((ModInitializer)Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
      }
      CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
      // Registry access and environment arrive as null, which Fabric never passes.
      CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
      return dispatcher;
   }

   public static MinecraftServer start(Path worldFolder) throws Exception {
      MinecraftServer server = new MinecraftServer(Files.createDirectories(worldFolder));
      ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
      return server;
   }

   public static class_3222 join(MinecraftServer server, String name) {
      class_3222 player = new class_3222(server, name);
      server.execute(() -> server.method_3760().method_14571().add(player));
      // The sender is null here, where Fabric passes a packet sender.
      ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
      return player;
   }

   // The online player so named dies, or else a mob that is no player
   public static void kill(MinecraftServer server, String name) {
      class_3222 player = server.method_3760().getPlayer(name);
      // Passes a null damage source, and a bare entity for any name not online; the game always
      // supplies a source.
      ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player != null ? player : new class_1309(), null);
   }
}
