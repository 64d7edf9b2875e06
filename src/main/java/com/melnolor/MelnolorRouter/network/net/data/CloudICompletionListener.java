package com.melnolor.MelnolorRouter.network.net.data;

/**
 * Marks a request meant for the assign (cloud) server.
 */
public interface CloudICompletionListener extends ICompletionListener {
}
