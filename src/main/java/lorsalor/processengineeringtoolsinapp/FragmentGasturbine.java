/*
 * Displays the fragment_gasturbine layout and adds no click handling, state or host callbacks; the
 * container attaches the returned view itself.
 */
package lorsalor.processengineeringtoolsinapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentGasturbine extends Fragment {
    @Override
    public View onCreateView (
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState){

        return inflater.inflate(R.layout.fragment_gasturbine, container, false);
    }
}
