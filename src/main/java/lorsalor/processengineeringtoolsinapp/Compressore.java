/*
 * Collects compressor input (flow, suction and discharge pressure, efficiency, stages and K) and
 * lets spinners choose units and the number of result digits. onCreate binds the widgets before it
 * builds the spinners, because the spinner listeners write to the unit labels that
 * definizioneWidget looks up. Each spinner selection copies a factor from an array into a KC
 * field, so every label array must keep the same order and length as its factor array. Calculate
 * only shows a toast, Erase empties the six input fields, and Back asks for confirmation before
 * closing.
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

/**
 * Both buttons share this activity as their click listener, and onClick tells them apart by view
 * id.
 */
public class Compressore extends Activity implements View.OnClickListener, TabHost.OnTabChangeListener {
	
	//Definizione degli widget della scheda presente della view
	EditText etQcompressore, etPsuction, etPdischarge, etEfficiency, etStage, etK;
	Button Calcola, Cancella;
	Spinner PortataS, PressioneS, PotenzaS, DigitS;
	int indexPortata, indexPressione, indexPotenza, indexDigit;
	TabHost th;
	TextView tvQcompressore, tvPsuction, tvPdischarge;
	
	//Unità di misura
	String []pressioni = {"bar (a)", "bar (g)", "kg/cm^2 (a)", "kg/cm^2 (g)", "Atm (a)", "Atm (g)", 
			"kPa (a)", "kPa (g)", "MPa (a)", "MPa (g)", "psia", "psig"};
	String []portata = {"ft^3/min", "ft^3/h", "ft^3/sec", "m^3/h", 
			"m^3/min", "m^3/sec"};
	String []potenza = {"kW", "MW", "W", "BTU/h", "BTU/min", "BTU/sec", "hp"};
	String []digit = {"1", "2", "3", "4"};
	
	//Valori per i fattori di conversione
	//Pressioni: bar (a), bar (g), kg/cm^2 (a), kg/cm^2 (g), Atm (a), Atm (g) , kPa (a), kPa (g), MPa (a), MPa (g), psia, psig
	Double[] KCP1matrix = new Double[]{1.0, 1.0, 0.980665, 0.980665, 1.01325, 1.01325, 0.01, 0.01, 10.0, 10.0, 0.06894757, 0.06894757};
	/**
	 * The entries alternate: each gauge unit at an odd index gets 1.013, about one atmosphere in
	 * bar, and each absolute unit gets 0.0.
	 */
	Double[] KCP2matrix = new Double[]{0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013, 0.0, 1.013};
	Double KCP1, KCP2;
	//Portata: ft^3/min, ft^3/h, ft^3/sec, m^3/h, m^3/min, m^3/sec
	Double[] KCportata = new Double[]{1.0, 0.01666667, 60.0, 0.5885778, 35.31467, 2118.88};
	Double KCportata_ft3min;
	//Potenza: kW, MW, W, BTU/h(BTU/hr), BTU/min, BTU/sec, hp
	Double[] KCpotenza = new Double[]{1.0, 1000.0, 0.001, 0.0002928104, 0.01756863, 1.054118, 0.7456999};
	Double KCpotenza_kW;
	//Digits
	Double[] KCDmatrix = new Double[]{1.0, 2.0, 3.0, 4.0};
	Double KCD;
	
	//Variabili di comodo
	Double Qcompressore_ft3min;
	Double Psuction_bara;
	Double Pdischarge_bara;
	Double beta;
	Double esponenteBeta;
	Double Kstar;

	//Variabili di output normalizzate
	Double PotenzaIsoS_kW;
	Double PotenzaIsoS_hp;
	//Variabili per risultati in hp intermedi
	Double PotenzaIsoS_hp_parte1;
	Double PotenzaIsoS_hp_parte2;
	
	//Doppi per risultati di output
	Double Potenza_fin;
	String UMpotenza;
	
	//Doppi per modalità di visualizzazione risultati
	Double QcompressoreD;
	Double PsuctionD;
	Double PdischargeD;
	Double StagesD;
	Double EfficienzaD;
	Double K_D;
	Double StageD;
	
