/*
 * Lists state records so the user can pick one, and filters them by name as the user types. A full
 * copy of the records, taken at construction, is the source for every filter pass, while the
 * displayed list is cleared and refilled with each result. Tapping a row stores its name and
 * number in shared Constants fields, marks a state as chosen, and finishes the hosting activity.
 */
package callme.co.in.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.Contracts.Constants;
import callme.co.in.R;
import callme.co.in.models.StatesData.Record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.StateListViewHolder> implements Filterable {
    /**
     * This is the caller's own list, and publishResults clears and refills it, so filtering
     * changes the caller's list too.
     */
    private List<Record> stateRecordsList;
    private List<Record> allStateRecordsList;
    private Context context;

    public StateListAdapter(List<Record> stateRecordsList, Context context) {
        this.stateRecordsList = stateRecordsList;
        // Copied so that clearing the shown list during filtering never loses records; records
        // added to the caller's list later are not seen by the filter.
        this.allStateRecordsList = new ArrayList<>(stateRecordsList);
        this.context = context;
    }

    @Override
    public StateListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_list_items, parent, false);
        return new StateListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StateListViewHolder holder, final int position) {
        holder.tvAddressName.setText(stateRecordsList.get(position).getStatename());
        holder.tvAddressId.setText(stateRecordsList.get(position).getStateno());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an AppCompatActivity, since it is cast and finished; the
                // flag and both values are set before finish is called.
                Constants.isStateSelected = true;
                Constants.selectedStateName = stateRecordsList.get(position).getStatename();
                Constants.selectedStateId = stateRecordsList.get(position).getStateno();

                ((AppCompatActivity) context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return stateRecordsList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this method off the main thread, so it builds a new list and leaves the
            // shown list alone.
            List<Record> filteredList = new ArrayList<>();
            // An empty query restores every record. Otherwise matching is a case-insensitive
            // substring test on the state name: "ra" keeps "Kerala" and "Rajasthan" but not "Goa".
            if (constraint.toString().isEmpty()) {
                filteredList.addAll(allStateRecordsList);
            } else {
                for (Record record : allStateRecordsList) {

                    if (record.getStatename().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(record);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the main thread, where the shown list is replaced in place and every
            // row is rebound with its new position.
            stateRecordsList.clear();
            stateRecordsList.addAll((Collection<? extends Record>) results.values);
            notifyDataSetChanged();

        }
    };

    class StateListViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddressName, tvAddressId;

        public StateListViewHolder(View itemView) {
            super(itemView);
            tvAddressName = itemView.findViewById(R.id.tvAddressName);
            tvAddressId = itemView.findViewById(R.id.tvAddressId);

        }
    }
}
