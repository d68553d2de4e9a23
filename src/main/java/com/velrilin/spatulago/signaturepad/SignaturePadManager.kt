/*
 * Registers a React Native view manager named SignaturePadView that creates one SignaturePadView
 * for each native view instance.
 */
package com.velrilin.spatulago.signaturepad

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class SignaturePadManager : SimpleViewManager<SignaturePadView>() {
  override fun getName() = "SignaturePadView"
  override fun createViewInstance(context: ThemedReactContext) = SignaturePadView(context)
}
