/*
 * Sets up a steam flash input screen with four input fields, five unit spinners and buttons to
 * calculate, clear and leave. onCreate inflates the layout, finds the views, then installs spinner
 * adapters and listeners. Each listener copies the factor at the chosen position from a parallel
 * array into its KC field. The mass, pressure and temperature listeners also rewrite the unit
 * label beside their inputs. The calculate button only shows a short toast, the erase button
 * restarts the activity, and back asks for confirmation before finishing.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Flash steam screen; each spinner picks an index into a factor array below, and the factor
 * array must match the label array's length and order.
 */
public class FlashSteam extends Activity implements View.OnClickListener{
	
	double Pf_bar, Po_bar, To_C, To_F, To_K,
	Wo_kg, TsatPo_K, TsatPf_K, HliqConv, HvapConv, Xvap, HcondConv, c1, c2, c3, c4, c5, v1, v2, v3, 
	v4, v5, K1, K2, K3, K4, TcrK, Trif;
	/**
	 * Unit labels beside the inputs; the spinner listeners rewrite them with the text of the
	 * selected unit.
	 */
	TextView tvPf, tvPo,tvTo, tvWo;
	EditText etPf,etPo,etTo,etWo;
	/**
	 * Spinner positions for mass, temperature, pressure and enthalpy; each indexes both the label
	 * array and the factor arrays of that quantity.
	 */
	int indexM, indexT, indexP, indexE;
	TabHost th;
	Spinner sTemperatura, sPressione, sPortata, sDigit, sEntalpia;
	/**
	 * Label arrays feed the spinner adapters, so a spinner position is also an index into them;
	 * their factor arrays hold 3 temperature, 12 pressure, 6 mass flow, 3 enthalpy and 4 decimal
	 * entries to match.
	 */
	String[] temperatura = {"°C", "K", "°F"};
	String[] pressioni = {
			"bar (a)","bar (g)","kg/cm2(a)","kg/cm2(g)",
			"Atm (a)","Atm (g)","kPa (a)","kPa (g)",
			"MPa (a)","MPa (g)","psia","psig"
			};
	String[] massa = {"kg/h", "lb/h", "t/day", "lb/s", "t/h", "kg/s"};
	String[] entalpia = {"kcal/kg","kJ/kg","BTU/lb"};
	String[] digit = {"1","2","3","4"};

	/**
	 * Factors for the current selections, refreshed by the spinner listeners; KCT1/KCT2 and
	 * KCP1/KCP2 are always taken as pairs from the same index.
	 */
	Double KCP1, KCP2, KCM, KCD, KCE;
	Double KCT1, KCT2;
	/**
	 * Ordered like pressioni: every absolute entry has 0.0 in KCP2matrix and every gauge entry
	 * 1.013, while both entries of one unit share a KCP1matrix value, e.g. index 3, kg/cm2(g),
	 * gives 0.9804 and 1.013.
	 */
	Double[] 
	KCP1matrix = {
			1.0, 1.0, 0.9804, 0.9804, 1.013, 1.013, 0.01, 0.01, 10.0, 10.0, 0.069, 0.069
	},
	KCP2matrix = {
			0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013		
	};
	/**
	 * One factor per massa entry in the same order, kg/h at index 0 giving 1.0.
	 */
	Double[] KCMmatrix = {
			1.0, 0.4535924, 41.66667, 1632.933, 1000.0, 3600.0	
	};
	/**
	 * Two-part temperature factors indexed like temperatura; °F at index 2 pairs 1.0 with 0.0.
	 */
	Double[]
	KCT1matrix = {1.8, 1.8, 1.0},
	KCT2matrix = {32.0, -459.67, 0.0};
	/**
	 * Decimal-count choices as numbers, position 0 giving 1.0 up to position 3 giving 4.0,
	 * matching the digit labels.
	 */
	Double[] KCDmatrix = {1.0,2.0,3.0,4.0};
	/**
	 * Enthalpy factors in the order of entalpia, kcal/kg first at 1.0.
	 */
	Double[] KCEmatrix = {1.0,0.238845897, 0.5555579};
	

	


	
	/**
	 * Views must be found before definizioneSpinner runs, since it attaches adapters and listeners
	 * to the spinner fields. The index-0 factors set afterwards match what the spinners show at
	 * start, and the framework's first onItemSelected call for position 0 writes the same values
	 * again.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashsteam);
		definizioneWidget();
		definizioneSpinner();
		
		KCT1 = KCT1matrix[0];
	    KCT2 = KCT2matrix[0];
	    KCP1 = KCP1matrix[0];
	    KCP2 = KCP2matrix[0];
	    KCM = KCMmatrix[0];
	    KCD = KCDmatrix[0];
	    KCE = KCEmatrix[0];
	    
	    indexM = 0;
	    indexT = 0;
	    indexP = 0;
	   
	}

	/**
	 * Looks up every input, label and spinner, and makes this activity the click handler for the
	 * calculate and erase buttons, which onClick tells apart by view id.
	 */
	private void definizioneWidget(){
	etPf=(EditText)findViewById(R.id.etPf); 
	etPo=(EditText)findViewById(R.id.etPo); 
	etTo=(EditText)findViewById(R.id.etTo); 
	etWo=(EditText)findViewById(R.id.etWo); 
	tvPf=(TextView)findViewById(R.id.tvPf);
	tvPo=(TextView)findViewById(R.id.tvPo);
	tvTo=(TextView)findViewById(R.id.tvTo);
	tvWo=(TextView)findViewById(R.id.tvWo);
	sPortata = (Spinner)findViewById(R.id.sMassa);
	sTemperatura = (Spinner)findViewById(R.id.sTemperatura);
	sPressione = (Spinner)findViewById(R.id.sPressione);
	sDigit = (Spinner)findViewById(R.id.sDigit);
	sEntalpia = (Spinner)findViewById(R.id.sEntalpia);
	Button bCalcola = (Button)findViewById(R.id.bCalcola);
	Button bErase = (Button)findViewById(R.id.bErase);
	bCalcola.setOnClickListener(this);
	bErase.setOnClickListener(this);	
	}

