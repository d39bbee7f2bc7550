/*
 * Lists city records by name and number, filters them by city name, and records the tapped city
 * for other screens. The constructor keeps the caller's list for display and copies it into a
 * snapshot, and each filter pass rebuilds the displayed list in place from that snapshot. A tap
 * stores the city's name and number in static fields of Constants, sets isCitySelected to true,
 * and finishes the hosting AppCompatActivity, so the choice is shared through static state instead
 * of an activity result.
 */
package callme.co.in.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.Contracts.Constants;
import callme.co.in.R;
import callme.co.in.models.CitiesData.Record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityListViewHolder> implements Filterable
{
    /**
     * The caller's list; filtering clears and refills it, changing it for the caller too.
     */
    private List<Record> cityRecordList;
    /**
     * Fixed copy from construction that every filter pass scans.
     */
    private List<Record> allCityRecordList;
    private Context context;

    public CityListAdapter(List<Record> cityRecordList, Context context)
    {
        this.cityRecordList = cityRecordList;
        allCityRecordList = new ArrayList<>(cityRecordList);
        this.context = context;
    }

    @NonNull
    @Override
    public CityListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Reuses the address row layout and binds only its name and id views.
        View view = LayoutInflater.from(context).inflate(R.layout.address_list_items,parent,false);
        return new CityListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CityListViewHolder holder, final int position)
    {
        holder.tvAddressName.setText(cityRecordList.get(position).getCityname());
        holder.tvAddressId.setText(cityRecordList.get(position).getCityno());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // These static values persist after this activity finishes and stay set until
                // changed elsewhere.
                Constants.isCitySelected = true;

                String name = cityRecordList.get(position).getCityname();
                String id = cityRecordList.get(position).getCityno();

                Constants.selectedCityName = name;
                Constants.selectedCityId = id;

                ((AppCompatActivity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reflects the filtered list currently shown.
        return cityRecordList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Created once per adapter; performFiltering runs on a worker thread and only reads the
     * snapshot.
     */
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            List<Record> filteredList = new ArrayList<>();

            // Constraint must be non-null since toString is called on it; empty shows every city.
            if (constraint.toString().isEmpty())
            {
                filteredList.addAll(allCityRecordList);
            }
            else
            {
                for (Record datum : allCityRecordList)
                {
                    // Case-insensitive substring match on the city name with the default locale;
                    // "pur" keeps "Nagpur" and "Jaipur" but drops "Delhi".
                    if (datum.getCityname().toLowerCase().contains(constraint.toString().toLowerCase()))
                    {
                        filteredList.add(datum);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Replaces the contents of the same list object so binding and item count stay
            // consistent, then redraws every row.
            cityRecordList.clear();
            cityRecordList.addAll((Collection<? extends Record>) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Caches the name and id views once per inflated row.
     */
    class CityListViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvAddressName,tvAddressId;

        public CityListViewHolder(View view)
        {
            super(view);
            tvAddressName = view.findViewById(R.id.tvAddressName);
            tvAddressId = view.findViewById(R.id.tvAddressId);
        }
    }
}
