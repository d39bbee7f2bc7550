/*
 * Reads every stored notification row into NotificationModel objects, shows them in a list, and
 * attaches an ItemTouchHelper that passes each swiped position to the adapter for removal. It then
 * clears the unread flag in shared preferences and calls MainActivity so it can update its
 * notification status.
 */
package callme.co.in.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.Activities.MainActivity;
import callme.co.in.DataBaseOperations.CallMeDbAdapter;
import callme.co.in.R;
import callme.co.in.adapter.NotificationAdapter;
import callme.co.in.models.NotificationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored notifications, newest first; a swipe deletes one. Opening the list marks them read.
 */
public class NotificationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<NotificationModel> notifications = new ArrayList<>();
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(getContext());
        dbAdapter.onOpenDb();
        // Rows are taken in the cursor's order, and columns 0 to 5 feed the model's constructor in
        // its parameter order.
        Cursor cursor = dbAdapter.onGetNotification();
        while (cursor.moveToNext()) {
            notifications.add(new NotificationModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        dbAdapter.onClose();
        // The empty message is set only once here, from the rows read before any swipe.
        view.findViewById(R.id.tvNoNotifications).setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);

        final NotificationAdapter adapter = new NotificationAdapter(notifications, getContext());
        RecyclerView rcvNotifications = view.findViewById(R.id.rcvNotifications);
        rcvNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvNotifications.setAdapter(adapter);
        // Drag flags of 0 turn off moving, and both left and right swipes count as a delete.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // Returning false refuses every drag move.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // getAdapterPosition gives the row's current position, which already accounts for
                // earlier removals.
                adapter.removeData(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(rcvNotifications);

        // commit writes before it returns, so the flag is already stored as false by the time
        // changeNotificationStatus is called.
        getContext().getSharedPreferences("NotificationBadge", Context.MODE_PRIVATE).edit()
                .putBoolean("IsUnreadNotification", false).commit();
        MainActivity.changeNotificationStatus(getContext());
    }
}
