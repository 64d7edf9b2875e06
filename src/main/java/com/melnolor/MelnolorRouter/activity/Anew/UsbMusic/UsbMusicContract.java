/*
 * Declares the UsbMusicContract interface, which has no members at all.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbMusic;

public interface UsbMusicContract {
}
