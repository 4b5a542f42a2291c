package com.facebook.react.uimanager;

import android.view.View;

/** Stand-in for React Native: a native view that JavaScript can use; no UI is built here. */
public abstract class ViewManager<T extends View, C> {
}
