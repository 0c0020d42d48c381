/*
 * Binds a list of string maps to rows of an UltimateViewAdapter list. onCreateViewHolder inflates
 * rowLayout into a RowHolder, which looks up its title, detail and image views once.
 * onBindViewHolder hands the map at that position to bind(), which subclasses such as ItemAdapter
 * override to fill other views. The adapter keeps the caller's list itself, not a copy, so the
 * caller must notify the adapter after changing that list. Header and footer rows reuse RowHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoren.vu10.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of videos: the "title", and under it the "predmet" (channel name) when it is not empty.
 */
public class VideoAdapter extends UltimateViewAdapter<VideoAdapter.RowHolder> {
    public final Context context;
    public final ArrayList<HashMap<String, String>> items;
    public final int rowLayout;

    public VideoAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this(context, items, R.layout.row_video);
    }

    /**
     * Subclasses pass their own row layout here, and it must contain every view their bind()
     * touches.
     */
    protected VideoAdapter(Context context, ArrayList<HashMap<String, String>> items, int rowLayout) {
        this.context = context;
        this.items = items;
        this.rowLayout = rowLayout;
        // The custom load-more view is the list's footer from the start, so the first load-more
        // also fires while the list is still empty.
        enabled_custom_load_more_view = true;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent) {
        return new RowHolder(LayoutInflater.from(context).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Positions at or past items.size() have no map, and holders built on views without
        // R.id.title have a null title; both are left unbound.
        if (position < items.size() && holder.title != null) {
            bind(holder, items.get(position));
        }
    }

    protected void bind(RowHolder holder, HashMap<String, String> item) {
        holder.title.setText(item.get("title"));
        String predmet = item.get("predmet");
        holder.detail.setText(predmet);
        // A null or empty channel hides the line, so "" gives GONE and no blank second line is
        // shown.
        holder.detail.setVisibility(predmet == null || predmet.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }

    @Override
    public RowHolder newFooterHolder(View view) {
        return new RowHolder(view);
    }

    @Override
    public RowHolder newHeaderHolder(View view) {
        return new RowHolder(view);
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RowHolder(new View(context));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public static class RowHolder extends UltimateRecyclerviewViewHolder<Object> {
        public final TextView title;
        public final TextView detail;
        public final ImageView image;

        /**
         * Each lookup yields null when the inflated view lacks that id; VideoAdapter.bind() uses
         * only title and detail, while ItemAdapter also uses image.
         */
        public RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            detail = view.findViewById(R.id.detail);
            image = view.findViewById(R.id.image);
        }
    }
}
