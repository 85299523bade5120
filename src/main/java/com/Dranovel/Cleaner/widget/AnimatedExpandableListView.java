/*
 * A thin ExpandableListView subclass with two wrapper methods for opening and closing groups. Its
 * nested adapter base class makes getChildrenCount and getChildView final and routes them to
 * abstract getReal* methods, which subclasses must implement.
 */
package com.Dranovel.Cleaner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/** An expandable list whose groups open and close through expand/collapseGroupWithAnimation. */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupWithAnimation(int groupPosition) {
        // The true argument asks ExpandableListView to scroll so the expanded group is visible.
        // The call returns false if the group was already expanded.
        return expandGroup(groupPosition, true);
    }

    public boolean collapseGroupWithAnimation(int groupPosition) {
        // collapseGroup takes no animate flag and returns false if the group was already
        // collapsed.
        return collapseGroup(groupPosition);
    }

    /** Adapter whose children are given through getRealChildrenCount and getRealChildView. */
    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract int getRealChildrenCount(int groupPosition);

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        /**
         * Because these overrides are final, subclasses can supply children only through the
         * getReal* methods.
         */
        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
    }
}
