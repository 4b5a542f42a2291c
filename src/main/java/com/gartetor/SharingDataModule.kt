package com.gartetor

import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeMap

/**
 * Hands JavaScript what another app shared into this one: the current activity's share intent.
 */
class SharingDataModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "SharingData"

    /**
     * Resolves `{type, data}` when the current activity was started by a share, where data is the
     * shared text, or the shared stream's uri when there is no text; otherwise resolves null.
     */
    @ReactMethod
    fun getSharedData(promise: Promise) {
        val intent = currentActivity?.intent
        if (intent?.action != Intent.ACTION_SEND) {
            promise.resolve(null)
            return
        }
        @Suppress("DEPRECATION")
        val data = intent.getStringExtra(Intent.EXTRA_TEXT)
                ?: intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.toString()
        val map = WritableNativeMap()
        map.putString("type", intent.type)
        map.putString("data", data)
        promise.resolve(map)
    }
}
