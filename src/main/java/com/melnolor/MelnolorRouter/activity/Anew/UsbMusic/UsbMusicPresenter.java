/*
 * Declares UsbMusicPresenter as a plain class with no fields or methods.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbMusic;

public class UsbMusicPresenter {
}
