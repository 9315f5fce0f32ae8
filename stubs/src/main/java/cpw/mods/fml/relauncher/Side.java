// Stand-in for Forge/FML: plain replacement written from the mod's calls.
package cpw.mods.fml.relauncher;

/** The logical side: the client (player's game) or the server. */
public enum Side {
    CLIENT, SERVER;
}
