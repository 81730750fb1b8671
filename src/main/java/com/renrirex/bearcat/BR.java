package com.renrirex.bearcat;

/**
 * Each constant is a data-binding variable id; binding classes switch on these numbers in
 * setVariable, so they must stay in step with them.
 */
public class BR {
  public static final int _all = 0;

  public static final int area = 1;

  public static final int buyerInfo = 2;

  public static final int cartGroup = 3;

  public static final int commodity = 4;

  public static final int content = 5;

  public static final int deliverStatus = 6;

  public static final int delivery = 7;

  public static final int errorMsg = 8;

  public static final int imageLayoutParams = 9;

  public static final int imageUrl = 10;

  public static final int isEditable = 11;

  public static final int loadingMsg = 12;

  public static final int name = 13;

  public static final int order = 14;

  public static final int orderCount = 15;

  public static final int orderProcess = 16;

  public static final int sku = 17;

  public static final int type = 18;

  public static final int user = 19;

  public static final int viewModel = 20;
}
