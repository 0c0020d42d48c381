/*
 * Plays one video taken from the launching intent's "ID" extra and shows its "NAME" extra. The
 * player view is registered with the activity lifecycle, and it loads the video from 0 s once it
 * is ready. Position reports update currentSecond, which the button converts to milliseconds when
 * it hands off to ActivityYoutube. ActivityAudio relies on playerView being set by the end of
 * onCreate.
 */
package com.ixnoren.vu10.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnoren.vu10.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Plays the video "ID" under its title "NAME"; the button opens ActivityYoutube for the same
 * video at the current position ("TIME", in ms).
 */
public class ActivityPlayer extends AppCompatActivity {

	public String videoId;
	public String videoTitle;
	public float currentSecond;
	public YouTubePlayerView playerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		videoId = getIntent().getStringExtra("ID");
		videoTitle = getIntent().getStringExtra("NAME");
		((TextView) findViewById(R.id.video_title)).setText(videoTitle);

		playerView = findViewById(R.id.player_view);
		getLifecycle().addObserver(playerView);
		playerView.initialize(new AbstractYouTubePlayerListener() {
			@Override
			public void onReady(YouTubePlayer youTubePlayer) {
				youTubePlayer.loadVideo(videoId, 0f);
			}

			@Override
			public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
				// Holds only the last reported second, and stays 0 until the player reports one.
				currentSecond = second;
			}
		});

		findViewById(R.id.youtube_button).setOnClickListener(view -> {
			finish();
			Intent youtube = new Intent(getApplicationContext(), ActivityYoutube.class);
			youtube.putExtra("ID", videoId);
			youtube.putExtra("NAME", videoTitle);
			// The product is a float, so TIME is stored as a float extra: 12.5 s becomes 12500.0.
			youtube.putExtra("TIME", currentSecond * 1000);
			startActivity(youtube);
		});
	}
}
