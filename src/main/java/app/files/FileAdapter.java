/*
 * Fills one ListView row per FileItem with its name, date and size text. The strings are shown as
 * they are held, so any formatting, such as the "1.50 KB" size, happens before they reach this
 * adapter.
 */
package app.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvalin.combinepdf.R;

import java.util.ArrayList;

/**
 * ListView rows for the file screens: name, date and size of each FileItem.
 */
public class FileAdapter extends BaseAdapter {

    public ArrayList<FileItem> dataList;
    public Context context;

    public FileAdapter(ArrayList<FileItem> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position; rows have no stable id of their own.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A recycled row is reused as it is and only its three texts are replaced; a new one is
        // inflated only when none is passed.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.file_item, parent, false);
        FileItem item = dataList.get(i);
        ((TextView) view.findViewById(R.id.tvName)).setText(item.name);
        ((TextView) view.findViewById(R.id.tvDate)).setText(item.date);
        ((TextView) view.findViewById(R.id.tvSize)).setText(item.size);
        return view;
    }
}
