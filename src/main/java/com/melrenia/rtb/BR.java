/*
 * Holds the integer ids that bindings use to name their variables and observed properties, with
 * _all as 0.
 */
package com.melrenia.rtb;

public class BR {
  public static final int _all = 0;

  public static final int basic = 1;

  public static final int icon = 2;

  public static final int name = 3;

  public static final int tips = 4;

  public static final int title = 5;

  public static final int vm = 6;
}
