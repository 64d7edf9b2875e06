/*
 * Holds the package-qualified name of the app's custom MIPUSH_RECEIVE permission as a constant.
 */
package com.melnolor.MelnolorRouter;

public final class Manifest {
  
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.melnolor.MelnolorRouter.permission.MIPUSH_RECEIVE";
  }
}
