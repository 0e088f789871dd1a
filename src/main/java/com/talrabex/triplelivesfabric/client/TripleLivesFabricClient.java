/*
 * Client-side entry point whose onInitializeClient is empty, so nothing is set up on the client
 * here.
 */
package com.talrabex.triplelivesfabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TripleLivesFabricClient implements ClientModInitializer {
   public void onInitializeClient() {
   }
}
