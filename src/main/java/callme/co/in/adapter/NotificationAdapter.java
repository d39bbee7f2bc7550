/*
 * Shows a list of NotificationModel rows in a RecyclerView, one notification_items layout per row,
 * filling six text views from the model at each position. Tapping a row packs its title,
 * description, date, time and image URL into a Bundle and navigates to the notification details
 * destination. removeData deletes a row's record from the CallMeDbAdapter database, then drops it
 * from the shared list and refreshes the view.
 */
package callme.co.in.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.DataBaseOperations.CallMeDbAdapter;
import callme.co.in.R;
import callme.co.in.models.NotificationModel;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    /**
     * Held by reference: removeData removes from this same list, so the caller's list shrinks too.
     */
    private List<NotificationModel> notificationModelList;
    private Context context;

    public NotificationAdapter(List<NotificationModel> notificationModelList, Context context) {
        this.notificationModelList = notificationModelList;
        this.context = context;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_items, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, final int position) {
        // The id goes through String.valueOf so setText always gets text.
        holder.tvId.setText(String.valueOf(notificationModelList.get(position).getId()));
        holder.tvTitle.setText(notificationModelList.get(position).getTitle());
        holder.tvDesc.setText(notificationModelList.get(position).getDesc());
        holder.tvDate.setText(notificationModelList.get(position).getDate());
        holder.tvTime.setText(notificationModelList.get(position).getTime());
        // The image URL is shown as plain text, not loaded as a picture.
        holder.tvImage.setText(notificationModelList.get(position).getImageUrl());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is not put in the bundle; the details screen gets only these five string
                // keys.
                Bundle bundle = new Bundle();
                bundle.putString("title", notificationModelList.get(position).getTitle());
                bundle.putString("desc", notificationModelList.get(position).getDesc());
                bundle.putString("date", notificationModelList.get(position).getDate());
                bundle.putString("time", notificationModelList.get(position).getTime());
                bundle.putString("image", notificationModelList.get(position).getImageUrl());

                // The action must start at the row's NavController's current destination, or
                // navigate throws.
                Navigation.findNavController(v).navigate(R.id.action_nav_notification_to_notificationDetailsFragment, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationModelList.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        TextView tvId,tvTitle, tvDesc, tvDate, tvTime,tvImage;
        public NotificationHolder(View itemView) {
            super(itemView);

            tvId = itemView.findViewById(R.id.tvNotificationId);
            tvDate = itemView.findViewById(R.id.tvNotificationDate);
            tvTime = itemView.findViewById(R.id.tvNotificationTime);
            tvTitle = itemView.findViewById(R.id.tvNotificationTitle);
            tvDesc = itemView.findViewById(R.id.tvNotificationMessage);
            tvImage = itemView.findViewById(R.id.tvNotificationImageUrl);
        }
    }

    public void removeData(int position) {
        // The id is read before the row leaves the list; doing these steps the other way round
        // would delete the next row's record, or fail at the last index. The position must be a
        // valid index into the list.
        String id=String.valueOf(notificationModelList.get(position).getId());
        CallMeDbAdapter dbAdapter = new CallMeDbAdapter(context);
        dbAdapter.onDeleteNotification(id);
        // A database adapter is opened for each call and closed right after the delete.
        dbAdapter.onClose();
        notificationModelList.remove(position);
        // Every row is rebound, so each click listener picks up its row's new position.
        notifyDataSetChanged();
    }
}
