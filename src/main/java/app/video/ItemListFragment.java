/*
 * Shows a list of entries built from four parallel string arrays and reports taps, plus the first
 * entry, to the hosting activity through VideoSelectedListener. onCreateView wires the list and
 * its load-more callback; the first load-more posts DelayedReloadTask on a Handler kept in a
 * field, and onDestroy drops whatever that handler still has pending. loadItems refills the shared
 * items list in place, turning each image name into a drawable resource id stored as text.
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

import com.ixnoren.vu10.R;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.adapter.ItemAdapter;
import app.listener.PositionTrackingListener;
import app.utils.AdLaunchCounter;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemListFragment extends Fragment implements View.OnClickListener {
	public ItemAdapter adapter = null;
	public FrameLayout fragmentContainer;

	public ArrayList<HashMap<String, String>> allItems = new ArrayList<>();
	/**
	 * Rows the adapter shows and taps index into; each map holds title, duration, videoId, url and
	 * predmet, and loadItems refills this same object.
	 */
	public ArrayList<HashMap<String, String>> items = new ArrayList<>();
	public UltimateRecyclerView recyclerView;
	public TextView noResultLabel;
	public LinearLayout retryLayout;
	public CircleProgressBar loadingBar;
	/**
	 * Set in onAttach; used for taps and for the single automatic first-entry report.
	 */
	public ItemListFragment.VideoSelectedListener videoSelectedListener;
	public String accumulatedIds = "";
	public boolean initialLoad = true;
	public boolean autoSelectFirst = true;
	/**
	 * Created only by the first load-more, so it stays null until then, which onDestroy checks.
	 */
	public android.os.Handler handler;

	public static final int FIRST_INDEX = 0;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
				  Bundle savedInstanceState) {


		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_video_lista, container, false);

		// enable the fragment's options menu
		setHasOptionsMenu(true);

		getArguments().getString("channel_id");

		recyclerView = view.findViewById(R.id.ultimate_recycler_view);
		noResultLabel = view.findViewById(R.id.lblNoResult);
		retryLayout = view.findViewById(R.id.lytRetry);
		loadingBar = view.findViewById(R.id.prgLoading);
		View retryButton = view.findViewById(R.id.raisedRetry);
		fragmentContainer = getActivity().findViewById(R.id.fragment_container);


		recyclerView.setPadding(0,0,0,0);
		// Reads the stored counter, adds one and saves it, once per view creation.
		AdLaunchCounter.saveValue(AdLaunchCounter.loadValue(getActivity(), "admobPreference")+1,getActivity(), "admobPreference");

		retryButton.setOnClickListener(this);

		autoSelectFirst = true;
		// Each new view starts with an empty list, so its first load-more loads it again.
		initialLoad = true;


		items = new ArrayList<>();

		adapter = new ItemAdapter(getActivity(), items);

		recyclerView.setHasFixedSize(false);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);
		// Set after the layout manager, which the list's scroll helper takes from it here.
		recyclerView.setAdapter(adapter);
		// Load-more must be on for the callback below to fire and start the first load.
		recyclerView.reenableLoadmore();
		adapter.setCustomLoadMoreView(LayoutInflater.from(getActivity()).inflate(
				R.layout.progressbar, null));
		recyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
			@Override
			public void loadMore(int itemsCount, int maxLastVisiblePosition) {


				// Only the view's first load-more schedules loadItems, about 1000 ms later. Later calls
				// just refresh the adapter and do not reload.
				if (initialLoad) {
					initialLoad = false;

					adapter.setCustomLoadMoreView(LayoutInflater.from(getActivity()).inflate(R.layout.progressbar, null));
					handler = new android.os.Handler();
					// Runs loadItems("") on this fragment after the delay, unless onDestroy
					// removes it first.
					handler.postDelayed(new DelayedReloadTask(ItemListFragment.this), 1000);
				} else {
					initialLoad = false;
					// Later calls switch load-more off, only if it is still on, and then refresh
					// the adapter.
					if (recyclerView.isLoadMoreEnabled()) {
						recyclerView.disableLoadmore();
					}
					adapter.notifyDataSetChanged();
				}

			}
		});

		// Converts touches into row indexes; an index at or past the list size is ignored.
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

		// Gives focus to the activity's fragment container once this view is built.
		fragmentContainer.requestFocus();

		return view;
	}

	/**
	 * Needs the fragment attached, since it reads resources and the activity's package name;
	 * pril_name sets the row count, so the other three arrays need at least as many entries.
	 */
	public void loadItems(String searchText) {
		accumulatedIds = "";

		String pril_name[] =  getResources().getStringArray(R.array.pril_name);
		String pril_opis[] =  getResources().getStringArray(R.array.pril_opis);
		String pril_img [] =  getResources().getStringArray(R.array.pril_img);
		String pril_id[] = getResources().getStringArray(R.array.pril_id);




		allItems = new ArrayList<>();
		items.clear();


		for (int i = 0; i < pril_name.length; i++) {
			HashMap<String, String> hm = new HashMap<>();

			hm.put("title", pril_name[i]);
			// The description from pril_opis is stored under the key "duration", which ItemAdapter
			// reads.
			hm.put("duration", pril_opis[i]);

			hm.put("videoId", pril_id[i]);

			// Looks up pril_img[i] as a drawable name in the app's package and stores the id as
			// decimal text; a name with no matching drawable gives 0, stored as "0".
			hm.put("url", Integer.toString(getResources().getIdentifier(pril_img[i], "drawable", getActivity().getPackageName())));

			hm.put("predmet", "");
			// Ids are appended with no separator, e.g. "a1" then "b2" gives "a1b2".
			accumulatedIds += pril_id[i];

			// Only the first load after view creation reports index 0 to the listener.
			// onCreateView resets autoSelectFirst, so auto-selection happens again only after the
			// view is recreated.
			if (autoSelectFirst && i == FIRST_INDEX) {
				autoSelectFirst = false;

				// Reports the first entry's id and name.
				videoSelectedListener.onVideoSelected(pril_id[0], pril_name[i]);
			}

			allItems.add(hm);
			items.add(hm);
		}
		// The adapter is told once, after the whole list is rebuilt, that its whole data set changed.
		adapter.notifyDataSetChanged();

		loadingBar.setVisibility(View.GONE);

	}

	/**
	 * Retry shows the spinner and list, hides the retry and no-result views, and rebuilds the
	 * list.
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.raisedRetry) {
			loadingBar.setVisibility(View.VISIBLE);
			retryLayout.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			noResultLabel.setVisibility(View.GONE);
			loadItems("");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A load still pending would read resources after the fragment has left its activity.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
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
			videoSelectedListener = (ItemListFragment.VideoSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnVideoSelectedListener");
		}
	}



	/**
	 * Receives an entry id and its name, both for the automatic first entry and for tapped rows.
	 */
	public interface VideoSelectedListener {
		void onVideoSelected(String firstVideoId, String firstTitle);

	}

}