	/**
	 * Gives each spinner a prompt and an adapter over its label array, then registers listeners
	 * that keep the KC factors in step with the visible selection.
	 */
	private void definizioneSpinner(){
		sPortata.setPrompt("Mass Flow unit:"); 
		sPressione.setPrompt("Pressure unit:");
		sTemperatura.setPrompt("Temperature unit:");
		sDigit.setPrompt("Number of decimals for results:");
		sEntalpia.setPrompt("Specific enthalpy unit: ");
				
		ArrayAdapter<String> aggDatiM = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, massa);
	        aggDatiM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	        sPortata.setAdapter(aggDatiM);	
        ArrayAdapter<String> aggDatiP = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, pressioni);
	    	aggDatiP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	sPressione.setAdapter(aggDatiP);
	    ArrayAdapter<String> aggDatiT = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, temperatura);
	    	aggDatiT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    	sTemperatura.setAdapter(aggDatiT);
    	ArrayAdapter<String> aggDatiE = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, entalpia);
		    aggDatiE.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		    sEntalpia.setAdapter(aggDatiE);
		ArrayAdapter<String> aggDatiD = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, digit);
			aggDatiD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sDigit.setAdapter(aggDatiD);	    	
	    	
	    sEntalpia.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,	int pos, long arg3) {
				// The position read from the spinner equals pos and indexes KCEmatrix directly, so
				// the adapter and the factor array must list units in the same order.
				indexE = sEntalpia.getSelectedItemPosition();
				KCE = KCEmatrix[indexE];								
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				KCE = KCEmatrix[0];
			}
	    });	
	    sDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,	int pos, long arg3) {
				int indexD = sDigit.getSelectedItemPosition();
				KCD = KCDmatrix[indexD];								
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Falls back to the second entry, 2.0, whereas the other spinners fall back to
				// position 0.
				KCD = KCDmatrix[1];				
			}
	    });	    	    
	    sTemperatura.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,	int pos, long arg3) {
				indexT = sTemperatura.getSelectedItemPosition();
				// The temperature label shows exactly the text of the selected item.
				tvTo.setText(temperatura[indexT]);	
				KCT1 = KCT1matrix[indexT];
				KCT2 = KCT2matrix[indexT];					
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				tvTo.setText(temperatura[0]);
				KCT1 = KCT1matrix[0];
				KCT2 = KCT2matrix[0];				
			}
	    });	    
	    sPressione.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {	    		
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,	int pos,	long arg3) {
				indexP = sPressione.getSelectedItemPosition();
				// One pressure unit serves both pressure inputs, so both labels change together;
				// e.g. position 11 shows psig and sets factors 0.069 and 1.013.
				tvPf.setText(pressioni[indexP]);
				tvPo.setText(pressioni[indexP]);
				KCP1 = KCP1matrix[indexP];
				KCP2 = KCP2matrix[indexP];				
			}			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				tvPf.setText(pressioni[0]);
				tvPo.setText(pressioni[0]);
				KCP1 = KCP1matrix[0];
				KCP2 = KCP2matrix[0];				
			}
	    });	    
	    sPortata.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,	int pos, long arg3) {
				indexM = sPortata.getSelectedItemPosition();
				// For example, position 4 shows t/h and sets KCM to 1000.0.
				tvWo.setText(massa[indexM]);	
				KCM = KCMmatrix[indexM];
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				tvWo.setText(massa[0]);
				KCM = KCMmatrix[0];				
			}
	    });	    
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on view id because this one listener serves both buttons.
		switch(v.getId()){		
			case R.id.bCalcola:
				// Shows the same short toast in the try block and in the catch; none of the inputs
				// or factors is read here.
				try {					
					Toast.makeText(getApplicationContext(), "Download Premium Version for all the features",Toast.LENGTH_SHORT).show();
									
				}catch(NumberFormatException e){
					Toast.makeText(getApplicationContext(), "Download Premium Version for all the features", Toast.LENGTH_SHORT).show();
				}
				
				break;
			
			// This clears the form by starting a fresh instance and finishing the current one.
			case R.id.bErase:
				Intent erase = new Intent(this,FlashSteam.class);
				startActivity(erase);
				// Finishing after starting the new instance leaves only the fresh, empty screen on
				// the back stack.
				finish();
			break;
			
			default:			
			break;
		}//fine switch(v.id...)
	}
	
	/**
	 * Replaces the default back action: super is not called, so the screen closes only through the
	 * dialog's Yes button.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder =  new  AlertDialog.Builder(this);
		builder.setMessage("Do you want to stop current calculation?");
		// Non-cancelable, so back or a touch outside cannot dismiss the dialog; the user must
		// answer Yes or No.
		builder. setCancelable ( false ); 
		
		builder.setPositiveButton("Yes",  new  DialogInterface.OnClickListener() {
			 public  void onClick(DialogInterface dialog,  int whichButton) { 
					// Qualified with FlashSteam.this because a plain this here would be the
					// anonymous dialog listener.
					FlashSteam.this.finish();
			 }
		});
		 builder.setNegativeButton("No",  new  DialogInterface.OnClickListener() { 
		      public  void onClick(DialogInterface dialog,  int whichButton) { 
		          dialog.dismiss();
		  }
		});

		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	/**
	 * Adds nothing to the base behaviour; no field is saved when the screen pauses.
	 */
	@Override
	protected void onPause() {		
		super.onPause();
	}
	
}
