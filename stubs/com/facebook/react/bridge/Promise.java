package com.facebook.react.bridge;

/** Stand-in for React Native: the answer of a module method to JavaScript's promise. */
public interface Promise {
  void resolve(Object value);
}
