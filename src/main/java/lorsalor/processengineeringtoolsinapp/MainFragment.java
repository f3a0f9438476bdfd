/*
 * Inflates fragment_main and forwards a click on its bStart button to the host through the
 * onFragmentBtnSelected callback. The host is captured in onAttach, which the fragment lifecycle
 * runs before onCreateView, so the listener is set by the time the button can be clicked.
 */
package lorsalor.processengineeringtoolsinapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * Home fragment of MainActivity: its button asks the host to show FragmentSecond.
 */
public class MainFragment extends Fragment {

    public interface onFragmentBtnSelected {
        void onButtonSelected();
    }
    private onFragmentBtnSelected listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        Button bStart = v.findViewById(R.id.bStart);
        bStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onButtonSelected();
            }
        });
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the callback fails here at attach time with a
        // RuntimeException, rather than later on the first click.
        if (context instanceof onFragmentBtnSelected) {
            listener = (onFragmentBtnSelected) context;
        }
        else
            throw new RuntimeException(context.toString() + "must implement onFragmentBtnSelected");
    }
}
