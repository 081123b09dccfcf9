/*
 * Screen that only inflates the internet layout; it binds no views and handles no events.
 */
package com.symevo.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class InternetActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.internet);
	}
}
