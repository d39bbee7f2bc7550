/*
 * Shows category tiles built from three parallel lists of names, ids and URLs that are read by the
 * same position. Each tile's icon is looked up at run time as a drawable named from the category
 * id. Tapping a tile checks the network first: when available it closes the keyboard and navigates
 * from the home screen to the listing screen with a search text taken from the URL plus the city
 * id and name read from HomeFragment; otherwise it shows a toast.
 */
package callme.co.in.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.R;
import callme.co.in.ui.HomeFragment;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>
{
    /**
     * Parallel lists indexed by position; the id and URL lists must be at least as long as the
     * name list, which sets the item count.
     */
    private List<String> recordListName, recordListId, recordListUrl;
    private Context context;

    public CategoryAdapter(List<String> recordListName, List<String> recordListId, List<String> recordListUrl, Context context)
    {
        this.recordListName = recordListName;
        this.recordListId = recordListId;
        this.recordListUrl = recordListUrl;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.category_items,parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position)
    {
        // Drawable name is "keyword_" plus the id, so id "12" resolves "keyword_12"; getIdentifier
        // returns 0 when no such drawable exists.
        String defType = "drawable";
        String imageName = "keyword_"+recordListId.get(position);
        int imageResourceId = context.getResources().getIdentifier(imageName,defType,context.getPackageName());

        holder.tvCategoryName.setText(recordListName.get(position));
        holder.tvCategoryUrl.setText(recordListUrl.get(position));
        // A resource id of 0 clears the background, so a missing icon leaves the tile without one.
        holder.imgKeywordImage.setBackgroundResource(imageResourceId);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (CommonFunctions.isNetworkAvailable(context))
                {
                    // The context is cast to Activity, so the adapter must be created with an
                    // Activity context.
                    CommonFunctions.closeKeyboard((Activity) context);

                    Bundle bundle = new Bundle();
                    // Search text is the part after the last slash, so "a/b/plumbers" gives
                    // "plumbers"; a URL with no slash gives lastIndexOf -1, plus 1 is 0, so the
                    // whole string is used.
                    bundle.putString("searchText", recordListUrl.get(position).substring(recordListUrl.get(position).lastIndexOf("/") + 1));
                    // City values come from static getters on HomeFragment, so they reflect
                    // whatever city the home screen holds at tap time.
                    bundle.putString("cityId", HomeFragment.getCityId());
                    bundle.putString("cityName", HomeFragment.getCityName());
                    // This action id only works while the current destination is the home fragment
                    // in the navigation graph.
                    Navigation.findNavController(view).navigate(R.id.action_nav_home_to_listingFragment, bundle);
                }
                else
                {
                    Toast.makeText(context, "Please Check the Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Item count follows the name list only.
        return recordListName.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imgKeywordImage;
        TextView tvCategoryName, tvCategoryUrl;

        public CategoryViewHolder(View view)
        {
            super(view);
            imgKeywordImage = view.findViewById(R.id.imgKeywordImage);
            tvCategoryName = view.findViewById(R.id.tvCategoryName);
            tvCategoryUrl = view.findViewById(R.id.tvCategoryUrl);
        }
    }
}
