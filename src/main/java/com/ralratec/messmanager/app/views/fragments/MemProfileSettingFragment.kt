/*
 * Shows the signed-in member's profile and settings screen from the cached AuthLoginInfo.member,
 * and sends each tap to a dialog, bottom sheet, navigation target or outside intent. A new profile
 * picture takes this path: a premium check, a storage permission check on API 23 to 32, the crop
 * activity (request 203), then onActivityResult, which previews the image, shrinks it and uploads
 * the JPEG bytes to Firebase Storage under the member id. Profile, email and password edits report
 * back through MemberViewModel state, which onViewCreated observes; each success patches the
 * cached member, saves it with memLogin and usually rebinds the views. contxt is set in onAttach
 * and the binding lives from onCreateView to onDestroyView, so almost every method depends on
 * both. The network observer is registered in onResume and removed in onPause.
 */
package com.ralratec.messmanager.app.views.fragments

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Cache.MessMonthInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.DialogActionClickListener
import com.ralratec.messmanager.app.Helper.DialogActionListener
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.classes.EditMemInfoBottomSheet
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.FailureDispatcher
import com.ralratec.messmanager.app.Helper.defines.MyDefine
import com.ralratec.messmanager.app.Helper.utils.InternetLiveData
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.Models.MyPackage
import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.data.models.MyMember
import com.ralratec.messmanager.app.data.repos.SuccessDispatcher
import com.ralratec.messmanager.app.databinding.FragmentMemProfileSettingBinding
import com.ralratec.messmanager.app.viewmodels.MemberViewModel
import com.ralratec.messmanager.app.viewmodels.UpdateEmailEvent
import com.ralratec.messmanager.app.viewmodels.UpdateMemDpEvent
import com.ralratec.messmanager.app.viewmodels.UpdateMemInfoEvent
import com.ralratec.messmanager.app.viewmodels.UpdatePasswordEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import com.ralratec.messmanager.app.views.NetworkCallbackObserver
import com.ralratec.messmanager.app.views.activity.ActivityDialogClickListener
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import com.ralratec.messmanager.app.views.fragments.NavHostFragment.MemProHostFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import id.zelory.compressor.Compressor
import io.paperdb.Paper
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import com.ralratec.messmanager.app.Helper.defines.Define

/**
 * The fragment is its own View.OnClickListener, so most rows share one onClick that branches on
 * the view id.
 */
