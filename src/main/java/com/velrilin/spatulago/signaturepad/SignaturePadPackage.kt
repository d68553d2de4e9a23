/*
 * Exposes the signature pad to React Native as a package that contributes no native modules and
 * exactly one view manager, SignaturePadManager, through which JavaScript mounts the view.
 */
package com.velrilin.spatulago.signaturepad

import android.view.View

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class SignaturePadPackage : ReactPackage {
  /**
   * The list is empty because the pad reaches JavaScript only through view events.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = ArrayList<NativeModule>()
  override fun createViewManagers(reactContext: ReactApplicationContext) = mutableListOf<ViewManager<out View, out ReactShadowNode<*>>>(
    SignaturePadManager()
  )
}
