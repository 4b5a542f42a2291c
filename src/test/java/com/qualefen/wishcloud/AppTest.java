/*
 * Checks the app's start and its three native modules through the bridge JavaScript uses, each
 * module reached by name and its promise answer returned directly. Each test first starts
 * MainActivity, whose resume makes it the bridge's current activity, so the share tests read
 * whichever activity was started last.
 */
package com.qualefen.wishcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J1-J4: the app's start and its React Native modules, reached by name as JavaScript does. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * A null intent starts the activity without a send action.
   */
  private MainActivity start(Intent intent) {
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  private ReactApplicationContext bridge() {
    return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactContext();
  }

  /**
   * callNativeMethod appends a promise when the method's last parameter is one and returns what
   * that promise resolved.
   */
  private Object call(String module, String method, Object... args) throws Exception {
    return bridge().callNativeMethod(module, method, args);
  }

  @Test
  public void startShowsSplashAndRegistersEveryModule() {
    start(null);
    assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals("Wishcloud", bridge().getMainComponentName());
    List<String> names = new ArrayList<>();
    for (NativeModule module : bridge().getNativeModules()) {
      names.add(module.getName());
    }
    // Modules stay in registration order: WishcloudPackage's two, then SharingDataPackage's,
    // following MainApplication's list.
    assertEquals(Arrays.asList("ActivityStarter", "SizeFetcher", "SharingData"), names);
  }

  @Test
  public void navigateToAppStartsMainActivity() throws Exception {
    MainActivity activity = start(null);
    call("ActivityStarter", "navigateToApp");
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
  }

  /**
   * Each call makes a new temporary file, so no two checks share one.
   */
  private String image(byte[] header) throws Exception {
    File file = folder.newFile();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(header);
    }
    return file.getPath();
  }

  private void assertSize(int width, int height, String path) throws Exception {
    Map<?, ?> size = (Map<?, ?>) call("SizeFetcher", "getSize", path);
    assertEquals(width, size.get("width"));
    assertEquals(height, size.get("height"));
  }

  @Test
  public void getSizeReadsTheImageHeader() throws Exception {
    start(null);
    // Only the PNG signature and the start of the IHDR chunk are written; the two big-endian ints
    // after IHDR are 0x12C = 300 and 0xC8 = 200, the asserted size.
    byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R',
        0, 0, 1, 0x2C, 0, 0, 0, (byte) 0xC8};
    assertSize(300, 200, image(png));
  }

  @Test
  public void getSizeResolvesZeroForNoImage() throws Exception {
    start(null);
    // Bytes with no known image header, and a path with no file, both resolve 0 by 0 instead of
    // failing.
    assertSize(0, 0, image("plain text".getBytes()));
    assertSize(0, 0, folder.getRoot() + "/missing.png");
  }

  @Test
  public void sharedTextOrStreamIsHandedOn() throws Exception {
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hi");
    // Confirms the manifest routes a plain-text send to MainActivity before the module is asked.
    assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(share, 0).activityInfo.name);
    start(share);
    Map<?, ?> shared = (Map<?, ?>) call("SharingData", "getSharedData");
    assertEquals("text/plain", shared.get("type"));
    assertEquals("hi", shared.get("data"));

    Uri stream = Uri.parse("content://media/1");
    // With no EXTRA_TEXT the module falls back to the stream's uri as a string; this newer
    // activity replaces the text one as current.
    start(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, stream));
    shared = (Map<?, ?>) call("SharingData", "getSharedData");
    assertEquals("image/png", shared.get("type"));
    assertEquals(stream.toString(), shared.get("data"));
  }

  @Test
  public void noShareResolvesNull() throws Exception {
    // The activity's intent has no send action, so the promise resolves null, not a map.
    start(null);
    assertNull(call("SharingData", "getSharedData"));
  }
}
