/*
 * Fabric entry point that wires up the lives system. It owns the single LivesManager and
 * HudManager and publishes itself as a static singleton. On server start it loads the counts and
 * then starts the HUD timer; on stop it saves and then halts the timer. Joins seed a count and
 * push the HUD, deaths go to PlayerListener, and the three commands are registered together.
 */
package com.talrabex.triplelivesfabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class TripleLivesFabric implements ModInitializer {
   private static TripleLivesFabric instance;
   /**
    * Starts false, so deaths remove no lives until "recstate true" is run.
    */
   private boolean recState = false;
   private final LivesManager livesManager = new LivesManager();
   private final HudManager hudManager = new HudManager(this);

   public void onInitialize() {
      // Set first because LivesManager.setLives reaches the HUD through getInstance, which returns
      // null until this runs.
      instance = this;
      ServerLifecycleEvents.SERVER_STARTING.register(server -> {
         this.livesManager.load(server);
         this.hudManager.start(server);
      });
      ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
         this.livesManager.save(server);
         this.hudManager.stop();
      });
      ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
         // initPlayer adds an entry of 3 for an unseen UUID so that save writes it to the file,
         // and it keeps any existing count.
         this.livesManager.initPlayer(handler.field_14140.method_5667());
         this.hudManager.updatePlayerHud(handler.field_14140);
      });
      ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> PlayerListener.onDeath(this, entity));
      CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
         RecStateCommand.register(dispatcher, this);
         GetLivesCommand.register(dispatcher, this);
         SetLivesCommand.register(dispatcher, this);
      });
   }

   public static TripleLivesFabric getInstance() {
      return instance;
   }

   public boolean isRecState() {
      return this.recState;
   }

   public void setRecState(boolean recState) {
      this.recState = recState;
   }

   public LivesManager getLivesManager() {
      return this.livesManager;
   }

   public HudManager getHudManager() {
      return this.hudManager;
   }
}
