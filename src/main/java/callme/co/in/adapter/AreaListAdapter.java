/*
 * Lists area records by name and number, filters them by area name, and records the tapped area
 * for other screens. As in the address list, the constructor keeps the caller's list for display
 * and a copied snapshot for filtering, and each filter pass refills the displayed list in place. A
 * tap writes the area's name and number into static fields of Constants, sets isAreaSelected to
 * true, and finishes the hosting AppCompatActivity, so the choice passes through shared static
 * state rather than an activity result.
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
import callme.co.in.models.AreasData.Record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AreaListAdapter extends RecyclerView.Adapter<AreaListAdapter.AreaListViewHolder> implements Filterable
{
    /**
     * The caller's list; the filter clears and refills it in place.
     */
    private List<Record> areaRecordList;
    /**
     * Copy taken at construction and used as the source for every filter pass.
     */
    private List<Record> allAreaRecordList;
    private Context context;

    public AreaListAdapter(List<Record> areaRecordList, Context context)
    {
        this.areaRecordList = areaRecordList;
        allAreaRecordList = new ArrayList<>(areaRecordList);
        this.context = context;
    }

    @NonNull
    @Override
    public AreaListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Reuses the address row layout; only the name and id views are bound, other views in it
        // keep their inflated state.
        View view = LayoutInflater.from(context).inflate(R.layout.address_list_items,parent,false);
        return new AreaListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AreaListViewHolder holder, final int position)
    {
        holder.tvAddressName.setText(areaRecordList.get(position).getAreaname());
        holder.tvAddressId.setText(areaRecordList.get(position).getAreano());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The flag and both values are static, so they outlive this activity and stay set
                // until something else changes them.
                Constants.isAreaSelected = true;

                String name = areaRecordList.get(position).getAreaname();
                String id = areaRecordList.get(position).getAreano();

                Constants.selectedAreaName = name;
                Constants.selectedAreaId = id;

                ((AppCompatActivity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the currently displayed, filtered list.
        return areaRecordList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Built once per adapter; performFiltering runs off the UI thread and only reads the snapshot.
     */
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            List<Record> filteredList = new ArrayList<>();

            // Constraint must be non-null; an empty string brings back every area.
            if (constraint.toString().isEmpty())
            {
                filteredList.addAll(allAreaRecordList);
            }
            else
            {
                for (Record datum : allAreaRecordList)
                {
                    // Case-insensitive substring match on the area name; "nag" keeps "Nagpur Road"
                    // and "Ahmednagar".
                    if (datum.getAreaname().toLowerCase().contains(constraint.toString().toLowerCase()))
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
            // Refills the same list object so getItemCount stays in step, then redraws all rows.
            areaRecordList.clear();
            areaRecordList.addAll((Collection<? extends Record>) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Holds the name and id views found once per inflated row.
     */
    class AreaListViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvAddressName,tvAddressId;

        public AreaListViewHolder(View view)
        {
            super(view);
            tvAddressName = view.findViewById(R.id.tvAddressName);
            tvAddressId = view.findViewById(R.id.tvAddressId);
        }
    }
}
