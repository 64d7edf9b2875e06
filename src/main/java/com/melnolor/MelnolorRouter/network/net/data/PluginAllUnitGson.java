package com.melnolor.MelnolorRouter.network.net.data;

/**
 * Gson model of the plugin server's full plugin list.
 */
public class PluginAllUnitGson {
}
