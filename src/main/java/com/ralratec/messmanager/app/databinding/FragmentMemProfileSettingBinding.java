/*
 * Gives typed access to all 42 id-bearing views that bind requires in the
 * fragment_mem_profile_setting layout, whose root is a ScrollView. Either inflate overload
 * inflates that layout and hands its root to bind. bind finds each child in a fixed order and
 * throws at the first one that is missing. Only when every lookup succeeds does bind call the
 * private constructor, which stores the references in final fields. Callers then read those fields
 * and use getRoot to place the tree; each inflate or bind call returns a new, independent binding.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMemProfileSettingBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names mirror the ids looked up in bind; ids already written without underscores, such as
   * MemberShipExpireDate, keep their exact spelling and capitals.
   */
  @NonNull
  public final TextView MemberShipExpireDate;

  @NonNull
  public final TextView MessName;

  /**
   * Bound to R.id.aaaaa and required like every other field; its name is used as it stands.
   */
  @NonNull
  public final TextView aaaaa;

  /**
   * Bound to R.id.add_DP; underscores in an id are dropped and the following letter is upper-cased
   * to form the field name.
   */
  @NonNull
  public final ImageView addDP;

  @NonNull
  public final LinearLayout bottomLinear;

  /**
   * Both switches use the platform Switch class, so the layout must declare that class or a
   * subclass under changeLang and changeMode.
   */
  @NonNull
  public final Switch changeLang;

  @NonNull
  public final Switch changeMode;

  @NonNull
  public final TextView chngeMemEmail;

  @NonNull
  public final TextView chngeMemInfo;

  @NonNull
  public final TextView chngeMempass;

  @NonNull
  public final TextView coins;

  /**
   * Bound to R.id.contact_us, following the same underscore-dropping rule as addDP.
   */
  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView deactivate;

  @NonNull
  public final TextView earnCoins;

  @NonNull
  public final TextView fbFollow;

  @NonNull
  public final TextView getMemberShip;

  @NonNull
  public final TextView howtouse;

  @NonNull
  public final TextView memArea;

  @NonNull
  public final TextView memCoins;

  @NonNull
  public final TextView memDis;

  @NonNull
  public final TextView memGender;

  @NonNull
  public final TextView memInstitution;

  @NonNull
  public final TextView memLogOut;

  @NonNull
  public final TextView memPack;

  /**
   * The only ProgressBar in this binding, bound to R.id.mem_pro_load; it is required just like the
   * text views.
   */
  @NonNull
  public final ProgressBar memProLoad;

  @NonNull
  public final TextView mememail;

  @NonNull
  public final TextView memphone;

  @NonNull
  public final TextView otherID;

  /**
   * otherOption and otherOption1 have distinct ids and are looked up separately; the layout must
   * contain both.
   */
  @NonNull
  public final LinearLayout otherOption;

  @NonNull
  public final LinearLayout otherOption1;

  @NonNull
  public final TextView privacyID;

  @NonNull
  public final TextView psRate;

  @NonNull
  public final TextView rateusID;

  /**
   * Bound to R.id.refer_box.
   */
  @NonNull
  public final LinearLayout referBox;

  @NonNull
  public final TextView shareID;

  /**
   * R.id.toolbar_ac is one constant shared by every layout that declares that id, including the
   * other bindings here; bind searches only below this root, so it finds this layout's toolbar.
   */
  @NonNull
  public final Toolbar toolbarAc;

  /**
   * Bound to R.id.u_pro_pic, which the mess profile binding also looks up in its own layout.
   */
  @NonNull
  public final ImageView uProPic;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView versionID;

  @NonNull
  public final TextView viewPro;

  @NonNull
  public final TextView yourRefCode;

  /**
   * Private, so instances come only from bind after every view has been found; the parameters
   * follow the same order as the lookups.
   */
  private FragmentMemProfileSettingBinding(@NonNull ScrollView rootView,
      @NonNull TextView MemberShipExpireDate, @NonNull TextView MessName, @NonNull TextView aaaaa,
      @NonNull ImageView addDP, @NonNull LinearLayout bottomLinear, @NonNull Switch changeLang,
      @NonNull Switch changeMode, @NonNull TextView chngeMemEmail, @NonNull TextView chngeMemInfo,
      @NonNull TextView chngeMempass, @NonNull TextView coins, @NonNull TextView contactUs,
      @NonNull TextView deactivate, @NonNull TextView earnCoins, @NonNull TextView fbFollow,
      @NonNull TextView getMemberShip, @NonNull TextView howtouse, @NonNull TextView memArea,
      @NonNull TextView memCoins, @NonNull TextView memDis, @NonNull TextView memGender,
      @NonNull TextView memInstitution, @NonNull TextView memLogOut, @NonNull TextView memPack,
      @NonNull ProgressBar memProLoad, @NonNull TextView mememail, @NonNull TextView memphone,
      @NonNull TextView otherID, @NonNull LinearLayout otherOption,
      @NonNull LinearLayout otherOption1, @NonNull TextView privacyID, @NonNull TextView psRate,
      @NonNull TextView rateusID, @NonNull LinearLayout referBox, @NonNull TextView shareID,
      @NonNull Toolbar toolbarAc, @NonNull ImageView uProPic, @NonNull TextView user,
      @NonNull TextView username, @NonNull TextView versionID, @NonNull TextView viewPro,
      @NonNull TextView yourRefCode) {
    this.rootView = rootView;
    this.MemberShipExpireDate = MemberShipExpireDate;
    this.MessName = MessName;
    this.aaaaa = aaaaa;
    this.addDP = addDP;
    this.bottomLinear = bottomLinear;
    this.changeLang = changeLang;
    this.changeMode = changeMode;
    this.chngeMemEmail = chngeMemEmail;
    this.chngeMemInfo = chngeMemInfo;
    this.chngeMempass = chngeMempass;
    this.coins = coins;
    this.contactUs = contactUs;
    this.deactivate = deactivate;
    this.earnCoins = earnCoins;
    this.fbFollow = fbFollow;
    this.getMemberShip = getMemberShip;
    this.howtouse = howtouse;
    this.memArea = memArea;
    this.memCoins = memCoins;
    this.memDis = memDis;
    this.memGender = memGender;
    this.memInstitution = memInstitution;
    this.memLogOut = memLogOut;
    this.memPack = memPack;
    this.memProLoad = memProLoad;
    this.mememail = mememail;
    this.memphone = memphone;
    this.otherID = otherID;
    this.otherOption = otherOption;
    this.otherOption1 = otherOption1;
    this.privacyID = privacyID;
    this.psRate = psRate;
    this.rateusID = rateusID;
    this.referBox = referBox;
    this.shareID = shareID;
    this.toolbarAc = toolbarAc;
    this.uProPic = uProPic;
    this.user = user;
    this.username = username;
    this.versionID = versionID;
    this.viewPro = viewPro;
    this.yourRefCode = yourRefCode;
  }

  /**
   * The bound fields all sit below this ScrollView; the root is the view to place in a hierarchy.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent; a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_mem_profile_setting, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemProfileSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break from this block skips the constructor call and lands at the exception code, with id
    // holding the lookup that failed.
    missingId: {
      // Lookups run in character order of the id names, with capitals first, so if MessName and
      // memArea were both missing, the message would name MessName.
      id = R.id.MemberShipExpireDate;
      TextView MemberShipExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (MemberShipExpireDate == null) {
        break missingId;
      }

      id = R.id.MessName;
      TextView MessName = ViewBindings.findChildViewById(rootView, id);
      if (MessName == null) {
        break missingId;
      }

      id = R.id.aaaaa;
      TextView aaaaa = ViewBindings.findChildViewById(rootView, id);
      if (aaaaa == null) {
        break missingId;
      }

      id = R.id.add_DP;
      ImageView addDP = ViewBindings.findChildViewById(rootView, id);
      if (addDP == null) {
        break missingId;
      }

      id = R.id.bottomLinear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      id = R.id.changeLang;
      // The declared type of each local is where the generic lookup result is cast, so a view of
      // another class under this id throws ClassCastException here instead of being treated as
      // missing.
      Switch changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.changeMode;
      Switch changeMode = ViewBindings.findChildViewById(rootView, id);
      if (changeMode == null) {
        break missingId;
      }

      id = R.id.chngeMemEmail;
      TextView chngeMemEmail = ViewBindings.findChildViewById(rootView, id);
      if (chngeMemEmail == null) {
        break missingId;
      }

      id = R.id.chngeMemInfo;
      TextView chngeMemInfo = ViewBindings.findChildViewById(rootView, id);
      if (chngeMemInfo == null) {
        break missingId;
      }

      id = R.id.chngeMempass;
      TextView chngeMempass = ViewBindings.findChildViewById(rootView, id);
      if (chngeMempass == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.deactivate;
      TextView deactivate = ViewBindings.findChildViewById(rootView, id);
      if (deactivate == null) {
        break missingId;
      }

      id = R.id.earnCoins;
      TextView earnCoins = ViewBindings.findChildViewById(rootView, id);
      if (earnCoins == null) {
        break missingId;
      }

      id = R.id.fb_follow;
      TextView fbFollow = ViewBindings.findChildViewById(rootView, id);
      if (fbFollow == null) {
        break missingId;
      }

      id = R.id.getMemberShip;
      TextView getMemberShip = ViewBindings.findChildViewById(rootView, id);
      if (getMemberShip == null) {
        break missingId;
      }

      id = R.id.howtouse;
      TextView howtouse = ViewBindings.findChildViewById(rootView, id);
      if (howtouse == null) {
        break missingId;
      }

      id = R.id.memArea;
      TextView memArea = ViewBindings.findChildViewById(rootView, id);
      if (memArea == null) {
        break missingId;
      }

      id = R.id.memCoins;
      TextView memCoins = ViewBindings.findChildViewById(rootView, id);
      if (memCoins == null) {
        break missingId;
      }

      id = R.id.memDis;
      TextView memDis = ViewBindings.findChildViewById(rootView, id);
      if (memDis == null) {
        break missingId;
      }

      id = R.id.memGender;
      TextView memGender = ViewBindings.findChildViewById(rootView, id);
      if (memGender == null) {
        break missingId;
      }

      id = R.id.memInstitution;
      TextView memInstitution = ViewBindings.findChildViewById(rootView, id);
      if (memInstitution == null) {
        break missingId;
      }

      id = R.id.memLogOut;
      TextView memLogOut = ViewBindings.findChildViewById(rootView, id);
      if (memLogOut == null) {
        break missingId;
      }

      id = R.id.memPack;
      TextView memPack = ViewBindings.findChildViewById(rootView, id);
      if (memPack == null) {
        break missingId;
      }

      id = R.id.mem_pro_load;
      // A missing mem_pro_load stops binding just as a missing text view does; none of these
      // lookups is optional.
      ProgressBar memProLoad = ViewBindings.findChildViewById(rootView, id);
      if (memProLoad == null) {
        break missingId;
      }

      id = R.id.mememail;
      TextView mememail = ViewBindings.findChildViewById(rootView, id);
      if (mememail == null) {
        break missingId;
      }

      id = R.id.memphone;
      TextView memphone = ViewBindings.findChildViewById(rootView, id);
      if (memphone == null) {
        break missingId;
      }

      id = R.id.otherID;
      TextView otherID = ViewBindings.findChildViewById(rootView, id);
      if (otherID == null) {
        break missingId;
      }

      id = R.id.otherOption;
      LinearLayout otherOption = ViewBindings.findChildViewById(rootView, id);
      if (otherOption == null) {
        break missingId;
      }

      id = R.id.otherOption1;
      LinearLayout otherOption1 = ViewBindings.findChildViewById(rootView, id);
      if (otherOption1 == null) {
        break missingId;
      }

      id = R.id.privacyID;
      TextView privacyID = ViewBindings.findChildViewById(rootView, id);
      if (privacyID == null) {
        break missingId;
      }

      id = R.id.ps_rate;
      TextView psRate = ViewBindings.findChildViewById(rootView, id);
      if (psRate == null) {
        break missingId;
      }

      id = R.id.rateusID;
      TextView rateusID = ViewBindings.findChildViewById(rootView, id);
      if (rateusID == null) {
        break missingId;
      }

      id = R.id.refer_box;
      LinearLayout referBox = ViewBindings.findChildViewById(rootView, id);
      if (referBox == null) {
        break missingId;
      }

      id = R.id.shareID;
      TextView shareID = ViewBindings.findChildViewById(rootView, id);
      if (shareID == null) {
        break missingId;
      }

      id = R.id.toolbar_ac;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id set on the ScrollView root would not satisfy this lookup.
      Toolbar toolbarAc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAc == null) {
        break missingId;
      }

      id = R.id.u_pro_pic;
      ImageView uProPic = ViewBindings.findChildViewById(rootView, id);
      if (uProPic == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.versionID;
      TextView versionID = ViewBindings.findChildViewById(rootView, id);
      if (versionID == null) {
        break missingId;
      }

      id = R.id.viewPro;
      TextView viewPro = ViewBindings.findChildViewById(rootView, id);
      if (viewPro == null) {
        break missingId;
      }

      id = R.id.yourRefCode;
      TextView yourRefCode = ViewBindings.findChildViewById(rootView, id);
      if (yourRefCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentMemProfileSettingBinding((ScrollView) rootView, MemberShipExpireDate,
          MessName, aaaaa, addDP, bottomLinear, changeLang, changeMode, chngeMemEmail, chngeMemInfo,
          chngeMempass, coins, contactUs, deactivate, earnCoins, fbFollow, getMemberShip, howtouse,
          memArea, memCoins, memDis, memGender, memInstitution, memLogOut, memPack, memProLoad,
          mememail, memphone, otherID, otherOption, otherOption1, privacyID, psRate, rateusID,
          referBox, shareID, toolbarAc, uProPic, user, username, versionID, viewPro, yourRefCode);
    }
    // getResourceName turns the failed id into a package:type/entry name, so a missing yourRefCode
    // gives a message ending in id/yourRefCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
