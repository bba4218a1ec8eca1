/*
 * Shows one YouTube video whose id arrives as an intent extra, which start puts in place. onCreate
 * inflates the layout, attaches the presenter and then, in setUp, registers a listener that loads
 * the video once the embedded player reports it is ready. The back button finishes the activity.
 */
package com.velvoza.lottery.app.features.youtube

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.velvoza.lottery.app.base.BaseActivity
import com.velvoza.lottery.databinding.ActivityPlayYoutubeBinding

class PlayYoutubeActivity : BaseActivity(), PlayYoutubeView {
    private lateinit var binding : ActivityPlayYoutubeBinding
    /**
     * Built with the activity as its view at construction, but attached only when onCreate calls
     * onStart.
     */
    private val presenter = PlayYoutubePresenter(this)

    private lateinit var videoId : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayYoutubeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter.onStart()
        setUp()
    }

    private fun setUp() {
        // A missing extra falls back to an empty string, so the lateinit field is always set
        // before onReady reads it.
        videoId = intent.getStringExtra("videoId") ?: ""

        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The second argument is the start time in seconds, so playback begins at the
                // start.
                youTubePlayer.loadVideo(videoId, 0F)
            }
        })

        binding.ivBack.setOnClickListener { finish() }
    }

    companion object {
        fun start(context: Context, videoId : String) {
            val intent = Intent(context, PlayYoutubeActivity::class.java)
            // The key must match the one read in setUp.
            intent.putExtra("videoId", videoId)
            context.startActivity(intent)
        }
    }

    /**
     * presenter.onStop runs before super so pending work is dropped while the activity still
     * exists; the player is released with its web view.
     */
    override fun onDestroy() {
        presenter.onStop()
        binding.youtubePlayerView.release()
        super.onDestroy()
    }
}
