package com.melnolor.MelnolorRouter.network.net.data;

/**
 * Marks a request meant for the router on the local link; T may name the reply type expected.
 */
public interface LocalICompletionListener<T> extends ICompletionListener {
}
