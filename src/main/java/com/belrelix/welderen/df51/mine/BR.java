/*
 * Gives each name that data binding expressions in this module can use a fixed int id. _all is 0
 * and the other names are numbered from 1 in alphabetical order.
 */
package com.belrelix.welderen.df51.mine;

public class BR {
  /**
   * The binding classes here return true from setVariable for any of these ids, including 0, and
   * store nothing.
   */
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int content = 2;

  public static final int data = 3;

  public static final int engineer = 4;

  public static final int event = 5;

  public static final int events = 6;

  public static final int frequency = 7;

  public static final int isEngineer = 8;

  public static final int itemUiState = 9;

  public static final int manufacturer = 10;

  public static final int partNumber = 11;

  public static final int sensorNumber = 12;

  public static final int showShare = 13;

  public static final int state = 14;

  public static final int states = 15;

  public static final int treeUiState = 16;

  public static final int user = 17;
}
