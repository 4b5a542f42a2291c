/*
 * React Native entry activity: shows a splash screen, then starts the JavaScript root component
 * "Wishcloud".
 */
package com.qualefen.wishcloud;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, so the splash is up before React setup begins.
    SplashScreen.show(this, true);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected String getMainComponentName() {
    return "Wishcloud";
  }
}
