/*
 * Radio button that can tint itself from theme colors. The constructor wraps the context in a
 * theme overlay for a fixed style, reads buttonTint and useMaterialThemeColors, and applies an
 * explicit tint when one is given. When attached to a window with the flag set and no tint list
 * present, it builds a four-state ColorStateList from the activated, on-surface and surface
 * colors, caches it and applies it. Calling setUseMaterialThemeColors(false) clears the tint list
 * to null.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import io.paperdb.R;

/**
 * A class that extends {@link AppCompatRadioButton} and provides a way to use Material Design themed
 * colors with {@link android.widget.RadioButton}.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {


  /**
   * Cache built on the first request for the themed tint and reused afterwards; it is not rebuilt
   * when the theme changes.
   */
  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int
      defStyleAttr) {
    // The radio button style attribute is always used; defStyleAttr is ignored.
    super(
        MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle,
            com.ralratec.messmanager.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);
    // getContext returns the overlay-wrapped context, so the attributes below resolve against the
    // overlay theme rather than the caller's context.
    context = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            com.google.android.material.R.styleable.MaterialRadioButton, R.attr.radioButtonStyle,
            com.ralratec.messmanager.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // buttonTint is read as a color state list and useMaterialThemeColors as the theme-colors
    // flag. An explicit tint is applied only when the attribute is present.
    if (a.hasValue(com.google.android.material.R.styleable.MaterialRadioButton_buttonTint)) {
      setButtonTintList(MaterialResources.getColorStateList(context, a, com.google.android.material.R.styleable.MaterialRadioButton_buttonTint));
    }
    useMaterialThemeColors = a.getBoolean(com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    a.recycle();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A tint list already set, for example from buttonTint in XML, takes precedence; the themed
    // list is applied only when none is set.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * If true, uses Material Design themed colors with {@link MaterialRadioButton}.
   *
   * @param useMaterialThemeColors true to use Material Design themed colors
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, com.ralratec.messmanager.app.R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, com.ralratec.messmanager.app.R.attr.colorSurface);

      // The order of colors must match TINT_STATES: enabled checked, enabled unchecked, disabled
      // checked, disabled unchecked.
      int[][] states = TINT_STATES;
      int[] colors = new int[4];

      // MaterialColors.layer blends the second color over the surface at the given alpha: 1 gives
      // the full activated color, while 0.54 and 0.38 give faded on-surface tones. Both disabled
      // states use 0.38, so they look the same.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);

      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

      materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }

  /**
   * A ColorStateList uses the first row that matches, and a negated attribute requires that state
   * to be absent; each enabled/checked combination matches exactly one row.
   */
  public static final int[][] TINT_STATES =

      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
}
