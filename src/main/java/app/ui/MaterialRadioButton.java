package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.compose.foundation.text.ThemeColors;

import com.google.android.material.internal.ThemeEnforcement;

import io.paperdb.R;

import overlay.ThemeOverlayWrapper;
import resources.ColorResources;
import styleable.Styleables;

/**
 * A class that extends {@link AppCompatRadioButton} and provides a way to use Material Design themed
 * colors with {@link android.widget.RadioButton}.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {


  /**
   * Built once by getMaterialThemeColorsTintList and then reused, so the theme colors are resolved
   * only on first use for each view.
   */
  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int
      defStyleAttr) {
    // The radio button style attribute is always used; defStyleAttr is ignored.
    super(
        ThemeOverlayWrapper.wrap(context, attrs, R.attr.radioButtonStyle,
            com.ralratec.messmanager.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs,
        R.attr.radioButtonStyle);
    // Re-read from the view so the attributes below resolve against the theme overlay given to
    // super, not against the caller's context.
    context = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            Styleables.materialRadioButton, R.attr.radioButtonStyle,
            com.ralratec.messmanager.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0 of Styleables.materialRadioButton is read as a color state list and index 1 as the
    // theme-colors flag. An explicit tint is applied only when the attribute is present.
    if (a.hasValue(0)) {
      setButtonTintList(ColorResources.getColorStateList(context, a, 0));
    }
    useMaterialThemeColors = a.getBoolean(1, false);
    a.recycle();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Theme colors are applied on attach only when no tint is set yet, so a tint from the layout's
    // attributes is kept.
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
    // Passing false clears the tint to null; it does not restore a tint set earlier.
    setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int colorControlActivated = ThemeColors.resolveColor(this, R.attr.colorControlActivated);
      int colorOnSurface = ThemeColors.resolveColor(this, com.ralratec.messmanager.app.R.attr.colorOnSurface);
      int colorSurface = ThemeColors.resolveColor(this, com.ralratec.messmanager.app.R.attr.colorSurface);

      int[][] states = TINT_STATES;
      int[] colors = new int[4];

      // colors[i] pairs with TINT_STATES[i]: enabled+checked, enabled+unchecked, disabled+checked,
      // disabled+unchecked. Both disabled states use the same 0.38f blend.
      colors[0] = ThemeColors.blend(colorSurface, colorControlActivated, 1f);

      colors[1] = ThemeColors.blend(colorSurface, colorOnSurface, 0.54f);
      colors[2] = ThemeColors.blend(colorSurface, colorOnSurface, 0.38f);
      colors[3] = ThemeColors.blend(colorSurface, colorOnSurface, 0.38f);

      materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }

  /**
   * Row order matters because ColorStateList uses the first row that matches. The colors array in
   * getMaterialThemeColorsTintList is indexed to these rows.
   */
  public static final int[][] TINT_STATES =

      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
}
