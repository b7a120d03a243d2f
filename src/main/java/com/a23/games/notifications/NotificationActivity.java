/*
 * Lists inbox notifications in a swipe-menu list and opens a notification's deep link when its row
 * is tapped. Each onResume calls refresh, which asks CleverTapForNotifications to load, then
 * copies the list the shared container holds into the local list that the inline adapter reads.
 * Rows and clicks use only that local copy, so the list on screen changes only when refresh runs.
 */
package com.a23.games.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.a23.games.common.AppDataContainer;
import com.a23.games.notifications.pf_swipemenulistview.PF_SwipeMenuListView;
import com.a23.games.notifications.utils.CleverTapForNotifications;
import com.a23.games.notifications.utils.modal.NotificationDataModal;
import com.app.games.communication.CommunicationHandler;
import com.example.games.LayoutResources;
import com.example.games.R;
import com.example.games.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification inbox: the CleverTap inbox messages (loaded by CleverTapForNotifications); tapping
 * one opens the screen its deep link names.
 */
public class NotificationActivity extends AppCompatActivity {

    /**
     * The local copy that the adapter and the click listener index by position; only refresh
     * changes it.
     */
    public final List<NotificationDataModal> notifications = new ArrayList<>();
    public PF_SwipeMenuListView listView;
    public TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.pf_notification_layout);
        AppDataContainer.getInstance().setTopActivity(this);
        TextView title = findViewById(ViewIds.a23_header_title_tv);
        if (title != null) {
            title.setText(getString(R.string.pf_title_notifications));
        }
        View back = findViewById(ViewIds.a23_arrow_back_btn);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        listView = findViewById(R.id.notifications_list);
        emptyText = findViewById(R.id.notifications_empty_tv);
        // Field initializers run before onCreate, so the adapter declared lower in the class
        // already exists here.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> open(notifications.get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, not only when it is first
        // created.
        refresh();
    }

    public void refresh() {
        // The load starts before the copy, and the copy takes whatever the container holds at that
        // moment.
        CleverTapForNotifications.getInstance().loadNotifications();
        notifications.clear();
        // A null container list leaves the inbox empty and shows the empty text.
        if (AppDataContainer.getInstance().getNotificationList() != null) {
            notifications.addAll(AppDataContainer.getInstance().getNotificationList());
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void open(NotificationDataModal notification) {
        // Tapping a notification whose deep link is null or empty does nothing.
        if (notification.getDeepLinkData() != null && !notification.getDeepLinkData().isEmpty()) {
            CommunicationHandler.getInstance().openSelectedScreenOnAction(this, notification.getDeepLinkData(), "Notification");
        }
    }

    public final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return notifications.size();
        }

        @Override
        public Object getItem(int position) {
            return notifications.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and every field below is set again, alpha included, so no
            // value from an earlier notification is left showing.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(LayoutResources.pf_notifications_inflate_view, parent, false);
            NotificationDataModal n = notifications.get(position);
            ((TextView) row.findViewById(R.id.notification_item_title)).setText(n.getTitle());
            ((TextView) row.findViewById(R.id.notification_item_message)).setText(n.getMessage());
            ((TextView) row.findViewById(R.id.notification_item_date)).setText(n.getCreationDate());
            // Read notifications are dimmed to 60% opacity; unread ones are fully opaque.
            row.setAlpha(n.isReadStatus() ? 0.6f : 1f);
            return row;
        }
    };
}