	//Doppi per tabella output diverse unità di misura
	Double Potenza_kW;
	Double Potenza_conv;
	Double BHP_fin;
	Double BHP_kW;
	Double BHP_conv;
	Double Motore_fin;
	Double Motore_kW;
	Double Motore_conv;
	Double Prevalenza_fin;
	Double Prevalenza_conv;
	Double Margin;
	Double PsuctionPsi1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.compressore);
		definizioneWidget();
		definizioneSpinner();
	}//fine onCreate
	
	/**
	 * Each spinner gets an ArrayAdapter over its label array and a listener that stores the chosen
	 * position and its factor. onNothingSelected falls back to the first entry, except for digits,
	 * which falls back to index 1 (two digits).
	 */
	private void definizioneSpinner(){
		//SPINNER PRESSIONE
		PressioneS.setPrompt("Pressure Unit:");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, pressioni);
		adapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PressioneS.setAdapter(adapter);
		PressioneS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@SuppressWarnings("rawtypes")
			public void onItemSelected(AdapterView parent,View v, int id, long row){
				// The position comes from the spinner itself. Both pressure labels follow the same
				// selection, so suction and discharge always share one unit.
				indexPressione = PressioneS.getSelectedItemPosition();
				tvPsuction.setText(pressioni[indexPressione]);
				tvPdischarge.setText(pressioni[indexPressione]);
				KCP1 = KCP1matrix[indexPressione];
				KCP2 = KCP2matrix[indexPressione];
			}//fine onItemSelected
			@SuppressWarnings("rawtypes")
			public void onNothingSelected(AdapterView parent){
				tvPsuction.setText(pressioni[0]);
				tvPdischarge.setText(pressioni[0]);
				KCP1 = KCP1matrix[0];
				KCP2 = KCP2matrix[0];
			}//fine onNothinSelected
		});//fine OnItemSelected
		
		//SPINNER PORTATA
		PortataS.setPrompt("Volumetric flowrate Unit:");
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, portata);
		adapter1
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PortataS.setAdapter(adapter1);
		PortataS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@SuppressWarnings("rawtypes")
			public void onItemSelected(AdapterView parent, View v, int id, long row){
				indexPortata = PortataS.getSelectedItemPosition();
				tvQcompressore.setText(portata[indexPortata]);
				KCportata_ft3min = KCportata[indexPortata];
			}//fine onIteSelected
			@SuppressWarnings("rawtypes")
			public void onNothingSelected(AdapterView parent){
				tvQcompressore.setText(portata[0]);
				KCportata_ft3min = KCportata[0];
			}//fine onNothingSelected
		});//fine onItemSelectedListener
		
		//SPINNER POTENZA
		PotenzaS.setPrompt("Power Unit:");
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, potenza);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PotenzaS.setAdapter(adapter2);
		PotenzaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@SuppressWarnings("rawtypes")
			public void onItemSelected(AdapterView parent, View v, int id, long row){
				// The power spinner has no label on screen, so only the factor changes here.
				indexPotenza = PotenzaS.getSelectedItemPosition();
				KCpotenza_kW = KCpotenza[indexPotenza];
			}//fine onItemSelected
			@SuppressWarnings("rawtypes")
			public void onNothingSelected(AdapterView parent){
				KCpotenza_kW = KCpotenza[0];
			}//fine onNothingSelected
		});//fine OnItemSelectedListener
		
		//SPINNER DIGIT
		DigitS.setPrompt("Number of digits for results:");
		ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, digit);
		adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		DigitS.setAdapter(adapter3);
		DigitS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@SuppressWarnings("rawtypes")
			public void onItemSelected(AdapterView parent, View v, int id, long row){
				indexDigit = DigitS.getSelectedItemPosition();
				KCD = KCDmatrix[indexDigit];
			}//fine onItemSelected
			@SuppressWarnings("rawtypes")
			public void onNothingSelected(AdapterView parent){
				KCD = KCDmatrix[1];
			}//fine onNothingSelected
		});//fine OnItemSelectedListener
	}//fine definizioneSpinner
	
	/**
	 * Must run before definizioneSpinner, which uses the spinner and label fields set here. It
	 * also gives every KC field a starting value (bar (a), ft^3/min, kW) so none is null before
	 * the first selection callback.
	 */
	private void definizioneWidget(){
		//dichiarazione widget input
		etQcompressore = (EditText)findViewById(R.id.etQcompressore);
		etPsuction = (EditText)findViewById(R.id.etPsuctionCompr);
		etPdischarge = (EditText)findViewById(R.id.etPdischargeCompr);
		etEfficiency = (EditText)findViewById(R.id.etEtaCompr);
		etStage = (EditText)findViewById(R.id.etStages);
		etK = (EditText)findViewById(R.id.etK);
		//TextView
		tvQcompressore = (TextView)findViewById(R.id.tvQcompressore);
		tvPsuction = (TextView)findViewById(R.id.tvPsuctionCompr);
		tvPdischarge = (TextView)findViewById(R.id.tvPdischargeCompr);
		//Buttons
		Calcola = (Button)findViewById(R.id.bCalculate);
		Cancella = (Button)findViewById(R.id.bErase);
		Calcola.setOnClickListener(this);
		Cancella.setOnClickListener(this);
		//Spinners
		PortataS = (Spinner)findViewById(R.id.sFlowrate);
		PressioneS = (Spinner)findViewById(R.id.sPressure);
		PotenzaS = (Spinner)findViewById(R.id.sPower);
		DigitS = (Spinner)findViewById(R.id.sDigit);
		
		//Lettura iniziale dei valori iniziali e relativa unità di misura
		KCP1 = KCP1matrix[0];
		KCP2 = KCP2matrix[0];
		KCpotenza_kW = KCpotenza[0];
		KCportata_ft3min = KCportata[0];
		// Digits start at index 1, which is 2.0, although the first entry in the digit spinner is
		// "1".
		KCD = KCDmatrix[1];		
	}//fine definizioneWidget

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bCalculate:
			try {
				//Calcolo disponibile solo nella versione Premium
				Toast.makeText(getApplicationContext(), "Download Premium Version for full features",
						Toast.LENGTH_SHORT).show();
			} catch (NumberFormatException e) {
				Toast.makeText(getApplicationContext(), "Please control Input Data",
						Toast.LENGTH_SHORT).show();
			}//fine try / catch dei dati di input
			break;
		case R.id.bErase:
			// Only the text fields are cleared. The spinner choices and the KC factors stay as
			// they were.
			etPsuction.setText("");
			etPdischarge.setText("");
			etQcompressore.setText("");
			etStage.setText("");
			etEfficiency.setText("");
			etK.setText("");
			break;
		}//fine switch
	}//fine onClick
	
	@Override
	public void onTabChanged(String tabId) {
	}
	
	@Override
	public void onBackPressed(){
		// Replaces the default back action with a Yes/No dialog. With setCancelable(false) the
		// dialog can only be closed through its buttons: Yes finishes the activity, and No
		// dismisses the dialog and keeps the screen.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to stop current calculation?");
		builder.setCancelable(false);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int id){
				finish();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int id){
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}//fine onBackPressed
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		finish();
	}//fine onDestroy
	
	@Override
	protected void onPause(){
		super.onPause();
	}//fine onPause
}//fine classe Compressore
