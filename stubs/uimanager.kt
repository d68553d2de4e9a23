// Stand-in for React Native's API, which can't run here.
package com.facebook.react.uimanager

import android.view.View

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

interface ReactShadowNode<T>

abstract class ViewManager<T : View, C : ReactShadowNode<*>> {
  abstract fun getName(): String
  /**
   * Public here, unlike React Native, where it is protected.
   */
  abstract fun createViewInstance(context: ThemedReactContext): T
}

abstract class SimpleViewManager<T : View> : ViewManager<T, ReactShadowNode<*>>()

class ThemedReactContext(reactContext: ReactApplicationContext) : ReactContext(reactContext, reactContext.jsModules)
