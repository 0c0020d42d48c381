/*
 * Runs the main screen. It builds a navigation drawer that lists the channels from two
 * string-array resources, plus three extra entries for rating, sharing and other apps. It shows a
 * ChannelVideoFragment for the chosen channel in the fragment container. The last channel index is
 * stored through AdLaunchCounter under "predmet" and read back on creation. When the fragment
 * reports a video, onVideoSelected updates a launch counter under "admobPreference", shows a
 * preloaded interstitial ad once the counter reaches five, and opens ActivityPlayer with the
 * video's id and title. A rating dialog appears from the third creation onward unless AppRater's
 * preferences mark it disabled.
 */
package com.ixnoren.vu10.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.ixnoren.vu10.R;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.util.ArrayList;
import java.util.Collections;

import app.listeners.AdDismissListener;
import app.utils.AdLaunchCounter;
import app.utils.AppRater;
import app.video.ChannelVideoFragment;
import drawer.Drawer;
import drawer.DrawerBuilder;
import drawer.DrawerOptions;
import drawer.DrawerOptionsBuilder;
import ids.IdGenerator;
import items.BaseDrawerItem;
import items.ChannelItem;
import items.DrawableItem;
import model.ClickedItem;
import style.DrawerStyle;

public final class ActivityHome extends AppCompatActivity implements ChannelVideoFragment.ChannelVideoSelectedListener, AppRater.AppRaterListener {

	public static final int defaultCode = 0;
	/**
	 * Code point that onCreate turns into a character and appends to the rating prompt.
	 */
	public int emojiCodePoint;
	public Drawer drawer;
	/**
	 * Index into channelNames and channelIds. It is kept equal to the drawer position minus one
	 * and saved under "predmet" whenever a video is picked.
	 */
	public int currentChannel;
	/**
	 * Set back to true by every drawer click. When it is false, onBackPressed restores the toolbar
	 * and container instead of leaving.
	 */
	public boolean isAtRoot;
	public boolean skipAdOnce;
	public boolean fragmentVisible;
	/**
	 * Stays null until the loader's onAdLoaded callback stores an ad. After it is shown it is kept
	 * and then replaced by the next load.
	 */
	public InterstitialAd interstitialAd;
	public InterstitialAdLoader adLoader;
	public Fragment currentFragment;
	public FrameLayout fragmentContainer;
	public FloatingSearchView searchView;
	public ImageButton searchButton;
	public String[] channelNames;
	public String[] channelIds;
	public Toolbar toolbar;

	public ActivityHome() {
		drawer = null;
		emojiCodePoint = 0x1F64F;
		currentChannel = 0;
		isAtRoot = true;
		// Starts true, and every channel click sets it again, so the first video selected after
		// that only clears the flag and leaves the ad counter alone.
		skipAdOnce = true;
		fragmentVisible = true;
		interstitialAd = null;
		adLoader = null;
	}

