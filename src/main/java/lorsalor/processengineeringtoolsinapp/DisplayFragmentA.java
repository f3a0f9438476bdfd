/*
 * Shows pump results in a dialog from strings that are already formatted. onCreateView inflates
 * the results layout, reads seven string arguments and writes four labels. The Modalita argument
 * chooses the wording: "potenza" labels the third value as mechanical absorbed power, and
 * "efficienza" labels it as pump efficiency with no unit. Any other value leaves the labels as the
 * layout defines them.
 */
package lorsalor.processengineeringtoolsinapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class DisplayFragmentA extends DialogFragment{

       private static final String TAG = "Risultati Pompa";
       private TextView tvPrevalenza;
       private TextView tvBHP;
       private TextView tvPotenza;
       private TextView tvMotore;
       private String gotUMpotenza;
       private String gotUMlunghezza;
       private String gotModalita;
       private String gotPrevalenza;
       private String gotBHP;
       private String gotPotenzaAndEfficienza;
       private String gotMotore;

       @Override
       public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

              View view = inflater.inflate(R.layout.risultati_pompa, container, false);
              
              
              tvPrevalenza = (TextView)view.findViewById(R.id.tvPrevalenza);
              tvBHP = (TextView)view.findViewById(R.id.tvBHP);
              tvPotenza = (TextView)view.findViewById(R.id.tvPotenza);
              tvMotore = (TextView)view.findViewById(R.id.tvMotore);
              
              //Importo le informazioni degli argomenti
              Bundle args = getArguments();
              gotUMpotenza = args.getString("UMpotenza");
              gotUMlunghezza = args.getString("UMlunghezza");
              gotPrevalenza = args.getString("Prevalenza");
              gotBHP = args.getString("BHP");
              gotPotenzaAndEfficienza = args.getString("PotenzaAndEfficienza");
              gotMotore = args.getString("Motore");
              gotModalita = args.getString("Modalita");
              // contentEquals is an exact, case-sensitive match against the caller's mode string.
              if(gotModalita.contentEquals("potenza")){
            	  tvPrevalenza.setText("Produced hydraulic head, ["+gotUMlunghezza+"] = "+
                          gotPrevalenza);
                  tvBHP.setText("Hydraulic power, ["+gotUMpotenza+"] = "+gotBHP);
                  tvPotenza.setText("Mechanical absorbed power, ["+gotUMpotenza+"] = "+gotPotenzaAndEfficienza);
                  tvMotore.setText("Estimated power absorbed by electrical motor, ["+gotUMpotenza+"] = "+gotMotore);
              } else if(gotModalita.contentEquals("efficienza")){
            	  tvPrevalenza.setText("Produced hydraulic head, ["+gotUMlunghezza+"] = "+
                          gotPrevalenza);
            	  tvBHP.setText("Hydraulic power, ["+gotUMpotenza+"] = "+gotBHP);
                  tvPotenza.setText("Pump efficiency,  = "+gotPotenzaAndEfficienza);
                  // In efficiency mode the motor line names a three-phase electrical motor instead
                  // of an estimate.
                  tvMotore.setText("Power absorbed by three phase electrical motor, ["+gotUMpotenza+"] = "+gotMotore);
              }

         
              return view;
      }
}
