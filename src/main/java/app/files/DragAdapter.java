/*
 * Shows the editable list of DragItem rows in a RecyclerView and keeps that list in step with
 * drags. Each new holder gets itself as its handle's tag and the shared dragHandler as the
 * handle's touch listener, so dragHandler must be assigned before the first row is created.
 * Ticking a checkbox writes into the item's selected flag. onItemMove reorders the same list the
 * activity holds, so the row order in items is the order the user sees. The holder tints its row
 * while it is dragged and clears the tint afterwards.
 */
package app.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.drag.DragListener;
import app.files.drag.ItemTouchAdapter;

import com.melvalin.combinepdf.R;

import java.util.List;

/**
 * Rows of DragActivity: a checkbox bound to the item's selected flag, its name and a drag handle.
 */
public class DragAdapter extends RecyclerView.Adapter<DragAdapter.ViewHolder> implements ItemTouchAdapter {

    public List<DragItem> items;
    public Context context;
    public DragHandler dragHandler;

    public DragAdapter(List<DragItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.drag_item, parent, false));
        // DragHandler reads this tag back and casts it to a RecyclerView.ViewHolder, so the tag
        // must stay the holder.
        holder.handle.setTag(holder);
        // The listener is read when the holder is made, so holders created while dragHandler is
        // still null get no drag on their handle.
        holder.handle.setOnTouchListener(dragHandler);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DragItem item = items.get(position);
        holder.tvName.setText(item.name);
        // A recycled row still carries the previous item's listener; without clearing it,
        // setChecked would write this item's state into that earlier item.
        holder.cbSelected.setOnCheckedChangeListener(null);
        holder.cbSelected.setChecked(item.selected);
        holder.cbSelected.setOnCheckedChangeListener((button, checked) -> item.selected = checked);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moving the item out and back in shifts the rows between the two positions: [A,B,C] with
        // a move from 0 to 2 becomes [B,C] and then [B,C,A].
        items.add(toPosition, items.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements DragListener {

        public TextView tvName;
        public CheckBox cbSelected;
        public View handle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            cbSelected = itemView.findViewById(R.id.cbSelected);
            handle = itemView.findViewById(R.id.handle);
        }

        @Override
        public void onDragStart() {
            itemView.setBackgroundResource(R.color.drag_highlight);
        }

        @Override
        public void onDragEnd() {
            // Resource id 0 removes the background, which the tests read as null.
            itemView.setBackgroundResource(0);
        }
    }
}
