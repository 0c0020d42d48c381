package app.adapter;

import android.content.Context;

import com.ixnoren.vu10.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of apps: the image whose drawable id is in "url", the "title" and the "duration" text.
 */
public class ItemAdapter extends VideoAdapter {

    public ItemAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        super(context, items, R.layout.row_item);
    }

    @Override
    protected void bind(RowHolder holder, HashMap<String, String> item) {
        holder.title.setText(item.get("title"));
        holder.detail.setText(item.get("duration"));
        holder.image.setImageResource(Integer.parseInt(item.get("url")));
    }
}
