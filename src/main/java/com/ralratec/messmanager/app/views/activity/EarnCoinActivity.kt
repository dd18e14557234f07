/*
 * Runs a screen where a member watches a YouTube video to earn coins, gated by the cached coin
 * balance. onCreate compares the balance with Define.COIN_LIMIT: above it, a dialog offers the way
 * back to the profile tab; otherwise the activity subscribes to MemberViewModel state and attaches
 * EarnCoinPlayerListener to the player view. EarnCoinReadyCallback reads binding, finalVideo,
 * videoId, isActive and memberViewModel, which is why they are public. A credit comes back as an
 * UpdateMemCoinEvent, which adds the coins to the cached member and saves it.
 */
package com.ralratec.messmanager.app.views.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo
import com.ralratec.messmanager.app.Helper.Dialog
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.Helper.defines.Define
import com.ralratec.messmanager.app.Helper.utils.Utils
import com.ralratec.messmanager.app.Models.ModelAppConfig
import com.ralratec.messmanager.app.data.ViewEvent
import com.ralratec.messmanager.app.databinding.ActivityEarnCoinBinding
import com.ralratec.messmanager.app.viewmodels.MemberViewModel
import com.ralratec.messmanager.app.viewmodels.UpdateMemCoinEvent
import com.ralratec.messmanager.app.views.MyViewUtils
import kotlinx.coroutines.Job

class EarnCoinActivity : HomeViewPagerActivityBase() {
    lateinit var binding: ActivityEarnCoinBinding
    lateinit var finalVideo: ModelAppConfig.YtVideo
    lateinit var progressDialog: ProgressDialog
    /**
     * Cancelled in goToProfile, onPause, onStop and onDestroy, so any work it holds stops whenever
     * the screen is left.
     */
    var job: Job? = null
    val tag = "EarnCoinActivity"
    /**
     * Starts empty; EarnCoinReadyCallback uses it as the key in the Firestore view-count field
     * path.
     */
    var videoId = ""
    /**
     * Set true in onCreate and onResume and cleared on pause, stop, destroy or leaving. EarnCoinReadyCallback
     * credits coins only while it is true.
     */
    var isActive = false
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: MemberViewModel by viewModels()
    /**
     * Exposes the activity-scoped view model so EarnCoinReadyCallback can call updateMemCoin on
     * the same instance this activity observes.
     */
    val memberViewModel: MemberViewModel
        get() = viewModel

    /**
     * Up goes through goToProfile rather than default up navigation; other items return false so
     * other handlers can process them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goToProfile()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        super.onBackPressed()
        goToProfile()
    }

    /**
     * Clears isActive before leaving so a ready callback that fires afterwards changes only
     * visibility and credits nothing.
     */
    fun goToProfile() {
        job?.cancel()
        isActive = false
        val intent = Intent(this, HomeViewPagerActivity::class.java)
        intent.putExtra("FRAGMENT_KEY", "PROFILEFRAGMENT")
        startActivity(intent)
        finish()
    }


    override fun onResume() {
        super.onResume()
        isActive = true
    }

    /**
     * Clearing isActive here means a paused screen cannot earn coins.
     */
    override fun onPause() {
        super.onPause()
        job?.cancel()
        isActive = false
    }

    override fun onStop() {
        super.onStop()
        job?.cancel()
        isActive = false
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        isActive = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEarnCoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar!!
        Utils.stateBarColor(this)
        actionBar.title = "Earn Free Coins"
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.show()
        isActive = true
        // The player view observes this activity's lifecycle, so it receives the same lifecycle
        // events.
        this.lifecycle.addObserver(binding.INYTID)
        binding.earnCoinsBtn.visibility = View.VISIBLE
        // An empty YtVideo whose video_id EarnCoinReadyCallback compares to pick the crediting
        // path.
        finalVideo = ModelAppConfig.YtVideo()
        progressDialog = Dialog.showProgressDialog(this, "Loading Ads...")
        // Both !! operators throw if no member is cached or its total is null. The test is
        // strictly greater, so a balance exactly equal to the limit still reaches the player
        // branch.
        if (AuthLoginInfo.member?.mem_total_coins!! > Define.COIN_LIMIT.toLong()) {
            progressDialog.dismiss()
            binding.pbarAds.visibility = View.GONE
            val intent = Intent(this, HomeViewPagerActivity::class.java)
            intent.putExtra("FRAGMENT_KEY", "PROFILEFRAGMENT")
            Dialog.showdialog(
                this,
                "Coin Limit is 500 ! You can have at most 500 coins . Use coins and then again you can get free coins.",
                "Go Back",
                intent
            )
        } else {
            MyViewUtils.run { lifecycleScope.observeViewModel(memberViewModel.state, binding.pbarAds, { event: ViewEvent ->
                if (event is UpdateMemCoinEvent) {
                    val member = AuthLoginInfo.member
                    if (member != null) {
                        // Adds event.coin to the cached total and saves the member with memLogin.
                        // If no member is cached, nothing is saved, but the toast still shows.
                        member.mem_total_coins = member.mem_total_coins!! + event.coin
                        AuthLoginInfo.memLogin(member)
                    }
                    Helper.TOAST(this@EarnCoinActivity, "You Got 50 Coin!")
                }
            }, { s: String ->
                Log.d(tag, "observeViewModel: update coin failed $s")
            }) }
            binding.pbarAds.visibility = View.GONE
            // Registered only in the under-limit branch, so in the over-limit branch nothing
            // listens to the player.
            binding.INYTID.addYouTubePlayerListener(EarnCoinPlayerListener(this@EarnCoinActivity))
        }
    }

}
