package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

/** Stand-in for react-native-splash-screen: shows the app's launch_screen layout in a dialog. */
public class SplashScreen {

  public static void show(Activity activity, boolean fullScreen) {
    Dialog dialog = new Dialog(activity, fullScreen
        ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
        : android.R.style.Theme_Black_NoTitleBar);
    dialog.setContentView(R.layout.launch_screen);
    dialog.setCancelable(false);
    dialog.show();
  }
}
