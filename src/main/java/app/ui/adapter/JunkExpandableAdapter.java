/*
 * Feeds an animated expandable list, with junk groups as headers and their junk files as children,
 * binding names, formatted sizes, check states and per-type icons. Check boxes keep three things
 * in step: each file's checked flag, the group's checked flag and the activity's running
 * selectedSize total. The listener must be a JunkFileCallback, because clicks cast it to reach the
 * JunkFileActivity and use its junkGroups, mRecyclerView, adapter and updateSelectedSize directly.
 * Rows are drawn from this adapter's items, but clicks edit the activity's junkGroups by position,
 * so the two lists must hold the same data in the same order.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.junk.JunkFileCallback;
import app.model.JunkFile;
import app.model.JunkGroup;

import com.Dranovel.Cleaner.R;
import com.Dranovel.Cleaner.screen.junkfile.JunkFileActivity;
import com.Dranovel.Cleaner.widget.AnimatedExpandableListView;

import common.util.SizeFormatter;

import java.util.Iterator;
import java.util.List;

@SuppressLint("WrongConstant")
public class JunkExpandableAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    public LayoutInflater inflater;
    /**
     * Groups are shown by position, and each JunkGroup's files list supplies that group's
     * children.
     */
    public List<JunkGroup> items;

    public Context context;

    /**
     * Must be a JunkFileCallback at runtime; the empty JunkActionListener interface only types the
     * constructor argument.
     */
    public JunkActionListener listener;

    public JunkExpandableAdapter(Context context, List<JunkGroup> items, JunkActionListener listener) {
        super();
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return items.get(groupPosition).files.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).files.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; with hasStableIds returning true, they stay tied to the right
        // item only while groups and files are not reordered or removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        final JunkGroup group = items.get(groupPosition);
        // Views are inflated and looked up only for a new row; a recycled row gets back the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.item_junk_header, parent, false);

            holder.sizeText = convertView.findViewById(R.id.tvHeaderSize);
            holder.nameText = convertView.findViewById(R.id.item_header_name);
            holder.checkBox = convertView.findViewById(R.id.ckHeader);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Bound on every call so that a recycled header acts on the group it currently shows
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JunkFileCallback callback = (JunkFileCallback) listener;
                // The group collapses with animation if it is expanded, and expands if it is
                // collapsed.
                boolean expanded = callback.activity.mRecyclerView.isGroupExpanded(groupPosition);
                AnimatedExpandableListView listView = callback.activity.mRecyclerView;
                if (expanded) {
                    listView.collapseGroupWithAnimation(groupPosition);
                } else {
                    listView.expandGroupWithAnimation(groupPosition);
                }
            }
        });
        // Also bound again on each call, so the listener uses the current groupPosition and
        // holder.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the new state, because a CheckBox toggles itself before
                // its click listener runs.
                boolean checked = holder.checkBox.isChecked();
                JunkFileActivity activity = ((JunkFileCallback) listener).activity;
                activity.junkGroups.get(groupPosition).checked = checked;
                // Every file takes the group's state, so checking a header checks all of its
                // files. Only the files whose state changes move the total.
                Iterator<JunkFile> iterator = activity.junkGroups.get(groupPosition).files.iterator();
                while (iterator.hasNext()) {
                    JunkFile junkFile = iterator.next();
                    if (junkFile.checked != checked) {
                        // Example: with selectedSize 300 and a group holding a checked 100-byte
                        // file and an unchecked 50-byte file, checking the header adds only 50,
                        // giving 350; unchecking it then subtracts both files, giving 200.
                        activity.selectedSize += checked ? junkFile.size : -junkFile.size;
                    }
                    junkFile.checked = checked;
                }
                // Redrawing updates the child boxes to the new states; updateSelectedSize is
                // called only after the total is final.
                activity.adapter.notifyDataSetChanged();
                activity.updateSelectedSize();
            }
        });

        holder.nameText.setText(group.name);
        holder.sizeText.setText(SizeFormatter.formatSize(group.size));
        // setChecked does not fire the click listener, so binding a row never changes the total.
        holder.checkBox.setChecked(group.checked);
        return convertView;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        final ChildViewHolder holder;
        final JunkFile file = items.get(groupPosition).files.get(childPosition);
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.item_junk, parent, false);

            holder.nameText = convertView.findViewById(R.id.tvName);
            // Selection is needed for a marquee-enabled TextView to scroll a long name.
            holder.nameText.setSelected(true);

            holder.sizeText = convertView.findViewById(R.id.tvSize);

            holder.appIcon = convertView.findViewById(R.id.imgIconApp);
            holder.iconContainer = convertView.findViewById(R.id.viewIconFile);
            holder.fileIcon = convertView.findViewById(R.id.imgFileApk);
            holder.checkBox = convertView.findViewById(R.id.ckItem);
            convertView.setTag(holder);

        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.nameText.setText(file.name);
        holder.sizeText.setText(SizeFormatter.formatSize(file.size));
        holder.checkBox.setChecked(file.checked);
        // Bound on each call, so a recycled row acts on the file at its current position.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = holder.checkBox.isChecked();
                JunkFileActivity activity = ((JunkFileCallback) listener).activity;
                long fileSize = activity.junkGroups.get(groupPosition).files.get(childPosition).size;
                long selectedSize = activity.selectedSize;
                // Example: with selectedSize 300, checking a 120-byte file gives 420, and
                // unchecking it gives 300 again.
                activity.selectedSize = checked ? selectedSize + fileSize : selectedSize - fileSize;
                activity.junkGroups.get(groupPosition).files.get(childPosition).checked = checked;
                // the group stays checked only while every file in it is checked
                Iterator<JunkFile> iterator = activity.junkGroups.get(groupPosition).files.iterator();
                // Starting at false leaves a group with no files unchecked; the loop stops at the
                // first unchecked file, so files checked, unchecked, checked give false after the
                // second file.
                boolean allChecked = false;
                while (iterator.hasNext()) {
                    allChecked = iterator.next().checked;
                    if (!allChecked) {
                        break;
                    }
                }
                activity.junkGroups.get(groupPosition).checked = allChecked;
                activity.adapter.notifyDataSetChanged();
                activity.updateSelectedSize();
            }
        });

        // file.type picks the icon: 1 shows the file's own drawable, while 0, 2 and 3 each show a
        // fixed drawable resource in the file-icon slot. Any other value returns early, so the
        // icon and check-box visibility stay as the recycled row last had them.
        switch (file.type) {
            case 0:
                holder.iconContainer.setVisibility(View.VISIBLE);
                holder.appIcon.setVisibility(View.GONE);
                holder.fileIcon.setVisibility(View.VISIBLE);
                holder.fileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_android_white_24dp));
                break;
            case 1:
                holder.iconContainer.setVisibility(View.VISIBLE);
                // INVISIBLE, not GONE, keeps the file icon's space in the container while the app
                // icon shows.
                holder.fileIcon.setVisibility(View.INVISIBLE);
                holder.appIcon.setVisibility(View.VISIBLE);
                holder.appIcon.setImageDrawable(file.icon);
                break;
            case 2:
                holder.iconContainer.setVisibility(View.VISIBLE);
                holder.appIcon.setVisibility(View.GONE);
                holder.fileIcon.setVisibility(View.VISIBLE);
                holder.fileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_file_download_white_24dp));
                break;
            case 3:
                holder.iconContainer.setVisibility(View.VISIBLE);
                holder.appIcon.setVisibility(View.GONE);
                holder.fileIcon.setVisibility(View.VISIBLE);
                holder.fileIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_description_white_24dp));
                break;
            default:
                return convertView;
        }
        // Reached for types 0 to 3, which make the check box visible.
        holder.checkBox.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a header's views on its row tag, so recycled rows skip findViewById.
     */
    public static class GroupViewHolder {
        public TextView nameText;
        public TextView sizeText;
        public CheckBox checkBox;
    }

    /**
     * Caches a child row's text, icon and check-box views on its tag for reuse.
     */
    public static class ChildViewHolder {
        public TextView nameText;
        public TextView sizeText;
        public RelativeLayout iconContainer;
        public ImageView appIcon;
        public ImageView fileIcon;
        public CheckBox checkBox;
    }

    public interface JunkActionListener {
    }
}
