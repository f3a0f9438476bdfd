/*
 * Inflates the same fragment_a layout that FragmentA uses, but attaches no click handlers and
 * requires no host interface.
 */
package lorsalor.processengineeringtoolsinapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FragmentC extends Fragment {
    @Override
    public View onCreateView (
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState){

        return inflater.inflate(R.layout.fragment_a, container, false);
    }

}
