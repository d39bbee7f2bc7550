/*
 * Fills the title, the message and a combined date-and-time line from the fragment's arguments. It
 * then either loads the image address with Picasso or hides the image view when none was given.
 */
package callme.co.in.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import callme.co.in.R;

import com.squareup.picasso.Picasso;

/**
 * One notification: title, text, date, time and picture, from the arguments NotificationAdapter passes.
 */
public class NotificationDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no bundle was set, so this screen must be opened with its
        // arguments.
        Bundle arguments = requireArguments();
        ((TextView) view.findViewById(R.id.tvDetailsTitle)).setText(arguments.getString("title"));
        ((TextView) view.findViewById(R.id.tvDetailsMessage)).setText(arguments.getString("desc"));
        ((TextView) view.findViewById(R.id.tvDetailsDateTime)).setText(arguments.getString("date") + " " + arguments.getString("time"));
        ImageView imgDetails = view.findViewById(R.id.imgDetails);
        String image = arguments.getString("image");
        // TextUtils.isEmpty is true for both a missing key (null) and an empty string, so either
        // one hides the image.
        if (TextUtils.isEmpty(image)) {
            imgDetails.setVisibility(View.GONE);
        } else {
            // Picasso loads the picture in the background and sets it into the view when it
            // arrives.
            Picasso.get().load(image).into(imgDetails);
        }
    }
}
