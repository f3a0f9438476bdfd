/*
 * Shows a single text field with an OK button; pressing OK passes the field's current text to the
 * host activity through FragmentBListener. As in FragmentA, the host must implement the interface
 * or onAttach throws, the listener is cleared on detach, and updateEditText lets the host
 * overwrite the field.
 */
package lorsalor.processengineeringtoolsinapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

public class FragmentB extends Fragment {
    public interface FragmentBListener{
        void onInputBSent(CharSequence input);
    }
    private EditText editText;
    private Button buttonok;
    private FragmentBListener listener;


        @Override
        public View onCreateView (
                LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState){

            View v = inflater.inflate(R.layout.fragment_b, container, false);

            editText = v.findViewById(R.id.edit_text);
            buttonok = v.findViewById(R.id.button_ok);

            buttonok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Text is read at click time, so the host receives whatever is typed when OK
                    // is pressed.
                    CharSequence input = editText.getText();
                    listener.onInputBSent(input);
                }
            });
            return v;
        }
    /**
     * Valid only after onCreateView has assigned editText.
     */
    public void updateEditText (CharSequence newText){
        editText.setText(newText);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentBListener) {
            listener = (FragmentBListener)context;
        }
        else
            throw new RuntimeException(context.toString() + "must implement FragmentBlistener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
