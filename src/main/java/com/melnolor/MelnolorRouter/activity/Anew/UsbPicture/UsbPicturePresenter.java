/*
 * Declares UsbPicturePresenter as a plain class with no fields or methods.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbPicture;

public class UsbPicturePresenter {
}
