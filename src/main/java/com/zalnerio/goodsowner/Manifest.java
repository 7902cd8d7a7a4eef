package com.zalnerio.goodsowner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Custom permission string used for push messages.
   */
  public static final class permission {
    /**
     * Permission required for JPush.
     */
    public static final String JPUSH_MESSAGE = "com.zalnerio.goodsowner.permission.JPUSH_MESSAGE";
  }
}
