/*
 * Declares the UsbViedoContract interface, which has no members at all.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbViedo;

public interface UsbViedoContract {
}
