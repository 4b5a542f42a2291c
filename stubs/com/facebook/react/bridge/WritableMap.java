package com.facebook.react.bridge;

/** Stand-in for React Native: a map handed to JavaScript as an object. */
public interface WritableMap {
  void putInt(String key, int value);

  void putString(String key, String value);
}
