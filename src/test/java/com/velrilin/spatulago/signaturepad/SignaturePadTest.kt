/*
 * Checks under Robolectric that the package exposes one view manager and no native modules, that a
 * stroke appears when the pad draws itself, and that ending a stroke saves a PNG to the external
 * cache and reports its URI in one topChange event.
 */
package com.velrilin.spatulago.signaturepad

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent.*

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignaturePadTest {
  /**
   * JUnit makes a new instance per test, so an emitter registered in one test does not reach
   * another.
   */
  val reactContext = ReactApplicationContext(RuntimeEnvironment.getApplication())

  @Test
  fun registersOneManagerNamedSignaturePadView() {
    val managers = SignaturePadPackage().createViewManagers(reactContext)
    assertEquals(listOf("SignaturePadView"), managers.map { it.getName() })
    assertTrue(createPad(reactContext) is SignaturePadView)
    assertTrue(SignaturePadPackage().createNativeModules(reactContext).isEmpty())
  }

  @Test
  fun drawsTheStroke() {
    val pad = createPad(reactContext).apply { layout(0, 0, 300, 200) }
    stroke(pad, ACTION_DOWN, ACTION_MOVE, ACTION_MOVE)
    val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
    pad.draw(Canvas(bitmap))
    // (100, 100) sits on the segment from x 20 to 180 at y 100; (100, 150) is 50 px below it and
    // must stay untouched.
    assertEquals(Color.BLACK, bitmap.getPixel(100, 100))
    assertEquals(Color.TRANSPARENT, bitmap.getPixel(100, 150))
  }

  @Test
  fun savesThePngAndSendsItsUri() {
    val events = mutableListOf<Pair<String, WritableMap?>>()
    reactContext.jsModules[RCTEventEmitter::class.java] =
      RCTEventEmitter { targetTag, eventName, event -> events.add("$targetTag $eventName" to event) }
    val pad = createPad(reactContext).apply { id = 7; layout(10, 20, 310, 220) }
    stroke(pad, ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP)
    // single() fails unless the whole stroke sent exactly one event.
    val (sent, event) = events.single()
    assertEquals("7 topChange", sent)
    val file = File(Uri.parse(event!!["uri"]).path!!)
    assertEquals(reactContext.externalCacheDir, file.parentFile)
    val png = BitmapFactory.decodeFile(file.path)
    // The PNG matches the 300×200 layout size; the 10, 20 offset does not enter it.
    assertEquals(300 to 200, png.width to png.height)
    assertEquals(Color.BLACK, png.getPixel(100, 100))
    // Unlike the live canvas, blank areas of the saved PNG are expected white, not transparent.
    assertEquals(Color.WHITE, png.getPixel(100, 150))
  }
}
