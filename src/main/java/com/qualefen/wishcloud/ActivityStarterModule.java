/*
 * Exposes a React Native module named "ActivityStarter" whose one method opens MainActivity,
 * launching from the foreground activity if there is one and otherwise from the application
 * context.
 */
package com.qualefen.wishcloud;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ActivityStarterModule extends ReactContextBaseJavaModule {

  ActivityStarterModule(ReactApplicationContext context) {
    super(context);
  }

  /**
   * This annotation is what lets JavaScript call the method; it runs asynchronously and returns
   * nothing.
   */
  @ReactMethod
  void navigateToApp()
  {
    ReactApplicationContext context = getReactApplicationContext();
    Intent intent = new Intent(context, MainActivity.class);
    Activity activity = getCurrentActivity();
    // Started from the current activity; with none in the foreground, as a new task.
    if (activity != null) {
      activity.startActivity(intent);
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  @Override
  public String getName() {
    // JavaScript looks the module up by this string, so renaming it breaks callers.
    return "ActivityStarter";
  }
}
