package com.qualefen.wishcloud;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ActivityStarterModule extends ReactContextBaseJavaModule {

  ActivityStarterModule(ReactApplicationContext context) {
    super(context);
  }

  @ReactMethod
  void navigateToApp()
  {
    ReactApplicationContext context = getReactApplicationContext();
    Intent intent = new Intent(context, MainActivity.class);
    // Started from the current activity, so no new-task flag is needed.
    getCurrentActivity().startActivity(intent);
  }

  @Override
  public String getName() {
    // JavaScript looks the module up under this exact name.
    return "ActivityStarter";
  }
}
