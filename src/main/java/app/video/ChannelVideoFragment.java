package app.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.ixnoren.vu10.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.adapter.VideoAdapter;
import app.listener.PositionTrackingListener;
import app.prefs.AdLaunchCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Lists the videos of the channel given by "channel_id", or the search matches across all videos.
 */
public class ChannelVideoFragment extends Fragment implements View.OnClickListener  {
	public VideoAdapter adapter = null;
	public FrameLayout fragmentContainer;
	public FloatingSearchView searchView;
	public String channelId;

	public ArrayList<HashMap<String, String>> allItems = new ArrayList<>();
	public ArrayList<HashMap<String, String>> items = new ArrayList<>();
	public UltimateRecyclerView recyclerView;
	public TextView noResultLabel;
	public LinearLayout retryLayout;
	public CircleProgressBar loadingBar;
	public ChannelVideoFragment.ChannelVideoSelectedListener videoSelectedListener;
	public String accumulatedIds = "";
	public boolean initialLoad = true;
	public boolean autoSelectFirst = true;

	public static final int DEFAULT_INT = 0;


	@Override
	public View z(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {


		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_video_list, container, false);

		// enable the fragment's options menu
		if (!C) {
			C = true;
			if (r() && !s()) {
				t.p0();
			}
		}

		// loadVideos calls equals on channelId, so it must be non-null before any load runs.
		channelId = g.getString("channel_id");

		recyclerView = (UltimateRecyclerView) view.findViewById(R.id.ultimate_recycler_view);
		noResultLabel = (TextView) view.findViewById(R.id.lblNoResult);
		retryLayout = (LinearLayout) view.findViewById(R.id.lytRetry);
		loadingBar = (CircleProgressBar) view.findViewById(R.id.prgLoading);
		View retryButton = (AppCompatButton) view.findViewById(R.id.raisedRetry);
		// Taken from the hosting layout, not from this fragment's view. SearchHideReloadTask hides
		// it later.
		searchView = (FloatingSearchView) g().findViewById(R.id.floating_search_view);
		fragmentContainer = (FrameLayout) g().findViewById(R.id.fragment_container);


		recyclerView.setPadding(0,0,0,0);
		// Adds one to the stored "admobPreference" counter each time this view is created.
		AdLaunchCounter.setCount(AdLaunchCounter.getCount(g(), "admobPreference")+1,g(), "admobPreference");


		retryButton.setOnClickListener(this);

		autoSelectFirst = true;

		//Интерфейс поиска
		searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
		});
		searchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
		});

		searchView.setQueryTextSize(13);

		// A new list is assigned before the adapter is built. loadVideos later clears and refills
		// this same list in place.
		items = new ArrayList<>();

		adapter = new VideoAdapter(g(), items);

		recyclerView.setAdapter(adapter);

		recyclerView.setHasFixedSize(false);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(g());
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.d();

		adapter.c_4 = LayoutInflater.from(g()).inflate(
				R.layout.progressbar, null);

		recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void a() {
				// Only the first load-more schedules SearchHideReloadTask about 1000 ms later,
				// which hides the search view and loads the channel list. Later calls only refresh
				// the adapter.
				if (initialLoad) {
					initialLoad = false;

					adapter.c_4 = LayoutInflater.from(g()).inflate(R.layout.progressbar, null);
					android.os.Handler handler = new android.os.Handler();


					handler.postDelayed(new SearchHideReloadTask(ChannelVideoFragment.this), 1000);

				} else {
					initialLoad = false;
					if (recyclerView.x) {
						recyclerView.c();
					}
					adapter.notifyDataSetChanged();
				}

			}
		});

		PositionTrackingListener prescringList = new PositionTrackingListener(recyclerView.b, new PositionTrackingListener.ItemSelectionCallback() {
			@Override
			public void onItemSelected(int selectedIndex) {
				// Only indices below items.size() are forwarded.
				if (selectedIndex < items.size()) {
					videoSelectedListener.onVideoSelected(items.get(selectedIndex).get("videoId"),items.get(selectedIndex).get("title"));
				}
			}

			@Override
			public void onNothingSelected() {
			}
		});

		recyclerView.b.s.add(prescringList);



		return view;
	}




	/**
	 * Empty search text selects one channel's pair of title and id arrays. Any other text filters
	 * the combined arrays by title. Each id array must be at least as long as its title array.
	 */
	public void loadVideos(String searchText) {
		accumulatedIds = "";

		String videoTitle[];
		String videoIds[];
		final String[] videoId = new String[1];

		// When g() is null nothing happens, and the spinner keeps its current state.
		if (g() != null) {
		// Entries are compared in order from 0 to 17, so this array needs 18 entries unless an
		// earlier one matches.
		String[] channel_id = m().getStringArray(R.array.channel_id11); //[]данные канала

		// When r() is false the lists are left untouched, but the spinner is still hidden.
		if (g() != null && r()) {


			if (searchText == "") {
				if (channelId.equals(channel_id[0])) {
					videoTitle = m().getStringArray(R.array.russ10);
					videoIds = m().getStringArray(R.array.russid10);


				} else if (channelId.equals(channel_id[1])) {
					videoTitle = m().getStringArray(R.array.alg10);
					videoIds = m().getStringArray(R.array.algid10);


				} else if (channelId.equals(channel_id[2])) {
					videoTitle = m().getStringArray(R.array.geom10);
					videoIds = m().getStringArray(R.array.geomid10);


				} else if (channelId.equals(channel_id[3])) {
					videoTitle = m().getStringArray(R.array.obh10);
					videoIds = m().getStringArray(R.array.obhid10);


				} else if (channelId.equals(channel_id[4])) {
					videoTitle = m().getStringArray(R.array.fizi10);
					videoIds = m().getStringArray(R.array.fiziid10);


				} else if (channelId.equals(channel_id[5])) {
					videoTitle = m().getStringArray(R.array.bio10);
					videoIds = m().getStringArray(R.array.bioid10);


				} else if (channelId.equals(channel_id[6])) {
					videoTitle = m().getStringArray(R.array.ist10);
					videoIds = m().getStringArray(R.array.istid10);


				} else if (channelId.equals(channel_id[7])) {
					videoTitle = m().getStringArray(R.array.xim10);
					videoIds = m().getStringArray(R.array.ximid10);


				} else if (channelId.equals(channel_id[8])) {
					videoTitle = m().getStringArray(R.array.inf10);
					videoIds = m().getStringArray(R.array.infid10);

				} else if (channelId.equals(channel_id[9])) {
					videoTitle = m().getStringArray(R.array.eng10);
					videoIds = m().getStringArray(R.array.engid10);

				} else if (channelId.equals(channel_id[10])) {
					videoTitle = m().getStringArray(R.array.lit10);
					videoIds = m().getStringArray(R.array.litid10);

				} else if (channelId.equals(channel_id[11])) {
					videoTitle = m().getStringArray(R.array.geo10);
					videoIds = m().getStringArray(R.array.geoid10);

				} else if (channelId.equals(channel_id[12])) {
					videoTitle = m().getStringArray(R.array.est10);
					videoIds = m().getStringArray(R.array.estid10);

				} else if (channelId.equals(channel_id[13])) {
					videoTitle = m().getStringArray(R.array.obg10);
					videoIds = m().getStringArray(R.array.obgid10);

				} else if (channelId.equals(channel_id[14])) {
					videoTitle = m().getStringArray(R.array.pra10);
					videoIds = m().getStringArray(R.array.praid10);

				} else if (channelId.equals(channel_id[15])) {
					videoTitle = m().getStringArray(R.array.ecol10);
					videoIds = m().getStringArray(R.array.ecolid10);

				} else if (channelId.equals(channel_id[16])) {
					videoTitle = m().getStringArray(R.array.econ10);
					videoIds = m().getStringArray(R.array.econid10);

				} else if (channelId.equals(channel_id[17])) {
					videoTitle = m().getStringArray(R.array.ros10);
					videoIds = m().getStringArray(R.array.rosid10);

				} else  {
					videoTitle = m().getStringArray(R.array.fiz10);
					videoIds = m().getStringArray(R.array.fizid10);

				}

			} else {//для режима поиска
				// Search mode reads all, allid and allp at the same index, so allid and allp must
				// be at least as long as all.
				videoTitle = m().getStringArray(R.array.all);
				videoIds = m().getStringArray(R.array.allid);
			}

			allItems = new ArrayList<>();
			items.clear();


			for (int i = 0; i < videoTitle.length; i++) {
				HashMap<String, String> hm = new HashMap<>();

				if (searchText == "") {
					hm.put("title", videoTitle[i]);


					hm.put("videoId", videoIds[i]);
					hm.put("predmet", "");
					videoId[0] = videoIds[0];
					accumulatedIds += videoIds[0];

					if (autoSelectFirst && i == ((DEFAULT_INT))) {
						autoSelectFirst = false;
						//Автозагрузка 1 видео при старте


						videoSelectedListener.onVideoSelected(videoId[0], videoTitle[i]);
					}
				} else {
					// Locale.ROOT makes the case folding independent of the device locale. For
					// example, "I" still lowercases to "i" under a Turkish locale.
					if (videoTitle[i].toLowerCase(Locale.ROOT).contains(searchText.toLowerCase(Locale.ROOT))) {
						// Re-read for every match.
						String[] videoPredmet = m().getStringArray(R.array.allp);

						hm.put("title", videoTitle[i]);

						hm.put("videoId", videoIds[i]);
						hm.put("predmet", videoPredmet[i]);
						videoId[0] = videoIds[0];
						accumulatedIds += videoIds[0];

						// In search mode the first entry is auto-selected only when the title at
						// index 0 itself matches.
						if (autoSelectFirst && i == (DEFAULT_INT)) {
							autoSelectFirst = false;
							//Автозагрузка 1 видео при старте


							videoSelectedListener.onVideoSelected(videoId[0], videoTitle[i]);
						}


					} else {
						// Non-matching titles are skipped, so items holds only the matches, in
						// source order.
						continue;
					}
				}

				allItems.add(hm);
				items.add(hm);
			}

			// The adapter is notified once, after the whole list is rebuilt.
			adapter.notifyItemInserted(items.size());

		}
		loadingBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Restores the list's visibility state before reloading the channel list.
		if (id == R.id.raisedRetry) {
			loadingBar.setVisibility(View.VISIBLE);
			retryLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			noResultLabel.setVisibility(View.GONE);
			loadVideos("");
		}
	}

	@Override
	public void A() {
		super.A();
	}

	@Override
	public void E() {
		super.E();
	}

	@Override
	public void F() {

		super.F();
	}

	@Override
	public void w(Activity activity) {
		super.w(activity);
		// The activity must implement ChannelVideoSelectedListener. Otherwise a ClassCastException
		// naming the activity is thrown.
		try {
			videoSelectedListener = (ChannelVideoFragment.ChannelVideoSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnVideoSelectedListener");
		}
	}



	/**
	 * Receives the id and title of the chosen video.
	 */
	public interface ChannelVideoSelectedListener {
		void onVideoSelected(String firstVideoId, String firstTitle);

	}

}
