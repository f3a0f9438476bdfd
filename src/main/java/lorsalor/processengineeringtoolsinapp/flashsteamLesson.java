/*
 * Shows a static flash-steam lesson page as a fragment by inflating its layout, with no state or
 * logic of its own.
 */
package lorsalor.processengineeringtoolsinapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class flashsteamLesson extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_flashsteamlesson, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
