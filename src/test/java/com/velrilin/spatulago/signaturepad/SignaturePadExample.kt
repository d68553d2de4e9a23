/*
 * Builds a signature pad the way the host app would, through the package's view manager, then
 * drives one stroke through it under Robolectric and prints each event the view sends to JS. The
 * tests in this package reuse createPad and stroke.
 */
package com.velrilin.spatulago.signaturepad

import android.view.MotionEvent
import android.view.MotionEvent.*
import android.view.View

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Does the host's part: takes the manager that JS asks for by name and creates its view. */
fun createPad(reactContext: ReactApplicationContext) = SignaturePadPackage().createViewManagers(reactContext)
  .first { it.getName() == "SignaturePadView" }.createViewInstance(ThemedReactContext(reactContext))

/**
 * Action i lands at x = 20 + 80·i, y = 100 in view coordinates, so DOWN, MOVE, MOVE, UP trace x
 * 20, 100, 180, 260 along one horizontal line.
 */
fun stroke(pad: View, vararg actions: Int) = actions.forEachIndexed { i, action ->
  pad.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, 20F + 80 * i, 100F, 0))
}

@RunWith(RobolectricTestRunner::class)
class SignaturePadExample {
  @Test
  fun run() {
    val reactContext = ReactApplicationContext(RuntimeEnvironment.getApplication())
    reactContext.jsModules[RCTEventEmitter::class.java] =
      RCTEventEmitter { targetTag, eventName, event -> println("view $targetTag sent $eventName $event") }
    val pad = createPad(reactContext).apply { id = 1; layout(10, 20, 310, 220) }
    stroke(pad, ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP)
  }
}
