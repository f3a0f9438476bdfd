/*
 * Shows a steam-turbine input screen: steam flow, inlet pressure and temperature, outlet pressure,
 * efficiency, and optional cooling-water temperatures, each entered with a selectable unit.
 * Spinner listeners copy the conversion factors for the chosen unit into shared fields. On
 * Calculate, onClick parses all seven inputs and scales them with those factors to kg/h, °F, bar
 * absolute and kelvin. It then computes a saturation temperature, tests the inputs in order and
 * shows a short toast in every branch. The condenser checkbox shows or hides the cooling-water
 * rows, and Back asks for confirmation before closing.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Turbina extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * All seven fields are parsed on every Calculate press, including the cooling-water pair that
	 * is hidden while the condenser box is unchecked.
	 */
	EditText WsteamEt, PsteamEt, TsteamEt, PoutEt, EtaEt, TinCwEt, ToutCwEt;
	/**
	 * The unit labels beside the inputs are rewritten by the spinner listeners. Both pressure
	 * labels share one unit, and all three temperature labels share one unit.
	 */
	TextView WsteamTv, PsteamTv, TsteamTv, PoutTv, EtaTv, TinCwTv, ToutCwTv, tvTinCWtesto, tvToutCWtesto;
	Button Calcola, Cancella;
	CheckBox Condensatore;
	Spinner PressioneS,TemperaturaS,PortataS,PotenzaS,EnergiaS,DigitS; 
	/**
	 * Each unit list is index-aligned with its conversion array below, so spinner position i
	 * selects element i of the matching K...matrix. Adding or reordering an entry means editing
	 * both in step.
	 */
	String [] temperatura = {"\u00B0C","K","\u00B0F"};
	String [] pressioni = {"bar (a)","bar (g)","kg/cm2(a)","kg/cm2(g)",
    		"Atm (a)","Atm (g)","kPa (a)","kPa (g)","MPa (a)","MPa (g)","psia","psig"};
	String [] massa = {"kg/h","lb/h","t/day","lb/s","t/h","kg/s"};
	String [] potenza = {"kW","MW","kcal/h","hp"};
	String [] energia = {"kcal/kg","kJ/kg","BTU/lb","kWh/kg"};
	String [] digit = {"1","2","3","4"};
	
	// Costanti conversione
	Double[] KCP1matrix = {1d,1d,0.9804d,0.9804d,1.013d,1.013d,0.01d,0.01d,10d,10d,0.069d,0.069d};
	/**
	 * Pressure becomes bar absolute as P*KCP1+KCP2, and the gauge entries at odd indexes add
	 * 1.013. For example, 10 psig gives 10*0.069+1.013 = 1.703 bar.
	 */
	Double[] KCP2matrix = {0d,1.013d,0d,1.013d,0d,1.013d,
			0d,1.013d,0d,1.013d,0d,1.013d};
	/**
	 * These factors multiply the entered flow into kg/h. For example, index 5 turns 2 kg/s into
	 * 2*3600 = 7200 kg/h, and index 0 leaves the value unchanged.
	 */
	Double[] KCMmatrix = {1d,0.4535924d,41.66667d,1632.933d,1000d,3600d};
	/**
	 * Temperature becomes °F as T*KCT1+KCT2, using the offsets on the next line. 100 °C gives
	 * 100*1.8+32 = 212, 373.15 K gives 373.15*1.8-459.67 = 212, and °F passes through unchanged.
	 */
	Double[] KCT1matrix = {1.8d, 1.8d, 1d};
	Double[] KCT2matrix = {32d, -459.67d, 0d};
	Double[] KCNmatrix = {1d, 0.001d, 859.8452d, 1.341022d};
	Double[] KCEmatrix = {1d, 4.1868d, 1.8d, 0.001163d};
	/**
	 * The DigitS spinner copies one of these values into KCD.
	 */
	Double[] KCDmatrix = {1d, 2d, 3d, 4d};
	    
	String UMtemperatura, UMpressioni, UMmassa, UMpotenza, UMenergia, condensatore;
	Double WsteamD, PsteamD, PoutD, EtaD, TsteamD;
	Double TinCwD, ToutCwD;
	/**
	 * These hold the spinner positions most recently reported by the listeners.
	 */
	int indexT, indexM, indexPower, indexPressure, indexEnergia;  
	Double TsteamDf, PsteamDbar, PoutDbar, TinCwDf,ToutCwDf;
	Double WsteamDkg,TsteamDc,TsteamDk,TinCwDk,ToutCwDk;
	/**
	 * The current unit factors are set to defaults in onCreate and overwritten by each spinner
	 * selection. Calculate uses whatever values were stored last.
	 */
	Double KCP1,KCP2,KCM,KCT1,KCT2,KCN,KCE,KCD;
	Double c1,c2,c3,c4,c5, K1, K2, K3, K4, v1, v2, v3, v4, v5, TcrK, Tsat1, Eff;
	Double ConsSpecFinale, CpVap2med, CpVapT2, CpVapTsat2, Duty, DutyConv, DutyFinale, EtaFinale,
	H1, H1conv, H1finale, H2, H2conv, H2finale, H2i, H2satV, Hl2, Hv2i, HvSat1, L2,
	N, Nconv, Nfinale, Nhp, NkW, Nkcal, NmW, P1finale, P2finale, T1finale, T2, T2Finale, T2f,
	T2iK, T2k, Trif, Tsat2, W1Finale, Wcool, WcoolConv, Wfinale, Xi, Xvap, XvapFinale,
	espT2iK, log10P1;
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The findViewById calls below search this layout, so the layout must be set first or they
		// return null.
		setContentView(R.layout.turbina);
		
		//	 CASELLE DI SCRITTURA
		WsteamEt=(EditText)findViewById(R.id.etWsteam);
		PsteamEt=(EditText)findViewById(R.id.etPsteam);
		TsteamEt=(EditText)findViewById(R.id.etTsteam);
		PoutEt=(EditText)findViewById(R.id.etPout);
		EtaEt=(EditText)findViewById(R.id.etEta);
		TinCwEt=(EditText)findViewById(R.id.etTinCW);
		ToutCwEt=(EditText)findViewById(R.id.etToutCW);
		
		//	TEXTVIEW IN UNITA' DI MISURA
		WsteamTv = (TextView)findViewById(R.id.tvWsteam);
		PsteamTv = (TextView)findViewById(R.id.tvPsteam);
		TsteamTv = (TextView)findViewById(R.id.tvTsteam);
		PoutTv = (TextView)findViewById(R.id.tvPout);
		TinCwTv = (TextView)findViewById(R.id.tvTinCW);
		ToutCwTv = (TextView)findViewById(R.id.tvToutCW);
		tvTinCWtesto = (TextView)findViewById(R.id.tvTinCWtesto);
		tvToutCWtesto = (TextView)findViewById(R.id.tvToutCWtesto);		

		Calcola = (Button)findViewById(R.id.bCalculate);
		Cancella = (Button)findViewById(R.id.bErase);
		Condensatore = (CheckBox)findViewById(R.id.cbCondenser);
		
		// SPINNER PER SELEZIONE UNITA' DI MISURA
		PortataS=(Spinner)findViewById(R.id.sFlowrate);
		PressioneS=(Spinner)findViewById(R.id.sPressure);
		TemperaturaS=(Spinner)findViewById(R.id.sTemperature);
		PotenzaS=(Spinner)findViewById(R.id.sPower);
		EnergiaS = (Spinner)findViewById(R.id.sEnergy);	
		DigitS = (Spinner)findViewById(R.id.sDigit);
		
		
		// 	LISTENER BUTTONS
		Calcola.setOnClickListener(this);
		Cancella.setOnClickListener(this);
		Condensatore.setOnCheckedChangeListener(this);
		

		// INIZIALIZZO LE UNITA DI MISURA 
		KCT1=KCT1matrix[0];
		KCT2=KCT2matrix[0];
		KCP1=KCP1matrix[0];
		KCP2=KCP2matrix[0];
		KCM=KCMmatrix[0];
		KCN=KCNmatrix[0];
		KCE=KCEmatrix[0];
		KCD=KCDmatrix[1];
		
		condensatore = "NO";
		
		//	INIZIO TUTTO INVISIBILE TRANNE STEAM
		tvTinCWtesto.setVisibility(View.GONE);
		tvToutCWtesto.setVisibility(View.GONE);
		TinCwEt.setVisibility(View.GONE);
		TinCwEt.setText("1.00");
		TinCwTv.setVisibility(View.GONE);
		ToutCwEt.setVisibility(View.GONE);
		ToutCwEt.setText("2.00");
		ToutCwTv.setVisibility(View.GONE);
		
		// SPINNER PER SELEZIONE UNITA' DI MISURA
		definizioneSpinner();

	}// FINE ONCREATE	


	/**
	 * Builds an adapter for each unit spinner and attaches a listener to it. Each listener reads
	 * the selected position and copies the factors at that index into the shared fields, updating
	 * the unit labels where they exist. onNothingSelected falls back to index 0, or to index 1 for
	 * the digit spinner.
	 */
	private void definizioneSpinner()
	{
		// SPINNER PER SELEZIONE UNITA' DI MISURA
		PortataS.setPrompt("Mass Flow Unit:");	
		PressioneS.setPrompt("Pressure Unit:");	
		TemperaturaS.setPrompt("Temperature Unit:");
		PotenzaS.setPrompt("Power Unit:");
		EnergiaS.setPrompt("Specific energy Unit:");
		DigitS.setPrompt("Number of digits:");
		
		// SPINNER PER POTENZA
		ArrayAdapter<String> adapterPot = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,potenza);
		adapterPot.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PotenzaS.setAdapter(adapterPot);
		// SPINNER PER MASSA
		ArrayAdapter<String> adapterM = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,massa);
		adapterM.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PortataS.setAdapter(adapterM);
		// SPINNER PER PRESSIONE
		ArrayAdapter<String> adapterP = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,pressioni);
		adapterP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PressioneS.setAdapter(adapterP);
		// SPINNER PER TEMPERATURA
		ArrayAdapter<String> adapterT = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,temperatura);
		adapterT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		TemperaturaS.setAdapter(adapterT);
		// SPINNER PER ENERGIA
		ArrayAdapter<String> adapterEn = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,energia);
		adapterEn.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		EnergiaS.setAdapter(adapterEn);
		// SPINNER PER DIGITS
		ArrayAdapter<String> adapterD = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,digit);
		adapterD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		DigitS.setAdapter(adapterD);
		
		// SPINNER LISTENERS	
		DigitS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			 public void onItemSelected(AdapterView<?> adapter, View view, 
					                int position, long id) {
				 int index = DigitS.getSelectedItemPosition();
				 // The index comes straight from the spinner, so it always lies within the
				 // four-entry array.
				 KCD = (KCDmatrix[index]);			
				 }

	 
				public void onNothingSelected(AdapterView<?> arg0) {
					KCD = KCDmatrix[1];					
				}
		});
		
		EnergiaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			 public void onItemSelected(AdapterView<?> adapter, View view, 
					                int position, long id) {
				 indexEnergia = EnergiaS.getSelectedItemPosition();
				 KCE = (KCEmatrix[indexEnergia]);			
				 }

	 
				public void onNothingSelected(AdapterView<?> arg0) {
					KCE = KCEmatrix[0];
									
				}
		});
		
		PressioneS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			 public void onItemSelected(AdapterView<?> adapter, View view, 
					                int position, long id) {
				 indexPressure = PressioneS.getSelectedItemPosition();
				 // The inlet and outlet pressure labels follow one spinner because both values are
				 // converted with the same KCP1/KCP2 pair.
				 PsteamTv.setText(pressioni[indexPressure]);
				 PoutTv.setText(pressioni[indexPressure]);
				 KCP1 = (KCP1matrix[indexPressure]);
				 KCP2 = (KCP2matrix[indexPressure]);				
				 }

	 
				public void onNothingSelected(AdapterView<?> arg0) {
					PsteamTv.setText(pressioni[0]);
					PoutTv.setText(pressioni[0]);
					KCP1 = KCP1matrix[0];
					KCP2 = KCP2matrix[0];					
				}
		});
		
		TemperaturaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			 public void onItemSelected(AdapterView<?> adapter, View view, 
					                int position, long id) {
				 indexT = TemperaturaS.getSelectedItemPosition();
				 // The steam temperature and both cooling-water temperatures share one unit,
				 // matching the single KCT1/KCT2 pair applied to all three in Calculate.
				 TsteamTv.setText(temperatura[indexT]);
				 TinCwTv.setText(temperatura[indexT]);
				 ToutCwTv.setText(temperatura[indexT]);
				 KCT1 = (KCT1matrix[indexT]);
				 KCT2 = (KCT2matrix[indexT]);				
				 }

	 
				public void onNothingSelected(AdapterView<?> arg0) {
					TsteamTv.setText(temperatura[0]);	
					TinCwTv.setText(temperatura[0]);
					ToutCwTv.setText(temperatura[0]);
					KCT1 = KCT1matrix[0];
					KCT2 = KCT2matrix[0];						
				}
		});
		
		PotenzaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			 public void onItemSelected(AdapterView<?> adapter, View view, 
					                int position, long id) {
				 indexPower = PotenzaS.getSelectedItemPosition();			
				 KCN = (KCNmatrix[indexPower]);
				 }

	 
				public void onNothingSelected(AdapterView<?> arg0) {					
					KCN = KCNmatrix[0];					
				}
		});
		
		
		
		PortataS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			 public void onItemSelected(AdapterView<?> adapter, View view, 
					                int position, long id) {
				 indexM = PortataS.getSelectedItemPosition();			
				 // Only the steam flow has a mass unit, so only its label changes here.
				 WsteamTv.setText(massa[indexM]);
				 KCM = (KCMmatrix[indexM]);
				 }

	 
				public void onNothingSelected(AdapterView<?> arg0) {
					WsteamTv.setText(massa[0]);
					KCM = KCMmatrix[0];						
				}
		});
	}



	@Override
	public void onClick(View v) 
	{
		
		switch (v.getId())
		{
	
			case R.id.bCalculate:
			try
			{

				c1=(Math.pow(10,5))*2.7637;
				c2 = (Math.pow(10,3))*(-2.0901);
				c3 = 8.125;
				c4=(Math.pow(10,-2))*(-1.4116);
				c5=(Math.pow(10,-6))*9.3701;	
				K1 = (Math.pow(10,7))*5.2053;
				K2 = 0.3199;
				K3 = -0.2120;
				K4 = 0.25795;	
				v1=(Math.pow(10,5))*0.3336;
				v2=(Math.pow(10,5))*0.2679;
				v3=(Math.pow(10,3))*2.6105;
				v4=(Math.pow(10,5))*0.0890;
				v5 = 1169.0;
				
				TcrK=647.13;

				
//	INVIO I VALORI DELLE CASELLE DI SCRITTURA IN DOUBLE
			
				String InputWsteamD = WsteamEt.getText().toString();	
				String InputTsteamD = TsteamEt.getText().toString();
				String InputPsteamD = PsteamEt.getText().toString();
				String InputPoutD = PoutEt.getText().toString();
				String InputEtaD = EtaEt.getText().toString();
				String InputTinCwD = TinCwEt.getText().toString();
				String InputToutCwD = ToutCwEt.getText().toString();
				
				// An empty or non-numeric field throws NumberFormatException here, and control
				// jumps to the catch block. This includes the hidden cooling-water fields.
				WsteamD = Double.parseDouble(InputWsteamD.toString());
				TsteamD = Double.parseDouble(InputTsteamD.toString());
				PsteamD = Double.parseDouble(InputPsteamD.toString());
				PoutD = Double.parseDouble(InputPoutD.toString());
				EtaD = Double.parseDouble(InputEtaD.toString());
				TinCwD = Double.parseDouble(InputTinCwD.toString());
				ToutCwD = Double.parseDouble(InputToutCwD.toString());
				
//	 PORTO LA PORTATA IN KG/H

				WsteamDkg = WsteamD*KCM;
				
//	PORTO LA TEMPERATURA IN °F
				
				TsteamDf = TsteamD*KCT1 + KCT2;
				
//	PORTO LA PRESSIONE IN BAR
				
				PsteamDbar = PsteamD*KCP1 + KCP2;
				// The outlet pressure uses the same factors as the inlet, so a gauge unit adds
				// 1.013 to both.
				PoutDbar = PoutD*KCP1 + KCP2;
				
//	CIRCOLAZIONE ACQUA DI RAFFREDDAMENTO

				TinCwDf = TinCwD*KCT1 + KCT2;
				ToutCwDf = ToutCwD*KCT1 + KCT2;
				
//	TEMPERATURE IN °C

				TsteamDc = (TsteamDf - 32)/1.8;
				
//	TEMPERATURE IN K
				TsteamDk = (TsteamDf+459.67)/1.8;
				TinCwDk = ((TinCwDf - 32)/1.8) + 273.15;
				ToutCwDk = ((ToutCwDf - 32)/1.8) + 273.15 + 0.00001;

//	RENDIMENTO
				Eff = EtaD/100;
				
//	Temperatura di saturazione (K)

			double LogP1 = Math.log(PsteamDbar);
			
			// Computes 100000 divided by a fourth-degree polynomial in ln(P). At 1 bar, ln(P) is
			// 0, so Tsat1 = 100000/268.313935 ≈ 372.7 K.
			Tsat1 = 100000/((0.00232*LogP1*LogP1*LogP1*LogP1 - 0.000663*LogP1*LogP1*LogP1 
					- 0.243346*LogP1*LogP1-20.155267*LogP1+268.313935));
				
			// The checks run in order: steam colder than saturation, then pressure above 219.4
			// bar, then efficiency above 100. Every branch, including the final else, shows the
			// same short toast, so the branch taken changes nothing else on screen.
			if(TsteamDk < Tsat1)
			{

				Toast toast = Toast.makeText(this.getApplicationContext(), "Download Premium version for full features", Toast.LENGTH_SHORT);
				toast.show();	
			
			}
			
			else if(PsteamDbar >219.4)
				{
					Toast toast = Toast.makeText(this.getApplicationContext(), "Download Premium version for full features", Toast.LENGTH_SHORT);
					toast.show();	
	
					
				}
			
			else if(EtaD > 100)
			{
					Toast toast = Toast.makeText(this.getApplicationContext(), "Download Premium version for full features", Toast.LENGTH_SHORT);
					toast.show();	
				
			}
				
			
			else 
				{
					Toast toast = Toast.makeText(this.getApplicationContext(), "Download Premium version for full features", Toast.LENGTH_SHORT);
					toast.show();	
				}
					
			}	// FINE TRY
	
			
			catch (NumberFormatException ne)
			{
				Toast toast = Toast.makeText(this.getApplicationContext(), "Download Premium version for full features", Toast.LENGTH_SHORT);
				toast.show();	
			}
			// The break keeps a Calculate press from falling through into the erase case.
			break;
			
			
		// PULISCE CASELLE
		case R.id.bErase:
			
			// Empties all seven fields, including the hidden cooling-water ones. While the
			// condenser box stays unchecked, those fields remain empty, and Calculate lands in the
			// catch block until the box is checked and unchecked again.
			WsteamEt.setText("");
			PsteamEt.setText("");
			TsteamEt.setText("");
			PoutEt.setText("");
			EtaEt.setText("");
			TinCwEt.setText("");
			ToutCwEt.setText("");
			
		}
		
		
	}

	@Override
	public void onCheckedChanged (CompoundButton buttonView, boolean isChecked)
	{
		// Reads the state from the button itself, which matches the isChecked argument.
		if(buttonView.isChecked())
			{
			tvTinCWtesto.setVisibility(View.VISIBLE);
			tvToutCWtesto.setVisibility(View.VISIBLE);
			TinCwEt.setVisibility(View.VISIBLE);
			TinCwTv.setVisibility(View.VISIBLE);
			ToutCwEt.setVisibility(View.VISIBLE);
			ToutCwTv.setVisibility(View.VISIBLE);
			// Clears the placeholder temperatures so the user has to type real cooling-water
			// values.
			ToutCwEt.setText("");
			TinCwEt.setText("");
			}
		
		else
		{	
			tvTinCWtesto.setVisibility(View.GONE);
			tvToutCWtesto.setVisibility(View.GONE);
			TinCwEt.setVisibility(View.GONE);	
			// Restores the placeholders so the hidden fields parse as numbers again.
			TinCwEt.setText("1.00");
			TinCwTv.setVisibility(View.GONE);
			ToutCwEt.setVisibility(View.GONE);
			ToutCwEt.setText("2.00");
			ToutCwTv.setVisibility(View.GONE);
			}
	
	}		
	
	
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is not called, so Back only closes the screen through the dialog's
		// Yes button.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);		
		
		alert.setMessage("Do you want to stop current calculation?");
		// A non-cancelable dialog cannot be dismissed by Back or an outside touch, so the user
		// must pick Yes or No.
		alert.setCancelable(false);
		
		//if YES
		alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
			
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				// Yes closes this activity.
				finish();
				
			}
		});
		
		//if NO
		alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				dialog.dismiss();
				
				
			}
		});
		
		AlertDialog finestra = alert.create();
		finestra.show();
				
				
	}

	@Override
	protected void onPause()
	{
		// Adds nothing beyond the framework's own pause handling.
		super.onPause();
	}

}
