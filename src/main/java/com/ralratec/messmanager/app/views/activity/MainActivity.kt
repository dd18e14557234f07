package com.ralratec.messmanager.app.views.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralratec.messmanager.app.databinding.ActivitySingleProfileBinding

/**
 * Only inflates the single-profile layout. It has no behavior of its own.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySingleProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
