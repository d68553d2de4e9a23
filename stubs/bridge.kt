// Stand-in for React Native's API, which can't run here.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

interface NativeModule

/** [jsModules]: the JS modules that the host registered, by interface. */
open class ReactContext(base: Context, val jsModules: MutableMap<Class<*>, Any> = HashMap()) : ContextWrapper(base) {
  /**
   * An interface the host never put in jsModules gives null here, whereas React Native hands back
   * a proxy that calls into JS.
   */
  fun <T> getJSModule(moduleInterface: Class<T>): T = moduleInterface.cast(jsModules[moduleInterface])
}

class ReactApplicationContext(base: Context) : ReactContext(base)

class WritableMap : HashMap<String, String?>() {
  fun putString(key: String, value: String?) {
    put(key, value)
  }
}

object Arguments {
  fun createMap() = WritableMap()
}
