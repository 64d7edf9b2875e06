package com.melnolor.MelnolorRouter.network.net.data;

/**
 * Marks a request meant for the devices server, the remote link to a router.
 */
public interface DevicesICompletionListener extends ICompletionListener {
}
