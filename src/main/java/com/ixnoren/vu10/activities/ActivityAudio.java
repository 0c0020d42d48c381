package com.ixnoren.vu10.activities;

import android.os.Bundle;
import android.view.View;

/**
 * ActivityPlayer with the player view hidden, so the video is only heard.
 */
public class ActivityAudio extends ActivityPlayer {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		playerView.setVisibility(View.GONE);
	}
}
