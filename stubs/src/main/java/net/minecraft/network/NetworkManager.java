// Stand-in for Minecraft 1.12.2's NetworkManager: not the real game. Single player has one
// connection between the client and the integrated server; nothing is read from it.
package net.minecraft.network;

public class NetworkManager {
}
