/*
 * Keeps an in-memory map from UUID to life count, with 3 as the default for absent keys. It stores
 * the map as pretty-printed JSON in triplelives.json, inside the directory given by
 * method_27050(class_5218.field_24188). TripleLivesFabric calls load when the server starts and
 * save when it stops. load merges the file into the map, and save overwrites the file. setLives
 * also refreshes every HUD through the mod singleton.
 */
package com.talrabex.triplelivesfabric;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class LivesManager {
   private final HashMap<UUID, Integer> lives = new HashMap<>();
   private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

   public void initPlayer(UUID uuid) {
      // putIfAbsent keeps a count that was loaded or set earlier, so rejoining does not restore 3.
      this.lives.putIfAbsent(uuid, 3);
   }

   public int getLives(UUID uuid) {
      return this.lives.getOrDefault(uuid, 3);
   }

   /**
    * There is no lower bound: the default 3 minus 1 stores 2, and 0 minus 1 stores -1.
    */
   public void removeLives(UUID uuid, int amount) {
      int current = this.getLives(uuid);
      this.lives.put(uuid, current - amount);
   }

   public void setLives(UUID uuid, int amount) {
      this.lives.put(uuid, amount);
      // This refreshes every listed player, not only the owner of uuid. It needs the singleton to
      // be set and the HudManager to be started.
      TripleLivesFabric.getInstance().getHudManager().forceUpdateAll();
   }

   private File getConfigFile(MinecraftServer server) {
      Path savePath = server.method_27050(class_5218.field_24188);
      return new File(savePath.toFile(), "triplelives.json");
   }

   public void save(MinecraftServer server) {
      try (Writer writer = new FileWriter(this.getConfigFile(server))) {
         this.gson.toJson(this.lives, writer);
      } catch (IOException e) {
         // A write failure only prints a stack trace, and the in-memory counts stay as they were.
         e.printStackTrace();
      }
   }

   public void load(MinecraftServer server) {
      File file = this.getConfigFile(server);
      if (file.exists()) {
         try (Reader reader = new FileReader(file)) {
            // The TypeToken gives Gson the generic type, so keys parse back to UUID and values to
            // Integer. putAll overwrites matching keys and keeps entries that are not in the file.
            HashMap<UUID, Integer> loaded = this.gson.fromJson(reader, new TypeToken<HashMap<UUID, Integer>>() {}.getType());
            // Gson returns null for an empty file, so nothing is merged.
            if (loaded != null) {
               this.lives.putAll(loaded);
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }
}
