// Stand-in for the LayaAir engine's host interface: only what the GameEngine stand-in asks its host.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {

    /** The folder where the engine keeps the game's files. */
    String getCacheDir();
}
