package com.zalnerio.goodsowner.core.common.base.activity;

/**
 * Empty class that declares no members.
 */
public class CommonTransActivity  {
}