class MemProfileSettingFragment : MemProfileSettingFragmentBase(R.layout.fragment_mem_profile_setting),
    View.OnClickListener {
    /**
     * Scoped to this fragment by viewModels(). Its state flow is collected in onViewCreated.
     */
    val viewModel: MemberViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView. The many !! reads below assume the view
     * still exists when they run.
     */
    var binding: FragmentMemProfileSettingBinding? = null
    /**
     * Assigned in onAttach. It is later cast to HomeViewPagerActivity and AppCompatActivity, so
     * the host activity must be of that type.
     */
    lateinit var contxt: Context
    /**
     * Assigned in onViewCreated from the grandparent MemProHostFragment. onResume reads it for
     * back-key handling.
     */
    lateinit var navController: NavController
    val TAG = "MemProfileFragment"
    /**
     * Kept so that onPause can remove the observer added in onResume. A fresh instance is created
     * on every resume.
     */
    private var netLiveData: InternetLiveData? = null
    /**
     * Builds a Locale from the code, for example "bn", and pushes it into the shared Resources
     * configuration with updateConfiguration. This affects the app's resources, not only this
     * fragment.
     */
    fun changeLanguage(lang_code: String) {
        val myLocale = Locale(lang_code)
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.setLocale(myLocale)
        resources.updateConfiguration(conf, dm)
        Helper.TOAST(contxt, "Language Changed.")
        // detach and re-attach so the views are inflated again with the new locale
        fragmentManager?.beginTransaction()?.detach(this)?.commit()
        fragmentManager?.beginTransaction()?.attach(this)?.commit()
    }

    /**
     * Opens the crop screen for a fixed 1:1 square with guidelines. validate() checks the options
     * before they are parcelled. The source extra is left null, so no image Uri is passed in.
     */
    fun startImageCrop() {
        val options = CropImageOptions()
        options.guidelines = CropImageView.Guidelines.ON
        options.aspectRatioX = 1
        options.aspectRatioY = 1
        options.fixAspectRatio = true
        options.validate()
        val cropIntence = Intent()
        cropIntence.setClass(contxt, CropImageActivity::class.java)
        val bundle = Bundle()
        // The bundle and extra keys are string literals, so they have to match the names
        // CropImageActivity reads.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        cropIntence.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        // Request code 203 must match the only branch in onActivityResult, or the cropped image is
        // never handled.
        startActivityForResult(cropIntence,203)
    }

    /**
     * Handles only request 203. Any other request code, and any result code other than OK or the
     * crop error code (for example a cancelled crop), falls through every branch and does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult: we are here")
        when(requestCode){
            203->{
                // result is null when the returned Intent or its extra is missing. Both branches
                // below dereference it with !!.
                val result = data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)
                when(resultCode){
                    Activity.RESULT_OK->{
                        val resultUri = result!!.uri
                        Log.d(TAG, "onActivityResult: $resultUri")
                        // Shows the cropped image right away from the local Uri, before the upload
                        // finishes. The application context keeps this Glide request independent
                        // of the fragment's lifecycle.
                        Glide.with(contxt.applicationContext)
                            .asBitmap()
                            .load(resultUri)
                            .error(R.drawable.icon_avatar_2)
                            .placeholder(R.drawable.icon_avatar_2)
                            .circleCrop()
                            .into(binding!!.uProPic)
                        try {
                            // If the path cannot be resolved, File("") does not exist, so the
                            // upload is skipped and the preview stays as it is.
                            val path = Helper.getPathFromURI(context, resultUri)
                            val file = File(path ?: "")
                            if (file.exists() && file.isFile) {
                                // Scales the image down to at most 500 pixels per side. It is then
                                // re-encoded as a JPEG at quality 50 to keep the upload small.
                                val bitmap1: Bitmap = Compressor(contxt)
                                    .setMaxHeight(500)
                                    .setMaxWidth(500)
                                    .compressToBitmap(file)

                                val baos = ByteArrayOutputStream()
                                bitmap1.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                                val data = baos.toByteArray()
                                // The object name is the member id plus ".jpg", so each member has
                                // a single picture, and a later upload to the same reference
                                // replaces the earlier one.
                                val img_name = AuthLoginInfo.member?.mem_id + ".jpg"
                                val storage = FirebaseStorage.getInstance()
                                val storageRef = storage.reference
                                val member_mess_path = storageRef.child("_images/" + img_name)
                                val urlTask = member_mess_path.putBytes(data)

                                // The upload finishes after this method returns. Success and
                                // failure go to dispatcher objects that receive this fragment, and
                                // success also receives the storage reference, which the success
                                // dispatcher can use to fetch the stored image.
                                urlTask.addOnSuccessListener (
                                    SuccessDispatcher(
                                        member_mess_path,
                                        this,
                                        2
                                    )
                                ).addOnFailureListener(FailureDispatcher(this, 5))

                            }
                        } catch (e: Exception) {
                            // The preview was already swapped above. On an exception, the cached
                            // picture URL is reloaded into the view, and binding?.let skips this
                            // step if the view has gone.
                            Log.e(TAG, "onActivityResult: picture upload failed", e)
                            Helper.TOAST(context, "Picture upload failed.")
                            binding?.let { b ->
                                Glide.with(contxt.applicationContext)
                                    .load(AuthLoginInfo.member?.mem_display_pic)
                                    .error(R.drawable.icon_avatar_2)
                                    .placeholder(R.drawable.icon_avatar_2)
                                    .circleCrop()
                                    .into(b.uProPic)
                            }
                        }
                    }
                    // Shows the crop library's error message, then navigates to this screen's own
                    // bottom-navigation destination.
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE->{
                        val error = result!!.error
                        Helper.TOAST(context, "" + error.message)
                        navController.navigate(R.id.memProfileSettingFragment_btm,null,null)
                    }
                }
            }
        }
    }


    /**
     * Any view id not listed here is ignored. The remaining tappable views get their listeners in
     * bindMember.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.chngeMemInfo) {
            // Shown with childFragmentManager, so the sheet belongs to this fragment rather than
            // the activity.
            val editMemInfoBottomSheet = EditMemInfoBottomSheet()
            editMemInfoBottomSheet.show(childFragmentManager, "edit_mem_info")
        } else if (v.id == R.id.chngeMempass) {
            showChangePasswordDialog()
        } else if (v.id == R.id.memLogOut) {
            // Logout happens only through the positive button. That button's
            // ActivityDialogClickListener is built with this fragment and the index 2.
            val builder = Dialog.getBuilder(contxt)
            builder.setTitle("Are You Sure to Logout?")
                .setPositiveButton("LogOut", ActivityDialogClickListener(this, 2))
                .setNegativeButton("Cancel", DialogActionClickListener.ACTION_12)
                .create().show()

        } else if (v.id == R.id.rateusID) {
            showRateUsDialog(contxt)
        } else if (v.id == R.id.howtouse) {
            findNavController().navigate(R.id.goToHowTwoUseFragment,null,null)
        } else if (v.id == R.id.contact_us) {
            findNavController().navigate(R.id.goToContactUsFragment,null,null)
        } else if (v.id == R.id.shareID) {
            shareReferralCode(requireContext())
        } else if (v.id == R.id.privacyID) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://app.example/privacy-policy/")
            (contxt as AppCompatActivity).startActivity(intent)
        } else if (v.id == R.id.chngeMemEmail) {
            // The email dialog hands its new-email field, its password field, the dialog and mode
            // 0 to MemProfileDialogClickListener. The password dialog uses the same class with
            // mode 1.
            val builder = Dialog.getBuilder(contxt)
            val viewInflated =
                layoutInflater.inflate(R.layout.layout_dialog_update_mem_email, null)
            // These lookups use safe calls, so a missing view id leaves the button without a
            // listener instead of throwing.
            val memNewEmail = viewInflated?.findViewById<EditText>(R.id.newMemEmail)
            val memSrcPass = viewInflated?.findViewById<EditText>(R.id.confpass)
            val update_mem_email = viewInflated?.findViewById<Button>(R.id.updateMemEmail)
            builder.setView(viewInflated)
            builder.setTitle("Update Your Email Address ")
            val dialog = builder.create()
            update_mem_email?.setOnClickListener(
                MemProfileDialogClickListener(
                    memNewEmail,
                    memSrcPass,
                    this,
                    dialog,
                    0
                )
            )
            dialog.show()
        } else if (v.id == R.id.u_pro_pic){
            // Non-premium members only see a toast. For premium members the flow either starts the
            // crop directly or asks for storage permission first. The !! throws if the cached
            // member or its expiry value is null.
            MyViewUtils.showDialogWithDefaults(
                contxt,
                "Change Profile Picture",
                "Image should be .jpg or .png format",
                "Change Picture",
                btn1Callback = {
                    if(Utils.isPremiumMember(AuthLoginInfo.member?.mem_pro_expire_day!!)){
                        // Runtime permission checks apply from API 23 to 32. Below that, and from
                        // API 33 (where this permission is never granted), the crop starts directly.
                        if (Build.VERSION.SDK_INT in 23..32) {
                            // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs while
                            // the permission is still missing.
                            if (ContextCompat.checkSelfPermission(contxt, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                                ActivityCompat.shouldShowRequestPermissionRationale(contxt as Activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                                // The fragment's own requestPermissions sends the answer to
                                // onRequestPermissionsResult with code 1, which starts the crop if
                                // permission is granted.
                                requestPermissions(
                                    arrayOf(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ), 1
                                )
                            } else {
                                Helper.TOAST(context, "permission granted already")
                                startImageCrop()
                            }
                        } else {
                            startImageCrop()
                        }
                    } else{
                        Helper.TOAST(contxt, "You Need Premium Membership.")
                    }
                },
                "cancel",
                btn2Callback =  {},
            )

        }else if (v.id == R.id.fb_follow){
            // Delegates to the companion helper, which falls back to a web page when no app opens
            // the page link.
            openFacebookPage(contxt)
        }else if (v.id == R.id.ps_rate) {
            // Opens the store page for this app's own package id. ActivityNotFoundException is
            // caught when no app can handle the market scheme.
            val my_app_pkg_url = context?.packageName
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${my_app_pkg_url}")))
            } catch (e: ActivityNotFoundException) {
                Helper.TOAST(context, "No app store found.")
            }
        }
    }

    /**
     * Inflates with attachToParent false because the fragment manager adds the returned root
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMemProfileSettingBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    /**
     * Shows the activity's bottom navigation again, observes connectivity, then installs back-key
     * behaviour. The back-key setup runs only when the view exists, because it calls
     * requireView().
     */
    override fun onResume() {
        Log.d(TAG, "onResume: here.")
        (contxt as HomeViewPagerActivity).binding.bottomNavId.visibility = View.VISIBLE
        // This callback disables the edit controls when the connection drops and enables them
        // again when it returns.
        val onNetChanged: (isConnected: Boolean) -> Unit = { isConnected: Boolean ->
            if (!isConnected) {
                binding!!.chngeMemEmail.isEnabled = false
                binding!!.chngeMempass.isEnabled = false
                binding!!.chngeMemInfo.isEnabled = false
                binding!!.uProPic.isEnabled = false
            } else {
                binding!!.chngeMemEmail.isEnabled = true
                binding!!.chngeMempass.isEnabled = true
                binding!!.chngeMemInfo.isEnabled = true
                binding!!.uProPic.isEnabled = true
            }
        }
        // The fragment is the lifecycle owner here, not viewLifecycleOwner, so onPause removes
        // this observer to stop observers piling up across resumes.
        netLiveData = InternetLiveData(contxt).also {
            it.observe(this, NetworkCallbackObserver(onNetChanged, contxt))
        }
        super.onResume()
        if (view == null) return
        val focusView = requireView()
        val contr = navController
        val editTexts = arrayOf<EditText>()
        if (editTexts.isNotEmpty()) {
            for (editText in editTexts) {
                com.ralratec.messmanager.app.views.BackKeys.clearFocusOnBack(editText)
            }
        }
        // From this view, pressing back navigates to dashBoardNavHostFragment through the
        // navController set in onViewCreated.
        com.ralratec.messmanager.app.views.BackKeys.navigateOnBack(focusView, true, contr, R.id.dashBoardNavHostFragment)
    }

    /**
     * Fills every field from the given member and then reattaches all listeners, so repeated calls
     * replace the listeners instead of adding more. formatField turns unset values into a
     * placeholder.
     */
    fun bindMember(it: MyMember) {
        // Checks the cached member, not the parameter. While the password still equals the
        // default, every bind, including rebinds after other edits, opens the password dialog
        // again.
        if (AuthLoginInfo.member?.mem_pass == Define.DEFAULT_PASSWORD) {
            showChangePasswordDialog()
        }
        binding!!.username.text = it.mem_name
        binding!!.memDis.text = "Member Name : ${it.mem_name}"
        binding!!.yourRefCode.text = it.mem_id.toString()
        binding!!.yourRefCode.setOnClickListener(MemProfileClickListener(this, 0))
        binding!!.mememail.text = it.mem_email
        binding!!.memphone.text = formatField("Phone",it.phone_num)
        binding!!.memInstitution.text = formatField("Institution",it.mem_institution_name)
        binding!!.memGender.text = formatField("Gender",it.mem_gender)
        binding!!.memArea.text = formatField("Address",it.mem_address)

        // The picture is loaded only when one is set. Otherwise the image view keeps whatever it
        // already shows.
        if(it.mem_display_pic != MyDefine.NOT_SET_STRING){
            Glide
                .with(contxt)
                .load(it.mem_display_pic)
                .error(R.drawable.icon_avatar_2)
                .placeholder(R.drawable.icon_avatar_2)
                .circleCrop()
                .into(binding!!.uProPic)
        }

        binding!!.memPack.text = "Package: ${it.mem_package}"
        binding!!.memCoins.text = formatField("Coins",it.mem_total_coins.toString())
        // Premium status comes from the cached member's expiry value. Premium members get the
        // expiry date and renew wording, with the coin rows hidden. Everyone else gets the coin
        // rows, with the expiry row hidden.
        if(Utils.isPremiumMember(AuthLoginInfo.member?.mem_pro_expire_day!!)){
            binding!!.memCoins.visibility = View.GONE
            binding!!.earnCoins.visibility = View.GONE
            binding!!.MemberShipExpireDate.text = "Membership Expire on: ${Utils.getDateStringFromDateTimeString(AuthLoginInfo.member?.mem_pro_expire_day!!)}"
            binding!!.getMemberShip.text = "Renew Membership Plan" 

        }else{
            binding!!.memCoins.visibility = View.VISIBLE
            binding!!.earnCoins.visibility = View.VISIBLE
            binding!!.MemberShipExpireDate.visibility = View.GONE
        }
        
        
        // The referral box and share row are hidden once the current mess month has at least the
        // BASIC package's member limit. They stay visible when no month info is cached.
        if (MessMonthInfo.have() && MessMonthInfo.getTotalMember() >= MyPackage.BASIC.limit) {
            binding!!.referBox.visibility = View.GONE
            binding!!.shareID.visibility = View.GONE
        } else {
            binding!!.referBox.visibility = View.VISIBLE
            binding!!.shareID.visibility = View.VISIBLE
        }
        binding!!.versionID.text = "Version: 9.4.5"
        // The checked-change listeners are attached here, after onViewCreated has restored the
        // switch states, so that restoring them does not trigger these listeners.
        binding!!.changeMode.setOnCheckedChangeListener(MemProfileCheckedChangeListener(this, 0))
        binding!!.changeLang.setOnCheckedChangeListener(MemProfileCheckedChangeListener(this, 1))
        // The same listener class is used with indexes 0 to 3 for the referral code, viewPro,
        // earnCoins and getMemberShip views.
        binding!!.viewPro.setOnClickListener(MemProfileClickListener(this, 1))
        binding!!.earnCoins.setOnClickListener(MemProfileClickListener(this, 2))
        binding!!.getMemberShip.setOnClickListener(MemProfileClickListener(this, 3))
        binding!!.chngeMemInfo.setOnClickListener(this)
        binding!!.chngeMempass.setOnClickListener(this)
        binding!!.memLogOut.setOnClickListener(this)
        binding!!.rateusID.setOnClickListener(this)
        binding!!.howtouse.setOnClickListener(this)
        binding!!.shareID.setOnClickListener(this)
        binding!!.contactUs.setOnClickListener(this)
        binding!!.privacyID.setOnClickListener(this)
        binding!!.chngeMemEmail.setOnClickListener(this)
        binding!!.uProPic.setOnClickListener(this)
        binding!!.fbFollow.setOnClickListener(this)
        binding!!.psRate.setOnClickListener(this)
    }

    /**
     * Passes the old-password and new-password fields with mode 1. The new password returns later
     * through UpdatePasswordEvent in the view-model observer.
     */
    fun showChangePasswordDialog() {
        //new create view for popup dialog
        val builder = Dialog.getBuilder(contxt)
        val viewInflated = layoutInflater.inflate(R.layout.layout_dialog_update_mem_pass, null)
        val memOldPass = viewInflated.findViewById<EditText>(R.id.oldpass)
        val memNewPass = viewInflated.findViewById<EditText>(R.id.newpass)
        val update_mem_pass = viewInflated.findViewById<Button>(R.id.updateMemPass)
        builder.setView(viewInflated)
        builder.setTitle("Update Your Password")
        val dialog = builder.create()
        update_mem_pass.setOnClickListener(
            MemProfileDialogClickListener(
                memOldPass,
                memNewPass,
                this,
                dialog,
                1
            )
        )
        dialog.show()
    }

    /**
     * For example, formatField("Gender", "male") gives "Gender: male". A value equal to
     * NOT_SET_STRING gives "Gender: No Set Yet".
     */
    fun formatField(pre: String, value: String): String {
        return if (value == MyDefine.NOT_SET_STRING){
            return pre+": No Set Yet"
        } else{
            return "$pre: $value"
        }
    }

    /**
     * Order matters here. navController must be set before initFragment and onResume use it, and
     * the switch states are restored before bindMember attaches their listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         // Depends on this fragment sitting two levels inside MemProHostFragment. Any other
         // nesting throws here.
         navController = (requireParentFragment().requireParentFragment() as MemProHostFragment).findNavController()

          MyViewUtils.initFragment(" Profile ", requireActivity() as AppCompatActivity, navController, binding!!.toolbarAc, R.id.dashBoardNavHostFragment, false)
        // Paper returns "NO_DARK_MODE" when nothing is stored, so the dark-mode switch is checked
        // only for a stored "YES_DARK_MODE".
        val keyDarkMode = Paper.book().read<String>("KEY_DARK_MODE", "NO_DARK_MODE")
        if (keyDarkMode != null) {
            val isDarkMode = Paper.book().read<String>("KEY_DARK_MODE", "NO_DARK_MODE")
            binding!!.changeMode.isChecked = "YES_DARK_MODE" == isDarkMode
        }
        // The default is "en", so the language switch is checked only when "bn" has been stored.
        val activeLang = Paper.book().read("ACTIVE_KEY_LANG", "en")
        activeLang?.let {
            binding!!.changeLang.isChecked = "bn" == it
        }

        // Requires a cached member. If there is none, the !! throws before the observer below is
        // registered.
        bindMember(AuthLoginInfo.member!!)
        // Collection is tied to viewLifecycleOwner's scope, so it stops when the view is
        // destroyed. Password, email and info events update fields on the cached member, save it
        // and rebind. The picture event saves without rebinding because the preview already shows
        // the new image. Any other success value is ignored.
        MyViewUtils.observeViewModel(viewLifecycleOwner.lifecycleScope, viewModel.state, binding!!.memProLoad,
            onSuccess = {
                var member: MyMember? = null
                if(it is UpdatePasswordEvent){
                    Helper.TOAST(contxt, it.message)
                    member  = AuthLoginInfo.member!!
                    member.mem_pass = it.password
                }else if(it is UpdateEmailEvent){
                    Helper.TOAST(contxt, it.msg)
                    member = AuthLoginInfo.member!!
                    member.mem_email = it.email
                }else if(it is UpdateMemInfoEvent){
                    Helper.TOAST(contxt, "update successful")
                    member = AuthLoginInfo.member!!
                    member.mem_name = it.name
                    member.phone_num = it.phone
                    member.mem_address = it.address
                    member.mem_institution_name = it.institution
                    member.mem_gender = it.gender
                }else if (it is UpdateMemDpEvent){
                    member = AuthLoginInfo.member!!
                    member.mem_display_pic = it.displayPic
                    AuthLoginInfo.memLogin(member)
                    Helper.TOAST(contxt, "upload dp successful")
                    return@observeViewModel
                }else{
                    return@observeViewModel
                }
                AuthLoginInfo.memLogin(member!!)
                bindMember(AuthLoginInfo.member!!)
            }, onFailure = {
                Log.d(TAG, "observeVM in Mem Profile: $it")
                Helper.TOAST(contxt, "Password And Email Updated Failed")
            })
    }



    /**
     * This is the only place contxt is set. Every later use relies on onAttach having run first.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        contxt = context
    }

    /**
     * Pairs with onResume. Removing the observer stops the callback from touching views while the
     * fragment is paused.
     */
    override fun onPause() {
        netLiveData?.removeObservers(this)
        netLiveData = null
        super.onPause()
    }

    /**
     * The view and its binding are gone after this point. onCreateView creates a new binding if
     * the view is rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: here.")
        super.onDestroy()
        binding = null
    }

    /**
     * Handles only request code 1, from the profile-picture flow. An empty grantResults array, as
     * from a cancelled request, counts as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when(requestCode){
            1->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Helper.TOAST(context, "permission granted ")
                    startImageCrop()
                } else {
                    Helper.TOAST(context, "permission Denied")
                }
            }
        }
    }

    /**
     * These helpers take any Context but cast it to AppCompatActivity to start activities, so
     * callers must pass an activity context.
     */
    companion object {
        /**
         * Tries the page link first. Any exception, such as no app handling that scheme, falls
         * back to opening the web page with ACTION_VIEW. The fallback itself is not wrapped in a
         * try.
         */
        fun openFacebookPage(context: Context) {
            try {
                (context as AppCompatActivity).startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("fb://page/YOUR_PAGE_ID/")
                    )
                )
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://www.facebook.com/ExampleAppPage/")
                (context as AppCompatActivity).startActivity(intent)
                e.printStackTrace()
            }
        }

        /**
         * "Not Now" uses the shared ACTION_13 listener, and "Rate Now" uses DialogActionListener
         * built with the context and index 9.
         */
        fun showRateUsDialog(context: Context) {
            val builder = Dialog.getBuilder(context)
            builder.setTitle("Rate Us")
            builder.setMessage("If you are enjoying to use Mess Manager, please take a moment to rate it. Thanks for your support!")
                .setNegativeButton("Not Now", DialogActionClickListener.ACTION_13)
                .setPositiveButton("Rate Now", DialogActionListener(context, 9))
            val alertDialog = builder.create()
            alertDialog.show()
        }

        /**
         * Both buttons copy the member id, which serves as the referral code, to the clipboard.
         * The second button also opens sharing with MyDefine.referShareText. Both use !! on
         * mem_id, so a member must be cached.
         */
        fun shareReferralCode(context: Context) {

            val refer_title =
                context.getString(R.string.give_get_membership_title)
            val refer_subTitle =
                context.getString(R.string.give_get_membership_desc)
            val copy_code_text = context.getString(R.string.copy_refer_code)
            val share_text = context.getString(R.string.share)
            MyViewUtils.showDialogWithDefaults(
                context,
                refer_title,
                refer_subTitle,
                copy_code_text,
                btn1Callback = {
                    val refer_code = AuthLoginInfo.member?.mem_id!!
                    Helper.copy2Clipboard(context, refer_code)
                    Helper.TOAST(context, "Referral Code Copied.")
                },
                share_text,
                btn2Callback = {
                    val refer_code = AuthLoginInfo.member?.mem_id!!
                    Helper.copy2Clipboard(context, refer_code)
                    Helper.TOAST(context, "Referral Code Copied.")
                    Helper.shareWithFriends(context, "Share Referral Code", MyDefine.referShareText)
                },
                isDismissBtnHabe = true)

        }
    }

}
