/*
 * Shows a fixed list of names in a vertical RecyclerView whose rows can be reordered by dragging.
 * onCreate wraps each name in a DragItem, hands the list to a DragAdapter, and attaches an
 * ItemTouchHelper driven by DragTouchCallback over that adapter. The activity is passed to
 * DragAdapter and DragHandler, and its startDrag forwards to the helper.
 */
package com.melvalin.extractpdf;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.files.DragAdapter;
import app.files.DragHandler;
import app.files.DragItem;
import app.files.drag.DragStarter;
import app.files.drag.DragTouchCallback;

import com.melvalin.combinepdf.R;

import java.util.ArrayList;
import java.util.List;

public class DragActivity extends AppCompatActivity implements DragStarter {

    public List<DragItem> items;
    /**
     * Assigned at the end of onCreate; startDrag dereferences it, so a call before then would
     * throw.
     */
    public ItemTouchHelper touchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag);

        items = new ArrayList<>();
        String[] stringArray = {"Android", "Ordroid", "Notdroid", "Nandroid", "Nordroid",
                "Xordroid", "Xnordroid","IOS", "Windows"};
        for (String str : stringArray) {
            DragItem item = new DragItem();
            item.selected = false;
            item.name = str;
            items.add(item);
        }

        RecyclerView rvItems = findViewById(R.id.main_recyclerView);
        // vertical, not reversed
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);

        DragAdapter adapter = new DragAdapter(items, this);
        adapter.dragHandler = new DragHandler(this);
        rvItems.setAdapter(adapter);

        // The callback gets the same adapter the RecyclerView shows, so the moves it reports reach
        // the displayed list.
        touchHelper = new ItemTouchHelper(new DragTouchCallback(adapter));
        touchHelper.attachToRecyclerView(rvItems);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);
    }
}
