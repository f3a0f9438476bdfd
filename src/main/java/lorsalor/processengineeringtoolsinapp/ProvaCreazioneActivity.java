/*
 * An activity whose onCreate only runs the base method and sets no content view, so it shows an
 * empty window.
 */
package lorsalor.processengineeringtoolsinapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ProvaCreazioneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
