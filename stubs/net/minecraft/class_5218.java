// Stand-in for the game's WorldSavePath: a place within the world's folder.
package net.minecraft;

public enum class_5218 {
   // The world's own folder
   field_24188
}
