/*
 * Binds each listing to a row with its name, an "area, city" address and a heart. A heart tap
 * sends the opposite of the current favourite state to the server. Only after a successful answer
 * does it update the record and redraw. The from tag changes what counts as a favourite and
 * whether a dropped row leaves. The list given to the constructor is the one changed, so the
 * caller's list shrinks with it.
 */
package callme.co.in.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.R;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.models.AffMerDatas.Record;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists business listings with a heart that saves or drops the favourite on the server. From the
 * favourites screen ("FavData") every heart is full and a dropped favourite leaves the list.
 */
public class ListingDataAdapter extends RecyclerView.Adapter<ListingDataAdapter.ListingViewHolder> {

    private List<Record> records;
    private Context context;
    private String from;

    public ListingDataAdapter(List<Record> records, Context context, String from) {
        this.records = records;
        this.context = context;
        this.from = from;
    }

    @NonNull
    @Override
    public ListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listing_items, parent, false);
        return new ListingViewHolder(view);
    }

    private boolean isFavorite(Record record) {
        // On the favourites screen every record counts as a favourite whatever its isfav.
        // Elsewhere only isfav 1 does, and null or any other value counts as not.
        return "FavData".equals(from) || (record.getIsfav() != null && record.getIsfav() == 1);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListingViewHolder holder, int position) {
        final Record record = records.get(position);
        holder.tvListingName.setText(record.getListingname());
        holder.tvListingAddress.setText(record.getAreaname() + ", " + record.getCityname());
        holder.imgFavorite.setImageResource(isFavorite(record) ? R.drawable.ic_favorite_full : R.drawable.ic_favorite_empty);
        holder.imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at tap time, so a record saved or dropped earlier toggles from
                // its new state.
                updateFavorite(record, !isFavorite(record));
            }
        });
    }

    private void updateFavorite(final Record record, final boolean favorite) {
        ApiInterface apiInterface = ApiClient.GetClient().create(ApiInterface.class);
        // The listing is sent with "1" to save or "0" to drop, along with the client id read from
        // the local database.
        apiInterface.updFavourite("YOUR_API_KEY", "json", CommonFunctions.getClientId(context),
                record.getListingmasterid(), favorite ? "1" : "0").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                // Setting isfav locally keeps the heart in step without a reload. A failed status
                // returns before this, leaving the heart unchanged.
                record.setIsfav(favorite ? 1 : 0);
                if ("FavData".equals(from) && !favorite) {
                    records.remove(record);
                }
                // Redraws every row, which also covers the position shift after a removal.
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, "Please Check the Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class ListingViewHolder extends RecyclerView.ViewHolder {
        TextView tvListingName, tvListingAddress;
        ImageView imgFavorite;

        ListingViewHolder(View view) {
            super(view);
            tvListingName = view.findViewById(R.id.tvListingName);
            tvListingAddress = view.findViewById(R.id.tvListingAddress);
            imgFavorite = view.findViewById(R.id.imgFavorite);
        }
    }
}
