package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/** Stand-in for React Native: a {@link WritableMap} kept in Java, as JavaScript would read it. */
public class WritableNativeMap extends LinkedHashMap<String, Object> implements WritableMap {
  @Override
  public void putInt(String key, int value) {
    put(key, value);
  }

  @Override
  public void putString(String key, String value) {
    put(key, value);
  }
}
