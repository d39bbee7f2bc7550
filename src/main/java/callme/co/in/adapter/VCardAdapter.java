/*
 * Shows one card per VCardDatas record with its listing id, name, virtual URL and download URL.
 * The record's ispaidpackage value decides whether the share icon or an error text is visible.
 * Tapping the share icon opens a two-choice dialog, and the chosen option picks the record's
 * virtual URL or download URL. That URL is then sent as plain text through the system share
 * chooser.
 */
package callme.co.in.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.R;
import callme.co.in.models.VCardDatas.Record;

import java.util.ArrayList;
import java.util.List;

public class VCardAdapter extends RecyclerView.Adapter<VCardAdapter.VCardViewHolder> {

    private List<Record> allRecords;
    private Context context;
    /**
     * Shared by all rows and written only in the dialog callback, just before the share intent is
     * built.
     */
    private String selectedUrl;

    public VCardAdapter(Context context, List<Record> allRecords) {
        this.context = context;
        this.allRecords = allRecords;

    }

    @Override
    public VCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_v_card_items, parent, false);
        return new VCardAdapter.VCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VCardViewHolder holder, final int position) {
        // "0" shows the error text and hides the share icon, and "1" does the reverse. Any other
        // value changes neither view, so a recycled row keeps what its last record set.
        if (allRecords.get(position).getIspaidpackage().equals("0")) {
            holder.tvNoCardError.setVisibility(View.VISIBLE);
            holder.imgShareVCard.setVisibility(View.GONE);
        } else if (allRecords.get(position).getIspaidpackage().equals("1")) {
            holder.tvNoCardError.setVisibility(View.GONE);
            holder.imgShareVCard.setVisibility(View.VISIBLE);
        }

        holder.tvListingId.setText(allRecords.get(position).getListingmasterId());
        holder.tvListingName.setText(allRecords.get(position).getListingname());
        holder.tvVirtualUrl.setText(allRecords.get(position).getVirtualUrl());
        holder.tvDownloadUrl.setText(allRecords.get(position).getDownloadUrl());

        holder.imgShareVCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(CommonFunctions.ButtonAnimation(context));

                // Option order matters: index 0 maps to the virtual URL and index 1 to the
                // download URL in the dialog callback below.
                final List<String> shareOptionsList = new ArrayList<>();
                shareOptionsList.add("Share Virtual Card link");
                shareOptionsList.add("Share Virtual Card pdf file");

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(v.getContext(),
                        android.R.layout.select_dialog_item, shareOptionsList);

                // The builder uses the adapter's context, so that context must be able to show a
                // dialog, such as an activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Which link do you want to share ?");
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        selectedUrl = shareOptionsList.get(which);

                        // which is the index of the tapped dialog entry; with only two options,
                        // one of these branches always runs and replaces the label with a URL.
                        if (which == 0) {
                            selectedUrl = allRecords.get(position).getVirtualUrl();
                        } else if (which == 1) {
                            selectedUrl = allRecords.get(position).getDownloadUrl();
                        }

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // The subject is fixed text; only EXTRA_TEXT carries the URL.
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, selectedUrl);
                        // The chooser asks the user to pick the receiving app each time instead of
                        // using a remembered default.
                        context.startActivity(Intent.createChooser(sendIntent, "Share Your Digital Visiting Card"));
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return allRecords.size();
    }

    public class VCardViewHolder extends RecyclerView.ViewHolder {
        TextView tvListingId, tvListingName, tvVirtualUrl, tvDownloadUrl,tvNoCardError;
        ImageView imgShareVCard;

        public VCardViewHolder(View itemView) {
            super(itemView);
            tvListingId = itemView.findViewById(R.id.tvListingId);
            tvListingName = itemView.findViewById(R.id.tvListingName);
            tvNoCardError = itemView.findViewById(R.id.tvNoCardError);
            tvVirtualUrl = itemView.findViewById(R.id.tvVirtualUrl);
            tvDownloadUrl = itemView.findViewById(R.id.tvDownloadUrl);
            imgShareVCard = itemView.findViewById(R.id.imgShareVCard);
        }
    }
}
