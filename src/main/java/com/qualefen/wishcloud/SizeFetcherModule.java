/*
 * React Native module named "SizeFetcher". It reads an image file's width and height via
 * FastImageSize and resolves the JavaScript promise with them.
 */
package com.qualefen.wishcloud;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import q.rorbin.fastimagesize.FastImageSize;

public class SizeFetcherModule extends ReactContextBaseJavaModule {
    /**
     * Package-private, so only classes in this package can create the module.
     */
    SizeFetcherModule(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public void getSize(String imagePath, Promise promise) {
        // size[0] is the width and size[1] is the height, as mapped below.
        int[] size = FastImageSize.with(imagePath).get();

        WritableMap writableMap = new WritableNativeMap();
        writableMap.putInt("width", size[0]);
        writableMap.putInt("height", size[1]);

        // The code only resolves the promise and never calls reject.
        promise.resolve(writableMap);
    }

    @Override
    public String getName() {
        return "SizeFetcher";
    }
}
