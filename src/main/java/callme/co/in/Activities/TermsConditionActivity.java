/*
 * Builds its view in code instead of from a layout: the terms_conditions string in a padded
 * TextView inside a ScrollView, so long text scrolls.
 */
package callme.co.in.Activities;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import callme.co.in.R;

/**
 * Shows the terms and conditions of registration.
 */
public class TermsConditionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Terms and Conditions");
        TextView tvTerms = new TextView(this);
        // Converts 16 dp to pixels, truncated by the cast. Density 2.0 gives 32 px and 2.625 gives
        // 42.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tvTerms.setPadding(padding, padding, padding, padding);
        tvTerms.setText(R.string.terms_conditions);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(tvTerms);
        setContentView(scrollView);
    }
}
