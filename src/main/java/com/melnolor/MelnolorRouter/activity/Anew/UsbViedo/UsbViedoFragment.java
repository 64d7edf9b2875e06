/*
 * Declares UsbViedoFragment as a plain class with no fields or methods.
 */
package com.melnolor.MelnolorRouter.activity.Anew.UsbViedo;

public class UsbViedoFragment {

}
