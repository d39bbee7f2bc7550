package callme.co.in.generated.callback;

import android.view.View;

/**
 * Class listens click events comes from UI & calls OnClick which listens
 * and calls linked view click event.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    /**
     * sourceId is handed back unchanged, so one Listener can tell which view was clicked.
     */
    public OnClickListener(Listener listener, int sourceId) {
        // keep params in fields to process further
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg);
    }
}
