// Stand-in for the game's LivingEntity: any entity that can die.
package net.minecraft;

public class class_1309 {
}
