package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Stand-in for React Native: the activity that starts the host's main component and becomes the
 * current activity of its modules while resumed.
 */
public abstract class ReactActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getReactContext().runApplication(getMainComponentName());
  }

  @Override
  protected void onResume() {
    super.onResume();
    getReactContext().setCurrentActivity(this);
  }

  protected abstract String getMainComponentName();

  private ReactApplicationContext getReactContext() {
    return ((ReactApplication) getApplication()).getReactNativeHost().getReactContext();
  }
}
