/*
 * Captures a freehand signature in a React Native view and hands the result to JavaScript. Touch
 * events extend one smoothed Path, which onTouch and onDraw share. Each event stores its point in
 * previousPoint and calls invalidate so that onDraw repaints the stroke. When the finger lifts,
 * the path is rendered into a white PNG in the external cache directory and its file URI is sent
 * as a topChange event.
 */
package com.velrilin.spatulago.signaturepad

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.view.MotionEvent
import android.view.View

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class SignaturePadView(context: Context) : View(context), View.OnTouchListener {
  fun buildPaint(initializer: Paint.() -> Unit) = Paint().apply(initializer)
  fun buildEvent(initializer: WritableMap.() -> Unit) = Arguments.createMap().apply(initializer)

  var previousPoint: PointF? = null
  val path: Path = Path()
  val paint =
    buildPaint { style = Paint.Style.STROKE; strokeWidth = 6F; isAntiAlias = true }

  init {
    setOnTouchListener(this)
  }

  /**
   * For example, (0,0) and (10,4) give (5,2), so the stroke curves through these midpoints and
   * uses the raw touch points as control points.
   */
  fun midpoint(p0: PointF, p1: PointF) =
    PointF((p0.x + p1.x) / 2, (p0.y + p1.y) / 2)

  override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
    when (motionEvent.action) {
      MotionEvent.ACTION_DOWN ->
        path.moveTo(motionEvent.x, motionEvent.y)
      MotionEvent.ACTION_MOVE -> {
        // previousPoint is set at the end of every event, so after a DOWN it holds the last touch
        // point, and each segment ends halfway toward the new point.
        val midpoint = midpoint(previousPoint!!, PointF(motionEvent.x, motionEvent.y))
        path.quadTo(previousPoint!!.x, previousPoint!!.y, midpoint.x, midpoint.y)
      }
      MotionEvent.ACTION_UP -> {
        val reactContext = context as ReactContext
        // Render the signature onto a white bitmap, save it as PNG and report its URI to JS
        val event = buildEvent {
          // The bitmap takes the view's laid-out width and height. RGB_565 has no alpha channel,
          // so the white fill below becomes the background.
          val bitmap = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.RGB_565)
          val canvas = Canvas().apply { setBitmap(bitmap) }
          canvas.drawRect(Rect(0, 0, right - left, bottom - top), buildPaint {
            style = Paint.Style.FILL
            color = Color.WHITE
          })
          canvas.drawPath(path, paint)
          canvas.save()
          // A random UUID name gives each finished stroke its own file.
          val file = File(reactContext.externalCacheDir, "${UUID.randomUUID()}.png")
          FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            // The uri is added inside the use block, after compress has written the PNG and before
            // the stream closes.
            putString("uri", Uri.fromFile(file).toString())
          }
        }
        reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(
          id, "topChange", event
        )
      }
    }
    previousPoint = PointF(motionEvent.x, motionEvent.y)
    invalidate()
    return true
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawPath(path, paint)
  }
}
