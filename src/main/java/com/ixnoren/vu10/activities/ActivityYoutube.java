/*
 * Plays one video in an embedded YouTube player view, using the "ID", "NAME" and "TIME" extras.
 * Buttons share a watch link, or close this screen and reopen the same video in ActivityAudio or
 * ActivityPlayer. Two player views are tied to the activity lifecycle and initialized with the
 * same listener and options; the second one starts hidden. Orientation changes pass the main
 * player to YoutubeReadyCallback in landscape or YoutubeInitCallback in portrait.
 */
package com.ixnoren.vu10.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnoren.vu10.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.listeners.FullscreenListener;
import app.listeners.YoutubeInitCallback;
import app.listeners.YoutubeReadyCallback;

public class ActivityYoutube extends AppCompatActivity {

	public static final int defaultCode = 0;
	public String videoId;
	public String videoTitle;
	/**
	 * Read in milliseconds and divided by 1000 before loading, because loadVideo takes seconds.
	 * For example, 90500 starts the video at 90.5 seconds.
	 */
	public Float startTime = 0f;
	public YouTubePlayerView playerView;
	public YouTubePlayerView fullScreenPlayerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// read message
		Bundle extras = getIntent().getExtras();
		// Without extras, videoId and videoTitle stay null and startTime stays 0. A missing "TIME"
		// key reads as 0.
		if (extras != null) {
			videoId = extras.getString("ID");
			videoTitle = extras.getString("NAME");
			startTime = extras.getFloat("TIME");
			Log.d("Таймер принят", Float.toString(startTime));
		}

		// hide the title bar
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		// Make full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title feature and fullscreen flags must be set before super.onCreate and
		// setContentView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youtube);

		// get share button
		ImageButton shareButton = findViewById(R.id.share_button);
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The subject extra is put while shareBody is still empty, so only the text extra
				// carries the watch link built from videoId.
				String shareBody = "";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
				shareBody = "https://www.youtube.com/watch?v=" + videoId;
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_to)));
			}
		});

		// get audio_button
		ImageButton audioButton = findViewById(R.id.audio_button);
		audioButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// finish current activity
				finish();
				Intent audioIntent = new Intent(getApplicationContext(), ActivityAudio.class);
				audioIntent.putExtra("ID", videoId);
				audioIntent.putExtra("NAME", videoTitle);
				startActivity(audioIntent);
			}
		});

		// get player_button
		ImageButton videoButton = findViewById(R.id.player_button);
		videoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// finish current activity
				finish();
				// Same handoff as the audio button, but to ActivityPlayer, passing only the id and
				// title and not the start time.
				Intent playerIntent = new Intent(getApplicationContext(), ActivityPlayer.class);
				playerIntent.putExtra("ID", videoId);
				playerIntent.putExtra("NAME", videoTitle);
				startActivity(playerIntent);
			}
		});

		// get back_button
		ImageButton backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// get youtube player view
		playerView = findViewById(R.id.youtube_player_view);
		fullScreenPlayerView = findViewById(R.id.full_screen_view_container);
		fullScreenPlayerView.setVisibility(View.GONE);
		// Registering both views as lifecycle observers lets them follow the activity's lifecycle
		// events.
		getLifecycle().addObserver(playerView);
		getLifecycle().addObserver(fullScreenPlayerView);

		AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
			@Override
			public void onReady(YouTubePlayer youTubePlayer) {
				Log.d("Таймер запущен", Float.toString(startTime));
				youTubePlayer.loadVideo(videoId, startTime / 1000);
			}
		};

		IFramePlayerOptions.Builder optionsBuilder = new IFramePlayerOptions.Builder();
		// Shows player controls, sets rel to 0, does not force captions, and hides the player's
		// own fullscreen button.
		optionsBuilder.controls(1);
		optionsBuilder.rel(0);
		optionsBuilder.ccLoadPolicy(0);
		optionsBuilder.fullscreen(0);
		IFramePlayerOptions options = optionsBuilder.build();

		playerView.initialize(listener, options);
		fullScreenPlayerView.initialize(listener, options);

		// Fullscreen changes are reported only for the main view, not for the hidden one.
		FullscreenListener fullscreenListener = new FullscreenListener(this, playerView);
		playerView.addFullscreenListener(fullscreenListener);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Orientations other than landscape and portrait leave the player untouched.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			YoutubeReadyCallback listener = new YoutubeReadyCallback();
			playerView.getYouTubePlayerWhenReady(listener);
		}
		else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			YoutubeInitCallback listener = new YoutubeInitCallback();
			playerView.getYouTubePlayerWhenReady(listener);
		}
	}

	@Override
	public void onBackPressed() {
		// Back always closes this screen directly.
		finish();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Restores the immersive full-screen flags whenever focus returns, as the splash screen
		// does.
		if (hasFocus) {
			getWindow().getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
}
