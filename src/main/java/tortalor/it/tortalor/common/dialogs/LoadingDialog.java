/*
 * Dialog fragment that shows a loading layout. Its optional message travels in the fragment's
 * arguments bundle, so it survives recreation. Create it with newInstance, show it through a
 * FragmentManager, and onCreateView reads the message back.
 */
package tortalor.it.tortalor.common.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tortalor.it.tortalor.R;

/**
 * A progress spinner, with the message under it when there is one.
 */
public class LoadingDialog extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the message and onCreateView reads it back.
     */
    private static final String MESSAGE = "message";

    public static LoadingDialog newInstance(String message, Context context) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        // The arguments are always present when the dialog came from newInstance.
        String message = getArguments().getString(MESSAGE);
        if (message != null) {
            TextView text = view.findViewById(R.id.d_loading_message);
            text.setText(message);
            text.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
