// Stand-in for Minecraft 1.20.1's ChatFormatting (the styles the mod uses). Not the game.
package net.minecraft;

public enum ChatFormatting {
    RED, BOLD
}
