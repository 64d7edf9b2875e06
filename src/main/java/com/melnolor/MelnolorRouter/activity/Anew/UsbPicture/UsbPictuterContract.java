/*
 * Declares the UsbPictuterContract interface, which has no members at all.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbPicture;

public interface UsbPictuterContract {
}
