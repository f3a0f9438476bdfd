package lorsalor.processengineeringtoolsinapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Fragment that shows the gas turbine lesson layout, inflated without attaching it to the
 * container.
 */
public class gasturbineLesson extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View gasturbineLessons = inflater.inflate(R.layout.fragment_gasturbinelesson, container, false);
        return gasturbineLessons;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
