package com.Miralio;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
