/*
 * Runs the app as a device would and prints what JavaScript would see instead of asserting it, so
 * the output is read by hand. It starts MainActivity, lists the host's modules and checks the
 * splash dialog, then calls each module through the bridge by name, as AppTest does with
 * assertions.
 */
package com.qualefen.wishcloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: Android creates the application and MainActivity from the manifest, then this
 * plays the JavaScript side. Inputs: -Dimage (an image file's path), -Dshared (text shared in).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

  @Test
  public void run() throws Exception {
    // setup drives create, start and resume; resume makes this activity the bridge's current
    // activity, which getSharedData reads.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ReactApplicationContext bridge =
        ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactContext();
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    System.out.println("main component: " + bridge.getMainComponentName());
    System.out.print("modules:");
    for (NativeModule module : bridge.getNativeModules()) {
      System.out.print(" " + module.getName());
    }
    System.out.println();
    System.out.println("splash shows: " + ShadowDialog.getLatestDialog().isShowing());

    String image = System.getProperty("image", "");
    System.out.println("SizeFetcher.getSize(" + image + "): "
        + bridge.callNativeMethod("SizeFetcher", "getSize", image));

    // AppTest checks that this starts MainActivity again.
    bridge.callNativeMethod("ActivityStarter", "navigateToApp");
    System.out.println("ActivityStarter.navigateToApp() started: "
        + shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    // The first activity was started without a send action, so this prints null.
    System.out.println("SharingData.getSharedData() when not shared: "
        + bridge.callNativeMethod("SharingData", "getSharedData"));
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, System.getProperty("shared", "Hello"));
    // Resuming this second activity makes it the current one, so the same bridge now reads this
    // share intent.
    Robolectric.buildActivity(MainActivity.class, share).setup();
    System.out.println("SharingData.getSharedData() after a share: "
        + bridge.callNativeMethod("SharingData", "getSharedData"));
  }
}
