/*
 * Holds typed references to the root LinearLayout and eleven child views of the
 * layout_edit_mem_info_bottom_sheet resource, so callers read fields instead of searching by id.
 * Both inflate overloads end in bind, and bind is the only place instances are built. Once an
 * instance is built, every field is non-null and never reassigned. Callers either inflate a new
 * tree or bind one that already exists, then reach the widgets through the public fields and the
 * root through getRoot.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutEditMemInfoBottomSheetBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cMName;

  @NonNull
  public final ImageView closeDown;

  @NonNull
  public final EditText editMemInstitution;

  @NonNull
  public final EditText editMemName;

  @NonNull
  public final EditText editMemPhone;

  @NonNull
  public final AutoCompleteTextView editMemberAddress;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioGroup radioGid;

  @NonNull
  public final ImageView uProPic;

  @NonNull
  public final Button updateMeminfo;

  /**
   * Private so that instances come only from bind, after each view has been found; the constructor
   * itself checks nothing.
   */
  private LayoutEditMemInfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cMName, @NonNull ImageView closeDown,
      @NonNull EditText editMemInstitution, @NonNull EditText editMemName,
      @NonNull EditText editMemPhone, @NonNull AutoCompleteTextView editMemberAddress,
      @NonNull RadioButton female, @NonNull RadioButton male, @NonNull RadioGroup radioGid,
      @NonNull ImageView uProPic, @NonNull Button updateMeminfo) {
    this.rootView = rootView;
    this.cMName = cMName;
    this.closeDown = closeDown;
    this.editMemInstitution = editMemInstitution;
    this.editMemName = editMemName;
    this.editMemPhone = editMemPhone;
    this.editMemberAddress = editMemberAddress;
    this.female = female;
    this.male = male;
    this.radioGid = radioGid;
    this.uProPic = uProPic;
    this.updateMeminfo = updateMeminfo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditMemInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditMemInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is always false here. The addView
    // below does the attaching, so passing true for attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_edit_mem_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditMemInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a search returns null and the break leaves
    // this block, id still names the absent view. Lookups run in field order and stop at the first
    // missing one.
    missingId: {
      id = R.id.cMName;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and returns null if the root is not a ViewGroup.
      TextView cMName = ViewBindings.findChildViewById(rootView, id);
      if (cMName == null) {
        break missingId;
      }

      id = R.id.close_down;
      ImageView closeDown = ViewBindings.findChildViewById(rootView, id);
      if (closeDown == null) {
        break missingId;
      }

      id = R.id.editMemInstitution;
      EditText editMemInstitution = ViewBindings.findChildViewById(rootView, id);
      if (editMemInstitution == null) {
        break missingId;
      }

      id = R.id.editMemName;
      EditText editMemName = ViewBindings.findChildViewById(rootView, id);
      if (editMemName == null) {
        break missingId;
      }

      id = R.id.editMemPhone;
      EditText editMemPhone = ViewBindings.findChildViewById(rootView, id);
      if (editMemPhone == null) {
        break missingId;
      }

      id = R.id.editMemberAddress;
      AutoCompleteTextView editMemberAddress = ViewBindings.findChildViewById(rootView, id);
      if (editMemberAddress == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.radioGid;
      RadioGroup radioGid = ViewBindings.findChildViewById(rootView, id);
      if (radioGid == null) {
        break missingId;
      }

      id = R.id.u_pro_pic;
      ImageView uProPic = ViewBindings.findChildViewById(rootView, id);
      if (uProPic == null) {
        break missingId;
      }

      id = R.id.updateMeminfo;
      Button updateMeminfo = ViewBindings.findChildViewById(rootView, id);
      if (updateMeminfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new LayoutEditMemInfoBottomSheetBinding((LinearLayout) rootView, cMName, closeDown,
          editMemInstitution, editMemName, editMemPhone, editMemberAddress, female, male,
          radioGid, uProPic, updateMeminfo);
    }
    // Turns the id into its full resource name. For example, a layout lacking editMemPhone throws
    // with "Missing required view with ID: <package>:id/editMemPhone", even if views after it are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
