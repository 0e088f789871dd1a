// Stand-in for Fabric Loader's Environment: marks a class as for one side only.
package net.fabricmc.api;

public @interface Environment {
   EnvType value();
}
