/*
 * Shows the results of a gas turbine calculation on a full-screen page: onCreate reads nine
 * strings from the starting Intent's extras and writes them into seven labels. Two of the strings
 * are unit labels, one for temperature and one for power, and they are placed in brackets inside
 * the label texts, while the efficiencies are labelled as percentages. No value is computed here,
 * so each number appears exactly as the calling screen formatted it.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RisultatiGasTurbine extends Activity {

    String gotUMpotenza, gotUMtemperatura, gotTcombustione, gotEfficienzaCompressore, gotEfficienzaTurbina, gotEfficienzaCiclo, gotLcompressore, gotLturbina, gotLutile;

    TextView tvTcombustione, tvEfficienzaCompressore, tvEfficienzaTurbina, tvEfficienzaCiclo, tvLcompressore, tvLturbina, tvLutile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //disable title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //disable status
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // setContentView has to come after the window feature request above, because Android
        // rejects requestWindowFeature once content has been added to the window.
        setContentView(R.layout.risultati_gasturbine);

        tvTcombustione = findViewById(R.id.tvTcombustione);
        tvEfficienzaCompressore = findViewById(R.id.tvEfficienzaCompressore);
        tvEfficienzaTurbina = findViewById(R.id.tvEfficienzaTurbina);
        tvEfficienzaCiclo = findViewById(R.id.tvEfficienzaCiclo);
        tvLcompressore = findViewById(R.id.tvLcompressore);
        tvLturbina = findViewById(R.id.tvLturbina);
        tvLutile = findViewById(R.id.tvLutile);

        // The starting Intent must carry extras, since getExtras returns null without them; a
        // single absent key instead yields null, which the concatenations below print as the text
        // null.
        Bundle extras = getIntent().getExtras();
        gotUMpotenza = extras.getString("UMpotenza");
        gotUMtemperatura = extras.getString("UMtemperatura");
        gotTcombustione = extras.getString("TcombFinale");
        gotEfficienzaCompressore = extras.getString("EffCFinale");
        gotEfficienzaTurbina = extras.getString("EffTFinale");
        gotEfficienzaCiclo = extras.getString("EffCicloFinale");
        gotLcompressore = extras.getString("LcompressoreFinale");
        gotLturbina = extras.getString("LturbinaFinale");
        gotLutile = extras.getString("LutileFinale");


        // With a temperature unit of K and a value of 1400 this label reads "#Combustion
        // temperature, [K] = 1400".
        tvTcombustione.setText("#Combustion temperature, [" + gotUMtemperatura + "] = " + gotTcombustione);
        tvEfficienzaCompressore.setText("#Compressor efficiency, [%] = " + gotEfficienzaCompressore);
        tvEfficienzaTurbina.setText("#Turbine efficiency, [%] = " + gotEfficienzaTurbina);
        tvEfficienzaCiclo.setText("#Brayton cicle efficiency, [%] = " + gotEfficienzaCiclo);
        tvLcompressore.setText("#Power absorbed by compressor, [" + gotUMpotenza + "] = " + gotLcompressore);
        tvLturbina.setText("#Power produced by turbine, [" + gotUMpotenza + "] = " + gotLturbina);
        tvLutile.setText("#Net produced power, [" + gotUMpotenza + "] = " + gotLutile);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
