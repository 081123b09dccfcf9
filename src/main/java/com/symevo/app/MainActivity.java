/*
 * Main screen: builds its view binding, shows the bound root and, when the withdraw button is
 * clicked, starts the withdraw screen.
 */
package com.symevo.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

	private MainBinding binding;

	/**
	 * One Intent is reused for every click; setClass points it at the withdraw screen again each
	 * time.
	 */
	private Intent i = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = MainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.withdrawButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				i.setClass(getApplicationContext(), WithdrawActivity.class);
				startActivity(i);
			}
		});
	}
}
