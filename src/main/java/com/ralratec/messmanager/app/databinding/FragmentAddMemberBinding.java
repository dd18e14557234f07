/*
 * Holds typed references to the views of the add-member layout, so callers read fields instead of
 * looking views up by id. Callers get an instance from one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or they call bind on a tree that is already inflated. bind
 * finds all twenty required views under the root and throws if any is absent. Only after that does
 * it call the private constructor, so a built instance never holds a null field. getRoot hands
 * back the LinearLayout at the top of the tree.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.ralratec.messmanager.app.R;

public final class FragmentAddMemberBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to LinearLayout, so a root of any
   * other type passes every lookup and then fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ExistingUserBtn;

  @NonNull
  public final Button NewUserBtn;

  @NonNull
  public final Button addExistingUserbtn;

  @NonNull
  public final TextView backToOption;

  @NonNull
  public final TextView count;

  @NonNull
  public final Button create;

  @NonNull
  public final TextInputEditText existingEmail;

  @NonNull
  public final LinearLayout existingUserLayout;

  @NonNull
  public final LinearLayout newUserLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextInputEditText profileEmail;

  @NonNull
  public final TextInputEditText profileName;

  /**
   * Found under the id profile_pic_ID, just as toolbarAc is found under toolbar_ac, so a field
   * name does not always equal its id name.
   */
  @NonNull
  public final ImageView profilePicID;

  /**
   * radiogid and radiogid1 are two separate groups; which of the four role buttons belongs to
   * which group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radiogid;

  @NonNull
  public final RadioGroup radiogid1;

  @NonNull
  public final RadioButton roleAdmin;

  @NonNull
  public final RadioButton roleAdminc;

  @NonNull
  public final RadioButton roleMember;

  @NonNull
  public final RadioButton roleMemberc;

  @NonNull
  public final Toolbar toolbarAc;

  /**
   * Private, so the only caller is bind, which has already null-checked every argument; the
   * argument order there must match this list, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private FragmentAddMemberBinding(@NonNull LinearLayout rootView, @NonNull Button ExistingUserBtn,
      @NonNull Button NewUserBtn, @NonNull Button addExistingUserbtn,
      @NonNull TextView backToOption, @NonNull TextView count, @NonNull Button create,
      @NonNull TextInputEditText existingEmail, @NonNull LinearLayout existingUserLayout,
      @NonNull LinearLayout newUserLayout, @NonNull LinearLayout optionLayout,
      @NonNull TextInputEditText profileEmail, @NonNull TextInputEditText profileName,
      @NonNull ImageView profilePicID, @NonNull RadioGroup radiogid,
      @NonNull RadioGroup radiogid1, @NonNull RadioButton roleAdmin,
      @NonNull RadioButton roleAdminc, @NonNull RadioButton roleMember,
      @NonNull RadioButton roleMemberc, @NonNull Toolbar toolbarAc) {
    this.rootView = rootView;
    this.ExistingUserBtn = ExistingUserBtn;
    this.NewUserBtn = NewUserBtn;
    this.addExistingUserbtn = addExistingUserbtn;
    this.backToOption = backToOption;
    this.count = count;
    this.create = create;
    this.existingEmail = existingEmail;
    this.existingUserLayout = existingUserLayout;
    this.newUserLayout = newUserLayout;
    this.optionLayout = optionLayout;
    this.profileEmail = profileEmail;
    this.profileName = profileName;
    this.profilePicID = profilePicID;
    this.radiogid = radiogid;
    this.radiogid1 = radiogid1;
    this.roleAdmin = roleAdmin;
    this.roleAdminc = roleAdminc;
    this.roleMember = roleMember;
    this.roleMemberc = roleMemberc;
    this.toolbarAc = toolbarAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build the root's layout parameters for, so the
   * root's XML layout attributes are not turned into layout parameters.
   */
  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would then return parent instead of
    // the new root, and bind needs the new root; passing parent still lets the root's layout
    // parameters be built for that container.
    View root = inflater.inflate(R.layout.fragment_add_member, parent, false);
    // parent is nullable, but with attachToParent true it must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing, the layout is already inside parent
    // when the exception leaves.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout holding all twenty ids below it; a tree
   * built from another layout fails on the first id it lacks.
   */
  @NonNull
  public static FragmentAddMemberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Every failed check jumps past the block to the one error path below; the block never falls
    // through normally because its last statement returns. If both count and create are absent,
    // count is checked first, so the message names count and create is never searched for.
    missingId: {
      id = R.id.ExistingUserBtn;
      Button ExistingUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (ExistingUserBtn == null) {
        break missingId;
      }

      id = R.id.NewUserBtn;
      Button NewUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (NewUserBtn == null) {
        break missingId;
      }

      id = R.id.addExistingUserbtn;
      Button addExistingUserbtn = ViewBindings.findChildViewById(rootView, id);
      if (addExistingUserbtn == null) {
        break missingId;
      }

      id = R.id.backToOption;
      TextView backToOption = ViewBindings.findChildViewById(rootView, id);
      if (backToOption == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.create;
      Button create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.existingEmail;
      TextInputEditText existingEmail = ViewBindings.findChildViewById(rootView, id);
      if (existingEmail == null) {
        break missingId;
      }

      id = R.id.existingUserLayout;
      LinearLayout existingUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (existingUserLayout == null) {
        break missingId;
      }

      id = R.id.newUserLayout;
      LinearLayout newUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newUserLayout == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.profileEmail;
      TextInputEditText profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextInputEditText profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_pic_ID;
      ImageView profilePicID = ViewBindings.findChildViewById(rootView, id);
      if (profilePicID == null) {
        break missingId;
      }

      id = R.id.radiogid;
      RadioGroup radiogid = ViewBindings.findChildViewById(rootView, id);
      if (radiogid == null) {
        break missingId;
      }

      id = R.id.radiogid1;
      RadioGroup radiogid1 = ViewBindings.findChildViewById(rootView, id);
      if (radiogid1 == null) {
        break missingId;
      }

      id = R.id.roleAdmin;
      RadioButton roleAdmin = ViewBindings.findChildViewById(rootView, id);
      if (roleAdmin == null) {
        break missingId;
      }

      id = R.id.roleAdminc;
      RadioButton roleAdminc = ViewBindings.findChildViewById(rootView, id);
      if (roleAdminc == null) {
        break missingId;
      }

      id = R.id.roleMember;
      RadioButton roleMember = ViewBindings.findChildViewById(rootView, id);
      if (roleMember == null) {
        break missingId;
      }

      id = R.id.roleMemberc;
      RadioButton roleMemberc = ViewBindings.findChildViewById(rootView, id);
      if (roleMemberc == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      Toolbar toolbarAc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      return new FragmentAddMemberBinding((LinearLayout) rootView, ExistingUserBtn, NewUserBtn,
          addExistingUserbtn, backToOption, count, create, existingEmail, existingUserLayout,
          newUserLayout, optionLayout, profileEmail, profileName, profilePicID, radiogid, radiogid1,
          roleAdmin, roleAdminc, roleMember, roleMemberc, toolbarAc);
    }
    // Turns the numeric id of the first absent view into its resource name, in the form
    // package:id/entry, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise: callers never get a null binding to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
