/*
 * Builds an ejector input form in which five spinners pick units, and each pick relabels the unit
 * TextViews beside the inputs and copies conversion factors into shared fields by the same index.
 * definizioneWidget must run before definizioneSpinner, because the spinner setup dereferences the
 * widgets it binds and seeds the factor fields with defaults. The Calculate button only shows a
 * toast, and the Erase button blanks the eight input fields. Pressing back asks for confirmation
 * before the activity finishes.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class Ejector extends Activity  implements View.OnClickListener {

	EditText etPsteam,etPsuction,etPdischarge,etTsuction,etWair,etWvapor,etWinc,etMWinc;
	TextView tvPsteam,tvPsuction,tvPdischarge,tvTsuction,tvWair,tvWvapor,tvWinc,tvMWinc;
	Spinner PressioneS,PortataS,TemperaturaS,MwS,DigitS;	
	Button Calcola,Cancella;
	TabHost th;
	Bundle basket;
	String pressioneUM,portataUM,temperaturaUM,mwUM;
	
	/**
	 * Entry order is significant: index i here selects KCP1matrix[i] and KCP2matrix[i], so all
	 * three arrays must keep the same 14-entry order.
	 */
	String[] pressioni = { "bar (a)", "bar (g)" ,"kg/cm^2 (a)", "kg/cm^2 (g)", "Atm (a)","Atm (g)", "kPa (a)", "kPa (g)", "MPa (a)","MPa (g)","psia","psig","mmHg (a)", "inchHg (a)"};
	/**
	 * Seven labels, aligned by index with KCportata, so inserting a unit means inserting its
	 * factor at the same position.
	 */
	String[] portata = { "kg/h", "kg/min", "kg/sec", "kg/day", "lb/sec","lb/min","lb/h"};
	String[] temperatura = { "°C", "K","°F"};
	String[] molecularW = { "kg/kmol", "g/mol", "lb/lbmol" };
	String[] digit = { "1", "2","3","4"};
	
	// Valori per Fattori Conversione
	Double KCP1,KCP2,KCportata_kgsec,KCT1,KCT2,KCD,F,R2,costR;
	String Note;

	/**
	 * Factor per pressure unit in bar terms; for example, 100 kPa × 0.01 = 1 and 1 Atm × 1.01325 =
	 * 1.01325.
	 */
	Double KCP1matrix[] = { 1.0, 1.0, 0.980665, 0.980665, 1.01325, 1.01325,
			0.01, 0.01, 10.0, 10.0, 0.069, 0.069, 0.001333224, 0.03386388};
	/**
	 * Holds 1.013 at every gauge entry (odd indices 1 to 11) and 0.0 at every absolute entry,
	 * including mmHg (a) and inchHg (a) at 12 and 13.
	 */
	Double KCP2matrix[]={ 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 0.0};
	/**
	 * Factors to kg/sec, matching portata by index; kg/sec itself is 1.0, so e.g. 3600 kg/h ×
	 * 0.00027777777778 = 1 kg/sec.
	 */
	Double KCportata[]={ 0.00027777777778, 0.016666666667, 1.0, 1.1574074074e-05, 0.45359237002, 0.0075598728333, 0.00012599788056};
	/**
	 * Paired with KCT2matrix so that value × KCT1 + KCT2 gives °F; for example, 100 °C × 1.8 + 32
	 * = 212 and 273.15 K × 1.8 − 459.67 = 32.
	 */
	Double KCT1matrix[]={1.8,1.8,1.0};
	Double KCT2matrix[]={32.0,-459.67,0.0};
	/**
	 * Index i maps to i + 1 digits, so each entry matches the digit label at the same position.
	 */
	Double KCDmatrix[]={1.0,2.0,3.0,4.0};
	
	int indexPressione, indexPortata, indexTemperatura, indexMw, indexDigit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated first, or every findViewById in definizioneWidget would
		// return null.
		setContentView(R.layout.ejector);
		definizioneWidget();
		definizioneSpinner();
	}

	private void definizioneSpinner() {
		PressioneS.setPrompt("Pressure Unit:");
		ArrayAdapter<String> adapterPressioni = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, pressioni);
		adapterPressioni
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PressioneS.setAdapter(adapterPressioni);
		PressioneS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The selected position equals the listener's position argument, so the same index
				// drives the labels and both factor lookups.
				indexPressione = PressioneS.getSelectedItemPosition();
				tvPsteam.setText(pressioni[indexPressione]);
				tvPsuction.setText(pressioni[indexPressione]);
				tvPdischarge.setText(pressioni[indexPressione]);
				// Estraggo KCP1 e KCP2
				KCP1 = KCP1matrix[indexPressione];
				KCP2 = KCP2matrix[indexPressione];
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Falls back to index 0, bar (a), for the labels and both factors.
				tvPsteam.setText(pressioni[0]);
				tvPsuction.setText(pressioni[0]);
				tvPdischarge.setText(pressioni[0]);
				// Estraggo KCP1 e KCP2
				KCP1 = KCP1matrix[0];
				KCP2 = KCP2matrix[0];
			}

		});
		// Definizione Spinner Portata
		PortataS.setPrompt("Flowrate Unit:");
		ArrayAdapter<String> adapterPortata = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, portata);
		adapterPortata
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PortataS.setAdapter(adapterPortata);
		PortataS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				indexPortata = PortataS.getSelectedItemPosition();
				tvWair.setText(portata[indexPortata]);
				tvWvapor.setText(portata[indexPortata]);
				tvWinc.setText(portata[indexPortata]);
				// Picking kg/sec (index 2) gives a factor of 1.0; picking kg/h gives 1/3600.
				KCportata_kgsec = KCportata[indexPortata];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Only the labels are reset here; KCportata_kgsec keeps its last value.
				tvWair.setText(portata[0]);
				tvWvapor.setText(portata[0]);
				tvWinc.setText(portata[0]);
			}
		});
		// Definizione Spinner Temperatura
		TemperaturaS.setPrompt("Temperature Unit:");
		ArrayAdapter<String> adapterTemperatura = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item,	temperatura);
		adapterTemperatura
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		TemperaturaS.setAdapter(adapterTemperatura);
		TemperaturaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				indexTemperatura = TemperaturaS.getSelectedItemPosition();
				tvTsuction.setText(temperatura[indexTemperatura]);
				// For °F (index 2), KCT1 is 1.0 and KCT2 is 0.0, so a value passes through
				// unchanged.
				KCT1 = KCT1matrix[indexTemperatura];
				KCT2 = KCT2matrix[indexTemperatura];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tvTsuction.setText(temperatura[0]);
				KCT1 = KCT1matrix[0];
				KCT2 = KCT2matrix[0];
			}
		});
		// Definizione Spinner Mw
		MwS.setPrompt("Molecular weight Unit:");
		ArrayAdapter<String> adapterMw = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, molecularW);
		adapterMw
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		MwS.setAdapter(adapterMw);
		MwS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				indexMw = MwS.getSelectedItemPosition();
				// A molecular weight pick only changes the label, since there is no factor array
				// for these units.
				tvMWinc.setText(molecularW[indexMw]);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				tvMWinc.setText(molecularW[0]);
			}
		});
		DigitS.setPrompt("Number of digits for results:");
		ArrayAdapter<String> adapterDigit = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, digit);
		adapterDigit
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		DigitS.setAdapter(adapterDigit);
		DigitS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				indexDigit= DigitS.getSelectedItemPosition();
				// Position 2 gives KCD = 3.0, since the factor is the position plus one.
				KCD=KCDmatrix[indexDigit];
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Falls back to index 1 (2.0), the same default set in definizioneWidget, not to
				// index 0 like the other spinners.
				KCD=KCDmatrix[1];
			}
		});
		
	}
	// Definizione Widget
	private void definizioneWidget() {
		// Definizione Spinner
		PressioneS = (Spinner) findViewById(R.id.sPressure);
		PortataS = (Spinner) findViewById(R.id.sFlowrate);
		TemperaturaS = (Spinner) findViewById(R.id.sTemperatura);
		MwS = (Spinner) findViewById(R.id.sMW);
		DigitS = (Spinner) findViewById(R.id.sDigit);
		// Definizione TextView
		tvPsteam = (TextView) findViewById(R.id.tvPsteam);
		tvPsuction = (TextView) findViewById(R.id.tvPsuction);
		tvPdischarge=(TextView) findViewById(R.id.tvPdischarge);
		tvTsuction = (TextView) findViewById(R.id.tvTsuction);		
		tvWair = (TextView) findViewById(R.id.tvWair);
		tvWvapor = (TextView) findViewById(R.id.tvWvapor);			
		tvWinc = (TextView) findViewById(R.id.tvWinc);
		tvMWinc = (TextView) findViewById(R.id.tvMWinc);
		// Definizione EditText
		etPsteam= (EditText) findViewById(R.id.etPsteam);
		etPsuction=(EditText) findViewById(R.id.etPsuction);
		etPdischarge=(EditText) findViewById(R.id.etPdischarge);
		etTsuction=(EditText) findViewById(R.id.etTsuction);
		etWair=(EditText) findViewById(R.id.etWair);
		etWvapor=(EditText) findViewById(R.id.etWvapor);
		etWinc=(EditText) findViewById(R.id.etWinc);
		etMWinc=(EditText) findViewById(R.id.etMWinc);
		
		// Definizione Button
		Calcola = (Button) findViewById(R.id.bCalculate);
		Cancella = (Button) findViewById(R.id.bErase);
		// Definizione Listener
		Calcola.setOnClickListener(this);
		Cancella.setOnClickListener(this);

		// Valori Iniziali
		KCT1=KCT1matrix[0];
		KCT2=KCT2matrix[0];
		KCP1=KCP1matrix[0];
		KCP2=KCP2matrix[0];
		KCportata_kgsec=KCportata[0];
		KCD=KCDmatrix[1];
		Note="";
	}

	@Override
	public void onBackPressed() {
		// Because setCancelable(false) is set below, the dialog closes only through Yes, which
		// finishes the activity, or No, which dismisses it.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage("Do you want to stop current calculation?");

		alertDialogBuilder
			.setCancelable(false)
			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		    	@Override
		    	public void onClick(DialogInterface dialog,int id) {
		    		// if this button is clicked, close
		    		// current activity
					finish();
		    	}
		    	})
			.setNegativeButton("No",new DialogInterface.OnClickListener() {
		    	@Override
		    	public void onClick(DialogInterface dialog,int id) {
		    		// if this button is clicked, just close
		    		// the dialog box and do nothing
		    		dialog.dismiss();
		    	}
		    });

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}


	@Override
	public void onClick(View v) {
		// Both buttons share this listener, so the view id decides which branch runs, and any
		// other view falls to the empty default.
		switch (v.getId()) {
		case R.id.bCalculate:
			// Calculate only shows a short toast, and the values in the EditTexts are not read on
			// this path.
			try {
					Toast.makeText(getApplicationContext(),
							"Download Premium Version for full version", Toast.LENGTH_SHORT).show();
			} catch (NumberFormatException ex) {
				Toast.makeText(getApplicationContext(),
						"Download Premium Version for full version", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.bErase:
			// Only the eight text inputs are cleared; the spinner selections and the factor fields
			// keep their current values.
			etPsteam.setText("");
			etPsuction.setText("");
			etPdischarge.setText("");
			etTsuction.setText("");
			etWair.setText("");
			etWvapor.setText("");
			etWinc.setText("");
			etMWinc.setText("");
			break;
		default:break;

		}

	}

		
	

	@Override
	protected void onPause() {
		// Apart from the required super call, no state is saved here, so input text is not stored
		// when the activity pauses.
		super.onPause();

	}



}
