/*
 * Radio button that takes an explicit button tint from XML attributes, or a tint built from the
 * theme's primary, control-normal and surface colors. The constructor resolves attributes against
 * a theme-overlaid context and records whether theme colors were requested. onAttachedToWindow
 * applies the theme tint only when no explicit tint was set. setUseMaterialThemeColors switches
 * between the cached theme tint list and no tint at all.
 */
package app.radio;

import theme.Styleables;
import theme.Styles;
import theme.ThemeAttrs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.o_2;

import overlay.ThemeOverlay;
import resources.ResourceColors;

public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Row order must line up with the color indexes in getMaterialThemeColorsTintList.
     * ColorStateList picks the first spec that matches, so every enabled/checked combination is
     * spelled out.
     */
    private static final int[][] enabledStates =
            new int[][] {
                {android.R.attr.state_enabled, android.R.attr.state_checked},
                {android.R.attr.state_enabled, -android.R.attr.state_checked},
                {-android.R.attr.state_enabled, android.R.attr.state_checked},
                {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    private static final int defStyleRes = Styles.radioButtonDefault;

    /**
     * Built on first use and reused after that, so the theme colors are read once per view.
     */
    private ColorStateList themeTintList;
    private boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrs.radioButtonStyle);
    }

    public MaterialRadioButton(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        // Rebinds context to the overlay-wrapped one, so attributes and colors resolve against the
        // overlay theme and not the caller's.
        context = getContext();

        TypedArray attributes =
                o_2.i(
                        context,
                        attrs,
                        Styleables.radioButton,
                        defStyleAttr,
                        defStyleRes);

        // A tint is set only when the attribute is present, so otherwise the view's default tint
        // is left alone.
        if (attributes.hasValue(Styleables.radioButtonButtonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this, ResourceColors.getColorStateList(context, attributes, Styleables.radioButtonButtonTint));
        }

        useMaterialThemeColors = attributes.getBoolean(Styleables.radioButtonUseMaterialThemeColors, false);
        // The array is recycled after its last read and must not be used afterwards.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int radioColorPrimary = MaterialColors.getColor(this, ThemeAttrs.colorPrimary);
            int radioColorControlNormal = MaterialColors.getColor(this, ThemeAttrs.colorControlNormal);
            int radioColorSurface = MaterialColors.getColor(this, ThemeAttrs.colorSurface);
            int[][] states = enabledStates;
            int[] colors = new int[states.length];
            // Each color blends a theme color over the surface color at the given alpha. For
            // example, index 1 (enabled, unchecked) is control-normal at 0.54, and both disabled
            // rows use 0.38.
            colors[0] = MaterialColors.layer(radioColorSurface, radioColorPrimary, 1f);
            colors[1] = MaterialColors.layer(radioColorSurface, radioColorControlNormal, 0.54f);
            colors[2] = MaterialColors.layer(radioColorSurface, radioColorControlNormal, 0.38f);
            colors[3] = MaterialColors.layer(radioColorSurface, radioColorControlNormal, 0.38f);
            themeTintList = new ColorStateList(states, colors);
        }
        return themeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint set in the constructor makes getButtonTintList non-null, so the explicit tint
        // wins over the theme colors.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null clears the tint; it does not restore an explicit tint that was set
            // earlier.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
