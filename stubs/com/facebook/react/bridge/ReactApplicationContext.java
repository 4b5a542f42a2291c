package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for React Native: the context of the host's modules and the bridge's part of the
 * JavaScript side. It keeps the modules by name, the current activity and the started main
 * component, and calls a module's {@link ReactMethod} as {@code NativeModules.X.y(...)} would.
 */
public class ReactApplicationContext extends ContextWrapper {
  private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();
  private Activity mCurrentActivity;
  private String mMainComponentName;

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public void addNativeModule(NativeModule module) {
    mNativeModules.put(module.getName(), module);
  }

  public Collection<NativeModule> getNativeModules() {
    return mNativeModules.values();
  }

  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public void setCurrentActivity(Activity activity) {
    mCurrentActivity = activity;
  }

  public String getMainComponentName() {
    return mMainComponentName;
  }

  public void runApplication(String mainComponentName) {
    mMainComponentName = mainComponentName;
  }

  /**
   * Calls the method that module {@code moduleName} exposes as {@code methodName} with
   * JavaScript's arguments. A trailing {@link Promise} parameter gets the bridge's promise, whose
   * resolved value is returned.
   */
  public Object callNativeMethod(String moduleName, String methodName, Object... args)
      throws Exception {
    NativeModule module = mNativeModules.get(moduleName);
    if (module == null) {
      throw new IllegalArgumentException("No native module " + moduleName);
    }
    for (Method method : module.getClass().getDeclaredMethods()) {
      if (!method.getName().equals(methodName) || !method.isAnnotationPresent(ReactMethod.class)) {
        continue;
      }
      Class<?>[] types = method.getParameterTypes();
      boolean withPromise = types.length > 0 && types[types.length - 1] == Promise.class;
      Object[] resolved = new Object[1];
      Object[] callArgs = args;
      if (withPromise) {
        callArgs = Arrays.copyOf(args, args.length + 1);
        callArgs[args.length] = (Promise) value -> resolved[0] = value;
      }
      method.setAccessible(true);
      Object result = method.invoke(module, callArgs);
      return withPromise ? resolved[0] : result;
    }
    throw new IllegalArgumentException(moduleName + " has no method " + methodName);
  }
}
