/*
 * Flattens a list of groups into adapter positions, where each group takes an optional header, its
 * children and an optional footer in that order. Subclasses only describe the groups; every
 * position lookup walks the groups from the start, using countGroupItems and countGroupRangeItems
 * to find the group and its offset. For example, with group 0 having a header, two children and a
 * footer (4 items) and group 1 having three children only, position 5 falls in group 1, which
 * starts at 4, so it is child 1 there; position 3 is group 0's footer.
 */
package com.melveren.pianoclass_tearcher.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List of groups, each made of an optional header, its children and an optional footer.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        if (viewType == TYPE_HEADER) {
            // The layout getters receive the type constant, so a subclass can share one method for
            // several types.
            layoutId = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayout(viewType);
        } else {
            layoutId = getChildLayout(viewType);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int groupPosition = getGroupPositionForPosition(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            // Only child rows need an index inside the group; header and footer binds get just the
            // group.
            onBindChildViewHolder(holder, groupPosition, getChildPositionForPosition(groupPosition, position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int groupPosition = getGroupPositionForPosition(position);
        // Start is the flat position of the group's first item, the sum of the sizes of all
        // earlier groups.
        int start = countGroupRangeItems(0, groupPosition);
        if (hasHeader(groupPosition) && position == start) {
            return TYPE_HEADER;
        }
        // The footer is the last item of the group: start plus group size minus one, which is 3
        // for the 4-item group 0 in the example.
        if (hasFooter(groupPosition) && position == start + countGroupItems(groupPosition) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        // Total rows are the sizes of all groups added up.
        return countGroupRangeItems(0, getGroupCount());
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public int countGroupItems(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        // Header and footer each add one row to the group's size, so a group with no children and
        // neither extra takes zero rows.
        if (hasHeader(groupPosition)) count++;
        if (hasFooter(groupPosition)) count++;
        return count;
    }

    public int countGroupRangeItems(int start, int count) {
        int total = 0;
        // Counting also stops at the last group, so a range running past the end is cut short
        // rather than failing.
        for (int i = start; i < start + count && i < getGroupCount(); i++) {
            total += countGroupItems(i);
        }
        return total;
    }

    public int getGroupPositionForPosition(int position) {
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            count += countGroupItems(i);
            // Returns the first group whose running total passes the position; a position past
            // every group gives -1.
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        int childPosition = position - countGroupRangeItems(0, groupPosition);
        // Subtracting the group's start gives the offset in the group, and a header takes offset
        // 0, so children begin one later.
        if (hasHeader(groupPosition)) childPosition--;
        return childPosition;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(ViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(ViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(ViewHolder holder, int groupPosition, int childPosition);
}
