/*
 * Wraps a ShapeAppearanceDrawable inside a ShapeState and forwards bounds, view state, alpha,
 * color filter, tint and shape to it. Drawing happens only while the state's stateful flag is set,
 * which onStateChange updates. newDrawable and mutate each build a fresh ShapeState holding a
 * cloned inner drawable.
 */
package material.shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import shapeappearance.ShapeAppearanceDrawable;
import shapeappearance.ShapeAppearanceModel;
import shapeappearance.Shapeable;

public class MaterialShapeDrawable extends Drawable implements Shapeable, TintAwareDrawable {

  /**
   * Replaced by a copy on the first mutate; newDrawable also hands each new drawable its own copy.
   */
  private ShapeState state;
  private boolean mutated;

  public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
    this(new ShapeState(new ShapeAppearanceDrawable(shapeAppearanceModel)));
  }

  private MaterialShapeDrawable(ShapeState state) {
    this.state = state;
  }

  @Override
  public MaterialShapeDrawable mutate() {
    // Replaces the shared state once with a copy holding a new wrapped drawable, given this
    // drawable's bounds and view state, so later changes leave drawables still sharing the old
    // state alone.
    if (!mutated) {
      state = new ShapeState(state);
      state.drawable.setBounds(getBounds());
      state.drawable.setState(getState());
      mutated = true;
    }
    return this;
  }

  @Override
  public void draw(Canvas canvas) {
    // Nothing is drawn until onStateChange sets stateful from StateUtils.isEnabled; a new
    // ShapeState starts false.
    if (state.stateful) {
      state.drawable.draw(canvas);
    }
  }

  @Override
  public ConstantState getConstantState() {
    return state;
  }

  @Override
  public int getOpacity() {
    return state.drawable.getOpacity();
  }

  @Override
  protected boolean onStateChange(int[] state) {
    // Reports a change if the superclass, the inner drawable or the stateful flag changed; each
    // check runs every time, so the inner drawable always gets the new state.
    boolean superState = super.onStateChange(state);
    boolean changed = this.state.drawable.setState(state);
    if (changed) {
      superState = true;
    }
    boolean stateful = StateUtils.isEnabled(state);
    if (this.state.stateful != stateful) {
      this.state.stateful = stateful;
      superState = true;
    }
    return superState;
  }

  @Override
  public boolean isStateful() {
    return true;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // Keeps the inner drawable's bounds in step; mutate copies them again onto its new inner
    // drawable.
    state.drawable.setBounds(bounds);
  }

  /**
   * Setters from here on only forward to the current state's inner drawable, keeping nothing
   * locally.
   */
  @Override
  public void setAlpha(int i) {
    state.drawable.setAlpha(i);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    state.drawable.setColorFilter(colorFilter);
  }

  @Override
  public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
    state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
  }

  @Override
  public void setTint(int tint) {
    state.drawable.setTint(tint);
  }

  @Override
  public void setTintList(ColorStateList tintList) {
    state.drawable.setTintList(tintList);
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    state.drawable.setTintMode(tintMode);
  }

  /** Constant state holding the wrapped drawable and whether it is drawn. */
  static final class ShapeState extends ConstantState {

    ShapeAppearanceDrawable drawable;
    boolean stateful;

    public ShapeState(ShapeAppearanceDrawable drawable) {
      this.drawable = drawable;
      stateful = false;
    }

    public ShapeState(ShapeState orig) {
      // Clones the inner drawable through its own constant state and keeps the stateful flag, so a
      // copy draws only if the original did.
      this.drawable = (ShapeAppearanceDrawable) orig.drawable.getConstantState().newDrawable();
      this.stateful = orig.stateful;
    }

    @Override
    public MaterialShapeDrawable newDrawable() {
      return new MaterialShapeDrawable(new ShapeState(this));
    }

    @Override
    public int getChangingConfigurations() {
      return 0;
    }
  }
}
