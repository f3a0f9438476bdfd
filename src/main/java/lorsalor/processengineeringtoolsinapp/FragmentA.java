/*
 * Shows the lessons menu by inflating fragment_a and wiring an OK button and twelve lesson
 * buttons. Each click hands a fixed lesson key to the host activity through FragmentAListener. The
 * host must implement that interface, since onAttach throws for any other context. The listener
 * reference is held only between onAttach and onDetach. updateEditText lets the host write text
 * into the layout's edit field once the view exists.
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

public class FragmentA extends Fragment {

    /**
     * Callback the host implements; input carries the key of the pressed button, such as
     * "PumpLesson".
     */
    public interface FragmentAListener{
        void onInputASent(CharSequence input);
    }
    /**
     * Assigned in onCreateView; updateEditText writes to it.
     */
    private EditText editText;
    private Button buttonok;
    private FragmentAListener listener;

    /**
     * Lesson buttons, each bound in onCreateView to its own key string.
     */
    private Button bCompressorLesson;
    private Button bGasTurbineLesson;
    private Button bPumpLesson;
    private Button bSteamTurbineLesson;
    private Button bExchangerLesson;
    private Button bEjectorLesson;
    private Button bPackedTowerLesson;
    private Button bPressureDropLesson;
    private Button bPropertiesLesson;
    private Button bOrificeLesson;
    private Button bValveLesson;
    private Button bFlashsteamLesson;


    @Override
    public View onCreateView (
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState){

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_a, container, false);
        editText = v.findViewById(R.id.edit_text);
        buttonok = v.findViewById(R.id.button_ok);

        bCompressorLesson = v.findViewById(R.id.bCompressorLesson);
        bGasTurbineLesson = v.findViewById(R.id.bGasTurbineLesson);
        bPumpLesson = v.findViewById(R.id.bPumpLesson);
        bSteamTurbineLesson = v.findViewById(R.id.bSteamTurbineLesson);
        bExchangerLesson = v.findViewById(R.id.bExchangerLesson);
        bEjectorLesson = v.findViewById(R.id.bEjectorLesson);
        bPackedTowerLesson = v.findViewById(R.id.bPackedTowerLesson);
        bPressureDropLesson = v.findViewById(R.id.bPressureDropLesson);
        bPropertiesLesson = v.findViewById(R.id.bPropertiesLesson);
        bOrificeLesson = v.findViewById(R.id.bOrificeLesson);
        bValveLesson = v.findViewById(R.id.bValveLesson);
        bFlashsteamLesson = v.findViewById(R.id.bFlashsteamLesson);

        // The OK button sends "AirCoolerLesson", so it acts as one more lesson button and does not
        // read the edit field.
        buttonok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onInputASent("AirCoolerLesson");
            }
        });
        // Each lesson key is the button's field name without its leading b, e.g. bPumpLesson sends
        // "PumpLesson" and bFlashsteamLesson sends "FlashsteamLesson".
        bCompressorLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("CompressorLesson");
            }
        });

        bGasTurbineLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("GasTurbineLesson");
            }
        });
        bPumpLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("PumpLesson");
            }
        });
        bSteamTurbineLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("SteamTurbineLesson");
            }
        });
        bExchangerLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("ExchangerLesson");
            }
        });
        bEjectorLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("EjectorLesson");
            }
        });
        bPackedTowerLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("PackedTowerLesson");
            }
        });
        bPressureDropLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("PressureDropLesson");
            }
        });
        bPropertiesLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("PropertiesLesson");
            }
        });
        bOrificeLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("OrificeLesson");
            }
        });
        bValveLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("ValveLesson");
            }
        });
        bFlashsteamLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputASent("FlashsteamLesson");
            }
        });

        return v;

    }
    /**
     * Valid only after onCreateView has assigned editText; the host calls this to push text into
     * the fragment.
     */
    public void updateEditText (CharSequence newText){
        editText.setText(newText);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the only source of a listener, so a host without the interface
        // fails here at attach time instead of at the first click.
        if (context instanceof FragmentAListener) {
            listener = (FragmentAListener)context;
        }
        else
            throw new RuntimeException(context.toString() + "must implement FragmentAlistener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached fragment from holding on to the activity.
        listener = null;
    }

}
