/*
 * Paints soft shadows on a Canvas: drawCorner fills an arc with a radial gradient and drawEdge
 * fills a rectangle with a vertical linear gradient. Both use three alpha shades of one color from
 * setShadowColor, apply the parent matrix between save and restore, and refill static color and
 * position arrays shared by every instance. drawEdge and any drawCorner call with a non-negative
 * sweep also grow the caller's RectF in place.
 */
package material.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

  /**
   * Rewritten by each drawEdge call just before its gradient is built from it.
   */
  private static final int[] edgeColors = new int[3];
  private static final float[] edgePositions = new float[] {0.0F, .5F, 1.0F};
  private static final int[] cornerColors = new int[4];
  private static final float[] cornerPositions = new float[] {0.0F, 0.0F, .5F, 1.0F};

  private final Path cornerPath = new Path();
  private final Paint clearPaint = new Paint();
  private final Paint cornerPaint;
  private final Paint edgePaint;
  private final Paint shadowPaint = new Paint();

  private int startColor;
  private int midColor;
  private int endColor;

  public ShadowRenderer() {
    this(Color.BLACK);
  }

  public ShadowRenderer(int shadowColor) {
    setShadowColor(shadowColor);
    clearPaint.setColor(Color.TRANSPARENT);

    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);

    edgePaint = new Paint(cornerPaint);
  }

  public void drawCorner(
      Canvas canvas,
      Matrix parentMatrix,
      RectF bounds,
      int shadowSize,
      float startAngle,
      float sweepAngle) {
    // A negative sweep reverses the color order and skips the inner path, the outward inset and
    // the clip.
    boolean doubledShadow = sweepAngle < 0;
    Path cornerShadowPath = cornerPath;

    if (doubledShadow) {
      cornerColors[0] = 0;
      cornerColors[1] = endColor;
      cornerColors[2] = midColor;
      cornerColors[3] = startColor;
    } else {
      cornerShadowPath.rewind();
      cornerShadowPath.moveTo(bounds.centerX(), bounds.centerY());
      cornerShadowPath.arcTo(bounds, startAngle, sweepAngle);
      cornerShadowPath.close();

      // Expand the bounds outward by the shadow size.
      bounds.inset(-shadowSize, -shadowSize);

      cornerColors[0] = 0;
      cornerColors[1] = startColor;
      cornerColors[2] = midColor;
      cornerColors[3] = endColor;
    }

    float radius = bounds.width() / 2.0f;
    // Returns before canvas.save, so no save is left unbalanced.
    if (radius <= 0) {
      return;
    }
    // Example: 24-wide bounds and shadowSize 8 inset to 40, so radius 20, ratio 1 - 8/20 = 0.6 and
    // the next stop 0.8; the clipped inner pie had radius 12, exactly 0.6 of the radius.
    float innerRadiusRatio = 1 - (shadowSize / radius);
    cornerPositions[1] = innerRadiusRatio;
    cornerPositions[2] = innerRadiusRatio + ((1 - innerRadiusRatio) / 2f);
    RadialGradient cornerShadow =
        new RadialGradient(
            bounds.centerX(),
            bounds.centerY(),
            radius,
            cornerColors,
            cornerPositions,
            Shader.TileMode.CLAMP);

    cornerPaint.setShader(cornerShadow);

    canvas.save();
    // Rotate the cornerShadowPath to the appropriate angle.
    canvas.concat(parentMatrix);
    // Scale the cornerShadowPath to the appropriate size.
    canvas.scale(1, bounds.height() / bounds.width());

    if (!doubledShadow) {
      // Clip the shadow path from the expanded RectF (so that the filled in middle is not drawn).
      canvas.clipPath(cornerShadowPath, Region.Op.DIFFERENCE);
      canvas.drawPath(cornerShadowPath, clearPaint);
    }
    canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
    canvas.restore();
  }

  public void drawEdge(
      Canvas canvas, Matrix parentMatrix, RectF bounds, int shadowSize) {
    // Together these raise the top by shadowSize and leave the bottom in place: top 0, bottom 10,
    // size 4 gives top -4, bottom 10.
    bounds.bottom += shadowSize;
    bounds.offset(0, -shadowSize);

    // Transparent at the top, fading to the 68-alpha start shade at the bottom.
    edgeColors[0] = endColor;
    edgeColors[1] = midColor;
    edgeColors[2] = startColor;

    Shader edgeShadow =
        new LinearGradient(
            bounds.left,
            bounds.top,
            bounds.left,
            bounds.bottom,
            edgeColors,
            edgePositions,
            Shader.TileMode.CLAMP);
    edgePaint.setShader(edgeShadow);

    canvas.save();
    canvas.concat(parentMatrix);
    canvas.drawRect(bounds, edgePaint);
    canvas.restore();
  }

  public Paint getShadowPaint() {
    return shadowPaint;
  }

  /**
   * Keeps the RGB and sets alpha to 68, 20 and 0 of 255; opaque black gives 0x44000000, 0x14000000
   * and 0.
   */
  public void setShadowColor(int shadowColor) {
    startColor = ColorUtils.setAlphaComponent(shadowColor, 68);
    midColor = ColorUtils.setAlphaComponent(shadowColor, 20);
    endColor = ColorUtils.setAlphaComponent(shadowColor, 0);
    shadowPaint.setColor(startColor);
  }
}
