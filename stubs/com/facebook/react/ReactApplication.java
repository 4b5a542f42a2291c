package com.facebook.react;

/** Stand-in for React Native: the application that hands the host its packages. */
public interface ReactApplication {
  ReactNativeHost getReactNativeHost();
}
