/*
 * Shows one channel's videos in a scrolling list and reports both taps and the first loaded video
 * to the hosting activity. onAttach casts the activity to ChannelVideoSelectedListener, and
 * onCreateView wires the views, the activity's search box and the load-more callback. The first
 * load-more posts SearchHideReloadTask, which hides the search box and calls loadVideos("").
 * loadVideos picks parallel title and id string arrays, either the channel's own or the combined
 * set filtered by the query, and refills the shared items list that both the adapter and the tap
 * handler read.
 */
package app.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.ixnoren.vu10.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.adapter.VideoAdapter;
import app.listener.PositionTrackingListener;
import app.utils.AdLaunchCounter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ChannelVideoFragment extends Fragment implements View.OnClickListener  {
	/**
	 * Created in onCreateView over the items list, so it draws whatever loadVideos puts into that
	 * list.
	 */
	public VideoAdapter adapter = null;
	public FrameLayout fragmentContainer;
	public FloatingSearchView searchView;
	public String channelId;

	/**
	 * Replaced by a fresh list on every load and filled with the same map objects as items.
	 */
	public ArrayList<HashMap<String, String>> allItems = new ArrayList<>();
	/**
	 * Rows the adapter shows and taps index into; each map holds title, videoId and predmet.
	 * loadVideos clears and refills this same object so the adapter keeps a live reference.
	 */
	public ArrayList<HashMap<String, String>> items = new ArrayList<>();
	public UltimateRecyclerView recyclerView;
	public TextView noResultLabel;
	public LinearLayout retryLayout;
	public CircleProgressBar loadingBar;
	/**
	 * Set in onAttach; used for taps and for the one automatic first-video report.
	 */
	public ChannelVideoFragment.ChannelVideoSelectedListener videoSelectedListener;
	/**
	 * Reset to "" on each load, then each kept id is appended with no separator, e.g. ids "a1" and
	 * "b2" give "a1b2".
	 */
	public String accumulatedIds = "";
	public boolean initialLoad = true;
	/**
	 * Cleared once index 0 has been reported, so at most one automatic selection happens per view
	 * creation.
	 */
	public boolean autoSelectFirst = true;

	public static final int FIRST_INDEX = 0;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {


		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_video_list, container, false);

		// enable the fragment's options menu
		setHasOptionsMenu(true);

		// Requires arguments carrying "channel_id"; loadVideos compares this value with the
		// channel_id11 array to pick the subject arrays.
		channelId = getArguments().getString("channel_id");

		recyclerView = view.findViewById(R.id.ultimate_recycler_view);
		noResultLabel = view.findViewById(R.id.lblNoResult);
		retryLayout = view.findViewById(R.id.lytRetry);
		loadingBar = view.findViewById(R.id.prgLoading);
		View retryButton = view.findViewById(R.id.raisedRetry);
		// These two views come from the activity's layout rather than this fragment's, so changes
		// to them, such as SearchHideReloadTask hiding the search box, show up in the activity.
		searchView = getActivity().findViewById(R.id.floating_search_view);
		fragmentContainer = getActivity().findViewById(R.id.fragment_container);


		recyclerView.setPadding(0,0,0,0);
		// Reads the stored counter under its key, adds one and saves it back, so each view
		// creation counts once.
		AdLaunchCounter.saveValue(AdLaunchCounter.loadValue(getActivity(), "admobPreference")+1,getActivity(), "admobPreference");


		retryButton.setOnClickListener(this);

		// Re-arms the automatic report of the first video for the next load.
		autoSelectFirst = true;
		// Each new view starts with an empty list, so its first load-more loads it again.
		initialLoad = true;

		//Интерфейс поиска
		searchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
			@Override
			public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
			}

			@Override
			public void onSearchAction(String currentQuery) {
				// A submitted query rebuilds the list from resources, filtered by that text.
				loadVideos(currentQuery);
			}
		});
		searchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
			@Override
			public void onSearchTextChanged(String oldQuery, String newQuery) {
				// Every text change reloads and refilters, so the list follows the box as the user
				// types.
				loadVideos(newQuery);
			}
		});

		searchView.setQueryTextSize(13);

		// A new list is made before the adapter so the adapter holds the very list loadVideos
		// refills.
		items = new ArrayList<>();

		adapter = new VideoAdapter(getActivity(), items);


		recyclerView.setHasFixedSize(false);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);
		// Set after the layout manager, which the list's scroll helper takes from it here.
		recyclerView.setAdapter(adapter);
		// Load-more must be on for the callback below to fire, and that callback is what starts
		// the first load.
		recyclerView.reenableLoadmore();

		adapter.setCustomLoadMoreView(LayoutInflater.from(getActivity()).inflate(
				R.layout.progressbar, null));

		recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, int maxLastVisiblePosition) {
				// Only the view's first load-more schedules SearchHideReloadTask about 1000 ms later,
				// which hides the search view and loads the channel list. Later calls only refresh
				// the adapter.
				if (initialLoad) {
					initialLoad = false;

					adapter.setCustomLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.progressbar, null));
					android.os.Handler handler = new android.os.Handler();


					handler.postDelayed(new SearchHideReloadTask(ChannelVideoFragment.this), 1000);

				} else {
					// Later calls turn load-more off, only if it is still on, so the footer
					// spinner stops being requested.
					initialLoad = false;
					if (recyclerView.isLoadMoreEnabled()) {
						recyclerView.disableLoadmore();
					}
					adapter.notifyDataSetChanged();
				}

			}
		});

		// Converts touches on the inner list into row indexes; an index at or past the list size,
		// such as 5 in a five-row list, is ignored.
		PositionTrackingListener touchListener = new PositionTrackingListener(recyclerView.mRecyclerView, new PositionTrackingListener.ItemSelectionCallback() {
			@Override
			public void onItemSelected(int selectedIndex) {
				if (selectedIndex < items.size()) {
					videoSelectedListener.onVideoSelected(items.get(selectedIndex).get("videoId"),items.get(selectedIndex).get("title"));
				}
			}

			@Override
			public void onNothingSelected() {
			}
		});

		recyclerView.mRecyclerView.addOnItemTouchListener(touchListener);



		return view;
	}




	/**
	 * Rebuilds items from string resources; a "" query lists the selected channel's videos, and
	 * any other text searches the combined arrays.
	 */
	public void loadVideos(String searchText) {
		accumulatedIds = "";

		String videoTitle[];
		String videoIds[];

		// When getActivity() is null nothing happens, and the spinner keeps its current state.
		if (getActivity() != null) {
		// Entry k of channel_id11 selects the k-th pair of arrays below; getting to the fallback
		// reads entries 0 to 17, so the array needs at least 18 entries.
		String[] channel_id = getResources().getStringArray(R.array.channel_id11); //[]данные канала

		// When isAdded() is false the lists are left untouched, but the spinner is still hidden.
		if (getActivity() != null && isAdded()) {


			if (searchText == "") {
				if (channelId.equals(channel_id[0])) {
					videoTitle = getResources().getStringArray(R.array.russ10);
					videoIds = getResources().getStringArray(R.array.russid10);


				} else if (channelId.equals(channel_id[1])) {
					videoTitle = getResources().getStringArray(R.array.alg10);
					videoIds = getResources().getStringArray(R.array.algid10);


				} else if (channelId.equals(channel_id[2])) {
					videoTitle = getResources().getStringArray(R.array.geom10);
					videoIds = getResources().getStringArray(R.array.geomid10);


				} else if (channelId.equals(channel_id[3])) {
					videoTitle = getResources().getStringArray(R.array.obh10);
					videoIds = getResources().getStringArray(R.array.obhid10);


				} else if (channelId.equals(channel_id[4])) {
					videoTitle = getResources().getStringArray(R.array.fizi10);
					videoIds = getResources().getStringArray(R.array.fiziid10);


				} else if (channelId.equals(channel_id[5])) {
					videoTitle = getResources().getStringArray(R.array.bio10);
					videoIds = getResources().getStringArray(R.array.bioid10);


				} else if (channelId.equals(channel_id[6])) {
					videoTitle = getResources().getStringArray(R.array.ist10);
					videoIds = getResources().getStringArray(R.array.istid10);


				} else if (channelId.equals(channel_id[7])) {
					videoTitle = getResources().getStringArray(R.array.xim10);
					videoIds = getResources().getStringArray(R.array.ximid10);


				} else if (channelId.equals(channel_id[8])) {
					videoTitle = getResources().getStringArray(R.array.inf10);
					videoIds = getResources().getStringArray(R.array.infid10);

				} else if (channelId.equals(channel_id[9])) {
					videoTitle = getResources().getStringArray(R.array.eng10);
					videoIds = getResources().getStringArray(R.array.engid10);

				} else if (channelId.equals(channel_id[10])) {
					videoTitle = getResources().getStringArray(R.array.lit10);
					videoIds = getResources().getStringArray(R.array.litid10);

				} else if (channelId.equals(channel_id[11])) {
					videoTitle = getResources().getStringArray(R.array.geo10);
					videoIds = getResources().getStringArray(R.array.geoid10);

				} else if (channelId.equals(channel_id[12])) {
					videoTitle = getResources().getStringArray(R.array.est10);
					videoIds = getResources().getStringArray(R.array.estid10);

				} else if (channelId.equals(channel_id[13])) {
					videoTitle = getResources().getStringArray(R.array.obg10);
					videoIds = getResources().getStringArray(R.array.obgid10);

				} else if (channelId.equals(channel_id[14])) {
					videoTitle = getResources().getStringArray(R.array.pra10);
					videoIds = getResources().getStringArray(R.array.praid10);

				} else if (channelId.equals(channel_id[15])) {
					videoTitle = getResources().getStringArray(R.array.ecol10);
					videoIds = getResources().getStringArray(R.array.ecolid10);

				} else if (channelId.equals(channel_id[16])) {
					videoTitle = getResources().getStringArray(R.array.econ10);
					videoIds = getResources().getStringArray(R.array.econid10);

				} else if (channelId.equals(channel_id[17])) {
					videoTitle = getResources().getStringArray(R.array.ros10);
					videoIds = getResources().getStringArray(R.array.rosid10);

				} else  {
					videoTitle = getResources().getStringArray(R.array.fiz10);
					videoIds = getResources().getStringArray(R.array.fizid10);

				}

			} else {//для режима поиска
				// Search mode uses the combined title and id arrays, together with allp below; all
				// three are parallel by index.
				videoTitle = getResources().getStringArray(R.array.all);
				videoIds = getResources().getStringArray(R.array.allid);
			}

			// items is cleared in place rather than replaced, keeping the adapter's reference
			// valid.
			allItems = new ArrayList<>();
			items.clear();


			// The title array sets the loop length, so the id array, and allp in search mode, need
			// at least as many entries.
			for (int i = 0; i < videoTitle.length; i++) {
				HashMap<String, String> hm = new HashMap<>();

				if (searchText == "") {
					hm.put("title", videoTitle[i]);


					hm.put("videoId", videoIds[i]);
					hm.put("predmet", "");
					accumulatedIds += videoIds[i];

					// Only index 0 can trigger the report, and only while autoSelectFirst is set;
					// videoIds[0] is the same entry as videoIds[i] here.
					if (autoSelectFirst && i == FIRST_INDEX) {
						autoSelectFirst = false;
						//Автозагрузка 1 видео при старте


						videoSelectedListener.onVideoSelected(videoIds[0], videoTitle[i]);
					}
				} else {
					// Lower-casing both sides with Locale.ROOT makes the match case-insensitive
					// and independent of device locale, e.g. "alg" matches "Algebra 1".
					if (videoTitle[i].toLowerCase(Locale.ROOT).contains(searchText.toLowerCase(Locale.ROOT))) {
						String[] videoPredmet = getResources().getStringArray(R.array.allp);

						hm.put("title", videoTitle[i]);

						hm.put("videoId", videoIds[i]);
						hm.put("predmet", videoPredmet[i]);
						accumulatedIds += videoIds[i];

						// In search mode this fires only if the title at index 0 matches;
						// otherwise autoSelectFirst stays set and a later load may report instead.
						if (autoSelectFirst && i == FIRST_INDEX) {
							autoSelectFirst = false;
							//Автозагрузка 1 видео при старте


							videoSelectedListener.onVideoSelected(videoIds[0], videoTitle[i]);
						}


					} else {
						// Non-matching titles add no row and leave accumulatedIds unchanged.
						continue;
					}
				}

				// The same map object goes into both lists.
				allItems.add(hm);
				items.add(hm);
			}

			// The adapter is told once, after the whole list is rebuilt, that its whole data set changed.
			adapter.notifyDataSetChanged();

		}
		loadingBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Retry shows the spinner and the list, hides the retry and no-result views, and reloads the
	 * channel's own videos.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.raisedRetry) {
			loadingBar.setVisibility(View.VISIBLE);
			retryLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			noResultLabel.setVisibility(View.GONE);
			loadVideos("");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the interface fails here with a message naming the
			// activity.
			videoSelectedListener = (ChannelVideoFragment.ChannelVideoSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnVideoSelectedListener");
		}
	}



	/**
	 * Receives a video id and its title, both for the first automatic selection and for each
	 * tapped row.
	 */
	public interface ChannelVideoSelectedListener {
		void onVideoSelected(String firstVideoId, String firstTitle);

	}

}
