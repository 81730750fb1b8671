/*
 * Holds the app's custom permission name as a string constant.
 */
package com.renrirex.bearcat;

public final class Manifest {
  public static final class permission {
    public static final String bearcat = "getui.permission.GetuiService.com.renrirex.bearcat";
  }
}