	/**
	 * Called by ChannelVideoFragment. It always hides the search view and saves the channel, so
	 * the next onCreate reopens this channel even if the player is not started.
	 */
	@Override
	public void onVideoSelected(final String videoId, final String videoTitle) {
		// remember current channel
		AdLaunchCounter.saveValue(currentChannel, this, "predmet");
		// hide search view
		searchView.setVisibility(View.GONE);
		// start player activity
		if(skipAdOnce) {
			skipAdOnce = false;
		}
		else {
			// Worked example: the splash screen stores 1, and counted selections raise it to 2, 3,
			// 4 and 5. The next counted selection finds 5, writes 1 back and shows the ad, so an
			// ad comes on every fifth counted selection.
			int adCounter = AdLaunchCounter.loadValue(this, "admobPreference");
			if(adCounter >= 5) {
				AdLaunchCounter.saveValue(1, this, "admobPreference");
				// If no ad has loaded yet, the counter is still reset and the cycle restarts
				// without an ad.
				if (interstitialAd != null) {
					interstitialAd.setAdEventListener(new AdDismissListener(this));
					interstitialAd.show(this);
				}
				// Requests a fresh ad right after showing, so one can be ready for the next cycle.
				loadInterstitialAd();
			}
			else {
				adCounter++;
				AdLaunchCounter.saveValue(adCounter, this, "admobPreference");
			}

			// Runs after the counter step on both branches, so the player opens whether or not an
			// ad was shown.
			Intent activityPlayer = new Intent(getApplicationContext(), ActivityPlayer.class);
			activityPlayer.putExtra("ID", videoId);
			activityPlayer.putExtra("NAME", videoTitle);
			startActivity(activityPlayer);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// The listener must be set before prepare(), since the dialog it builds reports back to
		// this activity.
		AppRater appRater = new AppRater(this);
		appRater.rateText = "Оцените наше приложение пожалуйста " + new String(Character.toChars(emojiCodePoint));
		appRater.supportEmail = "";
		appRater.forceMode = true;
		appRater.upperBound = 4;
		appRater.listener = this;
		appRater.prepare();

		// Counts creations of this activity in AppRater's own preferences. The first creation
		// stores 1, and the third stores 3 and opens the dialog.
		SharedPreferences.Editor editor = appRater.preferences.edit();
		int numOfAccess = appRater.preferences.getInt("numOfAccess", 0);
		numOfAccess += 1;
		editor.putInt("numOfAccess", numOfAccess);
		editor.apply();
		if (numOfAccess >= 3) {
			boolean disabled = appRater.preferences.getBoolean("disabled", false);
			if (!disabled) {
				// Calls prepare() a second time so the dialog is freshly built before it is shown.
				appRater.prepare();
				appRater.dialog.show();
			}
		}

		// allow network operations on main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// restore last channel
		if (AdLaunchCounter.loadValue(this, "predmet") < 20)
			currentChannel = AdLaunchCounter.loadValue(this, "predmet");
		else
			currentChannel = 0;
		if(currentChannel < 0) currentChannel = 0;

		// get fragment container
		this.fragmentContainer = findViewById(R.id.fragment_container);
		this.fragmentContainer.setVisibility(View.VISIBLE);

		// get toolbar
		this.toolbar = findViewById(R.id.toolbar);

		this.searchButton = findViewById(R.id.search_button);

		// add toolbar as ActionBar
		setSupportActionBar(toolbar);

		// get search view
		this.searchView = findViewById(R.id.floating_search_view);

		// get channel names and channel ids
		this.channelNames = getResources().getStringArray(R.array.channel_names11);
		// The loop below indexes channelNames with channelIds' length, so the names array must be
		// at least as long as the ids array.
		this.channelIds = getResources().getStringArray(R.array.channel_id11);
		toolbar.setVisibility(View.VISIBLE);
		// Nothing in this class changes fragmentVisible, so with the value set in the constructor
		// this branch shows the container.
		if (fragmentVisible) {
			fragmentContainer.setVisibility(View.VISIBLE);
		}
		else {
			fragmentContainer.setVisibility(View.GONE);
		}
		searchButton.setVisibility(View.VISIBLE);
		searchView.setVisibility(View.GONE);

		// Toggles the floating search view. Hiding it also moves focus back to the fragment
		// container and changes the toolbar title.
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (searchView.getVisibility() == View.VISIBLE) {
					searchView.setVisibility(View.GONE);
					fragmentContainer.requestFocus();
					searchView.setSearchFocused(false);
					toolbar.setTitle("Результаты поиска");
				}
				else {
					searchView.setVisibility(View.VISIBLE);
					searchView.requestFocus();
					searchView.setSearchFocused(true);
				}
			}
		});

		adLoader = new InterstitialAdLoader(this);
		// Ads arrive asynchronously through this listener. A failed load is ignored, and
		// interstitialAd keeps its previous value.
		adLoader.setAdLoadListener(new InterstitialAdLoadListener() {
			@Override
			public void onAdLoaded(final InterstitialAd ad) {
				interstitialAd = ad;
			}
			@Override
			public void onAdFailedToLoad(final AdRequestError error) {
			}
		});
		loadInterstitialAd();

		// create array of drawer items for channels name
		ChannelItem[] channelItems = new ChannelItem[channelIds.length];
		for (int i = 0; i < channelIds.length; i++) {
			channelItems[i] = new ChannelItem();
			channelItems[i].setName(channelNames[i]);
			// Channel items get identifiers 0, 1, 2 and so on. The click handler treats 0 to 20 as
			// channels, which is why the extra items use 21 to 23.
			channelItems[i].identifier = i;
			channelItems[i].selectable = false;
		}

		// The identifiers 21, 22 and 23 are matched in the click handler to open ActivityAbout,
		// share the store link, and open the store page.
		DrawableItem[] extraItems = new DrawableItem[3];
		// rate, share and "our apps" items
		extraItems[0] = new DrawableItem();
		extraItems[0].setName("Оценить приложение");
		extraItems[0].identifier = 23;
		extraItems[0].selectable = false;
		extraItems[0].setIcon(getResources().getDrawable(R.drawable.rate));
		extraItems[1] = new DrawableItem();
		extraItems[1].setName("Отправить приложение другу");
		extraItems[1].identifier = 22;
		extraItems[1].selectable = false;
		extraItems[1].setIcon(getResources().getDrawable(R.drawable.sharem));
		extraItems[2] = new DrawableItem();
		extraItems[2].setName("Наши приложения");
		extraItems[2].identifier = 21;
		extraItems[2].selectable = false;
		extraItems[2].setIcon(getResources().getDrawable(R.drawable.contacts));

		//get drawer options
		DrawerOptionsBuilder drawerOptionsBuilder = new DrawerOptionsBuilder();
		drawerOptionsBuilder.activity = this;
		drawerOptionsBuilder.actionBarEnabled = true;
		drawerOptionsBuilder.translucentStatusBar = false;
		drawerOptionsBuilder.multiSelect = Boolean.FALSE;
		drawerOptionsBuilder.style = new DrawerStyle();
		DrawerOptions drawerOptions = drawerOptionsBuilder.build();

		//Create new drawer from drawer builder
		DrawerBuilder drawerBuilder = new DrawerBuilder(this);
		drawerBuilder.container = findViewById(android.R.id.content);
		drawerBuilder.activity = this;
		drawerBuilder.layoutManager = new LinearLayoutManager(this);
		drawerBuilder.options = drawerOptions;
		drawerBuilder.displayTopDrawer = false;
		drawerBuilder.showDrawerOnFirstLaunch = Boolean.TRUE;
		drawerBuilder.toolbar = this.toolbar;
		drawerBuilder.closeDrawerOnClick = true;
		drawerBuilder.savedInstance = savedInstanceState;
		drawerBuilder.addItems(channelItems);

		// add the extra items as sticky items, giving each one an id if it has none
		if (drawerBuilder.stickyItems == null) {
			drawerBuilder.stickyItems = new ArrayList<>();
		}
		ArrayList<BaseDrawerItem> stickyItems = drawerBuilder.stickyItems;
		for (int i = 0; i < 3; i++) {
			BaseDrawerItem stickyItem = extraItems[i];
			if (stickyItem.getIdentifier() == -1) {
				stickyItem.setIdentifier(IdGenerator.counter.incrementAndGet());
			}
		}
		Collections.addAll(stickyItems, extraItems);
		// Channel items are matched by identifier, but the channel index comes from the clicked
		// position minus one. This assumes each channel sits one place after its index in the
		// drawer's list, so position 1 selects channel 0.
		drawerBuilder.onItemClickListener = new Drawer.DrawerItemClickListener() {
			@Override
			public boolean onItemClick(View view, int position, ClickedItem drawerItem) {
				if(fragmentVisible) fragmentContainer.setVisibility(View.VISIBLE);
				else fragmentContainer.setVisibility(View.GONE);
				isAtRoot = true;
				if (drawerItem != null) {
					if ((drawerItem.getIdentifier() >= 0) && (drawerItem.getIdentifier() <= 20)) {
						// change currentChannel
						currentChannel = position - 1;
						// Setting skipAdOnce makes the next video selection for the new channel
						// skip the counter and player step in onVideoSelected.
						skipAdOnce = true;
						// update action bar title
						selectChannel(currentChannel);
						// get channel_id
						Bundle args = new Bundle();
						args.putString("channel_id", channelIds[currentChannel]);
						// start fragment with channel videos
						currentFragment = new ChannelVideoFragment();
						currentFragment.setArguments(args);
						// display fragment
						FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
						ft.replace(R.id.fragment_container, currentFragment);
						ft.commit();
					}
					else if(drawerItem.getIdentifier() == 21) {
						Intent about = new Intent(getApplicationContext(), ActivityAbout.class);
						startActivity(about);
						overridePendingTransition(R.anim.open_next, R.anim.close_main);
					}
					else if(drawerItem.getIdentifier() == 22) {
						Intent sharingIntent = new Intent(Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
						sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.googleplay_url));
						startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_to)));
					}
					else if(drawerItem.getIdentifier() == 23) {
						final String storeUrl = getString(R.string.googleplay_url);
						Intent rateApp = new Intent(Intent.ACTION_VIEW);
						rateApp.setData(Uri.parse(storeUrl));
						startActivity(rateApp);
					}
				}
				return false;
			}
		};

		// build drawer
		drawerBuilder.savedInstance = savedInstanceState;
		drawerBuilder.restoreSelection = true;
		// Must come before any selectChannel call, because selectChannel calls drawer.setSelection
		// on this field.
		drawer = drawerBuilder.build();

		// update action bar title
		selectChannel(currentChannel);
		Bundle args = new Bundle();
		args.putString("channel_id", channelIds[currentChannel]);
		currentFragment = new ChannelVideoFragment();
		currentFragment.setArguments(args);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.fragment_container, currentFragment);
		ft.commit();
		// Whenever the back stack changes and a ChannelVideoFragment is in the container, the
		// title and drawer selection are re-synced to currentChannel.
		FragmentManager.OnBackStackChangedListener listener = new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
				if (fragment != null) {
					String fragmentName = fragment.getClass().getName();
					if (fragmentName.equals(ChannelVideoFragment.class.getName())) {
						selectChannel(currentChannel);
					}
				}
			}
		};
		getSupportFragmentManager().addOnBackStackChangedListener(listener);

		// place selection
		if (savedInstanceState == null) {
			drawer.setSelection(currentChannel);
		}

		// set focus on fragment container
		fragmentContainer.requestFocus();
	}

	/**
	 * Does nothing before onCreate creates adLoader. The loaded ad is delivered later to the
	 * listener set in onCreate, not returned here.
	 */
	public void loadInterstitialAd() {
		if (adLoader != null) {
			String imageAdUnitId = this.getResources().getString(R.string.ipyandex_interstitial_ad_id);
			final AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(imageAdUnitId).build();
			adLoader.loadAd(adRequestConfiguration);
		}
	}

	/**
	 * channel must be a valid index into channelNames, and the drawer must already be built.
	 */
	public void selectChannel(int channel) {
		// устанавливаем новый заголовок окна
		String title = channelNames[channel];
		getSupportActionBar().setTitle(title);
		drawer.setSelection(channel);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 1 rebuilds the activity, which reruns onCreate and reloads the
		// saved channel.
		if (requestCode == 1) {
			recreate();
		}
	}

	@Override
	public void onBackPressed() {
		if(isAtRoot) super.onBackPressed();
		else {
			toolbar.setVisibility(View.VISIBLE);
			fragmentContainer.setVisibility(View.VISIBLE);
			isAtRoot = true;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the options menu from being displayed.
		return false;
	}

	/**
	 * Each handled item opens an external intent and returns true. Any other id goes to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.menuAbout:
				String youtubeUrl = getString(R.string.youtube_url);
				Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
				youtubeIntent.setData(Uri.parse(youtubeUrl));
				startActivity(youtubeIntent);
				break;
			case R.id.menuAbout1:
				String message = getString(R.string.message);
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
				sharingIntent.putExtra(Intent.EXTRA_TEXT, message + " " + getString(R.string.googleplay_url));
				startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_to)));
				break;
			case R.id.menuAbout2:
				final String storeUrl = getString(R.string.googleplay_url);
				Intent rateApp = new Intent(Intent.ACTION_VIEW);
				rateApp.setData(Uri.parse(storeUrl));
				startActivity(rateApp);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

}
