/*
 * Shows a list of CommonAddressModel entries in a RecyclerView, lets the user narrow it by address
 * name, and hands the tapped entry back to the calling activity. The constructor keeps the
 * caller's list as the displayed list and copies it into a snapshot that every filter pass reads
 * from. The filter rebuilds the displayed list in place from that snapshot and redraws all rows.
 * Tapping a row packs its four fields into an Intent, sets it as a RESULT_OK result and finishes
 * the activity, so the context must be an AppCompatActivity.
 */
package callme.co.in.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.R;
import callme.co.in.models.CommonAddressModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressListViewHolder>  implements Filterable
{
    /**
     * The caller's own list, not a copy; publishResults clears and refills it, so the caller sees
     * the filtered contents too.
     */
    private List<CommonAddressModel> addressList = null;
    /**
     * Snapshot taken once at construction; entries added to the caller's list later never reach
     * the filter.
     */
    private List<CommonAddressModel> allAddressList = null;
    private Context context = null;

    public AddressAdapter(List<CommonAddressModel> addressList, Context context)
    {
        this.addressList = addressList;
        allAddressList = new ArrayList<>(addressList);
        this.context = context;
    }

    @NonNull
    @Override
    public AddressListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_list_items,parent,false);
        return new AddressListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressListViewHolder holder, final int position)
    {
        holder.tvAddressName.setText(addressList.get(position).getAddressName());
        holder.tvAddressId.setText(addressList.get(position).getAddressId());
        holder.tvAddressCount.setText(addressList.get(position).getAddressCount());
        holder.tvAddressLId.setText(addressList.get(position).getLids());

        // Set on every bind so the count shows whatever visibility the inflated layout starts
        // with.
        holder.tvAddressCount.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
               // Values are read from addressList at tap time by the position captured at bind
               // time, not from the row's TextViews.
               String name = addressList.get(position).getAddressName();
               String id = addressList.get(position).getAddressId();
               String count = addressList.get(position).getAddressCount();
               String lids = addressList.get(position).getLids();

                // The caller reads the extras under the keys addressName, addressId, addressCount
                // and addressLids; setResult comes before finish so the result travels with the
                // finishing activity.
                Intent intent = new Intent();
                intent.putExtra("addressName",name);
                intent.putExtra("addressId",id);
                intent.putExtra("addressCount",count);
                intent.putExtra("addressLids",lids);
                ((AppCompatActivity) context).setResult(Activity.RESULT_OK,intent);
                ((AppCompatActivity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed (filtered) list, not the snapshot.
        return addressList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * One shared Filter instance; Android runs performFiltering on a worker thread and
     * publishResults on the UI thread, so only publishResults touches addressList.
     */
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            List<CommonAddressModel> filteredList = new ArrayList<>();

            // The constraint must be non-null because toString is called on it; an empty one
            // restores the full snapshot.
            if (constraint.toString().isEmpty())
            {
                filteredList.addAll(allAddressList);
            }
            else
            {
                for (CommonAddressModel datum : allAddressList)
                {
                    // Case-insensitive substring match on the name only, using the default locale;
                    // for example "ma" keeps "Main Street" and "Old Market" but drops "Hill Road".
                    if (datum.getAddressName().toLowerCase().contains(constraint.toString().toLowerCase()))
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
            // Clears and refills the same list object instead of swapping the reference, so
            // getItemCount and onBindViewHolder follow it; notifyDataSetChanged redraws every row
            // since no per-item changes are reported.
            addressList.clear();
            addressList.addAll((Collection<? extends CommonAddressModel>) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Looks up the four TextViews once per inflated row so binding only sets text.
     */
    class AddressListViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvAddressName, tvAddressId, tvAddressCount, tvAddressLId;

        public AddressListViewHolder(View view)
        {
            super(view);
            tvAddressName = view.findViewById(R.id.tvAddressName);
            tvAddressId = view.findViewById(R.id.tvAddressId);
            tvAddressCount = view.findViewById(R.id.tvAddressCount);
            tvAddressLId = view.findViewById(R.id.tvAddressLIds);
        }
    }
}
