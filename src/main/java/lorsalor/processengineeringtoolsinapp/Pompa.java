/*
 * A pump calculator screen. It reads flow, suction and discharge pressure, density, and either the
 * pump efficiency or the motor voltage, current and power factor. It converts these to litres per
 * second, bar absolute and kg/dm^3, then computes head, hydraulic power and motor power. Spinner
 * listeners keep the chosen unit indexes and conversion factors in fields, and the two calculation
 * methods read those fields when Calculate is pressed. The radio group picks the path and swaps
 * which inputs are shown. Both paths round the results up and pass them as strings in a Bundle to
 * RisultatiPompa.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The activity is its own click listener for both buttons and its own listener for the mode radio
 * group, so onClick and onCheckedChanged branch on the view id and the checked button id.
 */
public class Pompa extends Activity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

	EditText etQpompa,etPsuction,etPdischarge,etDensity,etEfficiency,etMotorVoltage,etMotorAmperage,etCosFi;
	TextView tvQpompa,tvPsuction,tvPdischarge,tvDensity,tvPumpEfficiency,tvMotorVoltage,tvMotorAmperage,tvCosFi,tvPumpEfficiencyUM,tvMotorVoltageUM,tvMotorAmperageUM,tvCosFiUM;
	Button Calcola,Cancella;
	Spinner 
	PotenzaS,DensitaS,LunghezzaS,PortataS,PressioneS,DigitS;
	RadioGroup rgMode;
	RadioButton rbCheck,rbSimulation;
	TabHost th;
	
	/**
	 * Positions last chosen in each spinner. As int fields they start at 0, and the calculations
	 * read KCpotenza and KClunghezza through indexPotenza and indexLunghezza directly.
	 */
	int indexPressione,indexDensita,indexPotenza,indexPortata,indexLunghezza,indexDigit;
	
	/**
	 * Each label array is indexed in step with its factor array built in the constructor:
	 * pressioni with KCP1matrix and KCP2matrix (12 entries each), portata with KCportata (19),
	 * potenza with KCpotenza (7), densita with KCdensita (5), lunghezza with KClunghezza (2) and
	 * digit with KCDmatrix (4). Adding or reordering a unit means changing both arrays the same
	 * way.
	 */
	String[] pressioni= { "bar (a)","bar (g)","kg/cm^2 (a)","kg/cm^2 (g)","Atm (a)",
						  "Atm (g)","kPa (a)","kPa (g)","MPa (a)","MPa (g)","psia", "psig" };
	String[] portata=	{ "lt/sec","m^3/sec","ft^3/sec","gal/sec","gal(UK)/sec",
			              "lt/min","m^3/min","ft^3/min","gal/min","gal(UK)/min",
			              "lt/h","m^3/h","ft^3/h","gal/h","gal(UK)/h",
			              "lt/day","m^3/day","gal/day","gal(UK)/day"};
	String[] potenza=	{ "kW","MW","W","BTU/h","BTU/min","BTU/sec","hp"};
	String[] densita=		{ "kg/dm^3","kg/m^3","lb/inch^3","lb/ft^3","oz/in^3"};
	//      	          0  			1  			  2  		  3			   4
	//                        kg/dm^3      kg/m^3      lb/inch^3   lb/ft^3    oz/in^3
	
	String[] digit=			{ "1","2","3","4"};
	String[] lunghezza=		{ "m","ft"};
	
	/**
	 * Working values shared by controllo and simulazione. The ...D fields hold parsed input, the
	 * _ltsec, _bara, _kgdm3, _kW and _m fields hold base-unit values, the _conv fields hold values
	 * in the chosen output units, and the _fin fields hold the rounded results.
	 */
	Double Qpompa_ltsec,Psuction_bara,Pdischarge_bara,Densita_kgdm3,
		   Prevalenza_m,BHP_kW,Potenza_kW,Motore_kW,MotorVoltageD,MotorAmperageD,CosFiD,EfficiencyCalc,
		   Prevalenza_conv,BHP_conv,Potenza_conv,Motore_conv,
		   Prevalenza_fin,BHP_fin,Potenza_fin,Motore_fin,Efficiency_fin,
		   EfficienzaD,QpompaD,PsuctionD,PdischargeD,DensitaD;
	String UMlunghezza,UMpotenza;
	
	/**
	 * Factors for the current spinner selections. KCP1 and KCP2 turn an entered pressure into bar
	 * absolute, KCportata_ltsec and KCdensita_kgdm3 multiply input into litres per second and
	 * kg/dm^3, and KCD is the number of decimals for the results.
	 */
	Double KCP1,KCP2,KCportata_ltsec,KCpotenza_kW,KClunghezza_m,KCdensita_kgdm3,KCD;
	Double[] KCportata,KClunghezza,KCP1matrix,KCP2matrix,KCpotenza,KCdensita,KCDmatrix;
	
	/**
	 * Sizing factor that simulazione applies to the power absorbed by the pump to get the motor
	 * power.
	 */
	Double Margin;
	
	/**
	 * Builds every factor table before onCreate, so the spinner listeners and definizioneWidget
	 * can index them. Input factors (pressure, flow, density) multiply an entered value into the
	 * base unit. Output factors (power, length) are divided into a base-unit result.
	 */
	public Pompa() {
		super();
		// Fattori di conversione da m a m/ft
		KClunghezza = new Double[] {
				1.0,
				0.3048
		};
		
		// Fattori di conversione da bara a bara/barg/kg/cm^2a/kg/cm^2g/kPa/kPag/psia/psig/Atm/MPa
		KCP1matrix = new Double[] {
				1.0,			// bara
				1.0,			// barg
				0.980665,		// kg/cm^2a
				0.980665,		// kg/cm^2g
				1.01325,		// Atm
				1.01325,		// Atm
				0.01,			// kPaa
				0.01,			// kPag
				10.0,			// MPa
				10.0,			// MPa
				0.06894757,		// psia
				0.06894757,		// psig
		};
	
		// Fattori di conversione da bara a bara/barg/kg/cm^2a/kg/cm^2g/kPa/kPag/psia/psig/Atm/MPa
		KCP2matrix = new Double[] {
				0.0,
				1.013,
				0.0,
				1.013,
				0.0,
				1.013,
				0.0,
				1.013,
				0.0,
				1.013,
				0.0,
				1.013,
		};

		// Fattori di conversione da lt/sec a lt/sec/m^3/sec/ft^3/sec/gal/sec/gal(UK)/sec/lt/min/m^3/min/ft^3/min/gal/min/
		//                               gal(UK)/min/lt/h/M^3/h/ft^3/h/gal/h/gal(UK)/h/lt/day/m^3/day/gal/day/gal(UK)/day
		KCportata = new Double[] {
				1.0,			// lt/sec
				1000.0,			// m^3/sec
				28.31685,		// ft^3/sec
				3.785412,		// gal/sec
				4.546092,		// gal(UK)/sec
				0.01666667,		// lt/min
				16.66667,		// m^3/min
				0.4719474,		// ft^3/min
				0.0630902,		// gal/min
				0.0757682,		// gal(UK)/min
				0.0002777778,	// lt/h
				0.2777778,		// m^3/h
				0.007865791,	// ft^3/h
				0.001051503,	// gal/h
				0.001262803,	// gal(UK)/h
				1.157407e-05,	// lt/day
				0.01157407,		// m^3/day
				4.381264e-05,	// gal/day
				5.261681e-05,	// gal(UK)/day
			};
		
		// Fattori di conversione da kW a kW/MW/W/BTU/h/BTU/min/BTU/sec/hp
		//                                0   1    2        3          4        5         6
		KCpotenza = new Double[] {
//				kW           MW            W          BTU/h       BTU/min    BTU/sec     hp
				1.0,		1000.0,		0.001,		0.0002928104,	0.01756863,	1.054118,	0.7456999

		};
		
		//  Fattori di conversione da kg/dm^3 a kg/dm^3/kg/m^3/lb/inch^3/lb/ft^3/oz/in^3
		KCdensita = new Double[] {
				//	       kg/dm^3                        kg/m^3    lb/inch^3           lb/ft^3             oz/in^3
				1.0,				0.001,						27.6799,				0.01601846,			1.729994
		};

		//  Fattori di raffronto per le cifre decimali
		KCDmatrix = new Double[] {1.0, 2.0, 3.0, 4.0};
	}
	
	/**
	 * definizioneWidget must run before definizioneSpinner, because the spinner setup calls
	 * methods on the Spinner and TextView fields that definizioneWidget fills from the layout.
	 */
	@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pompa);
		definizioneWidget();
		definizioneSpinner();
		
	}
	
	/**
	 * Each spinner gets an adapter over its label array and a listener that stores the chosen
	 * index and factor; for pressure, flow and density the listener also writes the unit label
	 * next to the input field. onNothingSelected falls back to the first unit, except for the
	 * decimals spinner, which falls back to index 1, that is two decimals.
	 */
	private void definizioneSpinner() {
		
		//Spinner PressioneS
		
        PressioneS.setPrompt("Pressure Unit:");		
        ArrayAdapter<String> aaP=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,pressioni);
        aaP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PressioneS.setAdapter(aaP);
        PressioneS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Suction and discharge share one unit, so this single spinner sets both labels
				// and both pressure factors.
				indexPressione = PressioneS.getSelectedItemPosition(); 
				tvPsuction.setText(pressioni[indexPressione]);
				tvPdischarge.setText(pressioni[indexPressione]);
				// KCP2 is the offset added after scaling: 1.013 for gauge units and 0.0 for
				// absolute ones. Example: 5 barg gives 5*1.0+1.013 = 6.013 bar absolute, and 10
				// psig gives 10*0.06894757+1.013 = 1.702 bar absolute.
				KCP1=KCP1matrix[indexPressione];
				KCP2=KCP2matrix[indexPressione];
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				tvPsuction.setText(pressioni[0]);
				tvPdischarge.setText(pressioni[0]);
				KCP1 = KCP1matrix[0];
				KCP2 = KCP2matrix[0];
				
			}         	
                
        }
        
        );
      
		//Spinner PortataS
         
        PortataS.setPrompt("Volumetric flowrate Unit:");		
        ArrayAdapter<String> aaF=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,portata);
        aaF.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PortataS.setAdapter(aaF);
        PortataS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				indexPortata = PortataS.getSelectedItemPosition(); 
				tvQpompa.setText(portata[indexPortata]);
				// Example: choosing m^3/h picks 0.2777778, so an input of 36 becomes 36*0.2777778
				// = 10.0 lt/sec in the calculation.
				KCportata_ltsec=KCportata[indexPortata];
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				tvQpompa.setText(portata[0]);
				KCportata_ltsec = KCportata[0];
				
			}         	
                
        }
        
        );
        
		//Spinner PotenzaS
        
        PotenzaS.setPrompt("Power Unit:");		
        ArrayAdapter<String> aaB=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,potenza);
        aaB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        PotenzaS.setAdapter(aaB);
        PotenzaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {

				indexPotenza = PotenzaS.getSelectedItemPosition(); 
				// The calculations divide by KCpotenza[indexPotenza], which is this same factor. A
				// result in kW divided by 0.7456999 gives hp, so 5 kW shows as about 6.705 hp.
				KCpotenza_kW=KCpotenza[indexPotenza];
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				KCpotenza_kW = KCpotenza[0];

				
			}         	
                
        }
        
        );
        
		//Spinner LunghezzaS
        
        LunghezzaS.setPrompt("Length Unit:");		
        ArrayAdapter<String> aaL=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lunghezza);
        aaL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        LunghezzaS.setAdapter(aaL);
        LunghezzaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {

				indexLunghezza = LunghezzaS.getSelectedItemPosition(); 
				// Length is only an output unit: head in metres is divided by this factor, so
				// 50.97 m becomes 50.97/0.3048 = 167.2 ft.
				KClunghezza_m=KClunghezza[indexLunghezza];
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				KClunghezza_m = KClunghezza[0];
				
			}         	
                
        }
        
        );
        
		//Spinner DensitaS
        
        DensitaS.setPrompt("Density Unit:");		
        ArrayAdapter<String> aaD=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,densita);
        aaD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        DensitaS.setAdapter(aaD);
        DensitaS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				indexDensita = DensitaS.getSelectedItemPosition(); 
				// Example: 1000 kg/m^3 times 0.001 gives 1.0 kg/dm^3, the unit the head and power
				// formulas expect.
				KCdensita_kgdm3  = KCdensita[indexDensita];
				tvDensity.setText(densita[indexDensita]);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				KCdensita_kgdm3 = KCdensita[0];
				tvDensity.setText(densita[0]);
				
			}         	
                
        }
        
        );
        
		//Spinner DigitS
        
        DigitS.setPrompt("Number of digits for results:");		
        ArrayAdapter<String> aaDigit=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,digit);
        aaDigit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        DigitS.setAdapter(aaDigit);
        DigitS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				indexDigit = DigitS.getSelectedItemPosition(); 
				// KCD is used as the exponent of the rounding step, so position 0 gives one
				// decimal and position 3 gives four.
				KCD = KCDmatrix[indexDigit];
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				KCD = KCDmatrix[1];
				
			}         	
                
        }
        
        );
	}
	
	/**
	 * Binds every view from the pompa layout and registers the activity as listener. It seeds the
	 * conversion factors with the first unit of each table and two decimals, and it starts with
	 * the motor voltage, current and power factor inputs hidden, the same layout that simulation
	 * mode uses.
	 */
	private void definizioneWidget() {
		
		 etQpompa = (EditText)findViewById(R.id.etQpompa);
		 etPsuction = (EditText)findViewById(R.id.etPsuction);
		 etPdischarge = (EditText)findViewById(R.id.etPdischarge);
		 etDensity = (EditText)findViewById(R.id.etDensity);
		 etEfficiency = (EditText)findViewById(R.id.etEta);
		 etMotorVoltage = (EditText)findViewById(R.id.etMotorVoltage);
		 etMotorAmperage = (EditText)findViewById(R.id.etMotorAmperage);
		 etCosFi = (EditText)findViewById(R.id.etCosFi);

		 tvQpompa = (TextView)findViewById(R.id.tvQpompa);
		 tvPsuction = (TextView)findViewById(R.id.tvPsuction);
		 tvPdischarge = (TextView)findViewById(R.id.tvPdischarge);
		 tvDensity = (TextView)findViewById(R.id.tvDensity);
		 tvPumpEfficiency = (TextView)findViewById(R.id.tvPumpEfficiency);
		 tvMotorVoltage = (TextView)findViewById(R.id.tvMotorVoltage);
		 tvMotorAmperage = (TextView)findViewById(R.id.tvMotorAmperage);
		 tvCosFi = (TextView)findViewById(R.id.tvCosFi);
		 tvPumpEfficiencyUM = (TextView)findViewById(R.id.tvPumpEfficiencyUM);
		 tvMotorVoltageUM = (TextView)findViewById(R.id.tvMotorVoltageUM);
		 tvMotorAmperageUM = (TextView)findViewById(R.id.tvMotorAmperageUM);
		 tvCosFiUM = (TextView)findViewById(R.id.tvCosFiUM);

		 Calcola = (Button)findViewById(R.id.bCalculate);
		 Cancella = (Button)findViewById(R.id.bErase);
		 Calcola.setOnClickListener(this);
		 Cancella.setOnClickListener(this);
		 
		 rgMode = (RadioGroup)findViewById(R.id.rgMode);
		 rgMode.setOnCheckedChangeListener(this);
		 rbCheck = (RadioButton)findViewById(R.id.rbCheck);
		 rbSimulation = (RadioButton)findViewById(R.id.rbSimulation);
		 
		 PortataS = (Spinner)findViewById(R.id.sFlowrate);
		 PressioneS = (Spinner)findViewById(R.id.sPressure);
		 PotenzaS = (Spinner)findViewById(R.id.sPower);
		 DensitaS = (Spinner)findViewById(R.id.sDensity);
		 DigitS = (Spinner)findViewById(R.id.sDigit);
		 LunghezzaS = (Spinner)findViewById(R.id.sLunghezza);
		 
		 // These starting factors cover the time before any spinner listener runs, so the factors
		 // read by controllo and simulazione already hold values and are not unboxed from null.
		 KCP1 = KCP1matrix[0];
		 KCP2 = KCP2matrix[0];
		 KCdensita_kgdm3 = KCdensita[0];
		 KCpotenza_kW = KCpotenza[0];
		 KCportata_ltsec = KCportata[0];
		 KCD = KCDmatrix[1];
		 
		 tvMotorVoltage.setVisibility(View.GONE);
		 tvMotorAmperage.setVisibility(View.GONE);
		 tvCosFi.setVisibility(View.GONE);
		 etMotorVoltage.setVisibility(View.GONE);
		 etMotorAmperage.setVisibility(View.GONE);
		 etCosFi.setVisibility(View.GONE);
		 tvMotorVoltageUM.setVisibility(View.GONE);
		 tvMotorAmperageUM.setVisibility(View.GONE);
		 tvCosFiUM.setVisibility(View.GONE); 
		 
		 // The hidden motor fields hold placeholder text; onCheckedChanged replaces these values
		 // whenever the mode changes.
		 etMotorVoltage.setText("0.00");
		 etMotorAmperage.setText("0.00");
		 etCosFi.setText("");
		 
		 }

	/**
	 * Calculate runs the method for the checked mode; if neither radio button is checked, nothing
	 * happens. Double.parseDouble throws NumberFormatException for empty or non-numeric text, so a
	 * blank field that the active mode parses ends in the toast and no result screen opens.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
			case R.id.bCalculate:
			{
				try {
					if (rbCheck.isChecked()) controllo();
					else if (rbSimulation.isChecked()) simulazione(); }
				catch (NumberFormatException e){ Toast.makeText(getApplicationContext(), 
					  "Please control Input Data", Toast.LENGTH_SHORT).show(); }
				
				break;
			}
		
			// Erase clears every input, including the hidden ones, but leaves the unit spinners
			// and the selected mode unchanged.
			case R.id.bErase:
			{	 
				// PULSANTE "CANCELLA"		  	    	   
				etPsuction.setText("");
				etPdischarge.setText("");
				etQpompa.setText("");
				etDensity.setText("");
				etEfficiency.setText(""); 
				etMotorVoltage.setText("");
				etMotorAmperage.setText("");
				etCosFi.setText("");
		  	    break;
			}
		}
		
	}
	
	/**
	 * Check mode: from flow, pressures, density and three-phase motor data it computes head,
	 * hydraulic power, electrical input power and the resulting efficiency in percent, then opens
	 * RisultatiPompa with Modalita set to efficienza. All seven parses run before any calculation,
	 * so one bad value stops the method before a result is shown.
	 */
	private void controllo() {
		
		 /* Densita_kgdm3, KCdensita_kgdm3  -- DENSITA
		  * Psuction_bara, KCP1, KCP2  -- PressioneAspirazione
		  * Pdischarge_bara, KCP1, KCP2  -- PressioneMandata
		  * Prevalenza_m, BHP_kW, Motore_kW and EfficiencyCalc -- OUTPUT IN CASO DI CALCOLO EFFICIENZA
		  * Prevalenza_conv, BHP_conv and Motore_conv -- CONVERSIONI
		  * QpompaD, Qpompa_ltsec, KCportata_ltsec -- Portata 
		  */
		 	
		String Qpompa_Str = etQpompa.getText().toString();
		String Psuction_Str = etPsuction.getText().toString();
		String Pdischarge_Str = etPdischarge.getText().toString();
		String Densita_Str = etDensity.getText().toString();
		String MotorVoltageStr = etMotorVoltage.getText().toString();
		String MotorAmperageStr = etMotorAmperage.getText().toString();
		String CosFiStr = etCosFi.getText().toString();
		
		QpompaD = Double.parseDouble(Qpompa_Str.toString());
		PsuctionD = Double.parseDouble(Psuction_Str.toString());
		PdischargeD = Double.parseDouble(Pdischarge_Str.toString());
		DensitaD = Double.parseDouble(Densita_Str.toString());
		MotorVoltageD = Double.parseDouble(MotorVoltageStr.toString());
		MotorAmperageD = Double.parseDouble(MotorAmperageStr.toString());
		CosFiD = Double.parseDouble(CosFiStr.toString());
		
		// The pressure check below compares the values as entered. Both pressures share a unit
		// with a positive factor and the same gauge offset, so it matches comparing bar absolute
		// values. Equal pressures pass and give zero head.
		Qpompa_ltsec = QpompaD*KCportata_ltsec;
		Psuction_bara = PsuctionD*KCP1+KCP2;
		Pdischarge_bara = PdischargeD*KCP1+KCP2;
		Densita_kgdm3 = DensitaD*KCdensita_kgdm3;
		
		//Controllo Pressione Aspirazione e Pressione Mandata

		
		if (PdischargeD-PsuctionD < 0.0) { Toast.makeText(getApplicationContext(), 
					  "Suction Pressure > Discharge Pressure!", 
								Toast.LENGTH_SHORT).show(); }
			else {

				// Head in metres: bar times 100 gives kPa, and kPa divided by density in kg/dm^3
				// times 9.81 gives metres. Example: 6 and 1 bar absolute with density 1.0 give
				// 500/9.81 = 50.97 m. A density of zero makes this a double division by zero,
				// which yields Infinity or NaN rather than an exception.
				Prevalenza_m    = (Pdischarge_bara-Psuction_bara)*100.0/(Densita_kgdm3*9.81);
				// Hydraulic power in kW is rho*g*H*Q with Q in litres per second. With the numbers
				// above and 10 lt/sec, 9.81*1.0*50.97*10/1000 = 5.0 kW, the same as a 500 kPa
				// difference times 0.01 m^3/s.
				BHP_kW			= 9.81*Densita_kgdm3*Prevalenza_m*Qpompa_ltsec/1000.0;
				// Three-phase electrical input power in kW: V * sqrt(3) * I * cos(phi) / 1000.
				// Example: 400 V, 10 A, cos(phi) 0.9 gives 400*1.73205*10*0.9/1000 = 6.235 kW.
				Motore_kW 		= (MotorVoltageD * 1.73205 * MotorAmperageD * CosFiD)/1000.0;
			
				// Efficiency in percent: 5.0 kW hydraulic over 6.235 kW electrical gives about
				// 80.19. A zero voltage, current or power factor makes Motore_kW zero and this
				// quotient Infinity or NaN.
				EfficiencyCalc		= BHP_kW/Motore_kW*(100.0);
						  
				// Output conversion divides by the factor of the chosen power unit. EfficiencyCalc
				// is a percentage and is not converted.
				BHP_conv		= BHP_kW/KCpotenza[indexPotenza];
				
				Motore_conv		= Motore_kW/KCpotenza[indexPotenza]; 
						
				Prevalenza_conv = Prevalenza_m/KClunghezza[indexLunghezza]; 
				
				// Rounding always goes upward: ceil(x*10^KCD)/10^KCD. With two decimals, 50.9684
				// becomes ceil(5096.84)/100 = 50.97, so a shown value can exceed the exact one by
				// up to one unit in the last decimal.
				Double finalmenteKCD = Math.pow(10, KCD);			
					 						  
				Prevalenza_fin  	= Math.ceil((Prevalenza_conv)*finalmenteKCD)/finalmenteKCD;
				BHP_fin         	= Math.ceil((BHP_conv)*finalmenteKCD)/finalmenteKCD;
				Efficiency_fin		= Math.ceil((EfficiencyCalc)*finalmenteKCD)/finalmenteKCD;
				Motore_fin			= Math.ceil((Motore_conv)*finalmenteKCD)/finalmenteKCD;

				UMlunghezza = lunghezza[indexLunghezza];
				UMpotenza = potenza[indexPotenza];
				
				// Double.toString switches to scientific notation for very small or very large
				// magnitudes, for example 1.0E-4, and RisultatiPompa receives that text as is.
				String Prevalenza_Str = Double.toString(Prevalenza_fin);
				String BHP_Str = Double.toString(BHP_fin);
				String Efficiency_Str = Double.toString(Efficiency_fin);
				String Motore_Str = Double.toString(Motore_fin);
				
				// RisultatiPompa reads these string extras. The key PotenzaAndEfficienza carries
				// the efficiency in this mode and the absorbed power in simulazione, and Modalita
				// tells which one it holds.
				Bundle b = new Bundle();
				b.putString("Prevalenza", Prevalenza_Str);
				b.putString("BHP",BHP_Str);
				b.putString("PotenzaAndEfficienza", Efficiency_Str);
				b.putString("Motore", Motore_Str);
				b.putString("UMlunghezza", UMlunghezza);
				b.putString("UMpotenza", UMpotenza);
				b.putString("Modalita", "efficienza");
				
				Intent sk1= new Intent(this, RisultatiPompa.class);
				sk1.putExtras(b);
				
				startActivity(sk1);
				
			}
		
		
	}
	
	/**
	 * Simulation mode: from flow, pressures, density and pump efficiency in percent it computes
	 * head, hydraulic power, the power absorbed by the pump and a motor power with a sizing
	 * margin. It then opens RisultatiPompa with Modalita set to potenza. Motor voltage, current
	 * and power factor are not read here.
	 */
	private void simulazione() {
	 /* Densita_kgdm3, KCdensita_kgdm3  -- DENSITA
	  * Psuction_bara, KCP1, KCP2  -- PressioneAspirazione
	  * Pdischarge_bara, KCP1, KCP2  -- PressioneMandata
	  * BHP_kW, Potenza_kW and Motore_kW -- OUTPUT IN CASO DI CALCOLO POTENZA
	  * BHP_conv, Potenza_conv and Motore_conv -- CONVERSIONI
	  * QpompaD, Qpompa_ltsec, KCportata_ltsec -- Portata 
	  * EfficienzaD-- Efficienza Pompa
	  */ 	
		String Qpompa_Str = etQpompa.getText().toString();
		String Psuction_Str = etPsuction.getText().toString();
		String Pdischarge_Str = etPdischarge.getText().toString();
		String Densita_Str = etDensity.getText().toString();
		String Efficiency_Str = etEfficiency.getText().toString();
		
		QpompaD = Double.parseDouble(Qpompa_Str.toString());
		PsuctionD = Double.parseDouble(Psuction_Str.toString());
		PdischargeD = Double.parseDouble(Pdischarge_Str.toString());
		DensitaD = Double.parseDouble(Densita_Str.toString());
		EfficienzaD = Double.parseDouble(Efficiency_Str.toString());
		
		Qpompa_ltsec = QpompaD*KCportata_ltsec;
		Psuction_bara = PsuctionD*KCP1+KCP2;
		Pdischarge_bara = PdischargeD*KCP1+KCP2;
		Densita_kgdm3 = DensitaD*KCdensita_kgdm3;
		
		//Controllo Pressione Aspirazione e Pressione Mandata
		if (PdischargeD-PsuctionD < 0.0) { Toast.makeText(getApplicationContext(), 
					  "Suction Pressure > Discharge Pressure!", 
								Toast.LENGTH_SHORT).show(); }

			else {
				
			    //CALCOLO DELLA PREVALENZA DELLA POMPA		    
			    Prevalenza_m    = ((Pdischarge_bara)-(Psuction_bara))*100.0/(Densita_kgdm3*9.81);

				//CALCOLO DELLE POTENZE NOTE PREVALENZA E EFFICIENZA		  
			    BHP_kW			= 9.81*Densita_kgdm3*Prevalenza_m*Qpompa_ltsec/1000.0;
				// EfficienzaD is a percentage, so 5.0 kW at 70 gives 5.0/70*100 = 7.143 kW. An
				// efficiency of zero makes this Infinity.
				Potenza_kW      = (BHP_kW/EfficienzaD) * 100;
				
				// The power bands are in kW, before output conversion. Up to and including 7.5 kW
				// gives 1.2, above 7.5 up to and including 40 kW gives 1.15, and above 40 kW gives
				// 1.1. Example: 7.143 kW falls in the first band, so the motor power is 7.143*1.2
				// = 8.571 kW.
				if ( (Potenza_kW - 7.5) <= 0.0) Margin = 1.2;
				else if ( (Potenza_kW - 7.5) > 0.0 && (Potenza_kW - 40.0) <= 0.0) Margin = 1.15;
				else Margin = 1.1;
				
				Motore_kW = Potenza_kW*Margin;
					
				//  CONVERSIONE PER OUTPUT

				BHP_conv		= BHP_kW/KCpotenza[indexPotenza];
				// All three powers use the same output unit; for example, 8.571 kW in hp is
				// 8.571/0.7456999 = 11.49.
				Potenza_conv	= Potenza_kW/KCpotenza[indexPotenza];
				Motore_conv		= Motore_kW/KCpotenza[indexPotenza]; 
						
				Prevalenza_conv = Prevalenza_m/KClunghezza[indexLunghezza]; 
				
				// The same upward rounding as in controllo, applied to head and the three powers.
				Double finalmenteKCD = Math.pow(10, KCD);			
					 						  
				Prevalenza_fin  	= Math.ceil((Prevalenza_conv)*finalmenteKCD)/finalmenteKCD;
				BHP_fin         	= Math.ceil((BHP_conv)*finalmenteKCD)/finalmenteKCD;
				Potenza_fin			= Math.ceil((Potenza_conv)*finalmenteKCD)/finalmenteKCD;
				Motore_fin			= Math.ceil((Motore_conv)*finalmenteKCD)/finalmenteKCD;

				UMlunghezza = lunghezza[indexLunghezza];
				UMpotenza = potenza[indexPotenza];
				
				String Prevalenza_Str = Double.toString(Prevalenza_fin);
				String BHP_Str = Double.toString(BHP_fin);
				String Potenza_Str = Double.toString(Potenza_fin);
				String Motore_Str = Double.toString(Motore_fin);

				Bundle b = new Bundle();
				b.putString("Prevalenza", Prevalenza_Str);
				b.putString("BHP",BHP_Str);
				b.putString("PotenzaAndEfficienza", Potenza_Str);
				b.putString("Motore", Motore_Str);
				b.putString("UMlunghezza", UMlunghezza);
				b.putString("UMpotenza", UMpotenza);
				b.putString("Modalita", "potenza");
				
				Intent sk1= new Intent(this, RisultatiPompa.class);
				sk1.putExtras(b);
				
				startActivity(sk1);
			
			}
		
	}

	/**
	 * Back asks for confirmation instead of leaving at once. Because the dialog is not cancelable,
	 * touching outside it or pressing back does not close it, so the user must choose Yes, which
	 * finishes the activity, or No, which only closes the dialog.
	 */
	@Override
	public void onBackPressed() {

				  AlertDialog.Builder builder = new AlertDialog.Builder(this);
				  builder.setMessage("Do you want to stop current calculation?");
				  builder.setCancelable(false);
				  builder.setPositiveButton("Yes",
				      new DialogInterface.OnClickListener() {
				          public void onClick(DialogInterface dialog, int id) {

				            finish();
				            return;
				          }
				      });
				  builder.setNegativeButton("No",
				      new DialogInterface.OnClickListener() {
				          public void onClick(DialogInterface dialog, int id) {

				        	    dialog.dismiss();
				          }
				      });

				  AlertDialog alert=builder.create();
				  alert.show();

	}

	/**
	 * Switching mode shows only the inputs that mode parses and fills the hidden ones with
	 * placeholder text. The newly shown fields are emptied so the user enters fresh values before
	 * calculating.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
						
		case R.id.rbCheck: {
			// Disabilita inout per evitare errori
			 tvPumpEfficiency.setVisibility(View.GONE);
			 tvPumpEfficiencyUM.setVisibility(View.GONE);
			 etEfficiency.setVisibility(View.GONE);
			
			 // controllo never reads etEfficiency, so this value only fills the hidden field.
			 etEfficiency.setText("0.00");
			 
			 tvMotorVoltage.setVisibility(View.VISIBLE);
			 tvMotorAmperage.setVisibility(View.VISIBLE);
			 tvCosFi.setVisibility(View.VISIBLE); 
			 etMotorVoltage.setVisibility(View.VISIBLE);
			 etMotorAmperage.setVisibility(View.VISIBLE);
			 etCosFi.setVisibility(View.VISIBLE);
			 tvMotorVoltageUM.setVisibility(View.VISIBLE);
			 tvMotorAmperageUM.setVisibility(View.VISIBLE);
			 tvCosFiUM.setVisibility(View.VISIBLE);
			 
			 etMotorVoltage.setText("");
			 etMotorAmperage.setText("");
			 etCosFi.setText("");

			 break; }
		case R.id.rbSimulation: {
			// Disabilita inout per evitare errori
			 
			 tvMotorVoltage.setVisibility(View.GONE);
			 tvMotorAmperage.setVisibility(View.GONE);
			 tvCosFi.setVisibility(View.GONE);
			 etMotorVoltage.setVisibility(View.GONE);
			 etMotorAmperage.setVisibility(View.GONE);
			 etCosFi.setVisibility(View.GONE);
			 tvMotorVoltageUM.setVisibility(View.GONE);
			 tvMotorAmperageUM.setVisibility(View.GONE);
			 tvCosFiUM.setVisibility(View.GONE);
			 
			 etMotorVoltage.setText("0.00");
			 etMotorAmperage.setText("0.00");
			 // These hidden motor fields get values, but simulazione reads none of them.
			 etCosFi.setText("0.90");
			 
			 tvPumpEfficiency.setVisibility(View.VISIBLE);
			 tvPumpEfficiencyUM.setVisibility(View.VISIBLE);
			 etEfficiency.setVisibility(View.VISIBLE);
			 
			 etEfficiency.setText("");

			 break; }
			
		}
		
	}
	
    @Override
	protected void onDestroy() {
		super.onDestroy();
	    finish();
	}
    
    @Override
	protected void onPause() {
		super.onPause();
	}

}
