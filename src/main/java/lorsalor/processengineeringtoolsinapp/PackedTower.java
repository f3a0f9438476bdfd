package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class PackedTower extends Activity implements View.OnClickListener{

	EditText etDtower,etQv,etQl,etRhoV,etRhoL,etSigma,etViscosita;
	TextView tvDtowerUM,tvQvUM,tvQlUM,tvRhoVUM,tvRhoLUM,tvSigmaUM,tvViscositaUM;
	Button Calcola,Cancella;
	Bundle basket;
	String UMpressione;
	
	/**
	 * Sequenza unità di misura pressioni:
	 * 0 - bar(a)
	 * 1 - bar(g)
	 * 2 - Kg/cm2 (a)
	 * 3 - kg/cm2 (g)
	 * 4 - Atm(a)
	 * 5 - Atm(g)
	 * 6 - kPa(a)
	 * 7 - kPa(g)
	 * 8 - Mpa(a)
	 * 9 - Mpa(g)
	 * 10 - psi(a)
	 * 11 - psi(g)
	 */	
	Spinner PressioneS,PortataS,DiametroS,DensitaS,DigitS,PackingS,ViscositaS,SigmaS;
	String pressioni[] = {"bar (a)",
			"bar (g)",
			"kg/cm^2 (a)",
			"kg/cm^2 (g)",
			"Atm (a)",
			"Atm (g)",
			"kPa (a)",
			"kPa (g)",
			"MPa (a)",
			"MPa (g)",
			"psia",
			"psig"};
	/*
	 * Portata:
	 * 0 - kg/h
	 * 1 - lb/h
	 */
	String portata[] = {"kg/h","lb/h"};
	/*
	 * Diametro:
	 * 0 - mm
	 * 1 - inch
	 * 2 - m
	 * 3 - ft
	 */
	String diametro[]= {"mm","inch","m","ft"};
	/*
	 * Densità:
	 * 0 - kg/m3
	 * 1 - g/cm3
	 * 2 - lb/inch3
	 * 3 - lb/ft3
	 */
	String densita[] = {"kg/m^3","g/cm^3","lb/inch^3","lb/ft^3"};
	/*
	 * Viscosità dinamica:
	 * 0 - cP
	 * 1 - Pa*s
	 * 2 - (N*s)/m2
	 * 3 - (lbf*s)/in2
	 * 4 - (lbf*s)/ft2
	 */
	String viscosita[]={"cP",
			"Pa.s",
			"(N.s)/m^2",
			"(lbf.s)/in^2",
			"(lbf.s)/ft^2"};
	/**
	 * Multiplier to cP, with the same order as viscosita[]. Example: 1 Pa.s times 1000 gives 1000
	 * cP.
	 */
	Double KCviscosita[] = {1d,1000d,1000d,6894757.3d,47880.259d};
	/*
	 * Numero di cifre significative
	 */
	String digit[] = {"1","2","3","4","5"};
	/*
	 * Tipo di tensione superficiale
	 * 0 - dyne/cm
	 * 1 - N/m
	 * 2 - pound-force/inch, [lbf/in]
	 * 3 - gram-force/cm, [gf/cm]
	 */
	String sigma[]={"dyne/cm","N/m","pound-force/inch, [lbf/in]","gram-force/cm, [gf/cm]"};
	/**
	 * Multiplier to dyne/cm, with the same order as sigma[]. Example: 0.072 N/m times 1000 gives
	 * 72 dyne/cm.
	 */
	Double KCsigma[] = {1d,1000d,175126.83698643d,980.664999979d};
	/*
	 * Lista tipo di packing utilizzabile: l'indice è comune a
	 * S2Matrix, S3Matrix, KdpMatrix e apMatrix
	 */
	String[] packing ={"Metal pall rings Model 5/8",
			"Metal pall rings Model 1",
			"Metal pall rings Model 1.5",
			"Metal pall rings Model 2",
			"Metal pall rings Model 3.5",
			"Plastic pall rings Model 5/8",
			"Plastic pall rings Model 1",
			"Plastic pall rings Model 1.5",
			"Plastic pall rings Model 2",
			"Plastic pall rings Model 3.5",
			"INTALOX Saddles 1",
			"INTALOX Saddles 1.5",
			"INTALOX Saddles 2",
			"INTALOX Saddles 3",
			"IMTP size Dia./Ht.=0.98",
			"IMTP size Dia./Ht.=1.38",
			"IMTP size Dia./Ht.=1.87",
			"IMTP size Dia./Ht.=2.55",
			"IMTP size Dia./Ht.=2.90",
			"Nutter Rings size Dia./Ht.=0.7",
			"Nutter Rings size Dia./Ht.=1.0",
			"Nutter Rings size Dia./Ht.=1.5",
			"Nutter Rings size Dia./Ht.=2.0",
			"Nutter Rings size Dia./Ht.=2.5",
			"Nutter Rings size Dia./Ht.=3.0",
			"Cascade Minirings size Dia./Ht.=0.60/0.25",
			"Cascade Minirings size Dia./Ht.=1.00/0.32",
			"Cascade Minirings size Dia./Ht.=1.38/0.50",
			"Cascade Minirings size Dia./Ht.=1.69/0.56",
			"Cascade Minirings size Dia./Ht.=2.00/0.75",
			"Cascade Minirings size Dia./Ht.=2.63/0.88",
			"Cascade Minirings size Dia./Ht.=3.50/1.13",
			"Cascade Minirings size Dia./Ht.=5.38/1.63",
			"FLEXIPAC 1Y",
			"FLEXIPAC 1.4 Y",
			"FLEXIPAC 1.6 Y",
			"FLEXIPAC 2 Y",
			"FLEXIPAC 2.5 Y",
			"FLEXIPAC 3 Y",
			"FLEXIPAC 4 Y",
			"MELLAPAK 500Y",
			"MELLAPAK 350Y",
			"MELLAPAK 250Y",
			"MELLAPAK 125Y",
			"MONTZ B1-300",
			"MONTZ B1-250",
			"MONTZ B1-200",
			"MONTZ B1-125",
			"MONTZ B1-100",
			"INTALOX STRUCTURED 1T",
			"INTALOX STRUCTURED 2T",
			"INTALOX STRUCTURED 3T",
			"INTALOX STRUCTURED 4T",
			"INTALOX STRUCTURED 5T"
	};
	/*
	 * Values di S2 (numero fattore)
	 */
	Double S2Matrix[] = {0.220d,0.270d,0.312d,0.375d,0.410d,0.200d,0.275d,0.320d,0.350d,0.400d,0.180d,0.225d,0.265d,0.290d,0.286d,0.348d,0.412d,0.420d,0.451d,0.260d,0.313d,0.374d,0.400d,0.420d,0.430d,0.250d,0.299d,0.302d,0.372d,0.372d,0.437d,0.447d,0.488d,0.254d,0.298d,0.339d,0.386d,0.432d,0.468d,0.488d,0.257d,0.309d,0.386d,0.463d,0.321d,0.355d,0.390d,0.442d,0.459d,0.354d,0.420d,0.436d,0.470d,0.510d};
	
	/*
	 * Values di S3 (base dell'esponenziale nel calcolo del maximum load) 
	 */
	Double S3,
	S2,
	S3Matrix[] = {0.972d,0.9785d,0.983d,0.986d,0.989d,0.968d,0.974d,0.981d,0.984d,0.9885d,0.974d,0.982d,0.985d,0.989d,0.9785d,0.983d,0.986d,0.987d,0.989d,0.972d,0.984d,0.985d,0.986d,0.9875d,0.989d,0.960d,0.970d,0.977d,0.982d,0.983d,0.984d,0.986d,0.989d,0.978d,0.982d,0.985d,0.987d,0.990d,0.990d,0.993d,0.978d,0.979d,0.987d,0.990d,0.982d,0.984d,0.986d,0.989d,0.990d,0.976d,0.986d,0.986d,0.986d,0.987d};
	
	
	/*
	 * Values di Kdp per il calcolo delle perdite di carico
	 */
	Double KdpMatrix[] = {0.340d,0.205d,0.120d,0.095d,0.065d,0.430d,0.220d,0.170d,0.105d,0.055d,0.420d,0.200d,0.150d,0.081d,0.152d,0.098d,0.053d,0.050d,0.034d,0.220d,0.118d,0.084d,0.073d,0.060d,0.046d,0.189d,0.130d,0.112d,0.0635d,0.0575d,0.0456d,0.034d,0.0212d,0.116d,0.085d,0.060d,0.046d,0.026d,0.019d,0.014d,0.122d,0.085d,0.051d,0.029d,0.087d,0.0467d,0.0308d,0.0261d,0.0248d,0.054d,0.045d,0.027d,0.021d,0.020d};
	
	/*
	 * Values di ap per il calcolo delle perdite di carico
	 */
	Double apMatrix[] = {341d,207d,141d,102d,56d,341d,207d,141d,102d,56d,256d,194d,118d,92d,230d,151d,92d,85d,59d,233d,164d,121d,95d,82d,66d,338d,250d,188d,144d,126d,103d,74d,49d,410d,348d,289d,220d,151d,108d,56d,500d,350d,250d,125d,300d,250d,200d,125d,100d,312d,214d,170d,133d,89d};


	/*
	 * Fattore di conversione portata_internal --> portata_in_kg/h
	 */
	Double KCportata_kgh,
	KCportata[] ={1d,0.4535924d};
	
	/*
	 * Fattore di conversione pressione_in_internal -> pressione_in(bar(a)) 
	 */
	Double KCP1,KCP1matrix[]={1d,1d,0.980665d,0.980665d,1.01325d,1.01325d,0.01d,0.01d,10d,10d,0.06894757,0.06894757};
	
	/*
	 * Aggiunge alla pressione: 0 per pressione assoluta, 1.013 per pressione gauge
	 */
	Double KCP2,KCP2matrix[]={0d,1.013,0d,1.013,0d,1.013,0d,1.013,0d,1.013,0d,1.013};
	
	
	/*
	 * Fattore di conversione in_x --> in_mm: moltiplicare per il diametro (di partenza) per il factor --> diametro in mm 
	 */
	Double KCdiametro_mm,
	KCdiametro[]={1d,25.4d,1000d,304.8d};
	
	/*
	 * Fattore di conversione densità da unità corrente (0 - kg/m3 | 1 - g/cm3 | 2 - lb/inch3 | 3 - lb/ft3)
	 */
	Double KCdensita_kgm3,KCdensita[]={1d,1000d,27679.90d,16.0184634d};
	
	/*
	 * Fattore di conversione tensione superficiale dalle unità correnti in dyne/cm
	 * 0 - dyne/cm
	 * 1 - N/m
	 * 2 - pound-force/inch, [lbf/in]
	 * 3 - gram-force/cm, [gf/cm]
	 * Note: KCsigma[..] x sigma_initial = sigma in dyne/cm
	 */
	Double KCsigma_dynecm;

	/*
	 * Fattore di conversione viscosità dinamica dalle unità correnti in cP
	 */
	Double KCviscosita_cp;

	/*
	 * Gli indici selezionati negli spinner puntano alle rispettive
	 * tabelle dei fattori di conversione (KCportata, KCdensita,
	 * KCP1matrix, KCP2matrix, KCdiametro, KCsigma, KCviscosita, KCDmatrix).
	 */
	int indexPressione,indexPortata,indexDiametro,indexDigit,indexDensita,indexSigma,indexViscosita,
	indexPacking;
	/**
	 * Number of decimal places used in rounding: DigitS position i gives i+1 decimals.
	 */
	Double KCD,KCDmatrix[]={1d,2d,3d,4d,5d};
	
	/*
	 * PercFlooding: valore percento parametro di flooding
	 * c: penalità di flooding aggiunta alla perdita di carico oltre il 70%
	 */
	Double PercFlooding,c;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.packedtower);
		//Assegno variabili ed oggetti
		definizioneWidget();
		definizioneSpinner();
		//anche se visualizza 0 vanno inizializzati per avere dei valori di default
		KCdiametro_mm=1d;
		KCportata_kgh=1d;
		KCdensita_kgm3=1d;
		KCsigma_dynecm=1d;
		KCviscosita_cp=1d;
		KCD=2d;
		S3=S3Matrix[0];
		S2=S2Matrix[0];
	}
	//Definisco Spinner
	private void definizioneSpinner() {
		//Spinner PortataS
		PortataS.setPrompt("Mass flowrate Unit:");
		ArrayAdapter ada = new ArrayAdapter(this, android.R.layout.simple_spinner_item,portata);
		ada.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PortataS.setAdapter(ada);
		PortataS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View spinner, int selectedItemPosition,
					long id) {
				// The lb/h entry has factor 0.4535924, so 100 lb/h becomes 45.36 kg/h. Both flow
				// labels share one unit.
				indexPortata=PortataS.getSelectedItemPosition();
				tvQvUM.setText(portata[indexPortata]);
				tvQlUM.setText(portata[indexPortata]);
				KCportata_kgh = KCportata[indexPortata];	
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
				tvQvUM.setText(portata[0]);
				tvQlUM.setText(portata[0]);
				KCportata_kgh = KCportata[0];	
			}
		});
		
		//Spinner DensitaS
		DensitaS.setPrompt("Density Unit:");
		ArrayAdapter ada2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item,densita);
		ada2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		DensitaS.setAdapter(ada2);
		DensitaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View spinner, int selectedItemPosition,
					long id) {
				// One density unit applies to both vapour and liquid.
				indexDensita = DensitaS.getSelectedItemPosition();
				KCdensita_kgm3 = KCdensita[indexDensita];
				tvRhoVUM.setText(densita[indexDensita]);
				tvRhoLUM.setText(densita[indexDensita]);	
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
				KCdensita_kgm3 = KCdensita[0];
				tvRhoVUM.setText(densita[0]);
				tvRhoLUM.setText(densita[0]);	
			}
			
		});
		
		//Spinner PressioneS 
		PressioneS.setPrompt("Pressure Unit:");
		ArrayAdapter ada3 = new ArrayAdapter(this, android.R.layout.simple_spinner_item,pressioni);
		ada3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PressioneS.setAdapter(ada3);
		PressioneS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View spinner, int selectedItemPosition,
					long id) {
				indexPressione = PressioneS.getSelectedItemPosition();
				// The pressure factors are only stored here, since the calculation uses no
				// pressure. Index order must match pressioni[], KCP1matrix and KCP2matrix.
				KCP1 = KCP1matrix[indexPressione];
				KCP2 = KCP2matrix[indexPressione];
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
				KCP1 = KCP1matrix[0];//in bar(a)
				KCP2 = KCP2matrix[0];
			}
		});
		
		//Spinner DiametroS 
		DiametroS.setPrompt("Diameter Unit:");
		ArrayAdapter ada4 = new ArrayAdapter(this, android.R.layout.simple_spinner_item,diametro);
		ada4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		DiametroS.setAdapter(ada4);
		DiametroS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View spinner, int selectedItemPosition,
					long id) {
				indexDiametro = DiametroS.getSelectedItemPosition();
				KCdiametro_mm=KCdiametro[indexDiametro];
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
				KCdiametro_mm=KCdiametro[0];
			}
		});
		
		//Spinner SigmaS
		SigmaS.setPrompt("Liquid surface tension unit:");
		ArrayAdapter ada5 = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, sigma);
		ada5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SigmaS.setAdapter(ada5);
		SigmaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View spinner, int selectedItemPosition,
					long id) {
				indexSigma = SigmaS.getSelectedItemPosition();
				KCsigma_dynecm=KCsigma[indexSigma];
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
				KCsigma_dynecm=KCsigma[0];
			}

		});
		
		//Spinner DigitS
		DigitS.setPrompt("Number of digits for results:");
		ArrayAdapter ada6 = new ArrayAdapter(this, 
				android.R.layout.simple_spinner_item, digit);
		ada6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		DigitS.setAdapter(ada6);
		DigitS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View spinner, int selectedItemPosition,
					long id) {
				indexDigit = DigitS.getSelectedItemPosition();
				KCD=KCDmatrix[indexDigit];
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
				// Falls back to 2 decimals, which is the same as the onCreate default and not
				// index 0.
				KCD=KCDmatrix[1];
			}
		});
		
		//Spinner PackingS
		PackingS.setPrompt("Select packing type:");
		ArrayAdapter ada7 = new ArrayAdapter(this, 
				android.R.layout.simple_spinner_item, packing);
		ada7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		PackingS.setAdapter(ada7);
		PackingS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View spinner, int selectedItemPosition,
					long id) {
				// The index must stay below the length of all four packing tables.
				indexPacking = PackingS.getSelectedItemPosition();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
			}
		});
		
		//Spinner ViscositaS 
		ViscositaS.setPrompt("Dynamic viscosity Unit:");
		ArrayAdapter ada8 = new ArrayAdapter(this, android.R.layout.simple_spinner_item,viscosita);
		ada8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ViscositaS.setAdapter(ada8);
		ViscositaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapter, View spinner, int selectedItemPosition,
					long id) {
				indexViscosita = ViscositaS.getSelectedItemPosition();
				tvViscositaUM.setText(viscosita[indexViscosita]);
				KCviscosita_cp = KCviscosita[indexViscosita];	
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapter) {
				tvViscositaUM.setText(viscosita[0]);
				KCviscosita_cp = KCviscosita[0];	
			}
		});
}		
	//Definizione oggetti
	private void definizioneWidget() {
		//EditText	
		etDtower = (EditText) findViewById(R.id.etDtower);
		etQv = (EditText) findViewById(R.id.etQv);
		etQl = (EditText) findViewById(R.id.etQl);
		etRhoV = (EditText) findViewById(R.id.etRhoV);
		etRhoL = (EditText) findViewById(R.id.etRhoL);
		etSigma = (EditText) findViewById(R.id.etSigma);	
		etViscosita = (EditText) findViewById(R.id.etViscosita);
		
		//TextView
		tvDtowerUM = (TextView) findViewById(R.id.tvDtowerUM);
		tvQvUM = (TextView) findViewById(R.id.tvQvUM);	
		tvQlUM = (TextView) findViewById(R.id.tvQlUM);
		tvRhoVUM = (TextView) findViewById(R.id.tvRhoVUM);
		tvRhoLUM = (TextView) findViewById(R.id.tvRhoLUM);
		tvSigmaUM = (TextView) findViewById(R.id.tvSigmaUM);
		tvViscositaUM = (TextView) findViewById(R.id.tvViscositaUM);
		
		//Button
		Calcola = (Button) findViewById(R.id.bCalculate);
		Cancella = (Button) findViewById(R.id.bErase);	
		//l'activity gestisce i clic su entrambi i pulsanti
		Calcola.setOnClickListener(this);
		Cancella.setOnClickListener(this);
	
		//Spinner PortataS,DiametroS,PressioneS,SigmaS,DensitaS,DigitS,PackingS,ViscositaS
		PortataS = (Spinner) findViewById(R.id.sPortata);	
		DiametroS = (Spinner) findViewById(R.id.sDiametro);	
		PressioneS = (Spinner) findViewById(R.id.sPressione);	
		SigmaS = (Spinner) findViewById(R.id.sSigma);	
		DensitaS = (Spinner) findViewById(R.id.sDensita);
		DigitS = (Spinner) findViewById(R.id.sDigit);
		PackingS = (Spinner) findViewById(R.id.sPacking);
		ViscositaS = (Spinner) findViewById(R.id.sViscosita);	
	}

	@Override
	public void onBackPressed(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage("Do you want to stop current calculation?");
		// The dialog is not cancelable, so the user must answer; only Yes closes the activity.
		builder.setCancelable(false);
		builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		});
		builder.setNegativeButton("No",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	} 

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// finish() here has no effect, since the activity is already being destroyed.
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();	
	}

	/*
	 * bCalculate: in questa versione mostra solo l'invito alla versione Premium
	 * bErase: riavvia l'activity per azzerare i campi
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bCalculate:
			try{
				// The catch below can never trigger, because making a Toast does not parse
				// numbers.
				Toast.makeText(getApplicationContext(), "Download Premium Version for all the features", Toast.LENGTH_SHORT).show();
			}catch(NumberFormatException ex){
				Toast.makeText(getApplicationContext(), "Download Premium Version for all the features", Toast.LENGTH_SHORT).show();
			}
			
			break;

		case R.id.bErase:
				// Clears the fields by launching a fresh instance and finishing this one.
				Intent i = new Intent(this,PackedTower.class);
				startActivity(i);		
				finish();
			break;
		}		
	}

	/**
	 * Converts all inputs to internal units, computes percent flooding and packed-bed pressure
	 * drop, then shows both in a results dialog. Nothing in onClick calls it.
	 */
	private void calcolo() { 
		/*
		 * NB: tutte le variabili sono nelle rispettive unità di base,
		 * quindi per convertire devo utilizzare i fattori correttivi
         * chiamati KC[..] (KC = Konstant of conversion)
		 */	
		
		//Recupero valori immessi negli EditText
		String Dtower_S = etDtower.getText().toString();
		String Qv_S = etQv.getText().toString();
		String Ql_S = etQl.getText().toString();
		String RhoV_S = etRhoV.getText().toString();
		String RhoL_S = etRhoL.getText().toString();
		String Sigma_S = etSigma.getText().toString();
		String Viscosita_S = etViscosita.getText().toString();
		
		//Eseguo parsing alle variabili *_S
		double Dtower,Qv,Ql,RhoV,RhoL,Sigma,Viscosita;
		// Empty or non-numeric text makes parseDouble throw NumberFormatException, and nothing
		// here catches it.
		Dtower = Double.parseDouble(Dtower_S.toString());
		Qv = Double.parseDouble(Qv_S.toString());
		Ql = Double.parseDouble(Ql_S.toString());
		RhoV = Double.parseDouble(RhoV_S.toString());
		RhoL = Double.parseDouble(RhoL_S.toString());
		Sigma = Double.parseDouble(Sigma_S.toString());
		Viscosita = Double.parseDouble(Viscosita_S.toString());	

		//Esegue calcolo, conversioni e risultati
		double Dtower_mm = Dtower * KCdiametro_mm;
		double RhoV_kgm3 = RhoV * KCdensita_kgm3;
		double RhoL_kgm3 = RhoL * KCdensita_kgm3;
		
		// A density of 0 divides by zero and gives Infinity.
		double Qv_m3h = (Qv * KCportata_kgh) / RhoV_kgm3;//kg/h / kg/m3 = m3/h
		double Ql_m3h = (Ql * KCportata_kgh) / RhoL_kgm3;//kg/h / kg/m3 = m3/h
		double Sigma_dyne_cm2 = Sigma * KCsigma_dynecm;
		// Viscosity term in the units the correlation expects. Viscosita * KCviscosita_cp must be
		// above zero: at zero the inner power is 0 and the exponent becomes -Infinity.
		double viscosity_term = Math.pow(10, 1.68d - 0.276d / Math.pow(Viscosita * KCviscosita_cp, 0.45d));
		//fattore correttivo dovuto a tensione superficiale e viscosità
		double surface_factor = Math.pow(1.24, (Sigma_dyne_cm2 - viscosity_term)
				/ Math.pow(Sigma_dyne_cm2 * viscosity_term, 0.5d));
		
		/***************************************************
		 * Calcolo area della colonna [m2]
		 */
		Double tower_area_m2 = Math.pow(Dtower_mm, 2d) * 0.785d * 1e-6d;
		
		/***************************************************
		 * Calcolo Liquid load: portata liquida volumetrica / 3.6 
		 */
		Double liquid_load = Ql_m3h / 3.6d;
		
		/***************************************************
		 * FLOODING PERCENTAGE (%) 
		 * Il parametro di flooding è una percentuale e viene definito:
		 * FLOODING = (Vapour load) / (maximum load): nel corso di questi calcoli
		 * viene ricavato il maximum load (previa definizione di S2 e S3). 
		 * Nota: Per avere il FLOODING in % il rapporto viene moltiplicato per 100
		 */
		//INITIALIZATION factors used in Top of Packing, Wmax
		S2 = S2Matrix[indexPacking];
		S3 = S3Matrix[indexPacking];
		
		// Maximum load in m3/(h·m2): 304.8 times S2, scaled by S3 raised to the specific liquid
		// load over 0.679, then by the surface factor. S3 values are below 1, so the maximum load
		// falls as liquid load rises.
		Double Wmax_liqload_m3m2 = 304.8d * S2*Math.pow(S3,(liquid_load/(0.679d*tower_area_m2))) * surface_factor;
		
		/***************************************************
		 * PERCENT FLOODING = Vapour load / maximum load in percentuale
		 */
		Double vapour_load_m3m2 = Qv_m3h / 3.6d * (Math.pow((RhoV_kgm3/(RhoL_kgm3-RhoV_kgm3)),0.5d))  / tower_area_m2;
		
		PercFlooding = (vapour_load_m3m2/Wmax_liqload_m3m2 *100d);
		
		//Esegue ARROTONDAMENTO della variabile in eventuale virgola fino al KCD fattore di quantità di cifre significative
		Double Dcorrettivo = Math.pow(10, KCD);		
		// Rounds up to KCD decimal places rather than to the nearest value. With KCD=2, 12.341
		// becomes 1234.1, then ceil gives 1235, and dividing by 100 gives 12.35.
		Double perc_flooding_F = (Math.ceil(PercFlooding * Dcorrettivo)/Dcorrettivo); 					
				
	 	/***************************************************
		 * PRESSURE DROP (inchH2O/ft e kPa/m)
		 */
		
		//dry pressure drop
		Double Kdp = KdpMatrix[indexPacking];
		Double ap = apMatrix[indexPacking];

		// 0.06242796 converts kg/m3 to lb/ft3.
		Double RhoV_lb_ft3 = RhoV_kgm3 * 0.06242796d;
		// Converts m3/h per m2 to ft/s: divide by 3600 s and by 0.3048 m/ft, and 1/(3600*0.3048)
		// is about 0.0009113444.
		Double vapour_load_ft_s = Qv_m3h / tower_area_m2 * 0.0009113444d;
		
		Double dpp_dry = Kdp * Math.pow(vapour_load_ft_s, 2d) * RhoV_lb_ft3;

		//calculation of exponent
		Double exponent_S = liquid_load / tower_area_m2 * 0.221d * (1d - 23d / ap)
				* ((1d - 0.000662d * RhoL_kgm3) * (1d - liquid_load * 0.00294d / tower_area_m2));
		
		//flooding penalty
		if (PercFlooding>70d) { 
			c = Math.pow(PercFlooding - 70d, 2.5d) * 0.000211d;
		} else {
			c = 0d;
		}
		
		//Total packed bed pressure drop in inchH2O/ft
		Double dpp_m = dpp_dry * Math.exp(exponent_S) + c + RhoV_lb_ft3 * 12d / 62.4d;
		
		//Conversione inchH2O/ft --> kPa/m e arrotondamento
		Double dpp = (Math.ceil(0.8171981627296587d * dpp_m * Dcorrettivo)/ Dcorrettivo); 
		
		//Arrotondamento del valore in inchH2O/ft
		Double dpp_inchH2O_ftH2O = (Math.ceil(dpp_m * Dcorrettivo)/ Dcorrettivo); 
		
		
		//collego a dialog xml
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.risultati_packedtower);
		dialog.setTitle("Results");	
		
		//collego i campi di testo nel dialog layout e li riempio
		TextView tvFlooding = (TextView) dialog.findViewById(R.id.tvFlooding);
		TextView tvDPtot = (TextView) dialog.findViewById(R.id.tvDPtot);
		
 		//SetText
 		tvFlooding.setText("#Percent of flooding, % = " + (perc_flooding_F));
 		tvDPtot.setText("#Pressure drop = " + (dpp_inchH2O_ftH2O)+" inH2O/ft = "+ (dpp) + " kPa/m");
 		
 		dialog.show();
	}      
}
