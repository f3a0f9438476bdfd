/*
 * Estimates air-cooler plot area, finned surface and fan power from inlet, outlet and air
 * temperatures and a heat duty. Spinner listeners keep shared fields current: the temperature and
 * duty unit choices set conversion factors, the digit choice sets the rounding precision, and the
 * cooler type swaps the fluid list, whose choice picks a factor from the matching table. The
 * Calculate button only shows a toast and Erase clears the four inputs. calcolo reads those
 * fields, converts the inputs to kelvin and watts with the stored factors, and shows the rounded
 * results in a dialog.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

public class Aircooler extends Activity implements View.OnClickListener{
	
	EditText etTin, etTout, etTairin, etDuty;
	TextView tvTin, tvTout, tvTairin, tvDuty;
	Spinner sCooler, sStream, sTemperatura, sDuty, sDigit;
	ArrayAdapter<String> adpType, adpLC, adpC, adpGC;
	TabHost th;
	/**
	 * Cooler types; the position chosen in sCooler decides which of the three fluid lists and
	 * factor tables below are paired.
	 */
	String []Type = {"Liquid cooler", "Condenser", "Gas cooler"};
	/**
	 * Each fluid list is parallel to the factor table of the same kind (LCtype with LC_PF, Ctype
	 * with C_PF, GCtype with GC_PF), so adding a fluid needs a matching factor at the same index.
	 */
	String []LCtype = {"Closed loop water","DEA and MEA solutions","Process water","HC 0,1cP; Pressure drop= 70,0kPa","HC 1,0cP; Pressure drop=105kPa","HC 10cP; Pressure drop=210 kPa","HC 100 cP; Pressure drop=350 kPa"};
	String []Ctype = {"Steam + (atmospheric and above)","Ammonia","Freon 12","HC (isothermal condensation)","Depropanizer and Debutanizer Overhead","Light gasoline + light naphta","Heavy Naphta","HC + steam + incondensables","Steam + inerts","SO2","Reforming reactor effluent"};			
	String []GCtype = {"Ammonia","HC MW=150 @150 kPa abs","HC MW=150 @2000 kPa abs","HC MW=150 @700kPa abs", "HC MW=16 @150 kPa abs","HC MW=16 @2000 kPa abs","HC MW=16 @700 kPa abs",
			"HC MW=75 @150 kPa abs","HC MW=75 @2000 kPa abs","HC MW=75 @700 kPa abs","Hydrogen @150 kPa abs","Hydrogen @2000 kPa abs","Hydrogen @700 kPa abs"};
	Button Calcola, Cancella;
	/**
	 * Per-fluid factors indexed by the fluid spinner position; calcolo divides the duty in watts
	 * by this factor times the correction and the temperature difference to get an area.
	 */
	Double[] LC_PF = {2390D, 2220D, 2275D, 2155D, 1690D, 1165D, 700D};
	Double[] C_PF = {2245D, 2330D, 1865D, 2155D, 2155D, 2050D, 1920D, 1920D, 2275D, 2155D, 2050D};
	Double[] GC_PF = {2050D, 1455D, 1980D, 1865D, 1225D, 1750D, 1570D, 1340D, 1865D, 1690D, 1570D, 2095D, 1920D};
	String [] temperature = {"K", "\u00B0C", "\u00B0F"};
	String [] Duty = {"kcal/h", "BTU/h", "kJ/h", "kW"};
	String [] digit = {"1", "2", "3", "4"};
	/**
	 * Last positions chosen in each spinner; indexPF indexes whichever factor table fits
	 * indexType.
	 */
	int indexTemperatura, indexDuty, indexDigit, indexType, indexPF;
	/**
	 * Live factors read by calcolo: KCT1 and KCT2 scale and offset temperatures to kelvin, KCQ
	 * turns the duty into kcal/h, KCPF is the fluid factor and KCD is the decimal count.
	 */
	Double KCT1, KCT2, KCQ, KCPF, KCD;
	Double[] KCDmatrix = {1D, 2D, 3D, 4D};
	/**
	 * Multipliers to kcal/h, in the order of Duty: kcal/h, BTU/h, kJ/h, kW.
	 */
	Double[] KCQmatrix = {1D, 0.25199576096D, 0.23884589663D, 859.84522786D};
	/**
	 * With KCT2matrix this gives T*KCT1 + KCT2 in kelvin: K unchanged, °C plus 273.15, °F times
	 * about 5/9 plus 255.35.
	 */
	Double[] KCT1matrix = {1D, 1D, 0.5555D};
	Double[] KCT2matrix = {0D, 273.15D, 255.35D}; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.aircooler);
		// Widgets must be looked up before definizioneSpinner attaches adapters to them, or the
		// spinner fields would still be null.
		definizioneWidget();
		definizioneSpinner();
		// Defaults match position 0 of each spinner: kelvin, kcal/h, one digit and the first
		// liquid-cooler fluid.
		KCT1 = KCT1matrix[0];
		KCT2 = KCT2matrix[0];
		KCQ = KCQmatrix[0];
		KCPF = LC_PF[0];
		KCD = KCDmatrix[0];	
		indexTemperatura = 0;
		indexDuty = 0;
		indexDigit = 0;
		indexType = 0;
		indexPF = 0;
	}
	
	private void definizioneSpinner(){
		adpType = new ArrayAdapter<String>(Aircooler.this, android.R.layout.simple_spinner_item, Type);	
		
		adpType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
		
		adpLC = new ArrayAdapter<String>(Aircooler.this, android.R.layout.simple_spinner_item, LCtype);
		adpLC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		adpC = new ArrayAdapter<String>(Aircooler.this, android.R.layout.simple_spinner_item, Ctype);
		adpC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
		
		adpGC = new ArrayAdapter<String>(Aircooler.this, android.R.layout.simple_spinner_item, GCtype);
		adpGC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
		
		sDigit.setPrompt("Number of digits for results:");
		ArrayAdapter<CharSequence> adpDigit = new ArrayAdapter<CharSequence>(Aircooler.this, 
				android.R.layout.simple_spinner_item, digit);
		adpDigit.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 		
		sDigit.setAdapter(adpDigit);
		// KCDmatrix holds 1 to 4, so the digit position maps straight to the number of decimals
		// used in calcolo.
		sDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()	{
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id)  {		
               indexDigit = sDigit.getSelectedItemPosition(); 			
               KCD = KCDmatrix[indexDigit];
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// With nothing selected the precision falls back to two decimals while indexDigit
				// keeps its old value.
				KCD = KCDmatrix[1];
			}
		});
		
		sCooler.setPrompt("Select cooler type:");
		adpType = new ArrayAdapter<String>(Aircooler.this, android.R.layout.simple_spinner_item, Type);		
		adpType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		sCooler.setAdapter(adpType);
		sCooler.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()	{
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id)  {		
               // Each cooler choice replaces both the fluid list and its listener, so KCPF is
               // always read from the table that matches the list on screen.
               indexType = sCooler.getSelectedItemPosition(); 
              if (indexType == 0) {
            	  // The fluid position from this list indexes LC_PF, which has the same seven
            	  // entries as LCtype.
            	  sStream.setAdapter(adpLC);
            	  sStream.setPrompt("Select fluid:");
            	  sStream.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()   {
      				@Override
      				public void onItemSelected(AdapterView<?> parent, View v, int position, long id)  {		
                     indexPF = sStream.getSelectedItemPosition(); 			
                     KCPF = LC_PF[indexPF];
      				}

      				@Override
      				public void onNothingSelected(AdapterView<?> arg0){
      					indexPF = 0;
      					KCPF = LC_PF[indexPF];
      				}
      			});  
              } else if (indexType == 1)  {
            	  // Condenser fluids: eleven entries in both Ctype and C_PF.
            	  sStream.setAdapter(adpC);
            	  sStream.setPrompt("Select fluid:");
            	  sStream.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()  {
      				@Override
      				public void onItemSelected(AdapterView<?> parent, View v, int position, long id)  {		
                     indexPF = sStream.getSelectedItemPosition(); 			
                     KCPF = C_PF[indexPF];
      				}

      				@Override
      				public void onNothingSelected(AdapterView<?> arg0)  {
      					indexPF = 0;
      					KCPF = C_PF[indexPF];
      				}
      			});
              } else if (indexType == 2)  {
            	  // Gas-cooler fluids: thirteen entries in both GCtype and GC_PF.
            	  sStream.setAdapter(adpGC);
            	  sStream.setPrompt("Select fluid:");
            	  sStream.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()  {
      				@Override
      				public void onItemSelected(AdapterView<?> parent, View v, int position, long id)  {		
  	                   indexPF = sStream.getSelectedItemPosition(); 			
  	                   KCPF = GC_PF[indexPF];
      				}

      				@Override
      				public void onNothingSelected(AdapterView<?> arg0)  {
      					indexPF = 0;
      					KCPF = GC_PF[indexPF];
      				}
      			});
              }          			
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Falls back to the first liquid-cooler factor; indexType 0 also serves as the
				// index into LC_PF here.
				indexType = 0;				
				KCPF = LC_PF[indexType];
			}
		});
		
		sTemperatura.setPrompt("Temperature Unit:");
		ArrayAdapter<CharSequence> adpT = new ArrayAdapter<CharSequence>(Aircooler.this, 
				android.R.layout.simple_spinner_item, temperature);
		adpT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		sTemperatura.setAdapter(adpT);
		sTemperatura.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()  {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id)  {		
               // Updates the three unit labels and both temperature factors together so the labels
               // match the conversion calcolo will apply.
               indexTemperatura = sTemperatura.getSelectedItemPosition(); 			
               tvTin.setText(temperature[indexTemperatura]);
               tvTout.setText(temperature[indexTemperatura]);
               tvTairin.setText(temperature[indexTemperatura]);
               KCT1 = KCT1matrix[indexTemperatura];
               KCT2 = KCT2matrix[indexTemperatura];
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)  {
				tvTin.setText(temperature[0]);
	            tvTout.setText(temperature[0]);
	            tvTairin.setText(temperature[0]);
				KCT1 = KCT1matrix[0];
				KCT2 = KCT2matrix[0];
			}
		});
		
		sDuty.setPrompt("Duty Unit:");
		ArrayAdapter<CharSequence> adpQ = new ArrayAdapter<CharSequence>(Aircooler.this, 
				android.R.layout.simple_spinner_item, Duty);
		adpQ.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		sDuty.setAdapter(adpQ);
		sDuty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()  {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id)  {		
               // The duty label and KCQ are set from the same position, keeping the unit shown in
               // line with the factor used.
               indexDuty = sDuty.getSelectedItemPosition(); 			
               tvDuty.setText(Duty[indexDuty]);
               KCQ = KCQmatrix[indexDuty];
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)  {
				tvDuty.setText(Duty[0]);
				KCQ = KCQmatrix[0];
			}
		});
	}
	
	private void definizioneWidget(){
		sCooler = (Spinner) findViewById(R.id.sCooler);
		sStream = (Spinner) findViewById(R.id.sStream);
		sTemperatura = (Spinner) findViewById(R.id.s1T);
		sDuty = (Spinner) findViewById(R.id.s1Duty);
		sDigit = (Spinner) findViewById(R.id.s1Digit);
		etTin = (EditText) findViewById(R.id.etTIN);
		etTout = (EditText) findViewById(R.id.etTOUT);
		etTairin = (EditText) findViewById(R.id.etTair);
		etDuty = (EditText) findViewById(R.id.etDuty);
		tvTin = (TextView) findViewById(R.id.tvTIN);
		tvTout = (TextView) findViewById(R.id.tvTOUT);
		tvTairin = (TextView) findViewById(R.id.tvTairIN);
		tvDuty = (TextView) findViewById(R.id.tvDuty);
		Calcola = (Button) findViewById(R.id.b1Calculate);
		Cancella = (Button) findViewById(R.id.b1Erase);
		Calcola.setOnClickListener(this);
		Cancella.setOnClickListener(this);
	}	
	
	@Override
	public void onBackPressed()  {
		// Back asks for confirmation first; the dialog cannot be dismissed by touching outside,
		// and only Yes closes the activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(Aircooler.this);
        builder.setMessage("Do you want to stop current calculation?")
               .setCancelable(false)
               .setPositiveButton("Yes", new DialogInterface.OnClickListener()  {
                   public void onClick(DialogInterface dialog, int id) {
                       finish();
                   }
               })
               .setNegativeButton("No", new DialogInterface.OnClickListener()  {
                   public void onClick(DialogInterface dialog, int id)  {
                        dialog.dismiss();
                   }
               });
       AlertDialog alert = builder.create();
       alert.show();
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    finish();
	}	

	@Override
	public void onClick(View v) {
		switch(v.getId())  {
		// The Calculate button shows the same toast from both the try body and the handler.
		case R.id.b1Calculate:
			try  {
				Toast.makeText(getApplicationContext(), 
						"Download Premium Version for full features!", 
						Toast.LENGTH_SHORT).show();
			} catch (NumberFormatException e)  {
				Toast.makeText(getApplicationContext(), 
						"Download Premium Version for full features!", 
						Toast.LENGTH_SHORT).show();
			}
			break;
		// Erase clears only the four text inputs; spinner choices and the stored factors are left
		// as they are.
		case R.id.b1Erase:
			etTin.setText("");
			etTout.setText("");
			etTairin.setText("");
			etDuty.setText("");
			break;
	
       }
  	}
	private void calcolo()	{
		// Every input must hold a number: Double.parseDouble throws NumberFormatException on empty
		// or non-numeric text.
		String TIN = etTin.getText().toString();
		String TOUT = etTout.getText().toString();
		String Tair = etTairin.getText().toString();
		String Q = etDuty.getText().toString();		    	    
		double TIN_ = Double.parseDouble(TIN.toString());
		double TOUT_ = Double.parseDouble(TOUT.toString());
		double Tair_ = Double.parseDouble(Tair.toString());
		double Q_ = Double.parseDouble(Q.toString());
		// Conversione temperatura e portata termica in K e J/s
		TIN_ = (TIN_ * KCT1) + KCT2;
		TOUT_ = (TOUT_ * KCT1) + KCT2;
		Tair_ = (Tair_ * KCT1) + KCT2;
		// KCQ first brings the duty to kcal/h, then /3600*4184 gives J/s; 3600 kcal/h becomes 4184
		// W.
		Q_ = ((Q_ * KCQ) / 3600D) * 4184D;
		// Calcolo del fattore di correzione termico
		double R_ = ((TIN_ - 273.15) - (TOUT_ - 273.15))/((TIN_ - 273.15) - (Tair_ - 273.15));
		// Example: R_ = 0.5 gives 1 - 0.1955 - 0.0605 = 0.744.
		double NQD = 1 - (0.391*R_) - (0.242 * Math.pow(R_, 2D)); // fattore correttivo termico Q(D)
		// Aree (in m^2)
		double aTOT = Q_ / (KCPF * NQD * (TIN_ - Tair_));
		// Potenza del ventilatore (rapportata all'area totale)
		double HP = 0.746 * aTOT;
		// Superficie alettata (rapportata all'area totale)
		double A_thermal = 125 * aTOT;
		// Calcolo decimali per i risultati
		Double a = Math.pow(10D, KCD);
		// Math.ceil rounds up, not to nearest: with KCD = 2, a = 100 and 12.3412 becomes
		// ceil(1234.12)/100 = 12.35.
		double aTOTm2 = Math.ceil(aTOT * a) / a;
		// 10.76391 converts square metres to square feet before rounding, so each figure is
		// rounded in its own unit.
		double aTOTft2 = Math.ceil((aTOT * 10.76391D) * a) / a;
		double Athermalm2 = Math.ceil(A_thermal * a) / a;
		double Athermalft2 = Math.ceil((A_thermal * 10.76391D) * a) / a;
		double HPkW = Math.ceil(HP * a) / a;
		// 1.341022 converts kilowatts to horsepower; HP is shown as the kW figure.
		double HPhp = Math.ceil((HP * 1.341022D) * a) / a;
		// A new dialog is built on each call; its three text views come from the
		// risultati_aircooler layout, not from the activity.
		Dialog d = new Dialog(Aircooler.this);
		d.setContentView(R.layout.risultati_aircooler);
		TextView TvAPL = (TextView)d.findViewById(R.id.tvApl);
		TextView TvAS = (TextView)d.findViewById(R.id.tvAs);
		TextView TvHP = (TextView)d.findViewById(R.id.tvPotenza);
		TvAPL.setText("Estimated total plot area =  " + aTOTm2 + " [m^2] = " + " " + aTOTft2 + " [ft^2]");
		TvAS.setText("Finned surface area =  " + Athermalm2 + " [m^2] = " + " " + Athermalft2 + " [ft^2]");
		TvHP.setText("Fan power requirements =  " + HPkW + " [kW] = " + " " + HPhp + " [hp]");
		d.show();
	}
}
